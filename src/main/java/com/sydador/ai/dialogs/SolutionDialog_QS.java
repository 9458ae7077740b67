/*
 * Shows a centred popup whose content is entirely a layout resource. Its only behaviour is the
 * close icon, which first calls the listener's negative callback and then dismisses the dialog.
 * The layout is inflated and the close listener attached in onCreate, which the Dialog base class
 * runs during the first show().
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Solution popup of the question-wise analysis screen. Close calls the listener's negative
 * callback and then closes the dialog.
 */
public class SolutionDialog_QS extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private ImageView close;

    public SolutionDialog_QS(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which follows it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_solution_qs);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        // An outside tap cancels the dialog without calling the listener; only the close icon
        // reaches onNegativeButtonClick.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            // The callback runs before dismiss, so the listener still sees the dialog showing.
            dialogListener.onNegativeButtonClick();
            dismiss();
        }
    }
}
