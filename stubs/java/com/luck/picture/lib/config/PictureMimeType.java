// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: it picks from files the run put in the device storage.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }
}
