/*
 * Lists one section's tests, taken from cached page JSON, with taps to open a test's instructions
 * or to reset it. onCreateView picks an object under "data" from the SOURCE argument and the
 * stored product category. It reads the array named by SECTION_NAME and fills names with one
 * SectionTestListModel per entry. A reset tap stores selectedPosition and shows the dialog built
 * in initVariables, whose confirm button asks the presenter to reset; updateDataSet marks that row
 * NOT GIVEN. An open tap stores its row, and onResume marks it GIVEN once the preferences flag is
 * set.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.sydador.ai.pojo.MockTestModel_2;
import com.sydador.ai.pojo.SectionTestListModel;
import com.sydador.ai.ui.catreadinesstest.SectionTestInstructionActivity_LAW;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.ui.sectionaltest.cat.CatTestTopicsListAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SectionFragmentLAW extends BaseFragment implements SectionalTestView {

    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    private JSONArray dataJSONArray;

    private String sectionName;

    private CatTestTopicsListAdapter mAdapter;
    ArrayList<SectionTestListModel> names;
    private ArrayList<MockTestModel_2> listData;

    private ExitQuizConfirmationDialog mDialog;
    private SectionalTestPresenter mPresenter;

    /**
     * Row chosen through the reset action, read by the dialog's confirm handler and by
     * updateDataSet.
     */
    private int selectedPosition = 0;

    /**
     * Row of the last test opened, kept as a string. An empty string means none, and onResume then
     * skips its update.
     */
    private String getSelectedTestTypePosition = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        try {
            listData = new ArrayList<>();
            mPresenter = new SectionalTestPresenter(this);

            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject jsonObject = new JSONObject(Preferences.getInstance().jsonData);

            JSONObject jsonObject2 = new JSONObject();

            // SECTION_PRACTICE reads from "Practice Sheets" whatever the category; other sources
            // pick an object by the prod_cat preference. If prod_cat matches none of the listed
            // values, jsonObject2 stays empty, the array lookup below throws, and the catch shows
            // the invalid-data snackbar.
            if (getArguments().getString("SOURCE").equals("SECTION_PRACTICE")) {
                jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("Practice Sheets");
            } else {
                if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("LST")) {

                    if (getArguments().getString("SOURCE").equals("SECTION_PRACTICE")) {
                        jsonObject2 = jsonObject.getJSONObject("data");
                    } else {
                        jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("LST Test Gym");
                    }
                } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("BANKING")) {
                    jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("Section Tests");
                } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("AFTER-12")) {
                    jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("BBA Topic Test");
                } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("SSC")) {
                    jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("SSC Section Test");
                } else if (new DataManager(getActivity()).getStringFromPreference("prod_cat").equals("RBI")) {
                    jsonObject2 = jsonObject.getJSONObject("data").getJSONObject("Session Tests");
                }
            }

            // SECTION_NAME names the array inside the chosen object that holds this section's
            // tests.
            sectionName = getArguments().getString("SECTION_NAME");

            for (int j = 0; j < jsonObject2.getJSONArray(sectionName).length(); j++) {
                // Each entry is wrapped in MockTestModel_2. The next loop reads the JSON back out
                // and skips any entry whose getJsonObject returns null.
                MockTestModel_2 test = new MockTestModel_2(jsonObject2.getJSONArray(sectionName).getJSONObject(j));
                listData.add(test);
            }

            for (int i = 0; i < listData.size(); i++) {
                JSONObject testJsonObject = listData.get(i).getJsonObject();

                if (testJsonObject != null) {
                    // A missing key among these throws and stops the whole build, so rows added
                    // before it stay and the rest are lost. A test without resetData gets an empty
                    // reset link instead of failing.
                    SectionTestListModel model = new SectionTestListModel(
                            testJsonObject.getString("testLevel"),
                            testJsonObject.getString("testType"),
                            testJsonObject.getJSONObject("testLinkParameters").toString(),
                            !testJsonObject.has("resetData") ? "" : testJsonObject.getJSONObject("resetData").getString("resetLinkURL"),
                            testJsonObject.getJSONObject("testLinkParameters").getString("qset"),
                            testJsonObject.getString("testStatus"),
                            testJsonObject.getString("testLink"),
                            testJsonObject.getString("testQsetName"));
                    names.add(model);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showSnackBar("Invalid data found!");
        }

        // With no rows, no adapter is set and mAdapter stays null. The list then stays blank.
        if (names.size() > 0) {
            mAdapter = new CatTestTopicsListAdapter(getActivity(), names, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // The first callback is the reset action: it remembers the row and asks for
                    // confirmation before anything is reset.
                    selectedPosition = position;

                    mDialog.show();
                    mDialog.setTextView("Reset Test", "Are you sure you want to reset the test?");
                    mDialog.setPositiveButtonText("Reset");
                    mDialog.setNegativeButtonText("Cancel");
                }
            }, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // Stored so onResume can mark this row once the test has been taken.
                    getSelectedTestTypePosition = String.valueOf(position);

                    // The instruction screen gets the row's link, type, qset name and ids, with
                    // the section name as TEST_TYPE.
                    Intent intent = new Intent(getActivity(), SectionTestInstructionActivity_LAW.class);
                    intent.putExtra("URL", names.get(position).getTestLink());
                    intent.putExtra("LEVEL", names.get(position).getTestType());
                    intent.putExtra("TEST_TOPIC", names.get(position).getTestQsetName());
                    intent.putExtra("TEST_TYPE", sectionName);
                    intent.putExtra("TEST_NAME", "Test ");
                    intent.putExtra("ENCOD_ID", names.get(position).getTestId());
                    intent.putExtra("JSON_REQUEST", names.get(position).getQsetId());
                    startActivity(intent);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }

        return rootView;
    }

    @Override
    public void initVariables() {
        // onCreateView adds to names, so it relies on this having run first.
        names = new ArrayList<>();

        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                String getCurrentLevelId = "";
                // Logs the test link of the row being reset.
                Log.e("QSET_ID", names.get(selectedPosition).getTestLink());

                // The reset id is read from the link's "qset=" value up to the next "&". For
                // example, "...?qset=42&x=1" gives "42". A link whose qset value is missing or empty
                // is rejected.
                if (names.get(selectedPosition).getTestLink().contains("qset")) {
                    String[] rawValue = names.get(selectedPosition).getTestLink().split("qset=");

                    // For example, a link such as "...?qsetId=5" contains "qset" but not "qset=".
                    // The split then yields one piece and the row is rejected.
                    if (rawValue.length > 1 && !rawValue[1].split("&")[0].isEmpty()) {
                        getCurrentLevelId = rawValue[1].split("&")[0];

                        mDialog.cancel();
                        mPresenter.resetSectionTest(getCurrentLevelId);
                    } else {
                        mDialog.cancel();
                        showSnackBar("Invalid data found!");
                    }
                } else if (names.get(selectedPosition).getTestId() != null) {
                    mDialog.cancel();
                    mPresenter.resetSectionTest(names.get(selectedPosition).getTestId());
                } else {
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
    public void setUpViewPager(JSONObject jsonObject) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Preferences.getInstance().loadPreferences(getActivity());

        // Acts only when the preference flag is not "0" and a test was opened from this list.
        // mAdapter exists then, since that position is only set by a tap on its rows.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")) {
            // Check if a test is conducted
            if (!getSelectedTestTypePosition.equals("")) {
                // The flag is set back to "0" and saved before marking, so a later resume does not
                // apply it again unless the flag is set once more.
                Preferences.getInstance().isTopicTestConducted = "0";
                Preferences.getInstance().savePreferences(getActivity());
                names.get(Integer.parseInt(getSelectedTestTypePosition)).setTestStatus("GIVEN");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateDataSet() {
        // Marks the row chosen for reset as NOT GIVEN and redraws the list.
        names.get(selectedPosition).setTestStatus("NOT GIVEN");
        mAdapter.notifyDataSetChanged();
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
