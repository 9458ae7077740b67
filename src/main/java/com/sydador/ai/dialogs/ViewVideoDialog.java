/*
 * Builds a small centred dialog in the constructor and wires only its close icon, which forwards
 * to the listener's negative callback. The dialog never dismisses itself on that click, so closing
 * it is up to the listener.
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
 * Explains how downloaded videos are watched. The close icon calls onNegativeButtonClick.
 */
public class ViewVideoDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;

    public ViewVideoDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_view_video);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // An outside tap closes the dialog without calling the listener, unlike the close icon.
        setCanceledOnTouchOutside(true);

        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            // Nothing here dismisses the dialog; if the callback doesn't, it stays open.
            dialogListener.onNegativeButtonClick();
        }
    }
}
