/*
 * Shows a confirmation popup with a title, a message and two buttons, each passing its tap to the
 * listener as the positive or negative callback. The constructor inflates the layout and stores
 * the views. So setData and the two button-text setters can be called in any order and at any time
 * after construction. onClick never dismisses the dialog; the listener decides what happens next,
 * and an outside tap cancels it with no callback.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Asks before sending the user to an outside site, with a title, a message and two buttons whose
 * texts the caller sets. The buttons only call the listener.
 */
public class OutsideWebSiteDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView title;
    private TextView message;
    private Button positive;
    private Button negative;

    public OutsideWebSiteDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so the setters work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_outside_website);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        // Both buttons share this object as their click listener, and onClick tells them apart by
        // view id.
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A tap on any other view id is ignored.
        if (view.getId() == R.id.positive) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.negative) {
            dialogListener.onNegativeButtonClick();
        }
    }

    public void setData(String titleText, String messageText) {
        // Both texts are set as plain text; unlike ImportantInfoDialog, no HTML is parsed, so tags
        // appear literally.
        title.setText(titleText);
        message.setText(messageText);
    }

    /**
     * This overrides whatever text the layout gives the positive button, and likewise for the
     * negative button below.
     */
    public void setPositiveButtonText(String text) {
        positive.setText(text);
    }

    public void setNegativeButtonText(String text) {
        negative.setText(text);
    }
}
