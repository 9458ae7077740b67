/*
 * Lists archive test sets by name: each GrammarArciveListModel fills one row's setNumbers text. A
 * tap on a row travels from the binding's listener on rl_main into onViewClicked, which reports
 * the row's adapter position to the RecyclerItemClickListener given at construction.
 */
package com.sydador.ai.ui.grammarzone;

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
import com.sydador.ai.pojo.GrammarArciveListModel;

import java.util.List;

public class GrammarArchieveListAdapter extends RecyclerView.Adapter<GrammarArchieveListAdapter.VideoCategoryViewHolder> {

    /**
     * The caller's list is stored without copying and read at bind and count time, so outside
     * changes appear after a notify call.
     */
    private List<GrammarArciveListModel> mTestSetList;
    private Context context;
    private RecyclerItemClickListener itemClickListener;


    public GrammarArchieveListAdapter(List<GrammarArciveListModel> testSetList, RecyclerItemClickListener recyclerItemClickListener) {
        this.mTestSetList = testSetList;
        this.itemClickListener = recyclerItemClickListener;
    }

    @Override
    public GrammarArchieveListAdapter.VideoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_gk_archieve, parent, false);
        return new GrammarArchieveListAdapter.VideoCategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GrammarArchieveListAdapter.VideoCategoryViewHolder holder, int position) {
        // Only the test name is shown; the title view is hidden in the holder's constructor.
        holder.setNumbers.setText(mTestSetList.get(position).getTestName()  );

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mTestSetList != null ? mTestSetList.size() : 0;
    }

    class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView ttile;

        @BindView(R.id.setNumbers)
        TextView setNumbers;

        @BindView(R.id.rl_main)
        RelativeLayout rlMain;


        VideoCategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Hidden once per holder; no bind step shows it again.
            ttile.setVisibility(View.GONE);
        }

        @OnClick({R.id.rl_main})
        public void onViewClicked(View view) {
            // Switching on the id lets more clicked views share this method; only rl_main is
            // handled.
            switch (view.getId()) {

                case R.id.rl_main:
                    // With a null listener, clicks are ignored. getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) while the item is not yet laid out after a
                    // data change, so the listener may receive -1.
                    if (itemClickListener != null)
                        itemClickListener.onRecyclerItemClicked(getAdapterPosition());

                    break;

            }
        }
    }


}
