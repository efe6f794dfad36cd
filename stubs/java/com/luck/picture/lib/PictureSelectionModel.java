// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: it picks from files the run put in the device storage.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows no UI. forResult hands the newest image files in the external storage (the run puts them
 * there) back through the activity's onActivityResult, as the picker would after the user picked
 * them; with no image there, or for the camera (none here), the pick comes back cancelled.
 */
public class PictureSelectionModel {

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".webp", ".bmp"};

    private final Activity activity;
    private final boolean camera;
    private int selectionMode = 2;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * The engine is ignored in this stub, as are the other options here that only set and return;
     * PictureSelector stores each of them in its selection config.
     */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    /**
     * Crop is ignored, so no picked file is ever cropped, unlike PictureSelector, which opens its
     * crop screen when this is enabled.
     */
    public PictureSelectionModel isEnableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean enable) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel isPreviewEggs(boolean enable) {
        return this;
    }

    /**
     * Compression is ignored here, while PictureSelector compresses the picked images when this is
     * set.
     */
    public PictureSelectionModel isCompress(boolean enable) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public void forResult(final int requestCode) {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        if (!camera) {
            List<File> images = findImages();
            int max = selectionMode == PictureConfig.SINGLE ? 1 : 9;
            for (int i = 0; i < images.size() && i < max; i++) {
                picked.add(new LocalMedia(images.get(i).getAbsolutePath()));
            }
        }
        final int resultCode;
        final Intent data;
        if (picked.isEmpty()) {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        } else {
            resultCode = Activity.RESULT_OK;
            data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
        }
        // The result comes back after this call returns, on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike PictureSelector, which starts its own picker activity for a result,
                    // this calls the activity's onActivityResult directly, so a fragment's
                    // onActivityResult is never reached.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** Image files under the external storage and the app's external files dir, newest first. */
    private List<File> findImages() {
        Set<File> files = new LinkedHashSet<>();
        collect(Environment.getExternalStorageDirectory(), files);
        collect(activity.getExternalFilesDir(null), files);
        List<File> list = new ArrayList<>(files);
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });
        return list;
    }

    private void collect(File dir, Set<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                String name = f.getName().toLowerCase();
                for (String suffix : IMAGE_SUFFIXES) {
                    if (name.endsWith(suffix)) {
                        out.add(f.getAbsoluteFile());
                    }
                }
            }
        }
    }
}
