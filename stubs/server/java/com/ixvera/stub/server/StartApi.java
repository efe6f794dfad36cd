// Part of the backend stand-in (no real server can be had): the start part (guide, agreements, app status, upload).
package com.ixvera.stub.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;

class StartApi {

    static void register(StubServer s) {
        Store store = s.store;

        // 引导页 banners by typeid (3 = guide pages): BannerModel.thumb
        s.route("/api/v1/5c94aa1a043e7", req -> {
            int typeid = req.intParam("typeid", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Banner b : store.banners) {
                if (b.typeid == typeid) {
                    list.add(obj("id", b.id, "typeid", b.typeid, "title", b.title, "thumb", s.abs(b.thumb)));
                }
            }
            return ok("获取成功", list);
        });

        // 协议 by category_id (1 注册协议/平台规则, 2 隐私政策): read as name/content and as title/value
        s.route("/api/v1/5d63befcb25d9", req -> {
            int category = req.intParam("category_id", 0);
            for (Store.Doc d : store.agreements) {
                if (d.category_id == category) {
                    return ok("获取成功", obj("category_id", d.category_id, "name", d.name, "content", d.content,
                            "title", d.title, "value", d.value));
                }
            }
            return fail("协议不存在");
        });

        // 上架状态: AppStatusData
        s.route("/api/v1/5d67b2acdd34d", req ->
                ok("获取成功", obj("version", store.config.version, "shelf_status", store.config.shelf_status)));

        // 文件上传 (SettingsRequestApi.URL_UPLOAD_IMG), multipart: stores the first file, answers id and URL
        s.route("/api/v1/5d5fa8984f0c2", req -> upload(s, req));
    }

    private static Map<String, Object> upload(StubServer s, StubServer.Req req) throws IOException {
        if (req.user == null) {
            return needLogin();
        }
        if (req.files.isEmpty()) {
            return fail("请选择上传的文件");
        }
        StubServer.Part part = req.files.get(0);
        Store.Upload up = new Store.Upload();
        up.id = s.store.uploads.size() + 1;
        up.user_id = req.user.id;
        up.name = up.id + "-" + new File(part.filename).getName().replaceAll("[^A-Za-z0-9._-]", "_");
        up.file = new File(s.uploadDir, up.name);
        Files.write(up.file.toPath(), part.bytes);
        s.store.uploads.put(up.id, up);
        String url = s.abs("/uploads/" + up.name);
        return ok("上传成功", obj("id", up.id, "path", url, "thumb", url));
    }
}
