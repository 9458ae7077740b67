package com.sydador.ai.pojo;

import androidx.fragment.app.Fragment;

/**
 * One ViewPager page: its tab title and its fragment.
 */
public class ViewPagerModel {

    private final String title;
    private final Fragment fragment;

    public ViewPagerModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
