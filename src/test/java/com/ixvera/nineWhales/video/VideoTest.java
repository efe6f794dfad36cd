/*
 * Robolectric tests that drive video publishing end to end against a test server whose stored
 * lists the tests read and change directly. The flows covered are picking or recording a clip on
 * the camera screen, filling the release form, choosing a place on the map screen, publishing, and
 * editing a rejected video again. setUp snapshots the server's seeded videos, clears the map
 * screen's static location, fixes the device location, grants permissions and logs in. Each test
 * then steps through the screens with shared click, type and text helpers, hands activity results
 * over by hand, and checks the server rows through reflection.
 */
package com.ixvera.nineWhales.video;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvera.nineWhales.Launcher;
import com.ixvera.nineWhales.MainActivity;
import com.ixvera.nineWhales.base.GiveAwayActivity;
import com.ixvera.nineWhales.base.bean.VideoTypeBean;
import com.ixvera.nineWhales.mine.VideoActivity;
import com.ixvera.nineWhales.mine.WorkAuditActivity;
import com.ixvera.nineWhales.video.adapter.VideoTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.ixvera.nineWhales.settings.SettingsTest.click;
import static com.ixvera.nineWhales.settings.SettingsTest.clickForToast;
import static com.ixvera.nineWhales.settings.SettingsTest.clickToOpen;
import static com.ixvera.nineWhales.settings.SettingsTest.last;
import static com.ixvera.nineWhales.settings.SettingsTest.login;
import static com.ixvera.nineWhales.home.Feed.post;
import static com.ixvera.nineWhales.settings.SettingsTest.server;
import static com.ixvera.nineWhales.settings.SettingsTest.text;
import static com.ixvera.nineWhales.settings.SettingsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.setField;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Publishing: camera, release form, map screen, publish and edit on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class VideoTest {
    /**
     * Holds a copy of the server's seeded videos taken before each test. Tests compare the live
     * server list against its size and use its first entry as a template.
     */
    private final List<Object> videos = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The copy is a separate list, so rows the app or a test adds to the server later show up
        // as a size difference (the edit test expects exactly one more).
        videos.addAll((List<Object>) server("videos"));
        // Static fields outlive a test in the same JVM, so a location cached by an earlier test is
        // cleared here.
        setStaticField(ChatLocationActivity.class, "lastLocation", null); // a new process
        // Fixes the device in Shanghai, Huangpu district; the publish test expects this district
        // as the stored area_name.
        LocationClient.setTestLocation(31.2400, 121.4900, "上海市", "上海市", "黄浦区", "上海市黄浦区人民大道");
        // Only storage and location permissions are granted here; camera and audio are granted
        // just in the recording test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Every test runs as this seeded user.
        login("13800000001", "123456");
    }

    /** A small file in the device storage; the media reader reports ms for it. */
    private static File file(String path, long ms) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders such as DCIM or Pictures are created, since the emulated storage may not
        // have them yet.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), new byte[2048]);
        // The shadow retriever answers by absolute path. For example, 65000 ms shows as "01:05" in
        // the camera list and is stored as video_duration 65; a picture passes 0.
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return f;
    }

    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Each round idles the main looper 50 ms so server answers can arrive, then measures and
        // lays the list out at 1000 by 4000. Once the adapter has data, holders get bound.
        Launcher.waitUntil(() -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 4000);
            // findViewHolderForAdapterPosition stays null until that position has been laid out,
            // so this is the readiness signal.
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<VideoTypeBean> categories(ReleaseVideoActivity release) {
        RecyclerView rv = release.findViewById(R.id.recyclerView);
        // Waits for more than one category, because the tests index positions 1 to 3 of this list.
        Launcher.waitUntil(() -> rv.getAdapter().getItemCount() > 1);
        return ((VideoTypeAdapter) rv.getAdapter()).getData();
    }

    /** The release form as the camera screen opens it for a clip. */
    private ReleaseVideoActivity releaseFor(File clip) {
        // VideoTime 5 is in seconds and is what the leaving test expects to be sent back to the
        // camera.
        return Launcher.launch(new Intent(app, ReleaseVideoActivity.class)
                .putExtra("VideoPath", clip.getAbsolutePath()).putExtra("VideoTime", 5));
    }


    // ---- tests ----

    @Test
    public void clipPickedWithCoverPlaceAndCategoryIsPublishedForReview() throws Exception {
        // A 65-second clip; the camera list must show it as 01:05, and the server must store 65.
        file("DCIM/whale.mp4", 65000);
        MainActivity main = Launcher.launch(MainActivity.class);
        click(main, R.id.ll_public);
        VideoCameraActivity camera = Launcher.next(main);
        assertEquals("01:05", text(row(camera, R.id.recycler_view, 0), R.id.tv_time));
        row(camera, R.id.recycler_view, 0).performClick();
        // Row 0 is this clip, so tapping it and then tv_next opens the form for it.
        ReleaseVideoActivity release = clickToOpen(camera, R.id.tv_next);

        // For a new clip the existing-video area stays hidden; the edit test expects it visible.
        assertEquals(View.GONE, release.findViewById(R.id.rl_video).getVisibility());
        List<VideoTypeBean> types = categories(release);
        // Position 1 starts selected, and tapping position 2 moves the selection, so only one
        // category is marked at a time.
        assertTrue(types.get(1).isSelect());
        row(release, R.id.recyclerView, 2).performClick();
        assertTrue(types.get(2).isSelect() && !types.get(1).isSelect());
        // The cover exists before the image tap, so the picker has a file to return.
        file("Pictures/cover.png", 0);
        click(release, R.id.iv_release_image);
        assertEquals(View.GONE, release.findViewById(R.id.iv_add).getVisibility());
        type(release, R.id.ed_release_content, "人民广场的鸽子");

        click(release, R.id.ll_address);
        // The map screen is asked for with request code 100. Its result is delivered to the form
        // by hand below, since the test moves it between the two activities.
        ShadowActivity.IntentForResult asked = shadowOf(release).peekNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        ChatLocationActivity map = Launcher.next(release);
        // The nearest place is listed first and preselected, so tv_send returns it without a row
        // tap.
        assertEquals("人民广场", text(row(map, R.id.recycler_view, 0), R.id.tv_city_name)); // nearest, preselected
        click(map, R.id.tv_send);
        assertTrue(map.isFinishing());
        shadowOf(release).receiveResult(asked.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("人民广场", text(release, R.id.tv_city));

        // Publishing opens the success screen and finishes the form.
        GiveAwayActivity done = clickToOpen(release, R.id.tv_release_apply);
        assertEquals("发布成功", text(done, R.id.tv_head_title));
        assertTrue(release.isFinishing());
        // The new video is the last server row. Its upload paths are a numeric prefix plus the
        // original file name, which the regexes accept for any digits.
        Object video = last("videos");
        assertEquals("人民广场的鸽子", getField(video, "file_name"));
        assertEquals("黄浦区", getField(video, "area_name"));
        assertEquals(65, (int) getField(video, "video_duration"));
        assertTrue(((String) getField(video, "video_url")).matches("/uploads/\\d+-whale\\.mp4"));
        assertTrue(((String) getField(video, "image_url")).matches("/uploads/\\d+-cover\\.png"));
        // Page 1 of the review list starts with the new video: check 0 means waiting for review,
        // and the category is the one tapped at position 2.
        JsonObject audit = post("/api/v1/6279e637b1357", "page", 1).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("人民广场的鸽子", audit.get("file_name").getAsString());
        assertEquals(0, audit.get("check").getAsInt());
        assertEquals("旅行", audit.get("cate_title").getAsString());
    }

    @Test
    public void rejectedVideoIsEditedFromWorkAuditAndGoesBackToReview() {
        Gson gson = new Gson();
        // A Gson round trip gives a separate object, so changing id and check leaves seeded video
        // 0 as it was.
        Object rejected = gson.fromJson(gson.toJson(videos.get(0)), videos.get(0).getClass());
        setField(rejected, "id", 300);
        setField(rejected, "check", 2); // rejected by the reviewer
        ((List<Object>) server("videos")).add(rejected);
        WorkAuditActivity audit = Launcher.launch(WorkAuditActivity.class);
        // The rejected row is expected at position 0 of the review list.
        row(audit, R.id.recyclerView, 0).findViewById(R.id.tv_edit).performClick();
        // Opening the editor may follow asynchronous work, so the test waits until a start request
        // is recorded.
        Launcher.waitUntil(() -> shadowOf(audit).peekNextStartedActivity() != null);
        ReleaseVideoActivity edit = Launcher.next(audit);

        // In edit mode the form shows the existing clip and is prefilled from the stored video's
        // title, place and category (position 3).
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_video).getVisibility());
        assertEquals("九鲸的第一条视频", text(edit, R.id.ed_release_content));
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_city));
        assertTrue(categories(edit).get(3).isSelect()); // 生活
        click(edit, R.id.iv_release_thumb);
        Intent clip = shadowOf(edit).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), clip.getComponent().getClassName());
        // The thumbnail plays the stored clip by joining the server base URL and the stored path.
        assertEquals(Launcher.SERVER.url() + "/media/video1.mp4", clip.getStringExtra("url"));

        type(edit, R.id.ed_release_content, "九鲸的第一条视频（新标题）");
        assertEquals("发布成功", text(clickToOpen(edit, R.id.tv_release_apply), R.id.tv_head_title));
        // Publishing the edit updates the same server object in place: the title changes, check
        // goes back to 0, and video_url keeps the old path since no new clip was picked.
        assertEquals("九鲸的第一条视频（新标题）", getField(rejected, "file_name"));
        assertEquals(0, (int) getField(rejected, "check"));
        assertEquals("/media/video1.mp4", getField(rejected, "video_url"));
        // Exactly one extra row, the rejected one added above, so editing adds no new video.
        assertEquals(videos.size() + 1, ((List<Object>) server("videos")).size());
    }

    @Test
    public void leavingTheFormOffersTheCameraOrExit() throws Exception {
        File clip = file("DCIM/back.mp4", 5000);
        ReleaseVideoActivity release = releaseFor(clip);
        // The popup is read by reflection once and checked across both clicks, so the form reuses
        // one instance.
        PopupWindow pop = getField(release, "backPop");
        click(release, R.id.rl_back);
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_pop_close).performClick();
        assertFalse(pop.isShowing());
        click(release, R.id.rl_back);
        // Exit finishes the form without starting any screen.
        pop.getContentView().findViewById(R.id.tv_release_exit).performClick();
        assertTrue(release.isFinishing());
        assertNull(shadowOf(release).peekNextStartedActivity());

        ReleaseVideoActivity again = releaseFor(clip);
        click(again, R.id.rl_back);
        ((PopupWindow) getField(again, "backPop")).getContentView()
                .findViewById(R.id.tv_back_edit).performClick();
        assertTrue(again.isFinishing());
        VideoCameraActivity camera = Launcher.next(again);
        assertEquals(clip.getAbsolutePath(), camera.getIntent().getStringExtra("VideoPath"));
        assertEquals("00:05", text(row(camera, R.id.recycler_view, 0), R.id.tv_time));

        ReleaseVideoActivity third = releaseFor(clip);
        // The system back key skips the popup and goes straight to the camera, passing the
        // VideoTime the form received.
        third.onBackPressed();
        assertEquals(5, shadowOf(third).getNextStartedActivity().getIntExtra("VideoTime", 0)); // to the camera
        assertTrue(third.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void publishChecksTheFormAndARefusalKeepsIt() throws Exception {
        VideoCameraActivity camera = Launcher.launch(VideoCameraActivity.class);
        // With nothing picked, the camera screen refuses to open the form.
        assertEquals("请录制或选择视频", clickForToast(camera, R.id.tv_next));
        // The form checks title, cover, place and category in that order; each message appears
        // only once the fields before it are filled.
        ReleaseVideoActivity release = releaseFor(file("DCIM/rule.mp4", 5000));
        categories(release);
        assertEquals("请填写标题内容", clickForToast(release, R.id.tv_release_apply));
        type(release, R.id.ed_release_content, "标题");
        assertEquals("请选择封面", clickForToast(release, R.id.tv_release_apply));
        file("Pictures/rule.png", 0);
        click(release, R.id.iv_release_image);
        assertEquals("请选择位置", clickForToast(release, R.id.tv_release_apply));
        ChatLocationActivity map = clickToOpen(release, R.id.ll_address);
        row(map, R.id.recycler_view, 0);
        click(map, R.id.tv_send);
        // The map was opened with clickToOpen, so its result is handed back through its own
        // intent.
        shadowOf(release).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        List<Object> types = (List<Object>) server("categories");
        // Removing the first server category makes publishing fail with the category message. The
        // finally block puts it back at index 0 because later tests read the same store.
        Object food = types.remove(0); // the preselected one, withdrawn meanwhile
        try {
            assertEquals("请选择分类", clickForToast(release, R.id.tv_release_apply));
        } finally {
            types.add(0, food);
        }
        // After the refusal no dialog is left open, the form stays, and no video is added.
        assertFalse(Launcher.latestDialog().isShowing());
        assertFalse(release.isFinishing());
        assertEquals(videos.size(), ((List<Object>) server("videos")).size());
    }

    @Test
    public void recordedClipGoesStraightToTheForm() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoCameraActivity camera = Launcher.launch(VideoCameraActivity.class);
        click(camera, R.id.tv_record);
        // Recording asks the system camera app for a result with ACTION_VIDEO_CAPTURE. The clip
        // file is created afterwards, the way a camera app would write it.
        ShadowActivity.IntentForResult record = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, record.intent.getAction());
        File clip = file("DCIM/Camera/new.mp4", 12000);
        shadowOf(camera).receiveResult(record.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));

        Intent form = shadowOf(camera).getNextStartedActivity();
        assertEquals(clip.getAbsolutePath(), form.getStringExtra("VideoPath"));
        // 12000 ms becomes 12 seconds, and the form opens at once without another tap.
        assertEquals(12, form.getIntExtra("VideoTime", 0));
    }

    @Test
    public void placeSearchInTheFixCityReturnsTheTappedSuggestion() throws Exception {
        // Moves the fix to Beijing, Dongcheng, so the search stays within that city.
        LocationClient.setTestLocation(39.9100, 116.4000, "北京市", "北京市", "东城区", "北京市东城区东长安街");
        ReleaseVideoActivity release = releaseFor(file("DCIM/map.mp4", 5000));
        click(release, R.id.ll_address);
        ChatLocationActivity map = Launcher.next(release);
        row(map, R.id.recycler_view, 0);
        type(map, R.id.et_search, "故宫");
        click(map, R.id.tv_search);
        // The search returns a single suggestion.
        assertEquals(1, ((RecyclerView) map.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        View suggestion = row(map, R.id.recycler_view, 0);
        assertEquals("北京市东城区景山前街4号", text(suggestion, R.id.tv_detail));

        // Tapping a suggestion returns RESULT_OK with the address, district and latitude as
        // strings, and finishes the map without tv_send.
        suggestion.performClick();
        Intent place = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("北京市东城区景山前街4号", place.getStringExtra("addr"));
        assertEquals("东城区", place.getStringExtra("area_name"));
        assertEquals("39.924091", place.getStringExtra("lat"));
        assertTrue(map.isFinishing());
    }
}
