/*
 * Shows each ChildListModel as a card with its title, name and a gender badge, and reports a tap
 * on the card's layout to a RecyclerItemClickListener by adapter position. onCreateViewHolder
 * inflates list_item_children_parent, the holder binds its views through ButterKnife, and
 * onBindViewHolder styles the gender view and sets the texts for each row. The context is used
 * only to load the two gender icons.
 */
package com.sydador.ai.ui.main_parent.children;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ChildrenParentAdapter extends RecyclerView.Adapter<ChildrenParentAdapter.ViewHolder> {

    private List<ChildListModel> childList;
    private Context context;
    /**
     * May be null; onViewClicked then ignores taps.
     */
    private RecyclerItemClickListener clickListener;




    public ChildrenParentAdapter(Context context, List<ChildListModel> data, RecyclerItemClickListener clickListener) {
        this.childList = data;
        this.context=context;
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_children_parent, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both icons are loaded on every bind, whichever one the row ends up using.
        Drawable ic_male=context.getResources().getDrawable(R.drawable.male);
        Drawable ic_female=context.getResources().getDrawable(R.drawable.female);

        // Only the exact string "MALE" gives the green male badge; any other value, such as
        // "FEMALE" or "male", falls to the pink female one, and a null gender throws here.
        if(childList.get(position).getGender().equals("MALE")){
            holder.gender.setCompoundDrawablesWithIntrinsicBounds(ic_male, null, null, null);
            holder.gender.setBackgroundResource(R.drawable.rectangle_background_green);
            holder.gender.setText("Male");
        }
        else {
            holder.gender.setCompoundDrawablesWithIntrinsicBounds(ic_female, null, null, null);
            holder.gender.setBackgroundResource(R.drawable.rectangle_background_pink);
            holder.gender.setText("Female");
        }

        holder.title.setText(childList.get(position).getTitle());
        holder.name.setText(childList.get(position).getName());




    }

    @Override
    public int getItemCount() {
        return childList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.childImage)
        SimpleDraweeView childImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.gender)
        TextView gender;
        @BindView(R.id.childName)
        TextView childName;
        @BindView(R.id.courseList)
        RecyclerView courseList;
        @BindView(R.id.rl_toolbar)
        RelativeLayout rlToolbar;
        @BindView(R.id.layout)
        LinearLayout clickableLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        @OnClick({ R.id.layout})
        public void onViewClicked(View view) {

            // The switch handles only R.id.layout, the one id listed in the @OnClick.
            switch (view.getId()) {
                case R.id.layout:
                    if (clickListener != null) {
                        // getAdapterPosition gives the row's current position, or
                        // RecyclerView.NO_POSITION (-1) when the holder's position is not known,
                        // such as while adapter changes are pending.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }

        }
    }
}
