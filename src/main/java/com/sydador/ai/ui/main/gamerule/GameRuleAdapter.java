/*
 * Feeds a RecyclerView with one row per GameRuleModel, showing its rule text and loading its icon
 * through ImageUtils. Rows are inflated from list_item_rule, and each holder binds its views with
 * ButterKnife in its constructor. The adapter stores the list it is given and reads it by position
 * at bind time.
 */
package com.sydador.ai.ui.main.gamerule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.pojo.GameRuleModel;
import com.sydador.ai.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class GameRuleAdapter extends RecyclerView.Adapter<GameRuleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GameRuleModel> mRulesList;

    public GameRuleAdapter(ArrayList<GameRuleModel> mRulesList) {
        this.mRulesList = mRulesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is refreshed from the parent each time a holder is created, and only the
        // inflater uses it.
        mContext = parent.getContext();

        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_item_rule, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position indexes mRulesList directly, and getItemCount calls size() on it, so the
        // list passed to the constructor must not be null.
        holder.tvRule.setText(mRulesList.get(position).getRule());

        ImageUtils.setImage(holder.ivIcon, mRulesList.get(position).getIcon());
    }

    @Override
    public int getItemCount() {

        return mRulesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        SimpleDraweeView ivIcon;
        @BindView(R.id.tv_rule)
        TextView tvRule;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means ivIcon and tvRule are set before onBindViewHolder
            // first touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
