// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves: it picks from files the run put in the device storage.
package com.luck.picture.lib.app;

public class PictureAppMaster {

    private static final PictureAppMaster INSTANCE = new PictureAppMaster();

    public static PictureAppMaster getInstance() {
        return INSTANCE;
    }

    public void setApp(IApp app) {
    }
}
