/*
 * Loads a user's stored profile and shows it as five editable sections: personal, academic,
 * professional, work experience and CAT attempts. The sections are edited one at a time, and
 * Submit posts every field back to the server. onCreate starts the presenter's dashboard load.
 * setUpData later receives a JSON object whose data.dashboardData array holds eight section
 * objects at fixed positions, and each set-up method copies those values into edit texts, radio
 * buttons and spinners. A horizontal tab strip, the Next and Prev buttons, and selectedLayoutPos
 * decide which of the five section layouts is visible. submitDetails reads every widget back into
 * one flat JSON object and sends it with a Volley POST. Before that runs, the state and city id
 * lists must already be filled so that they line up with their spinners.
 */
package com.sydador.ai.ui.updatedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.UpdateDetailButtonListModel;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UpdateDetailView, so the presenter created in onCreate can hand it the loaded data
 * through setUpData.
 */
public class UpdateDetailActivity extends BaseActivity implements UpdateDetailView {


    /**
     * Horizontal strip of section tabs backed by btnList; tapping a tab goes through the click
     * listener built in initVariables.
     */
    @BindView(R.id.buttonList)
    RecyclerView buttonList;
    /**
     * Next, Prev and Submit share onViewClicked; Submit replaces Next only while the last section
     * is showing.
     */
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.prev)
    Button prev;
    @BindView(R.id.submit)
    Button submit;
    /**
     * Each of these five section layouts is hidden by hideLayouts, and one is shown again
     * according to the selected position (0 personal through 4 CAT attempts).
     */
    @BindView(R.id.academicDetailLayout)
    RelativeLayout academicDetailLayout;
    @BindView(R.id.professionalDetailLayout)
    RelativeLayout professionalDetailLayout;
    @BindView(R.id.workExperienceDetailLayout)
    RelativeLayout workExperienceDetailLayout;
    @BindView(R.id.catAttemptDetailLayout)
    RelativeLayout catAttemptDetailLayout;
    @BindView(R.id.personalDetailLayout)
    RelativeLayout personal_detail_layout;

    @BindView(R.id.workExpeAssManger)
    EditText workExpeAssManger;
    @BindView(R.id.workExperienceCompanyName)
    EditText workExperienceCompanyName;
    @BindView(R.id.workExperienceTotalSpinner)
    Spinner workExperienceTotalSpinner;
    @BindView(R.id.workExpeSectorSpinner)
    Spinner workExpeSectorSpinner;
    @BindView(R.id.noOfCATAttemptSpinner)
    Spinner noOfCATAttemptSpinner;
    @BindView(R.id.catBestSpinner1)
    Spinner catBestSpinner1;
    @BindView(R.id.catBestSpinner2)
    Spinner catBestSpinner2;
    @BindView(R.id.catBestSpinner3)
    Spinner catBestSpinner3;
    @BindView(R.id.catBestSpinner4)
    Spinner catBestSpinner4;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    /**
     * Created in onCreate with this activity as its view; its dashboard request leads to
     * setUpData.
     */
    private UpdateDetailPresenter mPresenter;
    /**
     * Adapter for the tab strip; it is notified after every change to the selected or submitted
     * flags in btnList.
     */
    private UpdateDetailBtnListAdapter mAdapter;
    /**
     * Index of the section now showing, from 0 to btnList.size() - 1 (0 to 4). Next and Prev clamp
     * it to that range, and a tab tap sets it to the tapped position.
     */
    private int selectedLayoutPos = 0;

    /**
     * Five tab models in section order; the index of each must match the layout that
     * showLayoutWithButton and the tab listener pick for that position.
     */
    private List<UpdateDetailButtonListModel> btnList = new ArrayList<>();
    @BindView(R.id.academicStreamSpinner)
    Spinner academicStreamSpinner;
    @BindView(R.id.gradPassingYearSpinner)
    Spinner gradPassingYearSpinner;
    @BindView(R.id.gradUniversityName)
    EditText gradUniversityName;
    @BindView(R.id.gradCollegeName)
    EditText gradCollegeName;
    @BindView(R.id.gradDegree)
    EditText gradDegree;
    @BindView(R.id.gradDepartment)
    EditText gradDepartment;
    @BindView(R.id.gradPecentageCGPA)
    EditText gradPecentageCGPA;
    @BindView(R.id.tweleveBoardSpinner)
    Spinner tweleveBoardSpinner;
    @BindView(R.id.disciplineTwelveSpinner)
    Spinner disciplineTwelveSpinner;
    @BindView(R.id.twelvePassingYearSpinner)
    Spinner twelvePassingYearSpinner;
    @BindView(R.id.twelvePecentageCGPA)
    EditText twelvePecentageCGPA;
    @BindView(R.id.tenPassingYearSpinner)
    Spinner tenPassingYearSpinner;
    @BindView(R.id.tenPecentageCGPA)
    EditText tenPecentageCGPA;
    @BindView(R.id.tenBoardSpinner)
    Spinner tenBoardSpinner;
    @BindView(R.id.instituteDisciplineSpinner)
    Spinner instituteDisciplineSpinner;
    @BindView(R.id.pgPassingYearSpinner)
    Spinner pgPassingYearSpinner;
    @BindView(R.id.pgUniversityName)
    EditText pgUniversityName;
    @BindView(R.id.pgPecentageCGPA)
    EditText pgPecentageCGPA;
    @BindView(R.id.twelveLayout)
    LinearLayout twelveLayout;
    @BindView(R.id.gradLayout)
    LinearLayout gradLayout;
    @BindView(R.id.tenLayout)
    LinearLayout tenLayout;
    @BindView(R.id.pgLayout)
    LinearLayout pgLayout;
    @BindView(R.id.profQualiSpinner)
    Spinner profQualiSpinner;
    @BindView(R.id.profQualiPassYearSpinner)
    Spinner profQualiPassYearSpinner;
    @BindView(R.id.tagetrg1)
    RadioButton tagetrg1;
    @BindView(R.id.tagetrg2)
    RadioButton tagetrg2;
    @BindView(R.id.tagetrg3)
    RadioButton tagetrg3;
    @BindView(R.id.tagetrg4)
    RadioButton tagetrg4;
    @BindView(R.id.pgr1)
    RadioButton pgr1;
    @BindView(R.id.pgr2)
    RadioButton pgr2;
    @BindView(R.id.grad1)
    RadioButton grad1;
    @BindView(R.id.gradr2)
    RadioButton gradr2;
    @BindView(R.id.pgRadiGroup)
    RadioGroup pgRadiGroup;
    @BindView(R.id.gradRadiGroup)
    RadioGroup gradRadiGroup;
    /**
     * Read only in submitDetails; none of the set-up methods check a button in this group from the
     * loaded data.
     */
    @BindView(R.id.targetYearRadioGroup)
    RadioGroup targetYearRadioGroup;
    @BindView(R.id.saveDetails)
    Button saveDetails;

    @BindView(R.id.maleRg)
    RadioButton maleRg;
    @BindView(R.id.femaleRg)
    RadioButton femalerRg;
    /**
     * Checked from the loaded gender value in setUpPersonalData and read back as button text on
     * Submit.
     */
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;

    @BindView(R.id.highestQualirg1)
    RadioButton highestQualirg1;
    @BindView(R.id.highestQualirg2)
    RadioButton highestQualirg2;
    @BindView(R.id.highestQualirg3)
    RadioButton highestQualirg3;
    @BindView(R.id.highestQualirg4)
    RadioButton highestQualirg4;

    @BindView(R.id.highestQualiRadioGroup)
    RadioGroup highestQualiRadioGroup;

    // personal Detail information
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.mobileNumber)
    EditText mobileNumber;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.pinCode)
    EditText pinCode;
    @BindView(R.id.religionSpinner)
    Spinner religionSpinner;
    @BindView(R.id.categorySpinner)
    Spinner categorySpinner;

    /**
     * One JSON object per dashboard section, assigned in setUpData by array position; they stay
     * null until that runs, and every set-up method reads them without a null check.
     */
    private JSONObject catDetailJSON, personDetailJSON, tenthDetailJSON, twelthDetailJSON, gradDetailJSON, postGradDetailJSON, profDetailJSON, workExpeDetailJSON;
    /**
     * Key under which each field entry holds its current value; most entries are matched against
     * the "content" text of their options through it.
     */
    private String SELECTED_VALUE = "selectedValue";
    /**
     * Ids matching the rows of the state and city spinners, sent on Submit.
     */
    private List<String> stateValueList = new ArrayList<>();
    /**
     * City ids in the same order as the city spinner rows; it is rebuilt together with the city
     * list, both at load time and whenever the state changes.
     */
    private List<String> cityValueList = new ArrayList<>();

    @Override
    protected int getResourceId() {
        // Layout holding the tab strip, the five section layouts and the navigation buttons.
        return R.layout.activity_update_detail;
    }

    @Override
    protected void initVariables() {
        // The first model passes true where the others pass false, which matches selectedLayoutPos
        // starting at 0 on the personal section.
        UpdateDetailButtonListModel m1 = new UpdateDetailButtonListModel(getResources().getString(R.string.personal_detail), true, false);
        UpdateDetailButtonListModel m2 = new UpdateDetailButtonListModel(getResources().getString(R.string.academic_detail), false, false);
        UpdateDetailButtonListModel m3 = new UpdateDetailButtonListModel(getResources().getString(R.string.professional_detail), false, false);
        UpdateDetailButtonListModel m4 = new UpdateDetailButtonListModel(getResources().getString(R.string.work_expe_detail), false, false);
        UpdateDetailButtonListModel m5 = new UpdateDetailButtonListModel(getResources().getString(R.string.cat_attempt_detail), false, false);
        btnList.add(m1);
        btnList.add(m2);
        btnList.add(m3);
        btnList.add(m4);
        btnList.add(m5);
        // The click listener gets the tapped position and switches sections directly, unlike Next
        // and Prev, which step one at a time.
        mAdapter = new UpdateDetailBtnListAdapter(btnList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int POS) {
                // A tab tap jumps straight to POS without marking any step submitted, unlike Next
                // and Prev. On the last tab Submit replaces Next and Prev is re-enabled. The first
                // tab disables and greys Prev, and middle tabs re-enable it.
                selectedLayoutPos = POS;
                if (selectedLayoutPos == (btnList.size() - 1)) {
                    submit.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    prev.setEnabled(true);
                    prev.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                } else
                    if (selectedLayoutPos == 0) {
                        submit.setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                        prev.setEnabled(false);
                        prev.setBackgroundResource(R.drawable.shape_rect_gray_fill);
                    } else {
                        submit.setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                        prev.setVisibility(View.VISIBLE);
                        prev.setEnabled(true);
                        prev.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                    }
                // Scrolls the strip so the tapped tab stays in view on narrow screens.
                buttonList.smoothScrollToPosition(POS);
                // Clears every selected flag first, so exactly one tab ends up marked even after
                // jumps of several positions.
                for (int i = 0; i < btnList.size(); i++) {
                    btnList.get(i).setSelected(false);
                }
                btnList.get(POS).setSelected(true);
                // Full refresh, because two rows change at once: the one losing its selection and
                // the one gaining it.
                mAdapter.notifyDataSetChanged();
                // Hides all five layouts, then shows only the one for POS; a position outside 0 to
                // 4 would leave every section hidden.
                hideLayouts();
                if (POS == 0) {
                    personal_detail_layout.setVisibility(View.VISIBLE);
                } else if (POS == 1) {
                    academicDetailLayout.setVisibility(View.VISIBLE);
                } else if (POS == 2) {
                    professionalDetailLayout.setVisibility(View.VISIBLE);
                } else if (POS == 3) {
                    workExperienceDetailLayout.setVisibility(View.VISIBLE);
                } else if (POS == 4) {
                    catAttemptDetailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonList.setAdapter(mAdapter);
        buttonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the toolbar gets a null check; tvTitle is used directly, so this depends on the
        // bound views existing once super.onCreate returns.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 2);
        }
        tvTitle.setText("Update Detail");
        mPresenter = new UpdateDetailPresenter(this);
        // Starts the load; widgets stay empty until setUpData receives the result.
        mPresenter.getDashboardData();
        // Records that this screen was opened, under a fixed screen key.
        AppUsageTrackAPI.trackAppScreenUsage("UPDATE_DETAIL_PAGE");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpAdapter() {

    }

    @OnClick({R.id.next, R.id.prev, R.id.submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // Marks the section being left as submitted, then moves forward. For example,
                // going from 2 to 3 marks tab 2, enables Prev and shows layout 3.
                if (selectedLayoutPos <= (btnList.size() - 1)) {
                    btnList.get(selectedLayoutPos).setSubmitted(true);
                    selectedLayoutPos = selectedLayoutPos + 1;
                    // At the last section (4), the increment gives 5, which is past the end, so
                    // the position goes back to 4 and only the flags are redrawn.
                    if (selectedLayoutPos > (btnList.size() - 1)) {
                        selectedLayoutPos = selectedLayoutPos - 1;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                    // Once past the first section, Prev is enabled and gets its active background
                    // back.
                    if (selectedLayoutPos > 0) {
                        prev.setEnabled(true);
                        prev.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                    }
                    // Arriving at the last section marks it submitted too and swaps Next for
                    // Submit, so the final step is flagged before Submit is pressed.
                    if (selectedLayoutPos == (btnList.size() - 1)) {
                        btnList.get(selectedLayoutPos).setSubmitted(true);
                        next.setVisibility(View.GONE);
                        submit.setVisibility(View.VISIBLE);
                    }
                    // Moves the single selected flag to the new position, redraws the tabs and
                    // shows the matching layout.
                    for (int i = 0; i < btnList.size(); i++) {
                        btnList.get(i).setSelected(false);
                    }
                    btnList.get(selectedLayoutPos).setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    hideLayouts();
                    showLayoutWithButton();
                    buttonList.smoothScrollToPosition(selectedLayoutPos);
                }
                break;
            case R.id.prev:
                // Marks the section being left as submitted, then moves back one.
                if (selectedLayoutPos >= 0) {
                    btnList.get(selectedLayoutPos).setSubmitted(true);
                    selectedLayoutPos = selectedLayoutPos - 1;
                    // Pressing Prev at 0 would give -1, so the position returns to 0 and only the
                    // flags are redrawn.
                    if (selectedLayoutPos < 0) {
                        selectedLayoutPos = selectedLayoutPos + 1;
                        mAdapter.notifyDataSetChanged();
                        break;
                    }
                    // At the first section Prev is disabled and greyed, as in the tab listener.
                    if (selectedLayoutPos == 0) {
                        prev.setEnabled(false);
                        prev.setBackgroundResource(R.drawable.shape_rect_gray_fill);
                    }
                    // Any position before the last brings Next back and hides Submit, undoing what
                    // reaching the last section did.
                    if (selectedLayoutPos < (btnList.size() - 1)) {
                        next.setVisibility(View.VISIBLE);
                        submit.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < btnList.size(); i++) {
                        btnList.get(i).setSelected(false);
                    }
                    btnList.get(selectedLayoutPos).setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    hideLayouts();
                    showLayoutWithButton();
                    buttonList.smoothScrollToPosition(selectedLayoutPos);
                }
                break;
            case R.id.submit:
                // Sends every section at once, whichever section is showing.
                submitDetails();
                break;
            case R.id.iv_back:
                // Closes the screen without sending anything.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUpData(JSONObject object) {
        try {
            // Any missing key or position throws JSONException here; the catch below then skips
            // the remaining assignments and all five set-up calls.
            JSONArray parentArray = object.getJSONObject("data").getJSONArray("dashboardData");
            catDetailJSON = parentArray.getJSONObject(0);
            personDetailJSON = parentArray.getJSONObject(1);
            tenthDetailJSON = parentArray.getJSONObject(2);
            twelthDetailJSON = parentArray.getJSONObject(3);
            gradDetailJSON = parentArray.getJSONObject(4);
            postGradDetailJSON = parentArray.getJSONObject(5);
            profDetailJSON = parentArray.getJSONObject(6);
            workExpeDetailJSON = parentArray.getJSONObject(7);
            // Each set-up method has its own try blocks, so a malformed section leaves only its
            // own widgets unfilled and the later calls still run.
            setUpPersonalData();
            setUpAcademicData();
            setWorkExpeDetail();
            setProfessionalDetail();
            setCATAttemptDetail();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the post-graduation, graduation, twelfth and tenth fields in four separate try blocks.
     * An error in one group stops only the rest of that group.
     */
    private void setUpAcademicData() {
        // Post-graduation entries: university text at 0, discipline options at 1, passing year at
        // 2, percentage at 3.
        try {
            // Text fields keep their value as the "value" of the first item in the entry's nested
            // content array, not under the selected-value key.
            pgUniversityName.setText(postGradDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content").getJSONObject(0).getString("value"));
            JSONArray institudeArray = postGradDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> instituteList = new ArrayList<>();
            int institutePos = 0;
            // has() guards this key, so a missing selected value becomes an empty string and the
            // spinner stays at index 0, unless some option's content is itself empty.
            String selectedInsValue = postGradDetailJSON.getJSONArray("content").getJSONObject(1).has(SELECTED_VALUE) ? postGradDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE) : "";
            // Each option's "content" is both the spinner label and the match key. The last
            // matching index wins, and no match leaves 0; for example, options 2019, 2020, 2021
            // with 2020 selected give position 1.
            for (int i = 0; i < institudeArray.length(); i++) {
                instituteList.add(institudeArray.getJSONObject(i).getString("content"));
                if (institudeArray.getJSONObject(i).getString("content").equals(selectedInsValue)) {
                    institutePos = i;
                }
            }
            instituteDisciplineSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, instituteList));
            instituteDisciplineSpinner.setSelection(institutePos);

            JSONArray pgPassingYearArray = postGradDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            List<String> pgPYearList = new ArrayList<>();
            int pgPassingPos = 0;
            // Unlike the discipline entry, this key is read without has(), so if it is missing the
            // spinner is not set up and the percentage below is not filled.
            String selectedPYearValue = postGradDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE);
            for (int i = 0; i < pgPassingYearArray.length(); i++) {
                pgPYearList.add(pgPassingYearArray.getJSONObject(i).getString("content"));
                if (pgPassingYearArray.getJSONObject(i).getString("content").equals(selectedPYearValue)) {
                    pgPassingPos = i;
                }
            }
            pgPassingYearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, pgPYearList));
            pgPassingYearSpinner.setSelection(pgPassingPos);

            pgPecentageCGPA.setText(postGradDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Graduation Details

        try {
            // Graduation entries: stream options at 0, completion status at 1, university,
            // college, degree and department text at 2 to 5, passing year at 6, percentage at 7.
            JSONArray streamArray = gradDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> streamList = new ArrayList<>();
            int streamPos = 0;
            String selectedStreamValue = gradDetailJSON.getJSONArray("content").getJSONObject(0).has(SELECTED_VALUE) ? gradDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE) : "";
            for (int i = 0; i < streamArray.length(); i++) {
                streamList.add(streamArray.getJSONObject(i).getString("content"));
                if (streamArray.getJSONObject(i).getString("content").equals(selectedStreamValue)) {
                    streamPos = i;
                }
            }
            academicStreamSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, streamList));
            academicStreamSpinner.setSelection(streamPos);
            // Both buttons are cleared first so that exactly one ends up checked.
            gradr2.setChecked(false);
            grad1.setChecked(false);
            // Only the exact text NO checks the second button, and any other value checks the
            // first. submitDetails maps the checked button back to YES or NO by whether its text
            // contains Comp.
            if (gradDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE).equals("NO")) {
                gradr2.setChecked(true);
            } else {
                grad1.setChecked(true);
            }
            gradUniversityName.setText(gradDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content").getJSONObject(0).getString("value"));
            gradCollegeName.setText(gradDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content").getJSONObject(0).getString("value"));
            gradDegree.setText(gradDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content").getJSONObject(0).getString("value"));
            gradDepartment.setText(gradDetailJSON.getJSONArray("content").getJSONObject(5).getJSONArray("content").getJSONObject(0).getString("value"));

            JSONArray gradPassingYearArray = gradDetailJSON.getJSONArray("content").getJSONObject(6).getJSONArray("content");
            List<String> gradPassingList = new ArrayList<>();
            int gradPassingPos = 0;
            String selectedGradYear = gradDetailJSON.getJSONArray("content").getJSONObject(6).getString(SELECTED_VALUE);
            for (int i = 0; i < gradPassingYearArray.length(); i++) {
                gradPassingList.add(gradPassingYearArray.getJSONObject(i).getString("content"));
                if (gradPassingYearArray.getJSONObject(i).getString("content").equals(selectedGradYear)) {
                    gradPassingPos = i;
                }
            }
            gradPassingYearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, gradPassingList));
            gradPassingYearSpinner.setSelection(gradPassingPos);

            gradPecentageCGPA.setText(gradDetailJSON.getJSONArray("content").getJSONObject(7).getString(SELECTED_VALUE));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 12th
        try {
            // Twelfth entries: board options at 0, discipline options at 1, passing year options
            // at 2, percentage at 3. Each spinner uses the same content-match rule as above.
            JSONArray twelthBoardList = twelthDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> twelthBoardOptions = new ArrayList<>();
            int boardPos = 0;
            String selectedBoard = twelthDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE);
            for (int i = 0; i < twelthBoardList.length(); i++) {
                twelthBoardOptions.add(twelthBoardList.getJSONObject(i).getString("content"));
                if (twelthBoardList.getJSONObject(i).getString("content").equals(selectedBoard)) {
                    boardPos = i;
                }
            }
            tweleveBoardSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, twelthBoardOptions));
            tweleveBoardSpinner.setSelection(boardPos);

            JSONArray twelveDisciList = twelthDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> twelveDisciOptions = new ArrayList<>();
            int twelveDisciPos = 0;
            String selectedDisciValue = twelthDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE);
            for (int i = 0; i < twelveDisciList.length(); i++) {
                twelveDisciOptions.add(twelveDisciList.getJSONObject(i).getString("content"));
                if (twelveDisciList.getJSONObject(i).getString("content").equals(selectedDisciValue)) {
                    twelveDisciPos = i;
                }
            }
            disciplineTwelveSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, twelveDisciOptions));
            disciplineTwelveSpinner.setSelection(twelveDisciPos);

            JSONArray twelthYearList = twelthDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            List<String> twelthYearOptions = new ArrayList<>();
            int twelthYearPos = 0;
            String selectedYearValue = twelthDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE);
            for (int i = 0; i < twelthYearList.length(); i++) {
                twelthYearOptions.add(twelthYearList.getJSONObject(i).getString("content"));
                if (twelthYearList.getJSONObject(i).getString("content").equals(selectedYearValue)) {
                    twelthYearPos = i;
                }
            }
            twelvePassingYearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, twelthYearOptions));
            twelvePassingYearSpinner.setSelection(twelthYearPos);

            twelvePecentageCGPA.setText(twelthDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Tenth Details
        try {
            // Tenth entries: board options at 0, passing year options at 1, percentage at 2.
            JSONArray TENTH_BOARD = tenthDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> tentthBoardOptions = new ArrayList<>();
            int boardPos = 0;
            String selectedBoard = tenthDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE);
            for (int i = 0; i < TENTH_BOARD.length(); i++) {
                tentthBoardOptions.add(TENTH_BOARD.getJSONObject(i).getString("content"));
                if (TENTH_BOARD.getJSONObject(i).getString("content").equals(selectedBoard)) {
                    boardPos = i;
                }
            }
            tenBoardSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tentthBoardOptions));
            tenBoardSpinner.setSelection(boardPos);

            JSONArray TENTH_PASSING_YEAR = tenthDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> PASSING_YEAR_OPTIONS = new ArrayList<>();
            int tenYearPos = 0;
            String selectedYearValue = tenthDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE);
            for (int i = 0; i < TENTH_PASSING_YEAR.length(); i++) {
                PASSING_YEAR_OPTIONS.add(TENTH_PASSING_YEAR.getJSONObject(i).getString("content"));
                if (TENTH_PASSING_YEAR.getJSONObject(i).getString("content").equals(selectedYearValue)) {
                    tenYearPos = i;
                }
            }
            tenPassingYearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PASSING_YEAR_OPTIONS));
            tenPassingYearSpinner.setSelection(tenYearPos);

            tenPecentageCGPA.setText(tenthDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Personal entries: name, email, mobile and birth date at 0 to 3, category at 4, gender at 5,
     * religion at 6, state at 7, city at 8, address at 9, pin code at 10.
     */
    private void setUpPersonalData() {
        try {
            fullName.setText(personDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE));
            emailAddress.setText(personDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE));
            mobileNumber.setText(personDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE));
            dob.setText(personDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE));

            // Option arrays are read first, so that index lookups and list building below work
            // from one source.
            JSONArray categoryArray = personDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content");
            JSONArray religionArray = personDetailJSON.getJSONArray("content").getJSONObject(6).getJSONArray("content");
            JSONArray stateArray = personDetailJSON.getJSONArray("content").getJSONObject(7).getJSONArray("content");
            JSONArray cityArray = personDetailJSON.getJSONArray("content").getJSONObject(8).getJSONArray("content");

            List<String> categoryList = new ArrayList<>();
            List<String> religionList = new ArrayList<>();
            // Each item is stored as name and id joined by a comma, so the state listener can
            // recover the id from a spinner position.
            List<String> stateIDList = new ArrayList<>();
            List<String> stateList = new ArrayList<>();
            List<String> cityList = new ArrayList<>();

            int categoryIndex = 0;
            int religionIndex = 0;
            int stateIndex = 0;
            String selectedCategoryValue = personDetailJSON.getJSONArray("content").getJSONObject(4).getString("selectedvalue");
            String selectedReligionValue = personDetailJSON.getJSONArray("content").getJSONObject(6).getString(SELECTED_VALUE);
            String selectedStateID = personDetailJSON.getJSONArray("content").getJSONObject(7).getString(SELECTED_VALUE);
            personDetailJSON.getJSONArray("content").getJSONObject(8).getString(SELECTED_VALUE);
            // Only the exact strings Male and Female check a button; any other value leaves the
            // gender group as it was.
            if (personDetailJSON.getJSONArray("content").getJSONObject(5).getString("selectedValue").equals("Male")) {
                maleRg.setChecked(true);
            } else if (personDetailJSON.getJSONArray("content").getJSONObject(5).getString("selectedValue").equals("Female")) {
                femalerRg.setChecked(true);
            }

            // Category and religion are matched on their content text, and the last match wins, as
            // in the academic spinners.
            for (int i = 0; i < categoryArray.length(); i++) {

                if (categoryArray.getJSONObject(i).getString("content").equals(selectedCategoryValue)) {
                    categoryIndex = i;
                }
                categoryList.add(categoryArray.getJSONObject(i).getString("content"));
            }
            for (int i = 0; i < religionArray.length(); i++) {
                if (religionArray.getJSONObject(i).getString("content").equals(selectedReligionValue)) {
                    religionIndex = i;
                }
                religionList.add(religionArray.getJSONObject(i).getString("content"));
            }

            // The id lists are fields, so they are cleared first; otherwise a second setUpData
            // would append rows and shift the ids away from the spinner positions.
            stateValueList.clear();
            cityValueList.clear();
            // each entry keeps the state name and its id, separated by a comma
            for (int i = 0; i < stateArray.length(); i++) {
                stateIDList.add(stateArray.getJSONObject(i).getString("content") + "," + stateArray.getJSONObject(i).getString("value"));
                stateList.add(stateArray.getJSONObject(i).getString("content"));
                stateValueList.add(stateArray.getJSONObject(i).getString("value"));
                // States are matched by id ("value"), not by label, because the saved state is
                // held as an id.
                if (stateArray.getJSONObject(i).getString("value").equals(selectedStateID)) {
                    stateIndex = i;
                }
            }

            // Cities tagged with a cityStateId appear only when it equals the selected state id;
            // untagged cities are always listed. optString turns a missing city value into an
            // empty string instead of an exception.
            for (int i = 0; i < cityArray.length(); i++) {
                if (cityArray.getJSONObject(i).has("cityStateId")) {
                    if (cityArray.getJSONObject(i).getString("cityStateId").equals(selectedStateID)) {
                        cityList.add(cityArray.getJSONObject(i).getString("content"));
                        cityValueList.add(cityArray.getJSONObject(i).optString("value"));
                    }
                } else {
                    cityList.add(cityArray.getJSONObject(i).getString("content"));
                    cityValueList.add(cityArray.getJSONObject(i).optString("value"));
                }
            }

            categorySpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categoryList));
            religionSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, religionList));
            stateSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, stateList));
            // Kept in a local variable so the state listener can refresh this same adapter after
            // it refills cityList in place.
            ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, cityList);
            citySpinner.setAdapter(arrayAdapter);

            // Selects the saved state before attaching the listener below; the initial city list
            // already comes from the filtered loop above.
            stateSpinner.setSelection(stateIndex);

            pinCode.setText(personDetailJSON.getJSONArray("content").getJSONObject(10).getJSONArray("content").getJSONObject(0).getString("value"));
            address.setText(personDetailJSON.getJSONArray("content").getJSONObject(9).getJSONArray("content").getJSONObject(0).getString("value"));
            categorySpinner.setSelection(categoryIndex);
            religionSpinner.setSelection(religionIndex);

            // Changing the state rebuilds the cities for that state, keeping cityList and
            // cityValueList in step with the spinner.
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Takes the part after the comma as the id, so a stored pair such as North,12
                    // gives 12. This relies on state names containing no comma.
                    String selectedID = stateIDList.get(i).split(",")[1];
                    // cityList is the list behind arrayAdapter, so clearing and refilling it
                    // changes the rows the city spinner shows.
                    cityList.clear();
                    cityValueList.clear();
                    for (int i1 = 0; i1 < cityArray.length(); i1++) {
                        // A bad city entry is skipped on its own, and the loop carries on with the
                        // rest.
                        try {
                            if (cityArray.getJSONObject(i1).has("cityStateId")) {
                                if (cityArray.getJSONObject(i1).getString("cityStateId").equals(selectedID)) {
                                    cityList.add(cityArray.getJSONObject(i1).getString("content"));
                                    cityValueList.add(cityArray.getJSONObject(i1).optString("value"));
                                }
                            } else {
                                cityList.add(cityArray.getJSONObject(i1).getString("content"));
                                cityValueList.add(cityArray.getJSONObject(i1).optString("value"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Refreshes the city spinner from the updated cityList.
                        arrayAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Professional entries: qualification options at 0 and passing year options at 1, both matched
     * by content text.
     */
    private void setProfessionalDetail() {
        try {
            JSONArray profQualiArray = profDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> profQualiList = new ArrayList<>();
            int profQualiPos = 0;
            String selectedProfQuaValue = profDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE);
            for (int i = 0; i < profQualiArray.length(); i++) {
                profQualiList.add(profQualiArray.getJSONObject(i).getString("content"));
                if (profQualiArray.getJSONObject(i).getString("content").equals(selectedProfQuaValue)) {
                    profQualiPos = i;
                }
            }
            profQualiSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, profQualiList));
            profQualiSpinner.setSelection(profQualiPos);

            JSONArray profPassingArray = profDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> profPassingList = new ArrayList<>();
            int profPassingPos = 0;
            String selectedProfPassingValue = profDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE);
            for (int i = 0; i < profPassingArray.length(); i++) {
                profPassingList.add(profPassingArray.getJSONObject(i).getString("content"));
                if (profPassingArray.getJSONObject(i).getString("content").equals(selectedProfPassingValue)) {
                    profPassingPos = i;
                }
            }
            profQualiPassYearSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, profPassingList));
            profQualiPassYearSpinner.setSelection(profPassingPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Work experience entries: total experience options at 0, company text at 1, designation text
     * at 2, sector options at 3.
     */
    private void setWorkExpeDetail() {
        try {
            // The text fields are filled first, so a malformed text entry also leaves both
            // spinners unset.
            workExperienceCompanyName.setText(workExpeDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content").getJSONObject(0).getString("value"));
            workExpeAssManger.setText(workExpeDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content").getJSONObject(0).getString("value"));

            JSONArray totalWorkArray = workExpeDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> totalWorkList = new ArrayList<>();
            int totalExpPos = 0;
            String selectedTotalValue = workExpeDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE);
            for (int i = 0; i < totalWorkArray.length(); i++) {
                totalWorkList.add(totalWorkArray.getJSONObject(i).getString("content"));
                if (totalWorkArray.getJSONObject(i).getString("content").equals(selectedTotalValue)) {
                    totalExpPos = i;
                }
            }
            workExperienceTotalSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, totalWorkList));
            workExperienceTotalSpinner.setSelection(totalExpPos);

            JSONArray sectorArray = workExpeDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content");
            List<String> sectorList = new ArrayList<>();
            int sectorPos = 0;
            String selectedSectorValue = workExpeDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE);
            for (int i = 0; i < sectorArray.length(); i++) {
                sectorList.add(sectorArray.getJSONObject(i).getString("content"));
                if (sectorArray.getJSONObject(i).getString("content").equals(selectedSectorValue)) {
                    sectorPos = i;
                }
            }
            workExpeSectorSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sectorList));
            workExpeSectorSpinner.setSelection(sectorPos);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads CAT entries 1 to 5: number of attempts, then four best-score spinners. Entry 0 is not
     * read here.
     */
    private void setCATAttemptDetail() {
        try {
            JSONArray noCATArray = catDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> noCATList = new ArrayList<>();
            int noCATPos = 0;
            String selectedCATValue = catDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE);
            for (int i = 0; i < noCATArray.length(); i++) {
                noCATList.add(noCATArray.getJSONObject(i).getString("content"));
                if (noCATArray.getJSONObject(i).getString("content").equals(selectedCATValue)) {
                    noCATPos = i;
                }
            }
            noOfCATAttemptSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, noCATList));
            noOfCATAttemptSpinner.setSelection(noCATPos);

            // The four best-score spinners follow the same content-match rule, and on Submit they
            // go out as catpp, catppQADI, catppVALR and catppDILR in this order.
            JSONArray bestCATArray1 = catDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            List<String> bestCATList1 = new ArrayList<>();
            int bestCATPos1 = 0;
            String selectedBestCATValue1 = catDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE);
            for (int i = 0; i < bestCATArray1.length(); i++) {
                bestCATList1.add(bestCATArray1.getJSONObject(i).getString("content"));
                if (bestCATArray1.getJSONObject(i).getString("content").equals(selectedBestCATValue1)) {
                    bestCATPos1 = i;
                }
            }
            catBestSpinner1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bestCATList1));
            catBestSpinner1.setSelection(bestCATPos1);

            JSONArray bestCATArray2 = catDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content");
            List<String> bestCATList2 = new ArrayList<>();
            int bestCATPos2 = 0;
            String selectedBestCATValue2 = catDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE);
            for (int i = 0; i < bestCATArray2.length(); i++) {
                bestCATList2.add(bestCATArray2.getJSONObject(i).getString("content"));
                if (bestCATArray2.getJSONObject(i).getString("content").equals(selectedBestCATValue2)) {
                    bestCATPos2 = i;
                }
            }
            catBestSpinner2.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bestCATList2));
            catBestSpinner2.setSelection(bestCATPos2);

            JSONArray bestCATArray3 = catDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content");
            List<String> bestCATList3 = new ArrayList<>();
            int bestCATPos3 = 0;
            String selectedBestCATValue3 = catDetailJSON.getJSONArray("content").getJSONObject(4).getString(SELECTED_VALUE);
            for (int i = 0; i < bestCATArray3.length(); i++) {
                bestCATList3.add(bestCATArray3.getJSONObject(i).getString("content"));
                if (bestCATArray3.getJSONObject(i).getString("content").equals(selectedBestCATValue3)) {
                    bestCATPos3 = i;
                }
            }
            catBestSpinner3.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bestCATList3));
            catBestSpinner3.setSelection(bestCATPos3);

            JSONArray bestCATArray4 = catDetailJSON.getJSONArray("content").getJSONObject(5).getJSONArray("content");
            List<String> bestCATList4 = new ArrayList<>();
            int bestCATPos4 = 0;
            String selectedBestCATValue4 = catDetailJSON.getJSONArray("content").getJSONObject(5).getString(SELECTED_VALUE);
            for (int i = 0; i < bestCATArray4.length(); i++) {
                bestCATList4.add(bestCATArray4.getJSONObject(i).getString("content"));
                if (bestCATArray4.getJSONObject(i).getString("content").equals(selectedBestCATValue4)) {
                    bestCATPos4 = i;
                }
            }
            catBestSpinner4.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bestCATList4));
            catBestSpinner4.setSelection(bestCATPos4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Called before a layout is shown, so that only one section is visible at any time.
     */
    public void hideLayouts() {
        academicDetailLayout.setVisibility(View.GONE);
        personal_detail_layout.setVisibility(View.GONE);
        professionalDetailLayout.setVisibility(View.GONE);
        workExperienceDetailLayout.setVisibility(View.GONE);
        catAttemptDetailLayout.setVisibility(View.GONE);
    }

    /**
     * Maps selectedLayoutPos to its layout in the same order as btnList; hideLayouts must run
     * first, or the previous section stays visible as well.
     */
    public void showLayoutWithButton() {
        if (selectedLayoutPos == 0) {
            personal_detail_layout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 1) {
            academicDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 2) {
            professionalDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 3) {
            workExperienceDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 4) {
            catAttemptDetailLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one flat JSON object from every widget, whichever section is showing, and posts it.
     * The progress bar shown first is hidden in both Volley callbacks.
     */
    private void submitDetails() {
        showProgressBar();
        try {
            // The endpoint path includes the value stored under prod_cat, so the server route
            // depends on that saved preference.
            String url = NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_cat") + "/sis/InsStudDetailNew/";
            JSONObject object = new JSONObject();
            object.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            // A group with nothing checked returns NO_ID and sends an empty string; otherwise the
            // checked button's label is sent.
            int tagetYearSelectedID = targetYearRadioGroup.getCheckedRadioButtonId();
            if (tagetYearSelectedID == View.NO_ID) {
                object.put("tey", "");
            } else {
                RadioButton radioButton = findViewById(tagetYearSelectedID);
                object.put("tey", radioButton.getText().toString());
            }
            // A spinner with no adapter or no rows returns a null selected item, so every spinner
            // field falls back to an empty string.
            if (noOfCATAttemptSpinner.getSelectedItem() != null) {
                object.put("catAttempt", noOfCATAttemptSpinner.getSelectedItem().toString());
            } else {
                object.put("catAttempt", "");
            }

            if (catBestSpinner1.getSelectedItem() != null) {
                object.put("catpp", catBestSpinner1.getSelectedItem().toString());
            } else {
                object.put("catpp", "");
            }

            if (catBestSpinner2.getSelectedItem() != null) {
                object.put("catppQADI", catBestSpinner2.getSelectedItem().toString());
            } else {
                object.put("catppQADI", "");
            }

            if (catBestSpinner3.getSelectedItem() != null) {
                object.put("catppVALR", catBestSpinner3.getSelectedItem().toString());
            } else {
                object.put("catppVALR", "");
            }

            if (catBestSpinner4.getSelectedItem() != null) {
                object.put("catppDILR", catBestSpinner4.getSelectedItem().toString());
            } else {
                object.put("catppDILR", "");
            }

            object.put("name", fullName.getText().toString());
            object.put("email", emailAddress.getText().toString());
            object.put("mobile", mobileNumber.getText().toString());
            object.put("dateofbirth", dob.getText().toString());
            if (categorySpinner.getSelectedItem() != null) {
                object.put("reserv", categorySpinner.getSelectedItem().toString());
            } else {
                object.put("reserv", "");
            }
            int genderSelecedId = genderRadioGroup.getCheckedRadioButtonId();
            if (genderSelecedId == View.NO_ID) {
                object.put("gender", "");
            } else {
                RadioButton radioButton = findViewById(genderSelecedId);
                object.put("gender", radioButton.getText().toString());
            }

            if (religionSpinner.getSelectedItem() != null) {
                object.put("religion", religionSpinner.getSelectedItem().toString());
            } else {
                object.put("religion", "");
            }

            // State and city go out as ids from the parallel lists, not as labels. A position of
            // -1 (nothing selected) or past the end of the list sends an empty string.
            int statePos = stateSpinner.getSelectedItemPosition();
            object.put("state", statePos >= 0 && statePos < stateValueList.size() ? stateValueList.get(statePos) : "");
            int cityPos = citySpinner.getSelectedItemPosition();
            object.put("city", cityPos >= 0 && cityPos < cityValueList.size() ? cityValueList.get(cityPos) : "");
            object.put("line1_contact", address.getText().toString());
            object.put("pincode", pinCode.getText().toString());

            if (tenBoardSpinner.getSelectedItem() != null) {
                object.put("stateSSC", tenBoardSpinner.getSelectedItem().toString());
            } else {
                object.put("stateSSC", "");
            }

            if (tenPassingYearSpinner.getSelectedItem() != null) {
                object.put("pyear10th", tenPassingYearSpinner.getSelectedItem().toString());
            } else {
                object.put("pyear10th", "");
            }

            object.put("std10", tenPecentageCGPA.getText().toString());

            if (tweleveBoardSpinner.getSelectedItem() != null) {
                object.put("stateHSC", tweleveBoardSpinner.getSelectedItem().toString());
            } else {
                object.put("stateHSC", "");
            }

            if (disciplineTwelveSpinner.getSelectedItem() != null) {
                object.put("diciplinesHSC", disciplineTwelveSpinner.getSelectedItem().toString());
            } else {
                object.put("diciplinesHSC", "");
            }

            if (twelvePassingYearSpinner.getSelectedItem() != null) {
                object.put("pyear12th", twelvePassingYearSpinner.getSelectedItem().toString());
            } else {
                object.put("pyear12th", "");
            }

            object.put("std12", twelvePecentageCGPA.getText().toString());


            if (academicStreamSpinner.getSelectedItem() != null) {
                object.put("stream", academicStreamSpinner.getSelectedItem().toString());
            } else {
                object.put("stream", "");
            }

            // The status goes out as YES when the checked button's text contains Comp and NO
            // otherwise, matching the value that setUpAcademicData reads.
            int gradSelectedID = gradRadiGroup.getCheckedRadioButtonId();
            if (gradSelectedID == View.NO_ID) {
                object.put("bch_status", "");
            } else {
                RadioButton radioButton = findViewById(gradSelectedID);
                if (radioButton.getText().toString().contains("Comp"))
                    object.put("bch_status", "YES");
                else
                    object.put("bch_status", "NO");
            }
            object.put("instNameBachelor", gradUniversityName.getText().toString());

            object.put("GK", gradCollegeName.getText().toString());
            object.put("instDeciplinesBachelor", gradDegree.getText().toString());
            object.put("departmentName", gradDepartment.getText().toString());

            if (gradPassingYearSpinner.getSelectedItem() != null) {
                object.put("bchpyear", gradPassingYearSpinner.getSelectedItem().toString());
            } else {
                object.put("bchpyear", "");
            }
            object.put("bachelor", gradPecentageCGPA.getText().toString());
            // Always sent as the fixed text 0; no widget feeds this field.
            object.put("bch_semester", "0");

            object.put("instNameMaster", pgUniversityName.getText().toString());
            if (instituteDisciplineSpinner.getSelectedItem() != null) {
                object.put("instDeciplinesMaster", instituteDisciplineSpinner.getSelectedItem().toString());
            } else {
                object.put("instDeciplinesMaster", "");
            }

            if (pgPassingYearSpinner.getSelectedItem() != null) {
                object.put("masterpyear", pgPassingYearSpinner.getSelectedItem().toString());
            } else {
                object.put("masterpyear", "");
            }

            object.put("master", pgPecentageCGPA.getText().toString());

            if (profQualiSpinner.getSelectedItem() != null) {
                object.put("pQual", profQualiSpinner.getSelectedItem().toString());
            } else {
                object.put("pQual", "");
            }
            if (profQualiPassYearSpinner.getSelectedItem() != null) {
                object.put("profqpyear", profQualiPassYearSpinner.getSelectedItem().toString());
            } else {
                object.put("profqpyear", "");
            }

            if (workExperienceTotalSpinner.getSelectedItem() != null) {
                object.put("workEx", workExperienceTotalSpinner.getSelectedItem().toString());
            } else {
                object.put("workEx", "");
            }

            object.put("company", workExperienceCompanyName.getText().toString());
            object.put("designation", workExpeAssManger.getText().toString());
            if (workExpeSectorSpinner.getSelectedItem() != null) {
                object.put("sector", workExpeSectorSpinner.getSelectedItem().toString());
            } else {
                object.put("sector", "");
            }
            object.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + object);
            // The request body is this object, sent as JSON. Both callbacks hide the progress bar
            // before doing anything else.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        // If the response has loadStatus, its text is shown and the screen stays
                        // open. Otherwise the data.message text is shown as a toast and the screen
                        // closes. A response with neither throws, is caught, and leaves the screen
                        // open.
                        if (response.has("loadStatus")) {
                            showSnackBar(response.getString("loadStatus"));
                        } else {
                            Utils.showToast(UpdateDetailActivity.this, response.getJSONObject("data").getString("message"));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network or server errors are only logged; the user sees the progress bar go
                    // away and the screen stays open.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                /**
                 * No extra request headers
                 * */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns a new empty map, so the request adds no headers of its own.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON to match the JSONObject payload.
                    return "application/json";
                }
            };
            // 120000 ms gives each attempt up to 120 seconds, with Volley's default retry count
            // and backoff multiplier.
            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // Queued on the application-wide request queue; the callbacks run when the request
            // completes.
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
