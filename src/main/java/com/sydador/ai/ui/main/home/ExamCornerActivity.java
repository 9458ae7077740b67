package com.sydador.ai.ui.main.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

/**
 * The exam corner tile's screen. The code implies nothing more than opening it: the plainest screen, its toolbar with its title.
 */
public class ExamCornerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getResourceId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initVariables() {
        tvTitle.setText("Exam Corner");
        AppUsageTrackAPI.trackAppScreenUsage("EXAM_CORNER_PAGE");
    }

    @Override
    protected void setListeners() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
