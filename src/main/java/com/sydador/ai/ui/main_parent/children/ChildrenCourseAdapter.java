/*
 * Shows a plain list of names, one TextView per row, taken from the ChildListModel list passed to
 * the constructor. onCreateViewHolder inflates list_item_child_course, the holder fills its
 * courseName field through ButterKnife, and onBindViewHolder then puts the model's name at that
 * position into it.
 */
package com.sydador.ai.ui.main_parent.children;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class ChildrenCourseAdapter extends RecyclerView.Adapter<ChildrenCourseAdapter.ViewHolder> {

    private List<ChildListModel> courseList;




    public ChildrenCourseAdapter(List<ChildListModel> data) {
        // The list is stored without copying, so later changes by the caller appear only once
        // RecyclerView is told about them.
        this.courseList = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_child_course, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

            holder.courseName.setText(courseList.get(position).getName());

    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list on every call.
        return courseList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView courseName;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills courseName from itemView here, so it is set before onBindViewHolder ever uses
            // the holder.
            ButterKnife.bind(this, itemView);

        }
    }

}
