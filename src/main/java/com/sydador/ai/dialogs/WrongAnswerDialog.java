/*
 * The constructor only stores the listener. The window and views are built in onCreate, which
 * Dialog runs on the first show(), and ButterKnife fills the bound fields there. The bound text
 * views are null until then, so anything that sets their text must run after show().
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Game-over popup after a wrong answer. Restart calls the listener's positive callback and close
 * its negative one; either then closes the dialog. Back and outside taps do nothing.
 */
public class WrongAnswerDialog extends Dialog {

    private DialogListener dialogListener;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_option_number)
    TextView tvOptionNumber;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_label_game_over)
    TextView tvLabelGameOver;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.points)
    TextView pointsScored;
    @BindView(R.id.streakText)
    TextView streakText;
    @BindView(R.id.tv_label_correct_option)
    TextView tvLabelCorrectOption;
    @BindView(R.id.btn_restart)
    Button btnRestart;
    @BindView(R.id.btn_close)
    Button btnClose;

    public WrongAnswerDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wrong_answer);
        // bind runs after setContentView so the @BindView ids can be found in the inflated layout.
        ButterKnife.bind(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCancelable(false);
    }

    @OnClick({R.id.btn_restart, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_restart:
                // The listener is called before dismiss, so it still runs while the dialog is
                // showing.
                dialogListener.onPositiveButtonClick();
                dismiss();
                break;
            case R.id.btn_close:
                dialogListener.onNegativeButtonClick();
                dismiss();
                break;
        }
    }
}
