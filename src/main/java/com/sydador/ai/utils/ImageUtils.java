package com.sydador.ai.utils;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Puts an image into a Fresco SimpleDraweeView, from an address or from a drawable.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static void setImage(SimpleDraweeView view, String url) {
        view.setImageURI(url == null ? null : Uri.parse(url));
    }

    public static void setImage(SimpleDraweeView view, int drawableRes) {
        view.setActualImageResource(drawableRes);
    }
}
