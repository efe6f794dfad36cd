/*
 * Supplies PictureSelector with one lazily created GlideEngine through createGlideEngine; the
 * private constructor keeps callers from making others.
 */
package com.ixvera.picture.selectgvimage;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * Glide图片加载引擎 for PictureSelector, one shared instance.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
