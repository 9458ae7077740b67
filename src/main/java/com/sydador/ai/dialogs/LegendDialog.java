package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

import java.util.List;

/**
 * Popup with the counts of questions in each state. The close icon only calls the listener's
 * negative callback, which closes the dialog itself.
 */
public class LegendDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private ImageView close;
    private TextView currentQuestion;
    private TextView answered;
    private TextView answeredAndReviewed;
    private TextView vistedNotAnswered;
    private TextView markedForReview;
    private TextView notVisited;

    public LegendDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_question_legend);
        // The views are found here, so setData needs the dialog shown first.
        close = findViewById(R.id.close);
        currentQuestion = findViewById(R.id.currentQuestion);
        answered = findViewById(R.id.answered);
        answeredAndReviewed = findViewById(R.id.answeredAndReviewed);
        vistedNotAnswered = findViewById(R.id.vistedNotAnswered);
        markedForReview = findViewById(R.id.markedForReview);
        notVisited = findViewById(R.id.notVisited);
        close.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * legendData holds six counts in this order: current question number, answered, answered and
     * marked for review, visited but not answered, marked but not answered, not visited.
     */
    public void setData(List<String> legendData) {
        currentQuestion.setText(legendData.get(0));
        answered.setText(legendData.get(1));
        answeredAndReviewed.setText(legendData.get(2));
        vistedNotAnswered.setText(legendData.get(3));
        markedForReview.setText(legendData.get(4));
        notVisited.setText(legendData.get(5));
    }
}
