/*
 * Lists enrolment payment rows in a RecyclerView using payment_online_list_item. Each row shows
 * the enrol id, status, enrol date, product title, product price, other charge and received
 * amount, all read from the item's JSON object. onCreateViewHolder inflates and binds a row,
 * onBindViewHolder fills it, and getItemCount reports the size of the list passed to the
 * constructor.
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

public class PayOnlineAdapter extends RecyclerView.Adapter<PayOnlineAdapter.ViewHolder> {
    /**
     * Held by reference; the adapter reads it on every bind and count.
     */
    private List<PaymentDetailListModel> payDetailList;

    public PayOnlineAdapter(List<PaymentDetailListModel> payDetailList) {
        this.payDetailList = payDetailList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_online_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recycled rows are cleared first, so a row whose data cannot be read shows empty fields
        // instead of stale ones.
        for (TextView tv : new TextView[]{holder.enrollId, holder.status, holder.enrollDate, holder.product,
                holder.productPrice, holder.otherCharge, holder.receivedAmount}) tv.setText("");
        try {
            // A model without a JSON object leaves every text field empty from the reset above.
            if(payDetailList.get(position).getJsonObject() != null) {
                holder.enrollId.setText("Enroll ID #" + payDetailList.get(position).getJsonObject().getString("enrollId"));
                holder.status.setText(payDetailList.get(position).getJsonObject().getString("status"));
                // Exact, case-sensitive match on "ACTIVE" picks green; every other status value
                // picks the other drawable.
                if (payDetailList.get(position).getJsonObject().getString("status").equals("ACTIVE")) {
                    holder.status.setBackgroundResource(R.drawable.rectangle_background_green);
                } else {
                    holder.status.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
                }
                holder.enrollDate.setText(payDetailList.get(position).getJsonObject().getString("enrollDate"));
                holder.product.setText(payDetailList.get(position).getJsonObject().getString("productTitle"));
                holder.productPrice.setText(payDetailList.get(position).getJsonObject().getString("productPrice"));
                holder.otherCharge.setText(payDetailList.get(position).getJsonObject().getString("otherCharge"));
                holder.receivedAmount.setText(payDetailList.get(position).getJsonObject().getString("receivedAmount"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return payDetailList.size();
    }


    /**
     * Views are bound by ButterKnife.bind in the constructor; each id must exist in
     * payment_online_list_item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.enrollId)
        TextView enrollId;
        @BindView(R.id.enrollDate)
        TextView enrollDate;
        @BindView(R.id.product)
        TextView product;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.productPrice)
        TextView productPrice;
        @BindView(R.id.otherCharge)
        TextView otherCharge;
        @BindView(R.id.receivedAmount)
        TextView receivedAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
