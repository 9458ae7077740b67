/*
 * Shows a booking screen for PI slots with a title taken from the launching intent's "TITLE"
 * extra. A PDPPresenter built in onCreate is asked for the content in onPostCreate, and showEbooks
 * takes the JSON response it is handed. From that JSON it fills two text views and a header image,
 * turns two JSON arrays into the choices of the session and mentor spinners, and only then reveals
 * the scroll container. The back arrow closes the screen.
 */
package com.sydador.ai.ui.pdp;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookPIActivity extends BaseActivity implements PDPView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image)
    SimpleDraweeView image;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.sessionSpinner)
    Spinner sessionSpinner;
    @BindView(R.id.mentorSpinner)
    Spinner mentorSpinner;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private PDPPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_book_pi;
    }

    @Override
    protected void initVariables() {

    }

    /**
     * The layout must already be bound by super.onCreate, since tvTitle is used straight away; the
     * presenter is created here so it exists before onPostCreate asks it for data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter = new PDPPresenter(this);
        mPresenter.setUpAdapters();
    }

    /**
     * Runs after onCreate, so mPresenter is already set when the fetch starts.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.getBookPIdata();
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Returns early while the activity is finishing or when no data arrived. A missing key or
     * wrong type throws JSONException, which is logged and skips every remaining step, so
     * parentLayout keeps the visibility the layout gave it.
     */
    @Override
    public void showEbooks(JSONObject data) {
        if(isFinishing() || data==null)
            return;

        try {
            t1.setText("Book PI slots with your mentor.");
            t2.setText(data.getJSONObject("data").getJSONObject("contentBody").getString("bodyTop"));
            // The image path is read from the top level of the response, not from "data", and is
            // appended to the base URL.
            ImageUtils.setImage(image, NetworkConstants.MAIN_BASE_URL+data.getString("welcomeImageURL"));

            // Both arrays sit under data.contentBody.bodyMiddle; the session array is one level
            // deeper, inside selectSession.
            JSONArray dropdownContent = data.getJSONObject("data").getJSONObject("contentBody").getJSONObject("bodyMiddle").getJSONObject("selectSession").getJSONArray("dropdownContent");
            JSONArray selectMentor = data.getJSONObject("data").getJSONObject("contentBody").getJSONObject("bodyMiddle").getJSONArray("selectMentor");

            // Each element's "dropDownName" becomes one spinner row, in array order; an empty
            // array leaves its spinner with no choices.
            List<String> s = new ArrayList<>();
            List<String> m = new ArrayList<>();
            for(int i=0; i<dropdownContent.length();i++)
            {
                s.add(dropdownContent.getJSONObject(i).getString("dropDownName"));
            }

            for(int i=0; i<selectMentor.length();i++)
            {
                m.add(selectMentor.getJSONObject(i).getString("dropDownName"));
            }

            ArrayAdapter<String> sessionSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, s);
            ArrayAdapter<String> mentorSpinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, m);
            sessionSpinner.setAdapter(sessionSpinnerArrayAdapter);
            mentorSpinner.setAdapter(mentorSpinnerArrayAdapter);

            // Reached only when every lookup above succeeded.
            parentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The id check keeps this handler tied to the back arrow alone.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
