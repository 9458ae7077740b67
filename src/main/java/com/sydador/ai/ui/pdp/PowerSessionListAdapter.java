/*
 * Renders a JSONArray of session objects as a vertical RecyclerView list, one inflated row per
 * array element. Each row shows the session number, title, area and an action label. Tapping the
 * action label reports the row's adapter position to the RecyclerItemClickListener supplied by the
 * caller. The caller then reads that position back out of the same array to decide what to do.
 */
package com.sydador.ai.ui.pdp;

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

import org.json.JSONArray;
import org.json.JSONException;

public class PowerSessionListAdapter extends RecyclerView.Adapter<PowerSessionListAdapter.VideoCategoryViewHolder> {

    /**
     * The list stores the reference it was given and reads from it at every bind.
     */
    private JSONArray mVideosList;
    private Context context;
    private RecyclerItemClickListener clickListener;

    public PowerSessionListAdapter(JSONArray mVideosDetailList,RecyclerItemClickListener clickListener) {
        this.mVideosList = mVideosDetailList;
        this.clickListener=clickListener;
    }

    @Override
    public PowerSessionListAdapter.VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_power_session, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoCategoryViewHolder holder, int position) {

        try {
            // Each item needs "Session No", "Session Title", "Area" and Action.actionLinkTitle. If
            // a key is missing, binding stops at that line, so later fields keep text from
            // whatever item the recycled holder showed before.
            holder.t1.setText(mVideosList.getJSONObject(position).getString("Session No"));
            holder.t2.setText(mVideosList.getJSONObject(position).getString("Session Title"));
            holder.t3.setText("Ares: "+mVideosList.getJSONObject(position).getString("Area"));
            holder.view.setText(mVideosList.getJSONObject(position).getJSONObject("Action").getString("actionLinkTitle"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array shows zero rows instead of throwing.
        return mVideosList != null ? mVideosList.length(): 0;
    }


    /**
     * The holder is an inner class, so it can reach the adapter's clickListener directly.
     */
    class VideoCategoryViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.view)
        TextView view;

        VideoCategoryViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this,convertView);
        }

        @OnClick(R.id.view)
        public void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.view:
                    if(clickListener!=null){
                        // getAdapterPosition returns NO_POSITION (-1) while the row is being
                        // removed or awaiting layout, and that value is passed on as is.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }

    }

}
