/*
 * Binds each MocksQuestionCountModel to a row showing its section name and a range text built from
 * the section_question_range string. The background is chosen from isSelected on every bind. A
 * change of selection therefore shows only after the owner updates the models and notifies the
 * adapter. Taps report positions only; the adapter never changes the selection itself.
 */
package com.sydador.ai.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MocksQuestionCountModel;

import java.util.List;

/**
 * Lists a mock's sections with their question-number ranges. The row whose isSelected is "T" is
 * highlighted; a tap reports the row's position to the listener.
 */
public class BottomDialogSectionsAdapter extends RecyclerView.Adapter<BottomDialogSectionsAdapter.SectionViewHolder> {

    private List<MocksQuestionCountModel> sectionsList;
    private RecyclerItemClickListener clickListener;

    public BottomDialogSectionsAdapter(List<MocksQuestionCountModel> sectionsList, RecyclerItemClickListener clickListener) {
        this.sectionsList = sectionsList;
        this.clickListener = clickListener;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bottom_dialog_sections, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        MocksQuestionCountModel section = sectionsList.get(position);
        holder.tvSectionName.setText(section.getSectionName());
        // getMinQues and getMaxQues are passed as format arguments, so for example 1 and 25 fill
        // the string's two placeholders in that order.
        holder.tvQuestionRange.setText(holder.itemView.getContext().getString(R.string.section_question_range, section.getMinQues(), section.getMaxQues()));
        // Both branches set a color so a recycled row never keeps its old shade.
        if (section.getIsSelected().equals("T")) {
            holder.itemView.setBackgroundResource(R.color.colorLightGray);
        } else {
            holder.itemView.setBackgroundResource(R.color.colorWhite);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return sectionsList != null ? sectionsList.size() : 0;
    }

    class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSectionName;
        TextView tvQuestionRange;

        SectionViewHolder(View itemView) {
            super(itemView);
            tvSectionName = itemView.findViewById(R.id.tv_section_name);
            tvQuestionRange = itemView.findViewById(R.id.tv_question_range);
            // The holder is its own click listener, attached once when the row is created.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // The position is read at click time and can be NO_POSITION (−1) while the adapter
                // is in the middle of an update.
                clickListener.onRecyclerItemClicked(getAdapterPosition());
            }
        }
    }
}
