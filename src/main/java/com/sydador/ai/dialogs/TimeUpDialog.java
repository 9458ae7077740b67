package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Shown when a test's timer runs out: submit (positive) or leave without submitting (negative).
 * It cannot be cancelled, and each button calls the listener and then closes the dialog.
 */
public class TimeUpDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNegative;

    public TimeUpDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_time_up);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        // The time is over, so Back and outside taps do nothing; one of the buttons must be used.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_positive) {
            dialogListener.onPositiveButtonClick();
            dismiss();
        } else if (view.getId() == R.id.btn_negative) {
            dialogListener.onNegativeButtonClick();
            dismiss();
        }
    }

    /**
     * Fills in the time-up texts. Call it after show().
     */
    public void setData() {
        tvTitle.setText(R.string.time_up_title);
        tvMessage.setText(R.string.time_up_message);
        btnPositive.setText(R.string.time_up_submit);
        btnNegative.setText(R.string.time_up_exit);
    }
}
