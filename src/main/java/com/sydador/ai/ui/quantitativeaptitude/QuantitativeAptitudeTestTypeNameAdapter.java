/*
 * Lists the labels "Test 1", "Test 2" and so on, for a count fixed at construction, with no
 * backing data. Each row inflates list_item_algebra_test_name and binds its TextView through
 * ButterKnife. Its text comes from its position alone.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;

public class QuantitativeAptitudeTestTypeNameAdapter extends RecyclerView.Adapter<QuantitativeAptitudeTestTypeNameAdapter.ViewHolder> {
    /**
     * Rows are counted rather than backed by a list, and no method changes this value after
     * construction.
     */
    private int testListLength;
    private Context mContext;

    public QuantitativeAptitudeTestTypeNameAdapter(Context mContext, int testListLength) {
        this.testListLength=testListLength;
        this.mContext=mContext;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.testName)
        TextView testName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_algebra_test_name, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Positions start at zero, so position 0 shows "Test 1" and position 4 shows "Test 5".
        holder.testName.setText("Test "+(position+1));

    }

    @Override
    public int getItemCount() {
        return testListLength;
    }
}
