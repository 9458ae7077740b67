/*
 * Shows a bottom-sheet-styled dialog listing MockListItem entries through
 * BottomDialogHeaderOptionsAdapter in a vertical RecyclerView, under an optional title and above a
 * cancel area. onCreate inflates the layout, binds the views and marks the dialog cancelable by
 * back press and by touches outside it. setData must follow creation to set the title and attach
 * the adapter. A tapped row reaches the listener as a position plus this dialog, and the dialog
 * does not close itself on a tap.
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
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockListItem;

import java.util.List;

public class BottomOptionsWithHeaderDialog extends Dialog implements View.OnClickListener {

    /**
     * Needed by setUpAdapter to construct the layout manager and divider.
     */
    private final Context context;
    /**
     * May be null; row taps are then ignored.
     */
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    /**
     * The list from the latest setData, which the adapter renders.
     */
    private List<MockListItem> optionsList;
    private View viewDividerBottom;
    private BottomDialogHeaderOptionsAdapter mOptionsAdapter;

    public BottomOptionsWithHeaderDialog(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NOT_TOUCH_MODAL lets touches outside the dialog go to windows behind it.
        // WATCH_OUTSIDE_TOUCH still sends them to this window as ACTION_OUTSIDE.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Inflation precedes initViews and setListeners because both use views from this layout.
        setContentView(R.layout.dialog_bottom_with_title);
        initViews();
        setListeners();
        // The back key cancels the dialog, and setCanceledOnTouchOutside(true) also cancels it
        // when a touch lands outside its window.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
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
        // A fresh adapter is built per setData call. The callback passes the adapter's position
        // straight through, so the listener must map it against the same MockListItem list it
        // supplied.
        mOptionsAdapter = new BottomDialogHeaderOptionsAdapter(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomOptionsWithHeaderDialog.this);
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Keeps a single divider when setData runs more than once on this RecyclerView.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * Depends on the title and divider views found in onCreate, so call it after the dialog
     * exists. A null title hides the title and its divider; any non-null string becomes the title
     * text.
     */
    public void setData(String title, List<MockListItem> optionsList) {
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
