/*
 * Shows a JSONArray of scorer objects in a bottom sheet through the nested TopScorerOptionsAdapter
 * and passes a row tap, with this dialog, to a BottomDialogOptionClickListener. onCreate inflates
 * the shared bottom-with-title layout and finds the views, so setData has to follow show(); each
 * call then sets or hides the title and builds a new adapter over the array it was given. The
 * adapter reads each row's fields straight from the JSON at bind time and sends the tapped row's
 * position back up through a RecyclerItemClickListener.
 */
package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Titled bottom sheet of a test's top scorers, one row each with the name and the score as
 * "obtained/total", in the order given. Tapping a row reports its position; the dialog stays open
 * until the listener dismisses it.
 */
public class BottomTopScorerDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private BottomDialogOptionClickListener clickListener;
    private TextView tvTitle;
    private RecyclerView rvOptions;
    private FrameLayout flCancel;
    private View viewDividerTitle;
    /**
     * Held by reference, not copied; the adapter reads this same array on every bind.
     */
    private JSONArray optionsList;
    private View viewDividerBottom;
    private TopScorerOptionsAdapter mOptionsAdapter;

    public BottomTopScorerDialog(Context context, BottomDialogOptionClickListener clickListener) {
        super(context, R.style.BottomSheetDialogStyle);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Outside touches reach the windows behind, and WATCH_OUTSIDE_TOUCH still reports them to
        // this window as ACTION_OUTSIDE.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.dialog_bottom_with_title);
        initViews();
        setListeners();
    }

    /**
     * Gets only touches that no view in the sheet consumed. Any of them except ACTION_OUTSIDE
     * dismisses the sheet and returns true; ACTION_OUTSIDE goes to Dialog's default handling.
     */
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

    /**
     * Rebuilt on every setData call, so the rows always reflect the most recently passed array.
     */
    private void setUpAdapter() {
        mOptionsAdapter = new TopScorerOptionsAdapter(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int Clickedposition) {
                // With no listener set, a row tap does nothing.
                if (clickListener != null) {
                    clickListener.onOptionClicked(Clickedposition, BottomTopScorerDialog.this);
                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(context));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // setData can run several times on one dialog; without this check each call would add
        // another divider.
        if (rvOptions.getItemDecorationCount() == 0) {
            rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        rvOptions.setAdapter(mOptionsAdapter);
    }

    /**
     * The views come from onCreate, so this must run after show(). A null title hides the title
     * and its divider, and they stay hidden even if a later call passes a title.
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

    /**
     * Rows of name and score for the scorer objects ("name", "obtainedScore", "totalScore").
     */
    private static class TopScorerOptionsAdapter extends RecyclerView.Adapter<TopScorerOptionsAdapter.OptionsViewHolder> {

        private JSONArray optionsList;
        private RecyclerItemClickListener clickListener;

        TopScorerOptionsAdapter(JSONArray optionsList, RecyclerItemClickListener clickListener) {
            this.optionsList = optionsList;
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, because the
            // RecyclerView adds the row itself.
            return new OptionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bottom_dialog_options_web_cast, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
            // A scorer missing a key is logged and its row keeps whatever text it had.
            try {
                holder.tvOptionName.setText(optionsList.getJSONObject(position).getString("name"));
                // getString turns numbers into text, so an obtainedScore of 45 and a totalScore of
                // 50 show as "45/50". If "name" is missing, the exception skips this line too.
                holder.tvSubOption.setText(optionsList.getJSONObject(position).getString("obtainedScore") + "/" + optionsList.getJSONObject(position).getString("totalScore"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Stripes rows by position: rows 0, 2 and 4 get light grey and rows 1, 3 and 5 white.
            // It sits outside the try, so a row whose JSON failed still gets its stripe.
            if (position % 2 == 0) {
                holder.rlLayout.setBackgroundResource(R.color.colorLightGray);
            } else {
                holder.rlLayout.setBackgroundResource(R.color.colorWhite);
            }
        }

        @Override
        public int getItemCount() {
            // A null array counts as empty, so the list shows no rows.
            return optionsList != null ? optionsList.length() : 0;
        }

        /**
         * An inner, not static, class so that the row click can reach the adapter's clickListener.
         */
        class OptionsViewHolder extends RecyclerView.ViewHolder {

            TextView tvOptionName;
            TextView tvSubOption;
            RelativeLayout rlLayout;

            OptionsViewHolder(View itemView) {
                super(itemView);
                tvOptionName = itemView.findViewById(R.id.tv_option_name);
                tvSubOption = itemView.findViewById(R.id.tv_sub_option);
                rlLayout = itemView.findViewById(R.id.rlLayout);
                // Set once per holder, so getAdapterPosition gives the row's position at tap time.
                // While the holder has no position it returns RecyclerView.NO_POSITION (-1), and
                // that value is passed on as it is.
                rlLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickListener != null) {
                            clickListener.onRecyclerItemClicked(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
