/*
 * Screen that shows the weekly performance title and an underlined link that opens the grades page
 * in a WebViewActivity. onCreate sets the title, records the screen visit and attaches the link's
 * click handler. The handler builds the URL from the stored user id when tapped, and the back icon
 * closes the screen. The InstructionView callbacks have empty bodies.
 */
package com.sydador.ai.ui.dashboard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.catreadinesstest.InstructionPresenter;
import com.sydador.ai.ui.catreadinesstest.InstructionView;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class WeeklyPerformanceActivity extends BaseActivity implements InstructionView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.learn)
    TextView learn;
    private InstructionPresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_weekly_performance;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    public void setUpVideoList(ResponseBody responseBody) {

    }

    @Override
    public void setUpData(JSONObject responseBody) {

    }

    @Override
    public void setUpTopicTest(ResponseBody responseBody) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound fields are used right after this call, so they must be bound by the time it
        // returns.
        super.onCreate(savedInstanceState);
        mPresenter = new InstructionPresenter(this);
        tvTitle.setText("Your Weekly Performance");
        AppUsageTrackAPI.trackAppScreenUsage("WEEKLY PERFORMANCE");

        learn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is built at tap time, so it uses the user id stored in preferences at
                // that moment. It joins the base URL, a silentLogin path with that id, and a
                // targetURL of /grades.jsp, and is passed under the extra key URL.
                DataManager mDataManager = new DataManager(WeeklyPerformanceActivity.this);
                String target = NetworkConstants.BASE_URL + "silentLogin/?userId=" + mDataManager.getStringFromPreference("user_id") + "&targetURL=/grades.jsp";
                Log.e("URL",target);
                startActivity(new Intent(WeeklyPerformanceActivity.this, WebViewActivity.class).putExtra("URL", target));
            }
        });
        // OR-ing keeps the existing paint flags and adds only the underline.
        learn.setPaintFlags(learn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Only the back icon is bound here; any other id matches no case and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
