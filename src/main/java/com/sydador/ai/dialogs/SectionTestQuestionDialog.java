/*
 * Shows a list of QuizModel items under a title in a RecyclerView. Unlike the ButterKnife dialogs,
 * it inflates and finds its views in the constructor, so setData works before show(). setData sets
 * the title, stores the list and builds a fresh adapter. A tap on the bottom layout dismisses the
 * dialog.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.sydador.ai.ui.sectionaltest.quiz.ViewQuestionAdapter;

import java.util.ArrayList;

public class SectionTestQuestionDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private ViewQuestionAdapter mQuestionAdapter;
    private ArrayList<QuizModel> questionList;
    private RecyclerView rvOptions;
    private RelativeLayout flCancel;


    private final Context context;

    public SectionTestQuestionDialog(Context context) {
        super(context, R.style.BottomSheetDialogStyle_Article);
        this.context = context;

        setContentView(R.layout.dialog_article_strength_finder);
        initViews();
        setListeners();
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);

        rvOptions = findViewById(R.id.rv_options);
        flCancel = findViewById(R.id.bottomLayout);
    }

    private void setListeners() {

        flCancel.setOnClickListener(this);
    }

    private void setUpAdapter() {


        // questionList must be set before this runs; setData assigns it first.
        mQuestionAdapter = new ViewQuestionAdapter(context, questionList);
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Adding the divider only once keeps repeated setData calls from stacking extra lines
        // between rows.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mQuestionAdapter);
    }

    public void setData(String title, ArrayList<QuizModel> questionList) {

        // A null title leaves the current text in place; the list itself is not checked for null
        // here.
        if(title != null)
        {
            tvTitle.setText(title);
        }

        this.questionList = questionList;
        setUpAdapter();
    }

    @Override
    public void onClick(View v) {
        // The bottom layout is the only view this class registers, so this is its dismiss action.
        if (v.getId() == R.id.bottomLayout) {
            dismiss();
        }
    }
}
