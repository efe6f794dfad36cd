/*
 * Covers the user profile screen and the report screen: opening a profile from a feed avatar or by
 * intent with a Master_ID extra, following and unfollowing, opening a work in the player, and
 * filing a report from the share menu. Assertions compare screen text with the store's follows and
 * reports, and Launcher.refuse makes a route fail so error paths can be checked. Grid titles and
 * the opened player come from SearchTest's helpers.
 */
package com.ixvera.nineWhales.home;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.home.master.MasterDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.ixvera.nineWhales.home.Feed.*;
import static com.ixvera.nineWhales.home.SearchTest.player;
import static com.ixvera.nineWhales.home.SearchTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's profile (MasterDetailsActivity) and the report of a video (ReportActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class MasterTest {

    @Rule
    public final ExternalResource state = state();

    /** Logged in as user 1, on the 推荐 feed (its newest page is video 4, by user 2). */
    private static MainActivity feedOfUser1() {
        login(1);
        return main();
    }

    /** User 1 on a profile, opened as the feed's avatar opens it. */
    private static MasterDetailsActivity profile(String user) {
        login(1);
        // Launched directly, the profile gets its user through the Master_ID extra; the wait gives
        // its requests time to answer.
        MasterDetailsActivity profile = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(),
                MasterDetailsActivity.class).putExtra("Master_ID", user));
        later(500);
        return profile;
    }

    /**
     * Reads a view's text from the activity's window so Feed.text can be used on a whole screen;
     * calls that already hold a View use Feed.text directly.
     */
    private static String text(android.app.Activity a, int id) {
        return Feed.text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void avatarOpensTheProfileAndFollowAndUnfollowChangeTheButtonsAndTheServer() {
        MainActivity main = feedOfUser1();
        // Tapping the avatar on recommend's first page opens user 2's profile.
        click(shown(tab(main, 2)).findViewById(R.id.iv_head));
        MasterDetailsActivity profile = Launcher.next(main);
        later(500);
        assertEquals("爱吃的小鲸", text(profile, R.id.tv_name));
        assertEquals("视频号：NW0002", text(profile, R.id.tv_user_id));
        assertEquals("美食探店", text(profile, R.id.tv_synopsis));
        assertEquals("1", text(profile, R.id.tv_follow_num));
        assertEquals("1", text(profile, R.id.tv_fans_num)); // videos collected
        assertEquals("作品(2)", text(profile, R.id.tv_work));
        assertEquals(Arrays.asList("上海的早餐", "街角的小面馆"), titles(profile));
        assertEquals("+ 关注", text(profile, R.id.tv_follow));

        // The first pass follows and the second unfollows; each time the toast, both buttons and
        // the follows row must agree.
        for (boolean follows : new boolean[]{true, false}) {
            clickSettle(profile.findViewById(R.id.tv_follow));
            assertEquals(follows ? "关注成功" : "已取消关注", toast());
            assertEquals(follows ? "取消关注" : "+ 关注", text(profile, R.id.tv_follow));
            assertEquals(text(profile, R.id.tv_follow), text(profile, R.id.tv_focus));
            assertEquals(follows, in("follows", 1, 2));
        }
    }

    @Test
    public void ownProfileHasNoFollowButtons() {
        MasterDetailsActivity profile = profile("1");
        assertEquals("九鲸小助手", text(profile, R.id.tv_name));
        // On user 1's own profile both follow buttons are GONE.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_follow).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_focus).getVisibility());
    }

    @Test
    public void tappedWorkOpensThePlayerAtIt() {
        MasterDetailsActivity profile = profile("2");
        // Tapping the second work opens the player with TIKTOK_TYPE 1 at index 1.
        click(((RecyclerView) profile.findViewById(R.id.rv_content)).getChildAt(1));
        TiktokActivity player = player(profile);
        assertEquals(1, player.getIntent().getIntExtra("TIKTOK_TYPE", 0));
        assertEquals(1, shownPos(feed(player)));
        assertEquals("街角的小面馆", Feed.text(shown(feed(player)), R.id.tv_content));
        assertTrue(playing(feed(player)));
    }

    @Test
    public void reportFromTheShareMenuTakesOneReasonAndIsStored() {
        MainActivity main = feedOfUser1();
        // The share button opens a popup whose report entry starts ReportActivity for the shown
        // video.
        click(shown(tab(main, 2)).findViewById(R.id.ll_share));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_more_report));
        ReportActivity report = Launcher.next(main);
        // Reasons are single choice: after b then c, only the tick at index 2, for c, is visible.
        click(report.findViewById(R.id.ll_report_b));
        click(report.findViewById(R.id.ll_report_c));
        int[] ticks = {R.id.iv_report_a, R.id.iv_report_b, R.id.iv_report_c, R.id.iv_report_d};
        for (int i = 0; i < ticks.length; i++) {
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, report.findViewById(ticks[i]).getVisibility());
        }

        // Submitting swaps the form for the success panel and stores one row: reporter user_id 1
        // as a number, video "4" and its author "2" as strings, and the chosen reason's text.
        clickSettle(report.findViewById(R.id.tv_report_submit));
        assertEquals(View.GONE, report.findViewById(R.id.ll_report_content).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_report_success).getVisibility());
        assertEquals(1, rows("reports").size());
        Object stored = rows("reports").get(0);
        assertEquals(Arrays.asList(1, "4", "2", "政治谣言"), Arrays.asList(get(stored, "user_id"),
                get(stored, "video_id"), get(stored, "to_user_id"), get(stored, "content")));
        click(report.findViewById(R.id.tv_report_ok));
        assertTrue(report.isFinishing());
    }

    @Test
    public void loggedOutReportAsksToLogInAndSendsNothing() {
        // Launched while logged out, with the video and its author passed as extras.
        ReportActivity report = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("video_id", "4").putExtra("user_id", "2"));
        click(report.findViewById(R.id.tv_report_submit));
        assertTrue(loginAsked());
        // Even after queued work settles, no report is stored and the form stays shown.
        Launcher.settle();
        assertTrue(rows("reports").isEmpty());
        assertEquals(View.VISIBLE, report.findViewById(R.id.ll_report_content).getVisibility());
    }

    @Test
    public void failedWorksPageEndsTheSpinnerAndARefusedFollowOnlyShowsItsMessage() {
        MasterDetailsActivity profile = profile("2");
        SmartRefreshLayout works = profile.findViewById(R.id.refresh_layout);
        // With the works route failing and no message, loading more must end the spinner in state
        // None and keep the two titles.
        Launcher.refuse("/api/v1/5ec7ac2b21830", null);
        works.autoLoadMore();
        later(1000);
        assertEquals(RefreshState.None, works.getState());
        assertEquals(Arrays.asList("上海的早餐", "街角的小面馆"), titles(profile));

        // A refused follow shows the server's message as the toast, leaves the button on follow
        // and stores nothing.
        Launcher.refuse("/api/v1/5d7e38b5e7e31", "操作失败");
        clickSettle(profile.findViewById(R.id.tv_follow));
        assertEquals("操作失败", toast());
        assertEquals("+ 关注", text(profile, R.id.tv_follow));
        assertFalse(in("follows", 1, 2));
    }
}
