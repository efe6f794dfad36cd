/*
 * Lets the user record a video with the system camera or tap one of the local videos in a
 * four-column grid. The chosen path and length in seconds are then either posted as a
 * LocalVideoEvent (type 1) or passed to ReleaseVideoActivity. mVideoPath and videoTime are the
 * shared state: they start from the intent, are replaced by selectVideo or a recording result, and
 * are read by next. The local list is built only after storage permission is granted, by walking
 * external storage recursively and sorting newest first.
 */
package com.ixvera.nineWhales.video;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.ixvera.base.utils.ScreenShootUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.video.adapter.VideoSelectAdapter;
import com.ixvera.nineWhales.video.bean.TCVideoFileInfo;
import com.ixvera.nineWhales.video.event.LocalVideoEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拍摄视频：用系统相机录制，或从本地视频中选一个，"下一步"进入发布页。
 * 带 type 1 进入时（发布页的视频编辑），选好的视频通过 LocalVideoEvent 交回仍打开的发布页。
 * 时长 VideoTime 以秒计。
 */
@Route(path = "/video/camera")
public class VideoCameraActivity extends BaseActivity {

    private static final int REQUEST_RECORD = 1001;
    /**
     * Matched against lower-cased file names, so CLIP.MP4 is found as well.
     */
    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".mkv", ".webm"};

    private ImageView ivCover;
    private VideoSelectAdapter adapter;
    private String mVideoPath;
    /**
     * Whole seconds. getDuration returns milliseconds, which are divided by 1000, so 2999 ms
     * becomes 2.
     */
    private int videoTime;
    /**
     * -1 when the extra is absent; only 1 takes the event path in next.
     */
    private int type;

    @Override
    protected void getIntentData(Intent intent) {
        mVideoPath = intent.getStringExtra("VideoPath");
        videoTime = intent.getIntExtra("VideoTime", 0);
        type = intent.getIntExtra("type", -1);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_camera;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("拍摄视频");
        ivCover = findViewById(R.id.iv_cover);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new VideoSelectAdapter();
        recyclerView.setAdapter(adapter);
        // 点缩略图或勾选框都选中这一个视频（单选）
        adapter.setOnItemClickListener((a, view, position) -> selectVideo(position));
        adapter.setOnItemChildClickListener((a, view, position) -> selectVideo(position));
        // Shows the video path passed in the intent, if any, before the list loads.
        showCover();

        findViewById(R.id.tv_record).setOnClickListener(v ->
                new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_RECORD);
                            } else {
                                toast("请开启相机和录音权限");
                            }
                        }));
        findViewById(R.id.tv_next).setOnClickListener(v -> next());

        // Without storage permission the grid stays empty, but recording and a path from the
        // intent still work.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        loadLocalVideos();
                    }
                });
    }

    private void selectVideo(int position) {
        List<TCVideoFileInfo> data = adapter.getData();
        // Single selection: every item is reset and only the tapped position is marked, then the
        // whole list is redrawn.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        mVideoPath = data.get(position).getFilePath();
        videoTime = (int) (data.get(position).getDuration() / 1000);
        showCover();
    }

    private void showCover() {
        if (!StringUtils.isEmpty(mVideoPath)) {
            Glide.with(this).load(mVideoPath).into(ivCover);
        }
    }

    private void next() {
        if (StringUtils.isEmpty(mVideoPath)) {
            toast("请录制或选择视频");
            return;
        }
        // type 1 returns the result by event to a screen that is already open; other values open
        // the publish screen. Both paths finish this screen.
        if (type == 1) {
            EventBus.getDefault().post(new LocalVideoEvent(mVideoPath, videoTime));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("VideoPath", mVideoPath);
            bundle.putInt("VideoTime", videoTime);
            openActivity(ReleaseVideoActivity.class, bundle);
        }
        finish();
    }

    /**
     * 存储中的视频文件，新的在前。
     */
    private void loadLocalVideos() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        // Sorted by last modified time, descending, so the newest file comes first.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<TCVideoFileInfo> list = new ArrayList<>();
        for (File file : files) {
            // Each file's duration is read once here and stored in its item, so selectVideo needs
            // no further lookup.
            TCVideoFileInfo info = new TCVideoFileInfo(file.getAbsolutePath(), getDuration(file.getAbsolutePath()));
            // A path passed in the intent stays marked as selected when it appears in the list.
            info.setSelected(file.getAbsolutePath().equals(mVideoPath));
            list.add(info);
        }
        adapter.setList(list);
    }

    private void collect(File dir, List<File> out) {
        // A null directory, or one whose listFiles returns null, ends that branch quietly.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                String name = f.getName().toLowerCase();
                for (String suffix : VIDEO_SUFFIXES) {
                    // No suffix in the list ends with another, so each file is added at most once.
                    if (name.endsWith(suffix)) {
                        out.add(f);
                    }
                }
            }
        }
    }

    /**
     * 视频时长（毫秒），读不出为 0。
     */
    private long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing metadata and any source or parse error all give 0, which becomes a length of
            // 0 seconds.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // Release is attempted in every case, and a failure while releasing is ignored so the
            // value already chosen is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera result that carries a Uri is handled; a cancel or another
        // request code does nothing.
        if (requestCode == REQUEST_RECORD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = ScreenShootUtil.getRealFilePath(this, data.getData());
            // If the Uri cannot be resolved to a file path, the recording is dropped without a
            // message.
            if (StringUtils.isEmpty(path)) {
                return;
            }
            // 录好的视频直接进入下一步
            mVideoPath = path;
            videoTime = (int) (getDuration(path) / 1000);
            next();
        }
    }
}
