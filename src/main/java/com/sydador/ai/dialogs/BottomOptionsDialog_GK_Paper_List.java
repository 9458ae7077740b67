/*
 * Shows a bottom-sheet-styled dialog with a vertical RecyclerView of string options under an
 * optional title, and a cancel area that closes it. Showing the dialog triggers onCreate, which
 * inflates the shared layout and binds the view fields. A later setData call sets the title and
 * attaches a BottomDialogOptionsAdapter for the list. Row taps go to the listener as a position
 * together with this dialog, and the dialog stays open unless the listener dismisses it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapter;

import java.util.List;

public class BottomOptionsDialog_GK_Paper_List extends Dialog implements View.OnClickListener {

    /**
     * Supplies the LinearLayoutManager created in setUpAdapter.
     */
    private final Context context;
    /**
     * Optional; a null listener makes option taps no-ops.
     */
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    private List<String> optionsList;
    private View viewDividerBottom;
    private BottomDialogOptionsAdapter mOptionsAdapter;

    public BottomOptionsDialog_GK_Paper_List(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // NOT_TOUCH_MODAL hands outside touches to the windows behind the dialog.
        // WATCH_OUTSIDE_TOUCH still reports them to this window as ACTION_OUTSIDE.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        // Inflation has to come first, because initViews looks up views inside this layout.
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
        // Recreated on each setData call, so the latest list replaces the shown options. A tap on
        // the first row is forwarded as position 0 along with this dialog.
        mOptionsAdapter = new BottomDialogOptionsAdapter(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomOptionsDialog_GK_Paper_List.this);
                }
            }
        });

        // No divider or item animator is set here, so each setData call only installs a new layout
        // manager and adapter.
        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * Uses view fields set in onCreate, so call it after the dialog is created, for example once
     * show() has run. A null title removes the title and its divider from the layout; otherwise
     * the text is set as given.
     */
    public void setData(String title, List<String> optionsList) {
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
        // Only the cancel frame registers this click listener, and a click on it closes the dialog
        // without notifying the option listener.
        if (view.getId() == R.id.fl_cancel) {
            dismiss();
        }
    }
}
