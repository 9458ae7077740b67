package com.sydador.ai.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.webview.WebViewActivity;

import java.util.List;

/**
 * Pager over the home banners: one page a banner, each image path loaded from MAIN_BASE_URL; a tap
 * on a banner with a web address opens that address in the web view.
 */
public class BannerPagerAdapter_String_Home extends PagerAdapter {

    private List<String> imageList;
    private List<String> webUrlList;

    public BannerPagerAdapter_String_Home(List<String> imageList, List<String> webUrlList) {
        this.imageList = imageList;
        this.webUrlList = webUrlList;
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
        Glide.with(container.getContext()).load(NetworkConstants.MAIN_BASE_URL + imageList.get(position)).centerCrop().into(ivBanner);
        String webUrl = webUrlList.get(position);
        if (webUrl != null && !webUrl.isEmpty()) {
            ivBanner.setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(v.getContext(), WebViewActivity.class).putExtra("URL", webUrl)));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
