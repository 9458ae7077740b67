/*
 * onCreate reads the title, topic and qset from the extras and builds the presenter, and
 * onPostCreate sends URL and the parsed JSON_REQUEST to the presenter's LAW instruction call.
 * setUpData takes the answer: either it opens the score card, or it fills the screen and keeps the
 * response and the submit URL. Start then builds the quiz intent from that saved state.
 * instructionData is set only in setUpData, so until a usable answer has arrived, Start does
 * nothing. The instruction HTML is also saved in Preferences.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.quiz.SectionSectionQuizActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the instructions of a section practice test. The test's link parameters (JSON_REQUEST) are
 * sent to the validator; a test already taken opens its score card, otherwise the ticked checkbox
 * and Start open the section quiz on the qset (ENCOD_ID) with the question URL the validator gave.
 */
public class SectionTestInstructionActivity_LAW extends BaseActivity implements InstructionView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.candidateIcon)
    SimpleDraweeView candidateIcon;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.startTest)
    Button startTest;
    @BindView(R.id.footerLayout)
    RelativeLayout footerLayout;

    private InstructionPresenter mPresenter;
    private JSONObject instructionData;
    private String qset = "";
    /**
     * Stays "" until setUpData reads submitURL from the answer.
     */
    private String submitUrl = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_cat_readiness_test;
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
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        tvTitle.setText(getIntent().getExtras().getString("TEST_TYPE"));
        t1.setText(getIntent().getExtras().getString("TEST_TOPIC"));
        // The qset is passed on both to the quiz and to the score card.
        qset = getIntent().getExtras().getString("ENCOD_ID");
        mPresenter = new InstructionPresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("SECTION_TEST_INSTRUCTION_LAW_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        try {
            // JSON_REQUEST must be JSON text; if it cannot be parsed, the error is only logged, no
            // request is made and the footer stays hidden.
            mPresenter.getInstructionResultLAW(getIntent().getExtras().getString("URL"),
                    new JSONObject(getIntent().getExtras().getString("JSON_REQUEST")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @OnClick(R.id.startTest)
    public void onViewClicked() {
        // The checkbox is checked first, so an unticked box gets the message even before any data
        // has arrived.
        if (!chkbox.isChecked()) {
            showSnackBar("Please read the above instructions and accept the conditions!");
            return;
        }
        if (instructionData == null)
            return;
        try {
            Intent intent = new Intent(this, SectionSectionQuizActivity.class);
            intent.putExtra("ENCOD_ID", qset);
            intent.putExtra("ENCOD_ID_UNSPLIT", getIntent().getExtras().getString("JSON_REQUEST"));
            JSONObject submitLinkButton = instructionData.getJSONObject("data").getJSONObject("submitLinkButton");
            // timeLeft is passed only when the answer contains it.
            if (submitLinkButton.has("timeLeft"))
                intent.putExtra("TIME_LEFT", submitLinkButton.getString("timeLeft"));
            // TEST_NAME and TEST_TOPIC both receive the TEST_TOPIC extra.
            intent.putExtra("TEST_NAME", getIntent().getExtras().getString("TEST_TOPIC"));
            intent.putExtra("TEST_TOPIC", getIntent().getExtras().getString("TEST_TOPIC"));
            intent.putExtra("TEST_TYPE", getIntent().getExtras().getString("TEST_TYPE"));
            intent.putExtra("URL", submitUrl);
            startActivity(intent);
            // Closed so that going back from the quiz does not return to these instructions.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpData(JSONObject jsonObject) {
        if (jsonObject == null)
            return;
        try {
            // Only the presence of "redirect" matters, whatever its value; the score card opens
            // with the qset and the topic.
            if (jsonObject.has("redirect")) {
                startActivity(new Intent(this, TestScorecardActivity.class)
                        .putExtra("QSET_ID", qset)
                        .putExtra("QSET_NAME", getIntent().getExtras().getString("TEST_TOPIC")));
                finish();
                return;
            }
            JSONObject data = jsonObject.getJSONObject("data");
            // submitUrl and instructionData are set before the views are filled. If a later field
            // is missing, they stay set but the footer holding Start stays hidden.
            submitUrl = data.getJSONObject("submitLinkButton").getString("submitURL");
            instructionData = jsonObject;
            t1.setText(data.getString("qsetName"));
            t3.setText(HtmlCompat.fromHtml(data.getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
            ImageUtils.setImage(candidateIcon, data.getJSONObject("testDisplay").getString("imageURL"));
            chkbox.setText(data.getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
            // data.instructions.contentBody holds the instruction pages under its own contentBody.
            JSONArray pages = data.getJSONObject("instructions").getJSONObject("contentBody").getJSONArray("contentBody");
            String html = pages.getString(0).replaceAll("\\/", "/");
            // Kept for the quiz screen's instructions dialog.
            Preferences.getInstance().webViewData = html;
            Preferences.getInstance().savePreferences(this);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            // The footer with the checkbox and Start appears only when every field above has been
            // read.
            footerLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            // Shown for any missing or mistyped field in the answer.
            showSnackBar("Unable to load the test instructions. Please try again later.");
        }
    }

    @Override
    public void setUpTopicTest(ResponseBody jsonObject) {

    }

    @Override
    public void setUpVideoList(ResponseBody jsonObject) {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }
}
