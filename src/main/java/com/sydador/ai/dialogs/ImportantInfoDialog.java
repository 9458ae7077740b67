/*
 * Shows a title and an HTML-formatted message in a popup whose close icon is forwarded to the
 * listener. The constructor inflates the layout and keeps the title and message views, so a setter
 * may run at any time after construction. setData uses a fixed title from a string resource, while
 * setData2 takes one from the caller. Both parse the message the same way, and a later call
 * replaces both texts.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

/**
 * Information popup: a title and a message, which may hold HTML. The close icon calls
 * onNegativeButtonClick.
 */
public class ImportantInfoDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private TextView title;
    private TextView message;

    public ImportantInfoDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.dialogListener = dialogListener;

        // The content is set here, so the setters work before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_important_info);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        // The close view is needed only to attach the click listener, so it stays a local rather
        // than a field.
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Shows the content under the default "Important Information" title.
     */
    public void setData(String content) {
        title.setText(R.string.important_info_title);
        // The HTML is rendered, not shown as markup: for example, "<b>Due</b> today" appears with
        // "Due" in bold.
        message.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }

    /**
     * Same as setData but with a caller-supplied title, which is set as plain text while the
     * content is still parsed as HTML.
     */
    public void setData2(String titleText, String content) {
        title.setText(titleText);
        message.setText(HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY));
    }
}
