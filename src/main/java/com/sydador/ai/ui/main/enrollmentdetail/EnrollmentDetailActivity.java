/*
 * Shows a user's enrollment details: the center, the enrollment id, the program and a comma-joined
 * list of batches. On creation it sets the toolbar title and elevation, builds a
 * ViewUserPersonalDetailsPresenter around this activity, asks it for enrollment data and records a
 * screen-usage event. setEnrollData is the view callback that fills the four text fields from the
 * returned JSON. The other ViewUserPersonalDetailsView callbacks have empty bodies here.
 */
package com.sydador.ai.ui.main.enrollmentdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.apiresponse.userprofiledata.Data;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsPresenter;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentDetailActivity extends BaseActivity implements ViewUserPersonalDetailsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.centerName)
    TextView centerName;
    @BindView(R.id.enrollId)
    TextView enrollId;
    @BindView(R.id.programName)
    TextView programName;
    @BindView(R.id.batchName)
    TextView batchName;
    /**
     * Created in onCreate with this activity passed in as the view, and used there to request the
     * enrollment data.
     */
    private ViewUserPersonalDetailsPresenter mPresnter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_enrollment_detail;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // tvTitle is used right after super.onCreate, so the bound views must already be in place
        // when super.onCreate returns.
        tvTitle.setText(getString(R.string.enrollment_detail));
        mPresnter = new ViewUserPersonalDetailsPresenter(this);
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        // The request is made only after the presenter exists and the toolbar is styled.
        mPresnter.getEnrollData();
        AppUsageTrackAPI.trackAppScreenUsage("ENROLLMENT_DETAIL_PAGE");
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification})
    public void onViewClicked(View view) {
        // Only the back icon has a case; dashboard and notification clicks also reach this method
        // but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setUserData(Data data) {

    }

    @Override
    public void setEnrollData(JSONObject enrollData) {
        // A null payload leaves all four fields with their current text.
        if(enrollData != null){
            try {
                // Only the first element of EnrollData is read; a missing key or an empty array
                // throws JSONException, which the catch below handles.
                JSONArray data = enrollData.getJSONArray("EnrollData");

                // batch is fetched before any text is set, so if that key is missing none of the
                // four fields change.
                JSONArray batch = data.getJSONObject(0).getJSONArray("batch");

                // Each getString throws if its key is absent, so a failure on a later key leaves
                // the earlier fields already updated.
                centerName.setText(( data.getJSONObject(0).getString("center:")));
                programName.setText( data.getJSONObject(0).getString("program"));
                enrollId.setText( data.getJSONObject(0).getString("enrollIds"));
                String batchName2="";
                // Each batch name is appended with a trailing comma; for batches "A" and "B" this
                // builds "A,B," and the trim below turns it into "A,B".
                for (int i = 0; i <batch.length() ; i++) {
                    batchName2=batchName2+ batch.getJSONObject(i).getString("batch")+",";
                }
                // With an empty batch array the string stays empty and batchName keeps whatever
                // text it had before.
                if(!batchName2.equals("")){
                    // drop the trailing comma
                    batchName2 =  batchName2.substring(0, batchName2.length() - 1);
                    batchName.setText( batchName2);
                }



            } catch (JSONException e) {
                // Parse errors are only printed; the screen keeps whatever was set before the
                // failure.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setServiceData(JSONObject serviceData) {

    }

    @Override
    public void onEditClickedClick() {

    }
}
