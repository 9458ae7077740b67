/*
 * Adapter that draws one row for each BookTestListModel in a list of booking tests. Each row has
 * two alternative layouts, chosen by the item's book-your-slot flag, plus a booked-details section
 * chosen separately by its booking status. Taps on the row's five clickable views come back
 * through the holder's onViewClicked. From there they go to one of four listeners, together with
 * the row's adapter position.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.BookTestListModel;

import java.util.List;

public class BookTestAdapter extends RecyclerView.Adapter<BookTestAdapter.ViewHolder> {
    /**
     * Items are read by position on every bind, and the list's size is the row count, so it must
     * not be null.
     */
    private List<BookTestListModel> data;
    private Context context;
    /**
     * clickListener serves the important-info view, clickListener_slot the book-slot view,
     * clickListener_selectSlot the select-slot view, and clickListener_changeLocation both
     * change-location views; a null listener means the tap is ignored.
     */
    private RecyclerItemClickListener clickListener,clickListener_changeLocation,clickListener_selectSlot,clickListener_slot;



    /**
     * The listeners are taken in the order info, slot, change-location, select-slot, which is not
     * the field declaration order, so callers must follow this signature.
     */
    public BookTestAdapter(Context context, List<BookTestListModel> data, RecyclerItemClickListener clickListener,
                           RecyclerItemClickListener clickListener_slot,RecyclerItemClickListener clickListener_changeLocation,
                           RecyclerItemClickListener clickListener_selectSlot) {
        this.data =  data;
        this.context = context;
        this.clickListener = clickListener;
        this.clickListener_slot = clickListener_slot;
        this.clickListener_changeLocation = clickListener_changeLocation;
        this.clickListener_selectSlot = clickListener_selectSlot;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_book_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Rows are numbered from one: position 0 shows "#1" and position 4 shows "#5".
        int no=position+1;

       // Holders are recycled, so each branch sets the visibility of both layouts; otherwise a row
       // could keep the layout of the item it showed before.
       if(data.get(position).isBookYourSlotClicked()){
            holder.parentLayout2.setVisibility(View.VISIBLE);
            holder.parentLayout.setVisibility(View.GONE);
            holder.id2.setText("#"+no);
            holder.name2.setText(data.get(position).getTestName());
            holder.time2.setText(data.get(position).getTestTime());
            holder.testSchedule.setText("Test Schedule for Week Starting: "+data.get(position).getTestScedule());
            holder.location2.setText("Center: "+data.get(position).getCenterName());
            holder.session.setText("Session: "+data.get(position).getSession());
            // If a slot is available, the slot picker is shown and the message and change-location
            // link are hidden; if not, the item's message is shown as HTML and the change-location
            // link is offered.
            if(data.get(position).isSlotAvailable()){
                holder.slotAvailableLayout.setVisibility(View.VISIBLE);
                holder.selectSlot.setVisibility(View.VISIBLE);
                holder.message.setVisibility(View.GONE);
                holder.changeLocation.setVisibility(View.GONE);
            }
            else {
                holder.message.setText(HtmlCompat.fromHtml(data.get(position).getMessage(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.slotAvailableLayout.setVisibility(View.GONE);
                holder.selectSlot.setVisibility(View.GONE);
                holder.message.setVisibility(View.VISIBLE);
                holder.changeLocation.setVisibility(View.VISIBLE);
            }
        }
        else {
            holder.id.setText("#"+no);
            holder.name.setText(data.get(position).getTestName());
            holder.time.setText(data.get(position).getTestTime());

            holder.parentLayout2.setVisibility(View.GONE);
            holder.parentLayout.setVisibility(View.VISIBLE);
        }

       // The booked-details section is decided separately from the layout chosen above, so either
       // layout can appear with or without booked details.
       if(data.get(position).isBookingStatus()){
           holder.bookSLot.setVisibility(View.GONE);
           holder.detailLayout1.setVisibility(View.VISIBLE);
           String text=data.get(position).getSlotData().replaceAll("\\/","/");
           // The important-info link appears only when the slot text contains the exact phrase
           // "Test from Home", and the match is case-sensitive.
           if(text.contains("Test from Home"))
               holder.impInfo.setVisibility(View.VISIBLE);
           else
               holder.impInfo.setVisibility(View.GONE);

           holder.location.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
       }
       else {
           // Unbooked rows show the book-slot button and hide the details section; both are set so
           // that recycled holders are reset.
           holder.bookSLot.setVisibility(View.VISIBLE);
           holder.detailLayout1.setVisibility(View.GONE);
       }
    }



    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id)
        TextView id;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.bookSlot)
        TextView bookSLot;
        @BindView(R.id.session)
        TextView session;
        @BindView(R.id.testDate)
        TextView testDate;
        @BindView(R.id.accessCode)
        TextView accessCode;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.imporTantInfo)
        TextView impInfo;
        @BindView(R.id.parentLayout)
        LinearLayout parentLayout;
        @BindView(R.id.changeLocation)
        TextView changeLocation;
        @BindView(R.id.changeLocation2)
        TextView changeLocation2;
        @BindView(R.id.id_2)
        TextView id2;
        @BindView(R.id.name_2)
        TextView name2;
        @BindView(R.id.time_2)
        TextView time2;
        @BindView(R.id.testSchedule)
        TextView testSchedule;
        @BindView(R.id.location_2)
        TextView location2;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.parentLayout_2)
        LinearLayout parentLayout2;

        @BindView(R.id.detailLayout1)
        LinearLayout detailLayout1;
        @BindView(R.id.slotAvailableLayout)
        RelativeLayout slotAvailableLayout;
        @BindView(R.id.selectSlot)
        TextView selectSlot;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed,
         * and that value is passed to the listener unchanged.
         */
        @OnClick({R.id.bookSlot,R.id.imporTantInfo,R.id.changeLocation,R.id.changeLocation2,R.id.selectSlot})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.bookSlot:
                    if(clickListener_slot!=null)
                        clickListener_slot.onRecyclerItemClicked(getAdapterPosition());
                    break;
                case R.id.selectSlot:
                    if(clickListener_selectSlot!=null)
                        clickListener_selectSlot.onRecyclerItemClicked(getAdapterPosition());
                    break;
                case R.id.imporTantInfo:
                    if(clickListener!=null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
                case R.id.changeLocation:
                    if(clickListener_changeLocation!=null)
                        clickListener_changeLocation.onRecyclerItemClicked(getAdapterPosition());
                    break;
                // changeLocation2 shares its listener with changeLocation, so the listener cannot
                // tell which of the two was tapped.
                case R.id.changeLocation2:
                    if(clickListener_changeLocation!=null)
                        clickListener_changeLocation.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
