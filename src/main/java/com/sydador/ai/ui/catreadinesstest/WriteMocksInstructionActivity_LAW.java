/*
 * Shows the instruction screen for a mock test and then hands off to the quiz. onCreate sets fixed
 * titles, reads ENCOD_ID from the launching intent and creates the presenter with this screen as
 * its InstructionView. onPostCreate asks that presenter for instructions using the intent's URL
 * and JSON_OBJECT extras. setUpData takes the instruction JSON, fills the header views, saves the
 * first HTML instruction block to Preferences and renders it in the WebView. The start button
 * forwards the encoded id and three test extras to WriteMocksQuizActivity and closes this screen.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.writemocks.quiz.WriteMocksQuizActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksInstructionActivity_LAW extends BaseActivity implements InstructionView {
    /**
     * These fields are assigned by WriteMocksInstructionActivity_LAW_ViewBinding, which throws if
     * any id is missing from the layout and sets them all back to null on unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.candidateIcon)
    SimpleDraweeView candidateIcon;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.t7)
    TextView t7;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.startTest)
    Button startTest;
    @BindView(R.id.chkbox)
    CheckBox chkbox;

    /**
     * Created in onCreate and first used in onPostCreate, which the lifecycle always runs
     * afterwards.
     */
    private InstructionPresenter mPresenter;
    /**
     * Filled only by createDummyContent.
     */
    private List<InstructionTestModelClass> listData= new ArrayList<>();
    /**
     * Keeps the last non-null response passed to setUpData. It is assigned before any key is read,
     * so it is kept even when parsing later fails.
     */
    private JSONObject instructionData;
    /**
     * Read from the ENCOD_ID extra in onCreate and passed on unchanged to the quiz screen. If the
     * extra is absent, Bundle.getString gives null.
     */
    private String encodedId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewCompat.setElevation takes pixels, so the toolbar gets 10px of shadow.
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        // Both labels start with a fixed text. t1 is overwritten with qsetName once setUpData gets
        // that far.
        tvTitle.setText("Mock Test");
        t1.setText("Mock Test");

        // getExtras() must be non-null here, so the launching intent has to carry extras.
        encodedId=getIntent().getExtras().getString("ENCOD_ID");
        mPresenter=new InstructionPresenter(this);

        AppUsageTrackAPI.trackAppScreenUsage("WRITE_MOCKS_INSTRUCTION_LAW_PAGE");

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


            // If the JSON_OBJECT extra is not valid JSON, the JSONException is caught and no
            // request is made. The screen then keeps only its fixed labels.
            try {
                mPresenter.getInstructionResultLAW(getIntent().getExtras().getString("URL"),new JSONObject(getIntent().getExtras().getString("JSON_OBJECT")));

            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    /**
     * Appends five legend rows to listData. Each row pairs a drawable id, stored as its decimal
     * string through String.valueOf, with a status sentence. Calling this twice appends
     * duplicates.
     */
    private void createDummyContent() {

        InstructionTestModelClass itmc0 = new InstructionTestModelClass("",  "Total duration of the test is 25 minutes.");
        InstructionTestModelClass itmc01 = new InstructionTestModelClass("",  "A countdown timer at the top right corner of your screen will display the time remaining for you to complete the test. When the clock runs out, the test gets submitted by default - you are not required to end or submit your exam.");
        InstructionTestModelClass itmc012 = new InstructionTestModelClass("",  "This paper contains 16 questions of QA, LRDI & VRC.");
        InstructionTestModelClass itmc02 = new InstructionTestModelClass("", "There are two kinds of questions in the Exam, MCQ and non-MCQ. For non-MCQ type questions you will need to type the answer using the virtual number- board provided.");
        InstructionTestModelClass itmc03 = new InstructionTestModelClass("",  "There is only one correct answer to each question.");
        InstructionTestModelClass itmc04 = new InstructionTestModelClass("",  "You will be awarded three marks for each correct answer.");
        InstructionTestModelClass itmc06 = new InstructionTestModelClass("",  "For the MCQ type questions each wrong answer will attract a penalty of one mark. There will be no negative marking for the non-MCQ type question.");
        InstructionTestModelClass itmc = new InstructionTestModelClass(String.valueOf(R.drawable.image_23), "You have not visited the question yet.");


        InstructionTestModelClass itmc1 = new InstructionTestModelClass(String.valueOf(R.drawable.image_24), "You have not answered the question.");
        InstructionTestModelClass itmc2 = new InstructionTestModelClass(String.valueOf(R.drawable.image_25), "You have answered the question.");
        InstructionTestModelClass itmc22 = new InstructionTestModelClass(String.valueOf(R.drawable.image_26), "You have NOT answered the question but have marked the question for review.");
        InstructionTestModelClass itmc3 = new InstructionTestModelClass(String.valueOf(R.drawable.image_27), "You have answered the question but marked it for review.");

        // Rows are shown in the order they are added here.
        listData.add(itmc);
        listData.add(itmc1);
        listData.add(itmc2);
        listData.add(itmc22);
        listData.add(itmc3);
    }

    /**
     * Every id the binding class requires must exist in this layout, or binding throws
     * IllegalStateException.
     */
    @Override
    protected int getResourceId() {
        return R.layout.activity_write_mocks_instruction;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * All three ids are routed here, but only iv_back has a case. Clicks on dashboard and
     * notification fall through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.iv_notification, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * ENCOD_ID comes from the saved field. The other three extras are copied straight from the
     * incoming intent. finish() removes this screen, so pressing back in the quiz does not return
     * here.
     */
    @OnClick({R.id.startTest})
    public void onViewClicked() {
        Intent intent=new Intent(this, WriteMocksQuizActivity.class);
        intent.putExtra("ENCOD_ID",encodedId);
        intent.putExtra("TEST_NAME",getIntent().getExtras().getString("TEST_NAME"));
        intent.putExtra("TEST_TOPIC",getIntent().getExtras().getString("TEST_TOPIC"));
        intent.putExtra("TEST_TYPE",getIntent().getExtras().getString("TEST_TYPE"));
        startActivity(intent);
        finish();
    }





    /**
     * A null response is ignored. Each getJSONObject or getString throws on a missing key, and the
     * catch leaves earlier views set. For example, without submitLinkButton, t1, t3 and the icon
     * are filled, but the checkbox and WebView are not.
     */
    @Override
    public void setUpData(JSONObject jsonObject) {

        if (jsonObject != null) {
            try {
                instructionData=jsonObject;
                // The HTML sits at data.instructions.contentBody.contentBody, which is an array
                // nested under an object of the same key.
                JSONObject instructionObj = jsonObject.getJSONObject("data").getJSONObject("instructions").getJSONObject("contentBody");
                JSONObject testDisp = jsonObject.getJSONObject("data").getJSONObject("testDisplay");
                t1.setText(jsonObject.getJSONObject("data").getString("qsetName"));
                // testDuration is parsed as HTML in legacy mode, so inline tags render as styled
                // text rather than showing literally.
                t3.setText(HtmlCompat.fromHtml(jsonObject.getJSONObject("data").getJSONObject("testDisplay").getString("testDuration"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                ImageUtils.setImage(candidateIcon, jsonObject.getJSONObject("data").getJSONObject("testDisplay").getString("imageURL"));
                chkbox.setText(jsonObject.getJSONObject("data").getJSONObject("submitLinkButton").getString("submitAcceptInstruction"));
                // Only element 0 is used. An empty array throws JSONException, and the preference
                // save and page load are then skipped.
                JSONArray instJsArr = instructionObj.getJSONArray("contentBody");

                String data = instJsArr.getString(0).replaceAll("\\/", "/");
                Preferences.getInstance().webViewData = data;
                Preferences.getInstance().savePreferences(this);
                // JavaScript is enabled before loading, so scripts inside the instruction HTML
                // run. The empty base and history URLs mean relative links have no origin to
                // resolve against.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * InstructionView requires this callback, and this screen ignores topic test responses.
     */
    @Override
    public void setUpTopicTest(ResponseBody topicTestJsonObject) {

    }

    /**
     * InstructionView requires this callback, and this screen ignores video list responses.
     */
    @Override
    public void setUpVideoList(ResponseBody videoListJsonObject) {

    }
}
