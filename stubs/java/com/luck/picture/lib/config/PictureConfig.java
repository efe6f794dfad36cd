// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: it picks from files the run put in the device storage.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
