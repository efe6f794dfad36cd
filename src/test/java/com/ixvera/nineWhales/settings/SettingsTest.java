/*
 * Robolectric tests for the settings screen and the screens it opens: account safety, login and
 * pay passwords, feedback, agreements, cache, version check, contact and account cancellation. The
 * public static helpers at the top log in through the same request paths the app uses, store the
 * returned user, then click, type, read text and wait for toasts or started screens. The server's
 * stored rows are read back by reflection through server() and last(). Some tests run logged out
 * and rely on that state.
 */
package com.ixvera.nineWhales.settings;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.dialog.LongRestrictDialog;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.ixvera.nineWhales.home.Feed.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/**
 * The settings screen and the screens it opens, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // ---- helpers (VideoTest uses them too) ----

    /** Logs in as LoginActivity does. */
    public static void login(String mobile, String password) {
        // The answer is passed to keep(), which records the session the way a real login would.
        keep(post("/api/v1/5c78dbfd977cf", "mobile", mobile, "password", password));
    }

    /** Registers (password abc123) and logs in. */
    public static void newAccount(String mobile) {
        // The first request has the server issue a code for this number, which SERVER.smsCode then
        // reads back for the registration.
        post("/api/v1/5b5bdc44796e8", "mobile", mobile, "type", "1");
        keep(post("/api/v1/5cad9f63e4f94", "mobile", mobile, "code", Launcher.SERVER.smsCode(mobile),
                "password", "abc123", "user_nickname", "测试鲸"));
    }

    private static void keep(JsonObject answer) {
        // The whole answer is the failure message, so a refused login shows the server's reply.
        // Code 1 is taken as success.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        // The user info is stored before setHeaders runs, and later requests from the screens are
        // made after both.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                answer.getAsJsonObject("data").get("userinfo"), UserInfo.class));
        CommonConfig.setHeaders();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle() runs the work the click posted before the caller asserts.
        Launcher.idle();
    }

    /** Clicks; the toast that follows. */
    public static String clickForToast(Activity a, int id) {
        // The count is taken before the click, so a toast shown earlier cannot satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        Launcher.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks; opens the screen asked for. */
    public static <T extends Activity> T clickToOpen(Activity a, int id) {
        click(a, id);
        // peek leaves the intent in place for Launcher.next to open.
        Launcher.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Launcher.next(a);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Object screen, int id) {
        // The argument can be an Activity or a View; anything else throws ClassCastException in
        // the cast.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    public static Object server(String field) {
        // This reads the server's private store field and then the named field inside it, both by
        // reflection.
        return getField(getField(Launcher.SERVER, "store"), field);
    }

    @SuppressWarnings("unchecked")
    public static <T> T last(String list) {
        List<T> rows = (List<T>) server(list);
        // The last row is the newest one added. An empty list throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    private static AlertDialog quickDialog() {
        // This returns the latest AlertDialog from the shadow, or null when none has been shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---- tests ----

    @Test
    public void settingsOpenFromMineDrawerAndAboutShowsVersion() {
        login("13800000001", "123456");
        MainActivity main = Launcher.launch(MainActivity.class);
        click(main, R.id.ll_mine);
        Launcher.settle();
        // The drawer is opened through iv_set_up before its settings link is clicked.
        click(main, R.id.iv_set_up);
        click(main, R.id.ll_setting);
        SettingActivity settings = Launcher.next(main);

        assertEquals("设置", text(settings, R.id.tv_head_title));
        assertEquals("v1.0", text(settings, R.id.tv_to_update));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.bt_out_login).getVisibility());
        AboutUsActivity about = clickToOpen(settings, R.id.tv_about);
        assertEquals("v1.0", text(about, R.id.tv_version));
    }

    @Test
    public void passwordChangedInAccountSafetyLogsInAfterwards() {
        newAccount("13900000101");
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        AccountSafeActivity safe = clickToOpen(settings, R.id.tv_account_security);
        assertEquals("13900000101", text(safe, R.id.tv_phone));
        ModifyPwdActivity modify = clickToOpen(safe, R.id.tv_modify_pwd);
        assertEquals("修改登录密码", text(modify, R.id.tv_head_title));
        type(modify, R.id.et_old_pwd, "abc123");
        type(modify, R.id.et_new_pwd, "xyz789");
        type(modify, R.id.et_confirm_pwd, "xyz789");

        // After a successful change the screen closes, and the login below must refuse the old
        // password and accept the new one.
        assertEquals("修改成功", clickForToast(modify, R.id.tv_submit));
        assertTrue(modify.isFinishing());
        LoginActivity login = Launcher.launch(LoginActivity.class);
        // The treaty checkbox is ticked first so that the login attempt is made.
        click(login, R.id.cb_treaty);
        type(login, R.id.edt_phone, "13900000101");
        type(login, R.id.edt_password, "abc123");
        assertEquals("密码错误", clickForToast(login, R.id.tv_login));
        type(login, R.id.edt_password, "xyz789");
        assertEquals("登录成功", clickForToast(login, R.id.tv_login));
    }

    @Test
    public void feedbackIsStoredOnTheServer() {
        login("13800000002", "123456");
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        FeedBackActivity feedback = clickToOpen(settings, R.id.tv_feedback);
        assertEquals("意见反馈", text(feedback, R.id.tv_head_title));
        assertEquals("请输入反馈内容", clickForToast(feedback, R.id.tv_submit));
        type(feedback, R.id.et_content, "希望增加夜间模式");

        assertEquals("提交成功", clickForToast(feedback, R.id.tv_submit));
        assertTrue(feedback.isFinishing());
        Object stored = last("feedback");
        // The stored feedback carries user_id 2 for the number ending 02.
        assertEquals(2, (int) getField(stored, "user_id"));
        assertEquals("希望增加夜间模式", getField(stored, "content"));
    }

    @Test
    public void agreementsOpenInTheWebPage() {
        // No login here; the agreements open either way.
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        WebViewActivity register = clickToOpen(settings, R.id.tv_registration);
        assertEquals("用户注册协议与平台规则", text(register, R.id.tv_head_title));
        assertTrue(register.getIntent().getStringExtra("link").contains("欢迎使用九鲸"));
        WebViewActivity privacy = clickToOpen(settings, R.id.tv_privacy_policy);
        assertEquals("隐私政策", text(privacy, R.id.tv_head_title));
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/cover.jpg");
        cached.getParentFile().mkdirs();
        // 4096 bytes are written so the size reads 4.00KB, as 4096 / 1024 = 4. After clearing it
        // reads 0KB.
        Files.write(cached.toPath(), new byte[4096]);
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        assertEquals("4.00KB", text(settings, R.id.tv_clear_cache));

        click(settings, R.id.ll_clear_cache);
        assertEquals("确定清理缓存?", shadowOf(quickDialog()).getMessage().toString());
        quickDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idle();

        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", text(settings, R.id.tv_clear_cache));
        assertFalse(cached.exists());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void versionCheckOffersANewerApkAndDownloadsIt() throws Exception {
        // Storage permissions are granted so the download path is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        assertEquals("已是最新版本~", clickForToast(settings, R.id.ll_updates)); // seeded version 1 is installed

        byte[] apk = "PK-apk".getBytes();
        // The APK bytes go into the server's upload directory under the same name the url points
        // to.
        Files.write(new File((File) getField(Launcher.SERVER, "uploadDir"), "nw-1.1.apk").toPath(), apk);
        List<Object> versions = (List<Object>) server("appVersions");
        // The new version is built as the same class as the seeded entry. Gson accepts the
        // unquoted keys and single quotes in this string.
        Object newer = new Gson().fromJson("{app_ident:'user',version:'2',version_name:'1.1',url:'/uploads/nw-1.1.apk',"
                + "readme:'修复已知问题',is_force:0}", versions.get(0).getClass());
        versions.add(newer);
        try {
            click(settings, R.id.ll_updates);
            Launcher.waitUntil(() -> quickDialog() != null && quickDialog().isShowing());
            assertEquals("九鲸 1.1", shadowOf(quickDialog()).getTitle().toString());
            assertEquals("修复已知问题", shadowOf(quickDialog()).getMessage().toString());
            quickDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            Launcher.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The file the install intent points at must hold exactly the bytes that were served.
            assertArrayEquals(apk, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
        } finally {
            // The finally block removes the added version even when an assertion fails, leaving
            // the server's version list as it was.
            versions.remove(newer);
        }
    }

    @Test
    public void contactUsShowsTheServicePhoneAndDials() {
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        click(settings, R.id.tv_contact_us);
        Launcher.waitUntil(() -> quickDialog() != null && quickDialog().isShowing());
        assertEquals("客服电话", shadowOf(quickDialog()).getTitle().toString());
        assertEquals("4000000000", shadowOf(quickDialog()).getMessage().toString());

        quickDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.idle();
        // The dial intent is read from the activity's own shadow.
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void cancellingTheAccountLeavesItPendingWithTheReason() {
        newAccount("13900000102");
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        ClearAccountActivity apply = clickToOpen(settings, R.id.tv_logout);
        // An empty reason is refused with a toast before any submission.
        assertEquals("请填写注销原因", clickForToast(apply, R.id.tv_submit));
        type(apply, R.id.et_reason, "不再使用");

        SubmitAccountActivity done = clickToOpen(apply, R.id.tv_submit);
        assertTrue(apply.isFinishing());
        assertEquals("注销申请提交成功！", text(done, R.id.tv_status));
        // Opening cancellation again goes straight to the status screen, which shows the pending
        // state and the saved reason.
        SubmitAccountActivity pending = clickToOpen(settings, R.id.tv_logout);
        assertEquals("处理中", text(pending, R.id.tv_status));
        assertTrue(text(pending, R.id.tv_describe).startsWith("注销原因:不再使用"));
    }

    // ---- rules and error paths ----

    @Test
    public void passwordChangeChecksFieldsAndTheOldPassword() {
        newAccount("13900000103");
        AccountSafeActivity safe = Launcher.launch(AccountSafeActivity.class);
        ModifyPwdActivity modify = clickToOpen(safe, R.id.tv_modify_pwd);
        // The checks run in order: missing old password, mismatched confirmation, then the
        // server's wrong old password. The screen stays open after each.
        assertEquals("请输入原密码", clickForToast(modify, R.id.tv_submit));
        type(modify, R.id.et_old_pwd, "wrong1");
        type(modify, R.id.et_new_pwd, "xyz789");
        type(modify, R.id.et_confirm_pwd, "xyz780");
        assertEquals("两次输入的密码不一致", clickForToast(modify, R.id.tv_submit));
        type(modify, R.id.et_confirm_pwd, "xyz789");
        assertEquals("原密码错误", clickForToast(modify, R.id.tv_submit));
        assertFalse(modify.isFinishing());
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeThenChangedWithTheOldOne() {
        newAccount("13900000104");
        AccountSafeActivity safe = Launcher.launch(AccountSafeActivity.class);
        ModifyPwdActivity change = clickToOpen(safe, R.id.tv_modify_pay_pwd);
        assertEquals("修改支付密码", text(change, R.id.tv_head_title));
        type(change, R.id.et_old_pwd, "000000");
        type(change, R.id.et_new_pwd, "123456");
        type(change, R.id.et_confirm_pwd, "123456");
        // Changing a pay password before one is set is refused.
        assertEquals("请先设置支付密码", clickForToast(change, R.id.tv_submit));

        // modifyType 2 with isModify 2 opens the forgot-password form, which sets the pay password
        // with the SMS code.
        Intent forgot = new Intent(safe, ModifyPwdActivity.class).putExtra("modifyType", 2).putExtra("isModify", 2);
        ModifyPwdActivity set = Launcher.launch(forgot); // as the pay password dialog routes it
        assertEquals("忘记支付密码", text(set, R.id.tv_head_title));
        assertEquals("验证码已发送", clickForToast(set, R.id.tv_get_code));
        type(set, R.id.et_code, Launcher.SERVER.smsCode("13900000104"));
        type(set, R.id.et_new_pwd, "246810");
        type(set, R.id.et_confirm_pwd, "246810");
        assertEquals("修改成功", clickForToast(set, R.id.tv_submit));

        // The earlier change screen is reused, and only the old password is corrected.
        type(change, R.id.et_old_pwd, "246810");
        assertEquals("修改成功", clickForToast(change, R.id.tv_submit));
        // The newest user row is the account made above, and it now holds 123456 as its pay
        // password.
        assertEquals("123456", getField(last("users"), "pay_password"));
    }

    @Test
    public void loggedOutUserIsAskedToLogInForCancelAndFeedback() {
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        // Logged out, cancellation shows a toast and a LongRestrictDialog, while feedback still
        // opens but refuses to submit.
        assertEquals("请先登录", clickForToast(settings, R.id.tv_logout));
        assertTrue(Launcher.latestDialog() instanceof LongRestrictDialog);
        FeedBackActivity feedback = clickToOpen(settings, R.id.tv_feedback);
        type(feedback, R.id.et_content, "匿名反馈");
        assertEquals("请先登录", clickForToast(feedback, R.id.tv_submit));
        assertFalse(feedback.isFinishing());
    }
}
