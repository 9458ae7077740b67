/*
 * Shows the accuracy tab of a score card. Once its view is created, it asks ScoreCardPresenter for
 * the accuracy result of the question set named in its arguments, and the JSON reply comes back
 * through setUpAccuracyView. That method fills a per-section table with an Overall row, a summary
 * text and a second list built from the breakup table. The no-result text stays visible from the
 * request until parsing succeeds. Every other ScoreCardView callback is ignored here.
 */
package com.sydador.ai.ui.scorecard.accuracy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.pojo.AccuracyListModel;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccuracyFragment extends BaseFragment implements ScoreCardView {

    /**
     * A new presenter is created in each onCreateView with this fragment as its view, and is
     * detached in onDestroyView.
     */
    private ScoreCardPresenter mPresnter;

    private Unbinder unbinder;
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textOutput)
    TextView textOutput;
    @BindView(R.id.label1)
    TextView label1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Filled from the QSETID and QSETNAME arguments; both are sent unchanged with the accuracy
     * request.
     */
    private String qSetId = "";
    private String qSetName = "";


    @Override
    public void initVariables() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accuracy, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresnter = new ScoreCardPresenter(this);
        // getArguments() must be non-null here; a missing key yields null, which is then passed on
        // to the request.
        qSetId = getArguments().getString("QSETID");
        qSetName = getArguments().getString("QSETNAME");
        tvNoResult.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts once the views exist, so the callback can fill them; when offline,
        // the presenter shows the no-network error instead.
        mPresnter.getAccuracyResult(qSetName,qSetId);
        // Stays shown until setUpAccuracyView parses a reply and hides it, so a failed or
        // unparsable reply leaves it on screen.
        tvNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views bound in onCreateView, then detaches the presenter from this fragment.
        unbinder.unbind();
        mPresnter.detachView();
    }

    /**
     * This fragment shows only accuracy data, so it leaves these other ScoreCardView callbacks
     * empty.
     */
    @Override
    public void setUpViewPager(JSONObject response) {

    }

    @Override
    public void setupScoreCardView(JSONObject response) {

    }

    @Override
    public void setUpSolutionView(JSONObject response) {

    }

    /**
     * Reads data.overallData (overallTableData and testOutput) and data.breakupData (contentTitle
     * and breakupTableData). A missing key throws JSONException, which is caught and printed. Any
     * views already set stay as they are, and the no-result text stays visible. A null response is
     * ignored.
     */
    @Override
    public void setUpAccuracyView(JSONObject response) {
        List<AccuracyListModel> model;
        model = new ArrayList<>();
        if (response != null) {
            try {
                JSONArray overallTableData = response.getJSONObject("data").getJSONObject("overallData").getJSONArray("overallTableData");
                for (int i = 0; i < overallTableData.length(); i++) {
                    // Fields go in the constructor's order: scoredMarks, totalAttemptedRatio,
                    // marksCorrectResponse, sectionName, noOfCorrectResponse,
                    // noOfIncorrectResponse, marksIncorrectResponse.
                    AccuracyListModel listModel = new AccuracyListModel(overallTableData.getJSONObject(i).getString("scoredMarks"),overallTableData.getJSONObject(i).getString
                            ("totalAttemptedRatio"),
                            overallTableData.getJSONObject(i).getString("marksCorrectResponse"),overallTableData.getJSONObject(i).getString("sectionName"),
                            overallTableData.getJSONObject(i).getString("noOfCorrectResponse"),overallTableData.getJSONObject(i).getString("noOfIncorrectResponse"),
                            overallTableData.getJSONObject(i).getString("marksIncorrectResponse"));
                    model.add(listModel);
                }

                // Summary row built from the first entry's figures
                if (overallTableData.length() > 0) {
                    // For sections A and B the list becomes A, B, then a row labelled Overall that
                    // carries A's figures; an empty table adds no Overall row.
                    AccuracyListModel listModel = new AccuracyListModel(overallTableData.getJSONObject(0).getString("scoredMarks"), overallTableData.getJSONObject(0).getString
                            ("totalAttemptedRatio"),
                            overallTableData.getJSONObject(0).getString("marksCorrectResponse"), "Overall",
                            overallTableData.getJSONObject(0).getString("noOfCorrectResponse"), overallTableData.getJSONObject(0).getString("noOfIncorrectResponse"),
                            overallTableData.getJSONObject(0).getString("marksIncorrectResponse"));
                    model.add(listModel);
                }
                AccuracyListAdapter adapter = new AccuracyListAdapter(model);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                textOutput.setText(response.getJSONObject("data").getJSONObject("overallData").getString("testOutput"));
                label1.setText(response.getJSONObject("data").getJSONObject("breakupData").getString("contentTitle"));

                JSONArray breakupTableData = response.getJSONObject("data").getJSONObject("breakupData").getJSONArray("breakupTableData");
                // The breakup rows go to this adapter as the raw JSONArray rather than as model
                // objects.
                AccuracyQuestionTypeAdapter questionTypeAdapter = new AccuracyQuestionTypeAdapter(getActivity(),breakupTableData);
                recyclerView2.setAdapter(questionTypeAdapter);
                recyclerView2.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Reached only after all parsing succeeds, so the content appears and the
                // no-result text disappears together.
                parentLayout.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void setUpBookMarksView(JSONObject response) {

    }

    @Override
    public void refreshOtherFragment() {

    }

    @Override
    public void setUpViewPager() {

    }
}
