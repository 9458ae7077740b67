/*
 * Shows a list of strings, one per row, in a simple option layout. The list is passed to the
 * constructor and never replaced, and each bind sets the row text to the string at that position.
 * Clicks on the text reach onViewClicked through the generated binding.
 */
package com.sydador.ai.ui.main.videos;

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

import java.util.List;

public class VideosListAdapter extends RecyclerView.Adapter<VideosListAdapter.OptionsViewHolder> {


    private Context context;
    private List<String> optionsList;

    public VideosListAdapter(List<String> optionsList) {
        this.optionsList = optionsList;
    }


    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*Get context*/
        context = parent.getContext();

        /*Inflate view*/
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_simple_options, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        // The string is shown as given; a null entry yields an empty text.
        holder.tvOptionName.setText(optionsList.get(position));

    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return optionsList == null ? 0 : optionsList.size();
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
            switch (view.getId()) {
                case R.id.tv_option_name:
                    break;
            }
        }
    }
}
