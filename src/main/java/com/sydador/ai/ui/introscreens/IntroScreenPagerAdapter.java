/*
 * Pages the intro data into a ViewPager. Each IntroScreenDataModel becomes one page, with its
 * title, description and an image loaded from MAIN_BASE_URL plus the model's path. One extra last
 * page counts up the first three statsData entries. The activity's list and the response's stats
 * array are held by reference, so the page count follows that list.
 */
package com.sydador.ai.ui.introscreens;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.network.NetworkConstants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class IntroScreenPagerAdapter extends PagerAdapter {

    /**
     * context and mActivity are taken from the container on each instantiateItem, so they are null
     * until the first page is built.
     */
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<IntroScreenDataModel> dataList;
    private JSONArray statsData;
    /**
     * Scratch values reused by every call to instantiateItem.
     */
    private String url = "", extension = "";
    private Activity mActivity;

    public IntroScreenPagerAdapter(List<IntroScreenDataModel> dataList, JSONArray statsData) {
        this.dataList = dataList;
        this.statsData = statsData;
    }

    @Override
    public int getCount() {
        // The extra item is the stats page, so 3 data models give 4 pages. A null list gives none.
        return dataList != null ? dataList.size() + 1 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Counts the text from start up to finalValue over 1500 ms. On the final value it shows
     * finalText instead of the number. For 0 to 5000, it shows "0", then "1250" and so on, and
     * finally finalText.
     */
    public static void move(TextView textView, int start, final int finalValue, final String finalText) {
        ValueAnimator animator = ValueAnimator.ofInt(start, finalValue);
        animator.setDuration(1500);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The animated value is a boxed Integer, and equals() matches it against the
                // autoboxed finalValue by value.
                if (valueAnimator.getAnimatedValue().equals(finalValue)) {
                    textView.setText(finalText);
                } else {
                    textView.setText(valueAnimator.getAnimatedValue().toString());
                }
            }
        });

        animator.start();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.context = container.getContext();
        // The cast requires the ViewPager to sit inside an Activity context. SvgLoader needs an
        // Activity.
        mActivity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.page_intro_screen, null);
        TextView tv1 = view.findViewById(R.id.t1), l1 = view.findViewById(R.id.l1), tv2 = view.findViewById(R.id.t2), l2 = view.findViewById(R.id.l2), tv3 = view.findViewById(R.id.t3), l3 = view.findViewById(R.id.l3);
        LinearLayout statsLayout = view.findViewById(R.id.statsLayout), pageLayout = view.findViewById(R.id.layout);
        TextView title = view.findViewById(R.id.title), subTitle = view.findViewById(R.id.description);
        SimpleDraweeView simpleDraweeView = view.findViewById(R.id.sdv);
        // The index just past the data list selects the stats layout and hides the page text and
        // image.
        if (position == dataList.size()) {
            statsLayout.setVisibility(View.VISIBLE);
            pageLayout.setVisibility(View.GONE);
            simpleDraweeView.setVisibility(View.GONE);
            try {
                // Only JSONException is caught. Fewer than three statsData objects throw partway
                // through and leave later counters unset. Each statValue must be an integer string
                // for parseInt.
                move(tv1, 0, Integer.parseInt(statsData.getJSONObject(0).getString("statValue")), statsData.getJSONObject(0).getString("statValueOurFormat"));
                l1.setText(statsData.getJSONObject(0).getString("statName"));
                move(tv2, 0, Integer.parseInt(statsData.getJSONObject(1).getString("statValue")), statsData.getJSONObject(1).getString("statValueOurFormat"));
                l2.setText(statsData.getJSONObject(1).getString("statName"));
                move(tv3, 0, Integer.parseInt(statsData.getJSONObject(2).getString("statValue")), statsData.getJSONObject(2).getString("statValueOurFormat"));
                l3.setText(statsData.getJSONObject(2).getString("statName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            statsLayout.setVisibility(View.GONE);
            pageLayout.setVisibility(View.VISIBLE);
            simpleDraweeView.setVisibility(View.VISIBLE);

            title.setText(dataList.get(position).getTitle());
            subTitle.setText(dataList.get(position).getDescription());

            url = dataList.get(position).getImageURL();
            extension = "";
            // The extension is the text after the last dot, so "img/a.svg" gives "svg". A path
            // with no dot, or one that starts with it, leaves it empty and falls through to Glide.
            int i = url.lastIndexOf('.');
            if (i > 0) {
                extension = url.substring(i + 1);
            }

            /// End getting extension
            if (extension.equalsIgnoreCase("svg")) {
                // SVG paths go through SvgLoader with a placeholder, and all other paths go
                // through Glide. Both treat the model's path as relative to MAIN_BASE_URL.
                SvgLoader.pluck()
                        .with(mActivity)
                        .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android)
                        .load(NetworkConstants.MAIN_BASE_URL + url, simpleDraweeView);
            } else {
                Glide.with(this.context).load(NetworkConstants.MAIN_BASE_URL + url).centerCrop().into(simpleDraweeView);
            }
        }
        // The inflated view is both added to the container and returned as the page key, which
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    /**
     * The cast requires the root of page_intro_screen to be a RelativeLayout.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
