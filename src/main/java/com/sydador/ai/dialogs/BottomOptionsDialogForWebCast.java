/*
 * Shows a bottom-sheet-styled dialog whose options come from a JSONArray, listed in a vertical
 * RecyclerView under an optional title, with a cancel area that closes it. Showing the dialog runs
 * onCreate, which inflates the shared layout and looks up its views. setData then sets the title
 * and hands the array to a webcast-session adapter. Row taps are passed on as a position plus this
 * dialog, so the listener, not the dialog, chooses whether to close it.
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
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapterWebCastSession;

import org.json.JSONArray;

public class BottomOptionsDialogForWebCast extends Dialog implements View.OnClickListener {

    /**
     * Used for the layout manager and divider decoration built in setUpAdapter.
     */
    private final Context context;
    /**
     * Null is allowed; taps are then dropped by the guard in the row callback.
     */
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    /**
     * The JSONArray from the latest setData call, given unchanged to the adapter.
     */
    private JSONArray optionsList;
    private View viewDividerBottom;
    private BottomDialogOptionsAdapterWebCastSession mOptionsAdapter;

    public BottomOptionsDialogForWebCast(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With NOT_TOUCH_MODAL, touches outside the dialog pass through to the windows behind it.
        // WATCH_OUTSIDE_TOUCH makes the window still receive such a touch as an ACTION_OUTSIDE
        // event.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Must run before initViews, because the findViewById lookups there only succeed once this
        // layout is inflated.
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
        // Rebuilt on every setData call. The callback forwards the tapped row index, so with a
        // three-element array the positions 0 to 2 line up with the array indexes.
        mOptionsAdapter = new BottomDialogOptionsAdapterWebCastSession(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomOptionsDialogForWebCast.this);
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // Guards against adding a second divider when setData is called again on the same list
        // view.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * Needs tvTitle and viewDividerTitle from onCreate, so it must be called after the dialog is
     * created. A null title hides the title and its divider; any other value, including an empty
     * string, is shown as the text.
     */
    public void setData(String title, JSONArray optionsList) {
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
