// Part of the backend stand-in (no real server can be had): the login part (codes, login, register, password, WeChat, bind).
package com.ixvera.stub.server;

import java.util.Map;

import static com.ixvera.stub.server.StubServer.answer;
import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;

/**
 * Login answers carry data.userinfo with a fresh user_token; failures carry data null, which is
 * how the app tells them apart. SMS code types: 1 register, 2 forgotten password, 3 code login, 5 bind.
 */
class LoginApi {

    static void register(StubServer s) {
        Store store = s.store;

        // 获取短信验证码: prints the code, keeps it for the later check
        s.route("/api/v1/5b5bdc44796e8", req -> {
            String mobile = req.param("mobile");
            String type = req.param("type");
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (type.isEmpty()) {
                return fail("参数错误");
            }
            if ("1".equals(type) && store.userByMobile(mobile) != null) {
                return fail("该手机号已注册");
            }
            if ("2".equals(type) && store.userByMobile(mobile) == null) {
                return fail("该手机号未注册");
            }
            String code = store.newSmsCode(mobile, type);
            System.out.println("[stub-server] sms code for " + mobile + ": " + code);
            return ok("验证码已发送", null);
        });

        // 密码登录
        s.route("/api/v1/5c78dbfd977cf", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password");
            if (mobile.isEmpty()) {
                return fail("请输入手机号");
            }
            if (password.isEmpty()) {
                return fail("请输入密码");
            }
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!password.equals(u.password)) {
                return fail("密码错误");
            }
            return loggedIn(s, u, "登录成功");
        });

        // 验证码登录: an unknown mobile gets an account
        s.route("/api/v1/5c78dca45ebc1", req -> {
            String mobile = req.param("mobile");
            if (!store.useSmsCode(mobile, "3", req.param("code"))) {
                return fail("验证码错误或已失效");
            }
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.addUser(mobile, "", "");
            }
            return loggedIn(s, u, "登录成功");
        });

        // 注册
        s.route("/api/v1/5cad9f63e4f94", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password");
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (store.userByMobile(mobile) != null) {
                return fail("该手机号已注册");
            }
            if (password.length() < 6 || password.length() > 12) {
                return fail("请输入6-12位密码");
            }
            if (!store.useSmsCode(mobile, "1", req.param("code"))) {
                return fail("验证码错误或已失效");
            }
            return loggedIn(s, store.addUser(mobile, password, req.param("user_nickname")), "注册成功");
        });

        // 忘记密码
        s.route("/api/v1/5caeeba9866aa", req -> {
            String mobile = req.param("mobile");
            String password = req.param("password");
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (password.length() < 6 || password.length() > 12) {
                return fail("请输入6-12位密码");
            }
            if (!store.useSmsCode(mobile, "2", req.param("code"))) {
                return fail("验证码错误或已失效");
            }
            u.password = password;
            return ok("密码修改成功", null);
        });

        // 微信登录: -999 sends the app to bind a phone
        s.route("/api/v1/5d7660a421e69", req -> {
            Store.User u = store.userByUnionId(req.param("wx_unionid"));
            if (u == null) {
                return answer(-999, "请先绑定手机号", null);
            }
            return loggedIn(s, u, "登录成功");
        });

        // 绑定手机号 / 社交登录: finds or makes the account of the mobile and links the WeChat ids
        s.route("/api/v1/5d7757d28d076", req -> {
            String mobile = req.param("mobile");
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (!store.useSmsCode(mobile, "5", req.param("code"))) {
                return fail("验证码错误或已失效");
            }
            Store.User u = store.userByMobile(mobile);
            if (u == null) {
                u = store.addUser(mobile, req.param("password"), req.param("nickName"));
                if (!req.param("avatarUrl").isEmpty()) {
                    u.head_img = req.param("avatarUrl");
                }
                u.gender = req.intParam("gender", 0);
                u.province = req.param("province");
                u.city = req.param("city");
                Store.User inviter = store.userByInviteCode(req.param("invite_code"));
                if (inviter != null) {
                    u.inviter_id = inviter.id;
                }
            } else if (!req.param("password").isEmpty()) {
                u.password = req.param("password");
            }
            u.wx_unionid = req.param("unionId");
            u.open_id = req.param("openId");
            return loggedIn(s, u, "绑定成功");
        });

        // 专家权益: ExpertRightsBean
        s.route("/api/v1/626b7d78ead7f", req -> ok("获取成功", obj(
                "expert_rights", store.config.expert_rights,
                "service_phone", store.config.service_phone,
                "service_qrcode", s.abs(store.config.service_qrcode))));
    }

    private static Map<String, Object> loggedIn(StubServer s, Store.User u, String msg) {
        return ok(msg, obj("userinfo", s.userInfo(u, u, s.store.login(u))));
    }
}
