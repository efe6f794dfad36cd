/*
 * Checks the main screen's bottom tabs and the home fragment's pager of three feeds under
 * Robolectric: which feed is current and plays, how the location label and the nearby feed follow
 * a test location set on LocationClient, and which actions need a login first. Location is set
 * with LocationClient.setTestLocation before the screen locates, and location permissions are
 * granted through Robolectric's application shadow when a test needs locating to succeed.
 */
package com.ixvera.nineWhales.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.home.master.SearchActivity;
import com.ixvera.nineWhales.mine.MineFragment;
import com.ixvera.nineWhales.video.VideoCameraActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixvera.nineWhales.home.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs and the home screen over the three feeds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    @Rule
    public final ExternalResource state = state();

    @Test
    public void homeTabShowsThreeFeedsAndStartsOnRecommend() {
        MainActivity main = main();
        HomeFragment home = home(main);
        assertTrue(home.isVisible());
        assertEquals(3, pager(main).getAdapter().getCount());
        // Index 2 is the starting page, and its radio tab is the checked one.
        assertEquals(2, pager(main).getCurrentItem());
        assertEquals(true, get(home.tabRecommend, "checked"));
        assertEquals(false, get(home.tabNearby, "checked"));
        // Feeds 0 and 2 list every stored video, feed 1 only the two selected ones.
        assertEquals(rows("videos").size(), items(tab(main, 0)));
        assertEquals(2, items(tab(main, 1)));
        assertEquals(rows("videos").size(), items(tab(main, 2)));
    }

    @Test
    public void tabTapAndSwipePlayOnlyTheChosenFeed() {
        MainActivity main = main();
        HomeFragment home = home(main);
        // The tab tap moves the pager to 1, and the swipe back to 2 further down must check the
        // recommend tab again, so tabs and pager stay in step both ways.
        click(main.findViewById(R.id.tab_master));
        later(100);
        assertEquals(1, pager(main).getCurrentItem());
        assertEquals(true, get(home.tabMaster, "checked"));
        assertEquals(false, get(home.tabRecommend, "checked"));
        assertTrue(playing(tab(main, 1)));
        assertFalse(playing(tab(main, 2)) || playing(tab(main, 0)));

        pager(main).setCurrentItem(2, true);
        later(1000);
        assertEquals(true, get(home.tabRecommend, "checked"));
        assertTrue(playing(tab(main, 2)));
        assertFalse(playing(tab(main, 1)) || playing(tab(main, 0)));
    }

    @Test
    public void locationLabelShowsTheCityAndNearbyFeedUsesIt() {
        // Given the city "杭州市", the label must show "杭州".
        LocationClient.setTestLocation(30.2500, 120.1600, "浙江省", "杭州市", "上城区", "浙江省杭州市上城区");
        MainActivity main = main();
        later(1500);
        assertEquals("杭州", home(main).tvLocation.getText().toString());
        TiktokFragment nearby = tab(main, 0);
        // The nearby feed lists one video fewer than the store holds, and its page shows a
        // distance with two decimals, such as "3.45km".
        assertEquals(rows("videos").size() - 1, items(nearby));
        assertTrue(shown(nearby).findViewById(R.id.ll_location).isShown());
        assertTrue(text(shown(nearby), R.id.tv_location).matches("\\d+\\.\\d\\dkm"));
    }

    @Test
    public void tappingToLocateAsksForPermissionThenLocates() {
        MainActivity main = main();
        TextView label = home(main).tvLocation;
        assertEquals("去定位", label.getText().toString());
        LocationClient.setTestLocation(31.2304, 121.4737, "上海市", "上海市", "黄浦区", "上海市黄浦区");

        // Without permission the first tap only starts the system permission request, and the
        // label keeps its prompt.
        click(label);
        later(1100);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals("去定位", label.getText().toString());

        // With both location permissions granted, the second tap locates and the label shows "上海"
        // for the city "上海市".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(label);
        later(1100);
        assertEquals("上海", label.getText().toString());
    }

    @Test
    public void searchNeedsLogin() {
        MainActivity main = main();
        // Logged out, search raises the login prompt and starts no screen.
        click(main.findViewById(R.id.iv_home_search));
        assertTrue(loginAsked());
        assertNull(nextRoute(main));

        login(1);
        click(main.findViewById(R.id.iv_home_search));
        assertEquals(SearchActivity.class.getName(), nextRoute(main));
    }

    @Test
    public void publishAndMineNeedLoginAndFragmentsAreSwitchedNotRebuilt() {
        MainActivity main = main();
        click(main.findViewById(R.id.ll_public));
        assertTrue(loginAsked());
        click(main.findViewById(R.id.ll_mine));
        assertTrue(loginAsked());
        assertNull(nextRoute(main));

        login(1);
        // After login the mine tab shows MineFragment and hides home, which stops recommend.
        HomeFragment home = home(main);
        click(main.findViewById(R.id.ll_mine));
        later(100);
        assertTrue(fragment(main, MineFragment.class).isVisible());
        assertTrue(home.isHidden());
        assertFalse(playing(tab(main, 2)));

        click(main.findViewById(R.id.ll_home_page));
        later(100);
        // Home is the same instance and the manager holds only two fragments, so switching shows
        // and hides rather than replacing.
        assertSame(home, home(main));
        assertTrue(home.isVisible());
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
        assertTrue(playing(tab(main, 2)));
        // A follow tap on the shown page must not stop recommend or start the other two feeds.
        click(shown(tab(main, 2)).findViewById(R.id.iv_add_friend));
        later(100);
        post("/api/v1/5d7e38b5e7e31", "user_id", adapter(tab(main, 2)).getItem(0).user_id);
        assertTrue(playing(tab(main, 2)));
        assertFalse(playing(tab(main, 0)) || playing(tab(main, 1)));

        // Logged in, publish routes to the camera screen.
        click(main.findViewById(R.id.ll_public));
        assertEquals(VideoCameraActivity.class.getName(), nextRoute(main));
    }

    @Test
    public void cityFoundWhileNearbyIsShownReloadsItAndRecommendKeepsItsPages() {
        // Recommend is paged to 14 rows first so the test can see whether the later city change
        // resets it.
        moreVideos(10);
        MainActivity main = main();
        swipeTo(tab(main, 2), 7);
        assertEquals(14, items(tab(main, 2)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationClient.setTestLocation(30.2500, 120.1600, "浙江省", "杭州市", "上城区", "浙江省杭州市上城区");
        // Opening nearby with permission granted locates, and the city found reloads nearby to 3
        // rows.
        click(main.findViewById(R.id.tab_nearby));
        later(3000);
        assertEquals("杭州", home(main).tvLocation.getText().toString());
        assertEquals(3, items(tab(main, 0)));

        // Recommend must still hold its 14 rows after the swipe to 11.
        click(main.findViewById(R.id.tab_recommend));
        swipeTo(tab(main, 2), 11);
        assertEquals(14, items(tab(main, 2)));
    }
}
