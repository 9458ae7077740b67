/*
 * Fragment that shows six fixed sample tests in a three-column grid and keeps the locale's month
 * names. onCreateView binds the views, creates empty lists and reads the YEAR argument.
 * onViewCreated then fills those lists and attaches the adapter, so it depends on the lists
 * already existing. updateDataByMonth sets the month label and shows a snackbar only while the
 * fragment is added and its views are bound. onDestroyView releases the bindings.
 */
package com.sydador.ai.ui.archieves.testlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class TestListFragments extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    @BindView(R.id.monthOptions)
    ImageView monthOptions;
    @BindView(R.id.monthName)
    TextView monthName;
    @BindView(R.id.noResult)
    TextView noResult;

    private JSONObject dataQA;
    private List<String> monthNameList;
    private TestListAdapter mAdapter;
    private List<TestListModel> testList;
    private String topic, year = "";

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_archieve_test, container, false);
        unbinder = ButterKnife.bind(this, view);
        monthNameList = new ArrayList<>();
        testList = new ArrayList<>();
        // getArguments() must be non-null or this line throws; if the YEAR key is missing, year
        // becomes null.
        year = getArguments().getString("YEAR");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createDummyContent();
        // The adapter receives the same list instance that createDummyContent filled, so later
        // edits to testList reach the grid once the adapter is notified.
        mAdapter = new TestListAdapter(getActivity(), testList);
        // With three columns, the six sample tests fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        monthOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void createDummyContent() {
        // Clearing first means a repeated call replaces the entries instead of appending
        // duplicates.
        monthNameList.clear();
        testList.clear();

        TestListModel testListModel1 = new TestListModel("Test 1", "22 Feb", "20", "15", true);
        TestListModel testListModel2 = new TestListModel("Test 2", "22 March", "50", "35", true);
        TestListModel testListModel3 = new TestListModel("Test 3", "22 April", "100", "75", false);
        TestListModel testListModel4 = new TestListModel("Test 4", "22 May", "80", "75", true);
        TestListModel testListModel5 = new TestListModel("Test 5", "22 June", "60", "65", false);
        TestListModel testListModel6 = new TestListModel("Test 6", "22 July", "80", "45", true);

        testList.add(testListModel1);
        testList.add(testListModel2);
        testList.add(testListModel3);
        testList.add(testListModel4);
        testList.add(testListModel5);
        testList.add(testListModel6);

        // Month names come from the default locale's DateFormatSymbols and are appended in
        // calendar order.
        String[] months = new DateFormatSymbols().getMonths();
        Collections.addAll(monthNameList, months);
    }

    public void updateDataByMonth(String month, int size) {
        // Both checks let a call that arrives after detachment or after onDestroyView do nothing
        // instead of touching a released view.
        if (isFragmentAdded()) {
            if (monthName != null) {
                monthName.setText(month);
                showSnackBar("Showing data for " + month);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which is why updateDataByMonth checks monthName
        // for null.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
