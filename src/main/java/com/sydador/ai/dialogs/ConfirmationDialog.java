/*
 * Builds a centered, dimmed popup whose views are looked up only in onCreate, which runs on the
 * first show() or create(). The setters then write straight into those views, and both buttons go
 * through onClick to the DialogListener given at construction.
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
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * General confirm/cancel popup whose title, message and button labels come from the caller. Each
 * button calls the listener and then closes the dialog.
 */
public class ConfirmationDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView tvTitle;
    private TextView tvMessage;
    private Button btnPositive;
    private Button btnNegative;

    public ConfirmationDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        // The views are found here, so the setters need the dialog shown first.
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        btnPositive = findViewById(R.id.btn_positive);
        btnNegative = findViewById(R.id.btn_negative);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
        // 0.5 dims what lies behind to half strength, on a scale from 0 (no dim) to 1 (fully
        // opaque).
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        // An outside tap cancels the dialog without calling the listener, so neither button
        // callback runs on that path.
        setCanceledOnTouchOutside(true);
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
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so the text goes
     * into tv_title and not into the window title, which FEATURE_NO_TITLE hides.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositiveText(String text) {
        btnPositive.setText(text);
    }

    public void setNegativeText(String text) {
        btnNegative.setText(text);
    }
}
