/*
 * Holds one local video entry for the picker grid. The path and the duration in milliseconds are
 * fixed at construction; the selected flag is the only mutable state, set by the picker.
 */
package com.ixvera.nineWhales.video.bean;

import android.net.Uri;

import java.io.File;

/**
 * 一个本地视频：路径、时长（毫秒）和是否选中。
 */
public class TCVideoFileInfo {
    private String filePath;
    private long duration;
    private boolean selected;

    public TCVideoFileInfo(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Builds a new file Uri from the path on each call.
     */
    public Uri getFileUri() {
        return Uri.fromFile(new File(filePath));
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
