package com.ixvera.picture.selectgvimage;

import com.luck.picture.lib.engine.PictureSelectorEngine;

/**
 * 图片选择引擎, handed to PictureSelector through AppApplication.getPictureSelectorEngine().
 */
public class PictureSelectorEngineImp implements PictureSelectorEngine {
}
