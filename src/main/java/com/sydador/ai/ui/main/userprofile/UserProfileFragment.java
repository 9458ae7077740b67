/*
 * Shows the signed-in user's profile screen: full name, username, the current course with its SVG
 * icon, links to detail screens, a course switcher and a weekly performance sheet. onCreateView
 * binds the views, creates the presenter and asks it for profile and services data, then posts a
 * Volley request for the weekly report. The view-interface methods setUserData, setServiceData and
 * setEnrollData take the profile, course-list and enrollment results. mCourseList and selePos link
 * a tap in the course sheet to the preferences saved in setEnrollData, which restarts
 * HomeActivity. weeklyPerformanceJSON is filled by the network response and read by
 * setUpBottomSheet, which opens only once that field is non-null. Course state is shared with
 * other screens through DataManager preferences such as prod_direct.
 */
package com.sydador.ai.ui.main.userprofile;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ahmadrosid.svgloader.SvgLoader;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.ProfileCoursesModel;
import com.sydador.ai.pojo.apiresponse.userprofiledata.Data;
import com.sydador.ai.ui.academicprofile.AcademicProfileActivity2;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.enrollmentdetail.EnrollmentDetailActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsPresenter;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsView;
import com.sydador.ai.ui.paymentdetails.PaymentDetailsActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileFragment extends BaseFragment implements RecyclerItemClickListener, ViewUserPersonalDetailsView {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * below are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.sdv_user_image) SimpleDraweeView sdvUserImage;
    @BindView(R.id.tv_user_full_name) TextView tvUserFullame;
    @BindView(R.id.tv_user_name) TextView tvUserName;
    @BindView(R.id.tv_personal_details) TextView tvPersonalDetails;
    @BindView(R.id.tv_academic_profile) TextView tvAcademicProfile;
    @BindView(R.id.tv_enrollment_detail) TextView tvEnrollmentDetail;
    @BindView(R.id.tv_payment_details) TextView tvPaymentDetails;
    @BindView(R.id.tv_course_name) TextView tvCourseName;
    @BindView(R.id.ll_course) LinearLayout llCourse;

    @BindView(R.id.label) TextView label;
    @BindView(R.id.view_weekly_performance) TextView viewWeeklyPerformance;

    /**
     * Course entries parsed from the services JSON. The same list instance backs
     * mProfileCoursesAdapter, so it must be changed in place and followed by a notify call rather
     * than replaced.
     */
    private ArrayList<ProfileCoursesModel> mCourseList;
    private ProfileCoursesAdapter mProfileCoursesAdapter;
    /**
     * Index of the last tapped course in mCourseList. It is written by the adapter callback and
     * read again in setEnrollData, so both must see the same list contents.
     */
    private int selePos = 0;
    private ViewUserPersonalDetailsPresenter mPresenter;
    /**
     * Null until the performance request returns a response containing "weeklyReport". The
     * weekly-performance click checks it to choose between a snackbar and the sheet.
     */
    private JSONObject weeklyPerformanceJSON;
    @BindView(R.id.aiv_course) SimpleDraweeView aivCourse;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Views are bound before anything else, so the presenter callbacks and the calls below
        // find non-null fields.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new ViewUserPersonalDetailsPresenter(this);
        mPresenter.getProfileData();
        mPresenter.getServices();
        // The course name and icon both come from the "prod_direct" preference, so they reflect
        // the course saved by setEnrollData the last time a course was switched.
        tvCourseName.setText(new DataManager(getActivity()).getStringFromPreference("prod_direct"));

        try {
            // The icon URL is BASE_URL + "resourcesX/svgs/" + the prod_direct value + ".svg"; a
            // stored value X gives ".../resourcesX/svgs/X.svg". The bank drawable serves as both
            // placeholder and error image, and any exception is only printed so the screen still
            // opens.
            SvgLoader.pluck()
                    .with(getActivity())
                    .setPlaceHolder(R.drawable.bank, R.drawable.bank)
                    .load(NetworkConstants.BASE_URL + "resourcesX/svgs/"
                            + new DataManager(getActivity()).getStringFromPreference("prod_direct") + ".svg", aivCourse);

        } catch (Exception exception) {

            exception.printStackTrace();
        }
        // The report is requested when the view is created rather than on click, so it is usually
        // ready by the time the user taps. Until then, the click shows "No Data Available!".
        getWeeklyData();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setData has an empty body, so nothing beyond the superclass call happens here.
        setData();
    }

    @Override
    public void initVariables() {
        // mCourseList and the adapter must exist before setServiceData or onCourseClicked run,
        // since both use them without a null check.
        mCourseList = new ArrayList<>();
        mProfileCoursesAdapter = new ProfileCoursesAdapter(getActivity(), mCourseList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // The position is stored first because setEnrollData later reads selePos to save
                // the chosen course's category and directory.
                selePos = position;
                // refreshApplication receives the category and directory of the tapped entry;
                // tapping row 2, for example, passes the values of mCourseList.get(2).
                mPresenter.refreshApplication(mCourseList.get(selePos).getCategory(),
                        mCourseList.get(selePos).getDirectory());
            }
        });
    }

    /**
     * One handler serves all seven listed ids; an id that matches no case does nothing.
     */
    @OnClick({R.id.tv_personal_details, R.id.tv_academic_profile, R.id.tv_enrollment_detail, R.id.tv_payment_details, R.id.ll_course, R.id.changeCourse, R.id.view_weekly_performance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_personal_details:
                // Only this entry passes an extra: "SOURCE" set to "HOME".
                startActivity(new Intent(getActivity(), ViewUserPersonalDetailsActivity.class).putExtra("SOURCE","HOME"));
                break;
            case R.id.tv_academic_profile:
                startActivity(new Intent(getActivity(), AcademicProfileActivity2.class));
                break;
            case R.id.tv_enrollment_detail:
                startActivity(new Intent(getActivity(), EnrollmentDetailActivity.class));
                break;
            case R.id.tv_payment_details:
                startActivity(new Intent(getActivity(), PaymentDetailsActivity.class));
                break;
            case R.id.changeCourse:
                startActivity(new Intent(getActivity(), SelectCourseActivity.class));
                break;
            case R.id.ll_course:
                onCourseClicked();
                break;
            case R.id.view_weekly_performance:
                // weeklyPerformanceJSON is still null while the request is pending, after an
                // error, or when the response lacked "weeklyReport", so all three cases end in the
                // snackbar.
                if (weeklyPerformanceJSON == null) {
                    showSnackBar("No Data Available!");
                } else {
                    setUpBottomSheet();
                }
                break;
        }
    }

    /** The user's courses (getServices) in a sheet; a tap switches to that course. */
    private void onCourseClicked() {
        View view = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
        ((TextView) view.findViewById(R.id.reportErrorLabel)).setText("My Courses");
        // The sheet reuses the fragment's single adapter, so entries added by setServiceData
        // appear here without rebuilding. An empty list gives an empty sheet.
        RecyclerView courses = view.findViewById(R.id.qNoList);
        courses.setLayoutManager(new LinearLayoutManager(getActivity()));
        courses.setAdapter(mProfileCoursesAdapter);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // The lambda captures the dialog declared just above, so the close button cancels only
        // this sheet.
        view.findViewById(R.id.close).setOnClickListener(v -> dialog.cancel());
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view fields. setUserData checks tvUserFullame and label for
        // null, which covers callbacks that arrive after this point.
        unbinder.unbind();
    }

    @Override
    public void setListeners() {

    }

    private void setData() {

    }

    @Override
    public void onEditClickedClick() {
        startActivity(new Intent(getActivity(), DevelopmentPageActivity.class).putExtra("TYPE","1"));
    }

    @Override
    public void onRecyclerItemClicked(int position) {

    }

    @Override
    public void setUserData(Data data) {
        // A null payload leaves every view unchanged.
        if (data == null) {
            return;
        }
        if (tvUserFullame != null) {
            // The full name starts with the first name and adds the middle and last names only
            // when they are non-blank, each after one space. For example, first "A", middle "  "
            // and last "B" give "A B".
            tvUserFullame.setText(data.getFirstName() != null ? data.getFirstName() : "");
            if (data.getMiddleName() != null && data.getMiddleName().trim().length() > 0) {
                tvUserFullame.append(" ");
                tvUserFullame.append(data.getMiddleName());
            }
            if (data.getLastName() != null && data.getLastName().trim().length() > 0) {
                tvUserFullame.append(" ");
                tvUserFullame.append(data.getLastName());
            }
            // The composed name is saved before the host's setUserName call. The cast on that call
            // requires this fragment to be hosted by HomeActivity.
            new DataManager(getActivity()).saveStringInPreference("full_name_actual", tvUserFullame.getText().toString());
            new DataManager(getActivity()).saveStringInPreference("last_login_date", data.getLastLoginDate());
            Log.e("LAST LOGIN", "========= " + data.getLastLoginDate());
            ((HomeActivity) getActivity()).setUserName();
            tvUserName.setText(data.getUsername());

            try {

                // Elapsed time is computed by formatting now with the same pattern and parsing it
                // back, which drops milliseconds, then subtracting the stored last-login instant.
                // Two instants 36 hours apart convert to 1 day because TimeUnit truncates.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                String currentTime = simpleDateFormat.format(cal.getTime());
                Log.e("CURRENT TIME", "========= " + currentTime);

                Date oldDate = simpleDateFormat.parse(new DataManager(getActivity()).getStringFromPreference("last_login_date"));
                long diff = simpleDateFormat.parse(currentTime).getTime() - oldDate.getTime();
                Log.e("DAYS BETWEEN", "=== " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));

            } catch (Exception e) {
                // the elapsed time is only logged, so parse failures are ignored
            }
        }

        // if label:textview is not null set text in it.
        if(label!=null){
            // This runs even when the name views are unbound, as long as label itself is still
            // bound. The text is the first name, "' ", the prod_direct value and " Zone".
            label.setText(data.getFirstName() + "' " +  new DataManager(getActivity()).getStringFromPreference("prod_direct") + " Zone");
        }
    }

    @Override
    public void setEnrollData(JSONObject response) {
        // The response is not read. The course at selePos is saved as prod_cat and prod_direct, so
        // the rebuilt home screen and this fragment's course name and icon pick it up.
        new DataManager(getActivity()).saveStringInPreference("prod_cat", mCourseList.get(selePos).getCategory());
        new DataManager(getActivity()).saveStringInPreference("prod_direct", mCourseList.get(selePos).getDirectory());
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing back stack, so the restarted HomeActivity
        // is the only screen and its fragments load again with the new course.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setServiceData(JSONObject response) {
        try {
            // A missing "data" or "serviceData", or a missing key in any entry, throws
            // JSONException. Entries already added stay in mCourseList, but the adapter is not
            // notified in that case. Entries are appended to whatever the list already holds.
            JSONArray jsonArray = response.getJSONObject("data").getJSONArray("serviceData");
            for (int i = 0; i < jsonArray.length(); i++) {

                // A name containing ">" uses only the trimmed text before the first ">" as its
                // first value, so "Bank > PO" gives "Bank"; a name without ">" is just trimmed.
                // Both branches also pass the untrimmed full name, "prodCat" from urlParameters,
                // the bank drawable and "iconURL".
                if (jsonArray.getJSONObject(i).getString("name").contains(">")) {
                    String[] ary = jsonArray.getJSONObject(i).getString("name").split(">");
                    mCourseList.add(new ProfileCoursesModel(ary[0].trim(), jsonArray.getJSONObject(i).getJSONObject("urlParameters").getString("prodCat"),
                            jsonArray.getJSONObject(i).getString("name"), R.drawable.bank,jsonArray.getJSONObject(i).getString("iconURL")));
                } else {
                    mCourseList.add(new ProfileCoursesModel(jsonArray.getJSONObject(i).getString("name").trim(), jsonArray.getJSONObject(i).getJSONObject("urlParameters").getString("prodCat"),
                            jsonArray.getJSONObject(i).getString("name"), R.drawable.bank,jsonArray.getJSONObject(i).getString("iconURL")));
                }
            }
            // One notify after the loop refreshes the sheet's adapter for every entry added.
            mProfileCoursesAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A new layout is inflated on each open, so colours set for a previous grade do not carry
     * over. Callers must ensure weeklyPerformanceJSON is non-null, as onViewClicked does.
     */
    private void setUpBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_weekly_performance, null);
        SimpleDraweeView status = view.findViewById(R.id.user_stats_image);
        TextView userStatus = view.findViewById(R.id.userStatus);
        TextView sub_title1 = view.findViewById(R.id.t1);
        TextView header = view.findViewById(R.id.header);
        TextView sub_title2 = view.findViewById(R.id.t2);
        TextView sub_title3 = view.findViewById(R.id.t3);
        TextView sub_title4 = view.findViewById(R.id.t4);
        TextView sub_title5 = view.findViewById(R.id.t5);
        TextView grade = view.findViewById(R.id.grade);

        TextView weeklyMockCount = view.findViewById(R.id.weeklyMockCount);
        TextView weeklyTopicTestCount = view.findViewById(R.id.weeklyTopicTestCount);

        TextView count1 = view.findViewById(R.id.count1);
        TextView count2 = view.findViewById(R.id.count2);
        TextView count3 = view.findViewById(R.id.count3);

        ProgressBar weeklyMockTestProgress = view.findViewById(R.id.weeklyMockTestProgress);
        ProgressBar weeklyTopicTestProgress = view.findViewById(R.id.weeklyTopicTestProgress);

        ProgressBar progressBar1 = view.findViewById(R.id.progressBar1);
        ProgressBar progressBar2 = view.findViewById(R.id.progressBar2);
        ProgressBar progressBar3 = view.findViewById(R.id.progressBar3);

        TextView vocabCount = view.findViewById(R.id.vocabCount);
        TextView gkNinjaCount = view.findViewById(R.id.gkNinjaCount);

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // Fields are filled in order. A missing key throws JSONException and leaves the later
        // views at their layout defaults, but the sheet is still shown below.
        try {

            ImageUtils.setImage(status,NetworkConstants.MAIN_BASE_URL+weeklyPerformanceJSON.getString("weeklyGradeStatusImage"));
            userStatus.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("weeklyGradeStatus"), HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());
            sub_title1.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("subTitle1"), HtmlCompat.FROM_HTML_MODE_LEGACY));

            // Only grade "A" turns the grade and advice text green; any other grade keeps the
            // layout's colour.
            if(weeklyPerformanceJSON.getString("weeklyGrade").equals("A")){
                grade.setTextColor(Color.parseColor("#148323"));
                sub_title2.setTextColor(Color.parseColor("#148323"));
            }
            grade.setText(weeklyPerformanceJSON.getString("weeklyGrade"));
            sub_title2.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("weeklyGradeAdvice"),HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim());
            sub_title3.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("subTitle3"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            sub_title4.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("subTitle4"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            // sub_title5 shows the "subTitle2" value and later becomes the underlined link.
            sub_title5.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("subTitle2"),HtmlCompat.FROM_HTML_MODE_LEGACY));
            // The header joins the title, "FROM<br>", the start date, " TO " and the end date. In
            // legacy HTML mode the <br> becomes a line break, so title "Report " with dates a and
            // b renders as "Report FROM" above "a TO b".
            header.setText(HtmlCompat.fromHtml(weeklyPerformanceJSON.getString("title")+"FROM<br>"+
                    weeklyPerformanceJSON.getString("weeklyStartDate")+" TO "+
                    weeklyPerformanceJSON.getString("weeklyEndDate"),HtmlCompat.FROM_HTML_MODE_LEGACY));

            weeklyMockCount.setText(weeklyPerformanceJSON.getString("mocksTakenStatus"));
            weeklyTopicTestCount.setText(weeklyPerformanceJSON.getString("topicTestTakenStatus"));

            // Taken counts arrive as "done/total"; "3/5", for example, sets max 5 and progress 3.
            // Each value must be two integers around a slash, because parse errors here are not
            // JSONExceptions.
            String[] arr1 = weeklyPerformanceJSON.getString("mocksTakenStatus").split("/");
            String[] arr2 = weeklyPerformanceJSON.getString("topicTestTakenStatus").split("/");

            weeklyMockTestProgress.setMax(Integer.parseInt(arr1[1]));
            weeklyMockTestProgress.setProgress(Integer.parseInt(arr1[0]));

            weeklyTopicTestProgress.setMax(Integer.parseInt(arr2[1]));
            weeklyTopicTestProgress.setProgress(Integer.parseInt(arr2[0]));

            count1.setText(weeklyPerformanceJSON.getString("mocksProgress"));
            count2.setText(weeklyPerformanceJSON.getString("sectionTestProgress"));
            count3.setText(weeklyPerformanceJSON.getString("topicTestProgress"));

            // The percentage bars use a fixed max of 100 and a rounded float; "66.7" becomes 67.
            progressBar1.setMax(100);
            progressBar2.setMax(100);
            progressBar3.setMax(100);

            progressBar1.setProgress(Math.round(Float.parseFloat(weeklyPerformanceJSON.getString("mocksProgressPercent"))));
            progressBar2.setProgress(Math.round(Float.parseFloat(weeklyPerformanceJSON.getString("sectionTestProgressPercent"))));
            progressBar3.setProgress(Math.round(Float.parseFloat(weeklyPerformanceJSON.getString("topicTestProgressPercent"))));

            vocabCount.setText(weeklyPerformanceJSON.getString("vocabNinja"));
            gkNinjaCount.setText(weeklyPerformanceJSON.getString("gkNinja"));

            sub_title5.setPaintFlags(sub_title5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            sub_title5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is built at click time, so it uses the current user_id preference,
                    // and it opens the silentLogin endpoint with targetURL /grades.jsp in
                    // WebViewActivity.
                    String url = NetworkConstants.BASE_URL + "silentLogin/?userId="+new DataManager(getActivity()).getStringFromPreference("user_id")+"&targetURL=/grades.jsp";
                    Log.e("URL",url);
                    startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL",url));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

        dialog.setContentView(view);
        // Clearing the background of the design_bottom_sheet container lets the inflated layout's
        // own background show through.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }

    private void getWeeklyData() {
        // Both listeners hide the progress bar, so a success and a failure each close it.
        showProgressBar();
        String url = NetworkConstants.BASE_URL + "performance/";
        JSONObject jsonObject = new JSONObject();
        try {
            // The body uses the "prod_id_fix" and "prod_cat_fix" preferences plus userId and
            // deviceType "Android". A JSONException while filling it is only printed, and the
            // partial body is still sent.
            jsonObject.put("userId", new DataManager(getActivity()).getStringFromPreference("user_id"));
            jsonObject.put("prodId", new DataManager(getActivity()).getStringFromPreference("prod_id_fix"));
            jsonObject.put("prodCat", new DataManager(getActivity()).getStringFromPreference("prod_cat_fix"));
            jsonObject.put("deviceType", "Android");
            Log.e("WEEKLY_REPORT", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        Log.e("WEEKLY_REPORT", response.toString());
                        // A response without "weeklyReport" leaves weeklyPerformanceJSON
                        // unchanged, so the button keeps reporting that no data is available.
                        if (response.has("weeklyReport")) {
                            try {
                                weeklyPerformanceJSON = response.getJSONObject("weeklyReport");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressBar();
                        // Errors are only logged; the user sees nothing until tapping the
                        // performance button.
                        VolleyLog.e("Error: ", error.getMessage());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are added; the map is empty.
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Each attempt times out after 120 000 ms, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(
                120 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding request to request queue
        BaseApplication.getInstance().addToRequestQueue(jsonObjReq);

    }


}
