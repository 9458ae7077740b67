/*
 * Shows one strength section's rows in a RecyclerView, where each row is either a group heading or
 * a module with two radio buttons, S and W. The adapter keeps the very list the activity stores
 * for that section. The radio listeners write the user's choice straight into those list items, so
 * the activity later reads the edited values without any callback.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.UpdateSterngthListModel;

import java.util.List;

public class UpdateSrengthFinderAdapter extends RecyclerView.Adapter<UpdateSrengthFinderAdapter.ViewHolder> {


    private Context context;
    /**
     * Shared with the activity's section model, so edits made here are visible when the activity
     * builds its request.
     */
    private List<UpdateSterngthListModel> data;


    public UpdateSrengthFinderAdapter(Context context, List<UpdateSterngthListModel> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_update_strength_finder, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    /**
     * Each branch sets both visibilities because recycled holders keep the state of the item they
     * last showed; a heading row reused for a module would otherwise keep its radio group hidden.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (data.get(position).isHeader()){
            holder.radioGrplayout.setVisibility(View.GONE);
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(data.get(position).getHeaderName());
        }else {
            holder.radioGrplayout.setVisibility(View.VISIBLE);
            holder.header.setVisibility(View.GONE);
            holder.moduleName.setText(data.get(position).getModName());
            // Any value other than "S" (case ignored), such as "W", checks the W button.
            if (data.get(position).getUserValue().equalsIgnoreCase("S")){
                holder.strengthS.setChecked(true);
                holder.imprW.setChecked(false);
            }else {
                holder.strengthS.setChecked(false);
                holder.imprW.setChecked(true);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

  
        @BindView(R.id.moduleName)
        TextView moduleName;
        @BindView(R.id.radioGrplayout)
        LinearLayout radioGrplayout;
        @BindView(R.id.header)
        TextView header;
        @BindView(R.id.imprW)
        RadioButton imprW;
        @BindView(R.id.strengthS)
        RadioButton strengthS;
        @BindView(R.id.strengthGroup)
        RadioGroup strengthGroup;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fields must be bound before the listeners below are attached, since imprW and
            // strengthS are null until then.
            ButterKnife.bind(this, itemView);
            imprW.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured in the constructor,
                    // because the holder is reused for different rows.
                    int pos = getAdapterPosition();
                    // Only an "S" value is turned into "W"; any other stored value is left as it
                    // is.
                    if(data.get(pos).getUserValue().equalsIgnoreCase("S")){
                        data.get(pos).setUserValue("W");
                    }
                }
            });
            strengthS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any stored value other than "S" becomes "S".
                    int pos = getAdapterPosition();
                    if(!data.get(pos).getUserValue().equalsIgnoreCase("S")){
                        data.get(pos).setUserValue("S");
                    }
                }
            });

        }


    }
}
