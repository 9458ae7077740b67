/*
 * Makes one page for each drawable id. When the pager asks for a page, it is inflated from
 * page_banner, attached to the container and returned as its own key, and it is removed again when
 * the pager destroys it.
 */
package com.sydador.ai.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.sydador.ai.R;

import java.util.List;

/**
 * Pager over banners the app holds itself: one page a drawable.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private List<Integer> imageList;

    public BannerPagerAdapter(List<Integer> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check matches a
        // page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without being attached, because the view is added to the container explicitly a
        // few lines down.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.page_banner, container, false);
        ImageView ivBanner = view.findViewById(R.id.ivBanner);
        ivBanner.setImageResource(imageList.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
