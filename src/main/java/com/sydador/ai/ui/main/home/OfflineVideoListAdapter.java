/*
 * Lists offline video folders in a RecyclerView, showing each folder's name and its size as a file
 * count. A tap anywhere on a row reports that row's adapter position to the
 * RecyclerItemClickListener given to the constructor, which decides what to open. The list is held
 * by reference, so the caller's changes appear after a notify call.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.OffineVideoListModel_2;

import java.util.List;

public class OfflineVideoListAdapter
        extends RecyclerView.Adapter<OfflineVideoListAdapter.OptionsViewHolder> {

    private RecyclerItemClickListener clickListener;
    private List<OffineVideoListModel_2> optionsList;
    private Context context;
    private Activity mActivity;

    /**
     * The context must be an Activity, since it is cast without a check and a ClassCastException
     * is thrown otherwise.
     */
    public OfflineVideoListAdapter(Context context, List<OffineVideoListModel_2> optionsList,
                                   RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
        this.mActivity = (Activity) context;

    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Overwritten with the parent's context on every row creation.
        context = parent.getContext();
        View view =
                LayoutInflater.from(context).inflate(R.layout.list_item_folder, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, final int position) {
        holder.tv_option.setText(optionsList.get(position).getName());
        // The size is shown as a count with a suffix, so a size of 3 reads "3 Files".
        holder.fileSize.setText(optionsList.get(position).getSize()+" Files");
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list instead of failing.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fileSize)
        TextView fileSize;

        @BindView(R.id.tv_option)
        TextView tv_option;

        @BindView(R.id.ll)
        RelativeLayout layout;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({ R.id.ll })
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.ll:
                    if (clickListener != null) {
                        // The position can be RecyclerView.NO_POSITION while the row is being
                        // removed; a null listener drops the tap.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
