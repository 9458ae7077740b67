/*
 * Lists the tests of one section and lets the user start or reset each one. The tests come from
 * the JSON array stored in Preferences.jsonData under this fragment's "title" argument.
 * onCreateView parses that array into SectionTestListModel rows and wires two row handlers: one
 * opens the instruction screen, the other opens the scorecard or a reset confirmation, depending
 * on the stored "prod_cat" value. The reset dialog built in initVariables calls
 * SectionalTestPresenter and the DAO, and updateDataSet marks the reset row NOT GIVEN. onResume
 * marks the last started row GIVEN when the shared isTopicTestConducted flag is set.
 */
package com.sydador.ai.ui.sectionaltest.cat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestListModel;
import com.sydador.ai.ui.catreadinesstest.SectionTestInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CATSectionFragment extends BaseFragment implements SectionalTestView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    private CatTestTopicsListAdapter mAdapter;
    /**
     * Rows in array order. The adapter, both click handlers and the status updates share this
     * list, so a position index refers to the same entry everywhere.
     */
    private ArrayList<SectionTestListModel> sectionTests;

    private JSONObject dataQA;

    private String topic;
    private String type;
    private ExitQuizConfirmationDialog mDialog;
    /**
     * Row the reset dialog acts on. It is set before the dialog is shown and read by the positive
     * button and by updateDataSet.
     */
    private int selectedPosition = 0;
    private SectionalTestPresenter mPresenter;
    private DAO dao;

    /**
     * getSelectedTestTypePosition holds the index of the last row whose test was started, as a
     * string. "" means no test has been started from this fragment, and onResume then only
     * refreshes the list.
     */
    private String getSelectedTestTypePosition = "",selectedTestType="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new SectionalTestPresenter(this);
        dao = new DAO(getActivity());

        // The arguments bundle must be non-null; CATSectionActivity sets it with "title" and
        // "TYPE" when it builds each tab.
        topic = getArguments().getString("title");
        type = getArguments().getString("TYPE");

        try {
            sectionTests = new ArrayList<>();
            Preferences.getInstance().loadPreferences(getActivity());

            dataQA = new JSONObject(Preferences.getInstance().jsonData);

            // The title is a key of the stored section object, and the array under it holds one
            // JSON object per test.
            JSONArray jsonarray = dataQA.getJSONArray(topic);

            for (int i = 0; i < jsonarray.length(); i++) {
                // Each entry needs testLevel, testType, testStatus, testLink, testQsetName,
                // resetData.resetLinkURL and resetData.resetLinkURLParameters.qsetId. A missing
                // field throws, and the rows already added are kept.
                SectionTestListModel sectionTesModel = new SectionTestListModel(
                        jsonarray.getJSONObject(i).getString("testLevel"),
                        jsonarray.getJSONObject(i).getString("testType"),
                        jsonarray.getJSONObject(i).getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId"),
                        jsonarray.getJSONObject(i).getJSONObject("resetData").getString("resetLinkURL"),
                        jsonarray.getJSONObject(i).getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId"),
                        jsonarray.getJSONObject(i).getString("testStatus"),
                        jsonarray.getJSONObject(i).getString("testLink"),
                        jsonarray.getJSONObject(i).getString("testQsetName"));

                sectionTests.add(sectionTesModel);
            }

        } catch (JSONException e) {
            // After a parse error the list still shows the rows built before the bad entry.
            Log.e("CATSectionFragment", "Could not read test list", e);
            Toast.makeText(getActivity(), "Invalid data found!", Toast.LENGTH_SHORT).show();
        }
        // The first listener opens the scorecard or the reset dialog, and the second starts a
        // test. CatTestTopicsListAdapter decides which control in a row triggers each one.
        mAdapter = new CatTestTopicsListAdapter(getActivity(), sectionTests, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                //GMAT users open the scorecard; other products get the reset dialog
                String prodCat = new DataManager(getActivity()).getStringFromPreference("prod_cat");
                if (prodCat.equals("GMAT")) {
                    Intent intent = new Intent(getActivity(), TestScorecardActivity.class);
                    intent.putExtra("QSET_ID", sectionTests.get(position).getQsetId());
                    intent.putExtra("QSET_NAME", sectionTests.get(position).getTestQsetName());
                    startActivity(intent);

                } else {
                    // Stored before the dialog is shown because the positive button reads the row
                    // from here.
                    selectedPosition = position;
                    mDialog.show();
                    mDialog.setTextView("Reset Test", "Are you sure you want to reset the test?");
                    mDialog.setPositiveButtonText("Reset");
                    mDialog.setNegativeButtonText("Cancel");

                }
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Remembered so that onResume can mark this row GIVEN when the user comes back.
                getSelectedTestTypePosition=String.valueOf(position);
                Intent intent = new Intent(getActivity(), SectionTestInstructionActivity.class);
                // The test link is sent both as URL and as ENCOD_ID.
                intent.putExtra("URL", sectionTests.get(position).getTestLink());
                intent.putExtra("LEVEL",sectionTests.get(position).getTestType());
                intent.putExtra("TEST_TOPIC",sectionTests.get(position).getTestQsetName());
                intent.putExtra("TEST_TYPE", type);
                intent.putExtra("TEST_NAME", "Test " );
                intent.putExtra("QSET_ID",sectionTests.get(position).getQsetId());
                intent.putExtra("ENCOD_ID",sectionTests.get(position).getTestLink());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance().loadPreferences(getActivity());
        // Any value other than "0" is consumed here. It is reset to "0" and saved before the row
        // update, so the same flag is handled only once.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")){
            Preferences.getInstance().isTopicTestConducted="0";
            Preferences.getInstance().savePreferences(getActivity());
            Log.e("HIT POS","HIT POS");
            if (!getSelectedTestTypePosition.equals("")) {
                Log.e("HIT POS 2", "HIT POS 2");
                // Example: starting the third test stores "2", and on return row 2's status
                // becomes GIVEN.
                sectionTests.get(Integer.parseInt(getSelectedTestTypePosition)).setTestStatus("GIVEN");
            }
            mAdapter.notifyDataSetChanged();

        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {
        // mDialog must exist before a row's reset action runs, because that handler shows it.
        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

                // A link that carries a qset parameter is reset by its extracted id, and its local
                // qset data is deleted. Any other link is passed whole to the presenter, and
                // nothing local is deleted.
                if (sectionTests.get(selectedPosition).getTestLink().contains("qset="))
                {
                    Log.e("QSET_ID",sectionTests.get(selectedPosition).getTestLink());
                    // The -1 limit keeps a trailing empty string, so a link ending in "qset="
                    // still has an element at index 1. For "...?qset=42&lang=en", index 1 is
                    // "42&lang=en", and the split on "&" below keeps "42".
                    String qsetid=sectionTests.get(selectedPosition).getTestLink().split("qset=", -1)[1];

                    // A link whose qset value is empty is rejected. A link ending in "qset=42"
                    // is accepted.
                    String qsetID=qsetid.split("&")[0];
                    if (!qsetID.isEmpty())
                    {
                        mDialog.cancel();
                        // The server reset and the local delete use the same id.
                        mPresenter.resetSectionTest(qsetID);
                        dao.deleteQsetData(qsetID);
                    }
                    else
                    {
                        mDialog.cancel();
                        showSnackBar("Invalid data found!");
                    }
                }
                else
                {
                    mDialog.cancel();
                    mPresenter.resetSectionTest(sectionTests.get(selectedPosition).getTestLink());
                }


            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {

    }

    @Override
    public void updateDataSet() {
        // Guards the index, because selectedPosition defaults to 0 even when the list is empty.
        // Only the local status changes, and then the list redraws.
        if (selectedPosition < sectionTests.size()) {
            sectionTests.get(selectedPosition).setTestStatus("NOT GIVEN");
            mAdapter.notifyDataSetChanged();
        }
    }
}
