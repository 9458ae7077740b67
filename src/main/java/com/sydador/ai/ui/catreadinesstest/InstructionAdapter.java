/*
 * Lists instruction items in a RecyclerView. It numbers each entry from 1 and shows its title
 * parsed from HTML.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

import java.util.List;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.ViewHolder> {
    private List<InstructionTestModelClass> instructionList;
    private Context context;

    public InstructionAdapter(Context context, List<InstructionTestModelClass> instructionList) {
        // The list is stored by reference, so changes made by the caller show up after the adapter
        // is notified.
        this.instructionList = instructionList;
        this.context=context;
    }

    @Override
    public InstructionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView attaches item views itself.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_readiness_list_item, parent, false);
        return new InstructionAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final InstructionAdapter.ViewHolder holder, int position) {
        // Adds one to the zero-based position, so position 0 shows "1. " before its text; joining
        // with a string turns the parsed HTML into plain text.
        holder.title.setText((position+1)+". "+HtmlCompat.fromHtml(instructionList.get(position).getTitle(), HtmlCompat.FROM_HTML_MODE_LEGACY));

    }

    @Override
    public int getItemCount() {
        // Counts the current size of the shared list on each call.
        return instructionList.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.t1)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills title through InstructionAdapter$ViewHolder_ViewBinding; the item layout must
            // contain t1.
            ButterKnife.bind(this, itemView);
        }
    }
}
