// Part of the backend stand-in (no real server can be had): the settings part (passwords, pay password, feedback, account cancel, app version).
package com.ixvera.stub.server;

import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;

/**
 * Login passwords are 6-12 characters, pay passwords 6 digits. A request to cancel the account is
 * kept (pending, status 1) and the user stays, as until a back office handles it; the SMS code for
 * a forgotten pay password is of type 2.
 */
class SettingsApi {

    static void register(StubServer s) {
        Store store = s.store;

        // 修改登录密码 with the old one
        s.route("/api/v1/5f69dfd20a8c5", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            if (!req.param("old_password").equals(u.password)) {
                return fail("原密码错误");
            }
            String password = req.param("password");
            if (password.length() < 6 || password.length() > 12) {
                return fail("请输入6-12位密码");
            }
            u.password = password;
            return ok("修改成功", null);
        });

        // 修改支付密码 with the old one
        s.route("/api/v1/5f69e1b6a9b68", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            if (u.pay_password == null || u.pay_password.isEmpty()) {
                return fail("请先设置支付密码");
            }
            if (!req.param("old_pay_password").equals(u.pay_password)) {
                return fail("原支付密码错误");
            }
            if (!req.param("pay_password").matches("\\d{6}")) {
                return fail("请输入6位数字支付密码");
            }
            u.pay_password = req.param("pay_password");
            return ok("修改成功", null);
        });

        // 设置支付密码 with an SMS code (type 2) sent to the user's own mobile
        s.route("/api/v1/5f69e0271835d", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            if (!req.param("mobile").equals(u.mobile)) {
                return fail("请使用绑定的手机号");
            }
            if (!req.param("pay_password").matches("\\d{6}")) {
                return fail("请输入6位数字支付密码");
            }
            if (!store.useSmsCode(u.mobile, "2", req.param("code"))) {
                return fail("验证码错误或已失效");
            }
            u.pay_password = req.param("pay_password");
            return ok("设置成功", null);
        });

        // 意见反馈
        s.route("/api/v1/5cc3f28296cf0", req -> {
            if (req.user == null) {
                return needLogin();
            }
            if (req.param("content").isEmpty()) {
                return fail("请输入反馈内容");
            }
            Store.Feedback f = new Store.Feedback();
            f.user_id = req.user.id;
            f.content = req.param("content");
            f.create_time = Store.now();
            store.feedback.add(f);
            return ok("提交成功", null);
        });

        // 注销申请状态: status 1 with the pending request's reason and content, 0 when there is none
        s.route("/api/v1/627f116bc1f69", req -> {
            if (req.user == null) {
                return needLogin();
            }
            for (Store.Cancellation c : store.cancellations) {
                if (c.user_id == req.user.id) {
                    return ok("获取成功", obj("status", 1, "reason", c.reason, "content", c.content));
                }
            }
            return ok("获取成功", obj("status", 0, "reason", "", "content", ""));
        });

        // 申请注销账号: keeps the request with its reason and content
        s.route("/api/v1/627f1214e1737", req -> {
            if (req.user == null) {
                return needLogin();
            }
            if (req.param("reason").isEmpty()) {
                return fail("请填写注销原因");
            }
            Store.Cancellation c = new Store.Cancellation();
            c.user_id = req.user.id;
            c.mobile = req.user.mobile;
            c.reason = req.param("reason");
            c.content = req.param("content");
            c.create_time = Store.now();
            store.cancellations.add(c);
            return ok("注销申请已提交", null);
        });

        // 检查更新: the newest version of app_ident
        s.route("/api/v1/5f3de8d284639", req -> {
            Store.AppVersion latest = null;
            for (Store.AppVersion v : store.appVersions) {
                if (v.app_ident.equals(req.param("app_ident"))
                        && (latest == null || Integer.parseInt(v.version) > Integer.parseInt(latest.version))) {
                    latest = v;
                }
            }
            if (latest == null) {
                return fail("暂无版本信息");
            }
            return ok("获取成功", obj("version", latest.version, "version_name", latest.version_name,
                    "url", s.abs(latest.url), "readme", latest.readme, "is_force", latest.is_force,
                    "app_name", latest.app_name, "app_type", latest.app_type,
                    "app_ios_download", latest.app_ios_download, "app_size", latest.app_size));
        });
    }
}
