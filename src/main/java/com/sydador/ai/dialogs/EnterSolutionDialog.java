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
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Text-entry popup, for a subjective answer or, after setTitle() and setHint(), a bookmark note.
 * Submit and close only call the listener, which closes the dialog itself.
 */
public class EnterSolutionDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView tvTitle;
    private EditText errorValue;
    private ImageView close;
    private Button submit;

    public EnterSolutionDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_enter_solution);
        // The views are found here, so the setters and getSolution need the dialog shown first.
        tvTitle = findViewById(R.id.tv_title);
        errorValue = findViewById(R.id.errorValue);
        close = findViewById(R.id.close);
        submit = findViewById(R.id.submit);
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Returns the typed text and empties the field, so the next opening starts blank.
     */
    public String getSolution() {
        String s = errorValue.getText().toString();
        errorValue.setText("");
        return s;
    }

    public void setEditTextData(String text) {
        errorValue.setText(text);
        errorValue.setSelection(errorValue.getText().length());
    }

    public void setHint() {
        errorValue.setHint(R.string.enter_bookmark_hint);
    }

    public void setTitle() {
        tvTitle.setText(R.string.enter_bookmark_title);
    }
}
