package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Notice popup with a positive button (onPositiveButtonClick, its text set by setButtonName) and a
 * negative one (onNegativeButtonClick). The app-update form also shows a "don't remind me" box,
 * read with getChecked(). No button closes the dialog by itself.
 */
public class UpdateAppDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView message;
    private TextView note;
    private CheckBox checkBox;
    private Button positive;
    private Button negative;

    public UpdateAppDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so the setters work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update_app);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        message = findViewById(R.id.message);
        note = findViewById(R.id.note);
        checkBox = findViewById(R.id.checkBox);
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
     * A notice. The positive button keeps the text it has, so setButtonName may come before or
     * after this.
     */
    public void setData(String text) {
        message.setText(text);
        note.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        negative.setText(R.string.update_dialog_cancel);
    }

    /**
     * A yes/no question.
     */
    public void setData2(String text) {
        message.setText(text);
        note.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        positive.setText(R.string.update_dialog_yes);
        negative.setText(R.string.update_dialog_no);
    }

    /**
     * The update notice: the message, an optional note (hidden when empty) and an unticked
     * "don't remind me" box, which hideCheckBox removes.
     */
    public void setAppUpdateData(String text, String noteText) {
        message.setText(text);
        if (noteText == null || noteText.equals("")) {
            note.setVisibility(View.GONE);
        } else {
            note.setText(noteText);
            note.setVisibility(View.VISIBLE);
        }
        checkBox.setChecked(false);
        checkBox.setVisibility(View.VISIBLE);
        negative.setText(R.string.update_dialog_later);
    }

    public void setButtonName(String name) {
        positive.setText(name);
    }

    public void hideCheckBox() {
        checkBox.setChecked(false);
        checkBox.setVisibility(View.GONE);
    }

    public boolean getChecked() {
        return checkBox.getVisibility() == View.VISIBLE && checkBox.isChecked();
    }
}
