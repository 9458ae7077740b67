/*
 * Builds the parent's children screen: a banner pager and a vertical list of children parsed from
 * the "home_url_json" preference, where tapping a child opens a course-selection screen.
 * onCreateView inflates fragment_games, binds the views and creates a LoginPresenter with this
 * fragment as its view. onViewCreated then hides the header texts and builds both adapters.
 * mOptionsList is shared by createContent, which fills it, the adapter, which shows it, and the
 * click listener, which reads the tapped entry. It is created only in initVariables, which must
 * therefore run before setUpAdapter. Most LoginView callbacks here are empty; showHomeScreen and
 * showWebView start activities.
 */
package com.sydador.ai.ui.main_parent.children;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.BannerPagerAdapter;
import com.sydador.ai.ui.login.LoginPresenter;
import com.sydador.ai.ui.login.LoginView;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.home.HomeOptionsAdapter;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChildrenParentFragment extends BaseFragment implements LoginView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private HomeOptionsAdapter mOptionsAdapter;
    /**
     * The same instance is handed to ChildrenParentAdapter, so the positions the click listener
     * receives index into it.
     */
    private List<ChildListModel> mOptionsList;


    private LoginPresenter mPresenter;
    private JSONObject childrenJSONObject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new LoginPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData runs before setUpAdapter, and both run after binding, so the bound views are
        // non-null here.
        setData();
        setUpAdapter();
    }

    @Override
    public void initVariables() {
        mOptionsList = new ArrayList<>();
        childrenJSONObject = new JSONObject();

    }

    @Override
    public void setListeners() {

    }

    @Override
    public boolean isValidated() {
        return false;
    }

    @Override
    public void showUserNamePwdResponse(JSONObject object, String flag) {

    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showDevelopMaintain(int statusCode) {

    }

    @Override
    public void showHomeScreen() {
        DataManager dataManager = new DataManager(getActivity());
        dataManager.saveStringInPreference("user_type", "STUDENT");

        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("SOURCE", "LOGIN");
        startActivity(intent);
    }

    @Override
    public void showWebView() {
        Intent intent = new Intent(getActivity(), SelectCourseActivity.class);
        intent.putExtra("SOURCE", "PARENT");
        startActivity(intent);
    }

    @Override
    public void showParentHomeScreen() {

    }

    @Override
    public void showSelectUsertTypeScreen() {

    }

    @Override
    public void showSelectCourseActivty() {

    }

    /**
     * Sets the data.
     */
    private void setData() {
        // When isFragmentAdded is false, the header texts keep the visibility set in the layout.
        if (isFragmentAdded()) {
            tvTitle.setVisibility(View.GONE);
            tvSubTitle.setVisibility(View.GONE);
            tvDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the options adapters.
     */
    public void setUpAdapter() {
        List<Integer> bannerList = new ArrayList<>();
        // A single drawable id is passed to the banner adapter.
        bannerList.add(R.drawable.ic_aspiration_banner);


        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(bannerList);
        vpBanner.setAdapter(pagerAdapter);

        // Clearing first keeps a second setUpAdapter call from appending the parsed children
        // twice.
        mOptionsList.clear();
        createContent();

        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        // A new adapter is created on each call, wrapping mOptionsList without copying it.
        ChildrenParentAdapter mAdaptor = new ChildrenParentAdapter(getActivity(), mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // A "parentzone" entry opens SelectCourseActivity with no extras; any other
                // prodCat opens SelectCourseActivity_2 with the child's user id, category and age
                // plus PROD_ID "0". A null prodCat throws here.
                if(mOptionsList.get(position).getProdCat().equals("parentzone")){
                    startActivity(new Intent(getActivity(), SelectCourseActivity.class));
                }
                else{
                    Intent intent = new Intent(getActivity(), SelectCourseActivity_2.class);
                    intent.putExtra("USER_ID", mOptionsList.get(position).getUserId());
                    intent.putExtra("PROD_CAT", mOptionsList.get(position).getProdCat());
                    intent.putExtra("PROD_ID", "0");
                    intent.putExtra("AGE",mOptionsList.get(position).getAge());

startActivity(intent);
                }

            }
        });

        rvOptions.setAdapter(mAdaptor);
    }

    private void createContent() {

        try {
            DataManager dataManager = new DataManager(getActivity());
            // If the stored text is not a JSON object or has no data.listArray, the catch below
            // leaves mOptionsList empty.
            childrenJSONObject = new JSONObject(dataManager.getStringFromPreference("home_url_json"));
            JSONArray childrenJSONArray = childrenJSONObject.getJSONObject("data").getJSONArray("listArray");

            for (int i = 0; i < childrenJSONArray.length(); i++) {
                JSONObject jsonObject = childrenJSONArray.getJSONObject(i);
                // Each element needs fname, linkTitle, gender, linkURL and chage, plus a
                // linkURLParameters object with prodCat, userId and regId. getString throws on a
                // missing key, so one bad element ends the loop and drops it and every later
                // element, while earlier ones stay.
                ChildListModel data = new ChildListModel(jsonObject.getString("fname"),
                        jsonObject.getString("linkTitle"),
                        jsonObject.getString("gender"),
                        jsonObject.getString("linkURL"),
                        jsonObject.getJSONObject("linkURLParameters").getString("prodCat"),
                        jsonObject.getJSONObject("linkURLParameters").getString("userId"),
                        jsonObject.getJSONObject("linkURLParameters").getString("regId"),
                        jsonObject.getString("chage")
                );
                mOptionsList.add(data);
            }

        } catch (JSONException e) {
            // The error is only printed; the list then shows whatever was parsed before it.
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps none past onDestroyView; a second unbind
        // would throw.
        unbinder.unbind();
    }


}
