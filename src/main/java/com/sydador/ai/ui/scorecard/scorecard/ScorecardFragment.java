/*
 * Shows a test's score card. When the view is created it reads the "prod_cat" preference to choose
 * which of two layouts is visible, then asks a ScoreCardPresenter for the result using the set
 * name and id taken from the fragment arguments. setupScoreCardView, the ScoreCardView callback,
 * fills the text views from a JSON response, and the JSON path it reads depends on the same
 * preference check. Views are bound by ButterKnife in onCreateView; in onDestroyView they are
 * unbound and the presenter is detached. The other ScoreCardView callbacks do nothing here.
 */
package com.sydador.ai.ui.scorecard.scorecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScorecardFragment extends BaseFragment implements ScoreCardView {

    @BindView(R.id.score1)
    TextView score1;
    @BindView(R.id.percentile1)
    TextView percentile1;
    @BindView(R.id.score2)
    TextView score2;
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.percentile2)
    TextView percentile2;
    @BindView(R.id.totalScoreValue)
    TextView totalScoreValue;
    @BindView(R.id.lay2)
    LinearLayout lay2;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so each created
     * view is bound and unbound exactly once.
     */
    Unbinder unbinder;
    private ScoreCardPresenter mPresnter;
    /**
     * Both stay "" until onCreateView reads them from the arguments.
     */
    private String qSetId="",qSetName="";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_section_test_scorecard, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresnter = new ScoreCardPresenter(this);
        // getArguments() is null when the fragment was created without a Bundle, so callers must
        // supply one; Bundle.getString returns null for a missing key.
        qSetId = getArguments().getString("QSETID");
        qSetName= getArguments().getString("QSETNAME");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "ENGG" and "MEDICAL" show lay2 and hide lay1, and every other value does the reverse, so
        // exactly one of the two layouts is visible.
        if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG") ||
                new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL")) {
            lay2.setVisibility(View.VISIBLE);
            lay1.setVisibility(View.GONE);
        } else {
            lay2.setVisibility(View.GONE);
            lay1.setVisibility(View.VISIBLE);
        }
        // Called after the visibility is set, so whichever layout the response fills is already
        // the one on screen.
        mPresnter.getScoreCardResult(qSetName,qSetId);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second unbind on the same binding throws, which is why it
        // pairs with the single bind in onCreateView.
        unbinder.unbind();
        // Detaches the presenter created in onCreateView together with the views it writes to.
        mPresnter.detachView();
    }

    @Override
    public void setUpSolutionView(JSONObject response) {

    }

    @Override
    public void setUpBookMarksView(JSONObject response) {

    }

    @Override
    public void setUpAccuracyView(JSONObject response) {

    }

    @Override
    public void setupScoreCardView(JSONObject scoreCardDataResponse) {
        // A null response changes nothing. Other categories read the nested "data" object:
        // totalScore and percentileRank go to score2 and percentile2, and the first sectionInfo
        // entry's secPercentageScore and secPercentile go to score1 and percentile1. ENGG and
        // MEDICAL read a top-level "totalScore" into totalScoreValue. A missing key or an empty
        // sectionInfo array throws JSONException, which is printed; any text set before the
        // failure stays.
        try {
            if (scoreCardDataResponse != null) {
                if (!(new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("ENGG")
                        || new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("MEDICAL"))) {
                    JSONObject dataJSONObject = scoreCardDataResponse.getJSONObject("data");
                    score2.setText(dataJSONObject.getString("totalScore"));
                    percentile2.setText(dataJSONObject.getString("percentileRank"));

                    JSONArray sectionInfo = dataJSONObject.getJSONArray("sectionInfo");
                    score1.setText(sectionInfo.getJSONObject(0).getString("secPercentageScore"));
                    percentile1.setText(sectionInfo.getJSONObject(0).getString("secPercentile"));
                } else {
                    totalScoreValue.setText(scoreCardDataResponse.getString("totalScore"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpViewPager(JSONObject response) {

    }

    @Override
    public void setUpViewPager() {

    }

    @Override
    public void refreshOtherFragment() {

    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
