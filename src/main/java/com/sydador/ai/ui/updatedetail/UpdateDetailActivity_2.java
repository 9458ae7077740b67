/*
 * Shows an editable student profile form in four tabbed sections, fills it from a dashboard JSON
 * response and posts the edited values back as a single JSON body. onCreate asks the presenter for
 * dashboard data. When setUpData is handed the response, it splits the response array into
 * per-section objects, and the fill methods read those objects by fixed position into text fields,
 * radio buttons and spinners. A horizontal tab strip and the Prev/Next buttons share
 * selectedLayoutPos, which decides which section layout is visible; on the last tab, Submit
 * replaces Next. submitDetails reads every widget, plus the stored state and city codes, into a
 * POST request queued through the application's Volley queue.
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

public class UpdateDetailActivity_2 extends BaseActivity implements UpdateDetailView {
    /**
     * The personal section is set GONE in onCreate and in hideLayouts, and no tab index maps to
     * it. Its fields are filled by setUpPersonalData and read by submitDetails, but they are never
     * displayed.
     */
    @BindView(R.id.personalDetailLayout)
    RelativeLayout personal_detail_layout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Horizontal strip of section tabs, built in initVariables from btnList. The tab's position
     * equals the section index used in selectedLayoutPos.
     */
    @BindView(R.id.buttonList)
    RecyclerView buttonList;
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.emailAddress)
    EditText emailAddress;
    @BindView(R.id.mobileNumber)
    EditText mobileNumber;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.categorySpinner)
    Spinner categorySpinner;
    /**
     * Checked by setUpPersonalData when the saved gender is exactly "Male" (femalerRg for
     * "Female"). submitDetails reads the gender through genderRadioGroup's checked button text,
     * not through these fields directly.
     */
    @BindView(R.id.maleRg)
    RadioButton maleRg;
    @BindView(R.id.femaleRg)
    RadioButton femalerRg;
    @BindView(R.id.religionSpinner)
    Spinner religionSpinner;
    @BindView(R.id.stateSpinner)
    Spinner stateSpinner;
    @BindView(R.id.citySpinner)
    Spinner citySpinner;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.pinCode)
    EditText pinCode;
    @BindView(R.id.tenPassingYearSpinner)
    Spinner tenPassingYearSpinner;
    @BindView(R.id.tenPecentageCGPA)
    EditText tenPecentageCGPA;
    @BindView(R.id.tenBoardSpinner)
    Spinner tenBoardSpinner;
    //twelveSection
    @BindView(R.id.tweleveBoardSpinner)
    Spinner tweleveBoardSpinner;
    @BindView(R.id.disciplineTwelveSpinner)
    Spinner disciplineTwelveSpinner;
    @BindView(R.id.twelvePassingYearSpinner)
    Spinner twelvePassingYearSpinner;
    @BindView(R.id.twelvePecentageCGPA)
    EditText twelvePecentageCGPA;

    //Graduation Section..
    @BindView(R.id.grad1)
    RadioButton grad1;
    @BindView(R.id.academicStreamSpinner)
    Spinner academicStreamSpinner;
    @BindView(R.id.gradUniversityName)
    EditText gradUniversityName;
    @BindView(R.id.gradCollegeName)
    EditText gradCollegeName;
    @BindView(R.id.gradDegree)
    EditText gradDegree;
    @BindView(R.id.gradDepartment)
    EditText gradDepartment;
    /**
     * gradr2 is checked when the saved graduation status is "NO", and grad1 for any other value.
     * submitDetails sends YES or NO based on whether the checked button's text contains "Comp".
     */
    @BindView(R.id.gradr2)
    RadioButton gradr2;
    @BindView(R.id.gradPassingYearSpinner)
    Spinner gradPassingYearSpinner;
    @BindView(R.id.gradPecentageCGPA)
    EditText gradPecentageCGPA;
    //Post grad..
    @BindView(R.id.pgRadiGroup)
    RadioGroup pgRadiGroup;
    @BindView(R.id.pgUniversityName)
    EditText pgUniversityName;
    @BindView(R.id.instituteDisciplineSpinner)
    Spinner instituteDisciplineSpinner;
    @BindView(R.id.pgr1)
    RadioButton pgr1;
    @BindView(R.id.pgr2)
    RadioButton pgr2;
    @BindView(R.id.pgPassingYearSpinner)
    Spinner pgPassingYearSpinner;
    @BindView(R.id.pgPecentageCGPA)
    EditText pgPecentageCGPA;

    //Professional Detail..
    @BindView(R.id.profQualiSpinner)
    Spinner profQualiSpinner;
    @BindView(R.id.profQualiPassYearSpinner)
    Spinner profQualiPassYearSpinner;

    @BindView(R.id.workExperienceCompanyName)
    EditText workExperienceCompanyName;
    @BindView(R.id.workExpeAssManger)
    EditText workExpeAssManger;
    @BindView(R.id.workExperienceTotalSpinner)
    Spinner workExperienceTotalSpinner;
    @BindView(R.id.workExpeSectorSpinner)
    Spinner workExpeSectorSpinner;

    /**
     * Target-year choices. submitDetails sends the text of whichever button is checked in
     * targetYearRadioGroup as "tey".
     */
    @BindView(R.id.tagetrg1)
    RadioButton tagetrg1;
    @BindView(R.id.noOfCATAttemptSpinner)
    Spinner noOfCATAttemptSpinner;
    /**
     * Best-score spinners 1 to 4 are filled from CAT entries 2 to 5 and sent as catpp, catppQADI,
     * catppVALR and catppDILR, in that order.
     */
    @BindView(R.id.catBestSpinner1)
    Spinner catBestSpinner1;
    @BindView(R.id.tagetrg2)
    RadioButton tagetrg2;
    @BindView(R.id.catBestSpinner2)
    Spinner catBestSpinner2;
    @BindView(R.id.tagetrg3)
    RadioButton tagetrg3;
    @BindView(R.id.catBestSpinner3)
    Spinner catBestSpinner3;
    @BindView(R.id.tagetrg4)
    RadioButton tagetrg4;
    @BindView(R.id.catBestSpinner4)
    Spinner catBestSpinner4;
    /**
     * Read only at submit time, to derive bch_status from the checked button's text.
     */
    @BindView(R.id.gradRadiGroup)
    RadioGroup gradRadiGroup;

    @BindView(R.id.academicDetailLayout)
    RelativeLayout academicDetailLayout;
    @BindView(R.id.professionalDetailLayout)
    RelativeLayout professionalDetailLayout;
    @BindView(R.id.workExperienceDetailLayout)
    RelativeLayout workExperienceDetailLayout;
    @BindView(R.id.catAttemptDetailLayout)
    RelativeLayout catAttemptDetailLayout;
    //Buttons
    @BindView(R.id.saveDetails)
    Button saveDetails;
    /**
     * Next and Submit share the same spot in turn: Next is hidden and Submit shown only when the
     * last tab is current.
     */
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.prev)
    Button prev;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.highestQualiRadioGroup)
    RadioGroup highestQualiRadioGroup;
    /**
     * Submit sends the checked button's text as "gender", or an empty string when none is checked.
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
    /**
     * When no button is checked, getCheckedRadioButtonId returns View.NO_ID and submit sends an
     * empty "tey".
     */
    @BindView(R.id.targetYearRadioGroup)
    RadioGroup targetYearRadioGroup;

    //Layout..
    @BindView(R.id.gradLayout)
    LinearLayout gradLayout;
    @BindView(R.id.pgLayout)
    LinearLayout pgLayout;
    @BindView(R.id.tenLayout)
    LinearLayout tenLayout;
    @BindView(R.id.twelveLayout)
    LinearLayout twelveLayout;


    /**
     * Created in onCreate. Only getDashboardData is called on it here, and the response comes back
     * through setUpData.
     */
    private UpdateDetailPresenter mPresenter;
    /**
     * Section objects taken from fixed positions of the dashboard array in setUpData. They stay
     * null until then, and every fill method dereferences them, so the fill methods must only run
     * after these assignments.
     */
    private JSONObject personDetailJSON, tenthDetailJSON, twelthDetailJSON, gradDetailJSON, postGradDetailJSON, profDetailJSON, workExpeDetailJSON, catDetailJSON;
    /**
     * Index of the visible section, 0 to 3. It is written by the tab click listener and by
     * Next/Prev, and read by showLayoutWithButton. It starts at 0, matching the academic layout
     * that onCreate makes visible.
     */
    private int selectedLayoutPos = 0;
    private UpdateDetailBtnListAdapter mAdapter;
    /**
     * The four tab models in fixed order: academic, professional, work experience, CAT attempt.
     * Their indices must match the layout mapping in showLayoutWithButton and in the click
     * listener.
     */
    private List<UpdateDetailButtonListModel> btnList = new ArrayList<>();
    /**
     * Key of a section entry's saved choice. Several reads below spell the same key as a literal
     * instead of using this field.
     */
    private String SELECTED_VALUE = "selectedValue";
    // The saved state and city codes; the personal section stays hidden, so Submit sends them back.
    private String selectedState = "", selectedNonLocalCity = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_update_detail;
    }


    /**
     * Sets up the toolbar and title, starts the dashboard request, and then forces the initial
     * layout state: personal hidden, academic visible, consistent with selectedLayoutPos 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The elevation is applied only when a toolbar view was bound. Without this check a layout
        // lacking rl_toolbar would throw a NullPointerException here.
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 2.0f);
        tvTitle.setText("Update Detail");
        mPresenter = new UpdateDetailPresenter(this);
        // The request is only started here. The form fields remain empty until setUpData runs with
        // the response.
        mPresenter.getDashboardData();
        personal_detail_layout.setVisibility(View.GONE);
        academicDetailLayout.setVisibility(View.VISIBLE);
        // Records a visit to this screen under a fixed screen key.
        AppUsageTrackAPI.trackAppScreenUsage("UPDATE_DETAIL_PAGE");
    }

    @Override
    public void setUpAdapter() {
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Builds the four tab models, attaches the adapter with a click listener and lays the strip
     * out horizontally. The click listener repeats the Prev/Next/Submit button rules and the
     * layout switching that Next and Prev perform, but it jumps straight to any tab.
     */
    @Override
    protected void initVariables() {
        // The academic model is the only one built with true as its second argument, which matches
        // selectedLayoutPos starting at 0.
        UpdateDetailButtonListModel academicModel = new UpdateDetailButtonListModel(getResources().getString(R.string.academic_detail), true, false);
        UpdateDetailButtonListModel professionalModel = new UpdateDetailButtonListModel(getResources().getString(R.string.professional_detail), false, false);
        UpdateDetailButtonListModel workExpeModel = new UpdateDetailButtonListModel(getResources().getString(R.string.work_expe_detail), false, false);
        UpdateDetailButtonListModel catAttemptModel = new UpdateDetailButtonListModel(getResources().getString(R.string.cat_attempt_detail), false, false);
        btnList.add(academicModel);
        btnList.add(professionalModel);
        btnList.add(workExpeModel);
        btnList.add(catAttemptModel);

        mAdapter = new UpdateDetailBtnListAdapter(btnList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Storing the tapped index makes later Next/Prev presses continue from the tapped
                // tab rather than from the last button-driven position.
                selectedLayoutPos = position;
                // The last tab swaps Next for Submit, and the first tab disables and greys out
                // Prev. Middle tabs show Next, and middle tabs and the last tab re-enable Prev.
                if (selectedLayoutPos == btnList.size() - 1) {
                    submit.setVisibility(View.VISIBLE);
                    next.setVisibility(View.GONE);
                    prev.setVisibility(View.VISIBLE);
                    prev.setEnabled(true);
                    prev.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                } else if (selectedLayoutPos == 0) {
                    // Unlike the other two branches, this one leaves Prev's visibility as it is
                    // and only disables it and switches it to the grey background.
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
                // Scrolls the strip so that the tapped tab is in view, which matters when the four
                // tabs do not all fit across the screen.
                buttonList.smoothScrollToPosition(position);
                // Every flag is cleared first, so exactly one tab ends up selected before the
                // adapter redraws.
                for (int i = 0; i < btnList.size(); i++) {
                    btnList.get(i).setSelected(false);
                }
                btnList.get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
                // hideLayouts hides all five sections, so the chain below leaves at most one
                // section visible. A position above 3 would leave every section hidden.
                hideLayouts();
                if (position == 0) {
                    academicDetailLayout.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    professionalDetailLayout.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    workExperienceDetailLayout.setVisibility(View.VISIBLE);
                } else if (position == 3) {
                    catAttemptDetailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // The adapter is attached before the layout manager. Both are set here, once, when
        // variables are initialised.
        buttonList.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        buttonList.setLayoutManager(mLayoutManager);
    }


    /**
     * Handles back, Next, Prev and Submit. Next and Prev move selectedLayoutPos by one, mark the
     * tab being left as submitted, and update the buttons, tab highlights and visible section.
     */
    @OnClick({R.id.iv_back, R.id.next, R.id.submit, R.id.prev})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the screen without sending anything. Edits made in the form are not kept.
                finish();
                break;
            case R.id.submit:
                submitDetails();
                break;
            case R.id.next:
                if (selectedLayoutPos > btnList.size() - 1) {
                } else {
                    // The tab being left is marked submitted before the index moves, so the strip
                    // can reflect the sections the user has passed through.
                    btnList.get(selectedLayoutPos).setSubmitted(true);
                    selectedLayoutPos++;
                    // At the last tab the increment overshoots. For example, with 4 tabs and
                    // position 3 the index becomes 4, which is above 3, so it is stepped back to 3
                    // and the method returns without changing layouts or buttons.
                    if (selectedLayoutPos > btnList.size() - 1) {
                        selectedLayoutPos--;
                        mAdapter.notifyDataSetChanged();
                        return;
                    } else if (selectedLayoutPos > 0) {
                        // Any position above 0 enables Prev and restores its normal background,
                        // undoing the grey state set at the first tab.
                        prev.setEnabled(true);
                        prev.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                    }
                    // On reaching the last tab (for example moving from 2 to 3), that tab is also
                    // marked submitted, and Submit replaces Next.
                    if (selectedLayoutPos == btnList.size() - 1) {
                        btnList.get(selectedLayoutPos).setSubmitted(true);
                        next.setVisibility(View.GONE);
                        submit.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < btnList.size(); i++) {
                        btnList.get(i).setSelected(false);
                    }
                    btnList.get(selectedLayoutPos).setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    hideLayouts();
                    // showLayoutWithButton reads selectedLayoutPos, so it must run after the
                    // increment, or it would re-show the section the user just left.
                    showLayoutWithButton();
                    buttonList.smoothScrollToPosition(selectedLayoutPos);
                }

                break;

            case R.id.prev:
                // Marks the current tab submitted and steps back one position, mirroring Next.
                if (selectedLayoutPos >= 0) {
                    btnList.get(selectedLayoutPos).setSubmitted(true);
                    selectedLayoutPos--;
                    // At position 0 the decrement gives -1, which is restored to 0, and the method
                    // returns without touching the layouts.
                    if (selectedLayoutPos < 0) {
                        selectedLayoutPos++;
                        mAdapter.notifyDataSetChanged();
                        return;
                    } else if (selectedLayoutPos == 0) {
                        // Arriving at the first tab disables Prev and greys it out, matching the
                        // tab-click rule for position 0.
                        prev.setEnabled(false);
                        prev.setBackgroundResource(R.drawable.shape_rect_gray_fill);
                    }
                    // Any position below the last brings Next back and hides Submit. For example,
                    // moving from 3 to 2 turns Submit back into Next.
                    if (selectedLayoutPos < btnList.size() - 1) {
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
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Splits the response into the eight section objects by fixed index (0 CAT, 1 personal, 2
     * tenth, 3 twelfth, 4 graduation, 5 post-graduation, 6 professional, 7 work experience) and
     * then fills each section. If data, dashboardData or any of these eight objects is missing,
     * the exception is logged and none of the fill methods run. A failure inside one fill method
     * does not stop the others, because each catches its own exceptions.
     */
    @Override
    public void setUpData(JSONObject jsonObject) {
        try {
            JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("dashboardData");
            catDetailJSON = dataArray.getJSONObject(0);
            personDetailJSON = dataArray.getJSONObject(1);
            tenthDetailJSON = dataArray.getJSONObject(2);
            twelthDetailJSON = dataArray.getJSONObject(3);
            gradDetailJSON = dataArray.getJSONObject(4);
            postGradDetailJSON = dataArray.getJSONObject(5);
            profDetailJSON = dataArray.getJSONObject(6);
            workExpeDetailJSON = dataArray.getJSONObject(7);
            // The personal fill also stores selectedState and selectedNonLocalCity, which
            // submitDetails sends back unchanged.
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
     * Fills the post-graduate, graduate, twelfth and tenth sections, in that order, in four
     * separate try blocks. A missing key stops only the rest of its own block. Each spinner lists
     * the options' "content" texts and preselects the option whose text equals the saved
     * selectedValue; the last match wins and index 0 is used when nothing matches.
     */
    private void setUpAcademicData() {
        try {
            // The university name sits in entry 0 as the "value" of the first item of its nested
            // content array, not in selectedValue.
            pgUniversityName.setText(postGradDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content").getJSONObject(0).getString("value"));
            //Po-SpinnerDescipline..
            JSONArray postGradDisciplineList = postGradDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            List<String> postGradStringList = new ArrayList<>();
            String postGradDiscSelectedValue = "";
            // In this entry selectedValue is optional and is read only when present. Without it,
            // the match below normally finds nothing and the first option is preselected.
            if (postGradDetailJSON.getJSONArray("content").getJSONObject(1).has(SELECTED_VALUE)) {
                postGradDiscSelectedValue = postGradDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE);
            }
            int indexPostGradDisc = 0;
            // For example, with options A, B, C and saved value B, the list becomes [A, B, C] and
            // indexPostGradDisc ends at 1.
            for (int i = 0; i < postGradDisciplineList.length(); i++) {
                postGradStringList.add(postGradDisciplineList.getJSONObject(i).getString("content"));
                if (postGradDisciplineList.getJSONObject(i).getString("content").equals(postGradDiscSelectedValue)) {
                    indexPostGradDisc = i;
                }
            }
            ArrayAdapter postGradDiscADapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, postGradStringList);
            instituteDisciplineSpinner.setAdapter(postGradDiscADapter);
            instituteDisciplineSpinner.setSelection(indexPostGradDisc);

            //Po grad year..
            JSONArray postGradyearList = postGradDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            List<String> postGradyearStringList = new ArrayList<>();
            // Unlike the discipline entry, the year's selectedValue is read unconditionally. If it
            // is absent, JSONException skips the year spinner and the percentage field.
            String postGradYearSelectedValue = postGradDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE);
            int indexPostGradYear = 0;
            for (int i = 0; i < postGradyearList.length(); i++) {
                postGradyearStringList.add(postGradyearList.getJSONObject(i).getString("content"));
                if (postGradyearList.getJSONObject(i).getString("content").equals(postGradYearSelectedValue)) {
                    indexPostGradYear = i;
                }
            }
            ArrayAdapter postGradYearADapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, postGradyearStringList);
            pgPassingYearSpinner.setAdapter(postGradYearADapter);
            // The percentage that follows is the selectedValue of entry 3, shown as plain text.
            pgPassingYearSpinner.setSelection(indexPostGradYear);

            //Po Gradpercentage,.
            pgPecentageCGPA.setText(postGradDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        //Grad Section...
        try {
            //Grad-Spinner-Stream..
            JSONArray gradStream = gradDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            // Graduation entries by position: 0 stream, 1 completion status, 2 university, 3
            // college, 4 degree, 5 department, 6 passing year, 7 percentage. Entries 2 to 5 each
            // read the "value" of the first nested item.
            List<String> stringGradStream = new ArrayList<>();
            String selectGrad = "";
            // As in the post-graduate discipline, the stream's saved value is optional, and index
            // 0 is used when it is absent or matches no option.
            if (gradDetailJSON.getJSONArray("content").getJSONObject(0).has(SELECTED_VALUE)) {
                selectGrad = gradDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE);
            }
            int idxGrad = 0;
            for (int i = 0; i < gradStream.length(); i++) {
                stringGradStream.add(gradStream.getJSONObject(i).getString("content"));
                if (gradStream.getJSONObject(i).getString("content").equals(selectGrad)) {
                    idxGrad = i;
                }
            }
            ArrayAdapter adapterStream = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringGradStream);
            academicStreamSpinner.setAdapter(adapterStream);
            academicStreamSpinner.setSelection(idxGrad);

            //Radio Button..
            gradr2.setChecked(false);
            // Both buttons are cleared before one is checked, so a refill never leaves both
            // checked.
            grad1.setChecked(false);
            // Only the exact text "NO" checks gradr2; any other value checks grad1. If
            // selectedValue is missing, the exception skips the rest of the graduation block.
            if (gradDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE).equals("NO"))
                gradr2.setChecked(true);
            else
                grad1.setChecked(true);

            //Name of University..
            gradUniversityName.setText(gradDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content").getJSONObject(0).getString("value"));

            //Name of College....
            gradCollegeName.setText(gradDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content").getJSONObject(0).getString("value"));

            //Name of Degree...
            gradDegree.setText(gradDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content").getJSONObject(0).getString("value"));

            //Name of Department...
            gradDepartment.setText(gradDetailJSON.getJSONArray("content").getJSONObject(5).getJSONArray("content").getJSONObject(0).getString("value"));

            // The passing year comes from entry 6, and its selectedValue is required. The
            // percentage is read from entry 7 afterwards.
            JSONArray yearGraduation = gradDetailJSON.getJSONArray("content").getJSONObject(6).getJSONArray("content");
            String slectedPassingYear = gradDetailJSON.getJSONArray("content").getJSONObject(6).getString(SELECTED_VALUE);
            List<String> stringGradYear = new ArrayList<>();
            int idxGradYear = 0;

            for (int i = 0; i < yearGraduation.length(); i++) {
                stringGradYear.add(yearGraduation.getJSONObject(i).getString("content"));
                if (yearGraduation.getJSONObject(i).getString("content").equals(slectedPassingYear)) {
                    idxGradYear = i;
                }
            }
            ArrayAdapter adapterGradYear = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringGradYear);
            gradPassingYearSpinner.setAdapter(adapterGradYear);
            gradPassingYearSpinner.setSelection(idxGradYear);

            //Grad percenatage..
            gradPecentageCGPA.setText(gradDetailJSON.getJSONArray("content").getJSONObject(7).getString(SELECTED_VALUE));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //12th...
        try {
            // Twelfth entries by position: 0 board, 1 discipline, 2 passing year, 3 percentage.
            // Every one of them requires selectedValue, so the first missing one skips the fields
            // after it.
            JSONArray jsonArrayClassXIIBoards = twelthDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> stringBoards = new ArrayList<>();
            String twelthcontentVal = twelthDetailJSON.getJSONArray("content").getJSONObject(0).getString("selectedValue");
            int twelthindex = 0;
            for (int i = 0; i < jsonArrayClassXIIBoards.length(); i++) {
                stringBoards.add(jsonArrayClassXIIBoards.getJSONObject(i).getString("content"));
                if (jsonArrayClassXIIBoards.getJSONObject(i).getString("content").equals(twelthcontentVal)) {
                    twelthindex = i;
                }
            }
            ArrayAdapter adapterTwelthBoard = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringBoards);
            tweleveBoardSpinner.setAdapter(adapterTwelthBoard);
            tweleveBoardSpinner.setSelection(twelthindex);
            //Discipline Spinner...
            JSONArray jsonArrayClassXIIDiscipline = twelthDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            // The discipline spinner uses the same match-by-text selection as the board spinner
            // above.
            List<String> stringArrayDiscipline = new ArrayList<>();
            String twelthDisciplineValue = twelthDetailJSON.getJSONArray("content").getJSONObject(1).getString("selectedValue");
            int idx = 0;
            for (int i = 0; i < jsonArrayClassXIIDiscipline.length(); i++) {
                stringArrayDiscipline.add(jsonArrayClassXIIDiscipline.getJSONObject(i).getString("content"));
                if (jsonArrayClassXIIDiscipline.getJSONObject(i).getString("content").equals(twelthDisciplineValue)) {
                    idx = i;
                }
            }
            ArrayAdapter adapterDiscipline = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArrayDiscipline);
            disciplineTwelveSpinner.setAdapter(adapterDiscipline);
            disciplineTwelveSpinner.setSelection(idx);

            //passingYear...
            JSONArray jsonArray12PassingYear = twelthDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            // The year list and its preselection come from entry 2. The percentage text is then
            // taken from entry 3.
            List<String> stringArrayPassingYear = new ArrayList<>();
            String twelthPassingYear = twelthDetailJSON.getJSONArray("content").getJSONObject(2).getString("selectedValue");
            int yearidx = 0;
            for (int i = 0; i < jsonArray12PassingYear.length(); i++) {
                stringArrayPassingYear.add(jsonArray12PassingYear.getJSONObject(i).getString("content"));
                if (jsonArray12PassingYear.getJSONObject(i).getString("content").equals(twelthPassingYear)) {
                    yearidx = i;
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArrayPassingYear);
            twelvePassingYearSpinner.setAdapter(adapter);
            twelvePassingYearSpinner.setSelection(yearidx);

            //Percentage..
            twelvePecentageCGPA.setText(twelthDetailJSON.getJSONArray("content").getJSONObject(3).getString("selectedValue"));
        } catch (JSONException E) {
            E.printStackTrace();
        }

        //10Th Object..
        try {
            // Tenth entries by position: 0 board, 1 passing year, 2 percentage, each with a
            // required selectedValue.
            String value;

            //Board Spinner..
            JSONArray jsonArrayClassXBoards = tenthDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> stringArrayClassXBoards = new ArrayList<>();
            value = tenthDetailJSON.getJSONArray("content").getJSONObject(0).getString("selectedValue");
            int tenBoardIdx = 0;
            for (int i = 0; i < jsonArrayClassXBoards.length(); i++) {
                stringArrayClassXBoards.add(jsonArrayClassXBoards.getJSONObject(i).getString("content"));
                if (jsonArrayClassXBoards.getJSONObject(i).getString("content").equals(value)) {
                    tenBoardIdx = i;
                }
            }
            ArrayAdapter adapterTenSpinneer = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArrayClassXBoards);
            tenBoardSpinner.setAdapter(adapterTenSpinneer);
            tenBoardSpinner.setSelection(tenBoardIdx);

            //Year Spinner..
            JSONArray jsonArrayClassXPassingYear = tenthDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            // Same pattern as the board spinner: the last option whose text equals the saved year
            // is preselected, otherwise index 0.
            List<String> stringArrayClassXPassingYear = new ArrayList<>();
            String theValueFormyearSpiner = tenthDetailJSON.getJSONArray("content").getJSONObject(1).getString("selectedValue");
            int tenYearIdx = 0;

            for (int i = 0; i < jsonArrayClassXPassingYear.length(); i++) {
                stringArrayClassXPassingYear.add(jsonArrayClassXPassingYear.getJSONObject(i).getString("content"));
                if (jsonArrayClassXPassingYear.getJSONObject(i).getString("content").equals(theValueFormyearSpiner)) {
                    tenYearIdx = i;
                }
            }
            ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArrayClassXPassingYear);
            tenPassingYearSpinner.setAdapter(adapter);
            tenPassingYearSpinner.setSelection(tenYearIdx);

            //Percentage..
            tenPecentageCGPA.setText(tenthDetailJSON.getJSONArray("content").getJSONObject(2).getString("selectedValue"));
        } catch (JSONException E) {
            E.printStackTrace();
        }
    }

    /**
     * Personal entries by position: 0 name, 1 email, 2 mobile, 3 date of birth, 4 category, 5
     * gender, 6 religion, 7 state, 8 city, 9 address, 10 pin code. State spinner changes rebuild
     * the city list from the state code.
     */
    private void setUpPersonalData() {
        try {
            // The four text fields are set before any array is read, so they are filled even if a
            // later lookup throws.
            fullName.setText(personDetailJSON.getJSONArray("content").getJSONObject(0).getString(SELECTED_VALUE));
            emailAddress.setText(personDetailJSON.getJSONArray("content").getJSONObject(1).getString(SELECTED_VALUE));
            mobileNumber.setText(personDetailJSON.getJSONArray("content").getJSONObject(2).getString(SELECTED_VALUE));
            dob.setText(personDetailJSON.getJSONArray("content").getJSONObject(3).getString(SELECTED_VALUE));

            // All four option arrays are fetched up front. If any is missing, no personal spinner
            // gets an adapter and the stored state and city codes are not updated.
            JSONArray categoryArray = personDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content");
            JSONArray religionArray = personDetailJSON.getJSONArray("content").getJSONObject(6).getJSONArray("content");
            JSONArray stateArray = personDetailJSON.getJSONArray("content").getJSONObject(7).getJSONArray("content");
            JSONArray cityArray = personDetailJSON.getJSONArray("content").getJSONObject(8).getJSONArray("content");

            List<String> categoryListString = new ArrayList<>();
            List<String> religionListString = new ArrayList<>();
            // Holds "content,value" pairs in the same order as stateListString, so the listener
            // can turn a spinner position back into a state code.
            List<String> stateListStringTemp = new ArrayList<>();
            List<String> stateListString = new ArrayList<>();
            List<String> cityListString = new ArrayList<>();


            String categoryValue, religionValue;
            categoryValue = personDetailJSON.getJSONArray("content").getJSONObject(4).getString("selectedvalue");
            religionValue = personDetailJSON.getJSONArray("content").getJSONObject(6).getString(SELECTED_VALUE);
            // These become the values sent as "state" and "city" at submit time.
            selectedState = personDetailJSON.getJSONArray("content").getJSONObject(7).getString(SELECTED_VALUE);
            selectedNonLocalCity = personDetailJSON.getJSONArray("content").getJSONObject(8).getString(SELECTED_VALUE);

            // Only the exact texts "Male" and "Female" check a button. Any other value leaves both
            // buttons as they were.
            if (personDetailJSON.getJSONArray("content").getJSONObject(5).getString("selectedValue").equals("Male"))
                maleRg.setChecked(true);
            else if (personDetailJSON.getJSONArray("content").getJSONObject(5).getString("selectedValue").equals("Female"))
                femalerRg.setChecked(true);

            //Category Adapter..................
            int catergoryidx = 0;
            // Category and religion are matched on their "content" text, and the last match wins.
            for (int i = 0; i < categoryArray.length(); i++) {
                if (categoryArray.getJSONObject(i).getString("content").equals(categoryValue)) {
                    catergoryidx = i;
                }
                categoryListString.add(categoryArray.getJSONObject(i).getString("content"));
            }

            //Religion Spinner...................
            int religionidx = 0;
            for (int i = 0; i < religionArray.length(); i++) {
                if (religionArray.getJSONObject(i).getString("content").equals(religionValue)) {
                    religionidx = i;
                }
                religionListString.add(religionArray.getJSONObject(i).getString("content"));
            }

            //State Spinner..
            int stateIndx = 0;
            // States are matched on their "value" code, not on their label, because the saved
            // state is a code.
            for (int i = 0; i < stateArray.length(); i++) {
                if (stateArray.getJSONObject(i).getString("value").equals(selectedState)) {
                    stateIndx = i;
                }
                // For example, content "Alpha" and value "AL" give "Alpha,AL", and the listener's
                // split(",")[1] recovers "AL".
                stateListStringTemp.add(stateArray.getJSONObject(i).getString("content") + "," + stateArray.getJSONObject(i).getString("value"));
                stateListString.add(stateArray.getJSONObject(i).getString("content"));
            }

            //City Spinner..
            for (int i = 0; i < cityArray.length(); i++) {
                // Cities without a cityStateId are listed for every state. Cities with one are
                // listed only when it equals the saved state code.
                if (cityArray.getJSONObject(i).has("cityStateId")) {
                    if (cityArray.getJSONObject(i).getString("cityStateId").equals(selectedState)) {
                        cityListString.add(cityArray.getJSONObject(i).getString("content"));
                    }
                } else {
                    cityListString.add(cityArray.getJSONObject(i).getString("content"));
                }
            }
            // The adapter is built over cityListString itself, so the listener can clear and
            // refill that list and then notify the adapter, without creating a new adapter.
            ArrayAdapter cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cityListString);

            ArrayAdapter categoryAdppater = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categoryListString);
            categorySpinner.setAdapter(categoryAdppater);

            ArrayAdapter religionAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, religionListString);
            religionSpinner.setAdapter(religionAdapter);

            ArrayAdapter stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stateListString);
            stateSpinner.setAdapter(stateAdapter);
            citySpinner.setAdapter(cityAdapter);

            // The saved state value is a state code: it is compared with cityStateId above, and
            // the position of the state whose value matches it is selected here.
            stateSpinner.setSelection(stateIndx);

            // Pin code (entry 10) and address (entry 9) are read from the "value" of the first
            // nested item, like the graduation text fields.
            pinCode.setText(personDetailJSON.getJSONArray("content").getJSONObject(10).getJSONArray("content").getJSONObject(0).getString("value"));
            address.setText(personDetailJSON.getJSONArray("content").getJSONObject(9).getJSONArray("content").getJSONObject(0).getString("value"));

            // Selections are applied only after each spinner has its adapter; an index set earlier
            // would have no items to refer to.
            categorySpinner.setSelection(catergoryidx);
            religionSpinner.setSelection(religionidx);

            //Selection Changed..State Selected..
            stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The listener is attached after the initial state selection. If it fires for that
                // selection, it rebuilds the same filtered city list that was built above.
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes the parallel "content,value" list, and split(",")[1]
                    // yields the state code of the chosen row.
                    String selectedStateCode = stateListStringTemp.get(position).split(",")[1];
                    // The same list instance backs cityAdapter, so it is emptied here and not
                    // replaced.
                    cityListString.clear();

                    for (int i = 0; i < cityArray.length(); i++) {
                        try {
                            if (cityArray.getJSONObject(i).has("cityStateId")) {
                                if (cityArray.getJSONObject(i).getString("cityStateId").equals(selectedStateCode)) {
                                    cityListString.add(cityArray.getJSONObject(i).getString("content"));
                                }
                            } else {
                                cityListString.add(cityArray.getJSONObject(i).getString("content"));
                            }
                        } catch (JSONException e) {
                            // A bad city entry is logged and skipped, and the loop carries on with
                            // the remaining cities.
                            e.printStackTrace();
                        }
                        // The adapter is notified after each city index, so the spinner sees the
                        // partial list as it grows.
                        cityAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the qualification and passing-year spinners from entries 0 and 1. A missing key stops
     * filling at that point and is logged.
     */
    private void setProfessionalDetail() {
        try {
            //QualificationSpinner ..
            JSONArray professionalQualification = profDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            List<String> stringProfQualification = new ArrayList<>();
            // Qualification list comes from entry 0's content, and the preselection from its
            // required selectedValue. A missing selectedValue skips both spinners.
            String selectedProfQualification = profDetailJSON.getJSONArray("content").getJSONObject(0).getString("selectedValue");
            int indexProfQulification = 0;
            for (int i = 0; i < professionalQualification.length(); i++) {
                stringProfQualification.add(professionalQualification.getJSONObject(i).getString("content"));
                if (professionalQualification.getJSONObject(i).getString("content").equals(selectedProfQualification)) {
                    indexProfQulification = i;
                }
            }
            ArrayAdapter adapterProfQualification = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringProfQualification);
            profQualiSpinner.setAdapter(adapterProfQualification);
            profQualiSpinner.setSelection(indexProfQulification);

            //Passing year...
            JSONArray profQualiPassYearArray = profDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            // The passing year uses entry 1 with the same last-match-or-zero selection rule.
            List<String> stringArayqualipassyear = new ArrayList<>();
            String profQualipassYEAR = profDetailJSON.getJSONArray("content").getJSONObject(1).getString("selectedValue");
            int profQualyearidx = 0;
            for (int i = 0; i < profQualiPassYearArray.length(); i++) {
                stringArayqualipassyear.add(profQualiPassYearArray.getJSONObject(i).getString("content"));
                if (profQualiPassYearArray.getJSONObject(i).getString("content").equals(profQualipassYEAR)) {
                    profQualyearidx = i;
                }
            }
            ArrayAdapter adapterSpinner = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringArayqualipassyear);
            profQualiPassYearSpinner.setAdapter(adapterSpinner);
            profQualiPassYearSpinner.setSelection(profQualyearidx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Work experience entries are positional: 0 total experience, 1 company, 2 designation and 3
     * sector. Company and designation read the first item's "value". A failure stops filling
     * and is logged.
     */
    private void setWorkExpeDetail() {
        try {
            // Company comes from entry 1 and designation from entry 2. If either lookup fails,
            // neither spinner below is filled.
            workExperienceCompanyName.setText(workExpeDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content").getJSONObject(0).getString("value"));
            workExpeAssManger.setText(workExpeDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content").getJSONObject(0).getString("value"));

            //Exp spinner..
            JSONArray totalExp = workExpeDetailJSON.getJSONArray("content").getJSONObject(0).getJSONArray("content");
            // The total-experience spinner lists entry 0's option texts and preselects the one
            // equal to the saved selectedValue.
            List<String> stringTotalExperience = new ArrayList<>();
            String selectedTotalExp = workExpeDetailJSON.getJSONArray("content").getJSONObject(0).getString("selectedValue");
            int indexTotalExp = 0;
            for (int i = 0; i < totalExp.length(); i++) {
                stringTotalExperience.add(totalExp.getJSONObject(i).getString("content"));
                if (totalExp.getJSONObject(i).getString("content").equals(selectedTotalExp)) {
                    indexTotalExp = i;
                }
            }
            ArrayAdapter adapterTotalExp = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringTotalExperience);
            workExperienceTotalSpinner.setAdapter(adapterTotalExp);
            workExperienceTotalSpinner.setSelection(indexTotalExp);

            //Sector Spinner..
            JSONArray sectorSpinner = workExpeDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content");
            // The sector spinner uses entry 3 and the same match-by-text rule, defaulting to index
            // 0.
            List<String> stringSector = new ArrayList<>();
            String selectedSector = workExpeDetailJSON.getJSONArray("content").getJSONObject(3).getString("selectedValue");
            int indexSector = 0;

            for (int i = 0; i < sectorSpinner.length(); i++) {
                stringSector.add(sectorSpinner.getJSONObject(i).getString("content"));
                if (sectorSpinner.getJSONObject(i).getString("content").equals(selectedSector)) {
                    indexSector = i;
                }
            }
            ArrayAdapter adapterSector = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringSector);
            workExpeSectorSpinner.setAdapter(adapterSector);
            workExpeSectorSpinner.setSelection(indexSector);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Entries 1 to 5 fill the attempt count and the four best-score spinners, and entry 0 is not
     * read here. A failure stops filling and is logged.
     */
    private void setCATAttemptDetail() {
        try {
            //totalAttempt..
            JSONArray jsonArrayTotalCatAttemp = catDetailJSON.getJSONArray("content").getJSONObject(1).getJSONArray("content");
            // Attempt count options come from entry 1. The preselection is the last option whose
            // text equals the saved value.
            List<String> stringTotalCatAttemp = new ArrayList<>();
            String attemptvalue = catDetailJSON.getJSONArray("content").getJSONObject(1).getString("selectedValue");
            int attemptPos = 0;
            for (int i = 0; i < jsonArrayTotalCatAttemp.length(); i++) {
                stringTotalCatAttemp.add(jsonArrayTotalCatAttemp.getJSONObject(i).getString("content"));
                if (jsonArrayTotalCatAttemp.getJSONObject(i).getString("content").equals(attemptvalue)) {
                    attemptPos = i;
                }
            }
            ArrayAdapter adapterCatAttempt = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stringTotalCatAttemp);
            noOfCATAttemptSpinner.setAdapter(adapterCatAttempt);
            noOfCATAttemptSpinner.setSelection(attemptPos);

            //ppP...
            JSONArray ppJsonArray = catDetailJSON.getJSONArray("content").getJSONObject(2).getJSONArray("content");
            // Entry 2 fills catBestSpinner1, whose selection is sent as "catpp".
            List<String> ppList = new ArrayList<>();
            String pp = catDetailJSON.getJSONArray("content").getJSONObject(2).getString("selectedValue");
            int ppidx = 0;
            for (int i = 0; i < ppJsonArray.length(); i++) {
                ppList.add(ppJsonArray.getJSONObject(i).getString("content"));
                if (ppJsonArray.getJSONObject(i).getString("content").equals(pp)) {
                    ppidx = i;
                }
            }
            ArrayAdapter adapterPP = new ArrayAdapter(this, android.R.layout.simple_spinner_item, ppList);
            catBestSpinner1.setAdapter(adapterPP);
            catBestSpinner1.setSelection(ppidx);

            //QADI Spinner..
            JSONArray qadiJsonArray = catDetailJSON.getJSONArray("content").getJSONObject(3).getJSONArray("content");
            // Entry 3 fills catBestSpinner2, sent as "catppQADI".
            List<String> qadiList = new ArrayList<>();
            String qadi = catDetailJSON.getJSONArray("content").getJSONObject(3).getString("selectedValue");
            int qadindx = 0;
            for (int i = 0; i < qadiJsonArray.length(); i++) {
                qadiList.add(qadiJsonArray.getJSONObject(i).getString("content"));
                if (qadiJsonArray.getJSONObject(i).getString("content").equals(qadi)) {
                    qadindx = i;
                }
            }
            ArrayAdapter adapterQadi = new ArrayAdapter(this, android.R.layout.simple_spinner_item, qadiList);
            catBestSpinner2.setAdapter(adapterQadi);
            catBestSpinner2.setSelection(qadindx);

            //VALR Spinner..
            JSONArray valrJsonArray = catDetailJSON.getJSONArray("content").getJSONObject(4).getJSONArray("content");
            // Entry 4 fills catBestSpinner3, sent as "catppVALR".
            List<String> valrList = new ArrayList<>();
            String valr = catDetailJSON.getJSONArray("content").getJSONObject(4).getString("selectedValue");
            int valrINDEX = 0;
            for (int i = 0; i < valrJsonArray.length(); i++) {
                valrList.add(valrJsonArray.getJSONObject(i).getString("content"));
                if (valrJsonArray.getJSONObject(i).getString("content").equals(valr)) {
                    valrINDEX = i;
                }
            }
            ArrayAdapter adaptervalr = new ArrayAdapter(this, android.R.layout.simple_spinner_item, valrList);
            catBestSpinner3.setAdapter(adaptervalr);
            catBestSpinner3.setSelection(valrINDEX);

            //DILR Spinner..
            JSONArray dilrJsonArray = catDetailJSON.getJSONArray("content").getJSONObject(5).getJSONArray("content");
            // Entry 5 fills catBestSpinner4, sent as "catppDILR". It is the last CAT entry read.
            List<String> dilrList = new ArrayList<>();
            String dirlR = catDetailJSON.getJSONArray("content").getJSONObject(5).getString("selectedValue");
            int dilrIndex = 0;
            for (int i = 0; i < dilrJsonArray.length(); i++) {
                dilrList.add(dilrJsonArray.getJSONObject(i).getString("content"));
                if (dilrJsonArray.getJSONObject(i).getString("content").equals(dirlR)) {
                    dilrIndex = i;
                }
            }
            ArrayAdapter adapterDILR = new ArrayAdapter(this, android.R.layout.simple_spinner_item, dilrList);
            catBestSpinner4.setAdapter(adapterDILR);
            catBestSpinner4.setSelection(dilrIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides all five section layouts, including the personal one. Callers then make exactly one
     * section visible.
     */
    public void hideLayouts() {
        academicDetailLayout.setVisibility(View.GONE);
        personal_detail_layout.setVisibility(View.GONE);
        professionalDetailLayout.setVisibility(View.GONE);
        workExperienceDetailLayout.setVisibility(View.GONE);
        catAttemptDetailLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the section for selectedLayoutPos: 0 academic, 1 professional, 2 work experience, 3
     * CAT attempt. Any other value leaves every section hidden after hideLayouts.
     */
    public void showLayoutWithButton() {
        if (selectedLayoutPos == 0) {
            academicDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 1) {
            professionalDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 2) {
            workExperienceDetailLayout.setVisibility(View.VISIBLE);
        } else if (selectedLayoutPos == 3) {
            catAttemptDetailLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the selected option as text. Every spinner here is fed String labels, so this is the
     * label itself, or an empty string when the spinner has no items.
     */
    private String selectedText(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /**
     * Shows the progress bar, gathers every field into one JSON object and posts it. The progress
     * bar is hidden in both the success and error listeners.
     */
    private void submitDetails() {
        showProgressBar();
        try {
            // The endpoint is built from the base URL, the stored "prod_cat" preference and a
            // fixed path, and the user id is taken from preferences as well.
            String submitUrl = NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_cat") + "/sis/InsStudDetailNew/";
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", new DataManager(this).getStringFromPreference("user_id"));

            // Radio groups are read through their checked id. NO_ID means nothing is checked, and
            // an empty string is sent for that field.
            int selectedTargetyearID = targetYearRadioGroup.getCheckedRadioButtonId();
            if (selectedTargetyearID == View.NO_ID)
                jsonObject.put("tey", "");
            else {
                // The checked id is resolved back to its button so its visible text can be sent.
                RadioButton targeYearRadiotButton = findViewById(selectedTargetyearID);
                jsonObject.put("tey", targeYearRadiotButton.getText().toString());
            }

            // getSelectedItem returns null for a spinner with no items, and an empty string is
            // sent in that case.
            jsonObject.put("catAttempt", selectedText(noOfCATAttemptSpinner));
            jsonObject.put("catpp", selectedText(catBestSpinner1));
            jsonObject.put("catppQADI", selectedText(catBestSpinner2));
            jsonObject.put("catppVALR", selectedText(catBestSpinner3));
            jsonObject.put("catppDILR", selectedText(catBestSpinner4));

            // Text fields are sent as typed, with no trimming or validation.
            jsonObject.put("name", fullName.getText().toString());
            jsonObject.put("email", emailAddress.getText().toString());
            jsonObject.put("mobile", mobileNumber.getText().toString());
            jsonObject.put("dateofbirth", dob.getText().toString());
            // The category spinner's label is sent under "reserv".
            jsonObject.put("reserv", selectedText(categorySpinner));

            int selectedGenderId = genderRadioGroup.getCheckedRadioButtonId();
            if (selectedGenderId == View.NO_ID)
                jsonObject.put("gender", "");
            else {
                RadioButton genderRadiotButton = findViewById(selectedGenderId);
                jsonObject.put("gender", genderRadiotButton.getText().toString());
            }
            jsonObject.put("religion", selectedText(religionSpinner));
            // State and city are the codes stored when the form was filled, not the current
            // spinner selections, so changing those spinners does not change what is sent.
            jsonObject.put("state", selectedState);
            jsonObject.put("city", selectedNonLocalCity);
            jsonObject.put("line1_contact", address.getText().toString());
            jsonObject.put("pincode", pinCode.getText().toString());
            jsonObject.put("stateSSC", selectedText(tenBoardSpinner));
            jsonObject.put("pyear10th", selectedText(tenPassingYearSpinner));
            jsonObject.put("std10", tenPecentageCGPA.getText().toString());

            jsonObject.put("stateHSC", selectedText(tweleveBoardSpinner));
            jsonObject.put("diciplinesHSC", selectedText(disciplineTwelveSpinner));
            jsonObject.put("pyear12th", selectedText(twelvePassingYearSpinner));
            jsonObject.put("std12", twelvePecentageCGPA.getText().toString());

            // Only the first space-separated word of the stream label is sent. For example,
            // "Engineering (B.E.)" becomes "Engineering".
            String streamString = selectedText(academicStreamSpinner).split(" ")[0];
            jsonObject.put("stream", streamString);

            int selectedRadio = gradRadiGroup.getCheckedRadioButtonId();
            if (selectedRadio == View.NO_ID) {
                jsonObject.put("bch_status", "");
            } else {
                RadioButton gradRadiotButton = findViewById(selectedRadio);
                String graduationVale = gradRadiotButton.getText().toString();
                // A checked button whose text contains "Comp" sends YES; any other checked button
                // sends NO.
                if (graduationVale.contains("Comp"))
                    jsonObject.put("bch_status", "YES");
                else
                    jsonObject.put("bch_status", "NO");
            }

            // The college name is sent under "GK" and the degree under "instDeciplinesBachelor".
            jsonObject.put("instNameBachelor", gradUniversityName.getText().toString());
            jsonObject.put("GK", gradCollegeName.getText().toString());
            jsonObject.put("instDeciplinesBachelor", gradDegree.getText().toString());
            jsonObject.put("departmentName", gradDepartment.getText().toString());
            jsonObject.put("bchpyear", selectedText(gradPassingYearSpinner));
            jsonObject.put("bachelor", gradPecentageCGPA.getText().toString());
            // The semester is sent as the fixed string "0" in every request.
            jsonObject.put("bch_semester", "0");


            jsonObject.put("instNameMaster", pgUniversityName.getText().toString());
            jsonObject.put("instDeciplinesMaster", selectedText(instituteDisciplineSpinner));
            jsonObject.put("masterpyear", selectedText(pgPassingYearSpinner));
            jsonObject.put("master", pgPecentageCGPA.getText().toString());

            jsonObject.put("pQual", selectedText(profQualiSpinner));
            jsonObject.put("profqpyear", selectedText(profQualiPassYearSpinner));
            jsonObject.put("workEx", selectedText(workExperienceTotalSpinner));
            jsonObject.put("company", workExperienceCompanyName.getText().toString());
            jsonObject.put("designation", workExpeAssManger.getText().toString());
            jsonObject.put("sector", selectedText(workExpeSectorSpinner));
            // The device type is sent as the constant "Android".
            jsonObject.put("deviceType", "Android");


            // The full request body, including personal details, is written to the error log.
            Log.e("JSON_OBJECT", "=== " + jsonObject);
            // POSTs the built object as the JSON body to submitUrl.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, submitUrl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        // A "loadStatus" field is shown in a snackbar and the screen stays open.
                        // Otherwise data.message is shown as a toast and the activity finishes.
                        if (response.has("loadStatus")) {
                            showSnackBar(response.getString("loadStatus"));
                        } else {
                            // If data or message is missing, the JSONException is logged and the
                            // screen stays open, with the progress bar already hidden.
                            Utils.showToast(UpdateDetailActivity_2.this, response.getJSONObject("data").getString("message"));
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or server error the progress bar is hidden and the error is
                    // logged. The user sees no message and the form stays as it is.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {


                //This is for Headers If You Needed
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Returns an empty header map, so the request sends no extra headers.
                    Map<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON for the server.
                    return "application/json";
                }

            };

            // The timeout is 2 * 60 * 1000 = 120000 ms, with Volley's default retry count and
            // backoff multiplier. The request is then added to the application-wide request queue.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    2 * 60 * 1000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // A failure while building the body is only logged, and no request is sent in that
            // case.
            e.printStackTrace();
        }
    }

}
