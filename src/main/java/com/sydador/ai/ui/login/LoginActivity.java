/*
 * Runs the login screen and its forgot-username and forgot-password form. Both forms live in one
 * layout, and only one of loginLayout or forgotLayout is visible at a time. Clicks are dispatched
 * by view id in onViewClicked and passed to a LoginPresenter. The presenter reports back through
 * the LoginView methods: showErrorMessage, showUserNamePwdResponse, or one of the screen-opening
 * methods. forgotType, set when the forgot form opens, decides what a chosen username is sent for.
 * Most exits go through openAndClear, which replaces the whole task.
 */
package com.sydador.ai.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.selectusertype.SelectUserTypeActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.webview.WebViewActivity_App;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.GPSTracker;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Log in with username and password (remembered when "remember me" is ticked), or in the web
 * browser; the presenter runs the log-in chain and this screen opens where it ends: course choice
 * for the student zone, home, parent home, the web app, or the development/maintenance page.
 * Extra SOURCE "1" (after a log out) shows the logged-out message.
 *
 * Forgot username / forgot password: the account is looked up by the email or mobile number
 * typed in the forgot form (VerifyUserName/, answering "userNames": [...] or a "message"); the
 * username picked from the list (the only one is picked for the user) is then sent to its email
 * (sendUserNameEmail/) or its password is (verifyEmail/); their "message" is shown.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_user_email)
    TextInputEditText etUserEmail;
    @BindView(R.id.et_password)
    TextInputEditText etPassword;
    @BindView(R.id.sign_in_button)
    SignInButton signInButtonLo;
    @BindView(R.id.et_user_email_layout)
    TextInputLayout etUserEmailLayout;
    @BindView(R.id.et_password_layout)
    TextInputLayout etPasswordLayout;
    @BindView(R.id.forgotUsernameLabel)
    TextView forgotUsernameLabel;
    @BindView(R.id.forgotPasswordLabel)
    TextView forgotPasswordLabel;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.rememberMe)
    CheckBox rememberMe;
    @BindView(R.id.loginInWebBrowser)
    CheckBox loginInWebBrowser;
    @BindView(R.id.btn_sign_in)
    MaterialButton btnSignIn;
    @BindView(R.id.createAccount)
    TextView createAccount;
    @BindView(R.id.iv_app_name)
    ImageView ivAppName;
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    @BindView(R.id.forgotHeader)
    TextView forgotHeader;
    @BindView(R.id.et_forgot_email)
    EditText etForgotEmail;
    @BindView(R.id.et_forgot_mobilenumber)
    EditText etForgotMobile;
    @BindView(R.id.btn_getpassword)
    Button btnGetpassword;
    @BindView(R.id.gotToLogin)
    TextView gotToLogin;
    @BindView(R.id.forgotLayout)
    LinearLayout forgotLayout;
    @BindView(R.id.chooseUserNameLabel)
    TextView chooseUserNameLabel;
    @BindView(R.id.userNameGroup)
    RadioGroup userNameGroup;
    @BindView(R.id.closeLogoutMessage)
    ImageView closeLogoutMessage;
    @BindView(R.id.logoutMessageLayout)
    RelativeLayout logoutMessageLayout;

    /**
     * Built in initVariables and detached in onDestroy.
     */
    private LoginPresenter mPresenter;
    /**
     * Shows every message this screen reports; both of its buttons only close it.
     */
    private ForgotUserNamePassswordDialog mDialog;
    /**
     * "USERNAME" while the forgot form recovers a username, "PASSWORD" while it recovers a password.
     */
    private String forgotType = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_login;
    }

    /**
     * onCreate reads saved credentials from mPresenter right after super.onCreate, so the
     * presenter must exist by then.
     */
    @Override
    protected void initVariables() {
        mPresenter = new LoginPresenter(this);
        mDialog = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Google sign-in has no handler in the app.
        signInButtonLo.setVisibility(View.GONE);
        // Any SOURCE other than "1", including a missing one, hides the logged-out message.
        logoutMessageLayout.setVisibility("1".equals(getIntent().getStringExtra("SOURCE")) ? View.VISIBLE : View.GONE);
        // user_name, user_password and remember_credential as last saved.
        List<String> credentials = mPresenter.getDatta();
        // Prefills only when exactly three values come back and the third is "yes"; for example,
        // ["u", "p", "no"] leaves both fields empty and the box unticked.
        if (credentials.size() == 3 && credentials.get(2).equals("yes")) {
            etUserEmail.setText(credentials.get(0));
            etPassword.setText(credentials.get(1));
            rememberMe.setChecked(true);
        }
        AppUsageTrackAPI.trackAppScreenUsage("LOGIN_PAGE");
    }

    @Override
    protected void onDestroy() {
        // The null check covers a presenter that was never created.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.forgotUsernameLabel, R.id.forgotPasswordLabel, R.id.btn_sign_in, R.id.createAccount, R.id.btn_getpassword, R.id.gotToLogin, R.id.closeLogoutMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                // The username is trimmed but the password is sent exactly as typed, spaces
                // included.
                String userName = String.valueOf(etUserEmail.getText()).trim();
                String password = String.valueOf(etPassword.getText());
                // Logging in through the browser skips saving credentials and the presenter
                // entirely.
                if (loginInWebBrowser.isChecked()) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NetworkConstants.MAIN_BASE_URL + "login.jsp")));
                    break;
                }
                // The credentials and the remember flag are saved before the login request,
                // whatever its outcome, and onCreate reads them back on the next start.
                mPresenter.saveData(userName, password, rememberMe.isChecked() ? "yes" : "no");
                GPSTracker gpsTracker = new GPSTracker(this);
                // The coordinates travel as text, for example 12.5 becomes "12.5".
                mPresenter.onLoginClicked(userName, password, rememberMe.isChecked(),
                        String.valueOf(gpsTracker.getLatitude()), String.valueOf(gpsTracker.getLongitude()));
                break;
            case R.id.createAccount:
                mPresenter.onCreateAccountClicked();
                break;
            case R.id.forgotUsernameLabel:
                showForgotLayout("USERNAME", "Forgot Username");
                break;
            case R.id.forgotPasswordLabel:
                showForgotLayout("PASSWORD", "Forgot Password");
                break;
            case R.id.btn_getpassword:
                onGetClicked();
                break;
            // Returns to the login form; the forgot fields are reset the next time
            // showForgotLayout runs.
            case R.id.gotToLogin:
                forgotLayout.setVisibility(View.GONE);
                loginLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.closeLogoutMessage:
                logoutMessageLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clears the radio buttons of an earlier lookup as well, since a checked button left behind
     * would make onGetClicked skip the lookup.
     */
    private void showForgotLayout(String type, String header) {
        forgotType = type;
        forgotHeader.setText(header);
        etForgotEmail.setText("");
        etForgotMobile.setText("");
        userNameGroup.removeAllViews();
        userNameGroup.setVisibility(View.GONE);
        chooseUserNameLabel.setVisibility(View.GONE);
        loginLayout.setVisibility(View.GONE);
        forgotLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the picked username on, or looks the account up by email or mobile number first.
     */
    private void onGetClicked() {
        // A checked radio button means a lookup has already offered usernames, so the chosen one
        // is sent on without another lookup.
        if (userNameGroup.getCheckedRadioButtonId() != View.NO_ID) {
            String userName = ((RadioButton) findViewById(userNameGroup.getCheckedRadioButtonId())).getText().toString();
            sendForgotten(userName);
            return;
        }
        String email = etForgotEmail.getText().toString().trim();
        String mobile = etForgotMobile.getText().toString().trim();
        if (email.isEmpty() && mobile.isEmpty()) {
            showSnackBar("Please enter your email address or mobile number");
            return;
        }
        // When both fields are filled, the email is used and the mobile number is ignored.
        mPresenter.getUserName(email.isEmpty() ? mobile : email);
    }

    private void sendForgotten(String userName) {
        // Any forgotType other than "USERNAME", including the initial empty string, asks for the
        // password.
        if (forgotType.equals("USERNAME")) {
            mPresenter.verifyUserName(userName);
        } else {
            mPresenter.getPassword(userName);
        }
    }

    /**
     * Part of LoginView; this screen does not call it itself. Old errors are cleared first, and
     * only the first failing field gets a message. The username is checked trimmed but the
     * password is not, so a password of spaces passes.
     */
    @Override
    public boolean isValidated() {
        etUserEmailLayout.setError(null);
        etPasswordLayout.setError(null);
        if (String.valueOf(etUserEmail.getText()).trim().isEmpty()) {
            etUserEmailLayout.setError("Please enter your username");
            return false;
        }
        if (String.valueOf(etPassword.getText()).isEmpty()) {
            etPasswordLayout.setError("Please enter your password");
            return false;
        }
        return true;
    }

    @Override
    public void showErrorMessage(String message) {
        hideProgressBar();
        mDialog.show();
        // A null or empty message is replaced by the generic retry text.
        mDialog.setData(message == null || message.isEmpty() ? "Something went wrong. Please try again." : message);
    }

    @Override
    public void showUserNamePwdResponse(JSONObject jsonObject, String replyType) {
        JSONArray userNames = jsonObject.optJSONArray("userNames");
        // Only a "USERNAME" reply with at least one name offers a choice; any other reply falls
        // through to the message dialog.
        if (replyType.equals("USERNAME") && userNames != null && userNames.length() > 0) {
            // A single name is sent straight on, so the user never sees the choice.
            if (userNames.length() == 1) {
                sendForgotten(userNames.optString(0));
                return;
            }
            userNameGroup.removeAllViews();
            for (int i = 0; i < userNames.length(); i++) {
                RadioButton button = new RadioButton(this);
                // Each button needs an id, so RadioGroup can keep a single selection and
                // onGetClicked can find the checked one by id.
                button.setId(View.generateViewId());
                button.setText(userNames.optString(i));
                userNameGroup.addView(button);
            }
            chooseUserNameLabel.setVisibility(View.VISIBLE);
            userNameGroup.setVisibility(View.VISIBLE);
            return;
        }
        showErrorMessage(jsonObject.optString("message"));
        // The form closes only on a non-USERNAME reply whose status is "success" in any letter
        // case; otherwise it stays open for another try.
        if (!replyType.equals("USERNAME") && jsonObject.optString("status").equalsIgnoreCase("success")) {
            forgotLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHomeScreen() {
        // Marks the session as logged in before leaving, which showSelectCourseActivty does not
        // do.
        new DataManager(this).saveBooleanInPreference("is_logged_in", true);
        openAndClear(new Intent(this, HomeActivity.class));
    }

    @Override
    public void showParentHomeScreen() {
        new DataManager(this).saveBooleanInPreference("is_logged_in", true);
        openAndClear(new Intent(this, ParentHomeActivity.class));
    }

    @Override
    public void showSelectCourseActivty() {
        openAndClear(new Intent(this, SelectCourseActivity.class));
    }

    @Override
    public void showSelectUsertTypeScreen() {
        // Opens on top without finishing, so back returns to this login screen.
        startActivity(new Intent(this, SelectUserTypeActivity.class));
    }

    /**
     * Left empty: the web app is opened through showDevelopMaintain with type 2.
     */
    @Override
    public void showWebView() {

    }

    /**
     * 0 maintenance, 1 development: the matching page; 2: the web app with the silent-login URL,
     * as the splash opens it for a web-only user.
     */
    @Override
    public void showDevelopMaintain(int type) {
        hideProgressBar();
        if (type == 2) {
            DataManager dataManager = new DataManager(this);
            dataManager.saveBooleanInPreference("is_logged_in", true);
            // For example, user_id "42" and prod_direct "abc" give BASE_URL +
            // "silentLogin/?userId=42&targetURL=" + MAIN_BASE_URL + "abc/sis/index.jsp".
            String url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + dataManager.getStringFromPreference("user_id")
                    + "&targetURL=" + NetworkConstants.MAIN_BASE_URL + dataManager.getStringFromPreference("prod_direct") + "/sis/index.jsp";
            openAndClear(new Intent(this, WebViewActivity_App.class).putExtra("URL", url));
        } else {
            // Any type other than 2 reaches the development page as a string, such as "0" or "1",
            // with this screen left underneath.
            startActivity(new Intent(this, DevelopmentPageActivity.class).putExtra("TYPE", String.valueOf(type)));
        }
    }

    /**
     * Does nothing once the activity is finishing, so a late reply cannot open a second screen.
     * Otherwise it clears the task, so back does not return to login.
     */
    private void openAndClear(Intent intent) {
        if (!isFinishing()) {
            hideProgressBar();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
