/*
 * Robolectric tests for the screens reached from the profile area: personal details, the name,
 * signature and intro editors, work review and preview, invite sharing and the message lists. Each
 * test logs in as a seeded user, opens one screen, drives its views, and then checks both the UI
 * (toasts, row counts, texts, started intents) and the server's data, read back through get, user
 * and video. screen() handles the login, launch and wait that most tests share. The list and row
 * helpers come from MineTabTest through its static import.
 */
package com.ixvera.nineWhales.mine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.home.master.MasterDetailsActivity;
import com.ixvera.nineWhales.mine.message.AttentionMessageActivity;
import com.ixvera.nineWhales.mine.message.AwardMessageActivity;
import com.ixvera.nineWhales.mine.message.LikeMessageActivity;
import com.ixvera.nineWhales.mine.message.MessageActivity;
import com.ixvera.nineWhales.mine.message.WalletMessageActivity;
import com.ixvera.nineWhales.video.ReleaseVideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import static com.ixvera.nineWhales.home.Feed.*;
import static com.ixvera.nineWhales.mine.MineTabTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens behind the profile tab: profile edits, work review and preview, invite, intro and
 * messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /**
     * Each test here runs inside the same state() rule that MineTabTest uses, so both classes
     * start from the same setup and teardown.
     */
    @Rule
    public final ExternalResource state = state();

    /** Logged in as a seeded user, the screen opened as its route would. */
    private static Activity screen(int user, Intent intent) {
        // The login comes before the launch so that the screen's first requests are made as this
        // user.
        login(user);
        Activity a = Launcher.launch(intent);
        // Callers assert on loaded content as soon as this returns, so the wait has to cover the
        // screen's first load.
        later(1100);
        return a;
    }

    private static View root(Activity a) {
        // The decor view covers the whole window, title bar included, so text() and grid() can
        // find ids outside the content area.
        return a.getWindow().getDecorView();
    }

    private static Intent intent(Class<?> type) {
        // The intent is explicit and built on the application context; callers chain putExtra onto
        // it for the extras the screen reads.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A picture in the device storage for the gallery to pick. */
    private static void picture() throws Exception {
        // The file goes to the root of external storage as pick.png, where the gallery pick in
        // these tests is expected to find it.
        File png = new File(Environment.getExternalStorageDirectory(), "pick.png");
        // The directory may not exist yet in the sandbox, so it is created first.
        png.getParentFile().mkdirs();
        // REPLACE_EXISTING lets this run more than once in a process without a
        // FileAlreadyExistsException.
        Files.copy(Paths.get("stubs/server/media/cover1.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void waitToast(String text) {
        // The toast text is compared with text.equals, so a null toast text just keeps the wait
        // going.
        Launcher.waitUntil(() -> text.equals(toast()));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        picture();
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        click(detail.findViewById(R.id.llyt_header));
        // The header click opens a chooser dialog, and tv_album is the gallery choice in it.
        Launcher.latestDialog().findViewById(R.id.tv_album).performClick();
        waitToast("修改成功");
        // Success is judged on the stored path, not the exact name: any value under /uploads/
        // passes.
        assertTrue(((String) get(user(1), "head_img")).startsWith("/uploads/"));
    }

    @Test
    public void backgroundIsUploadedThenResetClearsIt() throws Exception {
        picture();
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        // Unlike the avatar, the background goes straight to the pick with no chooser dialog.
        click(detail.findViewById(R.id.iv_bg));
        waitToast("修改成功");
        assertTrue(((String) get(user(1), "background")).startsWith("/uploads/"));

        click(detail.findViewById(R.id.tv_reset));
        // Reset is finished only when the server field is back to the empty string, so the test
        // waits on the data and not on a toast.
        Launcher.waitUntil(() -> "".equals(get(user(1), "background")));
    }

    @Test
    public void cancelledPickUploadsAndChangesNothing() {
        // No picture() call here, so the pick finds nothing and must neither open a dialog nor
        // change the stored background.
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        clickSettle(detail.findViewById(R.id.iv_bg));
        assertNull(Launcher.latestDialog());
        assertEquals("", get(user(1), "background"));
    }

    @Test
    public void nicknameEditCountsSavesAndCloses() {
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        click(detail.findViewById(R.id.ll_name));
        Activity edit = Launcher.next(detail);
        assertTrue(edit instanceof EditNameActivity);
        // The seeded nickname 九鲸小助手 has 5 characters against a limit of 12, giving 5/12. After
        // typing 小鲸鱼 it reads 3/12.
        assertEquals("5/12", text(root(edit), R.id.tv_size));
        ((EditText) edit.findViewById(R.id.et_input)).setText("小鲸鱼");
        // The counter follows setText alone, with no click needed.
        assertEquals("3/12", text(root(edit), R.id.tv_size));
        click(edit.findViewById(R.id.right_title));
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("小鲸鱼", get(user(1), "user_nickname"));
    }

    @Test
    public void blankNicknameOnlyShowsTheHint() {
        // The editor is opened directly with the name extra, without going through the detail
        // screen.
        Activity edit = screen(1, intent(EditNameActivity.class).putExtra("name", "九鲸小助手"));
        ((EditText) edit.findViewById(R.id.et_input)).setText("   ");
        clickSettle(edit.findViewById(R.id.right_title));
        assertEquals("请输入昵称", toast());
        assertFalse(edit.isFinishing());
        assertEquals("九鲸小助手", get(user(1), "user_nickname"));
    }

    @Test
    public void refusedProfileLeavesNameAndSignatureClosed() {
        // The refusal is set before the screen opens so that its profile load fails. The rows
        // below must then open nothing.
        Launcher.refuse("/api/v1/5c78c4772da97", "用户不存在");
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        click(detail.findViewById(R.id.ll_name));
        click(detail.findViewById(R.id.llyt_sex));
        assertNull(nextRoute(detail));
    }

    @Test
    public void signatureEditCountsSavesAndCloses() {
        Activity detail = screen(1, intent(PersonDetailActivity.class));
        click(detail.findViewById(R.id.llyt_sex));
        Activity edit = Launcher.next(detail);
        assertTrue(edit instanceof EditSignActivity);
        // The seeded introduction 记录生活的每一刻 has 8 characters against a limit of 20.
        assertEquals("8/20", text(root(edit), R.id.tv_size));
        ((EditText) edit.findViewById(R.id.et_input)).setText("爱旅行");
        click(edit.findViewById(R.id.right_title));
        waitToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("爱旅行", get(user(1), "introduction"));
    }

    /** User 2's works on the review screen, the newest (id 100) failed review. */
    private static RecyclerView audit() {
        // moreVideos(1) adds the work that the rest of audit() and its callers address as id 100.
        moreVideos(1);
        // The fields are changed on the server's video object before the screen is opened, so the
        // first page already shows the failed state and its remark.
        ReflectionHelpers.setField(video(100), "check", 2);
        ReflectionHelpers.setField(video(100), "remark", "画面模糊");
        return grid(root(screen(2, intent(WorkAuditActivity.class))));
    }

    @Test
    public void reviewListShowsStateAndDeletesAfterConfirming() {
        RecyclerView list = audit();
        // Three rows: the two works the seeded user 2 already has plus the one just added.
        assertEquals(3, rowsOf(list));
        View failed = list.getChildAt(0);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_error).getVisibility());
        assertEquals("画面模糊", text(failed, R.id.tv_remark));

        click(failed.findViewById(R.id.tv_delete));
        ((AlertDialog) Launcher.latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // settle() runs the dialog dismissal and any request it starts before the assertions.
        Launcher.settle();
        assertNotNull(video(100));

        click(failed.findViewById(R.id.tv_delete));
        ((AlertDialog) Launcher.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Launcher.settle();
        assertEquals(2, rowsOf(list));
        assertNull(video(100));
    }

    @Test
    public void editingASubmissionOpensReleaseFilledIn() {
        RecyclerView list = audit();
        clickSettle(list.getChildAt(0).findViewById(R.id.tv_edit));
        Intent release = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        // video_id travels as the String "100", not as an int.
        assertEquals("100", release.getStringExtra("video_id"));
        assertEquals("上海的早餐", release.getStringExtra("file_name"));
        assertEquals("美食", release.getStringExtra("cate_title"));
    }

    @Test
    public void refusedLoadMoreOfReviewsOrWalletNoticesIsAskedForAgain() {
        // moreVideos(10) gives user 2 twelve works, so the review list shows 10 on the first page
        // and 12 after one more page.
        moreVideos(10);
        // copies() adds to the messages that the wallet list reads with mesType 6. The first page
        // shows 20 rows and the full list 21.
        copies("messages", 2, 20);
        missedPageComesNext(2, intent(WorkAuditActivity.class), "/api/v1/6279e637b1357", "服务繁忙", 10, 12);
        missedPageComesNext(1, intent(WalletMessageActivity.class).putExtra("mesType", 6), "/api/v1/5cc56966e9287",
                null, 20, 21);
    }

    @Test
    public void previewPlaysTheSubmissionAndStopsWhenLeft() {
        // Every data source reports a 1000 ms duration and a 50 ms prepare delay, so the shadow
        // player can prepare and start within the later(500) below.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 50));
        RecyclerView list = audit();
        click(list.getChildAt(0));
        // The row click only records an intent on the review activity, so the preview is built
        // from that intent by hand.
        Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        // buildActivity hands back a controller, so the test can drive pause, resume and destroy
        // itself.
        ActivityController<VideoActivity> c = Robolectric.buildActivity(VideoActivity.class, intent).setup();
        later(500);
        View root = root(c.get());
        assertEquals("审核失败", text(root, R.id.tv_head_title));
        assertEquals("上海的早餐", text(root, R.id.tv_content));
        assertEquals("爱吃的小鲸", text(root, R.id.tv_author));
        // The player is found as the first child of video_container and not by id.
        VideoView player = (VideoView) ((FrameLayout) root.findViewById(R.id.video_container)).getChildAt(0);
        assertTrue(player.isPlaying());
        c.pause();
        assertFalse(player.isPlaying());
        c.resume();
        assertTrue(player.isPlaying());

        click(root.findViewById(R.id.rl_back));
        assertTrue(c.get().isFinishing());
        // finish() alone does not run the lifecycle in Robolectric, so pause, stop and destroy are
        // driven by hand before checking that playback stopped.
        c.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }

    @Test
    public void inviteCardsCarryTheQrAndOneShareIsRewardedOnce() {
        View invite = root(screen(1, intent(InviteShareActivity.class)));
        assertNotNull(((ImageView) invite.findViewById(R.id.iv_invite_img)).getDrawable());
        // The coin balance is read before sharing, so the assertion below checks a difference of
        // exactly 10 and not an absolute amount.
        int coins = num(user(1), "user_virtual_money");
        click(invite.findViewById(R.id.ll_share));
        // The share targets sit in a PopupWindow, which is reached through the application
        // shadow's latest popup rather than the activity's views.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.tv_share_wx));
        later(500);
        assertEquals(coins + 10, num(user(1), "user_virtual_money"));
    }

    @Test
    public void introIsSavedAndTheScreenCloses() {
        Activity modify = screen(1, intent(ModifySuggestActivity.class));
        // Submitting with the field empty must only show the hint. The later submission with text
        // is the one that saves.
        clickSettle(modify.findViewById(R.id.right_title));
        assertEquals("请输入个人简介", toast());
        ((EditText) modify.findViewById(R.id.et_suggest)).setText("爱拍照");
        click(modify.findViewById(R.id.right_title));
        waitToast("修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("爱拍照", get(user(1), "introduction"));
    }

    @Test
    public void messageCentreListsTypesAndOpensOne() {
        RecyclerView list = grid(root(screen(1, intent(MessageActivity.class))));
        // Six rows, one per message type. Other tests open the same lists with mesType 2 (reward),
        // 3 (like), 5 (follow) and 6 (wallet).
        assertEquals(6, rowsOf(list));
        assertEquals("系统通知", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("记录生活，发现身边的精彩。发布作品请遵守平台规则。", text(list.getChildAt(0), R.id.tv_message));
        // Row index 2 is the third type, and it must open the like list with mesType 3.
        click(list.getChildAt(2));
        Intent like = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LikeMessageActivity.class.getName(), like.getComponent().getClassName());
        assertEquals(3, like.getIntExtra("mesType", 0));
    }

    @Test
    public void rewardNoticesAreListed() {
        RecyclerView list = grid(root(screen(1, intent(AwardMessageActivity.class).putExtra("mesType", 2))));
        assertEquals(2, rowsOf(list));
        assertEquals("收到打赏", text(list.getChildAt(0), R.id.tv_title));
        assertTrue(text(list.getChildAt(0), R.id.tv_content).startsWith("旅行的鲸鱼 给你的作品"));
    }

    @Test
    public void likeNoticeOpensTheLiker() {
        RecyclerView list = grid(root(screen(1, intent(LikeMessageActivity.class).putExtra("mesType", 3))));
        assertEquals(2, rowsOf(list));
        String name = text(list.getChildAt(0), R.id.tv_name);
        click(list.getChildAt(0));
        Intent master = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MasterDetailsActivity.class.getName(), master.getComponent().getClassName());
        // The name shown on the row must match the Master_Name extra passed to the liker's screen.
        assertEquals(name, master.getStringExtra("Master_Name"));
    }

    @Test
    public void followNoticeFollowsBack() {
        RecyclerView list = grid(root(screen(1, intent(AttentionMessageActivity.class).putExtra("mesType", 5))));
        assertEquals(2, rowsOf(list));
        View row = list.getChildAt(0);
        assertEquals("回关", text(row, R.id.tv_state));
        // Row order is not fixed here, so the follower id is picked from the shown name: user 2
        // for 爱吃的小鲸, otherwise user 3.
        int from = "爱吃的小鲸".equals(text(row, R.id.tv_name)) ? 2 : 3;
        clickSettle(row.findViewById(R.id.tv_state));
        assertEquals("关注成功", toast());
        // The row text changes from 回关 to 互相关注 in place, without a reload of the list.
        assertEquals("互相关注", text(list.getChildAt(0), R.id.tv_state));
        // The server must now hold user 1 as following the user who followed first.
        assertTrue(in("follows", 1, from));
    }
}
