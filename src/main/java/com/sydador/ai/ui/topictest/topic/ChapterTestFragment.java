/*
 * Builds the chapter-test list from the stored JSON response, keeping one ChapterTestModel per key
 * with its raw JSON and status. The adapter gets two listeners: one opens the reset dialog, the
 * other opens the test or its scorecard. selectedPosition passes the reset row from the dialog to
 * updateDataSet after the presenter resets it. getSelectedTestTypePosition lets onResume mark the
 * test just taken as GIVEN when the finished-test flag is set.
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
import com.sydador.ai.ui.catreadinesstest.CapterTestInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the chapter tests of the chapter named by the "KEY" argument, read from data[KEY] of the
 * stored list response: one row per key, with its testStatus (GIVEN / NOT GIVEN). A test not yet
 * given opens its instructions; a given one opens its scorecard. The reset link asks before
 * resetting the test.
 */
public class ChapterTestFragment extends BaseFragment implements SectionalTestView {
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    private PreLimTestListAdapter mAdapter;
    /**
     * Rows in the order the chapter object yields its keys; adapter positions index straight into
     * this list.
     */
    private ArrayList<ChapterTestModel> names;

    private ExitQuizConfirmationDialog mDialog;
    private SectionalTestPresenter mPresenter;

    /**
     * Row last picked for reset; read by the dialog's positive button and by updateDataSet.
     */
    private int selectedPosition = 0;
    /**
     * Position, as text, of the last NOT GIVEN test opened here; empty until one is opened.
     */
    private String getSelectedTestTypePosition = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        mPresenter = new SectionalTestPresenter(this);
        names = new ArrayList<>();

        // If jsonData does not parse, or has no data object or no entry for KEY, names stays empty
        // and the list shows no rows.
        try {
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject jsonObject = new JSONObject(Preferences.getInstance().jsonData);
            JSONObject chapter = jsonObject.getJSONObject("data").getJSONObject(getArguments().getString("KEY"));

            Iterator<String> keys = chapter.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // An entry that is not an object or has no testStatus is left out.
                try {
                    JSONObject test = chapter.getJSONObject(key);
                    ChapterTestModel model = new ChapterTestModel();
                    model.setKey(key);
                    // The whole test object is kept as a string and parsed again on each click.
                    model.setValue(test.toString());
                    model.setStatus(test.getString("testStatus"));
                    names.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mAdapter = new PreLimTestListAdapter(new DataManager(getActivity()).getStringFromPreference("prod_cat"), getActivity(), names, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                selectedPosition = position;

                // mDialog is set only in initVariables, so that must have run before this click.
                mDialog.show();
                mDialog.setTextView("Reset Test", "Are you sure you want to reset the test?");
                mDialog.setPositiveButtonText("Reset");
                mDialog.setNegativeButtonText("Cancel");
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // NO_POSITION (-1) comes from a holder no longer in the adapter; indexing names
                // with it would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                try {
                    JSONObject test = new JSONObject(names.get(position).getValue());

                    // Any status other than exactly NOT GIVEN, such as GIVEN, goes to the
                    // scorecard branch.
                    if (names.get(position).getStatus().equals("NOT GIVEN")) {
                        getSelectedTestTypePosition = String.valueOf(position);

                        Intent intent = new Intent(getActivity(), CapterTestInstructionActivity.class);
                        intent.putExtra("TEST_TYPE", "Chapter Test");
                        intent.putExtra("TEST_TOPIC", names.get(position).getKey());
                        // ENCOD_ID and URL both carry the same testLink value.
                        intent.putExtra("ENCOD_ID", test.getString("testLink"));
                        intent.putExtra("URL", test.getString("testLink"));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TestScorecardActivity.class);
                        // The scorecard needs the qset from testLinkParameters; if it is missing,
                        // the JSONException is printed and nothing opens.
                        intent.putExtra("QSET_ID", test.getJSONObject("testLinkParameters").getString("qset"));
                        intent.putExtra("QSET_NAME", names.get(position).getKey());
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
        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                try {
                    // The reset id is read from resetData.resetLinkURLParameters.qsetId of the row
                    // stored in selectedPosition.
                    JSONObject test = new JSONObject(names.get(selectedPosition).getValue());
                    String qsetId = test.getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId");

                    mDialog.cancel();
                    // The dialog closes before the request; on success the presenter calls
                    // updateDataSet.
                    mPresenter.resetSectionTest(qsetId);
                } catch (JSONException e) {
                    // Missing reset data closes the dialog and shows a message instead of sending
                    // a request.
                    mDialog.cancel();
                    showSnackBar("Invalid data found!");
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
        // Reloaded so a flag saved by the test screen is seen here.
        Preferences.getInstance().loadPreferences(getActivity());

        // A finished test sets the flag; it is consumed here and marks the row opened last.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")) {
            // If no test was opened from this list, the flag is left set. Otherwise it is cleared
            // and saved, so the row is marked only once; for example, a value of "2" marks row 2
            // GIVEN.
            if (!getSelectedTestTypePosition.equals("")) {
                Preferences.getInstance().isTopicTestConducted = "0";
                Preferences.getInstance().savePreferences(getActivity());
                names.get(Integer.parseInt(getSelectedTestTypePosition)).setStatus("GIVEN");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * This list has no pager, so the view callback does nothing.
     */
    @Override
    public void setUpViewPager(JSONObject jsonObject) {
    }

    /**
     * Called once a reset succeeded: the row chosen for reset is NOT GIVEN again.
     */
    @Override
    public void updateDataSet() {
        // Uses the same selectedPosition the dialog read, so the row shown as reset is the one
        // sent.
        names.get(selectedPosition).setStatus("NOT GIVEN");
        mAdapter.notifyDataSetChanged();
    }

    /**
     * No listeners beyond those given to the adapter in onCreateView.
     */
    @Override
    public void setListeners() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView and parentLayout once the view is gone; onCreateView binds them
        // again.
        unbinder.unbind();
    }
}
