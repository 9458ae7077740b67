package com.sydador.ai.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.sydador.ai.R;
import com.sydador.ai.ui.webview.WebViewActivity;

import java.util.List;

/**
 * Pager over the home banners: the banners of BannerPagerAdapter_String; a tap on a banner with a
 * web address opens that address in the web view.
 */
public class BannerPagerAdapter_String_Home extends BannerPagerAdapter_String {

    private List<String> webUrlList;

    public BannerPagerAdapter_String_Home(List<String> imageList, List<String> webUrlList) {
        super(imageList);
        this.webUrlList = webUrlList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) super.instantiateItem(container, position);
        String webUrl = webUrlList.get(position);
        if (webUrl != null && !webUrl.isEmpty()) {
            view.findViewById(R.id.ivBanner).setOnClickListener(v -> v.getContext().startActivity(
                    new Intent(v.getContext(), WebViewActivity.class).putExtra("URL", webUrl)));
        }
        return view;
    }
}
