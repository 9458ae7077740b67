/*
 * Lists papers from a JSON array, one text row per element showing its "testName". Each holder
 * binds its text view when created, and a tap on that text reports the holder's adapter position
 * to the listener given to the constructor. The listener then reads the same array at that
 * position, so the array must not change order while the list is shown.
 */
package com.sydador.ai.ui.prevyearpapers.paper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class PaperOptionsListAdapter extends RecyclerView.Adapter<PaperOptionsListAdapter.OptionsViewHolder> {

    /**
     * Elements are JSON objects; the count comes from this array's length, and 0 is used when it
     * is null.
     */
    private JSONArray optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public PaperOptionsListAdapter(JSONArray optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener=clickListener;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context is taken from the parent of the first holder created and overwritten on each
        // later call.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int position) {

            try {
                // An element without "testName" is logged and its row keeps whatever text the
                // recycled view already had.
                holder.tvOptionName.setText(optionsList.getJSONObject(position).getString("testName"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

    }

    @Override
    public int getItemCount() {
        if (optionsList != null) {
            return optionsList.length();
        }
        return 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            // The id check allows only the option-name view, the one view whose clicks reach this
            // method.
            if (view.getId() == R.id.tv_option_name) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) during a layout change,
                // and the listener receives it as is.
                if (clickListener != null)
                    clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
