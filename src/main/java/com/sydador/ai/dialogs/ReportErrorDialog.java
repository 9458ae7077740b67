/*
 * Collects free text plus a choice between two tabs, and hands every button press to the
 * DialogListener_Report_Error given at construction. onCreate inflates the layout, binds the views
 * through ButterKnife and styles the window. After that the caller drives the dialog:
 * setBackground highlights a tab, showErrorlayout reveals the label section, and getSolution takes
 * the typed text. The bound view fields stay null until the dialog is first shown, so these
 * helpers only work after show().
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener_Report_Error;

public class ReportErrorDialog extends Dialog {

    private DialogListener_Report_Error dialogListener;
    private Context mContext;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.errorValue)
    EditText errorValue;
    @BindView(R.id.questionError)
    TextView questionError;
    @BindView(R.id.solutionError)
    TextView solutionError;
    @BindView(R.id.reportErrorLabel)
    TextView reportErrorLabel;
    @BindView(R.id.reportErrorButton)
    Button reportErrorButton;
    @BindView(R.id.reportErrorLabellayout)
    LinearLayout reportErrorLabellayout;

    public ReportErrorDialog(Context context, DialogListener_Report_Error dialogListener) {
        super(context);
        this.mContext = context;
        this.dialogListener = dialogListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_error);
        ButterKnife.bind(this);
        this.getWindow().setDimAmount(0.5f);
        // A null background drops the default dialog frame, so only the layout's own drawing
        // shows, over a half-strength dim.
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.close, R.id.reset, R.id.reportErrorButton, R.id.questionError, R.id.solutionError})
    public void onViewClicked(View view) {
        // Each id maps to exactly one listener call, with reset going to onPositiveButtonClick and
        // close to onNegativeButtonClick. Nothing here dismisses the dialog; that is left to the
        // listener.
        switch (view.getId()) {
            case R.id.close:
                dialogListener.onNegativeButtonClick();
                break;
            case R.id.reset:
                dialogListener.onPositiveButtonClick();
                break;
            case R.id.questionError:
                dialogListener.onQuestionErrorClick();
                break;
            case R.id.solutionError:
                dialogListener.onSolutionErrorClick();
                break;
            case R.id.reportErrorButton:
                dialogListener.onSubmitErrorClick();
                break;
        }
    }

    public void setEmpty() {
        errorValue.setText("");
    }

    public void showErrorlayout() {
        reportErrorLabellayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both tabs are reset to gray and then one turns green. Exactly "Solution" (case-sensitive)
     * selects the right tab, any other string selects the left, and null throws.
     */
    public void setBackground(String s) {
        questionError.setBackgroundResource(R.drawable.rect_gray_report_error_left);
        solutionError.setBackgroundResource(R.drawable.rect_gray_report_error_right);
        if (s.equals("Solution")) {
            solutionError.setBackgroundResource(R.drawable.rect_green_report_error_right);
        } else {
            questionError.setBackgroundResource(R.drawable.rect_green_report_error_left);
        }
    }

    /**
     * Reads the input and then clears it, so two calls in a row return the typed text only once.
     */
    public String getSolution() {
        String s = errorValue.getText().toString();
        errorValue.setText("");
        return s;
    }
}
