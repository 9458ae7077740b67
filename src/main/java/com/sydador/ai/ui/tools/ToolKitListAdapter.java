/*
 * Adapter over a caller-owned list of ToolsResponseModel. Each row's text comes from parsing the
 * model's JSON string at bind time and reading its Section key. If the JSON fails to parse or
 * lacks Section, the recycled row keeps whatever text it held before. Taps go to clickListener
 * with the holder's current position.
 */
package com.sydador.ai.ui.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ToolsResponseModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the toolkit (diagnostic-test analysis) rows: each row shows the "Section" of its JSON and
 * reports taps by adapter position.
 */
public class ToolKitListAdapter extends RecyclerView.Adapter<ToolKitListAdapter.OptionsViewHolder> {

    private ArrayList<ToolsResponseModel> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    /**
     * The list is stored, not copied, so later changes by the caller show up after a notify call.
     */
    public ToolKitListAdapter(ArrayList<ToolsResponseModel> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        try {
            // The JSON is parsed anew on every bind. For example, {"Section":"Verbal"} shows
            // Verbal.
            holder.tvOptionName.setText(new JSONObject(optionsList.get(position).getJson()).getString("Section"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    /**
     * A non-static inner class, so its click handler can reach clickListener.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_option_name)
        public void onViewClicked(View view) {
            // The position is read at tap time, so it reflects changes made after binding.
            if (view.getId() == R.id.tv_option_name && clickListener != null) {
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
