package com.ixvera.nineWhales;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.updater.SpUtils;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.WebViewActivity;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.utils.CacheUtil;
import com.ixvera.nineWhales.dialog.UserTreatyDialog;
import com.ixvera.nineWhales.home.HomeFragment;
import com.ixvera.nineWhales.intercept.TokenInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start path: app start, treaty dialog, guide pages, web page, result page, loading dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * No screen is launched here because the application's onCreate has already run. The test
     * checks what that start left behind: a TokenInterceptor as the network interceptor, a
     * user-token header, and an ARouter table that resolves /home/home to a HomeFragment.
     */
    @Test
    public void appStartSetsHeadersInterceptorAndRoutes() {
        assertTrue(NetSetting.getInstance().getNetworkInterceptor() instanceof TokenInterceptor);
        assertTrue(NetSetting.getInstance().getHeaders().containsKey("user-token"));
        assertTrue(ARouter.getInstance().build("/home/home").navigation() instanceof HomeFragment);
    }

    @Test
    public void firstStartAgreeingSavesStatusAndOpensGuideAtOnce() {
        // With no user status saved, the splash screen must show the UserTreatyDialog at once,
        // before any looper time passes.
        Activity splash = Launcher.launch(SplashActivity.class);
        Dialog dialog = Launcher.latestDialog();
        assertTrue(dialog instanceof UserTreatyDialog && dialog.isShowing());

        // Agreeing must save status 1, close the dialog and start the guide without waiting.
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        dialog.findViewById(R.id.tv_garee).performClick();

        assertEquals(1, new CacheUtil().getUserStatus());
        assertFalse(dialog.isShowing());
        assertEquals(GuidePageActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Cancelling saves status -1 and finishes the splash screen. Nothing is started, so the next
     * started activity is null.
     */
    @Test
    public void refusingTheTreatyExits() {
        Activity splash = Launcher.launch(SplashActivity.class);
        Launcher.latestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertEquals(-1, new CacheUtil().getUserStatus());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void treatyDocumentOpensInWebView() {
        Activity splash = Launcher.launch(SplashActivity.class);
        View privacy = Launcher.latestDialog().findViewById(R.id.tv_rivacy_protocol);
        privacy.performClick();
        // The link is disabled the moment it is clicked. Waiting until it is enabled again is what
        // tells the test that the WebViewActivity has been started. Only non-empty title and link
        // extras are checked, not their values.
        assertFalse(privacy.isEnabled());

        Launcher.waitUntil(() -> privacy.isEnabled());
        WebViewActivity web = Launcher.next(splash);
        assertTrue(web.getIntent().getStringExtra("title").length() > 0);
        assertTrue(web.getIntent().getStringExtra("link").length() > 0);
    }

    @Test
    public void laterStartOpensGuideAfterThreeSeconds() {
        // Status 1 is saved before launch, so the treaty dialog is skipped and the guide opens on
        // a timer. After 2900 ms nothing has started; another 200 ms, 3100 in all, passes the
        // three-second mark and the guide is started.
        new CacheUtil().saveUserStatus(1);
        Activity splash = Launcher.launch(SplashActivity.class);
        assertNull(Launcher.latestDialog());

        ShadowLooper.idleMainLooper(2900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(GuidePageActivity.class.getName(),
                Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The pager gets its adapter only after the banner answer arrives. The extra idle lets the
     * pages lay out before a test reads or clicks them.
     */
    private ViewPager guidePages(GuidePageActivity guide) {
        ViewPager pager = guide.findViewById(R.id.viewpager);
        Launcher.waitUntil(() -> pager.getAdapter() != null);
        Launcher.idle();
        return pager;
    }

    @Test
    public void guideSkipOpensMain() {
        GuidePageActivity guide = Launcher.launch(GuidePageActivity.class);
        ViewPager pager = guidePages(guide);
        assertEquals(3, pager.getAdapter().getCount());

        // Passing false jumps to the page without the smooth-scroll animation, so one idle is
        // enough before clicking skip. Skipping from a middle page must still save isStart as
        // true, open MainActivity and finish the guide.
        pager.setCurrentItem(1, false);
        Launcher.idle();
        guide.findViewById(R.id.tv_jump_over).performClick();

        assertTrue(SpUtils.getInstance(guide).getBoolean("isStart", false));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void guideEndShowsRulesAndEntersMain() {
        GuidePageActivity guide = Launcher.launch(GuidePageActivity.class);
        ViewPager pager = guidePages(guide);
        // Index 2 is the last of the three seed pages, where the rule and enter buttons are.
        pager.setCurrentItem(2, false);
        Launcher.idle();

        guide.findViewById(R.id.tv_rule).performClick();
        // peekNextStartedActivity only looks and leaves the intent in place; the
        // getNextStartedActivity call after it takes the intent off the queue.
        Launcher.waitUntil(() -> Shadows.shadowOf(guide).peekNextStartedActivity() != null);
        Intent rules = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("平台规则", rules.getStringExtra("title"));
        assertTrue(rules.getStringExtra("link").length() > 0);

        guide.findViewById(R.id.tv_into).performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideWithMoreNoneOrNoImagesStillEndsOnTheEnterPage() {
        List<Object> banners = ReflectionHelpers.getField(ReflectionHelpers.getField(Launcher.SERVER, "store"), "banners");
        banners.add(banners.get(0));
        assertEquals(3, guidePages(Launcher.launch(GuidePageActivity.class)).getAdapter().getCount());

        // With no banners at all, the guide has one page, the enter page, with its button visible.
        banners.clear();
        GuidePageActivity empty = Launcher.launch(GuidePageActivity.class);
        assertEquals(1, guidePages(empty).getAdapter().getCount());
        assertTrue(empty.findViewById(R.id.tv_into).isShown());

        Launcher.refuse("/api/v1/5c94aa1a043e7", null);
        GuidePageActivity offline = Launcher.launch(GuidePageActivity.class);
        assertEquals(1, guidePages(offline).getAdapter().getCount());
        offline.findViewById(R.id.tv_into).performClick();
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainRecreatedKeepsOneHomeTab() {
        // setup() runs the activity to the resumed state. settle lets the feeds load before and
        // after recreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Launcher.settle();
        main.recreate();
        Launcher.settle();
        // Counting visible HomeFragments catches both cases: a tab lost on recreate counts 0, and
        // one added beside the restored fragment counts 2.
        int homes = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            homes += f instanceof HomeFragment && f.isVisible() ? 1 : 0;
        }
        assertEquals(1, homes);
    }

    /**
     * Builds the launch intent that other screens use, with title and link extras. settle lets the
     * page load before the test checks the WebView.
     */
    private WebViewActivity web(String title, String link) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", title).putExtra("link", link);
        WebViewActivity activity = Launcher.launch(intent);
        Launcher.settle();
        return activity;
    }

    @Test
    public void webViewLoadsUrlOrHtmlAndBackWalksHistory() {
        // A link that is a URL must go to loadUrl unchanged. The HTML link further down must go to
        // loadDataWithBaseURL instead.
        WebViewActivity page = web("文档", Launcher.SERVER.url() + "/media/cover1.png");
        ShadowWebView shadow = Shadows.shadowOf((WebView) page.findViewById(R.id.web_view));
        assertEquals(Launcher.SERVER.url() + "/media/cover1.png", shadow.getLastLoadedUrl());
        assertEquals("文档", ((TextView) page.findViewById(R.id.tv_head_title)).getText().toString());

        // Back goes through the WebView history while it can go back: one goBack call, and the
        // page stays open. Once it cannot go back, back finishes the page.
        shadow.setCanGoBack(true);
        page.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        page.onBackPressed();
        assertTrue(page.isFinishing());

        WebViewActivity html = web("协议", "<p>用户协议</p>");
        ShadowWebView.LoadDataWithBaseURL data =
                Shadows.shadowOf((WebView) html.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL();
        assertEquals("<p>用户协议</p>", data.data);
    }

    @Test
    public void resultPageShowsEachType() {
        // Type 1 shows the tv_flash button, and clicking it finishes the page.
        Intent published = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GiveAwayActivity.class)
                .putExtra("type", 1);
        GiveAwayActivity page = Launcher.launch(published);
        View flash = page.findViewById(R.id.tv_flash);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        assertTrue(page.isFinishing());

        Intent recharged = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GiveAwayActivity.class)
                .putExtra("type", 4).putExtra("order_money", "30").putExtra("payType", 2);
        GiveAwayActivity recharge = Launcher.launch(recharged);
        assertEquals("充值金额: 30元", ((TextView) recharge.findViewById(R.id.tv_tips2)).getText().toString());
        assertEquals("充值方式: 微信支付", ((TextView) recharge.findViewById(R.id.tv_tips1)).getText().toString());
        assertEquals("充值成功", ((TextView) recharge.findViewById(R.id.tv_head_title)).getText().toString());
    }

    @Test
    public void loadingDialogShowsAndCloses() {
        // The type-3 result page only serves as a live activity that can host the loading dialog.
        Activity page = Launcher.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                GiveAwayActivity.class).putExtra("type", 3));
        ProgressUtils.showDialog(page, "加载中");
        Dialog dialog = Launcher.latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("加载中", ((TextView) dialog.findViewById(R.id.tv_loading)).getText().toString());
        ProgressUtils.dissDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingDialogShownTwiceOrClosedTwiceLeavesNoneUp() throws Exception {
        Activity page = Launcher.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                GiveAwayActivity.class).putExtra("type", 3));
        // A second show before any dismiss must not leave a dialog up after one dissDialog. Both
        // the first dialog and the latest one are checked.
        ProgressUtils.showDialog(page, "加载中");
        Dialog first = Launcher.latestDialog();
        ProgressUtils.showDialog(page, "加载中");
        ProgressUtils.dissDialog();
        Launcher.idle();
        assertFalse(first.isShowing() || Launcher.latestDialog().isShowing());

        ProgressUtils.showDialog(page, "加载中");
        // Two dissDialog calls from a thread that is not the main thread. join waits for them, and
        // idle runs anything they posted to the main looper before the check.
        Thread callbacks = new Thread(() -> {
            ProgressUtils.dissDialog();
            ProgressUtils.dissDialog();
        });
        callbacks.start();
        callbacks.join();
        Launcher.idle();
        assertFalse(Launcher.latestDialog().isShowing());
    }
}
