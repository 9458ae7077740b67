package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.sydador.ai.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The full content of one knowledge-session tab: its heading and every entry of its tabData, one
 * row each. The close icon dismisses it.
 */
public class KnowledgePDPViewMoreDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView title;
    private LinearLayout itemsLayout;

    public KnowledgePDPViewMoreDialog(Context context) {
        super(context);
        this.mContext = context;

        // The content is set here, so setData works before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_knowledge_view_more);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        itemsLayout = findViewById(R.id.itemsLayout);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    /**
     * An entry may be plain text or an object holding its text under "contentData"; either may be
     * HTML.
     */
    public void setData(String heading, JSONArray tabData) {
        title.setText(heading);
        itemsLayout.removeAllViews();
        for (int i = 0; i < tabData.length(); i++) {
            Object entry = tabData.opt(i);
            String text = entry instanceof JSONObject ? ((JSONObject) entry).optString("contentData") : String.valueOf(entry);
            TextView row = (TextView) LayoutInflater.from(mContext).inflate(R.layout.list_item_knowledge_view_more, itemsLayout, false);
            row.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            itemsLayout.addView(row);
        }
    }
}
