/*
 * Prompt with a heading, a body text and two action buttons, all filled in by the caller through
 * setText after show(). Taps on close, enroll and unlock go to the DialogListener_SmartCrack given
 * at construction, with enroll mapped to onPositiveButtonClick and close to onNegativeButtonClick.
 * The window is set up without a title, at wrap-content size, centred, half-dimmed, and closes on
 * an outside touch.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener_SmartCrack;

public class SmartCATCrackerDialog extends Dialog {

    private DialogListener_SmartCrack dialogListener;
    private Context mContext;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tv_label_submit_test)
    TextView tv_label_submit_test;
    @BindView(R.id.data1)
    TextView data1;
    @BindView(R.id.unlock)
    Button unlock;
    @BindView(R.id.enroll)
    Button enroll;

    public SmartCATCrackerDialog(Context context, DialogListener_SmartCrack dialogListener) {
        super(context);
        this.mContext = context;
        this.dialogListener = dialogListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_smart_cat_cracker);
        ButterKnife.bind(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.close, R.id.enroll, R.id.unlock})
    public void onViewClicked(View view) {
        // The dialog never dismisses itself here; the listener decides what each tap does.
        switch (view.getId()) {
            case R.id.close:
                dialogListener.onNegativeButtonClick();
                break;
            case R.id.enroll:
                dialogListener.onPositiveButtonClick();
                break;
            case R.id.unlock:
                dialogListener.onUnlockButtonClick();
                break;
        }
    }

    /**
     * The fields are null until onCreate has bound them, so call this after show(). An empty
     * enrolltext hides the enroll button, and because nothing here makes it visible again it stays
     * hidden for later calls on the same dialog. A null enrolltext throws.
     */
    public void setText(String s, String data, String unlocktext, String enrolltext) {
        tv_label_submit_test.setText(s);
        data1.setText(data);
        unlock.setText(unlocktext);
        if(enrolltext.equals("")){
            enroll.setVisibility(View.GONE);
        }
        enroll.setText(enrolltext);
    }
}
