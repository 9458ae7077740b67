/*
 * Shows one row per element of a list of class records, where each element's getData() holds a
 * JSON object as text. onCreateViewHolder inflates the row layout; onBindViewHolder blanks the
 * title, faculty and date, parses the element's text, then writes session topics (shown only when
 * present), faculty, session description and date into the holder. A parse failure or missing key
 * is printed, and the row keeps whatever the bind wrote before the failure.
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
import com.sydador.ai.pojo.MyClassesDataListModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SceduledClassesListAdapter_V2 extends RecyclerView.Adapter<SceduledClassesListAdapter_V2.OptionsViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied; a null list gives zero rows.
     */
    private List<MyClassesDataListModel> optionsList;

    public SceduledClassesListAdapter_V2(List<MyClassesDataListModel> list) {
        optionsList = list;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_my_attendence, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, final int position) {
        // Blanking first stops a recycled holder from showing the previous row's title, faculty or
        // date when this row fails; the description is not blanked, so a failed parse leaves its
        // old text and visibility in place.
        holder.title.setText("");
        holder.facultyName.setText("");
        holder.dateTime.setText("");
        try {
            // The string is parsed again on every bind, including rows scrolled back into view.
            // Text that is not valid JSON goes to the catch block and leaves this row's views
            // cleared.
            JSONObject mInnerDataObj = new JSONObject(optionsList.get(position).getData());
            if (mInnerDataObj.has("sessionTopics")) {
                holder.description.setVisibility(View.VISIBLE);
                holder.description.setText(mInnerDataObj.getString("sessionTopics"));
            } else {
                holder.description.setVisibility(View.GONE);
            }
            // "faculty" is either a plain name or a nested object carrying a display text
            if (mInnerDataObj.getString("faculty").contains("{")) {
                // getString on a nested object returns its JSON text, which is why the brace test
                // works; for {"displayText":"Room 4 Staff"} this line shows Room 4 Staff.
                holder.facultyName.setText(mInnerDataObj.getJSONObject("faculty").getString("displayText"));
            } else {
                holder.facultyName.setText(mInnerDataObj.getString("faculty"));
            }
            holder.title.setText(mInnerDataObj.getString("sessionDescription"));
            holder.dateTime.setText(mInnerDataObj.getString("date"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return optionsList != null ? optionsList.size() : 0;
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
