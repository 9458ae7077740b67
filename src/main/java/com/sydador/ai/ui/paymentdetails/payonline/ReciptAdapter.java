/*
 * Lists receipt rows in a RecyclerView using receipt_list_item, filling each row from the item's
 * JSON object. The receipt id is styled as an underlined link. A click on it is turned into the
 * row's adapter position and passed to the RecyclerItemClickListener given to the constructor,
 * which in this package is how PayOnlineFragment opens the receipt. getItemCount reports the size
 * of the list passed in.
 */
package com.sydador.ai.ui.paymentdetails.payonline;

import android.graphics.Color;
import android.graphics.Paint;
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
import com.sydador.ai.pojo.PaymentDetailListModel;

import java.util.List;

import org.json.JSONException;

public class ReciptAdapter extends RecyclerView.Adapter<ReciptAdapter.ViewHolder> {
    private List<PaymentDetailListModel> payDetailList;
    /**
     * May be null; clicks are then ignored by onViewClicked.
     */
    private RecyclerItemClickListener clickListener;

    public ReciptAdapter(List<PaymentDetailListModel> payDetailList, RecyclerItemClickListener clickListener) {
        this.payDetailList = payDetailList;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_list_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All nine fields are blanked before filling, so a recycled row never keeps text from its
        // previous position.
        for (TextView tv : new TextView[]{holder.enrollId, holder.status, holder.receiptId, holder.receiptDate, holder.amount,
                holder.instType, holder.instDate, holder.instBank, holder.instBranch}) tv.setText("");
        try {
            holder.enrollId.setText("Enroll ID #"+payDetailList.get(position).getJsonObject().getString("enrollId"));
            // Receipt data stores the state under "enrollStatus", not "status" as in the other two
            // adapters. The case-sensitive "ACTIVE" match below picks the green background.
            holder.status.setText(payDetailList.get(position).getJsonObject().getString("enrollStatus"));
            if(payDetailList.get(position).getJsonObject().getString("enrollStatus").equals("ACTIVE")){
                holder.status.setBackgroundResource(R.drawable.rectangle_background_green);
            }else {
                holder.status.setBackgroundResource(R.drawable.rectangle_background_curve_save_next);
            }
            // Only the link title is shown here; the fragment's click handler reads the separate
            // "receiptIdLinkURL" key.
            holder.receiptId.setText(payDetailList.get(position).getJsonObject().getString("receiptIdLinkTitle"));
            holder.receiptDate.setText(payDetailList.get(position).getJsonObject().getString("receiptDate"));
            holder.amount.setText(payDetailList.get(position).getJsonObject().getString("receiptAmount"));
            holder.instType.setText(payDetailList.get(position).getJsonObject().getString("instrumentType"));
            holder.instDate.setText(payDetailList.get(position).getJsonObject().getString("instrumentDate"));
            holder.instBank.setText(payDetailList.get(position).getJsonObject().getString("instrumentBank"));
            holder.instBranch.setText(payDetailList.get(position).getJsonObject().getString("instrumentBranch"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return payDetailList.size();
    }

    /**
     * The class is non-static so onViewClicked can reach the adapter's clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.enrollId)
        TextView enrollId;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.receiptDate)
        TextView receiptDate;
        @BindView(R.id.receiptId)
        TextView receiptId;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.instType)
        TextView instType;
        @BindView(R.id.instDate)
        TextView instDate;
        @BindView(R.id.instBank)
        TextView instBank;
        @BindView(R.id.instBranch)
        TextView instBranch;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Styling is applied once per holder, not per bind, because it does not depend on the
            // row's data.
            receiptId.setTextColor(Color.parseColor("#6363ff"));
            receiptId.setPaintFlags(receiptId.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        /**
         * Reached through the debounced listener set up by the ViewHolder's binding class.
         */
        @OnClick({ R.id.receiptId})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.receiptId:
                    // getAdapterPosition gives the row's current position in the adapter at click
                    // time, rather than the position it had when it was bound.
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                break;
            }
        }
    }
}
