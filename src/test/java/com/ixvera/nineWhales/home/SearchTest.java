/*
 * Exercises the search path: stored history shown as tags, clearing it, a typed or tapped term
 * opening SearchOnlineMasterActivity, category tabs filtering its grid, the empty-result view, a
 * result opened in the player, and a video under review being kept out of feeds and search.
 * History is seeded by posting terms for user 1 and read back from the store's searchHistory map,
 * so a test can check both the screen and the stored list. titles and player are package-visible
 * and also used by MasterTest.
 */
package com.ixvera.nineWhales.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.home.master.SearchActivity;
import com.ixvera.nineWhales.home.master.SearchOnlineMasterActivity;
import com.ixvera.nineWhales.mine.WorkAuditActivity;
import com.ixvera.nineWhales.mine.bean.WorkAudotModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixvera.nineWhales.home.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: the history, a search, results by category, a result played; and what a
 * video under review is kept out of.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final ExternalResource state = state();

    /** User 1 logged in with the terms in the server's history (the last one newest), on the search screen. */
    private static SearchActivity search(String... terms) {
        login(1);
        for (String term : terms) {
            // Each post adds one term, and terms posted later are shown first.
            post("/api/v1/5f4363d2ea4ef", "historyContent", term);
        }
        SearchActivity search = Launcher.launch(SearchActivity.class);
        Launcher.settle();
        return search;
    }

    /** The results of a term, opened as its route would. */
    static SearchOnlineMasterActivity results(String term) {
        // Opened straight by intent with the term as the keyword extra, skipping the search
        // screen.
        Activity a = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), SearchOnlineMasterActivity.class)
                .putExtra("keyword", term));
        later(1100);
        return (SearchOnlineMasterActivity) a;
    }

    /** The titles a video grid (search results, a profile's works) holds. */
    static List<String> titles(Activity a) {
        RecyclerView grid = a.findViewById(R.id.rv_content);
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().stream()
                .map(v -> ((VideoItemBean) v).file_name).collect(Collectors.toList());
    }

    /** The player the last tap asked for (route /home/user_works), opened and playing. */
    static TiktokActivity player(Activity from) {
        // Every data source reports a 1000 ms duration and a 50 ms preparation delay, so the
        // player can prepare within the 1100 ms wait that follows.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 50));
        TiktokActivity player = Launcher.next(from);
        later(1100);
        return player;
    }

    /** The texts a list shows in its rows' views of the id. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        // Only rows laid out as children are read, so rows scrolled out of view are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(text(list.getChildAt(i), id));
        }
        return shown;
    }

    /**
     * The history tags' texts as laid out on the search screen.
     */
    private static List<String> shownTags(Activity search) {
        return texts(search.findViewById(R.id.rlv_search_history), R.id.tv_adapter_search);
    }

    @SuppressWarnings("unchecked")
    private static List<String> history(int user) {
        // A user with no entry in the map gets an empty list rather than null.
        List<String> terms = ((Map<Integer, List<String>>) get(store(), "searchHistory")).get(user);
        return terms == null ? Collections.emptyList() : terms;
    }

    @Test
    public void searchIconShowsTheHistoryAndATagOpensItsResults() {
        login(1);
        post("/api/v1/5f4363d2ea4ef", "historyContent", "日落");
        post("/api/v1/5f4363d2ea4ef", "historyContent", "早餐");
        MainActivity main = main();
        click(main.findViewById(R.id.iv_home_search));
        SearchActivity search = Launcher.next(main);
        Launcher.settle();
        // Newest first: "早餐" was posted last and is shown first.
        assertEquals(Arrays.asList("早餐", "日落"), shownTags(search));

        // Child 1 is the older tag, "日落"; its results carry the term in the search field and one
        // matching title.
        click(((RecyclerView) search.findViewById(R.id.rlv_search_history)).getChildAt(1));
        SearchOnlineMasterActivity results = Launcher.next(search);
        later(1100);
        assertEquals("日落", text(results.findViewById(R.id.ll_view), R.id.edit_search));
        assertEquals(Collections.singletonList("西湖边的日落"), titles(results));
    }

    @Test
    public void historyIsClearedOnlyAfterConfirming() {
        SearchActivity search = search("早餐");
        // Cancel first, then confirm: after cancel the tag and the stored term remain, after
        // confirm both are empty.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            click(search.findViewById(R.id.iv_search_delete));
            AlertDialog dialog = (AlertDialog) Launcher.latestDialog();
            assertEquals("确定清空搜索历史吗？", text(dialog.getWindow().getDecorView(), android.R.id.message));
            clickSettle(dialog.getButton(button));
            List<String> left = button == DialogInterface.BUTTON_NEGATIVE ? Collections.singletonList("早餐") : Collections.emptyList();
            assertEquals(left, shownTags(search));
            assertEquals(left, history(1));
        }
        // The toast is read after the loop, so it is the one left by the confirmed clear.
        assertEquals("清空成功", toast());
    }

    @Test
    public void blankInputOnlyToastsTheHintAndATermOpensItsResultsAndIsKept() {
        SearchActivity search = search();
        EditText input = search.findViewById(R.id.edit_search);
        shadowOf(search).setCurrentFocus(input); // the field tapped (Robolectric's activity tracks no focus)
        // Whitespace alone counts as blank: the hint toast shows, no screen opens and nothing is
        // stored.
        input.setText("  ");
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入搜索内容", toast());
        assertNull(nextRoute(search));
        assertTrue(history(1).isEmpty());

        // The surrounding spaces are trimmed, both for the search and for the stored term.
        input.setText(" 早餐 ");
        clickSettle(search.findViewById(R.id.tv_search));
        SearchOnlineMasterActivity results = Launcher.next(search);
        later(1100);
        assertEquals(Collections.singletonList("上海的早餐"), titles(results));
        assertEquals(Collections.singletonList("早餐"), history(1));
    }

    @Test
    public void allTabAndACategoryTabFilterTheResults() {
        login(1);
        // The term matches all four titles; the tab row is the all tab plus three categories, with
        // the marker view under the first.
        SearchOnlineMasterActivity results = results("的");
        RecyclerView tabs = results.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("全部", "美食", "旅行", "生活"), texts(tabs, R.id.tv_title));
        assertEquals(View.VISIBLE, tabs.getChildAt(0).findViewById(R.id.view).getVisibility());
        assertEquals(Arrays.asList("上海的早餐", "西湖边的日落", "街角的小面馆", "九鲸的第一条视频"), titles(results));

        // Tab 1 narrows the grid to its two videos, and the marker moves to it.
        click(tabs.getChildAt(1));
        later(100);
        assertEquals(Arrays.asList("上海的早餐", "街角的小面馆"), titles(results));
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.view).getVisibility());
        assertFalse(tabs.getChildAt(0).findViewById(R.id.view).isShown());
    }

    @Test
    public void termWithNoMatchShowsTheNoResultView() {
        login(1);
        SearchOnlineMasterActivity results = results("火锅");
        // With no match the title row is GONE and the grid is empty, showing its empty view's
        // text.
        assertEquals(View.GONE, results.findViewById(R.id.ll_title).getVisibility());
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) ((RecyclerView) results.findViewById(R.id.rv_content)).getAdapter();
        assertTrue(grid.getData().isEmpty() && grid.hasEmptyView());
        assertEquals("没有找到相关内容", shadowOf(grid.getEmptyLayout()).innerText());
    }

    @Test
    public void tappedResultOpensThePlayerAtIt() {
        login(1);
        SearchOnlineMasterActivity results = results("的");
        // Opened from results the player gets TIKTOK_TYPE 2, where a profile's works give 1.
        click(((RecyclerView) results.findViewById(R.id.rv_content)).getChildAt(1));
        TiktokActivity player = player(results);
        assertEquals(2, player.getIntent().getIntExtra("TIKTOK_TYPE", 0));
        assertEquals(1, shownPos(feed(player)));
        assertEquals("西湖边的日落", text(shown(feed(player)), R.id.tv_content));
        assertTrue(playing(feed(player)));
    }

    @Test
    public void videoUnderReviewIsOnlyInItsAuthorsReviewList() {
        // Setting check to 0 on video 4 in the store puts it under review for this test.
        ReflectionHelpers.setField(video(4), "check", 0);
        login(2);
        TiktokFragment recommend = tab(main(), 2);
        // Its author, user 2, sees 3 rows on recommend without it, and searching the author's name
        // finds only the other work.
        assertEquals(3, items(recommend));
        assertTrue(adapter(recommend).getData().stream().noneMatch(v -> v.video_id.equals("4")));
        assertEquals(Collections.singletonList("街角的小面馆"), titles(results("爱吃的小鲸")));

        // The review list shows it first, with its review marker visible.
        Activity audit = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), WorkAuditActivity.class));
        later(1100);
        RecyclerView list = audit.findViewById(R.id.recyclerView);
        WorkAudotModel.DataBean first = (WorkAudotModel.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0);
        assertEquals("上海的早餐", first.getFile_name());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_review).getVisibility());
    }

    @Test
    public void tabAfterMorePagesShowsItsFirstPageAndAFailedPageEndsTheSpinner() {
        login(1);
        SearchOnlineMasterActivity results = results("的");
        SmartRefreshLayout list = results.findViewById(R.id.srl_refresh);
        // After a second page has loaded, choosing a category shows only that category's first
        // page.
        list.autoLoadMore();
        later(1000);
        click(((RecyclerView) results.findViewById(R.id.recycler)).getChildAt(1));
        later(100);
        assertEquals(Arrays.asList("上海的早餐", "街角的小面馆"), titles(results));

        // A refused search route with no message must still end the load-more spinner.
        Launcher.refuse("/api/v1/5e6b5eccdff6b", null);
        list.autoLoadMore();
        later(1000);
        assertEquals(RefreshState.None, list.getState());
    }

    @Test
    public void newTermWithNoMatchClearsTheFormerResults() {
        login(1);
        SearchOnlineMasterActivity results = results("的");
        EditText input = results.findViewById(R.id.edit_search);
        // A no-match term typed on the results screen hides the title row and empties the grid
        // left from the former term.
        shadowOf(results).setCurrentFocus(input);
        input.setText("火锅");
        clickSettle(results.findViewById(R.id.tv_search));
        assertEquals(View.GONE, results.findViewById(R.id.ll_title).getVisibility());
        assertTrue(titles(results).isEmpty());
    }
}
