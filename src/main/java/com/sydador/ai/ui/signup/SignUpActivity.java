/*
 * Drives a two-step sign-up screen inside one layout: l1 holds the details, l2 the four OTP boxes.
 * Which step is showing is read from l2's visibility, so switching steps is just a visibility
 * change. Every click goes to SignUpPresenter. The presenter reports back through the SignUpView
 * methods: callSignUpIntent moves to the OTP step, and the navigation methods open the next
 * screen. isValidated checks either the details or the OTP depending on the step and on the
 * sendingOtp flag, which onViewClicked() raises only for the span of its presenter call.
 */
package com.sydador.ai.ui.signup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.apirequest.RegistrationRequest;
import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.selectusertype.SelectUserTypeActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registration of the user type chosen before (extra USERTYPE). First the details (l1): name,
 * email, mobile number, date of birth and gender; "Send OTP" registers them and the server sends a
 * one-time password to the mobile number. Then the OTP (l2): "Next" logs in with the email and
 * that one-time password, and the log-in chain opens the course choice or home. "Send OTP" in l2
 * asks for a new one.
 */
public class SignUpActivity extends BaseActivity implements SignUpView {

    @BindView(R.id.iv_app_name)
    ImageView ivAppName;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.resendOtpLabel)
    TextView resendOtpLabel;
    @BindView(R.id.fullName)
    TextInputEditText fullName;
    @BindView(R.id.otp)
    EditText otp;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.mobileNumber)
    TextInputEditText mobileNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.emailAddress)
    TextInputEditText emailAddress;
    @BindView(R.id.genderRadioGroup)
    RadioGroup genderRadioGroup;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.childLayout)
    LinearLayout childLayout;
    @BindView(R.id.sendOtp)
    TextView sendOtp;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.l2)
    LinearLayout l2;

    private SignUpPresenter mPresenter;
    /**
     * Used when the USERTYPE extra is absent.
     */
    private String userType = "STUDENT";
    /**
     * True while "Send OTP" registers the details, which are then checked rather than the OTP.
     */
    private boolean sendingOtp;

    @Override
    protected int getResourceId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initVariables() {
        mPresenter = new SignUpPresenter(this);
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("USERTYPE") != null) {
            userType = getIntent().getStringExtra("USERTYPE");
        }
        tvTitle.setText("Sign Up");
        header.setText("Enter your details");
        // childLayout is hidden from the start and is never shown again in this class.
        childLayout.setVisibility(View.GONE);
        // Sets the details step and the "Send OTP" label of the next button.
        showDetails();
        AppUsageTrackAPI.trackAppScreenUsage("SIGN_UP_PAGE");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Detaches this view so that presenter callbacks arriving after destruction are not
            // delivered to it.
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    private boolean isOtpStep() {
        return l2.getVisibility() == View.VISIBLE;
    }

    private void showDetails() {
        l1.setVisibility(View.VISIBLE);
        l2.setVisibility(View.GONE);
        header.setText("Enter your details");
        next.setText("Send OTP");
    }

    @OnClick({R.id.cancel, R.id.next, R.id.dob, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if (isOtpStep()) {
                    // The log-in uses the email from l1 and the four OTP boxes joined into one
                    // string.
                    mPresenter.onLoginClicked(emailAddress.getText().toString().trim(), enteredOtp(), true);
                } else {
                    // On the details step, Next does exactly what the sendOtp button does.
                    onViewClicked();
                }
                break;
            case R.id.dob:
                Calendar calendar = Calendar.getInstance();
                // The picker opens eighteen years before today. Calendar months count from zero,
                // so the month gets one added: choosing 5 March 2004 gives month 2 and writes
                // "05/03/2004".
                new DatePickerDialog(this, (picker, year, month, day) ->
                        dob.setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year)),
                        calendar.get(Calendar.YEAR) - 18, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.cancel:
                if (isOtpStep()) {
                    // Cancel on the OTP step goes back to the details without clearing them, so
                    // they can be edited and sent again.
                    showDetails();
                } else {
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Registers the details, which sends the one-time password (again, from the OTP step).
     */
    @OnClick(R.id.sendOtp)
    public void onViewClicked() {
        RegistrationRequest request = new RegistrationRequest();
        request.setFullName(fullName.getText().toString().trim());
        request.setEmail(emailAddress.getText().toString().trim());
        request.setMobileNumber(mobileNumber.getText().toString().trim());
        request.setDob(dob.getText().toString());
        // Any checked button other than female, and also no choice at all (id -1), is sent as
        // "MALE".
        request.setGender(genderRadioGroup.getCheckedRadioButtonId() == R.id.female ? "FEMALE" : "MALE");
        request.setUserType(userType);
        // The flag is true only while onSignUpClicked runs. A validation that happens later, after
        // this method has returned, sees it false.
        sendingOtp = true;
        mPresenter.onSignUpClicked(request);
        sendingOtp = false;
    }

    private String enteredOtp() {
        // Each box is trimmed before joining, so "1", "2", "" and "4" give "124", which has length
        // 3 and fails the check in isValidated.
        return otp.getText().toString().trim() + otp2.getText().toString().trim()
                + otp3.getText().toString().trim() + otp4.getText().toString().trim();
    }

    @Override
    public boolean isValidated() {
        // On the OTP step only the length of the OTP is checked, unless a resend is in progress,
        // in which case the details are checked again below.
        if (isOtpStep() && !sendingOtp) {
            if (enteredOtp().length() < 4) {
                showSnackBar("Please enter the OTP sent to your mobile number");
                return false;
            }
            return true;
        }
        if (fullName.getText().toString().trim().isEmpty()) {
            fullName.setError("Please enter your full name");
            return false;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(emailAddress.getText().toString().trim()).matches()) {
            emailAddress.setError("Please enter a valid email address");
            return false;
        }
        // The length must be exactly ten after trimming; the characters themselves are not checked
        // here.
        if (mobileNumber.getText().toString().trim().length() != 10) {
            mobileNumber.setError("Please enter a 10 digit mobile number");
            return false;
        }
        // dob stays empty until a date has been picked, since this code never types into it.
        if (dob.getText().toString().isEmpty()) {
            showSnackBar("Please select your date of birth");
            return false;
        }
        return true;
    }

    @Override
    public void callSignUpIntent(String userType, RegistrationResponseModel registrationResponseModel) {
        l1.setVisibility(View.GONE);
        l2.setVisibility(View.VISIBLE);
        header.setText("Enter the OTP sent to " + mobileNumber.getText().toString().trim());
        next.setText("Next");
        otp.requestFocus();
    }

    @Override
    public void showErrorMessage(String message) {
        hideProgressBar();
        // A null or empty message is replaced by a generic one, so the snackbar never shows blank.
        showSnackBar(message == null || message.isEmpty() ? "Something went wrong. Please try again." : message);
    }

    @Override
    public void showDevelopMaintain(int isUnderDevelopment) {
        hideProgressBar();
        startActivity(new Intent(this, DevelopmentPageActivity.class).putExtra("TYPE", String.valueOf(isUnderDevelopment)));
    }

    @Override
    public void showHomeScreen() {
        // Only the two home screens set is_logged_in; choosing a course leaves it unset.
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
        // Unlike the other routes, this one keeps the sign-up screen in the back stack.
        startActivity(new Intent(this, SelectUserTypeActivity.class));
    }

    @Override
    public void showWebView() {
        hideProgressBar();
        showSnackBar("Invalid ProdId! Please contact help@learning-portal.example");
    }

    private void openAndClear(Intent intent) {
        // Skipped while the activity is finishing, so a late callback cannot start a second
        // screen. The flags clear the task, so Back cannot return to sign-up.
        if (!isFinishing()) {
            hideProgressBar();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }
}
