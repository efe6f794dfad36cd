// Part of the backend stand-in (no real server can be had): the video publishing part (categories, upload credentials, file records, publish, edit).
package com.ixvera.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;

/**
 * Video files go up through the upload path (StartApi) and are then recorded here; a published or
 * edited video waits for review (check 0) and shows in its author's works and review list.
 */
class VideoApi {

    static void register(StubServer s) {
        Store store = s.store;

        // 视频分类 (GET)
        s.route("/api/v1/5eb2810d0d9d8", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Category c : store.categories) {
                list.add(obj("id", c.cate_id, "title", c.cate_title));
            }
            return ok("获取成功", list);
        });

        // 上传凭证: where and until when the caller may upload
        s.route("/api/v1/628d8f1ed4548", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return ok("获取成功", obj("host", s.url() + "/api/v1/5d5fa8984f0c2", "dir", "/uploads/",
                    "expire", System.currentTimeMillis() / 1000 + 1800));
        });

        // 登记上传的文件 (url = one of the caller's uploads): answers its file_id
        s.route("/api/v1/628d92f6ed8f2", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Upload up = MineApi.uploadByUrl(s, req.user, req.param("url"));
            if (up == null) {
                return fail("文件不存在");
            }
            Store.VideoFile f = new Store.VideoFile();
            for (Store.VideoFile other : store.videoFiles) {
                f.id = Math.max(f.id, other.id);
            }
            f.id++;
            f.user_id = req.user.id;
            f.upload_id = up.id;
            f.name = req.param("name");
            f.tmp_name = req.param("tmp_name");
            f.size = req.intParam("size", 0);
            store.videoFiles.add(f);
            return ok("登记成功", obj("file_id", String.valueOf(f.id)));
        });

        // 发布视频: a new video of the caller, waiting for review
        s.route("/api/v1/626c930b4d2d1", req -> {
            if (req.user == null) {
                return needLogin();
            }
            String error = check(store, req);
            if (error != null) {
                return fail(error);
            }
            Store.Video v = new Store.Video();
            for (Store.Video other : store.videos) {
                v.id = Math.max(v.id, other.id);
            }
            v.id++;
            v.user_id = req.user.id;
            v.width = "0";
            v.height = "0";
            v.create_time = Store.now();
            fill(s, v, req);
            store.videos.add(v);
            return ok("发布成功，请等待审核", null);
        });

        // 编辑视频 (video_id): the caller's own video, sent back to review
        s.route("/api/v1/626cac2117494", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Video v = store.video(req.param("video_id"));
            if (v == null || v.user_id != req.user.id) {
                return fail("作品不存在");
            }
            String error = check(store, req);
            if (error != null) {
                return fail(error);
            }
            fill(s, v, req);
            return ok("修改成功，请等待审核", null);
        });
    }

    /** What is missing from a publish request, or null. */
    private static String check(Store store, StubServer.Req req) {
        if (req.param("file_name").isEmpty()) {
            return "请填写标题内容";
        }
        if (req.param("image_url").isEmpty()) {
            return "请选择封面";
        }
        if (req.param("video_url").isEmpty()) {
            return "请上传视频";
        }
        if (req.param("city_name").isEmpty()) {
            return "请选择位置";
        }
        if (store.category(req.intParam("cate_id", 0)) == null) {
            return "请选择分类";
        }
        return null;
    }

    /** Takes the request's fields; URLs of this server are kept as its own paths. */
    private static void fill(StubServer s, Store.Video v, StubServer.Req req) {
        v.cate_id = req.intParam("cate_id", 0);
        v.file_name = req.param("file_name");
        v.video_url = req.param("video_url").replace(s.url(), "");
        v.image_url = req.param("image_url").replace(s.url(), "");
        v.file_id = req.intParam("file_id", 0);
        if (req.params.containsKey("video_duration")) {
            v.video_duration = req.intParam("video_duration", 0);
        }
        v.pro_name = req.param("pro_name");
        v.city_name = req.param("city_name");
        v.area_name = req.param("area_name");
        v.lat = req.doubleParam("lat");
        v.lng = req.doubleParam("lng");
        v.check = 0;
        v.remark = "";
    }
}
