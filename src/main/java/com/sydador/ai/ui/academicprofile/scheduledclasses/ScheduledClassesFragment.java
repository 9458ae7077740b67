/*
 * Shows the scheduled classes handed to it in its arguments. onCreateView inflates the layout,
 * binds the view fields, creates a MyClassesPresenter with this fragment as its view, and reads
 * the parcelable list stored under JSON_ARRAY: a non-empty list goes into a
 * SceduledClassesListAdapter_V2 on a vertical list, while an empty one reveals the no-result text.
 * onDestroyView releases the bindings made in onCreateView. The adapter keeps the list it was
 * given when the view was created.
 */
package com.sydador.ai.ui.academicprofile.scheduledclasses;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.pojo.MyClassesDataListModel;
import com.sydador.ai.ui.academicprofile.workshopsessions.WorkShopSessionsModel;
import com.sydador.ai.ui.myclasses.MyClassesPresenter;
import com.sydador.ai.ui.myclasses.MyClassesView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ScheduledClassesFragment extends BaseFragment implements MyClassesView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.noResult)
    TextView noResult;
    private SceduledClassesListAdapter_V2 mAdapter;
    private List<String> prefData = new ArrayList<>();
    private ArrayList<MyClassesDataListModel> mClassesList;
    private MyClassesPresenter mPresenter;
    @BindView(R.id.addDynamicViewLayout)
    NestedScrollView addDynamicViewLayout;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        // Must come before any bound field is used: recyclerView and noResult stay null until this
        // call.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new MyClassesPresenter(this);
        // With no arguments neither branch runs, so no adapter is set and the no-result text keeps
        // its layout visibility.
        if (getArguments() != null) {
            // Precondition: when arguments exist, a list must be stored under JSON_ARRAY, because
            // the next line calls size() on the result.
            mClassesList = getArguments().getParcelableArrayList("JSON_ARRAY");
            if (mClassesList.size() > 0) {
                mAdapter = new SceduledClassesListAdapter_V2(mClassesList);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            } else {
                noResult.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {
        // Replaces the field with a new empty list; an adapter already built keeps the list it was
        // given.
        mClassesList = new ArrayList<>();
    }

    private void createDummyContent() {

        new WorkShopSessionsModel("MBA - Non CAT",
                "QA: P & C, Probability, Series, Functions, Binomial Expansion, Trigonometry & Co- ordinate Geometry",
                "25", "Demo Center: 12 Sample Road, Example Town-01");

        new WorkShopSessionsModel("IIT - Non CAT",
                "QA: P & C, Probability, Series, Functions, Binomial Expansion, Trigonometry & Co- ordinate Geometry",
                "35", "Demo Center: 12 Sample Road, Example Town-01");

        new WorkShopSessionsModel("SSC - Non CAT",
                "QA: P & C, Probability, Series, Functions, Binomial Expansion, Trigonometry & Co- ordinate Geometry",
                "45", "Demo Center: 12 Sample Road, Example Town-01");

        new WorkShopSessionsModel("JRE - Non CAT",
                "QA: P & C, Probability, Series, Functions, Binomial Expansion, Trigonometry & Co- ordinate Geometry",
                "55", "Demo Center: 12 Sample Road, Example Town-01");

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpMyClasseButtons(JSONObject jsonObject) {

    }
}
