/*
 * Shows a list of strings in a RecyclerView, one row per string, using the
 * list_item_exam_information layout. onCreateViewHolder inflates a row and wraps it in a
 * ViewHolder, whose constructor binds the row's views and hides the icon. onBindViewHolder puts
 * the string at the row's position into the name text. The adapter reads the list it was given
 * directly, so the row count follows what that list holds whenever RecyclerView asks.
 */
package com.sydador.ai.ui.managementcampus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

public class ManagementCampusAdapter extends RecyclerView.Adapter<ManagementCampusAdapter.ViewHolder> {

    private List<String> linkNames;
    private RecyclerItemClickListener clickListener;

    public ManagementCampusAdapter(List<String> linkNames, RecyclerItemClickListener clickListener) {
        this.linkNames = linkNames;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_exam_information, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.examName.setText(linkNames.get(i));
    }

    @Override
    public int getItemCount() {
        return linkNames.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.examName)
        TextView examName;

        @BindView(R.id.aiv_icon)
        ImageView aivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the next line, because aivIcon stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, itemView);
            aivIcon.setVisibility(View.GONE);
        }

        @OnClick({R.id.rl_main})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    }
}
