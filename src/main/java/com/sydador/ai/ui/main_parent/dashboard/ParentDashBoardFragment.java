/*
 * Inflates the shared fragment_games layout and binds its views with ButterKnife. It fills the
 * banner pager with one drawable and sets the title "Dashboard". The binding is released in
 * onDestroyView.
 */
package com.sydador.ai.ui.main_parent.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.BannerPagerAdapter;

import java.util.Collections;

/**
 * The parent's dashboard tab. The code implies nothing more than showing it: the plainest tab, the parent zone's banner and title.
 */
public class ParentDashBoardFragment extends BaseFragment {

    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Held from onCreateView until onDestroyView, where unbinding nulls the view fields while the
     * fragment itself may live on.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A one-item list, so the pager shows a single banner page.
        vpBanner.setAdapter(new BannerPagerAdapter(Collections.singletonList(R.drawable.ic_aspiration_banner)));
        tvTitle.setText("Dashboard");
        return view;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
