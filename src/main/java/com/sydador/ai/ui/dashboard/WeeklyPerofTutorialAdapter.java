/*
 * Adapter for the tutorial lists. Each row shows a title parsed from a JSON string and a
 * description that is visible only when the flag at the same position is T. The owning screen
 * holds the data and flag lists. A tap on a row's icon reports the position to the click listener,
 * which edits the flags and requests a redraw, and onBindViewHolder then swaps the icon and shows
 * or hides the description.
 */
package com.sydador.ai.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyPerofTutorialAdapter extends RecyclerView.Adapter<WeeklyPerofTutorialAdapter.OptionsViewHolder> {

    /**
     * Each element is a JSON object in string form with keys t1 and t2. The list's size sets the
     * row count.
     */
    private List<String> optionsList;
    /**
     * The same list object the caller edits, read at bind time, so flag changes appear after a
     * redraw. It must be at least as long as optionsList.
     */
    private List<String> statsList;
    private Context context;
    private RecyclerItemClickListener clickListener;
    /**
     * Only the value IMAGE shows image2. A null type would throw when a holder is created, because
     * equals is called on it.
     */
    private String type;

    public WeeklyPerofTutorialAdapter(String type, List<String> optionsList, List<String> statsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.statsList = statsList;
        this.clickListener = clickListener;
        this.type = type;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent each time a holder is created.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_weekly_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {
        try {
            // Each item is parsed from its string on every bind. A missing key throws
            // JSONException, which skips the rest of this bind.
            JSONObject listItem = new JSONObject(optionsList.get(position));
            holder.t1.setText(listItem.getString("t1"));
            holder.t2.setText(listItem.getString("t2"));

            // Holders are recycled, so both branches set the icon and the visibility. T gives
            // ic_baseline_subs_orange with the text shown, and any other value gives ic_add_orange
            // with the text gone.
            if (statsList.get(position).equals("T")) {
                holder.image.setImageResource(R.drawable.ic_baseline_subs_orange);
                holder.t2.setVisibility(View.VISIBLE);
            } else {
                holder.image.setImageResource(R.drawable.ic_add_orange);
                holder.t2.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null options list gives zero rows rather than an exception.
        return optionsList != null ? optionsList.size() : 0;
    }

    /**
     * Not static, so the constructor and click handler can read the adapter's type and
     * clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.image2)
        ImageView image2;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Decided once per holder, since type is fixed for the adapter's life.
            if (type.equals("IMAGE"))
                image2.setVisibility(View.VISIBLE);
            else
                image2.setVisibility(View.GONE);
        }

        @OnClick({R.id.image})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.image:
                    // The position is read when the tap happens, so it follows the row's current
                    // place in the adapter rather than the place it had when bound.
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
