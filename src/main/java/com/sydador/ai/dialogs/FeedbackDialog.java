package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener_Report_Error;

import java.util.ArrayList;
import java.util.List;

/**
 * App feedback form: a text box, a star rating and a feedback type. Submit calls
 * onSubmitErrorClick and the close icon onNegativeButtonClick; the caller reads the form with
 * getData().
 */
public class FeedbackDialog extends Dialog implements View.OnClickListener {

    private DialogListener_Report_Error dialogListener;
    private EditText feedbackText;
    private RatingBar ratingBar;
    private RadioGroup feedbackType;

    public FeedbackDialog(Context context, DialogListener_Report_Error dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so getData and setEmpty work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        feedbackText = findViewById(R.id.feedbackText);
        ratingBar = findViewById(R.id.ratingBar);
        feedbackType = findViewById(R.id.feedbackType);
        ImageView close = findViewById(R.id.close);
        Button submit = findViewById(R.id.submit);
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            dialogListener.onSubmitErrorClick();
        } else if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Returns a new, modifiable list: the feedback text (trimmed), the rating as a whole number
     * ("0" when none) and the chosen type's label ("" when none).
     */
    public List<String> getData() {
        List<String> data = new ArrayList<>();
        data.add(feedbackText.getText().toString().trim());
        data.add(String.valueOf((int) ratingBar.getRating()));
        RadioButton checked = findViewById(feedbackType.getCheckedRadioButtonId());
        data.add(checked != null ? checked.getText().toString() : "");
        return data;
    }

    public void setEmpty() {
        feedbackText.setText("");
        ratingBar.setRating(0);
        feedbackType.clearCheck();
    }
}
