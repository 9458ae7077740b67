/*
 * Shows a full-screen popup with a test's title and its instructions given as HTML, drawn either
 * in a WebView or as styled text inside a scroll view. The layout is inflated and the views are
 * looked up in onCreate, which the Dialog base class runs during the first show(). For that reason
 * setData must follow show(). setData toggles visibility so that only one of the two display views
 * is shown.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.sydador.ai.R;

/**
 * Full-screen popup with a test's instructions. The close icon dismisses it.
 */
public class InstructionTestQuestionDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle;
    private WebView webView;
    private ScrollView svText;
    private TextView tvInstruction;
    private ImageView close;

    public InstructionTestQuestionDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_instruction_test_question);
        // The views are found here, so setData needs the dialog shown first.
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);
        svText = findViewById(R.id.sv_text);
        tvInstruction = findViewById(R.id.tv_instruction);
        close = findViewById(R.id.close);
        close.setOnClickListener(this);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        // MATCH_PARENT in both directions makes the popup fill the screen instead of wrapping its
        // content.
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    /**
     * type "WEB" (any case) loads the HTML in a WebView; any other type shows it as styled text.
     */
    public void setData(String title, String type, String html) {
        tvTitle.setText(title);
        // type must be non-null. "web", "Web" and "WEB" all take the WebView branch, while
        // something like "TEXT" takes the styled-text branch.
        if (type.equalsIgnoreCase("WEB")) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
            // Hiding the other view lets repeated calls with different types switch cleanly
            // between the two displays.
            webView.setVisibility(View.VISIBLE);
            svText.setVisibility(View.GONE);
        } else {
            // The text branch keeps svText visible so that long instructions can scroll.
            tvInstruction.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
            svText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }
}
