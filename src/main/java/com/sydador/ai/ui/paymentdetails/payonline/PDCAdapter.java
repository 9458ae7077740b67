/*
 * Lists PDC entries in a RecyclerView, one pdc_list_item row per PaymentDetailListModel, with
 * every shown value read from the model's JSON object. onCreateViewHolder inflates a row and binds
 * its views through ButterKnife. onBindViewHolder fills that row for a position, and getItemCount
 * sizes the list from the same list the adapter was given.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.PaymentDetailListModel;

import java.util.List;

import org.json.JSONException;

public class PDCAdapter extends RecyclerView.Adapter<PDCAdapter.ViewHolder> {
    /**
     * Held by reference as passed in; both the item count and the row contents read from this one
     * list.
     */
    private List<PaymentDetailListModel> payDetailList;

    public PDCAdapter(List<PaymentDetailListModel> payDetailList) {
        this.payDetailList = payDetailList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdc_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so all seven fields are blanked first. If a key is missing, getString
        // throws, and the fields after it stay empty instead of showing an earlier row's text.
        for (TextView tv : new TextView[]{holder.enrollId, holder.status, holder.pdcDate, holder.pdcAmount,
                holder.instNo, holder.instBank, holder.instBranch}) tv.setText("");
        try {
            holder.enrollId.setText("Enroll ID #"+payDetailList.get(position).getJsonObject().getString("enrollId"));
            holder.status.setText(payDetailList.get(position).getJsonObject().getString("status"));
            // The match is case-sensitive: "ACTIVE" gets the green background, while any other
            // value, such as "active", gets the other drawable. Both branches set a background, so
            // a recycled row never keeps the previous row's colour.
            if(payDetailList.get(position).getJsonObject().getString("status").equals("ACTIVE")){
                holder.status.setBackgroundResource(R.drawable.rectangle_background_green);
            }else {
                holder.status.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
            }
            holder.pdcDate.setText(payDetailList.get(position).getJsonObject().getString("pdcDate"));
            holder.pdcAmount.setText(payDetailList.get(position).getJsonObject().getString("pdcAmount"));
            holder.instNo.setText(payDetailList.get(position).getJsonObject().getString("instrumentNumber"));
            holder.instBank.setText(payDetailList.get(position).getJsonObject().getString("instrumentBank"));
            holder.instBranch.setText(payDetailList.get(position).getJsonObject().getString("instrumentBranch"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return payDetailList.size();
    }

    /**
     * Each field is filled by ButterKnife.bind in the constructor, so every id below must exist in
     * pdc_list_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.enrollId)
        TextView enrollId;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.pdcDate)
        TextView pdcDate;
        @BindView(R.id.pdcAmount)
        TextView pdcAmount;
        @BindView(R.id.instNo)
        TextView instNo;
        @BindView(R.id.instBank)
        TextView instBank;
        @BindView(R.id.instBranch)
        TextView instBranch;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
