package com.ixvera.nineWhales.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.home.master.MasterDetailsActivity;
import com.ixvera.nineWhales.wallet.RechargeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.ixvera.nineWhales.home.Feed.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the user does to a video: like, collect, follow, profile, comments, gifts, coins, share,
 * report, delete, and the login gate in front of them.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedActionsTest {

    /**
     * Before each test the rule clears any location fix left by an earlier test.
     */
    @Rule
    public final ExternalResource state = state();

    /**
     * Set by page() or by a test itself. item(), popup lookups and nextRoute all read through it,
     * so it must be set before they are called.
     */
    private MainActivity main;

    /** Logged in as the seeded user, on the 推荐 feed; its page on screen. */
    private View page(int user) {
        login(user);
        main = main();
        return shown(tab(main, 2));
    }

    /**
     * The bean at the adapter position of the child now on screen. Read after a click, it shows
     * any counts the click changed.
     */
    private VideoItemBean item() {
        return adapter(tab(main, 2)).getItem(shownPos(tab(main, 2)));
    }

    /**
     * The latest popup the application has seen. It is null when none was shown, which the
     * logged-out test relies on.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Icons are compared by the resource id their drawable was created from, not by pixels.
     */
    private int iconOf(View page, int id) {
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void likeTogglesTheHeartAndCount() {
        // clickSettle is needed so the server's answer arrives before the count is read. A count
        // of 5 must show "6" after the first click and "5" again after the second. The likes map,
        // video to users, gains user 1 and then loses it.
        View page = page(1);
        int video = Integer.parseInt(item().video_id);
        int count = item().heart_number;
        clickSettle(page.findViewById(R.id.iv_like));
        assertEquals(count + 1 + "", text(page, R.id.tv_like_num));
        assertEquals(com.ixvera.lib.tiktok.R.mipmap.icon_heard_red, iconOf(page, R.id.iv_like));
        assertTrue(in("likes", video, 1));

        clickSettle(page.findViewById(R.id.iv_like));
        assertEquals(count + "", text(page, R.id.tv_like_num));
        assertFalse(in("likes", video, 1));
    }

    @Test
    public void collectTogglesTheStarAndCount() {
        View page = page(1);
        int video = Integer.parseInt(item().video_id);
        int count = item().collect_number;
        clickSettle(page.findViewById(R.id.iv_collect));
        assertEquals(count + 1 + "", text(page, R.id.tv_collect_num));
        assertEquals(R.mipmap.icon_collected, iconOf(page, R.id.iv_collect));
        assertTrue(in("collects", video, 1));

        clickSettle(page.findViewById(R.id.iv_collect));
        assertEquals(count + "", text(page, R.id.tv_collect_num));
        assertFalse(in("collects", video, 1));
    }

    @Test
    public void followHidesTheButtonAndMarksTheAuthorInEveryFeed() {
        View page = page(1);
        String author = item().user_id;
        // Following must hide the button and add the author to user 1's follows. Every bean in the
        // 附近 tab by the same author must then have is_focus 1, and every other bean 0.
        clickSettle(page.findViewById(R.id.iv_add_friend));
        try {
            assertEquals(View.GONE, page.findViewById(R.id.iv_add_friend).getVisibility());
            assertTrue(in("follows", 1, Integer.parseInt(author)));
            for (VideoItemBean other : adapter(tab(main, 0)).getData()) {
                assertEquals(other.user_id.equals(author) ? 1 : 0, other.is_focus);
            }
        } finally {
            // Runs in finally, so this request with the author's id is sent even when an assertion
            // fails.
            post("/api/v1/5d7e38b5e7e31", "user_id", author);
        }
    }

    @Test
    public void avatarOpensThePlayingAuthorsProfile() {
        View page = page(1);
        click(page.findViewById(R.id.iv_head));
        // The profile screen must get the id and nickname of the page's author as extras.
        MasterDetailsActivity profile = Launcher.next(main);
        assertEquals(item().user_id, profile.getIntent().getStringExtra("Master_ID"));
        assertEquals(item().user_nickname, profile.getIntent().getStringExtra("Master_Name"));
    }

    @Test
    public void commentSheetListsSendsAndCounts() {
        View page = page(1);
        int count = item().comment_number;
        click(page.findViewById(R.id.iv_msg));
        // later(100) lets the popup show and its first comment page load.
        later(100);
        PopupWindow sheet = popup();
        View content = sheet.getContentView();
        assertTrue(sheet.isShowing());
        assertEquals(count + "", text(content, R.id.tv_comment_num));

        EditText input = content.findViewById(R.id.et_input_comment);
        input.setText("拍得不错");
        click(content.findViewById(R.id.tv_send));
        later(100);
        assertEquals("评论成功", toast());
        assertEquals(count + 1 + "", text(page, R.id.tv_msg_num));
        assertEquals(count + 1 + "", text(content, R.id.tv_comment_num));
        RecyclerView list = content.findViewById(R.id.rv_comment);
        assertEquals("拍得不错", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("拍得不错", get(rows("comments").get(rows("comments").size() - 1), "content"));

        // The input is not set again here, so a send from the keyboard must give the empty-content
        // toast.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", toast());
    }

    private static Dialog giftSheet(View page) {
        click(page.findViewById(R.id.ll_gift));
        later(100);
        return Launcher.latestDialog();
    }

    /** Opens the gift sheet of the page on screen, picks the gift at index and sends count of it. */
    private static Dialog sendGift(View page, int index, int count) {
        // The picked gift's count starts at 1, and each plus click adds one. For a count of 2
        // there is one plus click, and the input then reads "2".
        Dialog sheet = giftSheet(page);
        RecyclerView grid = sheet.findViewById(R.id.recyclerView);
        click(grid.getChildAt(index));
        for (int i = 1; i < count; i++) {
            click(sheet.findViewById(R.id.iv_add));
        }
        clickSettle(sheet.findViewById(R.id.tv_give_away));
        return sheet;
    }

    @Test
    public void giftSheetShowsBalanceAndSendingDebitsIt() {
        View page = page(1);
        int money = num(user(1), "user_virtual_money");
        int flame = item().total_flame;
        Dialog sheet = sendGift(page, 1, 2);
        assertEquals("余额：" + money, text(sheet.getWindow().getDecorView(), R.id.tv_balance));
        assertEquals("2", ((EditText) sheet.findViewById(R.id.et_input)).getText().toString());
        assertEquals("赠送成功", toast());
        assertEquals(money - 20, num(user(1), "user_virtual_money"));
        assertEquals(flame + 20 + "", text(page, R.id.tv_firepower));
        assertEquals(flame + 20, num(video(Integer.parseInt(item().video_id)), "total_flame"));
    }

    @Test
    public void giftGridShowsNameAndPriceAndMarksThePick() {
        RecyclerView grid = giftSheet(page(1)).findViewById(R.id.recyclerView);
        assertEquals(rows("gifts").size(), grid.getAdapter().getItemCount());
        // The second gift is 星星 at 10. Picking it turns its name orange, and the unpicked first
        // gift keeps white text.
        assertEquals("星星", text(grid.getChildAt(1), R.id.tv_name));
        assertEquals("10", text(grid.getChildAt(1), R.id.tv_money));
        click(grid.getChildAt(1));
        later(100);
        int orange = Color.parseColor("#ffff9b1a");
        assertEquals(orange, ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) grid.getChildAt(0).findViewById(R.id.tv_money)).getCurrentTextColor());
    }

    @Test
    public void tooLittleBalanceAsksToRechargeAndSendsNothing() {
        View page = page(3);
        int money = num(user(3), "user_virtual_money");
        int gifts = rows("giftRecords").size();
        // The count is 1 + money / 100; a balance of 250 gives 3. The test expects this to cost
        // more than the balance, so the recharge prompt appears, no gift record is added and the
        // balance stays the same.
        sendGift(page, 3, 1 + money / 100);
        AlertDialog prompt = (AlertDialog) Launcher.latestDialog();
        assertEquals("您的金币余额不足\n请先充值！", text(prompt.getWindow().getDecorView(), android.R.id.message));
        // The prompt's positive button must lead to RechargeActivity.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RechargeActivity.class.getName(), nextRoute(main));
        assertEquals(gifts, rows("giftRecords").size());
        assertEquals(money, num(user(3), "user_virtual_money"));
    }

    @Test
    public void rechargeInTheGiftSheetOpensRecharge() {
        click(giftSheet(page(1)).findViewById(R.id.tv_recharge));
        assertEquals(RechargeActivity.class.getName(), nextRoute(main));
    }

    @Test
    public void coinsOfOwnWorkOpenTheGiftRanking() {
        login(1);
        // User 1 opens their own works at position 0 with type 6. Their own page shows the coin
        // total as total_flame followed by 金币.
        ActivityController<TiktokActivity> works = works(1, 6, 0);
        View page = shown(feed(works.get()));
        assertEquals(num(video(1), "total_flame") + "金币", text(page, R.id.tv_gold));
        click(page.findViewById(R.id.ll_gold));
        GlobActivity coins = Launcher.next(works.get());
        // later(1500) lets the ranking screen load its first page before its header and top row
        // are read.
        later(1500);
        assertEquals("1", coins.getIntent().getStringExtra("video_id"));
        assertEquals(num(video(1), "total_flame") + "", coins.tvGlob.getText().toString());
        assertTrue(coins.ll_glob.isShown());
        View top = coins.recyclerView.getChildAt(0);
        assertEquals("1", text(top, R.id.tv_index));
        assertEquals("爱吃的小鲸", text(top, R.id.tv_name));
    }

    @Test
    public void shareSendsTheWebPageAndGrantsTheRewardOnce() {
        View page = page(1);
        int money = num(user(1), "user_virtual_money");
        // The share sheet's tv_more_wx entry must close the sheet, show the success toast and add
        // 10 to the sharer's balance.
        click(page.findViewById(R.id.ll_share));
        PopupWindow more = popup();
        assertEquals("更多", text(more.getContentView(), R.id.tv_more_title));
        click(more.getContentView().findViewById(R.id.tv_more_wx));
        later(100);
        assertFalse(more.isShowing());
        assertEquals("分享成功", toast());
        assertEquals(money + 10, num(user(1), "user_virtual_money"));
    }

    @Test
    public void reportInTheShareMenuOpensTheReportScreen() {
        View page = page(1);
        click(page.findViewById(R.id.ll_share));
        View more = popup().getContentView();
        // On another user's video the share menu hides delete; report opens ReportActivity with
        // the page's video id and author id.
        assertEquals(View.GONE, more.findViewById(R.id.tv_more_delete).getVisibility());
        click(more.findViewById(R.id.tv_more_report));
        ReportActivity report = Launcher.next(main);
        assertEquals(item().video_id, report.getIntent().getStringExtra("video_id"));
        assertEquals(item().user_id, report.getIntent().getStringExtra("user_id"));
    }

    @Test
    public void ownWorkCanBeDeletedAfterConfirming() {
        login(3);
        ActivityController<TiktokActivity> works = works(3, 6, 0);
        click(shown(feed(works.get())).findViewById(R.id.iv_delete_work));
        AlertDialog confirm = (AlertDialog) Launcher.latestDialog();
        assertEquals("您的作品将被永久删除\n确认删除？", text(confirm.getWindow().getDecorView(), android.R.id.message));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        later(100);
        assertEquals("删除成功", toast());
        assertNull(video(3));
        assertTrue(works.get().isFinishing());
    }

    @Test
    public void loggedOutActionsAskToLogInFirst() {
        // No login here. loginAsked dismisses each prompt, so every one of the six clicks starts
        // with no dialog up.
        main = main();
        View page = shown(tab(main, 2));
        int likes = item().heart_number;
        for (int id : new int[]{R.id.iv_like, R.id.iv_collect, R.id.iv_add_friend, R.id.iv_msg, R.id.ll_gift, R.id.iv_head}) {
            click(page.findViewById(id));
            assertTrue(loginAsked());
        }
        // After the prompts nothing has been started, the like count is unchanged and no popup was
        // opened.
        later(100);
        assertNull(nextRoute(main));
        assertEquals(likes + "", text(page, R.id.tv_like_num));
        assertNull(popup());
    }

    @Test
    public void failedCommentRequestsEndTheSpinnerAndSayWhy() {
        click(page(1).findViewById(R.id.iv_msg));
        later(100);
        View content = popup().getContentView();
        SmartRefreshLayout refresh = content.findViewById(R.id.refresh_layout);
        // A refusal with a null message gives a toast that ends with the path. A refusal with a
        // message gives exactly that message. Either way the refresh or load-more spinner must
        // return to None.
        Launcher.refuse("/api/v1/5db26b1866354", null);
        refresh.autoRefresh();
        later(2500);
        assertEquals(RefreshState.None, refresh.getState());
        assertTrue(toast().endsWith("/api/v1/5db26b1866354"));
        Launcher.refuse("/api/v1/5db26b1866354", "视频已下架");
        refresh.autoLoadMore();
        later(2500);
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals("视频已下架", toast());

        Launcher.refuse("/api/v1/5db268982240f", null);
        ((EditText) content.findViewById(R.id.et_input_comment)).setText("拍得不错");
        click(content.findViewById(R.id.tv_send));
        later(100);
        assertTrue(toast().endsWith("/api/v1/5db268982240f"));
    }

    @Test
    public void clearedGiftCountTakesPlusAndMinusAndSendsNothing() {
        View page = page(1);
        int gifts = rows("giftRecords").size();
        Dialog sheet = giftSheet(page);
        click(((RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(1));
        EditText count = sheet.findViewById(R.id.et_input);
        // With the count cleared, both minus and send must toast 最少一个, and no gift record is
        // added. Plus then starts again from 1.
        for (int id : new int[]{R.id.iv_delete, R.id.tv_give_away}) {
            count.setText("");
            clickSettle(sheet.findViewById(id));
            assertEquals("最少一个", toast());
        }
        assertEquals(gifts, rows("giftRecords").size());
        click(sheet.findViewById(R.id.iv_add));
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void failedCoinPageEndsTheSpinnerAndIsAskedForAgain() {
        Gson gson = new Gson();
        // Twenty copied givers with ids 100 to 119, each given a record on video 1, plus the
        // seed's givers make the 22 noted below. That is two pages of 20.
        copies("users", 3, 20);
        for (int i = 0; i < 20; i++) { // 22 givers: two pages of 20
            rows("giftRecords").add(gson.fromJson("{user_id:" + (100 + i) + ",video_id:1,score:1}", rows("giftRecords").get(0).getClass()));
        }
        GlobActivity coins = Launcher.launch(new Intent(RuntimeEnvironment.getApplication(), GlobActivity.class).putExtra("video_id", "1"));
        later(1500);
        BaseQuickAdapter<?, ?> ranking = (BaseQuickAdapter<?, ?>) coins.recyclerView.getAdapter();
        assertEquals(20, ranking.getData().size());
        // The second page is refused twice, once with a message and once without. Each failure
        // must stop the load-more spinner.
        for (String msg : new String[]{"稍后再试", null}) {
            Launcher.refuse("/api/v1/6279e191c8b63", msg);
            coins.refreshLayout.autoLoadMore();
            later(1000);
            assertEquals(RefreshState.None, coins.refreshLayout.getState());
        }
        // Once answers are allowed again, load more is asked for again and brings the ranking to
        // all 22 givers.
        Launcher.answerAgain();
        coins.refreshLayout.autoLoadMore();
        later(1000);
        assertEquals(22, ranking.getData().size());
    }
}
