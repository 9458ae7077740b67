/*
 * Shows one topic's preliminary tests as a list built from cached page JSON, and sends a tap
 * either to the test instructions or to the scorecard. onCreateView reads the array named by the
 * "TITLE" argument from data.pageContent. It turns each entry into a ChapterTestModel whose value
 * keeps the whole entry as a JSON string, then binds the list to the adapter. The tap handler
 * stores the chosen row in selectedPosition. On each resume, updateDataSet reloads the preferences
 * and marks that row as given when the test flag is set.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrelimTestFragment extends BaseFragment implements SectionalTestView {
    private JSONObject dataQA;
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    private PreLimTestListAdapter mAdapter;
    private ArrayList<ChapterTestModel> names;

    private ExitQuizConfirmationDialog mDialog;
    private SectionalTestPresenter mPresenter;

    /**
     * Row of the last untaken test opened from the list, read by updateDataSet and by the reset
     * dialog. It starts at 0, so before any tap those paths act on the first row.
     */
    private int selectedPosition = 0;
    private String getSelectedTestTypePosition = "";

    private String topic = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // If reading the cached JSON throws a JSONException, this empty array is kept and the list
        // shows no rows.
        JSONArray jsonArray = new JSONArray();

        mPresenter = new SectionalTestPresenter(this);

        try {
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject jsonObject = new JSONObject(Preferences.getInstance().jsonData);
            // The "TITLE" argument is used directly as the key of the array under
            // data.pageContent.
            topic = getArguments().getString("TITLE");
            jsonArray = jsonObject.getJSONObject("data").getJSONObject("pageContent").getJSONArray(topic);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        names = new ArrayList<>();

        // Each entry becomes one row. An entry without buttonLink.buttonName throws inside the
        // inner try and is skipped, so later rows still load.
        for (int i = 0; i < jsonArray.length(); i++) {
            ChapterTestModel test = new ChapterTestModel();

            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                test.setKey(jsonObject.getJSONObject("buttonLink").getString("buttonName"));
                test.setValue(jsonObject.toString());

                // A row counts as already taken when its button label contains "Solution". For
                // example, "Set 1 Solution" gives GIVEN and "Set 1" gives NOT GIVEN, and the check
                // is case-sensitive.
                if (jsonObject.getJSONObject("buttonLink").getString("buttonName").contains("Solution")) {
                    test.setStatus("GIVEN");
                } else {
                    test.setStatus("NOT GIVEN");
                }
                names.add(test);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The adapter gets the stored product category, the row list and two click callbacks. The
        // second callback below opens a test or its scorecard.
        mAdapter = new PreLimTestListAdapter(new DataManager(getActivity()).getStringFromPreference("prod_cat"), getActivity(), names, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // A tap that arrives while the row has no adapter position is ignored, so names is
                // never indexed with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                try {
                    // The row's stored JSON is parsed again to read the link fields.
                    JSONObject itemObject = new JSONObject(names.get(position).getValue());

                    if (names.get(position).getStatus().equals("NOT GIVEN")) {
                        // Only untaken tests update selectedPosition, so the resume check later
                        // marks the test that was started rather than one whose scorecard was
                        // viewed.
                        selectedPosition = position;

                        Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                        intent.putExtra("LEVEL", "");
                        intent.putExtra("TEST_TOPIC", "Prelim Test");

                        // ENCOD_ID carries the whole buttonLinkParameter object as a JSON string,
                        // while QSET carries just its qset field.
                        intent.putExtra("ENCOD_ID", itemObject.getJSONObject("buttonLink").getJSONObject("buttonLinkParameter").toString());
                        intent.putExtra("QSET", itemObject.getJSONObject("buttonLink").getJSONObject("buttonLinkParameter").getString("qset"));

                        intent.putExtra("TEST_TYPE", "Prelim Test");
                        intent.putExtra("TEST_NAME", itemObject.getJSONObject("buttonLink").getString("buttonName"));
                        intent.putExtra("URL", itemObject.getJSONObject("buttonLink").getString("buttonURL"));

                        startActivity(intent);
                    } else {
                        // Taken tests open the scorecard, keyed by the same qset value and the
                        // button label.
                        Intent intent = new Intent(getActivity(), TestScorecardActivity.class);
                        intent.putExtra("QSET_ID", itemObject.getJSONObject("buttonLink").getJSONObject("buttonLinkParameter").getString("qset"));
                        intent.putExtra("QSET_NAME", itemObject.getJSONObject("buttonLink").getString("buttonName"));

                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void initVariables() {
        // The confirm button resets the test at selectedPosition. It reads
        // resetData.resetLinkURLParameters.qsetId from the row's JSON and hands it to the
        // presenter. A row without that path only prints the exception, and the dialog stays open.
        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                try {
                    JSONObject jsonObject = new JSONObject(names.get(selectedPosition).getValue());
                    String getQsetID = jsonObject.getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId");

                    mDialog.cancel();
                    mPresenter.resetSectionTest(getQsetID);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment resumes, including on return from an activity started from
        // the list, so the preference flag is read afresh.
        updateDataSet();
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
    }

    @Override
    public void updateDataSet() {

        // The size check covers an empty list. When the reloaded isTopicTestConducted equals "1",
        // the row at selectedPosition becomes GIVEN and the whole list is redrawn.
        if (selectedPosition < names.size()) {
            Preferences.getInstance().loadPreferences(getActivity());

            if (Preferences.getInstance().isTopicTestConducted.equals("1")) {
                names.get(selectedPosition).setStatus("GIVEN");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment no longer refers to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}
