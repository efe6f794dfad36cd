/*
 * Each test starts a wallet job from its route or from the wallet screen, as a user would, and
 * follows it through the next screens opened with next(). It asserts on the texts shown and on the
 * rows the job leaves in the store, read through rows, last and get. Private helpers tap calendar
 * days by position, find views by class, open the progress screen of withdrawal 2 and count a
 * details tab's rows. Some tests change a stored record directly and then bring the screen back,
 * to check that it shows the new state.
 */
package com.ixvera.nineWhales.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.haibin.calendarview.RangeMonthView;
import com.ixvera.nineWhales.mine.range.CustomRangeMonthView;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.event.PaySuccessEvent;
import com.ixvera.nineWhales.wallet.binding.BindingAliPayActivity;
import com.ixvera.nineWhales.wallet.binding.BindingBankPayActivity;
import com.ixvera.nineWhales.wallet.dialog.CalendarScreenDialog;
import com.ixvera.nineWhales.wallet.dialog.WithdrawalRulesDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static com.ixvera.nineWhales.wallet.Wallet.click;
import static com.ixvera.nineWhales.wallet.Wallet.clickForToast;
import static com.ixvera.nineWhales.wallet.Wallet.get;
import static com.ixvera.nineWhales.wallet.Wallet.last;
import static com.ixvera.nineWhales.wallet.Wallet.list;
import static com.ixvera.nineWhales.wallet.Wallet.loadMore;
import static com.ixvera.nineWhales.wallet.Wallet.login;
import static com.ixvera.nineWhales.wallet.Wallet.next;
import static com.ixvera.nineWhales.wallet.Wallet.picture;
import static com.ixvera.nineWhales.wallet.Wallet.route;
import static com.ixvera.nineWhales.wallet.Wallet.rows;
import static com.ixvera.nineWhales.wallet.Wallet.text;
import static com.ixvera.nineWhales.wallet.Wallet.type;
import static com.ixvera.nineWhales.wallet.Wallet.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's jobs, each from the way the app opens it: seeded user 1 has
 * 1000 coins, a bank card, withdrawal 1 (paid) and 2 (approved, waits for an invoice, 200 coins held).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mm.opensdk") // rewritten, its classes pass the JVM's verifier
public class WalletTest {

    /**
     * Logs in before routing, because the wallet screen loads the data of whichever user is logged
     * in.
     */
    private static UserWalletActivity wallet(int user) {
        login(user);
        return route("/wallet/user_wallet");
    }

    @Test
    public void walletShowsBalanceHeldCoinsAndLog() {
        UserWalletActivity w = wallet(1);
        assertEquals("我的钱包", text(w, R.id.tv_head_title));
        assertEquals("绑定银行卡", text(w, R.id.right_title));
        // The balance of 1000 and the 200 held coins come from the seeded user 1.
        assertEquals("1000", text(w, R.id.tv_wallet));
        assertEquals("200", text(w, R.id.tv_freeze));
        RecyclerView log = list(w, R.id.rv_content);
        assertEquals(3, log.getAdapter().getItemCount());
        // getChildAt reads laid-out rows: row 0 carries the -200 that matches withdrawal 2's held
        // coins, and the last row carries +1700.
        assertEquals("-200", text(log.getChildAt(0), R.id.tv_money));
        assertEquals("+1700", text(log.getChildAt(2), R.id.tv_money));
    }

    @Test
    public void freezeRuleOpensInDialog() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.iv_tips);
        Dialog d = Launcher.latestDialog();
        assertTrue(d instanceof WithdrawalRulesDialog && d.isShowing());
        assertEquals("冻结规则", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        WebView web = d.findViewById(R.id.tv_connet);
        // The rule body is loaded into a WebView, so the check reads the data of the last
        // loadDataWithBaseURL call from Robolectric's shadow rather than any view text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("提现的金币在审核和打款期间冻结"));
    }

    @Test
    public void frozenMoneyListsHoldsAndReleases() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.ll_freeze);
        FreezeActivity f = next(w);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pull-down runs as on a device
        Launcher.settle();
        RecyclerView rows = list(f, R.id.recyclerView);
        // On this list a hold shows as +200 and a withdrawal that arrived shows as -500.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("状态: 提现冻结", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("+200", text(rows.getChildAt(0), R.id.tv_money));
        assertEquals("状态: 提现到账", text(rows.getChildAt(1), R.id.tv_name));
        assertEquals("-500", text(rows.getChildAt(1), R.id.tv_money));
    }

    @Test
    public void bindBankCardStoresIt() {
        UserWalletActivity w = wallet(2);
        click(w, R.id.right_title);
        BindingBankPayActivity bind = next(w);
        type(bind, R.id.et_name, "李四");
        type(bind, R.id.et_bankName, "中国银行");
        // With only the card number empty, the toast equals that field's hint, so the form reports
        // the empty field by its hint.
        assertEquals(((TextView) bind.findViewById(R.id.et_bankCard)).getHint().toString(),
                clickForToast(bind, R.id.tv_confirm));
        type(bind, R.id.et_bankCard, "6216600100001234567");
        type(bind, R.id.et_openingBank, "上海分行");
        click(bind, R.id.tv_confirm);

        // A successful bind finishes the form and opens the shared result screen.
        assertTrue(bind.isFinishing());
        GiveAwayActivity done = next(bind);
        assertEquals("银行卡绑定成功", text(done, R.id.tv_tips));
        Object account = last("accounts");
        // The account belongs to the logged-in user 2 and keeps each field as typed.
        assertEquals(2, (int) get(account, "user_id"));
        assertEquals("6216600100001234567", get(account, "account_id"));
        assertEquals("上海分行", get(account, "cardbank"));
        assertEquals("中国银行", get(account, "cardname"));
    }

    @Test
    public void rechargeMakesUnpaidOrderAndShowsResultOnWeChatSuccess() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.tv_recharge);
        RechargeActivity r = next(w);
        // Six preset amounts are offered.
        assertEquals(6, ((RecyclerView) r.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        type(r, R.id.edt_money, ".");
        // A lone "." must count as 0 rather than fail to parse.
        assertEquals("0", ((TextView) ReflectionHelpers.getField(r, "tv_number")).getText().toString());
        type(r, R.id.edt_money, "12.5");
        // 12.5 yuan shows as 125.0 coins, which is 10 coins per yuan.
        assertEquals("125.0", ((TextView) ReflectionHelpers.getField(r, "tv_number")).getText().toString());
        click(r, R.id.tv_recharge);

        Object order = last("orders");
        // The amount is stored with two decimals, and WeChat is the method because no other radio
        // button was checked.
        assertEquals("12.50", get(order, "order_money"));
        assertEquals("wxpay", get(order, "pay_type"));
        assertEquals(0, (int) get(order, "pay_status"));
        assertFalse(r.isFinishing()); // WeChat has not answered
        EventBus.getDefault().post(new PaySuccessEvent(1)); // what a WeChat result handler would post
        Launcher.idle();
        // Only the success event finishes the screen; the order itself was made before any answer
        // came.
        assertTrue(r.isFinishing());
        GiveAwayActivity done = next(r);
        assertEquals("充值成功", text(done, R.id.tv_tips));
        assertEquals("充值方式: 微信支付", text(done, R.id.tv_tips1));
        assertEquals("充值金额: 12.5元", text(done, R.id.tv_tips2));
    }

    @Test
    public void withdrawLowersBalanceAndShowsSubmitted() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.tv_withdraw);
        WithdrawActivity wd = next(w);
        // The hint shows the 1000-coin balance with two decimals.
        assertEquals("1000.00", ((TextView) wd.findViewById(R.id.edt_money)).getHint().toString());
        assertEquals("提现收取 6% 的手续费", text(wd, R.id.tv_fee));
        click(wd, R.id.ll_withdraw_rule);
        assertEquals("提现规则", ((TextView) Launcher.latestDialog().findViewById(R.id.tv_title)).getText().toString());
        // The rule dialog is dismissed so that the taps that follow reach the screen beneath it.
        Launcher.latestDialog().dismiss();
        click(wd, R.id.tv_all);
        // "All" fills in the whole balance, and the next line replaces it with 250.
        assertEquals("1000.00", text(wd, R.id.edt_money));
        type(wd, R.id.edt_money, "250");
        assertEquals("提现申请已提交，请等待审核", clickForToast(wd, R.id.tv_withdraw));

        SubmitReviewActivity done = next(wd);
        assertEquals("提现申请成功", text(done, R.id.tv_head_title));
        assertEquals("提现方式：银行卡", text(done, R.id.tv_type));
        // 250 coins show as 25.0 yuan, the same 10 coins per yuan as recharge.
        assertEquals("提现金额：25.0元", text(done, R.id.tv_money));
        // The coins are taken when the application is made: 1000 − 250 = 750.
        assertEquals(750, (int) get(user(1), "user_virtual_money"));
        Object record = last("withdrawals");
        assertEquals(250, (int) get(record, "coins"));
        // 25.00 is the full 250 coins at 10 per yuan; the 6% fee would be 1.50.
        assertEquals("25.00", get(record, "cash_fee"));
        // The new record starts at status 0.
        assertEquals(0, (int) get(record, "check_status"));
    }

    @Test
    public void withdrawRecordsFilterByDateRange() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.tv_billing);
        WithdrawDetailActivity d = next(w);
        RecyclerView rows = list(d, R.id.rv_content);
        // Both seeded withdrawals are listed, with the approved one first and its invoice button
        // shown.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("审核通过,上传发票", text(rows.getChildAt(0), R.id.tv_type));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_invoicing).getVisibility());
        assertEquals("已到账", text(rows.getChildAt(1), R.id.tv_type));
        loadMore(d, R.id.srl_refresh); // past the last page
        assertEquals(2, list(d, R.id.rv_content).getAdapter().getItemCount());

        click(d, R.id.iv_right);
        CalendarScreenDialog c = (CalendarScreenDialog) Launcher.latestDialog();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to get the month number that is shown.
        String month = (now.get(Calendar.MONTH) + 1) + "月";
        c.findViewById(R.id.iv_last_year).performClick(); // opens the year list
        c.findViewById(R.id.iv_last_year).performClick();
        // The second click moves one year back; the month stays the same.
        assertEquals((now.get(Calendar.YEAR) - 1) + "年" + month, ((TextView) c.findViewById(R.id.tv_time)).getText().toString());
        c.findViewById(R.id.iv_later_year).performClick();
        assertEquals(now.get(Calendar.YEAR) + "年" + month, ((TextView) c.findViewById(R.id.tv_time)).getText().toString());
        c.dismiss();

        click(d, R.id.iv_right);
        c = (CalendarScreenDialog) Launcher.latestDialog();
        // The target month has index 4 in the year 2024 written here, so the number of backward
        // clicks is 12 per year in between plus the current month index minus 4.
        int back = (now.get(Calendar.YEAR) - 2024) * 12 + now.get(Calendar.MONTH) - 4; // to May 2024
        for (int i = 0; i < back; i++) {
            c.findViewById(R.id.iv_last_month).performClick();
        }
        assertEquals("2024年5月", ((TextView) c.findViewById(R.id.tv_time)).getText().toString());
        // tapDay assumes RangeMonthView's grid, so the test first checks that the dialog shows the
        // app's subclass of it.
        assertTrue(find(c.getWindow().getDecorView(), RangeMonthView.class) instanceof CustomRangeMonthView);
        // Cell index is 3 + day − 1; day 8 is cell 10, which is row 1, column 3.
        tapDay(c, 3 + 8 - 1); // 2024-05-01 is a Wednesday
        tapDay(c, 3 + 9 - 1);
        tapDay(c, 3 + 6 - 1); // a new start: the 9th ends nothing now
        // Day 6 started a new range with no end, so confirming is refused and the dialog stays
        // open.
        click(c.findViewById(R.id.tv_sure));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertTrue(c.isShowing());
        // Day 7 closes the range 6–7.
        tapDay(c, 3 + 7 - 1);
        click(c.findViewById(R.id.tv_sure));
        rows = list(d, R.id.rv_content);
        assertEquals(1, rows.getAdapter().getItemCount()); // only 2024-05-07
        assertEquals("-20.00", text(rows.getChildAt(0), R.id.tv_money));
    }

    /**
     * Taps the centre of grid cell index by sending a single ACTION_UP straight to onTouchEvent.
     */
    private static void tapDay(Dialog c, int index) {
        RangeMonthView month = find(c.getWindow().getDecorView(), RangeMonthView.class);
        float w = month.getWidth() / 7f;
        // The grid has a fixed 5 rows: (3 + 31 + 6) / 7 = 5, which is 34 cells rounded up to whole
        // weeks.
        float h = month.getHeight() / (float) ((3 + 31 + 6) / 7);
        month.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                (index % 7) * w + w / 2, (index / 7) * h + h / 2, 0));
    }

    /**
     * Searches depth-first, v first and then the children in order, and returns the first view of
     * the type or null.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The records screen's row of withdrawal 2, opened: its progress. */
    private static WithdrawScheduleActivity schedule() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.tv_billing);
        WithdrawDetailActivity d = next(w);
        click(list(d, R.id.rv_content).getChildAt(0));
        return next(d);
    }

    @Test
    public void withdrawProgressShowsRecordAndAsksForInvoice() {
        WithdrawScheduleActivity s = schedule();
        assertEquals("￥20.00", text(s, R.id.tv_amount));
        // The 1.20 handling charge is 6% of the 20.00 amount.
        assertEquals("￥1.20", text(s, R.id.tv_handling));
        assertEquals("中国工商银行(3445)", text(s, R.id.tv_bank));
        assertEquals("TX202405071000002", text(s, R.id.tv_number));
        assertEquals("上传发票", text(s, R.id.tv_state));
        assertEquals("2024-05-07 16:00:00", text(s, R.id.tv_tv_time_audit));
        // The visible right title is the invoice upload entry that the approved status offers.
        assertEquals(View.VISIBLE, s.findViewById(R.id.right_title).getVisibility());

        Object record = rows("withdrawals").get(1); // refused meanwhile
        ReflectionHelpers.setField(record, "check_status", 2);
        ReflectionHelpers.setField(record, "check_reason", "开户名与实名不符");
        // Restarting the screen makes it show the record as changed in the store.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(s); // the screen comes back
        Launcher.settle();
        assertEquals("2024-05-07 16:00:00", text(s, R.id.tv_time_turn));
        assertEquals("开户名与实名不符", text(s, R.id.tv_overrule));
        // A refused record shows the refusal time and the reason, and no longer offers an invoice
        // upload.
        assertEquals(View.GONE, s.findViewById(R.id.right_title).getVisibility());
    }

    @Test
    public void invoiceNeedsPictureThenUploadsAndIsSubmitted() throws Exception {
        WithdrawScheduleActivity s = schedule();
        click(s, R.id.right_title);
        MakingInvoiceActivity inv = next(s);
        assertEquals("提交", text(inv, R.id.right_title));
        // Submitting without a picture shows an alert, and it is dismissed before going on.
        click(inv, R.id.right_title);
        TextView message = Launcher.latestDialog().findViewById(android.R.id.message);
        assertEquals("请上传发票抬头图片", message.getText().toString());
        Launcher.latestDialog().dismiss();

        // The picture is set before the add tap, so the picker has an image to return.
        picture("DCIM/invoice.png");
        click(inv, R.id.iv_add);
        assertEquals(View.VISIBLE, inv.findViewById(R.id.rl_image).getVisibility());
        type(inv, R.id.et_input, "办公用品");
        assertEquals("上传成功", clickForToast(inv, R.id.right_title));
        assertTrue(inv.isFinishing());
        Object record = rows("withdrawals").get(1);
        // After the upload the record moves to status 3 and keeps the remark and a positive
        // invoice id.
        assertEquals(3, (int) get(record, "check_status"));
        assertEquals("办公用品", get(record, "invoice_remark"));
        assertTrue((int) get(record, "invoice_id") > 0);
    }

    @Test
    public void detailsTabsSplitIncomeAndExpense() {
        UserWalletActivity w = wallet(1);
        click(w, R.id.tv_birthday);
        // The screen is built from the started intent with a controller, instead of with next(),
        // so that it can be recreated later.
        ActivityController<UserWalletDetailActivity> screen = Robolectric.buildActivity(
                UserWalletDetailActivity.class, shadowOf(w).getNextStartedActivity()).setup();
        Launcher.settle();
        UserWalletDetailActivity d = screen.get();
        assertEquals("余额明细", text(d, R.id.tv_head_title));
        assertEquals(3, items(d, 0));
        click(d, R.id.ll_lesson);
        // The second and third tabs hold 1 and 2 rows, and 1 + 2 is the first tab's 3.
        assertEquals(1, items(d, 1));
        click(d, R.id.ll_assess);
        assertEquals(2, items(d, 2));

        // The recreated tabs must each load again to the same counts.
        screen.recreate(); // turned: the system re-creates the tabs
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Launcher.settle();
        d = screen.get();
        assertEquals(3, items(d, 0));
        assertEquals(1, items(d, 1));
        assertEquals(2, items(d, 2));
    }

    private static int items(UserWalletDetailActivity d, int tab) {
        // Relies on the fragment manager listing the tab fragments in tab order.
        Fragment f = d.getSupportFragmentManager().getFragments().get(tab);
        return ((RecyclerView) f.getView().findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    @Test
    public void talentApplicationIsStoredAndThenUnderReview() throws Exception {
        login(3);
        ApplicantsActivity a = route("/wallet/applicants");
        type(a, R.id.et_name, "王五");
        type(a, R.id.et_card, "11010119900101123X");
        type(a, R.id.et_phone, "13800000003");
        picture("DCIM/id.png");
        click(a, R.id.add_top);
        click(a, R.id.add_down);
        click(a, R.id.tv_save);
        // Submission finishes the screen only after its uploads, so the test waits for that before
        // reading the store.
        Launcher.waitUntil(a::isFinishing);

        GiveAwayActivity done = next(a);
        assertEquals("资料已提交平台审核,审核通过后即可登录", text(done, R.id.tv_tips));
        Object talent = last("talents");
        assertEquals("王五", get(talent, "name"));
        assertEquals(0, (int) get(talent, "status"));
        // Both sides of the ID card must have received uploaded file ids.
        assertTrue((int) get(talent, "idcard_front") > 0 && (int) get(talent, "idcard_reverse") > 0);
        ApplicantsActivity again = route("/wallet/applicants");
        // Opening the form again shows the pending application as under review.
        assertEquals("审核中", text(again, R.id.tv_save));
    }

    @Test
    public void alipayBindingRefusesWrongCodeAndStoresQrCode() throws Exception {
        login(1);
        Activity choose = route("/wallet/binding_acc_ac");
        picture("DCIM/qr.png");
        BindingAliPayActivity ali = alipay(choose);
        assertEquals("绑定的用户手机13800000001", text(ali, R.id.tv_phone));
        assertEquals("验证码已发送", clickForToast(ali, R.id.tv_code));
        // The code button stays disabled after sending, so no second code can be requested at
        // once.
        assertFalse(ali.findViewById(R.id.tv_code).isEnabled());
        type(ali, R.id.edt_code, "000000");
        int accounts = rows("accounts").size();
        // A wrong code is refused and the form stays open for another try.
        assertEquals("验证码错误或已失效", clickForToast(ali, R.id.tv_confirm));
        assertFalse(ali.isFinishing()); // the form stays for another try
        Launcher.refuse("/api/v1/5d5fa8984f0c2", "文件上传失败");
        // The refused upload's message reaches the user as the toast.
        assertEquals("文件上传失败", clickForToast(ali, R.id.tv_confirm));
        Launcher.answerAgain();
        // Neither failed attempt stored an account.
        assertEquals(accounts, rows("accounts").size());

        ali = alipay(choose);
        // The code that the server sent for user 1's phone is typed in, so this attempt must
        // succeed.
        type(ali, R.id.edt_code, Launcher.SERVER.smsCode("13800000001"));
        assertEquals("绑定成功", clickForToast(ali, R.id.tv_confirm));
        assertTrue(ali.isFinishing());
        Object account = last("accounts");
        assertEquals(2, (int) get(account, "account_type"));
        assertTrue(((String) get(account, "qrcode")).startsWith("http"));
        // The stored account is of type 2, keeps an http link to the QR code and uses the phone
        // number as its id.
        assertEquals("13800000001", get(account, "account_id"));
    }

    /**
     * Opens a new Alipay form, picks the image set earlier and fills in the name, leaving the code
     * to the caller.
     */
    private static BindingAliPayActivity alipay(Activity choose) {
        click(choose, R.id.tv_ali);
        BindingAliPayActivity ali = next(choose);
        click(ali, R.id.iv_addImg);
        type(ali, R.id.et_name, "张三");
        return ali;
    }
}
