/*
 * Shows the monthly ranking as a vertical RecyclerView filled by MontlyRankAdapter. onCreateView
 * inflates the layout, binds views with ButterKnife, creates the backing list, runs
 * createDummyContent on it and attaches the adapter and a vertical LinearLayoutManager.
 * onDestroyView releases the ButterKnife binding.
 */
package com.sydador.ai.ui.ranking.monthlyrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;

import java.util.ArrayList;
import java.util.List;

/**
 * initVariables and setListeners are required by BaseFragment and do nothing here.
 */
public class MontlyRankFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<WeeklyRankModel> rankModelList;
    private MontlyRankAdapter mAdapter;

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding must come before recyclerView is used below, because the field stays null until
        // bind runs.
        unbinder = ButterKnife.bind(this, rootView);

        rankModelList = new ArrayList<>();
        // The adapter receives this same list instance, so anything createDummyContent adds to it
        // is what the first layout shows.
        createDummyContent();
        mAdapter = new MontlyRankAdapter(getContext(), rankModelList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        return rootView;
    }

    private void createDummyContent() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; it depends on onCreateView having
        // set unbinder first.
        unbinder.unbind();
    }
}
