// Stands in for SvgLoader (com.ahmadrosid.svgloader), which no registry here serves:
// only the members the app calls.
package com.ahmadrosid.svgloader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads an SVG icon from a URL into an ImageView. There is no SVG decoder here, so the view shows
 * the placeholder image it was given.
 */
public class SvgLoader {

    private Activity activity;
    private int placeHolder;
    private int errorImage;

    private SvgLoader() {
    }

    /** A new loader; configure it with with() and setPlaceHolder(), then call load(). */
    public static SvgLoader pluck() {
        return new SvgLoader();
    }

    public SvgLoader with(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** The images shown while loading and when loading fails (drawable ids, 0 for none). */
    public SvgLoader setPlaceHolder(int placeHolder, int errorImage) {
        this.placeHolder = placeHolder;
        this.errorImage = errorImage;
        return this;
    }

    /** Shows the placeholder in imageView (the SVG itself cannot be drawn here). */
    public void load(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int image = placeHolder != 0 ? placeHolder : errorImage;
        if (image != 0) {
            imageView.setImageResource(image);
        }
    }
}
