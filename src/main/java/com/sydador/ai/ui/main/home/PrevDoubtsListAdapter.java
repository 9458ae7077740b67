/*
 * Lists previously asked doubts, where each list item is a JSON string parsed whenever its row is
 * bound. A row shows the title, description, reply description and reply summary. It also shows
 * button titles for an attached file and a reply file, each hidden when its buttonUrl is empty. A
 * missing key throws JSONException, which is caught and printed. That stops filling the row
 * partway, so later views keep whatever a recycled row left there.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recyclerview adapter for previously asked doubts
 */

public class PrevDoubtsListAdapter extends RecyclerView.Adapter<PrevDoubtsListAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private Activity mActivity;
    private Context context;

    public PrevDoubtsListAdapter(Context context, List<String> optionsList) {
        this.optionsList = optionsList;
        // The cast throws ClassCastException for any context that is not an Activity.
        this.mActivity = (Activity) context;

    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_prev_doubt, parent, false);
        return new OptionsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        try {
            // Parsing happens on every bind, including when rows scroll back into view.
            JSONObject jsonObject = new JSONObject(optionsList.get(position));
            holder.t1.setText("Title: " + jsonObject.getString("Title"));
            holder.t2.setText("Description: " + jsonObject.getString("Desc"));
            // The path is fileName.buttonData.buttonUrl. An empty URL hides t3; any other value
            // shows that entry's buttonTitle instead of the URL.
            if(jsonObject.getJSONObject("fileName").getJSONObject("buttonData").getString("buttonUrl").equals("")){

                holder.t3.setVisibility(View.GONE);
            }else {
                holder.t3.setVisibility(View.VISIBLE);
                holder.t3.setText(jsonObject.getJSONObject("fileName").getJSONObject("buttonData").getString("buttonTitle"));
            }
            // The JSON keys "Reply Desc" and "Reply Summary" contain spaces and must match the
            // server's field names exactly.
            holder.t4.setText("Reply Desc: " + jsonObject.getString("Reply Desc"));
            holder.t5.setText("Reply Summary: " + jsonObject.getString("Reply Summary"));
            // The reply attachment follows the same rule as t3, read from replyFileName.
            if(jsonObject.getJSONObject("replyFileName").getJSONObject("buttonData").getString("buttonUrl").equals("")){

                holder.t6.setVisibility(View.GONE);
            }else {
                holder.t6.setVisibility(View.VISIBLE);
                holder.t6.setText(jsonObject.getJSONObject("replyFileName").getJSONObject("buttonData").getString("buttonTitle"));

            }

        } catch (JSONException e) {
            // The error is only printed, so the row stays partly filled with no message to the
            // user.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t4)
        TextView t4;
        @BindView(R.id.t5)
        TextView t5;
        @BindView(R.id.t6)
        TextView t6;


        public OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
