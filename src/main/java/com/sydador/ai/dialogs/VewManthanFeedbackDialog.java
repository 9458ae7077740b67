/*
 * Builds one block per ManthanFeedbackModel and writes each answer straight back into that model.
 * The caller calls setData before show(), waits for the listener's positive callback, then reads
 * the same models through getOptionsList. A question gets radio buttons when any of its four
 * options is non-empty, and a text box when none is. Neither button dismisses the dialog here; the
 * DialogListener must do that.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.pojo.ManthanFeedbackModel;

import java.util.List;

/**
 * Feedback form for a Manthan issue: one block per question, with radio buttons for its non-empty
 * options, or a text box when it has none. The answer goes into the question's checkedValue (the
 * option text, or the typed text). Submit calls onPositiveButtonClick and the close icon
 * onNegativeButtonClick.
 */
public class VewManthanFeedbackDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private Context mContext;
    private TextView title;
    private LinearLayout questionsLayout;
    /**
     * This is the caller's own list, not a copy, so the answers written into its models are what
     * the caller reads back after submit.
     */
    private List<ManthanFeedbackModel> optionsList;

    public VewManthanFeedbackDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.mContext = context;
        this.dialogListener = dialogListener;

        // The content is set here because the caller fills the form before show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_manthan_feedback);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        questionsLayout = findViewById(R.id.questionsLayout);
        ImageView close = findViewById(R.id.close);
        Button submit = findViewById(R.id.submit);
        close.setOnClickListener(this);
        submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both branches only notify the listener, so the dialog stays open until the listener
        // closes it.
        if (view.getId() == R.id.submit) {
            dialogListener.onPositiveButtonClick();
        } else if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Rebuilds the form from the list, which is kept (not copied) and updated as the user answers.
     */
    public void setData(String titleText, List<ManthanFeedbackModel> optionsList) {
        this.optionsList = optionsList;
        title.setText(titleText);
        // Without this, a second setData would add a second copy of every question block under the
        // first.
        questionsLayout.removeAllViews();
        for (ManthanFeedbackModel model : optionsList) {
            questionsLayout.addView(makeQuestionView(model));
        }
    }

    public List<ManthanFeedbackModel> getOptionsList() {
        return optionsList;
    }

    private View makeQuestionView(final ManthanFeedbackModel model) {
        // Inflating against questionsLayout without attaching gives the block the parent's layout
        // params; setData adds it afterwards.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_manthan_feedback, questionsLayout, false);
        ((TextView) view.findViewById(R.id.question)).setText(model.getQuestion());
        RadioGroup options = view.findViewById(R.id.options);
        EditText answer = view.findViewById(R.id.answer);

        // Buttons keep this order. For example, options "Yes", "No", "" and null give two buttons,
        // "Yes" then "No".
        String[] optionTexts = {model.getOption1(), model.getOption2(), model.getOption3(), model.getOption4()};
        for (String optionText : optionTexts) {
            if (optionText == null || optionText.equals("")) {
                continue;
            }
            RadioButton button = new RadioButton(mContext);
            button.setText(optionText);
            options.addView(button);
            // The saved answer is checked before the listener is set, so restoring it doesn't run
            // the listener.
            if (optionText.equals(model.getCheckedValue())) {
                button.setChecked(true);
            }
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Picking a new option also fires false on the old one; ignoring that keeps
                    // checkedValue on the latest pick.
                    if (isChecked) {
                        model.setCheckedValue(buttonView.getText().toString());
                    }
                }
            });
        }

        // Zero buttons means every option was null or empty, so the question is answered by typing
        // instead.
        if (options.getChildCount() == 0) {
            options.setVisibility(View.GONE);
            answer.setVisibility(View.VISIBLE);
            // The text is filled before the watcher is added, so the prefill doesn't write back
            // into the model.
            answer.setText(model.getCheckedValue());
            answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit stores the whole current text, so clearing the box leaves
                    // checkedValue as "".
                    model.setCheckedValue(s.toString());
                }
            });
        } else {
            answer.setVisibility(View.GONE);
        }
        return view;
    }
}
