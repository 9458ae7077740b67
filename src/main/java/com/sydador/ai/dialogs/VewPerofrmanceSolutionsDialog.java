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
import com.sydador.ai.ui.testperformance.TestPerformancePresenter;
import com.sydador.ai.ui.testperformance.viewperformance.ViewPerformanceSolutionAdapter;

import org.json.JSONArray;

import java.util.List;

/**
 * Full-screen list of a topic test's questions with their solutions under a header. The rows'
 * bookmark buttons go through the given presenter. The close icon dismisses it.
 */
public class VewPerofrmanceSolutionsDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView title;
    private RecyclerView list;

    public VewPerofrmanceSolutionsDialog(Context context) {
        super(context);
        this.mContext = context;

        // The content is set here, so setData works before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_performance_solutions);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        title = findViewById(R.id.title);
        list = findViewById(R.id.list);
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
     * bookMarkStatus holds one bookmarkedCount per question, in question order.
     */
    public void setData(String header, JSONArray questionArray, TestPerformancePresenter presenter, List<String> bookMarkStatus) {
        title.setText(header);
        list.setAdapter(new ViewPerformanceSolutionAdapter(mContext, questionArray, presenter, bookMarkStatus));
    }
}
