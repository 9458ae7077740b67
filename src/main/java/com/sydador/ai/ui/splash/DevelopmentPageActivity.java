/*
 * Shows a full-screen notice that the service is under development or under maintenance, chosen by
 * the launch intent's "TYPE" extra, with a back arrow that closes the screen. The SplashView
 * navigation callbacks are implemented empty, so this activity never routes anywhere by itself.
 */
package com.sydador.ai.ui.splash;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;

public class DevelopmentPageActivity extends BaseActivity implements SplashView {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A "TYPE" of exactly "1" shows the under-construction image; any other value shows the
        // maintenance image.
        if (bundle.getString("TYPE").equals("1")) {
            image.setImageResource(R.drawable.under_constr);
        } else {
            image.setImageResource(R.drawable.under_mainta);
        }

        tvTitle.setText("Go Back");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_develop;
    }

    @Override
    public void showHomeScreen() {

    }

    @Override
    public void showParentHomeScreen() {

    }

    @Override
    public void showLoginScreen() {

    }

    @Override
    public void showIntroScreen() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closing the activity returns to whichever screen launched it.
        finish();
    }
}
