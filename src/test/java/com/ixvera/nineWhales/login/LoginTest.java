/*
 * Robolectric tests of the login, register, forgotten-password and bind-phone screens against the
 * server at Launcher.SERVER, plus static helpers that AccountTest imports. The helpers launch a
 * screen, type into fields, click and run the queued work, wait for a new toast, ask for an SMS
 * code and read it back from the server, and fire the WeChat profile callback by reflection.
 * Results are checked on the AccountManger singleton, on the "user-token" header in NetSetting, on
 * String events posted to EventBus, and on dialogs returned by Launcher.latestDialog. Events are
 * heard only in a test that registers this instance, and stopListening unregisters it after every
 * test.
 */
package com.ixvera.nineWhales.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.settings.SettingActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen against the server stand-in: password and SMS login, the agreement box, the
 * documents, the password eye, the talent rights, WeChat login and the bind-phone screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Both the login button and the WeChat button give this toast while the agreement box is
     * unticked.
     */
    private static final String AGREE = "请阅读并同意用户注册协议与隐私政策";
    /**
     * Filled by onEvent, and only while this instance is registered with the default EventBus.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Receives every String posted on the default EventBus, whatever its text.
     */
    @Subscribe
    public void onEvent(String event) {
        heard.add(event);
    }

    @After
    public void stopListening() {
        // Runs after every test, so an instance from one test never hears events posted in the
        // next.
        EventBus.getDefault().unregister(this);
    }

    // ---- helpers shared with AccountTest ----

    static LoginActivity openLogin(boolean agree) {
        LoginActivity login = Launcher.launch(LoginActivity.class);
        Launcher.settle(); // the talent rights arrive
        // Ticking cb_treaty is what the login and WeChat buttons need before they do anything
        // else.
        if (agree) {
            click(login, R.id.cb_treaty);
        }
        return login;
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Object screen, int id) {
        // Takes a Dialog or an Activity. Any other object fails the cast.
        View v = screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((Activity) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Running the queued work after the click lets the next step see its effects.
        Launcher.idle();
    }

    /** Clicks and waits for the toast that the click (or the server's answer) brings. */
    static String clickForToast(Activity a, int id) {
        // The wait is on the toast count, not the text. So a toast that repeats the previous text,
        // like AGREE shown twice in a row, is still caught.
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        Launcher.waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for an SMS code for the phone; returns the code the phone receives. */
    static String askCode(Activity a, int phoneField, String phone, int button) {
        type(a, phoneField, phone);
        assertEquals("验证码已发送", clickForToast(a, button));
        // The code button is disabled while the resend countdown runs.
        assertFalse(a.findViewById(button).isEnabled()); // the countdown runs
        return Launcher.SERVER.smsCode(phone);
    }

    static LoginActivity passwordLogin(String phone, String password) {
        // The outcome toast is not checked here. Callers read it or assert on the login
        // themselves.
        LoginActivity login = openLogin(true);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        clickForToast(login, R.id.tv_login);
        return login;
    }

    static void assertTokenSent() {
        String token = AccountManger.getInstance().getUserToken();
        // An empty token fails here, before the header is compared.
        assertFalse(token.isEmpty());
        assertEquals(token, NetSetting.getInstance().getHeaders().get("user-token"));
    }

    /** What WeChat sign-in hands the app's listener (the UMeng stand-in has no WeChat app to ask). */
    static void weChatAnswers(LoginActivity login, String unionid) throws Exception {
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", unionid);
        // For example, "wx-new-0007" gives the openid "open-wx-new-0007".
        profile.put("openid", "open-" + unionid);
        profile.put("name", "微信用户");
        profile.put("gender", "男");
        // Reads the activity's private authListener. If that field is renamed, this throws
        // NoSuchFieldException.
        Field listener = LoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.WEIXIN, UMAuthListener.ACTION_GET_PROFILE, profile);
    }

    // ---- tests ----

    @Test
    public void passwordLoginStoresUserSendsTokenAndShowsRights() {
        // Registered only in this test, so heard is checked only here.
        EventBus.getDefault().register(this);
        SettingActivity beneath = Launcher.launch(SettingActivity.class); // the screen login returns to
        LoginActivity login = passwordLogin("13800000001", "123456");

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("1", AccountManger.getInstance().getUserId());
        assertEquals("13800000001", AccountManger.getInstance().getPhone());
        assertTokenSent();
        // A password login posts exactly one String event, "刷新用户".
        assertEquals(Collections.singletonList("刷新用户"), heard);
        Dialog rights = Launcher.latestDialog(); // user_type 2
        assertTrue(rights.isShowing());
        assertEquals("4000000000", text(rights, R.id.tv_service));
        // The login screen has finished by now, so the rights dialog is built on the screen
        // beneath it.
        assertSame(beneath, rights.findViewById(R.id.tv_service).getContext());
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() {
        LoginActivity login = openLogin(true);
        // Switches to code login. The toggle's label then offers the way back, "密码登录".
        click(login, R.id.tv_login_type);
        assertEquals("密码登录", text(login, R.id.tv_login_type));
        String code = askCode(login, R.id.edt_phone, "13800000003", R.id.tv_login_get_code);
        // In code mode, the password field takes the SMS code.
        type(login, R.id.edt_password, code);

        assertEquals("登录成功", clickForToast(login, R.id.tv_login));
        assertTrue(login.isFinishing());
        assertEquals("3", AccountManger.getInstance().getUserId());
        assertTokenSent();
    }

    @Test
    public void agreementBoxGatesLoginAndWeChatThenServerJudgesPassword() {
        LoginActivity login = openLogin(false);
        type(login, R.id.edt_phone, "13800000001");
        type(login, R.id.edt_password, "000000");
        assertEquals(AGREE, clickForToast(login, R.id.tv_login));
        assertEquals(AGREE, clickForToast(login, R.id.img_login_by_wchat));

        click(login, R.id.cb_treaty);
        // Once the box is ticked, the request reaches the server, which rejects "000000".
        assertEquals("密码错误", clickForToast(login, R.id.tv_login));
        assertFalse(login.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsAndWrongCodesAreRefused() {
        LoginActivity login = openLogin(true);
        assertEquals("请输入手机号", clickForToast(login, R.id.tv_login));
        type(login, R.id.edt_phone, "13800000001");
        assertEquals("密码不能为空", clickForToast(login, R.id.tv_login));

        // In code mode an empty field is reported as a missing code, not a missing password.
        click(login, R.id.tv_login_type);
        assertEquals("验证码不能为空", clickForToast(login, R.id.tv_login));
        type(login, R.id.edt_phone, "1380000");
        // A seven-digit number is refused before any code is requested.
        assertEquals("请输入正确的手机号", clickForToast(login, R.id.tv_login_get_code));
        askCode(login, R.id.edt_phone, "13800000001", R.id.tv_login_get_code);
        type(login, R.id.edt_password, "0000"); // codes run 1000-9999
        assertEquals("验证码错误或已失效", clickForToast(login, R.id.tv_login));
        assertFalse(login.isFinishing());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    private static String openDocument(Activity a, int link) {
        click(a, link);
        // The document opens only after this wait, so the started activity is awaited rather than
        // expected right after the click.
        Launcher.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        WebViewActivity web = Launcher.next(a);
        // The page is passed as HTML in the "link" extra, not as an address.
        assertTrue(web.getIntent().getStringExtra("link").startsWith("<html>"));
        return text(web, R.id.tv_head_title);
    }

    @Test
    public void registrationAndPrivacyDocumentsOpen() {
        LoginActivity login = openLogin(false);
        assertEquals("用户注册协议与平台规则", openDocument(login, R.id.tv_registration_protocol));
        assertEquals("隐私政策", openDocument(login, R.id.tv_rivacy_protocol));
        RegisterActivity register = Launcher.launch(RegisterActivity.class);
        assertEquals("用户注册协议与平台规则", openDocument(register, R.id.tv_agreement));
    }

    private static void assertEyeToggles(Activity a, int eye, int field) {
        EditText text = a.findViewById(field);
        // Each field starts hidden, and every click on the eye toggles it.
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(a, eye);
        assertTrue(text.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(a, eye);
        assertTrue(text.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void eyeIconsShowAndHidePasswords() {
        assertEyeToggles(openLogin(false), R.id.iv_show_password, R.id.edt_password);
        assertEyeToggles(Launcher.launch(ForgetPasswordActivity.class), R.id.iv_forget_password_eye,
                R.id.edt_forget_password_password);
        HashMap<String, String> profile = new HashMap<>();
        profile.put("unionid", "wx-eye");
        // The bind screen is given a "qqwxmap" profile holding a unionid, as the WeChat flow
        // passes it.
        BindPhoneActivity bind = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(),
                BindPhoneActivity.class).putExtra("qqwxmap", profile));
        assertEyeToggles(bind, R.id.iv_show_password, R.id.edt_password);
        // The bind screen's second eye controls the invite field, not a password.
        assertEyeToggles(bind, R.id.iv_code_see, R.id.ed_bind_invite);
    }

    @Test
    public void talentRightsShowInCodeModeAndClose() {
        LoginActivity login = openLogin(false);
        // The rights link is hidden in password mode and appears after switching to code mode.
        assertEquals(View.GONE, login.findViewById(R.id.tv_application).getVisibility());
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_application);

        Dialog rights = Launcher.latestDialog();
        assertTrue(rights.isShowing());
        assertTrue(text(rights, R.id.tv_content).startsWith("1.高级认证标识"));
        // tv_know closes the dialog.
        rights.findViewById(R.id.tv_know).performClick();
        assertFalse(rights.isShowing());
    }

    @Test
    public void weChatLoginLogsInKnownAccountAndSendsUnknownToBind() throws Exception {
        LoginActivity login = openLogin(true);
        // The real WeChat button gives this toast because no WeChat app is installed. The callback
        // is then fired by hand.
        assertEquals("失败：没有安装应用", clickForToast(login, R.id.img_login_by_wchat)); // no WeChat app here

        // An unknown unionid is sent to BindPhoneActivity, started for result 111 with the profile
        // in "qqwxmap".
        weChatAnswers(login, "wx-new-0007");
        Launcher.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        // get, not peek, removes the bind intent, so the queue is clear for the next sign-in.
        ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(111, bind.requestCode);
        assertEquals(BindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals("wx-new-0007", ((Map<?, ?>) bind.intent.getSerializableExtra("qqwxmap")).get("unionid"));

        // A unionid the server already links to user 2 logs in directly and finishes the login
        // screen.
        weChatAnswers(login, "wx-union-0002");
        Launcher.waitUntil(login::isFinishing);
        assertEquals("2", AccountManger.getInstance().getUserId());
        assertTokenSent();
    }

    @Test
    public void bindPhoneAfterWeChatLogsInAndLinksTheAccount() throws Exception {
        LoginActivity login = openLogin(true);
        weChatAnswers(login, "wx-new-0008");
        Launcher.waitUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        BindPhoneActivity bind = Launcher.next(login);
        // A seven-digit phone is refused at submit before any code is asked for.
        type(bind, R.id.ed_bind_phone, "1390000");
        assertEquals("请输入正确的手机号", clickForToast(bind, R.id.tv_bind_submit));
        String code = askCode(bind, R.id.ed_bind_phone, "13900000008", R.id.tv_bind_get_code);
        type(bind, R.id.ed_bind_code, code);

        assertEquals("绑定成功", clickForToast(bind, R.id.tv_bind_submit));
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTokenSent();
        // Passing RESULT_OK back is what finishes the login screen.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        String id = AccountManger.getInstance().getUserId();
        LoginActivity again = openLogin(true);
        // The same unionid now logs in straight away, to the account bound above.
        weChatAnswers(again, "wx-new-0008"); // the WeChat account is now linked
        Launcher.waitUntil(again::isFinishing);
        assertEquals(id, AccountManger.getInstance().getUserId());
    }

    /** WeChat sign-in of an unknown account, then PHONE bound on the screen it opens; the login screen. */
    private static LoginActivity bindAfterWeChat(String unionid, String phone) throws Exception {
        LoginActivity login = openLogin(true);
        weChatAnswers(login, unionid);
        // Waits on peekNextStartedActivity, not the for-result queue, and keeps the intent to hand
        // the result back.
        Launcher.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent asked = shadowOf(login).peekNextStartedActivity();
        BindPhoneActivity bind = Launcher.next(login);
        shadowOf(bind).setCallingActivity(login.getComponentName()); // asked for its result, as the system records
        Launcher.settle(); // the talent rights arrive, or not
        type(bind, R.id.ed_bind_code, askCode(bind, R.id.ed_bind_phone, phone, R.id.tv_bind_get_code));
        assertEquals("绑定成功", clickForToast(bind, R.id.tv_bind_submit));
        assertTrue(bind.isFinishing());
        // Whatever result code the bind screen set is passed on, so the login screen reacts as it
        // would to the real result.
        shadowOf(login).receiveResult(asked, shadowOf(bind).getResultCode(), null);
        return login;
    }

    @Test
    public void bindOfAnAccountWithoutRightsShowsThemOnTheScreenLoginReturnsTo() throws Exception {
        SettingActivity beneath = Launcher.launch(SettingActivity.class);
        // The login screen closes and shows the rights on the settings screen beneath it.
        LoginActivity login = bindAfterWeChat("wx-new-0055", "13800000001"); // user_type 2
        assertTrue(login.isFinishing());
        Dialog rights = Launcher.latestDialog();
        assertTrue(rights.isShowing());
        assertSame(beneath, rights.findViewById(R.id.tv_service).getContext());
        rights.dismiss();

        Launcher.refuse("/api/v1/626b7d78ead7f", null); // the rights never arrive
        // With the rights request refused, a second bind still finishes the login screen, but no
        // new dialog is shown.
        int shown = ShadowDialog.getShownDialogs().size();
        assertTrue(bindAfterWeChat("wx-new-0056", "13800000001").isFinishing());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
