/*
 * Drives the three home feeds and the works player under Robolectric, checking which page is
 * shown, what its views say, whether it plays and what the in-process server records. Each test
 * starts from the state rule, builds screens with the shared Feed helpers, acts by clicks, swipes
 * and refreshes, and waits with later(ms) before asserting. Server data such as videos, likes and
 * play counts is read back with rows, video, num and in, so a page can be compared with the stored
 * data. Tab indices follow the home pager: 0 nearby, 1 the tab opened by tabMaster, 2 recommend.
 */
package com.ixvera.nineWhales.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static com.ixvera.nineWhales.home.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The feeds as pages: loading, playing, paging, refreshing and what a page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * The rule from Feed.state() wraps every test here; the other three test classes in this
     * package use the same rule.
     */
    @Rule
    public final ExternalResource state = state();

    @Test
    public void recommendFeedPlaysTheNewestVideo() {
        MainActivity main = main();
        TiktokFragment feed = tab(main, 2);
        // The last stored row of the videos table must be the one on the first recommend page, so
        // the feed opens on the newest video.
        Object newest = rows("videos").get(rows("videos").size() - 1);
        assertEquals(get(newest, "file_name"), text(shown(feed), R.id.tv_content));
        assertTrue(playing(feed));
        // Only the shown tab may play; the other two feeds are built but must stay silent.
        assertFalse(playing(tab(main, 0)) || playing(tab(main, 1)));
    }

    @Test
    public void selectedTabListsTheSelectedVideosHottestFirst() {
        MainActivity main = main();
        // Tapping the tab moves the pager to index 1, and the short wait comes before the adapter
        // is read.
        click(home(main).tabMaster);
        later(100);
        TiktokFragment feed = tab(main, 1);
        assertEquals(2, items(feed));
        VideoItemBean first = adapter(feed).getItem(0);
        VideoItemBean second = adapter(feed).getItem(1);
        // Hottest first means non-increasing total_flame, for example 30 then 12; equal values
        // also pass.
        assertTrue(first.total_flame >= second.total_flame);
        // The second row is looked up in the server's videos to show it is flagged selected there,
        // not only listed.
        assertEquals(1, num(video(Integer.parseInt(second.video_id)), "selected"));
    }

    @Test
    public void pullDownReloadsPageOneAndPlaysTheFirstAgain() {
        MainActivity main = main();
        TiktokFragment feed = tab(main, 2);
        Object first = video(Integer.parseInt(adapter(feed).getItem(0).video_id));
        int plays = num(first, "play_num");
        // Before the refresh the page must not show play_num as read here; with play_num 5, its
        // text differs from "5浏览".
        assertTrue(text(shown(feed), R.id.tv_browse).compareTo(plays + "浏览") != 0);

        feed.refreshLayout.autoRefresh();
        later(2500);
        // After the refresh page one holds every stored video again, the first page shows the
        // count read before ("5浏览" in the example), and the server's count has gone up by one, to
        // 6, for the play the refresh started.
        assertEquals(rows("videos").size(), items(feed));
        assertEquals(plays + "浏览", text(shown(feed), R.id.tv_browse));
        assertEquals(plays + 1, num(first, "play_num"));
        assertTrue(playing(feed));
    }

    @Test
    public void nearTheEndTheNextPageIsAppendedAndRefreshStartsOver() {
        // With ten extra videos the first page holds 10 rows and the store has rows for a further
        // page.
        moreVideos(10);
        MainActivity main = main();
        TiktokFragment feed = tab(main, 2);
        assertEquals(10, items(feed));
        // Position 6 is four from the end of 10 rows and loads nothing; position 7, three from the
        // end, appends the next page of 4 rows for 14 in all, with the title checked at index 13
        // last.
        swipeTo(feed, 6);
        assertEquals(10, items(feed));
        swipeTo(feed, 7);
        assertEquals(14, items(feed));
        assertEquals("九鲸的第一条视频", adapter(feed).getItem(13).file_name);

        // Back at the top, a refresh replaces the appended rows with page one's 10.
        swipeTo(feed, 0);
        feed.refreshLayout.autoRefresh();
        later(2500);
        assertEquals(10, items(feed));
    }

    @Test
    public void worksOpenAtTheTappedVideoAndBackClosesAndReleases() {
        // The screen built by works(2, 1, 1) must list two videos and open on the second, index 1.
        ActivityController<TiktokActivity> works = works(2, 1, 1);
        TiktokFragment feed = feed(works.get());
        assertEquals(2, items(feed));
        assertEquals(1, shownPos(feed));
        assertEquals("街角的小面馆", text(shown(feed), R.id.tv_content));
        assertTrue(playing(feed));
        // Page and player are held in locals so they can still be checked after the activity is
        // destroyed.
        View page = shown(feed);
        VideoView player = player(feed);

        click(works.get().findViewById(R.id.rl_back));
        assertTrue(works.get().isFinishing());
        // Once the controller has run the activity to destroy, the player must neither play nor be
        // preparing, and the cover image shows again.
        works.pause().stop().destroy();
        assertFalse(player.isPlaying() || player.isPrepare());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_thumb).getVisibility());
    }

    @Test
    public void swipingPlaysTheNextPageAndReportsOnePlay() {
        MainActivity main = main();
        TiktokFragment feed = tab(main, 2);
        // The row at index 1 is counted before the swipe, so the check below sees exactly one
        // report, for example 8 becoming 9.
        Object next = video(Integer.parseInt(adapter(feed).getItem(1).video_id));
        int plays = num(next, "play_num");

        swipeTo(feed, 1);
        assertEquals(1, shownPos(feed));
        assertTrue(playing(feed));
        assertEquals(plays + 1, num(next, "play_num"));
    }

    @Test
    public void playButtonPausesAndResumes() {
        MainActivity main = main();
        TiktokFragment feed = tab(main, 2);
        // The play button carries a drawable only while paused and none while playing.
        ImageView button = shown(feed).findViewById(R.id.play_btn);
        click(button);
        assertFalse(playing(feed));
        assertNotNull(button.getDrawable());
        click(button);
        assertTrue(playing(feed));
        assertNull(button.getDrawable());
    }

    @Test
    public void loggingInRefreshesEveryFeed() {
        MainActivity main = main();
        TiktokFragment selected = tab(main, 1);
        // Before login, user 2 likes the first selected video, yet the row says is_heart 0 because
        // no one is logged in.
        assertTrue(in("likes", Integer.parseInt(adapter(selected).getItem(0).video_id), 2));
        assertEquals(0, adapter(selected).getItem(0).is_heart);
        // A like tap while logged out raises a dialog whose confirm button opens LoginActivity.
        click(shown(tab(main, 2)).findViewById(R.id.iv_like));
        Launcher.latestDialog().findViewById(R.id.tv_define).performClick();
        LoginActivity login = Launcher.next(main);
        ((EditText) login.findViewById(R.id.edt_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.edt_password)).setText("123456");
        // The treaty box is ticked before the login tap.
        click(login.findViewById(R.id.cb_treaty));
        click(login.findViewById(R.id.tv_login));
        later(3000);

        assertTrue(login.isFinishing());
        // All three feeds, not only the one tapped, must now mark exactly the videos user 2 likes.
        for (int i = 0; i < 3; i++) {
            for (VideoItemBean item : adapter(tab(main, i)).getData()) {
                assertEquals(in("likes", Integer.parseInt(item.video_id), 2) ? 1 : 0, item.is_heart);
            }
        }
    }

    @Test
    public void aLikeReachesTheSameVideoInTheHiddenFeeds() {
        login(1);
        MainActivity main = main();
        View page = shown(tab(main, 2));
        String id = adapter(tab(main, 2)).getItem(0).video_id;
        click(page.findViewById(R.id.iv_like));
        later(100);
        try {
            // The nearby feed, index 0, is hidden, yet its copy of the same video must carry the
            // like and the count the shown page displays.
            VideoItemBean copy = adapter(tab(main, 0)).getData().stream()
                    .filter(item -> item.video_id.equals(id)).findFirst().get();
            assertEquals(1, copy.is_heart);
            assertEquals(text(page, R.id.tv_like_num), copy.heart_number + "");
        } finally {
            // The second like click runs even when an assertion above fails.
            click(page.findViewById(R.id.iv_like));
            later(100);
        }
    }

    @Test
    public void pageShowsCountsAndFollowButtonByRelation() {
        login(2);
        MainActivity main = main();
        View own = shown(tab(main, 2));
        VideoItemBean item = adapter(tab(main, 2)).getItem(0);
        assertEquals("2", item.user_id);
        // On the logged-in user's own video the follow icon is INVISIBLE; on a video by user 1 in
        // the selected feed it is GONE.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.iv_add_friend).getVisibility());
        // Counts are shown as the number plus a suffix, so total_flame 30 gives "30金币".
        assertEquals(item.total_flame + "金币", text(own, R.id.tv_gold));
        assertEquals(item.play_num + "浏览", text(own, R.id.tv_browse));
        assertEquals(View.GONE, own.findViewById(R.id.iv_living_status).getVisibility());

        click(home(main).tabMaster);
        later(100);
        assertEquals("1", adapter(tab(main, 1)).getItem(0).user_id);
        assertEquals(View.GONE, shown(tab(main, 1)).findViewById(R.id.iv_add_friend).getVisibility());
    }

    @Test
    public void followInAnotherScreenLeavesThePausedHomeFeedPaused() {
        login(1);
        ActivityController<MainActivity> home = mainScreen();
        assertTrue(playing(tab(home.get(), 2)));
        // Pausing the home activity stops its recommend feed.
        home.pause();
        assertFalse(playing(tab(home.get(), 2)));

        ActivityController<TiktokActivity> works = works(3, 1, 0);
        View follow = shown(feed(works.get())).findViewById(R.id.iv_add_friend);
        // The follow tap in the works screen hides its button and keeps that player going, while
        // nothing in the paused home screen starts again.
        click(follow);
        later(100);
        try {
            assertEquals(View.GONE, follow.getVisibility());
            assertTrue(playing(feed(works.get())));
            assertFalse(playing(tab(home.get(), 0)) || playing(tab(home.get(), 1)) || playing(tab(home.get(), 2)));
        } finally {
            // Posts again for user 3 whether or not the checks pass.
            post("/api/v1/5d7e38b5e7e31", "user_id", 3);
        }
    }

    @Test
    public void recreatedWorksScreenHoldsOneFeedOfItsList() {
        ActivityController<TiktokActivity> works = works(2, 1, 1);
        // Recreating the activity restores its fragments; there must still be exactly one
        // TiktokFragment, holding both videos and playing.
        works.recreate();
        later(1100);
        assertEquals(1, works.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TiktokFragment).count());
        assertEquals(2, items(feed(works.get())));
        assertTrue(playing(feed(works.get())));
    }

    @Test
    public void nearTheEndOnePageIsAskedForAtATimeAndNoneBeyondTheLast() {
        moreVideos(10);
        TiktokFragment feed = tab(main(), 2);
        CountDownLatch answer = new CountDownLatch(1);
        // The route handler in the server's private routes map is swapped for a proxy with the
        // same interfaces; it records each request's page parameter and holds the call on the
        // latch, at most 10 seconds, before passing it to the original handler.
        Map<String, Object> routes = ReflectionHelpers.getField(Launcher.SERVER, "routes");
        Object own = routes.get("/api/v1/5dc222732af92");
        List<Object> pages = new CopyOnWriteArrayList<>();
        routes.put("/api/v1/5dc222732af92", Proxy.newProxyInstance(own.getClass().getClassLoader(),
                own.getClass().getInterfaces(), (proxy, method, args) -> {
                    pages.add(((Map<?, ?>) get(args[0], "params")).get("page"));
                    answer.await(10, TimeUnit.SECONDS); // the server holds its answers until the swipes are done
                    // Lets the reflective call go through when the handler's class is not public.
                    method.setAccessible(true);
                    return method.invoke(own, args);
                }));
        try {
            // Positions 7, 8 and 9 are each within three of the end of 10 rows, but while page 2
            // is pending none of them may ask again.
            for (int position = 7; position <= 9; position++) {
                swipeTo(feed, position);
            }
            answer.countDown();
            later(100);
            // Once released, page 2 adds 4 rows, taking 10 to 14.
            assertEquals(14, items(feed));
            swipeTo(feed, 11);
            swipeTo(feed, 12);
            // Page 2 once for the three held swipes, then page 3 once at position 11 and once more
            // at 12.
            assertEquals(Arrays.asList("2", "3", "3"), pages);
        } finally {
            // The latch is released and the original handler restored even when an assertion
            // fails, so no held call waits out its 10 seconds.
            answer.countDown();
            routes.put("/api/v1/5dc222732af92", own);
        }
    }
}
