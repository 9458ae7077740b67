package com.sydador.ai.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page change that swings the pages open like the wings of a gate: each page turns
 * about its outer edge as it leaves or enters.
 */
public class GateAnimation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * page.getWidth());
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setPivotX(0f);
            page.setRotationY(90f * Math.abs(position));
        } else {
            page.setAlpha(1f);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90f * Math.abs(position));
        }
    }
}
