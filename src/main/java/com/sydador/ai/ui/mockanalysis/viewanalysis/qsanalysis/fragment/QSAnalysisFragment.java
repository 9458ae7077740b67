/*
 * Shows one topic's question rows from the stored mock analysis JSON as a list, and opens a
 * solution sheet for a tapped question. onCreateView loads the saved JSON string, picks the array
 * under tableData keyed by the fragment's "KEY" argument and hands it to
 * QSAnalysisFragmentListAdapter. A tap on a row's topic text sends that row's questionId to the
 * presenter, which holds this fragment as its view. setUpSolution turns a solution response into a
 * bottom sheet, and onDestroyView releases the bound views.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.SolutionDialog_QS;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisPresenter;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisView;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QSAnalysisFragment extends BaseFragment implements QSAnalysisView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    private Unbinder unbinder;
    private JSONObject dataJSON;
    private String topic;
    private JSONArray dataArray;
    private QSAnalysisPresenter mPresenter;
    private SolutionDialog_QS mDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qs_analysis, container, false);
        // Fills recyclerView and noResult; the returned Unbinder is kept so onDestroyView can
        // clear them.
        unbinder = ButterKnife.bind(this, rootView);

        mPresenter = new QSAnalysisPresenter(this);
        // Any missing key or malformed JSON here is printed and the rest of the block skipped, so
        // the list gets no adapter while the view is still returned.
        try {
            Preferences.getInstance().loadPreferences(getActivity());
            dataJSON = new JSONObject(Preferences.getInstance().jsonData);
            topic = getArguments().getString("KEY");
            // For example, a "KEY" argument of "Algebra" reads the array at tableData.Algebra, and
            // each element becomes one row.
            dataArray = dataJSON.getJSONObject("tableData").getJSONArray(topic);
            QSAnalysisFragmentListAdapter adapter = new QSAnalysisFragmentListAdapter(dataArray, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        // position is the row index, so tapping the third row reads
                        // moduleButton.buttonURLParameters.questionId from element 2; if any of
                        // those keys is absent, no request is made.
                        mPresenter.getQSAnalysisSolution(dataArray.getJSONObject(position).getJSONObject("moduleButton").getJSONObject("buttonURLParameters").getString("questionId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initVariables() {
        // Both button handlers are empty, so the dialog's buttons trigger nothing in this
        // fragment.
        mDialog = new SolutionDialog_QS(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binding throws.
        unbinder.unbind();
    }

    @Override
    public void setUpViewPager(JSONObject response) {

    }

    @Override
    public void setUpScoreCard(JSONObject response) {

    }

    @Override
    public void setUpSolution(JSONObject response) {
        try {
            // A null response opens nothing; a missing data, instruction, Question or Solution key
            // throws before the sheet opens and is printed.
            if (response != null) {
                // Copies the three fields under lower-case keys, so data.Question becomes
                // question, before passing them to Utils.openBottomSheet.
                JSONObject data = new JSONObject();
                data.put("instruction", response.getJSONObject("data").getString("instruction"));
                data.put("question", response.getJSONObject("data").getString("Question"));
                data.put("solution", response.getJSONObject("data").getString("Solution"));
                Utils.openBottomSheet(getActivity(), data);
            }
        } catch (NullPointerException ignored) {
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
