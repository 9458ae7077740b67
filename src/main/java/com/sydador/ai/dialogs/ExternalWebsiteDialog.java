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
 * Asks before leaving the app for an outside page. Continue calls onPositiveButtonClick and Cancel
 * calls onNegativeButtonClick; neither closes the dialog by itself.
 */
public class ExternalWebsiteDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView message;
    private Button positive;
    private Button negative;

    public ExternalWebsiteDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so the setters work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_external_website);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        message = findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        negative = findViewById(R.id.negative);
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positive) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.negative) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Replaces the default redirect notice with the given message.
     */
    public void setData3(String text) {
        message.setText(text);
    }
}
