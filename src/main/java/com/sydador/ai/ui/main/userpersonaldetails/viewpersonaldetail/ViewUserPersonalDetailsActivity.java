/*
 * Shows the personal details through a presenter. onCreate builds ViewUserPersonalDetailsPresenter
 * and reads the saved password through it. onResume asks for the profile and enroll data, and the
 * presenter answers through setUserData and setEnrollData, which fill the text views. The edit
 * button goes through the presenter, which calls back onEditClickedClick to open the form with the
 * shown text as extras. A picked image is copied into the cache, previewed with Glide, then handed
 * to the presenter by path. The presenter is detached in onDestroy.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.apiresponse.userprofiledata.Data;
import com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails.EditUserPersonalDetailsActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * The user's personal details, from the profile and the tools: the name and user name
 * (UserDetail), the gender, birth date, email, contact and about (PersonalDetail's
 * "personalData"), and the password from the preferences. "Edit" opens the form that changes
 * them, after which they load again; tapping the photo uploads a picked image.
 */
public class ViewUserPersonalDetailsActivity extends BaseActivity implements ViewUserPersonalDetailsView {

    /**
     * Request code that ties the picker started in setListeners to the check in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_user_image)
    ImageView ivUserImage;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.showHide)
    TextView showHide;
    @BindView(R.id.updatePwd)
    TextView update;
    @BindView(R.id.tv_user_dob)
    TextView tvUserDob;
    @BindView(R.id.imagePick)
    RelativeLayout imagePick;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_user_contact)
    TextView tvUserContact;
    @BindView(R.id.tv_about_user)
    TextView tvAboutUser;
    @BindView(R.id.et_user_contact)
    EditText etUserContact;

    private ViewUserPersonalDetailsPresenter mPresenter;
    /**
     * Starts false, so the password first shows masked; each tap on showHide flips it and redraws.
     */
    private boolean passwordShown = false;

    @Override
    protected int getResourceId() {
        return R.layout.activity_view_personal_details;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {
        imagePick.setOnClickListener(view -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before showPassword below, which reads the saved password through it.
        mPresenter = new ViewUserPersonalDetailsPresenter(this);
        tvTitle.setText(getString(R.string.personal_detail));
        showPassword();
        AppUsageTrackAPI.trackAppScreenUsage("PERSONAL_DETAIL_PAGE");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded again on each return, so what the edit form saved shows here.
        mPresenter.getProfileData();
        mPresenter.getEnrollData();
    }

    @Override
    public void setUserData(Data data) {
        // Joins the two names with one space; a first name X with an empty last name shows as "X
        // ".
        tvFullName.setText(data.getFirstName() + " " + data.getLastName());
        tvUserName.setText(data.getUsername());
    }

    @Override
    public void setEnrollData(JSONObject jsonObject) {
        // A reply without a personalData object leaves all five fields as they were, and optString
        // fills any missing key with empty text.
        JSONObject personal = jsonObject.optJSONObject("personalData");
        if (personal != null) {
            tvGender.setText(personal.optString("gender"));
            tvUserDob.setText(personal.optString("dob"));
            tvUserEmail.setText(personal.optString("email"));
            tvUserContact.setText(personal.optString("mobile"));
            tvAboutUser.setText(personal.optString("about"));
        }
    }

    @Override
    public void setServiceData(JSONObject jsonObject) {

    }

    /** Opens the edit form with the details shown here. */
    @Override
    public void onEditClickedClick() {
        // The extras are the text now on screen, so the form starts from what the last load
        // showed, or from empty views if no reply has arrived yet.
        startActivity(new Intent(this, EditUserPersonalDetailsActivity.class)
                .putExtra("name", tvFullName.getText().toString())
                .putExtra("user_name", tvUserName.getText().toString())
                .putExtra("dob", tvUserDob.getText().toString())
                .putExtra("user_email", tvUserEmail.getText().toString())
                .putExtra("user_number", tvUserContact.getText().toString())
                .putExtra("GENDER", tvGender.getText().toString()));
    }

    private void showPassword() {
        // Entry 0 of the presenter's preferences data is the password shown here; an empty list
        // would throw IndexOutOfBoundsException.
        String saved = mPresenter.getPreferencesData().get(0);
        // The regex "." matches every character except a line break, so a saved "abc12" shows as
        // "*****" while hidden.
        password.setText(passwordShown ? saved : saved.replaceAll(".", "*"));
        showHide.setText(passwordShown ? "Hide" : "Show");
    }

    @OnClick({R.id.btn_edit, R.id.iv_back, R.id.showHide, R.id.updatePwd, R.id.tv_user_dob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_edit:
                mPresenter.onEditClicked();
                break;
            case R.id.showHide:
                // Flips the state before redrawing, so the label reads "Hide" exactly while the
                // password is in view.
                passwordShown = !passwordShown;
                showPassword();
                break;
            case R.id.updatePwd:
                mPresenter.updatePwd(password.getText().toString());
                break;
        }
    }

    /** Uploads the picked image as the profile photo, from a copy in the cache. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this picker's own result carrying a content URI; a cancelled pick fails the
        // RESULT_OK test and does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // The fixed name means each pick overwrites the previous copy in the cache directory.
            File file = new File(getCacheDir(), "profilePic.jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1; a 20,000-byte image is written as
                // 8,192, 8,192 and 3,616 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // Returns before the preview and the presenter call, so a failed copy leaves the
                // photo unchanged.
                showSnackBar("Could not read the image.");
                return;
            }
            // The preview loads from the local copy and does not wait on the presenter's handling
            // of the upload.
            Glide.with(this).load(file).centerCrop().into(ivUserImage);
            mPresenter.updateProfile(file.getPath());
        }
    }

    @Override
    protected void onDestroy() {
        // Guarded because mPresenter is only assigned in onCreate, after super.onCreate.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
