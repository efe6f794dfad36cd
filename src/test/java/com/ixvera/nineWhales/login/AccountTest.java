/*
 * Robolectric tests drive the register, forgotten-password, main, settings and login screens
 * through LoginTest's static helpers, then check what the AccountManger singleton and the
 * NetSetting "user-token" header hold. Each step clicks a view, lets Launcher run the queued work,
 * and waits for a toast, a dialog or a started activity before asserting. otherDevice posts forms
 * to Launcher.SERVER with its own OkHttpClient, so a test can change the server's state between
 * app steps without the app knowing. like sends a request through ProRequest and returns the
 * answer's code, which lets the -201 and -202 tests watch how the app reacts to an ended session.
 * A fresh new AccountManger() is used to read back what was persisted, as opposed to what the
 * singleton holds in memory.
 */
package com.ixvera.nineWhales.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.dialog.LongRestrictDialog;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.base.utils.CommonConfig;
import com.ixvera.nineWhales.settings.SettingActivity;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.ixvera.nineWhales.login.LoginTest.askCode;
import static com.ixvera.nineWhales.login.LoginTest.assertTokenSent;
import static com.ixvera.nineWhales.login.LoginTest.click;
import static com.ixvera.nineWhales.login.LoginTest.clickForToast;
import static com.ixvera.nineWhales.login.LoginTest.openLogin;
import static com.ixvera.nineWhales.login.LoginTest.passwordLogin;
import static com.ixvera.nineWhales.login.LoginTest.text;
import static com.ixvera.nineWhales.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account around the login screen: register, forgotten password, the login gate, logout, the
 * login kept across starts, and the session ended by the server (-201, -202).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The register screen is started for a result with request code 111. The login screen finishes
     * only after that result is handed back with RESULT_OK.
     */
    @Test
    public void registerWithCodeLogsInAndClosesLogin() {
        LoginActivity login = openLogin(false);
        click(login, R.id.tv_regist);
        // peek, not get, leaves the intent queued for Launcher.next. The recorded intent is kept
        // so the result can be delivered to the login screen at the end.
        ShadowActivity.IntentForResult asked = shadowOf(login).peekNextStartedActivityForResult();
        assertEquals(111, asked.requestCode);
        RegisterActivity register = Launcher.next(login);
        // askCode fills the phone field, asks for a code, and returns the code the server holds
        // for 13900000009. That value goes straight into the code field.
        type(register, R.id.edt_code, askCode(register, R.id.edt_phone, "13900000009", R.id.tv_login_get_code));
        type(register, R.id.edt_user_name, "新来的鲸");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_again, "abc123");
        // With every field filled, registering is still refused until the agreement row below is
        // tapped.
        assertEquals("请阅读并同意用户注册协议", clickForToast(register, R.id.tv_register));
        click(register, R.id.llyt_agree);

        assertEquals("注册成功", clickForToast(register, R.id.tv_register));
        assertTrue(register.isFinishing());
        // RESULT_OK is what lets the login screen close once the result reaches it.
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("新来的鲸", AccountManger.getInstance().getUserName());
        assertEquals("13900000009", AccountManger.getInstance().getPhone());
        assertTokenSent();
        // Robolectric does not pass results back by itself. receiveResult gives the login screen
        // the RESULT_OK that register set.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    /**
     * Each click stops at the first field that fails, so the fields are fixed one at a time in the
     * order the checks run.
     */
    @Test
    public void registerChecksFieldsAndBackKeepsLogin() {
        LoginActivity login = openLogin(false);
        click(login, R.id.tv_regist);
        ShadowActivity.IntentForResult asked = shadowOf(login).peekNextStartedActivityForResult();
        RegisterActivity register = Launcher.next(login);
        click(register, R.id.llyt_agree);
        // Ten digits, one short of a mobile number.
        type(register, R.id.edt_phone, "1380000000");
        assertEquals("电话号码格式不正确", clickForToast(register, R.id.tv_register));
        type(register, R.id.edt_phone, "13800000001");
        assertEquals("请输入验证码", clickForToast(register, R.id.tv_register));
        type(register, R.id.edt_code, "1234");
        type(register, R.id.edt_user_name, "鲸");
        type(register, R.id.edt_password, "abc12");
        type(register, R.id.edt_password_again, "abc124");
        // The mismatch is reported before the length, so the two passwords are made equal first.
        // "abc12" then fails only on its five characters.
        assertEquals("两次密码不一致", clickForToast(register, R.id.tv_register));
        type(register, R.id.edt_password_again, "abc12");
        assertEquals("请输入6-12位密码", clickForToast(register, R.id.tv_register));
        // 13800000001 already has an account (it is the number other tests log in with), so no
        // code is sent for it.
        assertEquals("该手机号已注册", clickForToast(register, R.id.tv_login_get_code));

        register.finish();
        // A cancelled result leaves the login screen open.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
    }

    /** Another client (device) talking to the server directly; the answer is dropped. */
    private static void otherDevice(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // form is read as name/value pairs, stepping by two. An odd count would index past the end
        // of the array.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The call runs on the test thread. The response is closed unread, and a network failure
        // escapes as the declared exception.
        new OkHttpClient().newCall(new Request.Builder().url(Launcher.SERVER.url() + path).post(body.build()).build())
                .execute().close();
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        otherDevice("/api/v1/5b5bdc44796e8", "mobile", "13900000010", "type", "1"); // an account of its own
        // This post carries the SMS code the server holds for the number at this point, so it
        // depends on the post above having run first.
        otherDevice("/api/v1/5cad9f63e4f94", "mobile", "13900000010", "code", Launcher.SERVER.smsCode("13900000010"),
                "password", "abc123", "user_nickname", "忘性大");
        LoginActivity login = openLogin(false);
        click(login, R.id.tv_forget_psd);
        ForgetPasswordActivity forget = Launcher.next(login);
        assertEquals("忘记密码", text(forget, R.id.tv_head_title));
        type(forget, R.id.edt_forget_password_code,
                askCode(forget, R.id.edt_forget_password_phone, "13900000010", R.id.tv_forget_password_code));
        type(forget, R.id.edt_forget_password_password, "newpw1");
        type(forget, R.id.edt_forget_password_password_again, "newpw1");

        // The reset finishes the screen. The new password then works for a normal login.
        assertEquals("密码修改成功", clickForToast(forget, R.id.tv_forget_password_submit));
        assertTrue(forget.isFinishing());
        passwordLogin("13900000010", "newpw1");
        // passwordLogin does not read its own toast, so the latest toast here is the login's
        // answer.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The screen is launched on its own, with no login screen beneath it.
     */
    @Test
    public void forgetChecksFieldsAndTheServerCode() {
        ForgetPasswordActivity forget = Launcher.launch(ForgetPasswordActivity.class);
        assertEquals("手机号不能为空", clickForToast(forget, R.id.tv_forget_password_code));
        // The phone is empty here too, yet submit reports the missing code.
        assertEquals("验证码不能为空", clickForToast(forget, R.id.tv_forget_password_submit));
        type(forget, R.id.edt_forget_password_phone, "13800000002");
        type(forget, R.id.edt_forget_password_code, "0000");
        assertEquals("密码不能为空", clickForToast(forget, R.id.tv_forget_password_submit));
        type(forget, R.id.edt_forget_password_password, "abc123");
        type(forget, R.id.edt_forget_password_password_again, "abc124");
        assertEquals("两次密码不一致", clickForToast(forget, R.id.tv_forget_password_submit));
        type(forget, R.id.edt_forget_password_password_again, "abc123");
        // Every local check passes, so the refusal comes from the server: "0000" is below the
        // 1000-9999 range that codes take.
        assertEquals("验证码错误或已失效", clickForToast(forget, R.id.tv_forget_password_submit));
        assertFalse(forget.isFinishing());
        click(forget, R.id.rl_back);
        assertTrue(forget.isFinishing());
    }

    /**
     * With no one logged in, the mine tab shows a LongRestrictDialog. Its confirm button closes it
     * and opens the login screen.
     */
    @Test
    public void loggedOutUserIsAskedToLogInAndRoutedToLogin() {
        MainActivity main = Launcher.launch(MainActivity.class);
        click(main, R.id.ll_mine);
        Dialog prompt = Launcher.latestDialog();
        assertTrue(prompt instanceof LongRestrictDialog && prompt.isShowing());
        assertEquals("您还没有登录，是否去登录", text(prompt, R.id.tv_comment));

        prompt.findViewById(R.id.tv_define).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(Launcher.next(main) instanceof LoginActivity);
    }

    /**
     * When logged out, the logout button goes straight to the login screen with no confirm dialog.
     */
    @Test
    public void settingsOpenLoginWhenLoggedOut() {
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        click(settings, R.id.bt_out_login);
        assertTrue(Launcher.next(settings) instanceof LoginActivity);
    }

    @Test
    public void logoutClearsUserStoredTokenAndHeader() {
        passwordLogin("13800000001", "123456");
        SettingActivity settings = Launcher.launch(SettingActivity.class);
        click(settings, R.id.bt_out_login);
        ((AlertDialog) Launcher.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work so the logout's answer is handled before the assertions below.
        Launcher.idle();

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", NetSetting.getInstance().getHeaders().get("user-token"));
        assertNull(new AccountManger().getUserInfo().id); // nothing left for the next start
        // With no one logged in, the phone reads as "-1", not as an empty string.
        assertEquals("-1", AccountManger.getInstance().getPhone());
        assertEquals("", new AccountManger().getUserToken());
    }

    @Test
    public void loginIsKeptAcrossStarts() {
        LoginActivity login = passwordLogin("13800000001", "123456");
        String token = AccountManger.getInstance().getUserToken();
        // The dialog count is taken here so the line at the end can show that checkLogin opened
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();

        AccountManger next = new AccountManger(); // as a new start reads it back
        assertEquals("1", next.getUserInfo().id);
        assertEquals(token, next.getUserToken());
        // checkLogin on the read-back manager returns true without showing a login prompt.
        assertTrue(next.checkLogin(login));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /** A request that needs a login (a like), sent as the feed sends it; returns the answer's code. */
    private static int like(Activity on) {
        // The callback fills this reference and the waiting test thread reads it.
        AtomicReference<BaseResponse> answer = new AtomicReference<>();
        ProRequest.get(on).setUrl(HomeRequestApi.getUrl(HomeRequestApi.URL_HOME_VIDEO_LIKE))
                .addParam("video_id", 1).build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        answer.set(response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
        Launcher.waitUntil(() -> answer.get() != null);
        // Returns the server's code from the BaseResponse, not a status of the HTTP call.
        return answer.get().code;
    }

    @Test
    public void unknownTokenLogsOutAndAsksToLogIn() { // -201
        // The planted user has an id and a token, so the app counts as logged in until the server
        // says otherwise.
        UserInfo stale = new UserInfo(); // kept from a start whose token the server no longer knows
        stale.id = "1";
        stale.user_token = "token-of-an-earlier-server";
        AccountManger.getInstance().setUserInfo(stale);
        // Called after setUserInfo so the planted token goes out in the request headers.
        CommonConfig.setHeaders();
        MainActivity main = Launcher.launch(MainActivity.class);

        // The server answers -201. The app then drops the login, empties the header and shows the
        // login prompt dialog.
        assertEquals(-201, like(main));
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", NetSetting.getInstance().getHeaders().get("user-token"));
        assertTrue(Launcher.latestDialog() instanceof LongRestrictDialog);
    }

    @Test
    public void loginOnAnotherDeviceEndsThisSession() throws Exception { // -202
        // Launched first so it is the screen left once the login screen finishes. like is sent
        // from it.
        MainActivity main = Launcher.launch(MainActivity.class); // the screen the login returns to
        passwordLogin("13800000002", "123456");
        // A second password login for the same number, made outside the app, ends this session on
        // the server side.
        otherDevice("/api/v1/5c78dbfd977cf", "mobile", "13800000002", "password", "123456");

        assertEquals(-202, like(main));
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals("", NetSetting.getInstance().getHeaders().get("user-token"));
        Dialog notice = Launcher.latestDialog();
        assertTrue(notice.isShowing());
        // The notice is an XPopup ConfirmPopupView, held as the first child of the dialog's
        // content view. Its text is read from tv_content.
        ConfirmPopupView popup = (ConfirmPopupView) ((ViewGroup) notice.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您的账号已在其它设备登录", popup.tv_content.getText().toString());
    }
}
