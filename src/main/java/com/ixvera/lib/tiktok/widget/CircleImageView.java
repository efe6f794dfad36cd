/*
 * Round image from the base widget with its scale type set to CENTER_CROP, so the picture fills
 * the shape without distortion and crops the longer side.
 */
package com.ixvera.lib.tiktok.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class CircleImageView extends com.ixvera.base.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
