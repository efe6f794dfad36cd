// Part of the backend stand-in (no real server can be had): the mine part (collections, profile edits, follows, messages, work review, invite).
package com.ixvera.stub.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;
import static com.ixvera.stub.server.StubServer.page;

/**
 * Messages are kept for notices (1 系统, 6 钱包) and read from the state for the rest: 2 打赏 from
 * gift records, 3 点赞 from likes, 4 评论 from comments, 5 关注 from follows, each on or to the
 * user. Opening a type's list marks its messages read; the unread count is what is left.
 */
class MineApi {

    /** 消息分类 by msg_type 1..6 */
    private static final String[] MESSAGE_NAMES = {"系统通知", "打赏通知", "点赞", "评论", "关注", "钱包通知"};

    static void register(StubServer s) {
        Store store = s.store;

        // 收藏列表 (喜欢列表): the videos the user (user_id, else the caller) collected, newest first
        s.route("/api/v1/5db26cc4586fd", req -> {
            Store.User u = req.param("user_id").isEmpty() ? req.user : store.user(req.param("user_id"));
            if (u == null) {
                return needLogin();
            }
            return FeedApi.videoPage(s, req, store.collectedBy(u), "user_id");
        });

        // 用户信息更新: only the fields sent; background is an upload id (0 = none), head_img an upload URL
        s.route("/api/v1/5cb54af125f1c", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            Map<String, String> p = req.params;
            if (p.containsKey("user_nickname") && req.param("user_nickname").isEmpty()) {
                return fail("请输入昵称");
            }
            Store.Upload head = null;
            if (p.containsKey("head_img")) {
                head = uploadByUrl(s, u, req.param("head_img"));
                if (head == null) {
                    return fail("请上传头像");
                }
            }
            Store.Upload background = null;
            if (p.containsKey("background") && req.intParam("background", 0) != 0) {
                background = s.store.uploads.get(req.intParam("background", 0));
                if (background == null || background.user_id != u.id) {
                    return fail("请上传背景图");
                }
            }
            Integer birthday = null;
            if (p.containsKey("birthday")) {
                birthday = birthday(req.param("birthday"));
                if (birthday == null) {
                    return fail("生日格式错误");
                }
            }
            if (p.containsKey("user_nickname")) {
                u.user_nickname = req.param("user_nickname");
            }
            if (p.containsKey("introduction")) {
                u.introduction = req.param("introduction");
            }
            if (p.containsKey("autograph")) {
                u.introduction = req.param("autograph");
            }
            if (head != null) {
                u.head_img = "/uploads/" + head.name;
            }
            if (p.containsKey("background")) {
                u.background = background == null ? "" : "/uploads/" + background.name;
            }
            if (p.containsKey("sex")) {
                u.gender = req.intParam("sex", 0);
            }
            if (birthday != null) {
                u.birthday = birthday;
            }
            return ok("修改成功", obj("userinfo", s.userInfo(u, u, req.token)));
        });

        // 修改简介
        s.route("/api/v1/612dd8d9d3430", req -> {
            if (req.user == null) {
                return needLogin();
            }
            if (req.param("content").isEmpty()) {
                return fail("请输入内容");
            }
            req.user.introduction = req.param("content");
            return ok("修改成功", null);
        });

        // 关注列表: type 1 whom the caller follows, 2 who follows the caller; newest first
        s.route("/api/v1/5cb6c07f79fb8", req -> {
            if (req.user == null) {
                return needLogin();
            }
            List<Integer> ids = new ArrayList<>();
            if (req.intParam("type", 1) == 2) {
                for (Map.Entry<Integer, Set<Integer>> e : store.follows.entrySet()) {
                    if (e.getValue().contains(req.user.id)) {
                        ids.add(0, e.getKey());
                    }
                }
            } else {
                for (Integer id : Store.set(store.follows, req.user.id)) {
                    ids.add(0, id);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Integer id : page(ids, req)) {
                Store.User f = store.user(id);
                if (f != null) {
                    rows.add(obj("user_id", f.id, "user_nickname", f.user_nickname, "head_img", s.abs(f.head_img),
                            "autograph", f.introduction == null ? "" : f.introduction));
                }
            }
            return ok("获取成功", obj("data", rows));
        });

        // 消息中心: the six types with their latest message (null when none)
        s.route("/api/v1/5d67ac9454d53", req -> {
            if (req.user == null) {
                return needLogin();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 1; type <= MESSAGE_NAMES.length; type++) {
                List<Msg> msgs = messages(s, req.user, type);
                Map<String, Object> latest = msgs.isEmpty() ? null
                        : obj("content", msgs.get(0).text, "create_time", msgs.get(0).time);
                list.add(obj("name", MESSAGE_NAMES[type - 1], "msg_type", type, "new_msg", latest));
            }
            return ok("获取成功", list);
        });

        // 未读消息数量
        s.route("/api/v1/628b047ba51bf", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Set<String> read = store.readMessages(req.user);
            int num = 0;
            for (int type = 1; type <= MESSAGE_NAMES.length; type++) {
                for (Msg m : messages(s, req.user, type)) {
                    if (!read.contains(m.key)) {
                        num++;
                    }
                }
            }
            return ok("获取成功", obj("num", num));
        });

        // 消息列表 of one msgtype; marks that type read
        s.route("/api/v1/5cc56966e9287", req -> {
            if (req.user == null) {
                return needLogin();
            }
            int type = req.intParam("msgtype", 0);
            if (type < 1 || type > MESSAGE_NAMES.length) {
                return fail("消息类型错误");
            }
            List<Msg> msgs = messages(s, req.user, type);
            Set<String> read = store.readMessages(req.user);
            for (Msg m : msgs) {
                read.add(m.key);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Msg m : page(msgs, req)) {
                rows.add(m.row);
            }
            return ok("获取成功", obj("data", rows));
        });

        // 作品审核: the caller's videos, newest first, with their review state (check 0 审核中, 1 通过, 2 未通过)
        s.route("/api/v1/6279e637b1357", req -> {
            if (req.user == null) {
                return needLogin();
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Video v : page(store.videosOf(req.user), req)) {
                Store.Category cate = store.category(v.cate_id);
                rows.add(obj("id", v.id, "video_url", s.abs(v.video_url), "file_name", v.file_name, "check", v.check,
                        "cate_title", cate == null ? "" : cate.cate_title, "create_time", v.create_time,
                        "remark", v.remark == null ? "" : v.remark, "image_url", s.abs(v.image_url)));
            }
            return ok("获取成功", obj("data", rows));
        });

        // 视频详情: a passed video, or any of the caller's own
        s.route("/api/v1/5df32f8f15950", req -> {
            Store.Video v = store.video(req.param("video_id"));
            if (v == null || v.check != 1 && (req.user == null || v.user_id != req.user.id)) {
                return fail("视频不存在");
            }
            // the feed's item, with the review state
            Map<String, Object> item = FeedApi.videoItem(s, v, req.user, 0, 0);
            item.put("check", v.check);
            return ok("获取成功", item);
        });

        // 邀请页: the caller's invite link (shown as a QR code)
        s.route("/api/v1/6128bb0e67daa", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return ok("获取成功", inviteUrl(s, req.user));
        });

        // 分享链接 (InviteSharePresenter.goPkRegisterShare): link and invite code
        s.route("/api/v1/60d9aaf19f356", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return ok("获取成功", obj("url", inviteUrl(s, req.user), "qrcode_code", req.user.invite_code));
        });
    }

    private static String inviteUrl(StubServer s, Store.User u) {
        return s.url() + "/invite?invite_code=" + u.invite_code;
    }

    /** The caller's upload that the URL names, else null. */
    static Store.Upload uploadByUrl(StubServer s, Store.User u, String url) {
        for (Store.Upload up : s.store.uploads.values()) {
            if (up.user_id == u.id && s.abs("/uploads/" + up.name).equals(url)) {
                return up;
            }
        }
        return null;
    }

    /** Seconds since 1970 from a number or "yyyy-MM-dd"; null if neither. */
    private static Integer birthday(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                format.setLenient(false);
                return (int) (format.parse(text).getTime() / 1000);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    // ---- messages ----

    /** One message: its key (for read marks), time, list text and the row the app reads. */
    private static class Msg {
        String key;
        String time;
        String text;
        Map<String, Object> row;
    }

    /** The user's messages of one type, newest first; of those made in the same second, the last made first. */
    private static List<Msg> messages(StubServer s, Store.User me, int type) {
        Store store = s.store;
        List<Msg> list = new ArrayList<>();
        if (type == 1 || type == 6) {
            for (Store.Message m : store.messages) {
                if (m.type == type && (m.user_id == 0 || m.user_id == me.id)) {
                    list.add(msg("m" + m.id, m.create_time, m.content,
                            obj("title", m.title, "content", m.content, "create_time", m.create_time)));
                }
            }
        } else if (type == 2) {
            for (Store.GiftRecord r : store.giftRecords) {
                Store.Video v = store.video(String.valueOf(r.video_id));
                Store.User from = store.user(r.user_id);
                Store.Gift gift = store.gift(r.gift_id);
                if (v != null && v.user_id == me.id && from != null && gift != null) {
                    if (r.create_time == null) {
                        r.create_time = Store.now();
                    }
                    String content = from.user_nickname + " 给你的作品《" + v.file_name + "》赠送了" + gift.gift_name + "×" + r.num;
                    list.add(msg("g" + System.identityHashCode(r), r.create_time, content,
                            obj("title", "收到打赏", "content", content, "create_time", r.create_time)));
                }
            }
        } else if (type == 3) {
            for (Store.Video v : store.videosOf(me)) {
                for (Integer id : Store.set(store.likes, v.id)) {
                    Store.User from = store.user(id);
                    if (from != null && from.id != me.id) {
                        String key = "like/" + v.id + "/" + id;
                        list.add(msg(key, store.seen(key), from.user_nickname + " 赞了你的作品",
                                fromRow(s, me, from, store.seen(key), "赞了你的作品", v)));
                    }
                }
            }
        } else if (type == 4) {
            for (Store.Comment c : store.comments) {
                Store.User from = store.user(c.user_id);
                Store.Video v = store.video(String.valueOf(c.video_id));
                if (c.to_user_id == me.id && c.user_id != me.id && from != null && v != null) {
                    list.add(msg("comment/" + c.id, c.create_time, from.user_nickname + "：" + c.content,
                            fromRow(s, me, from, c.create_time, c.content, v)));
                }
            }
        } else {
            for (Map.Entry<Integer, Set<Integer>> e : store.follows.entrySet()) {
                Store.User from = store.user(e.getKey());
                if (from != null && e.getValue().contains(me.id)) {
                    String key = "follow/" + from.id + "/" + me.id;
                    list.add(msg(key, store.seen(key), from.user_nickname + " 关注了你",
                            fromRow(s, me, from, store.seen(key), "关注了你", null)));
                }
            }
        }
        Collections.reverse(list);
        list.sort((a, b) -> b.time.compareTo(a.time));
        return list;
    }

    private static Msg msg(String key, String time, String text, Map<String, Object> row) {
        Msg m = new Msg();
        m.key = key;
        m.time = time;
        m.text = text;
        m.row = row;
        return m;
    }

    /** A like / comment / follow message as mine.bean.LikeBean.DataBean reads it. */
    private static Map<String, Object> fromRow(StubServer s, Store.User me, Store.User from, String time, String content, Store.Video v) {
        return obj("user_id", from.id, "user_nickname", from.user_nickname, "head_img", s.abs(from.head_img),
                "create_time", time, "content", content, "image_url", v == null ? "" : s.abs(v.image_url),
                "attention_status", s.store.isFollowing(me, from) ? 1 : 0);
    }
}
