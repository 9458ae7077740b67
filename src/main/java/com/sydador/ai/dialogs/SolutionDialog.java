package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Shows a question and its solution, both HTML. Close calls the listener's negative callback and
 * then closes the dialog.
 */
public class SolutionDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView tvQuestion;
    private WebView wvQuestion;
    private TextView tvSolution;
    private WebView wvSolution;
    private ImageView close;

    public SolutionDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_solution);
        // The views are found here, so the setters need the dialog shown first.
        tvQuestion = findViewById(R.id.tv_question);
        wvQuestion = findViewById(R.id.wv_question);
        tvSolution = findViewById(R.id.tv_solution);
        wvSolution = findViewById(R.id.wv_solution);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
            dismiss();
        }
    }

    public void setQuestion(String question) {
        showHtml(question, tvQuestion, wvQuestion);
    }

    public void setSolution(String solution) {
        showHtml(solution, tvSolution, wvSolution);
    }

    /**
     * HTML that links anything (such as an image source) goes to the WebView; other HTML is shown
     * as styled text. Exactly one of the two views is visible.
     */
    private void showHtml(String html, TextView textView, WebView webView) {
        if (html.contains("http")) {
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            webView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
            textView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
