/*
 * Supplies the images for HTML shown in a TextView. getDrawable returns an empty placeholder
 * straight away, builds a full address and starts a Glide bitmap load on the main thread. When the
 * bitmap arrives, showImage sizes it to the TextView's inner width, places it in the placeholder
 * and sets the text again so the new size takes effect.
 */
package com.sydador.ai.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sydador.ai.network.NetworkConstants;

/**
 * Loads the images of HTML shown in a TextView. Each image starts empty and is filled in, scaled
 * down to the TextView's width, once Glide has fetched it; the TextView is then laid out again.
 * A path without a host is taken from the app's server.
 */
public class PicassoImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public PicassoImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new Drawable has bounds of 0, 0, 0, 0, so the image takes no space in the text until
        // it loads.
        final ImageDrawable drawable = new ImageDrawable();
        // With a blank source or no context, the placeholder is returned and never filled.
        if (source == null || source.trim().isEmpty() || context == null)
            return drawable;
        final String url;
        if (source.startsWith("http"))
            url = source;
        else if (source.startsWith("//"))
            url = "https:" + source;
        else
            url = NetworkConstants.MAIN_BASE_URL + (source.startsWith("/") ? source.substring(1) : source);
        Runnable load = new Runnable() {
            @Override
            public void run() {
                // The application context ties the request to the application's lifetime, not to a
                // screen's.
                Glide.with(context.getApplicationContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        showImage(drawable, bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
        };
        // Glide's into() must run on the main thread, while HTML parsing may call getDrawable from
        // another thread.
        if (Looper.myLooper() == Looper.getMainLooper())
            load.run();
        else
            new Handler(Looper.getMainLooper()).post(load);
        return drawable;
    }

    private void showImage(ImageDrawable drawable, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // This is 0 or less before the TextView is laid out, and then the bitmap keeps its own
        // size.
        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (maxWidth > 0 && width > maxWidth) {
            // Example: for a 1200x800 bitmap in a 600-wide TextView with 20 padding on each side,
            // maxWidth is 560 and the height becomes 800*560/1200 = 373.
            height = height * maxWidth / width;
            width = maxWidth;
        }
        Drawable image = new BitmapDrawable(context.getResources(), bitmap);
        image.setBounds(0, 0, width, height);
        drawable.image = image;
        // The text measures the outer placeholder, so its bounds are set as well as the inner
        // image's.
        drawable.setBounds(0, 0, width, height);
        // Setting the same text again makes the TextView lay out and draw the image at its new
        // size.
        textView.setText(textView.getText());
    }

    /** Stands in the text for an image until it has loaded, then draws it. */
    private static class ImageDrawable extends Drawable {

        /**
         * Null until the bitmap arrives; until then draw paints nothing.
         */
        private Drawable image;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null)
                image.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the placeholder may draw nothing or an image with
            // transparency.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
