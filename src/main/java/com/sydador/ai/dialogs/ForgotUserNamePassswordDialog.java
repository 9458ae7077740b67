package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Message popup with an OK button (onPositiveButtonClick) and a close icon
 * (onNegativeButtonClick). The ebook and offline variants add a check box, read with getChecked().
 */
public class ForgotUserNamePassswordDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView message;
    private CheckBox checkBox;

    public ForgotUserNamePassswordDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so the setters work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_forgot_username_password);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        message = findViewById(R.id.message);
        checkBox = findViewById(R.id.checkBox);
        ImageView close = findViewById(R.id.close);
        Button positive = findViewById(R.id.positive);
        close.setOnClickListener(this);
        positive.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.positive) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Plain message, no check box.
     */
    public void setData(String text) {
        message.setText(text);
        checkBox.setVisibility(View.GONE);
    }

    /**
     * Message with an unticked acceptance box that the user must tick to go on.
     */
    public void setDataEbook(String text) {
        message.setText(text);
        showCheckBox(R.string.forgot_dialog_accept);
    }

    /**
     * Message with an unticked "don't show again" box.
     */
    public void setDataOffline(String text) {
        message.setText(text);
        showCheckBox(R.string.forgot_dialog_dont_show_again);
    }

    private void showCheckBox(int label) {
        checkBox.setText(label);
        checkBox.setChecked(false);
        checkBox.setVisibility(View.VISIBLE);
    }

    public boolean getChecked() {
        return checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
    }
}
