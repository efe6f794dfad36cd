/*
 * Walks the first launch of the app under Robolectric through Launcher: it opens the splash
 * screen, agrees to the treaty dialog, waits for the guide pager to fill, jumps to its last page
 * and enters the main screen, saving a screenshot at each step. The order matters because each
 * next screen is the activity the previous one started, taken with Launcher.next. It ends by
 * asserting that the main screen's fl_change view is shown.
 */
package com.ixvera.nineWhales;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The start command (see README): a first start through splash, the treaty dialog, the guide pages
 * and the main tabs, saving a PNG of each screen under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Launcher.launch(SplashActivity.class);
        Launcher.screenshot(splash.getWindow().getDecorView(), "1-splash");
        Launcher.screenshot(Launcher.latestDialog().getWindow().getDecorView(), "2-treaty-dialog");
        // Launcher.next below expects the activity started after this agree click.
        Launcher.latestDialog().findViewById(R.id.tv_garee).performClick();

        GuidePageActivity guide = Launcher.next(splash);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // The adapter is filled once the server's answer is handled on the main looper, so
        // waitUntil idles it for up to ten seconds before the pager is read.
        Launcher.waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        Launcher.settle();
        Launcher.screenshot(guide.getWindow().getDecorView(), "3-guide");
        // Passing false moves the pager to its last page at once, where tv_into is tapped to leave
        // the guide.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Launcher.idle();
        guide.findViewById(R.id.tv_into).performClick();

        MainActivity main = Launcher.next(guide);
        Launcher.settle();
        Launcher.screenshot(main.getWindow().getDecorView(), "4-main");
        assertTrue(main.findViewById(R.id.fl_change).isShown());
    }
}
