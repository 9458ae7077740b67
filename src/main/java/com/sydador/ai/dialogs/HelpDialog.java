/*
 * Shows a static help layout as a centred popup sized to its content. A tap on the close icon goes
 * to the listener as the negative callback. The window is fully set up in the constructor, so
 * callers can show it straight away. onClick never dismisses it, so the listener or an outside tap
 * has to close it.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Shows where to get help with the app. The close icon calls onNegativeButtonClick.
 */
public class HelpDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;

    public HelpDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_help);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        // WRAP_CONTENT in both directions sizes the popup to the layout instead of the theme's
        // default dialog width.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Cancelling by an outside tap skips the listener entirely.
        setCanceledOnTouchOutside(true);

        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }
}
