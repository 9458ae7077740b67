/*
 * Shows a centred popup with an enroll button and a close icon, which map to the positive and
 * negative callbacks of a DialogListener_SmartCrack. The views are looked up and their listeners
 * attached in onCreate, which the Dialog base class runs during the first show(), so neither view
 * exists before then. An outside tap cancels the popup without reaching the listener.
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
import android.widget.ImageView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener_SmartCrack;

/**
 * VARC 1000 enrolment popup. Enroll calls the listener's positive callback and close its negative
 * one; neither dismisses the dialog itself.
 */
public class VARCDialog extends Dialog implements View.OnClickListener {

    /**
     * This is a DialogListener_SmartCrack rather than a DialogListener; only onPositiveButtonClick
     * and onNegativeButtonClick are called on it here.
     */
    private DialogListener_SmartCrack dialogListener;
    private ImageView close;
    private Button enroll;

    public VARCDialog(Context context, DialogListener_SmartCrack dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_varc);
        close = findViewById(R.id.close);
        enroll = findViewById(R.id.enroll);
        close.setOnClickListener(this);
        enroll.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        // Cancelling by an outside tap calls neither listener callback.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        // Taps are routed by view id; a click from any other view does nothing.
        if (view.getId() == R.id.enroll) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }
}
