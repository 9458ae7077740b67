/*
 * Shows a bottom-sheet-styled dialog listing TwoTypesStringModel options in a vertical
 * RecyclerView under an optional title, plus a cancel area that dismisses it. onCreate runs when
 * the dialog is first shown; it inflates the layout and caches the views. setData must follow it
 * to set the title and attach a BottomDialogOptionsAdapterTwoType built from the list. The adapter
 * reports row taps by position, and the dialog passes each one to the listener along with itself
 * without closing.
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
import com.sydador.ai.pojo.TwoTypesStringModel;
import com.sydador.ai.ui.gkzone.BottomDialogOptionsAdapterTwoType;

import java.util.List;

public class BottomOptionsDialog_2_Types extends Dialog implements View.OnClickListener {

    /**
     * Needed to create the LinearLayoutManager and DividerItemDecoration in setUpAdapter.
     */
    private final Context context;
    /**
     * Can be null; setUpAdapter's callback checks it before each forward.
     */
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    /**
     * Holds the list from the most recent setData, which becomes the adapter's data.
     */
    private List<TwoTypesStringModel> optionsList;
    private View viewDividerBottom;
    private BottomDialogOptionsAdapterTwoType mOptionsAdapter;

    public BottomOptionsDialog_2_Types(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first flag keeps the dialog from capturing touches that land outside it, so they
        // reach the window behind. The second still delivers those touches here as ACTION_OUTSIDE.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // initViews and setListeners depend on this inflated layout, so their order after this
        // call matters.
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
        // A new adapter replaces the previous one each time setData runs. The callback hands over
        // the clicked index and this dialog so the listener can act on the option and dismiss the
        // dialog.
        mOptionsAdapter = new BottomDialogOptionsAdapterTwoType(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomOptionsDialog_2_Types.this);
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Since setUpAdapter can repeat on the same RecyclerView, this check keeps it at one
        // divider decoration instead of adding one per call.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * The title and divider fields are set in onCreate, so calling this before the dialog is
     * created would dereference null. A null title collapses the title row and its divider with
     * GONE.
     */
    public void setData(String title, List<TwoTypesStringModel> optionsList) {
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
