/*
 * Shows the parent's profile in the shared fragment_games layout. onCreateView binds the views,
 * sets a one-page banner and the placeholder title "Profile", and builds the presenter;
 * onViewCreated then asks it for the parent data. The presenter answers through setUserData, which
 * replaces the title with the name and fills in the username and last log-in. The other view
 * callbacks have no work here. onDestroyView detaches the presenter and releases the bindings.
 */
package com.sydador.ai.ui.main_parent.parentprofile;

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
import com.sydador.ai.pojo.apiresponse.userprofiledata.Data;
import com.sydador.ai.ui.BannerPagerAdapter;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsPresenter;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsView;

import java.util.Collections;

import org.json.JSONObject;

/**
 * The parent's profile tab: the parent's name, username and last log-in, from the profile the
 * server keeps under parent_id (the personal-details presenter's getParentData).
 */
public class ParentProfileFragment extends BaseFragment implements ViewUserPersonalDetailsView {

    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private Unbinder unbinder;
    /**
     * Created in onCreateView, so it exists by the time onViewCreated starts the request.
     */
    private ViewUserPersonalDetailsPresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        unbinder = ButterKnife.bind(this, view);
        vpBanner.setAdapter(new BannerPagerAdapter(Collections.singletonList(R.drawable.ic_aspiration_banner)));
        tvTitle.setText("Profile");
        mPresenter = new ViewUserPersonalDetailsPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getParentData();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUserData(Data data) {
        // The reply may arrive after the fragment is removed or its views are unbound, when
        // tvTitle is null; in that case it is dropped.
        if (isFragmentAdded() && tvTitle != null) {
            // Trimmed so a missing part leaves no stray space: a first name X with an empty last
            // name shows as "X".
            tvTitle.setText((data.getFirstName() + " " + data.getLastName()).trim());
            tvSubTitle.setText(data.getUsername());
            tvDescription.setText("Last login: " + data.getLastLoginDate());
        }
    }

    @Override
    public void onEditClickedClick() {

    }

    @Override
    public void setServiceData(JSONObject jsonObject) {

    }

    @Override
    public void setEnrollData(JSONObject jsonObject) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        unbinder.unbind();
    }
}
