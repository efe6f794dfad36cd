// Part of the backend stand-in (no real server can be had): the state, in memory, seeded from data.json.
package com.ixvera.stub.server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server knows. Only the server's request thread touches it, so nothing is locked.
 */
public class Store {

    // ---- rows as data.json spells them ----

    static class Config {
        int share_reward;
        String expert_rights;
        String service_phone;
        String service_qrcode;
        String version;
        String shelf_status;
        String no_background;
        String default_head_img;
        String user_level_rule;
    }

    static class Level {
        int level;
        String name;
        int score;
        String icon;
    }

    static class User {
        int id;
        String mobile;
        String password;
        String user_nickname;
        String head_img;
        String background;
        String introduction;
        String invite_code;
        int user_type;
        int user_virtual_money;
        int total_consumption_virtual_money;
        int age;
        int birthday;
        int certified;
        String wx_unionid;
        String open_id;
        int gender;
        String province;
        String city;
        int inviter_id;
        String pay_password;
    }

    static class Category {
        int cate_id;
        String cate_title;
    }

    static class Video {
        int id;
        int user_id;
        int cate_id;
        String file_name;
        String video_url;
        String image_url;
        String width;
        String height;
        String pro_name;
        String city_name;
        String area_name;
        double lat;
        double lng;
        int selected;
        int play_num;
        int share_number;
        int total_flame;
        String create_time;
        /** review: 0 审核中, 1 通过, 2 未通过 (seeded videos have passed) */
        int check = 1;
        String remark;
        int file_id;
        int video_duration;
    }

    static class Pair {
        int user_id;
        int video_id;
        int to_user_id;
    }

    static class Comment {
        int id;
        int video_id;
        int user_id;
        int parent_id;
        int to_user_id;
        String content;
        String create_time;
    }

    static class Gift {
        int id;
        String gift_name;
        String gift_icon;
        int score;
    }

    static class GiftRecord {
        int user_id;
        int video_id;
        int gift_id;
        int num;
        int score;
        String create_time;
    }

    static class Banner {
        int id;
        int typeid;
        String title;
        String thumb;
    }

    static class Doc {
        int category_id;
        String name;
        String title;
        String content;
        String value;
    }

    static class Seed {
        Config config;
        List<Level> levels;
        List<User> users;
        List<Category> categories;
        List<Video> videos;
        List<Pair> likes;
        List<Pair> collects;
        List<Pair> follows;
        List<Comment> comments;
        List<Gift> gifts;
        List<GiftRecord> gift_records;
        List<Banner> banners;
        List<Doc> agreements;
        List<Message> messages;
        List<RechargeOption> recharge_options;
        List<AppVersion> app_versions;
        WalletConfig wallet;
        List<Account> accounts;
        List<Withdrawal> withdrawals;
        List<MoneyLog> money_logs;
    }

    static class Report {
        int user_id;
        String video_id;
        String to_user_id;
        String content;
    }

    static class Upload {
        int id;
        int user_id;
        String name;
        File file;
    }

    /** A stored notice (type 1 系统, 6 钱包); user_id 0 = every user. */
    static class Message {
        int id;
        int user_id;
        int type;
        String title;
        String content;
        String create_time;
    }

    static class RechargeOption {
        String money;
        String add_money;
    }

    static class AppVersion {
        String app_ident;
        String version;
        String version_name;
        String url;
        String readme;
        int is_force;
        String app_name;
        String app_type;
        String app_ios_download;
        String app_size;
    }

    /** Withdrawal settings (coins; fees in percent) and the stand-in merchant's payment ids. */
    static class WalletConfig {
        String freeze_money_rule;
        String withdraw_rule;
        String min_withdraw_money;
        String withdraw_handling_type;
        String withdraw_handling_fee;
        String dr_withdraw_handling_fee;
        String wx_appid;
        String wx_partnerid;
        String alipay_app_id;
        String pay_key;
    }

    /** A bound payout account: account_type 1 微信, 2 支付宝, 3 银行卡. */
    static class Account {
        int user_id;
        int account_type;
        String true_name;
        String qrcode;
        String account_id;
        String cardbank;
        String cardname;
    }

    static class Withdrawal {
        int id;
        int user_id;
        String order_no;
        int account_type;
        String cardname;
        int coins;
        String cash_fee;
        String handling_fee;
        int check_status;
        String check_time;
        String check_reason;
        String cash_time;
        int invoice_id;
        String invoice_remark;
        String create_time;
    }

    /** One change of a user's coins (signed). */
    static class MoneyLog {
        int user_id;
        int score;
        String remark;
        String create_time;
    }

    static class Talent {
        int user_id;
        String name;
        String mobile;
        String idcard_no;
        int idcard_front;
        int idcard_reverse;
        int status;
        String reason;
    }

    static class Order {
        String order_sn;
        int user_id;
        String order_money;
        int coins;
        String pay_type;
        int pay_status;
        String create_time;
    }

    static class Feedback {
        int user_id;
        String content;
        String create_time;
    }

    static class VideoFile {
        int id;
        int user_id;
        int upload_id;
        String name;
        String tmp_name;
        int size;
    }

    static class Cancellation {
        int user_id;
        String mobile;
        String reason;
        String content;
        String create_time;
    }

    private static class SmsCode {
        String code;
        long until;
    }

    // ---- state ----

    final Config config;
    final List<Level> levels;
    final List<User> users;
    final List<Category> categories;
    final List<Video> videos;
    final List<Comment> comments;
    final List<Gift> gifts;
    final List<GiftRecord> giftRecords;
    final List<Banner> banners;
    final List<Doc> agreements;
    final List<Message> messages;
    final List<RechargeOption> rechargeOptions;
    final List<AppVersion> appVersions;
    final WalletConfig wallet;
    final List<Account> accounts;
    final List<Withdrawal> withdrawals;
    final List<MoneyLog> moneyLogs;
    final List<Order> orders = new ArrayList<>();
    final List<Talent> talents = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<VideoFile> videoFiles = new ArrayList<>();
    final List<Cancellation> cancellations = new ArrayList<>();
    /** user id -> keys of the messages they have read */
    private final Map<Integer, Set<String>> readKeys = new HashMap<>();
    /** key of a like / follow -> when the server first saw it */
    private final Map<String, String> seenTimes = new HashMap<>();
    /** video id -> ids of users who like / collect it */
    final Map<Integer, Set<Integer>> likes = new HashMap<>();
    final Map<Integer, Set<Integer>> collects = new HashMap<>();
    /** user id -> ids of the users they follow */
    final Map<Integer, Set<Integer>> follows = new HashMap<>();
    final List<Report> reports = new ArrayList<>();
    final Map<Integer, Upload> uploads = new HashMap<>();
    /** user id -> search terms, newest first */
    final Map<Integer, LinkedList<String>> searchHistory = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** mobile -> the last code made for it */
    final Map<String, String> lastSmsCodes = new HashMap<>();
    /** tokens ended by a later login of their user (another device) */
    final Set<String> replacedTokens = new LinkedHashSet<>();
    private final Random random = new Random();

    Store(File dataFile) throws IOException {
        Seed seed = new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), Seed.class);
        config = seed.config;
        levels = seed.levels;
        users = seed.users;
        categories = seed.categories;
        videos = seed.videos;
        comments = seed.comments;
        gifts = seed.gifts;
        giftRecords = seed.gift_records;
        banners = seed.banners;
        agreements = seed.agreements;
        messages = seed.messages;
        rechargeOptions = seed.recharge_options;
        appVersions = seed.app_versions;
        wallet = seed.wallet;
        accounts = seed.accounts;
        withdrawals = seed.withdrawals;
        moneyLogs = seed.money_logs;
        for (Pair p : seed.likes) {
            set(likes, p.video_id).add(p.user_id);
        }
        for (Pair p : seed.collects) {
            set(collects, p.video_id).add(p.user_id);
        }
        for (Pair p : seed.follows) {
            set(follows, p.user_id).add(p.to_user_id);
        }
    }

    static Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        Set<Integer> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return set;
    }

    // ---- look-ups ----

    User user(int id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    User user(String id) {
        try {
            return user(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByUnionId(String unionId) {
        for (User u : users) {
            if (!unionId.isEmpty() && unionId.equals(u.wx_unionid)) {
                return u;
            }
        }
        return null;
    }

    User userByInviteCode(String code) {
        for (User u : users) {
            if (code.equalsIgnoreCase(u.invite_code)) {
                return u;
            }
        }
        return null;
    }

    Video video(String id) {
        try {
            int vid = Integer.parseInt(id.trim());
            for (Video v : videos) {
                if (v.id == vid) {
                    return v;
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    Comment comment(int id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    Gift gift(int id) {
        for (Gift g : gifts) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category c : categories) {
            if (c.cate_id == id) {
                return c;
            }
        }
        return null;
    }

    // ---- counts ----

    int heartCount(Video v) {
        return set(likes, v.id).size();
    }

    int collectCount(Video v) {
        return set(collects, v.id).size();
    }

    int commentCount(Video v) {
        int n = 0;
        for (Comment c : comments) {
            if (c.video_id == v.id) {
                n++;
            }
        }
        return n;
    }

    /** The videos the user has collected, newest first. */
    List<Video> collectedBy(User u) {
        List<Video> list = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            if (set(collects, videos.get(i).id).contains(u.id)) {
                list.add(videos.get(i));
            }
        }
        return list;
    }

    boolean isFollowing(User from, User to) {
        return from != null && to != null && set(follows, from.id).contains(to.id);
    }

    List<Video> videosOf(User u) {
        List<Video> list = new ArrayList<>();
        for (int i = videos.size() - 1; i >= 0; i--) {
            if (videos.get(i).user_id == u.id) {
                list.add(videos.get(i));
            }
        }
        return list;
    }

    /** The user's works as the viewer sees them: all to their author, to others only those that passed review. */
    List<Video> worksSeenBy(User u, User viewer) {
        return viewer != null && viewer.id == u.id ? videosOf(u) : passed(videosOf(u));
    }

    /** The videos that passed review, in their order. */
    static List<Video> passed(List<Video> videos) {
        List<Video> list = new ArrayList<>();
        for (Video v : videos) {
            if (v.check == 1) {
                list.add(v);
            }
        }
        return list;
    }

    // ---- accounts ----

    User addUser(String mobile, String password, String nickname) {
        User u = new User();
        for (User other : users) {
            u.id = Math.max(u.id, other.id);
        }
        u.id++;
        u.mobile = mobile;
        u.password = password;
        u.user_nickname = nickname.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : nickname;
        u.head_img = config.default_head_img;
        u.background = "";
        u.introduction = "";
        u.invite_code = String.format("NW%04d", u.id);
        u.user_type = 1;
        u.wx_unionid = "";
        users.add(u);
        return u;
    }

    /** A fresh token for the user; an earlier one of the same user stops working. */
    String login(User u) {
        for (Map.Entry<String, Integer> t : tokens.entrySet()) {
            if (t.getValue() == u.id) {
                replacedTokens.add(t.getKey());
            }
        }
        tokens.values().remove(u.id);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return token;
    }

    User userByToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : user(id);
    }

    // ---- messages ----

    /** Keys of the messages the user has read. */
    Set<String> readMessages(User u) {
        Set<String> set = readKeys.get(u.id);
        if (set == null) {
            set = new LinkedHashSet<>();
            readKeys.put(u.id, set);
        }
        return set;
    }

    /** When the server first saw what the key names (a like, a follow). */
    String seen(String key) {
        String time = seenTimes.get(key);
        if (time == null) {
            time = now();
            seenTimes.put(key, time);
        }
        return time;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- SMS codes ----

    /** Makes a 4 digit code for (mobile, type), valid 5 minutes. */
    String newSmsCode(String mobile, String type) {
        SmsCode sms = new SmsCode();
        sms.code = String.valueOf(1000 + random.nextInt(9000));
        sms.until = System.currentTimeMillis() + 5 * 60 * 1000;
        smsCodes.put(mobile + "/" + type, sms);
        lastSmsCodes.put(mobile, sms.code);
        return sms.code;
    }

    /** True when the code matches the last one sent for (mobile, type); a used code is gone. */
    boolean useSmsCode(String mobile, String type, String code) {
        SmsCode sms = smsCodes.get(mobile + "/" + type);
        if (sms == null || sms.until < System.currentTimeMillis() || !sms.code.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile + "/" + type);
        return true;
    }

    // ---- levels (experience = coins spent) ----

    Level levelOf(int exp) {
        Level current = levels.get(0);
        for (Level l : levels) {
            if (exp >= l.score) {
                current = l;
            }
        }
        return current;
    }

    Level nextLevel(Level current) {
        int i = levels.indexOf(current);
        return i + 1 < levels.size() ? levels.get(i + 1) : null;
    }
}
