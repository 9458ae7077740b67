package com.sydador.ai.utils;

import android.view.View;

/**
 * View property helpers used by the scrolling headers.
 */
public class ViewHelper {

    private ViewHelper() {
    }

    public static void setTranslationY(View view, float translationY) {
        view.setTranslationY(translationY);
    }
}
