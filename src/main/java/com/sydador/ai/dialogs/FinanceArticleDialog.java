/*
 * All window setup and view lookup happen in the constructor, so one instance can be filled with
 * setData and shown again and again. It has no listener: the close icon, a back press and an
 * outside tap all just close it, and the caller is not told which.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.R;

/**
 * Shows one finance article: its image, name and summary. The close icon dismisses it.
 */
public class FinanceArticleDialog extends Dialog implements View.OnClickListener {

    private SimpleDraweeView image;
    private TextView name;
    private TextView summary;

    public FinanceArticleDialog(Context context) {
        super(context);

        // The content is set here, so setData works before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout holds a Fresco SimpleDraweeView, so Fresco must be initialized before this
        // constructor inflates it.
        setContentView(R.layout.dialog_finance_article);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        image = findViewById(R.id.image);
        name = findViewById(R.id.name);
        summary = findViewById(R.id.summary);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    public void setData(String img, String articleName, String articleSummary) {
        // Fresco reads the string as a URI and loads the image in the background, so the picture
        // can appear after the texts.
        image.setImageURI(img);
        name.setText(articleName);
        summary.setText(articleSummary);
    }
}
