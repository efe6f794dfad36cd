// Part of the backend stand-in (no real server can be had): the video feed and home parts.
package com.ixvera.stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.ixvera.stub.server.StubServer.answer;
import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;
import static com.ixvera.stub.server.StubServer.page;

/**
 * Feeds, likes, collects, follows, comments, gifts, reports, search and profiles. Video lists
 * answer {data: [VideoItemBean...]}; is_heart/is_collect/is_focus are those of the caller (its
 * token, else the login_user_id / user_id it sends). Feeds, search and another user's works show
 * only videos that passed review (check 1).
 */
class FeedApi {

    static void register(StubServer s) {
        Store store = s.store;

        // 推荐: newest first
        s.route("/api/v1/5dc222732af92", req -> {
            List<Store.Video> list = Store.passed(store.videos);
            Collections.reverse(list);
            return videoPage(s, req, list, "login_user_id");
        });

        // 精选: the selected videos, hottest first
        s.route("/api/v1/5db2515e4a5d8", req -> {
            List<Store.Video> list = new ArrayList<>();
            for (Store.Video v : store.videos) {
                if (v.selected == 1 && v.check == 1) {
                    list.add(v);
                }
            }
            list.sort((a, b) -> b.total_flame != a.total_flame ? b.total_flame - a.total_flame : b.id - a.id);
            return videoPage(s, req, list, "login_user_id");
        });

        // 附近 / 全城发现: videos of the city (when given), nearest first
        s.route("/api/v1/5ec774590d686", req -> {
            String city = req.param("city_name");
            double lat = req.doubleParam("lat");
            double lng = req.doubleParam("lng");
            List<Store.Video> list = new ArrayList<>();
            for (int i = store.videos.size() - 1; i >= 0; i--) {
                Store.Video v = store.videos.get(i);
                if (v.check == 1 && (city.isEmpty() || v.city_name.contains(city) || city.contains(v.city_name))) {
                    list.add(v);
                }
            }
            if (lat != 0 || lng != 0) {
                list.sort((a, b) -> Double.compare(km(lat, lng, a.lat, a.lng), km(lat, lng, b.lat, b.lng)));
            }
            return videoPage(s, req, list, "login_user_id");
        });

        // 播放次数
        s.route("/api/v1/5deef67f81204", req -> {
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            v.play_num++;
            return ok("操作成功", null);
        });

        // 点赞 (toggle)
        s.route("/api/v1/5db26376dbd40", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            boolean on = toggle(Store.set(store.likes, v.id), req.user.id);
            return ok(on ? "点赞成功" : "已取消点赞", likeState(store, v, req.user));
        });

        // 收藏 (toggle)
        s.route("/api/v1/5db267a6059aa", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            boolean on = toggle(Store.set(store.collects, v.id), req.user.id);
            return ok(on ? "收藏成功" : "已取消收藏", likeState(store, v, req.user));
        });

        // 关注 (toggle): follow 1 = now following. data is there on errors too (MasterDetails reads it).
        s.route("/api/v1/5d7e38b5e7e31", req -> {
            Map<String, Object> unchanged = obj("follow", 0);
            if (req.user == null) {
                return answer(-201, "请先登录", unchanged);
            }
            Store.User to = store.user(req.param("user_id"));
            if (to == null) {
                return answer(0, "用户不存在", unchanged);
            }
            if (to.id == req.user.id) {
                return answer(0, "不能关注自己", unchanged);
            }
            boolean on = toggle(Store.set(store.follows, req.user.id), to.id);
            return ok(on ? "关注成功" : "已取消关注", obj("follow", on ? 1 : 0));
        });

        // 用户信息 (with the coin balance; is_attention for the caller)
        s.route("/api/v1/5c78c4772da97", req -> {
            Store.User u = req.param("user_id").isEmpty() ? req.user : store.user(req.param("user_id"));
            if (u == null) {
                return fail("用户不存在");
            }
            return ok("获取成功", s.userInfo(u, req.user, null));
        });

        // 礼物列表
        s.route("/api/v1/6279c8d01c193", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Gift g : store.gifts) {
                list.add(obj("id", g.id, "gift_name", g.gift_name, "gift_icon", s.abs(g.gift_icon), "score", g.score));
            }
            return ok("获取成功", list);
        });

        // 赠送礼物: price x num leaves the caller's balance and goes onto the video's total_flame
        s.route("/api/v1/6279d35f4362b", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Gift gift = store.gift(req.intParam("gift_id", 0));
            if (gift == null) {
                return fail("礼物不存在");
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            int num = req.intParam("num", 0);
            if (num <= 0) {
                return fail("请输入正确的数量");
            }
            int cost = gift.score * num;
            if (cost > req.user.user_virtual_money) {
                return fail("您的金币余额不足，请先充值");
            }
            req.user.user_virtual_money -= cost;
            req.user.total_consumption_virtual_money += cost;
            v.total_flame += cost;
            Store.GiftRecord r = new Store.GiftRecord();
            r.user_id = req.user.id;
            r.video_id = v.id;
            r.gift_id = gift.id;
            r.num = num;
            r.score = cost;
            store.giftRecords.add(r);
            return ok("赠送成功", null);
        });

        // 视频礼物榜 (金币明细): givers by the coins they gave, 20 a page (pagesize)
        s.route("/api/v1/6279e191c8b63", req -> {
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            Map<Integer, Integer> byUser = new LinkedHashMap<>();
            for (Store.GiftRecord r : store.giftRecords) {
                if (r.video_id == v.id) {
                    byUser.put(r.user_id, byUser.getOrDefault(r.user_id, 0) + r.score);
                }
            }
            List<Map.Entry<Integer, Integer>> ranked = new ArrayList<>(byUser.entrySet());
            ranked.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : page(ranked, req)) {
                Store.User u = store.user(e.getKey());
                rows.add(obj("to_user_id", String.valueOf(u.id), "user_nickname", u.user_nickname,
                        "head_img", s.abs(u.head_img), "score", e.getValue()));
            }
            return ok("获取成功", obj("system_score", v.total_flame, "list", obj("data", rows)));
        });

        // 删除自己的作品
        s.route("/api/v1/5dcf4d617f829", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Video v = store.video(req.param("id"));
            if (v == null) {
                return fail("作品不存在");
            }
            if (v.user_id != req.user.id) {
                return fail("只能删除自己的作品");
            }
            store.videos.remove(v);
            return ok("删除成功", null);
        });

        // 分享奖励
        s.route("/api/v1/61cc117198029", req -> {
            if (req.user == null) {
                return needLogin();
            }
            req.user.user_virtual_money += store.config.share_reward;
            return ok("分享成功，获得" + store.config.share_reward + "金币", null);
        });

        // 举报视频
        s.route("/api/v1/5ec891c07e7e4", req -> {
            if (req.user == null) {
                return needLogin();
            }
            if (req.param("content").isEmpty()) {
                return fail("请选择举报原因");
            }
            if (store.video(req.param("video_id")) == null) {
                return fail("视频不存在");
            }
            Store.Report r = new Store.Report();
            r.user_id = req.user.id;
            r.video_id = req.param("video_id");
            r.to_user_id = req.param("user_id");
            r.content = req.param("content");
            store.reports.add(r);
            return ok("举报成功", null);
        });

        // 评论列表 (comment host of lib/tiktok AppConfig); with comment_id: the replies of one comment
        s.route("/api/v1/5db26b1866354", req -> {
            if (!req.param("comment_id").isEmpty()) {
                List<Map<String, Object>> replies = new ArrayList<>();
                for (Store.Comment c : page(replies(store, req.intParam("comment_id", 0)), req)) {
                    replies.add(comment(s, c, false));
                }
                return ok("获取成功", obj("data", replies));
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return answer(0, "视频不存在", obj("total", 0, "data", new ArrayList<>()));
            }
            List<Store.Comment> top = new ArrayList<>();
            for (int i = store.comments.size() - 1; i >= 0; i--) {
                Store.Comment c = store.comments.get(i);
                if (c.video_id == v.id && c.parent_id == 0) {
                    top.add(c);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Comment c : page(top, req)) {
                rows.add(comment(s, c, true));
            }
            return ok("获取成功", obj("total", store.commentCount(v), "data", rows));
        });

        // 发布评论 (parent_id 0 = on the video, else a reply)
        s.route("/api/v1/5db268982240f", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null) {
                return fail("视频不存在");
            }
            if (req.param("content").isEmpty()) {
                return fail("评论内容不能为空");
            }
            Store.Comment parent = store.comment(req.intParam("parent_id", 0));
            if (req.intParam("parent_id", 0) != 0 && (parent == null || parent.video_id != v.id)) {
                return fail("评论不存在");
            }
            Store.Comment c = new Store.Comment();
            for (Store.Comment other : store.comments) {
                c.id = Math.max(c.id, other.id);
            }
            c.id++;
            c.video_id = v.id;
            c.user_id = req.user.id;
            c.parent_id = parent == null ? 0 : parent.id;
            Store.User to = store.user(req.param("to_user_id"));
            c.to_user_id = to != null ? to.id : parent != null ? parent.user_id : v.user_id;
            c.content = req.param("content");
            c.create_time = Store.now();
            store.comments.add(c);
            return ok("评论成功", comment(s, c, false));
        });

        // 作品列表 of one author (publish_id), newest first; the author sees those under review too
        s.route("/api/v1/5ec7ac2b21830", req -> {
            Store.User author = store.user(req.param("publish_id"));
            if (author == null) {
                return fail("用户不存在");
            }
            return videoPage(s, req, store.worksSeenBy(author, viewer(store, req, "user_id")), "user_id");
        });

        // 搜索视频 by keyword (title or author) within a category (0 = all)
        s.route("/api/v1/5e6b5eccdff6b", req -> {
            int cate = req.intParam("cate_id", 0);
            List<Store.Video> list = new ArrayList<>();
            for (Store.Video v : search(store, req.param("name"))) {
                if (cate == 0 || v.cate_id == cate) {
                    list.add(v);
                }
            }
            return videoPage(s, req, list, "login_user_id");
        });

        // 视频分类 of the videos that match the keyword
        s.route("/api/v1/627f74efc6367", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category c : store.categories) {
                for (Store.Video v : search(store, req.param("name"))) {
                    if (v.cate_id == c.cate_id) {
                        list.add(obj("cate_id", c.cate_id, "cate_title", c.cate_title));
                        break;
                    }
                }
            }
            return ok("获取成功", list);
        });

        // 添加搜索历史 (kept per user; a logged-out search is not kept)
        s.route("/api/v1/5f4363d2ea4ef", req -> {
            String term = req.param("historyContent");
            if (req.user == null) {
                return fail("请先登录");
            }
            if (term.isEmpty()) {
                return fail("搜索内容不能为空");
            }
            LinkedList<String> history = history(store, req.user);
            history.remove(term);
            history.addFirst(term);
            return ok("添加成功", null);
        });

        // 搜索历史: a bare list; empty when logged out
        s.route("/api/v1/5f437bc1641c8", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (req.user != null) {
                for (String term : history(store, req.user)) {
                    list.add(obj("history_content", term));
                }
            }
            return ok("获取成功", list);
        });

        // 清空搜索历史
        s.route("/api/v1/5f4379c2635d7", req -> {
            if (req.user == null) {
                return fail("请先登录");
            }
            history(store, req.user).clear();
            return ok("清空成功", null);
        });
    }

    // ---- helpers ----

    /** Adds or removes the id; true when it is in the set afterwards. */
    private static boolean toggle(Set<Integer> set, int id) {
        if (set.remove(id)) {
            return false;
        }
        set.add(id);
        return true;
    }

    private static Map<String, Object> likeState(Store store, Store.Video v, Store.User u) {
        return obj("is_heart", Store.set(store.likes, v.id).contains(u.id) ? 1 : 0,
                "heart_number", store.heartCount(v),
                "is_collect", Store.set(store.collects, v.id).contains(u.id) ? 1 : 0,
                "collect_number", store.collectCount(v));
    }

    /** The caller: its token, else the user id the app sends under viewerKey. */
    private static Store.User viewer(Store store, StubServer.Req req, String viewerKey) {
        return req.user != null ? req.user : store.user(req.param(viewerKey));
    }

    static Map<String, Object> videoPage(StubServer s, StubServer.Req req, List<Store.Video> all, String viewerKey) {
        Store.User viewer = viewer(s.store, req, viewerKey);
        double lat = req.doubleParam("lat");
        double lng = req.doubleParam("lng");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Video v : page(all, req)) {
            rows.add(videoItem(s, v, viewer, lat, lng));
        }
        return ok("获取成功", obj("data", rows));
    }

    /** A video as lib/tiktok VideoItemBean reads it. */
    static Map<String, Object> videoItem(StubServer s, Store.Video v, Store.User viewer, double lat, double lng) {
        Store store = s.store;
        Store.User author = store.user(v.user_id);
        Store.Category cate = store.category(v.cate_id);
        boolean located = lat != 0 || lng != 0;
        return obj(
                "id", v.id,
                "video_id", String.valueOf(v.id),
                "user_id", String.valueOf(v.user_id),
                "file_id", String.valueOf(v.file_id),
                "file_name", v.file_name,
                "video_url", s.abs(v.video_url),
                "image_url", s.abs(v.image_url),
                "width", v.width,
                "height", v.height,
                "avatar", s.abs(author.head_img),
                "nickname", author.user_nickname,
                "user_nickname", author.user_nickname,
                "pro_name", v.pro_name,
                "city_name", v.city_name,
                "area_name", v.area_name,
                "lat", String.valueOf(v.lat),
                "lng", String.valueOf(v.lng),
                "cate_id", v.cate_id,
                "cate_title", cate == null ? "" : cate.cate_title,
                "create_time", v.create_time,
                "is_live", 0,
                "is_heart", viewer != null && Store.set(store.likes, v.id).contains(viewer.id) ? 1 : 0,
                "is_collect", viewer != null && Store.set(store.collects, v.id).contains(viewer.id) ? 1 : 0,
                "is_focus", store.isFollowing(viewer, author) ? 1 : 0,
                "heart_number", store.heartCount(v),
                "collect_number", store.collectCount(v),
                "comment_number", store.commentCount(v),
                "share_number", v.share_number,
                "play_num", v.play_num,
                "total_flame", v.total_flame,
                "distance", located ? String.format(Locale.US, "%.2f", km(lat, lng, v.lat, v.lng)) : "0");
    }

    private static List<Store.Comment> replies(Store store, int commentId) {
        List<Store.Comment> list = new ArrayList<>();
        for (Store.Comment c : store.comments) {
            if (c.parent_id == commentId) {
                list.add(c);
            }
        }
        return list;
    }

    /** A comment with its author; top-level ones carry their replies in child. */
    private static Map<String, Object> comment(StubServer s, Store.Comment c, boolean withReplies) {
        Store.User u = s.store.user(c.user_id);
        Store.User to = s.store.user(c.to_user_id);
        Map<String, Object> m = obj(
                "id", c.id,
                "video_id", String.valueOf(c.video_id),
                "user_id", String.valueOf(c.user_id),
                "user_nickname", u.user_nickname,
                "head_img", s.abs(u.head_img),
                "content", c.content,
                "parent_id", c.parent_id,
                "to_user_id", String.valueOf(c.to_user_id),
                "to_user_nickname", to == null ? "" : to.user_nickname,
                "create_time", c.create_time);
        if (withReplies) {
            List<Map<String, Object>> child = new ArrayList<>();
            for (Store.Comment r : replies(s.store, c.id)) {
                child.add(comment(s, r, false));
            }
            m.put("child", child);
        }
        return m;
    }

    private static List<Store.Video> search(Store store, String keyword) {
        List<Store.Video> list = new ArrayList<>();
        String key = keyword.toLowerCase(Locale.ROOT);
        for (int i = store.videos.size() - 1; i >= 0; i--) {
            Store.Video v = store.videos.get(i);
            Store.User author = store.user(v.user_id);
            if (v.check == 1 && (v.file_name.toLowerCase(Locale.ROOT).contains(key)
                    || author.user_nickname.toLowerCase(Locale.ROOT).contains(key))) {
                list.add(v);
            }
        }
        return list;
    }

    private static LinkedList<String> history(Store store, Store.User u) {
        LinkedList<String> history = store.searchHistory.get(u.id);
        if (history == null) {
            history = new LinkedList<>();
            store.searchHistory.put(u.id, history);
        }
        return history;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
