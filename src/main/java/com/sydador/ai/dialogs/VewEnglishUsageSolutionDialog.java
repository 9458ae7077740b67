/*
 * Builds its full-screen window and finds its views in the constructor; setData then fills the
 * title and hands the JSON rows to EnglishUsageSolutionAdapter. The close icon and taps outside
 * both end the dialog, and no result goes back to the caller.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.ui.grammarzone.EnglishUsageSolutionAdapter;

import org.json.JSONArray;

/**
 * Full-screen list of an English usage test's solutions (the testSubmissionData rows) under a
 * header. The close icon dismisses it.
 */
public class VewEnglishUsageSolutionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView title;
    private RecyclerView list;

    public VewEnglishUsageSolutionDialog(Context context) {
        super(context);
        this.mContext = context;

        // The content is set here, so setData works before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to come before setContentView, because window features can't be
        // requested once content is set.
        setContentView(R.layout.dialog_english_usage_solution);
        getWindow().setDimAmount(0.5f);
        // A null background removes the window's default frame, so only the layout's own drawable
        // shows around the list.
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        list = findViewById(R.id.list);
        // A RecyclerView lays out no rows until it has a layout manager, so this must be set
        // before any adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
    }

    /**
     * Each call makes a new adapter, so calling it again replaces the rows instead of adding to
     * them.
     */
    public void setData(String header, JSONArray solutionArray) {
        title.setText(header);
        list.setAdapter(new EnglishUsageSolutionAdapter(mContext, solutionArray));
    }
}
