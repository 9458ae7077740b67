/*
 * Serves a ViewPager from a list of ViewPagerModel, reading each page's fragment and tab title by
 * position from that list. Positions run from 0 to getCount() - 1.
 */
package com.sydador.ai.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.pojo.ViewPagerModel;

import java.util.List;

/**
 * The tabs of a ViewPager: one page per model, showing its fragment under its title.
 */
public class AppViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * This is the list object the caller passed, so the page count follows its current size.
     */
    private final List<ViewPagerModel> fragmentList;

    public AppViewPagerAdapter(List<ViewPagerModel> fragmentList, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getTitle();
    }
}
