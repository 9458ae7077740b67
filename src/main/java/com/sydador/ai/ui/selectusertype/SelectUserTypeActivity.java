/*
 * Screen where the user picks a user type before signing up, or jumps to login instead. Each
 * button click goes to the presenter, which calls back into the show methods here to restyle the
 * two buttons and fill in the instruction text. The chosen type is kept in userType, which the
 * click handler sets and showSignUpScreen reads when Next is pressed. A parent choice opens a web
 * page. Any other choice opens sign-up with the type attached, and this screen closes.
 */
package com.sydador.ai.ui.selectusertype;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.signup.SignUpActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

public class SelectUserTypeActivity extends BaseActivity implements SeelctUserTypeView {

    @BindView(R.id.iv_app_name)
    ImageView ivAppName;
    @BindView(R.id.student)
    Button student;
    @BindView(R.id.parent)
    Button parent;
    @BindView(R.id.s2)
    TextView s2;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.instructionLayout)
    LinearLayout instructionLayout;
    @BindView(R.id.s1)
    TextView s1;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.relativeLayout)
    ConstraintLayout relativeLayout;
    /**
     * Empty until Student or Parent is tapped, then holds "STUDENT" or "PARENT". Next checks it
     * and showSignUpScreen chooses its branch from it.
     */
    private String userType = "";

    /**
     * Created in onCreate and detached in onDestroy. Every click is routed through it.
     */
    private SeelctUserTypePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SeelctUserTypePresenter(this);
        // With Parent hidden, Student is the only type that can be picked on this screen as laid
        // out here.
        parent.setVisibility(View.GONE);
        AppUsageTrackAPI.trackAppScreenUsage("SELECT_USERTYPE_PAGE");
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_select_usertype;
    }


    @Override
    protected void initVariables() {

    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setListeners() {

    }

    /**
     * Routes taps on the five clickable views by id. Selection handlers restyle the buttons
     * through the presenter and then record the type. Its value matters only when Next is pressed,
     * so the order of those two steps does not change the result.
     */
    @OnClick({R.id.student, R.id.parent,R.id.s2,R.id.cancel, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.student:
                mPresenter.handleStudentIntent();
                userType = "STUDENT";
                break;
            case R.id.parent:
                mPresenter.handleParentIntent();
                userType = "PARENT";
                break;
            case R.id.next:
                // Next is rejected with a snackbar until a type has been chosen. Example: open the
                // screen and tap Next, and the prompt is shown instead of navigating.
                if(userType.equals("")){
                    showSnackBar("Please select anyone usertype!");
                }else {
                    mPresenter.handleNextIntent();
                }
                break;

            case R.id.cancel:
                mPresenter.handleCancelIntent();
                break;

            case R.id.s2:
                showLoginScreen();
                break;
        }
    }

    /**
     * Shows the instructions and the Cancel and Next actions. It then marks Parent as selected
     * with a green fill and white text, greys out Student, and sets the parent wording.
     */
    @Override
    public void showParentLayout() {
        instructionLayout.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        student.setBackgroundResource(R.drawable.shape_rect_gray_stroke);
        parent.setBackgroundResource(R.drawable.shape_rect_green_fill);
        student.setTextColor(Color.parseColor(getResources().getString(R.color.colorBlack)));
        parent.setTextColor(Color.parseColor(getResources().getString(R.color.colorWhite)));

        t1.setText(getResources().getString(R.string.txt_select_user_type_parent_top));
        t2.setText(getResources().getString(R.string.txt_select_user_type_parent));
    }

    /**
     * Mirror image of showParentLayout: Student gets the green fill and white text, and the
     * student wording is shown.
     */
    @Override
    public void showStudentLayout() {
        instructionLayout.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
        next.setVisibility(View.VISIBLE);
        parent.setBackgroundResource(R.drawable.shape_rect_gray_stroke);
        student.setBackgroundResource(R.drawable.shape_rect_green_fill);
        student.setTextColor(Color.parseColor(getResources().getString(R.color.colorWhite)));
        parent.setTextColor(Color.parseColor(getResources().getString(R.color.colorBlack)));

        t1.setText(getResources().getString(R.string.txt_select_user_type_student_top));
        t2.setText(getResources().getString(R.string.txt_select_user_type_student));
    }


    @Override
    public void showSignUpScreen() {
        // Navigation is skipped while the activity is already finishing, so a late callback cannot
        // start a new screen from a closing one.
        if (!isFinishing()){
            // A parent goes to a web page at the main base URL, and this screen stays on the back
            // stack. Any other value, in practice "STUDENT", goes to native sign-up with the type
            // as an extra, and this screen is finished so Back does not return to it.
            if(userType.equals("PARENT")){
                Intent intent=new Intent(this, WebViewActivity.class);
                intent.putExtra("URL",NetworkConstants.MAIN_BASE_URL);
                startActivity(intent);
            }else {
                Intent intent=new Intent(this, SignUpActivity.class);
                intent.putExtra("USERTYPE",userType);
                startActivity(intent);
                finish();
            }
        }

    }

    /**
     * Reached from the s2 link. Opens login in place of the whole current task.
     */
    public void showLoginScreen() {
        if (!isFinishing()){
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("SOURCE", "0");
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so login becomes the
            // root and Back leaves the app instead of returning to these screens.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void cancelUserTypeScreen() {
        // Closes the screen only if it is not already finishing, so a repeated cancel does not
        // call finish twice.
        if (!isFinishing()){
            Log.e("FINISH","CLICKED");
            finish();
        }
        Log.e("FINISH","CLICKED NOT");
    }
}
