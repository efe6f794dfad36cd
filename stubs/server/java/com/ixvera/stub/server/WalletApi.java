// Part of the backend stand-in (no real server can be had): the wallet part (balance, log, recharge orders, accounts, withdrawals, invoices, talent application).
package com.ixvera.stub.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.ixvera.stub.server.StubServer.fail;
import static com.ixvera.stub.server.StubServer.needLogin;
import static com.ixvera.stub.server.StubServer.obj;
import static com.ixvera.stub.server.StubServer.ok;
import static com.ixvera.stub.server.StubServer.page;

/**
 * Balances are coins (user_virtual_money); 1 元 = 10 coins. A recharge makes an unpaid order; the
 * WeChat / Alipay answers are signed parameters only: payment is a stand-in that answers unpaid, so
 * an order stays unpaid.
 * A withdrawal (money in 元) takes its coins off the balance at once and holds them while the
 * request is open (check_status 0 审核中, 1 待上传发票, 2 驳回, 3 发票审核中, 4 已到账, 5 发票驳回).
 * Accounts: account_type 1 微信, 2 支付宝, 3 银行卡.
 */
class WalletApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        Store store = s.store;
        Store.WalletConfig w = store.wallet;

        // 余额信息: coins, coins held by open withdrawals, withdrawal settings
        s.route("/api/v1/5cc45274d6be9", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return ok("获取成功", obj(
                    "user_virtual_money", String.valueOf(req.user.user_virtual_money),
                    "total_revenue_money", String.valueOf(held(store, req.user)),
                    "freeze_money_rule", w.freeze_money_rule,
                    "min_withdraw_money", w.min_withdraw_money,
                    "withdraw_handling_type", w.withdraw_handling_type,
                    "withdraw_handling_fee", w.withdraw_handling_fee,
                    "dr_withdraw_handling_fee", w.dr_withdraw_handling_fee));
        });

        // 余额明细: change_type 0 all, 1 income, 2 expense; start_data / end_data (yyyy-MM-dd) or ""
        s.route("/api/v1/5cc45422e5c87", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return logPage(s, req, req.intParam("change_type", 0), req.param("start_data"), req.param("end_data"));
        });

        // 虚拟币记录: the same coin log by type
        s.route("/api/v1/5fe6ff5d6d800", req -> {
            if (req.user == null) {
                return needLogin();
            }
            return logPage(s, req, req.intParam("type", 0), "", "");
        });

        // 冻结流水: coins held by each withdrawal and let go when it is paid out or refused
        s.route("/api/v1/5ff58181dfd63", req -> {
            if (req.user == null) {
                return needLogin();
            }
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.Withdrawal wd : store.withdrawals) {
                if (wd.user_id == req.user.id) {
                    all.add(obj("status_text", "提现冻结", "create_time", wd.create_time, "change_money", String.valueOf(wd.coins)));
                    if (wd.check_status == 4) {
                        all.add(obj("status_text", "提现到账", "create_time", wd.cash_time, "change_money", "-" + wd.coins));
                    } else if (wd.check_status == 2) {
                        all.add(obj("status_text", "驳回退回", "create_time", wd.check_time, "change_money", "-" + wd.coins));
                    }
                }
            }
            all.sort((a, b) -> ((String) b.get("create_time")).compareTo((String) a.get("create_time")));
            return ok("获取成功", obj("list", page(all, req)));
        });

        // 充值金额选项
        s.route("/api/v1/5cd2b4631e656", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.RechargeOption o : store.rechargeOptions) {
                list.add(obj("money", o.money, "add_money", o.add_money));
            }
            return ok("获取成功", list);
        });

        // 充值下单 (wallet; the mine part's PayPresenter uses the second path): an unpaid order
        StubServer.Route createOrder = req -> {
            if (req.user == null) {
                return needLogin();
            }
            BigDecimal money = decimal(req.param("order_money"));
            if (money == null || money.signum() <= 0) {
                return fail("请选择充值金额");
            }
            String payType = req.param("pay_type");
            if (!"wxpay".equals(payType) && !"alipay".equals(payType)) {
                return fail("请选择支付方式");
            }
            int coins = money.multiply(BigDecimal.TEN).setScale(0, RoundingMode.DOWN).intValue();
            if (coins < 1) {
                return fail("充值金额过小");
            }
            Store.Order o = new Store.Order();
            o.order_sn = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + (100000 + RANDOM.nextInt(900000));
            o.user_id = req.user.id;
            o.order_money = money.setScale(2, RoundingMode.DOWN).toPlainString();
            o.coins = coins;
            o.pay_type = payType;
            o.create_time = Store.now();
            store.orders.add(o);
            return ok("下单成功", obj("order_sn", o.order_sn, "payable_money", o.order_money,
                    "pay_status", o.pay_status, "order_timeout", 900));
        };
        s.route("/api/v1/5d784b976769e", createOrder);
        s.route("/api/v1/6128a9eca32a9", createOrder);

        // 微信支付参数 of an unpaid order, signed for the stand-in merchant
        s.route("/api/v1/5d7868c138418", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Order o = order(store, req);
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.pay_status == 1) {
                return fail("订单已支付");
            }
            String nonce = Long.toHexString(RANDOM.nextLong());
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // The prepay id is made up here from the order number, whereas WeChat Pay issues a
            // real prepay id from its unified order call, so this value is not one that WeChat
            // issued.
            String prepayId = "wx" + o.order_sn;
            String sign = md5("appid=" + w.wx_appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + w.wx_partnerid
                    + "&prepayid=" + prepayId + "&timestamp=" + timestamp + "&key=" + w.pay_key);
            return ok("获取成功", obj("appid", w.wx_appid, "partnerid", w.wx_partnerid, "prepayid", prepayId,
                    "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign));
        });

        // 支付宝订单串 of an unpaid order, signed for the stand-in merchant
        s.route("/api/v1/5d7a088403825", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Order o = order(store, req);
            if (o == null) {
                return fail("订单不存在");
            }
            if (o.pay_status == 1) {
                return fail("订单已支付");
            }
            String content = "{\"out_trade_no\":\"" + o.order_sn + "\",\"total_amount\":\"" + o.order_money
                    + "\",\"subject\":\"充值" + o.coins + "金币\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=" + w.alipay_app_id + "&biz_content=" + content + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=MD5&timestamp=" + Store.now() + "&version=1.0";
            StringBuilder order = new StringBuilder();
            for (String pair : unsigned.split("&")) {
                int eq = pair.indexOf('=');
                order.append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8")).append('&');
            }
            order.append("sign=").append(md5(unsigned + "&key=" + w.pay_key));
            return ok("获取成功", order.toString());
        });

        // 已绑定的提现账号 of account_type; data null when none
        s.route("/api/v1/5d7b9bd1c7d7c", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Account a = account(store, req.user, req.intParam("account_type", 0));
            return ok("获取成功", a == null ? null : obj("true_name", a.true_name, "qrcode", a.qrcode,
                    "cardname", a.cardname, "account_id", a.account_id, "cardbank", a.cardbank));
        });

        // 绑定提现账号: a bank card needs its four fields; WeChat / Alipay need the QR code and an SMS code (type 8)
        s.route("/api/v1/5d7b7d4007529", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            int type = req.intParam("account_type", 0);
            if (type < 1 || type > 3) {
                return fail("账号类型错误");
            }
            if (req.param("true_name").isEmpty()) {
                return fail("请输入真实姓名");
            }
            if (type == 3) {
                if (req.param("cardname").isEmpty()) {
                    return fail("请输入银行名称");
                }
                if (!req.param("account_id").matches("\\d{12,19}")) {
                    return fail("请输入正确的银行卡号");
                }
                if (req.param("cardbank").isEmpty()) {
                    return fail("请输入开户行");
                }
            } else {
                if (MineApi.uploadByUrl(s, u, req.param("qrcode")) == null) {
                    return fail("请上传收款二维码");
                }
                if (!store.useSmsCode(u.mobile, "8", req.param("code"))) {
                    return fail("验证码错误或已失效");
                }
            }
            Store.Account a = account(store, u, type);
            if (a == null) {
                a = new Store.Account();
                a.user_id = u.id;
                a.account_type = type;
                store.accounts.add(a);
            }
            a.true_name = req.param("true_name");
            a.qrcode = type == 3 ? "" : req.param("qrcode");
            a.account_id = req.param("account_id");
            a.cardbank = type == 3 ? req.param("cardbank") : "";
            a.cardname = type == 3 ? req.param("cardname") : "";
            return ok("绑定成功", null);
        });

        // 提现规则
        s.route("/api/v1/5ff560e8c3278", req -> ok("获取成功", w.withdraw_rule));

        // 提现: money in 元 to the bound account of type; checks pay password (when set), minimum and balance
        s.route("/api/v1/5ce25d5e1ffb8", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            BigDecimal money = decimal(req.param("money"));
            if (money == null || money.signum() <= 0) {
                return fail("请输入提现金额");
            }
            int type = req.intParam("type", 3);
            Store.Account a = account(store, u, type);
            if (a == null) {
                return fail(type == 1 ? "请先绑定微信" : type == 2 ? "请先绑定支付宝" : "请先绑定银行卡");
            }
            if (u.pay_password != null && !u.pay_password.isEmpty() && !u.pay_password.equals(req.param("pay_password"))) {
                return fail("支付密码错误");
            }
            BigDecimal coins = money.multiply(BigDecimal.TEN);
            if (coins.stripTrailingZeros().scale() > 0) {
                return fail("提现金币须为整数");
            }
            if (coins.compareTo(new BigDecimal(w.min_withdraw_money)) < 0) {
                return fail("最低提现" + w.min_withdraw_money);
            }
            if (coins.compareTo(BigDecimal.valueOf(u.user_virtual_money)) > 0) {
                return fail("金币不足");
            }
            String rate = u.user_type == 1 ? w.dr_withdraw_handling_fee : w.withdraw_handling_fee;
            Store.Withdrawal wd = new Store.Withdrawal();
            for (Store.Withdrawal other : store.withdrawals) {
                wd.id = Math.max(wd.id, other.id);
            }
            wd.id++;
            wd.user_id = u.id;
            wd.create_time = Store.now();
            wd.order_no = "TX" + wd.create_time.replaceAll("\\D", "") + wd.id;
            wd.account_type = type;
            wd.cardname = type == 3 ? a.cardname + "(" + a.account_id.substring(a.account_id.length() - 4) + ")"
                    : type == 2 ? "支付宝" : "微信";
            wd.coins = coins.intValue();
            wd.cash_fee = money.setScale(2, RoundingMode.DOWN).toPlainString();
            wd.handling_fee = money.multiply(new BigDecimal(rate)).divide(new BigDecimal(100), 2, RoundingMode.UP).toPlainString();
            wd.check_time = "";
            wd.check_reason = "";
            wd.cash_time = "";
            wd.invoice_remark = "";
            store.withdrawals.add(wd);
            u.user_virtual_money -= wd.coins;
            log(store, u, -wd.coins, "提现");
            notice(store, u, "提现申请已提交", "您申请提现" + wd.cash_fee + "元（" + wd.coins + "金币），请等待审核");
            return ok("提现申请已提交，请等待审核", null);
        });

        // 提现记录: the caller's withdrawals, newest first, within start_data..end_data when given
        s.route("/api/v1/5ff5675a0bb6e", req -> {
            if (req.user == null) {
                return needLogin();
            }
            List<Store.Withdrawal> list = new ArrayList<>();
            for (int i = store.withdrawals.size() - 1; i >= 0; i--) {
                Store.Withdrawal wd = store.withdrawals.get(i);
                if (wd.user_id == req.user.id && inRange(wd.create_time, req.param("start_data"), req.param("end_data"))) {
                    list.add(wd);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.Withdrawal wd : page(list, req)) {
                rows.add(obj("id", wd.id, "cash_fee", wd.cash_fee, "create_time", wd.create_time, "check_status", wd.check_status));
            }
            return ok("获取成功", obj("data", rows));
        });

        // 提现进度 of one of the caller's withdrawals
        s.route("/api/v1/627a543795ee7", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Withdrawal wd = withdrawal(store, req);
            if (wd == null) {
                return fail("提现记录不存在");
            }
            Store.Upload invoice = store.uploads.get(wd.invoice_id);
            return ok("获取成功", obj(
                    "id", wd.id,
                    "user_id", wd.user_id,
                    "order_no", wd.order_no,
                    "create_time", wd.create_time,
                    "check_status", wd.check_status,
                    "cash_status", wd.check_status == 4 ? 1 : 0,
                    "check_time", wd.check_time,
                    "cash_time", wd.cash_time,
                    "check_reason", wd.check_reason,
                    "cash_fee", wd.cash_fee,
                    "handling_fee", wd.handling_fee,
                    "pay_fee", new BigDecimal(wd.cash_fee).subtract(new BigDecimal(wd.handling_fee)).toPlainString(),
                    "invoice_id", wd.invoice_id,
                    "invoice_remark", wd.invoice_remark,
                    "invoice_img", invoice == null ? "" : s.abs("/uploads/" + invoice.name),
                    "cardname", wd.cardname));
        });

        // 上传发票 for a withdrawal that waits for one (1) or whose invoice was refused (5); then 3
        s.route("/api/v1/627684865f469", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Withdrawal wd = withdrawal(store, req);
            if (wd == null) {
                return fail("提现记录不存在");
            }
            if (wd.check_status != 1 && wd.check_status != 5) {
                return fail("当前状态不能上传发票");
            }
            Store.Upload invoice = store.uploads.get(req.intParam("invoice_id", 0));
            if (invoice == null || invoice.user_id != req.user.id) {
                return fail("请上传发票");
            }
            wd.invoice_id = invoice.id;
            wd.invoice_remark = req.param("invoice_remark");
            wd.check_status = 3;
            notice(store, req.user, "发票已提交", "提现单" + wd.order_no + "的发票已提交，请等待审核");
            return ok("提交成功", null);
        });

        // 达人申请 of the caller; code 0 when there is none
        s.route("/api/v1/6278b5b725407", req -> {
            if (req.user == null) {
                return needLogin();
            }
            Store.Talent t = talent(store, req.user);
            if (t == null) {
                return fail("暂无申请");
            }
            Store.Upload front = store.uploads.get(t.idcard_front);
            Store.Upload reverse = store.uploads.get(t.idcard_reverse);
            return ok("获取成功", obj("name", t.name, "mobile", t.mobile, "idcard_no", t.idcard_no,
                    "idcard_front", String.valueOf(t.idcard_front), "idcard_reverse", String.valueOf(t.idcard_reverse),
                    "idcard_front_img", front == null ? "" : s.abs("/uploads/" + front.name),
                    "idcard_reverse_img", reverse == null ? "" : s.abs("/uploads/" + reverse.name),
                    "status", t.status, "reason", t.reason == null ? "" : t.reason));
        });

        // 提交达人申请: under review (0) again; not while one is under review or passed
        s.route("/api/v1/6278b3c376a58", req -> {
            Store.User u = req.user;
            if (u == null) {
                return needLogin();
            }
            if (req.param("name").isEmpty()) {
                return fail("请输入姓名");
            }
            if (!req.param("mobile").matches("1\\d{10}")) {
                return fail("请输入正确的手机号");
            }
            if (!req.param("idcard_no").matches("\\d{17}[\\dXx]")) {
                return fail("请输入正确的身份证号");
            }
            Store.Upload front = store.uploads.get(req.intParam("idcard_front", 0));
            Store.Upload reverse = store.uploads.get(req.intParam("idcard_reverse", 0));
            if (front == null || front.user_id != u.id) {
                return fail("请上传身份证正面照");
            }
            if (reverse == null || reverse.user_id != u.id) {
                return fail("请上传身份证反面照");
            }
            Store.Talent t = talent(store, u);
            if (t != null && t.status == 0) {
                return fail("申请审核中");
            }
            if (t != null && t.status == 1) {
                return fail("申请已通过");
            }
            if (t == null) {
                t = new Store.Talent();
                t.user_id = u.id;
                store.talents.add(t);
            }
            t.name = req.param("name");
            t.mobile = req.param("mobile");
            t.idcard_no = req.param("idcard_no");
            t.idcard_front = front.id;
            t.idcard_reverse = reverse.id;
            t.status = 0;
            t.reason = "";
            return ok("提交成功", null);
        });
    }

    // ---- helpers ----

    /** The coin log page: stored entries plus the gifts the user sent, newest first. */
    private static Map<String, Object> logPage(StubServer s, StubServer.Req req, int changeType, String start, String end) {
        Store store = s.store;
        List<Store.MoneyLog> all = new ArrayList<>();
        for (Store.MoneyLog l : store.moneyLogs) {
            if (l.user_id == req.user.id) {
                all.add(l);
            }
        }
        for (Store.GiftRecord r : store.giftRecords) {
            Store.Gift gift = store.gift(r.gift_id);
            if (r.user_id == req.user.id && gift != null) {
                if (r.create_time == null) {
                    r.create_time = Store.now();
                }
                Store.MoneyLog l = new Store.MoneyLog();
                l.score = -r.score;
                l.remark = "赠送" + gift.gift_name + "×" + r.num;
                l.create_time = r.create_time;
                all.add(l);
            }
        }
        List<Store.MoneyLog> list = new ArrayList<>();
        for (Store.MoneyLog l : all) {
            if ((changeType == 1 && l.score < 0) || (changeType == 2 && l.score > 0)) {
                continue;
            }
            if (inRange(l.create_time, start, end)) {
                list.add(l);
            }
        }
        list.sort((a, b) -> b.create_time.compareTo(a.create_time));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.MoneyLog l : page(list, req)) {
            rows.add(obj("remark", l.remark, "create_time", l.create_time, "score", String.valueOf(l.score)));
        }
        return ok("获取成功", obj("data", rows));
    }

    /** Coins held by the user's open withdrawals (not refused, not paid out). */
    private static int held(Store store, Store.User u) {
        int n = 0;
        for (Store.Withdrawal wd : store.withdrawals) {
            if (wd.user_id == u.id && wd.check_status != 2 && wd.check_status != 4) {
                n += wd.coins;
            }
        }
        return n;
    }

    private static void log(Store store, Store.User u, int score, String remark) {
        Store.MoneyLog l = new Store.MoneyLog();
        l.user_id = u.id;
        l.score = score;
        l.remark = remark;
        l.create_time = Store.now();
        store.moneyLogs.add(l);
    }

    /** A 钱包通知 (message type 6) to the user. */
    private static void notice(Store store, Store.User u, String title, String content) {
        Store.Message m = new Store.Message();
        for (Store.Message other : store.messages) {
            m.id = Math.max(m.id, other.id);
        }
        m.id++;
        m.user_id = u.id;
        m.type = 6;
        m.title = title;
        m.content = content;
        m.create_time = Store.now();
        store.messages.add(m);
    }

    /** True when the time's date (yyyy-MM-dd prefix) lies within start..end; an empty bound is open. */
    private static boolean inRange(String time, String start, String end) {
        String day = time.length() >= 10 ? time.substring(0, 10) : time;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static Store.Account account(Store store, Store.User u, int type) {
        for (Store.Account a : store.accounts) {
            if (a.user_id == u.id && a.account_type == type) {
                return a;
            }
        }
        return null;
    }

    /** The caller's order named by order_sn. */
    private static Store.Order order(Store store, StubServer.Req req) {
        for (Store.Order o : store.orders) {
            if (o.order_sn.equals(req.param("order_sn")) && o.user_id == req.user.id) {
                return o;
            }
        }
        return null;
    }

    /** The caller's withdrawal named by withdraw_id. */
    private static Store.Withdrawal withdrawal(Store store, StubServer.Req req) {
        for (Store.Withdrawal wd : store.withdrawals) {
            if (wd.id == req.intParam("withdraw_id", 0) && wd.user_id == req.user.id) {
                return wd;
            }
        }
        return null;
    }

    private static Store.Talent talent(Store store, Store.User u) {
        for (Store.Talent t : store.talents) {
            if (t.user_id == u.id) {
                return t;
            }
        }
        return null;
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
