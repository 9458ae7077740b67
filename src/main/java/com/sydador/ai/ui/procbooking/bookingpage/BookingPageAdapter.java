/*
 * Turns a JSON array into rows, each rendering its entry's content string as HTML in one text
 * view, inflated with the context passed at construction.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The paragraphs of a booking page (the booking home, the rules, and the strength finder's game
 * plan): each entry's "content", shown as HTML.
 */
public class BookingPageAdapter extends RecyclerView.Adapter<BookingPageAdapter.ViewHolder> {
    private Context context;
    private JSONArray data;

    public BookingPageAdapter(Context context, JSONArray data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_booking_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // FROM_HTML_MODE_LEGACY separates block elements such as paragraphs with two newlines.
            // A missing content key is only logged, and the recycled row keeps its previous text.
            holder.content.setText(HtmlCompat.fromHtml(data.getJSONObject(position).getString("content"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so data must be a non-null array or counting the rows
        // throws.
        return data.length();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        ViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
