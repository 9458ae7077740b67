/*
 * Routes the user from one screen into log-in or sign-up: the log-in button opens LoginActivity
 * with the string extra SOURCE set to "0", and the sign-up button opens SelectUserTypeActivity
 * with no extras. Both setup hooks are empty, so the layout from getResourceId is the only setup.
 */
package com.sydador.ai.ui.loginsignupbutton;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.selectusertype.SelectUserTypeActivity;

/**
 * The choice the splash and the intro lead to: log in to an account, or sign up (which starts with
 * the user type).
 */
public class LoginSineUpActivity extends BaseActivity {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_signup)
    Button btnSignup;

    @Override
    protected int getResourceId() {
        return R.layout.activity_login_signup;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    /**
     * Both buttons share this handler, which picks the destination by the tapped view's id; a tap
     * from any other view does nothing.
     */
    @OnClick({R.id.btn_login, R.id.btn_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(this, LoginActivity.class).putExtra("SOURCE", "0"));
                break;
            case R.id.btn_signup:
                startActivity(new Intent(this, SelectUserTypeActivity.class));
                break;
        }
    }
}
