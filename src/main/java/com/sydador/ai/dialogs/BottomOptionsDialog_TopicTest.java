/*
 * Shows a bottom-sheet-styled dialog that lists TopicTestSubjectOrderListModel options in a
 * vertical RecyclerView under an optional title, with a cancel area that closes it. First showing
 * the dialog runs onCreate, which inflates the layout and stores the views. setData then fills the
 * title and attaches BottomDialogOptionsAdapter_TopicTest. Row clicks go to the listener as a
 * position together with this dialog, and the listener is left to decide whether to dismiss it.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.adapter.BottomDialogOptionsAdapter_TopicTest;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;

import java.util.List;

public class BottomOptionsDialog_TopicTest extends Dialog implements View.OnClickListener {

    /**
     * Stored for the LinearLayoutManager and DividerItemDecoration that setUpAdapter creates.
     */
    private final Context context;
    /**
     * Null-tolerant; without a listener, taps on options have no effect.
     */
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    /**
     * The list from the latest setData, passed as-is into the adapter.
     */
    private List<TopicTestSubjectOrderListModel> optionsList;
    private View viewDividerBottom;
    private BottomDialogOptionsAdapter_TopicTest mOptionsAdapter;

    public BottomOptionsDialog_TopicTest(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The two window flags let outside touches pass through to whatever is behind the dialog,
        // while this window still receives them as ACTION_OUTSIDE events.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // The view lookups in initViews need this layout to be inflated first.
        setContentView(R.layout.dialog_bottom_with_title);
        initViews();
        setListeners();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_OUTSIDE != event.getAction()) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void initViews() {
        tvTitle = findViewById(R.id.tv_title);
        rvOptions = findViewById(R.id.rv_options);
        flCancel = findViewById(R.id.fl_cancel);
        viewDividerTitle = findViewById(R.id.view_divider);
        viewDividerBottom = findViewById(R.id.view_divider_bottom);
    }

    private void setListeners() {
        flCancel.setOnClickListener(this);
    }

    private void setUpAdapter() {
        // Rebuilt on each setData call. The callback forwards the adapter's clicked position, for
        // example 1 for the second item, together with this dialog, so the caller can act on the
        // chosen model and close the dialog.
        mOptionsAdapter = new BottomDialogOptionsAdapter_TopicTest(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomOptionsDialog_TopicTest.this);
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Calling setData repeatedly reuses the same RecyclerView, and this check stops extra
        // dividers from piling up.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * Must run after onCreate, because it writes to views found there. When the title is null, the
     * title and the divider under it are both set to GONE.
     */
    public void setData(String title, List<TopicTestSubjectOrderListModel> optionsList) {
        if (title != null) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
            viewDividerTitle.setVisibility(View.GONE);
        }
        this.optionsList = optionsList;
        setUpAdapter();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_cancel) {
            dismiss();
        }
    }
}
