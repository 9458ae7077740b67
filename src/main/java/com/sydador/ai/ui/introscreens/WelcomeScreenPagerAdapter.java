/*
 * Supplies ViewPager pages from a list of IntroScreenDataModel items. Each page is an inflated
 * layout with one image loaded from that item's URL. URLs ending in an svg extension go to
 * SvgLoader, and all others go to Glide. The page object handed back to the pager is the view
 * itself, so isViewFromObject compares by identity and destroyItem removes that same view. move is
 * a separate static helper that animates a counter in a TextView.
 */
package com.sydador.ai.ui.introscreens;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.sydador.ai.R;

import java.util.List;

/**
 * Welcome Screen page adapter class
 *
 */
public class WelcomeScreenPagerAdapter extends PagerAdapter {


    private List<IntroScreenDataModel> dataList;
    /**
     * Scratch values that are overwritten for every page instantiateItem builds.
     */
    private String url = "", extension = "";
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private Context context;

    /**
     * WelcomeScreenPagerAdapter Constructor
     */
    public WelcomeScreenPagerAdapter(List<IntroScreenDataModel> data) {

        dataList = data;
    }

    @Override
    public int getCount() {
        // A null list gives a pager with no pages.
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }
    }

    /**
     * Counts from start to finalValue over 1.5 seconds and writes each intermediate integer into
     * the TextView. For example, move(tv, 0, 100, "100+") shows 0, then rising numbers, and
     * finally "100+" in place of 100.
     */
    public static void move(final TextView textView, final int start, final int finalValue, final String finalText) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, finalValue);
        valueAnimator.setDuration(1500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (int) valueAnimator.getAnimatedValue();
                // The animator's last frame delivers the end value, so finalText replaces the bare
                // number when the count finishes.
                if (currentValue == finalValue) {
                    textView.setText(finalText);
                } else {
                    textView.setText(valueAnimator.getAnimatedValue().toString());
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * This method return the image url and content from intro screen list based on current position
     *
     * @param container
     * @param position
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The cast to Activity throws unless the pager's context is an Activity, which SvgLoader
        // needs here.
        context = container.getContext();
        this.mActivity = (Activity) context;
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.pager_welcome_image, null);

        ImageView imageView = itemView.findViewById(R.id.image);
        url = dataList.get(position).getImageURL();


        // For ".../intro.SVG" the text after the last dot is "SVG", which selects SvgLoader. A dot
        // at index 0 or no dot at all leaves the extension empty, so Glide is used.
        int index = url.lastIndexOf('.');
        extension = "";
        if (index > 0) {
            extension = url.substring(index + 1);
        }

        if (extension.equalsIgnoreCase("svg")) {
            SvgLoader.pluck()
                    .with(mActivity)
                    .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android)
                    .load(url, imageView);
        } else {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }


        // The adapter must add the page to the container itself before returning it.
        container.addView(itemView);

        return itemView;
    }


    /**
     * We have to inherit this method from PagerAdapter
     *
     * @param view
     * @param object
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the inflated view as the page object.
        return (view == object);
    }

    /**
     * This method destroy and remove view from container
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }
}
