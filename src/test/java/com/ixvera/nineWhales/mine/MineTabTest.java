/*
 * Robolectric tests for the main screen's profile tab and the level, collection and following
 * screens it opens. The class also holds the static helpers MineScreensTest imports. mineTab() and
 * grid() open and lay out what is under test, rowsOf() counts adapter data, opened() and started()
 * follow navigation, and setOf() edits the server's relation maps in place before a screen loads.
 * missedPageComesNext() drives the shared paging check: first page, a refused load-more, and then
 * a retried load-more.
 */
package com.ixvera.nineWhales.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.TiktokActivity;
import com.ixvera.nineWhales.home.master.MasterDetailsActivity;
import com.ixvera.nineWhales.mine.follow.FollowActivity;
import com.ixvera.nineWhales.mine.message.MessageActivity;
import com.ixvera.nineWhales.settings.SettingActivity;
import com.ixvera.nineWhales.wallet.ApplicantsActivity;
import com.ixvera.nineWhales.wallet.UserWalletActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.ixvera.nineWhales.home.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab of the main screen and the screens its header opens (level, collections,
 * following).
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * This is the same per-test state() rule that MineScreensTest uses.
     */
    @Rule
    public final ExternalResource state = state();

    /** Logged in as a seeded user, on the main screen's profile tab. */
    static View mineTab(int user) {
        // The login must come before main() so the tab loads this user's profile.
        login(user);
        MainActivity main = main();
        clickSettle(main.findViewById(R.id.ll_mine));
        // The fragment's own view is returned, so later findViewById calls stay within the tab.
        return fragment(main, MineFragment.class).getView();
    }

    static RecyclerView grid(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Robolectric does not draw, so the list is measured and laid out by hand. Without this,
        // getChildAt returns null.
        list.measure(0, 0);
        // A 1000 by 4000 pixel frame is tall enough for the rows these tests click to be attached
        // as children.
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Rows of a list's adapter (without its empty view). */
    static int rowsOf(RecyclerView list) {
        // Counting adapter data ignores which rows are attached. It throws ClassCastException if
        // the list's adapter is not a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The screen the last click asked for, opened as the system would. */
    static <T extends Activity> T opened(View from, Class<T> type) {
        // The route's class name is checked before Launcher.next opens it, so a wrong target fails
        // here and not later on a cast.
        assertEquals(type.getName(), nextRoute((Activity) from.getContext()));
        T screen = Launcher.next((Activity) from.getContext());
        // The wait of 600 gives the new screen time to load before the caller asserts on it.
        later(600);
        return screen;
    }

    static Intent started() {
        // getNextStartedActivity consumes the intent, so repeated calls walk through the started
        // intents one at a time and return null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The server's set of users who collected the video. */
    static Set<Integer> collectors(int video) {
        return setOf("collects", video);
    }

    /** The key's set in a server map (collects: video to users; follows: user to users). */
    @SuppressWarnings("unchecked")
    static Set<Integer> setOf(String map, int key) {
        // computeIfAbsent stores an empty LinkedHashSet for a missing key. A caller's add()
        // therefore lands in the server's own map, and insertion order is kept.
        return ((Map<Integer, Set<Integer>>) get(store(), map)).computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    /**
     * The user's list screen shows FIRST rows; one load-more that the server refuses (MSG null: the
     * answer breaks off) adds none and ends the spinner; the next load-more brings the rest, ALL.
     */
    static void missedPageComesNext(int user, Intent screen, String path, String msg, int first, int all) {
        login(user);
        Activity a = Launcher.launch(screen);
        later(1100);
        RecyclerView list = grid(a.getWindow().getDecorView());
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        assertEquals(first, rowsOf(list));
        // The refusal must be set before the load-more so that exactly that request fails.
        Launcher.refuse(path, msg);
        refresh.autoLoadMore();
        later(1000);
        assertEquals(first, rowsOf(list));
        // State None shows the footer spinner stopped even though no rows came back.
        assertEquals(RefreshState.None, refresh.getState());
        // answerAgain() lifts the refusal, so the second load-more is answered normally.
        Launcher.answerAgain();
        refresh.autoLoadMore();
        later(1000);
        assertEquals(all, rowsOf(list));
    }

    /** Lets the drawer's slide run its frames. */
    private static void slide(DrawerLayout drawer) {
        // Forty steps of 16 ms run about 640 ms of looper time.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            // computeScroll() moves the drawer's settle one frame per step, since without drawing
            // nothing else calls it.
            drawer.computeScroll();
        }
    }

    @Test
    public void headerShowsTheServersProfile() {
        View mine = mineTab(1);
        assertEquals("九鲸小助手", text(mine, R.id.tv_mine_user_name));
        assertEquals("九鲸小助手", text(mine, R.id.tv_name));
        assertEquals("NW0001", text(mine, R.id.tv_invitation_code));
        assertEquals("记录生活的每一刻", text(mine, R.id.tv_content));
        assertEquals("2", text(mine, R.id.tv_help_num));
        assertEquals("0", text(mine, R.id.tv_follow_num));
        assertEquals("0", text(mine, R.id.tv_fans_num));
        assertEquals("作品(1)", text(mine, R.id.tv_work));
        assertEquals("收藏(0)", text(mine, R.id.tv_collect));
        // The text 2 - 3 pairs the current level with the next one.
        assertEquals("2 - 3", text(mine, R.id.tv_vip));
        ProgressBar pb = mine.findViewById(R.id.pb);
        assertEquals(400, pb.getMax());
        // Max 400 and progress 20 give the 380 experience that the level page reports as still
        // needed: 400 - 20 = 380.
        assertEquals(20, pb.getProgress());
        assertEquals("NW0001", AccountManger.getInstance().getUserInfo().getInvite_code());
    }

    @Test
    public void worksGridPagesAndReshowingStartsAgain() {
        moreVideos(10);
        login(2);
        ActivityController<MainActivity> screen = mainScreen();
        clickSettle(screen.get().findViewById(R.id.ll_mine));
        View mine = fragment(screen.get(), MineFragment.class).getView();
        // The seeded 2 works plus the 10 from moreVideos make 12. The grid's first page holds 10.
        assertEquals("作品(12)", text(mine, R.id.tv_work));
        assertEquals(10, rowsOf(grid(mine)));

        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoLoadMore();
        later(1000);
        assertEquals(12, rowsOf(grid(mine)));

        MainActivity main = (MainActivity) mine.getContext();
        click(main.findViewById(R.id.ll_home_page));
        clickSettle(main.findViewById(R.id.ll_mine));
        // Leaving the tab and coming back drops the loaded second page and shows the first 10
        // again.
        assertEquals(10, rowsOf(grid(mine)));

        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout)).autoLoadMore();
        later(1000);
        // A pause and resume of the main screen also resets the grid to its first page, even after
        // a load-more.
        screen.pause().resume(); // back from another screen
        later(1000);
        assertEquals(10, rowsOf(grid(mine)));
    }

    @Test
    public void tappedWorkOpensAloneInThePlayer() throws Exception {
        View mine = mineTab(2);
        RecyclerView grid = grid(mine);
        assertEquals(2, rowsOf(grid));
        click(grid.getChildAt(1));
        Intent works = started();
        assertEquals(TiktokActivity.class.getName(), works.getComponent().getClassName());
        // Type 6 with position 0 and a one-element list means the player gets only the tapped
        // work, not the whole grid.
        assertEquals(6, works.getIntExtra("TIKTOK_TYPE", 0));
        assertEquals(0, works.getIntExtra("Video_Position", -1));
        JSONArray list = new JSONArray(works.getStringExtra("Video_Json"));
        assertEquals(1, list.length());
        assertEquals("街角的小面馆", list.getJSONObject(0).getString("file_name"));
    }

    @Test
    public void collectTabListsCollectedVideos() {
        collectors(1).add(2);
        collectors(4).add(2);
        View mine = mineTab(2);
        // Collections of videos 1 and 4 plus the one already seeded for user 2 make 3.
        assertEquals("收藏(3)", text(mine, R.id.tv_collect));
        clickSettle(mine.findViewById(R.id.ll_collect));
        RecyclerView grid = grid(mine);
        assertEquals(3, rowsOf(grid));
        assertEquals("西湖边的日落", text(grid.getChildAt(1), R.id.tv_titles));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_line_collect).getVisibility());
    }

    @Test
    public void tappedCollectionOpensTheWholeListAtIt() throws Exception {
        collectors(1).add(2);
        View mine = mineTab(2);
        clickSettle(mine.findViewById(R.id.ll_collect));
        RecyclerView grid = grid(mine);
        click(grid.getChildAt(1));
        Intent works = started();
        assertEquals(7, works.getIntExtra("TIKTOK_TYPE", 0));
        // Type 7 passes the whole list, so the position is the tapped index 1 within 2 items.
        assertEquals(1, works.getIntExtra("Video_Position", -1));
        assertEquals(2, new JSONArray(works.getStringExtra("Video_Json")).length());
    }

    @Test
    public void unreadDotGoesWhenEveryMessageIsRead() {
        View mine = mineTab(1);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_red).getVisibility());
        for (int type = 1; type <= 6; type++) {
            // This posts each of the six types once at page 1, the same path the wallet list loads
            // from, which the test relies on to mark them read on the server.
            post("/api/v1/5cc56966e9287", "msgtype", type, "page", 1);
        }
        MainActivity main = (MainActivity) mine.getContext();
        click(main.findViewById(R.id.ll_home_page));
        // Only after the tab is shown again is the dot expected to be gone.
        clickSettle(main.findViewById(R.id.ll_mine));
        assertEquals(View.GONE, mine.findViewById(R.id.view_red).getVisibility());
    }

    @Test
    public void bellOpensTheMessageCentre() {
        View mine = mineTab(1);
        click(mine.findViewById(R.id.iv_shopping_cart));
        assertEquals(MessageActivity.class.getName(), nextRoute((Activity) mine.getContext()));
    }

    @Test
    public void drawerOpensAndItsLinksCloseIt() {
        View mine = mineTab(1);
        DrawerLayout drawer = mine.findViewById(R.id.drawer);
        // The targets and links arrays are paired by index.
        Class<?>[] targets = {UserWalletActivity.class, ApplicantsActivity.class, SettingActivity.class,
                WorkAuditActivity.class};
        int[] links = {R.id.ll_wallet, R.id.ll_apply, R.id.ll_setting, R.id.ll_work_audit};
        for (int i = 0; i < links.length; i++) {
            // The drawer is reopened on each pass because every link closes it.
            click(mine.findViewById(R.id.iv_set_up));
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
            click(mine.findViewById(links[i]));
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            assertEquals(targets[i].getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void headerLinksOpenTheirScreensAndCodeAndPraiseNothing() {
        View mine = mineTab(1);
        click(mine.findViewById(R.id.ll_user_info));
        assertEquals(PersonDetailActivity.class.getName(), started().getComponent().getClassName());
        click(mine.findViewById(R.id.tv_content));
        Intent sign = started();
        assertEquals(EditSignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("记录生活的每一刻", sign.getStringExtra("sign"));
        click(mine.findViewById(R.id.ll_follow_num));
        assertEquals(FollowActivity.class.getName(), started().getComponent().getClassName());
        click(mine.findViewById(R.id.ll_fans_num));
        // ll_fans_num opens CollectActivity, as the code stands.
        assertEquals(CollectActivity.class.getName(), started().getComponent().getClassName());
        click(mine.findViewById(R.id.ll_invitation_code));
        click(mine.findViewById(R.id.ll_help_num));
        assertNull(started());
        // Both the application shadow and the activity shadow are checked, so neither the code
        // click nor the help-count click may start anything.
        assertNull(shadowOf((Activity) mine.getContext()).getNextStartedActivity());
    }

    @Test
    public void levelPageShowsTheCachedLevel() {
        View mine = mineTab(1);
        click(mine.findViewById(R.id.ll_vip));
        VIPActivity vip = opened(mine, VIPActivity.class);
        View root = vip.getWindow().getDecorView();
        assertEquals("九鲸小助手", text(root, R.id.tv_name));
        assertEquals("当前等级:LV.2", text(root, R.id.tv_grade));
        assertEquals("距下一等级还差380经验", text(root, R.id.tv_next_level));
        assertTrue(text(root, R.id.tv_tips).startsWith("赠送礼物消耗的金币计入经验"));
    }

    @Test
    public void collectionsScreenListsAndOpensTheTappedVideo() {
        View mine = mineTab(2);
        click(mine.findViewById(R.id.ll_fans_num));
        CollectActivity collect = opened(mine, CollectActivity.class);
        RecyclerView grid = grid(collect.getWindow().getDecorView());
        assertEquals("西湖边的日落", text(grid.getChildAt(0), R.id.tv_titles));
        click(grid.getChildAt(0));
        Intent works = started();
        assertEquals(TiktokActivity.class.getName(), works.getComponent().getClassName());
        assertEquals(7, works.getIntExtra("TIKTOK_TYPE", 0));
    }

    @Test
    public void followingListOpensAndUnfollows() {
        View mine = mineTab(2);
        click(mine.findViewById(R.id.ll_follow_num));
        // User 2 follows only user 1 in the seed, so the list holds one row.
        FollowActivity follow = opened(mine, FollowActivity.class);
        RecyclerView list = grid(follow.getWindow().getDecorView());
        assertEquals(1, rowsOf(list));
        assertEquals("九鲸小助手", text(list.getChildAt(0), R.id.tv_name));

        click(list.getChildAt(0));
        Intent master = started();
        assertEquals(MasterDetailsActivity.class.getName(), master.getComponent().getClassName());
        // Master_ID is passed as the String "1".
        assertEquals("1", master.getStringExtra("Master_ID"));

        clickSettle(list.getChildAt(0).findViewById(R.id.tv_unFollow));
        assertEquals(0, rowsOf(list));
        assertFalse(in("follows", 2, 1));
    }

    /** Waits for the server stand-in alone: answers that reached the app stay unhandled. */
    private static void serverUntil(BooleanSupplier done) throws InterruptedException {
        // The loop polls up to 500 times 10 ms, about 5 s, on the test thread without idling the
        // main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        // This fails when the wait times out rather than returning quietly.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unfollowsTappedOnTwoRowsBeforeEitherAnswerRemoveBoth() throws Exception {
        // Adding user 3 gives user 2 two followed users, so the list starts with 2 rows.
        setOf("follows", 2).add(3);
        login(2);
        FollowActivity follow = Launcher.launch(FollowActivity.class);
        later(1100);
        RecyclerView list = grid(follow.getWindow().getDecorView());
        assertEquals(2, rowsOf(list));
        list.getChildAt(0).findViewById(R.id.tv_unFollow).performClick();
        // The loop waits only until the server has dropped one of the two, before the app has
        // handled that answer.
        serverUntil(() -> !in("follows", 2, 1) || !in("follows", 2, 3));
        // The second tap happens while the first answer is still unhandled. This is the overlap
        // the test is about.
        list.getChildAt(1).findViewById(R.id.tv_unFollow).performClick();
        serverUntil(() -> !in("follows", 2, 1) && !in("follows", 2, 3));
        // Only here does the looper run, so both answers are handled together and both rows must
        // go.
        later(500);
        assertEquals(0, rowsOf(list));
    }

    @Test
    public void refusedLoadMoreOfCollectionsOrFollowsIsAskedForAgain() {
        moreVideos(10);
        copies("users", 3, 10);
        // Videos 100 to 109 are marked as collected by user 2, and user 2 follows ids 100 to 109.
        for (int id = 100; id < 110; id++) {
            collectors(id).add(2);
            setOf("follows", 2).add(id);
        }
        // Either list then has 11 entries, 10 on the first page and 1 after the retried load-more.
        missedPageComesNext(2, new Intent(RuntimeEnvironment.getApplication(), CollectActivity.class),
                "/api/v1/5db26cc4586fd", null, 10, 11);
        missedPageComesNext(2, new Intent(RuntimeEnvironment.getApplication(), FollowActivity.class),
                "/api/v1/5cb6c07f79fb8", "服务繁忙", 10, 11);
    }
}
