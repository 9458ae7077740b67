/*
 * Shows one row per object in a JSON array of scheduled sessions: onCreateViewHolder inflates the
 * row layout and keeps the parent's context, and onBindViewHolder reads the object at the row's
 * position and writes its topics, faculty, session description and date into the holder's text
 * views. The topics view is shown only when that key exists. A missing key or a value of the wrong
 * type ends the bind in the catch block, where the error is printed and nothing else is done.
 */
package com.sydador.ai.ui.academicprofile.scheduledclasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import org.json.JSONArray;
import org.json.JSONException;

public class SceduledClassesListAdapter extends RecyclerView.Adapter<SceduledClassesListAdapter.OptionsViewHolder> {

    private Context context;
    /**
     * Held as passed in; a null array is allowed and yields a list with zero rows.
     */
    private JSONArray optionsList;

    public SceduledClassesListAdapter(JSONArray list) {
        optionsList = list;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_my_attendence, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, final int position) {
        try {
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's description.
            if (optionsList.getJSONObject(position).has("sessionTopics")) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(optionsList.getJSONObject(position).getString("sessionTopics"));
            } else {
                holder.description.setVisibility(View.GONE);
            }
            // "faculty" is either a plain name or a nested object carrying a display text
            if (optionsList.getJSONObject(position).getString("faculty").contains("{")) {
                holder.facultyName.setText(optionsList.getJSONObject(position).getJSONObject("faculty").getString("displayText"));
            } else {
                holder.facultyName.setText(optionsList.getJSONObject(position).getString("faculty"));
            }
            holder.title.setText(optionsList.getJSONObject(position).getString("sessionDescription"));
            holder.dateTime.setText(optionsList.getJSONObject(position).getString("date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return optionsList != null ? optionsList.length() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.description)
        TextView description;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.dateTime)
        TextView dateTime;
        @BindView(R.id.facultyName)
        TextView facultyName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
