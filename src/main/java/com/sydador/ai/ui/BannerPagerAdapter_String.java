/*
 * Works like BannerPagerAdapter, but each page's image is loaded by Glide from the base URL plus
 * the listed path and centre-cropped into the page's image view. A page is attached to the
 * container when the pager asks for it and removed when the pager destroys it.
 */
package com.sydador.ai.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.network.NetworkConstants;

import java.util.List;

/**
 * Pager over a screen's banners: one page a banner, each image path loaded from MAIN_BASE_URL.
 */
public class BannerPagerAdapter_String extends PagerAdapter {

    private List<String> imageList;

    public BannerPagerAdapter_String(List<String> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.page_banner, container, false);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        // The two parts are joined as they stand: a path "img/a.png" loads MAIN_BASE_URL
        // immediately followed by "img/a.png", so any separator between them must already be in
        // one of the two parts.
        Glide.with(container.getContext()).load(NetworkConstants.MAIN_BASE_URL + imageList.get(position)).centerCrop().into(ivBanner);
        container.addView(view);
        // The page view is returned as the key that isViewFromObject and destroyItem expect.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
