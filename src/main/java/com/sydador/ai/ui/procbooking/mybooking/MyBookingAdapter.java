/*
 * Turns a JSON array of bookings into list rows. onBindViewHolder reads the object at the row's
 * position, writes its fields into the holder's text views, and styles the cancel button by
 * booking status. The inner ViewHolder uses the adapter's click listener, so a tap on the cancel
 * button is reported to that listener as the row's adapter position.
 */
package com.sydador.ai.ui.procbooking.mybooking;

import android.content.Context;
import android.graphics.Color;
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

public class MyBookingAdapter extends RecyclerView.Adapter<MyBookingAdapter.ViewHolder> {

    private Context context;
    /**
     * Each element is one booking object, and a row's position indexes straight into this array.
     */
    private JSONArray data;

    /**
     * May be null; cancel taps are then ignored.
     */
    private RecyclerItemClickListener clickListener;


    public MyBookingAdapter(Context context, JSONArray data, RecyclerItemClickListener clickListener) {
        this.data = data;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_booking, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Every field is read with optString, so a missing key shows as empty text instead of
            // leaving the rest of this row showing whatever a recycled holder last displayed.
            holder.testName.setText(data.getJSONObject(position).optString("testName"));
            // Labels are joined with no space. For example, a testBookingId of B17 in the next
            // line shows as "Booking ID:B17".
            holder.bookingDate.setText("Booking Date:" + data.getJSONObject(position).optString("testBookingDate"));
            holder.bookingId.setText("Booking ID:" + data.getJSONObject(position).optString("testBookingId"));
            holder.testDate.setText(data.getJSONObject(position).optString("testDate"));
            holder.testTimeInterval.setText(data.getJSONObject(position).optString("testTime"));
            holder.accessCode.setText(data.getJSONObject(position).optString("accessCode"));
            holder.location.setText(data.getJSONObject(position).optString("testVenue"));
            // Only an exact "Completed" disables the button. A missing bookStatus reads as an
            // empty string and falls to the cancel branch.
            if (data.getJSONObject(position).optString("bookStatus").equals("Completed")){
                holder.cancelBooking.setText("Completed");
                holder.cancelBooking.setTextColor(Color.parseColor("#ababab"));
                holder.cancelBooking.setBackgroundResource(R.drawable.shape_rect_gray_stroke);
                holder.cancelBooking.setEnabled(false);
            } else {
                holder.cancelBooking.setText("Cancel Booking");
                holder.cancelBooking.setTextColor(Color.parseColor("#f15a22"));
                holder.cancelBooking.setBackgroundResource(R.drawable.shape_rect_oran_stroke_2);
                holder.cancelBooking.setEnabled(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.length();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.testName)
        TextView testName;
        @BindView(R.id.testTime)
        TextView testTime;
        @BindView(R.id.bookingDate)
        TextView bookingDate;
        @BindView(R.id.bookingId)
        TextView bookingId;
        @BindView(R.id.testDate)
        TextView testDate;
        @BindView(R.id.testTimeInterval)
        TextView testTimeInterval;
        @BindView(R.id.accessCode)
        TextView accessCode;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.cancelBooking)
        TextView cancelBooking;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A non-static inner class, so it can read the adapter's clickListener.
         */
        @OnClick(R.id.cancelBooking)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cancelBooking:
                    if (clickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // has no current position, and the listener receives that value as is.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
