/*
 * Thin static wrappers over Glide that load a URL into an ImageView and differ only in which
 * placeholder, error image and circle crop they apply. Glide.with ties each request to the
 * lifecycle of the given context.
 */
package com.ixvera.base.imageload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void loadNetImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder is a drawable resource id shown until the load finishes.
     */
    public static void loadNetImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadNetImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder) {
        // The same resource serves as both placeholder and error image, so a failed load keeps
        // showing the placeholder.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 圆形图片
     */
    public static void displayCircle(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }

    public static void displayCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
