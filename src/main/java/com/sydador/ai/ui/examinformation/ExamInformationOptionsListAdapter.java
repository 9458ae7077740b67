/*
 * A RecyclerView adapter showing one row per string in optionsList, with the text set from the
 * same index. Taps on a row's label report the row's adapter position to a
 * RecyclerItemClickListener. The caller maps that position back to its own data.
 */
package com.sydador.ai.ui.examinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

import org.json.JSONArray;

public class ExamInformationOptionsListAdapter extends RecyclerView.Adapter<ExamInformationOptionsListAdapter.OptionsViewHolder> {

    private List<String> optionsList;
    private RecyclerItemClickListener clickListener;
    private Context context;
    private JSONArray dataArray;

    public ExamInformationOptionsListAdapter(JSONArray dataArray, List<String> optionsList, RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.dataArray = dataArray;
    }

    @NonNull
    @Override
    public OptionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_exam_information, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionsViewHolder holder, int i) {
        holder.examName.setText(optionsList.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.aiv_icon)
        ImageView icon;
        @BindView(R.id.examName)
        TextView examName;

        OptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The icon is made visible on every new holder, whatever the layout's default is.
            icon.setVisibility(View.VISIBLE);
        }

        @OnClick({R.id.examName})
        public void onViewClicked(View view) {
            if (view.getId() == R.id.examName && clickListener != null) {
                // Only taps on the label are reported, and the listener receives the row's current
                // adapter position.
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }

}
