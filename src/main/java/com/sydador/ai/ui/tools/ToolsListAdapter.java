/*
 * Shows a list of tool entries as rows, and each row's single text shows one entry's name. The
 * adapter keeps the list it is given. Each row holder binds its text view through ButterKnife when
 * it is created.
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
import com.sydador.ai.pojo.ToolsResponseModel;

import java.util.List;

public class ToolsListAdapter extends RecyclerView.Adapter<ToolsListAdapter.OptionsViewHolder> {

    private List<ToolsResponseModel> optionsList;
    private Context context;

    public ToolsListAdapter(List<ToolsResponseModel> optionsList) {
        this.optionsList = optionsList;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent on every create, so it is only set once the first
        // row exists.
        context = parent.getContext();
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while the RecyclerView itself does the attaching.
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        holder.tvOptionName.setText(optionsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives, and
        // onBindViewHolder is then never called.
        return optionsList != null ? optionsList.size() : 0;
    }


    class OptionsViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Binding here runs once per holder, so tvOptionName is set before onBindViewHolder
            // first reads it.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.tv_option_name})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_option_name:
                    break;
            }
        }

    }
}
