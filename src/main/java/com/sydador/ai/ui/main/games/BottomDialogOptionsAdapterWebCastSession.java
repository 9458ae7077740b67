/*
 * Shows web-cast sessions from a JSONArray in a RecyclerView, one row per element, with its
 * webCastTitle and webCastDate on alternating light-gray and white backgrounds. A tap anywhere on
 * a row's layout reports the row's adapter position to the supplied RecyclerItemClickListener.
 * Elements are read by index at bind time, so the array is used as given and nothing is parsed
 * ahead of binding.
 */
package com.sydador.ai.ui.main.games;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;

public class BottomDialogOptionsAdapterWebCastSession extends RecyclerView.Adapter<BottomDialogOptionsAdapterWebCastSession.OptionsViewHolder> {

    private JSONArray optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public BottomDialogOptionsAdapterWebCastSession(JSONArray optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_bottom_dialog_options_web_cast, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        try {
            // getJSONObject and getString throw JSONException for a non-object element or a
            // missing key, and the catch skips the rest; a missing title therefore leaves both
            // texts and the background unset, so a recycled row can keep old content.
            holder.tvOptionName.setText(optionsList.getJSONObject(position).getString("webCastTitle"));
            holder.tv_sub_option.setText(optionsList.getJSONObject(position).getString("webCastDate"));
            // Even positions get light gray and odd positions white; for example, rows 0 and 2 are
            // gray and row 1 is white.
            if(position%2==0){
                holder.rlLayout.setBackgroundResource(R.color.colorLightGray);
            }else {
                holder.rlLayout.setBackgroundResource(R.color.colorWhite);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // Uses JSONArray.length(), and a null array counts as zero rows.
        return optionsList != null ? optionsList.length() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_option_name)
        TextView tvOptionName;
        @BindView(R.id.tv_sub_option)
        TextView tv_sub_option;
        @BindView(R.id.rlLayout)
        RelativeLayout rlLayout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.rlLayout)
        public void onViewClicked(View view) {
            // Only the row layout is click-bound, so the title and date taps reach this through
            // it; a null listener drops the click.
            switch (view.getId()) {
                case R.id.rlLayout:
                    if (clickListener != null) {
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
