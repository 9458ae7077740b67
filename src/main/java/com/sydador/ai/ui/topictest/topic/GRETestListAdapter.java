/*
 * Shows a RecyclerView list where each row displays the key of one ChapterTestModel, and reports
 * taps on a row's layout to a RecyclerItemClickListener with the row's adapter position. The
 * adapter keeps the caller's own list, so the caller indexes the same list when it handles a
 * click.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;

import java.util.ArrayList;

public class GRETestListAdapter extends RecyclerView.Adapter<GRETestListAdapter.ViewHolder> {

	private String topic;
	private String cat;
	private ArrayList<ChapterTestModel> dataQA;
	private RecyclerItemClickListener clickListener;
	private Context mContext;

	public GRETestListAdapter(String cat, Context context, ArrayList<ChapterTestModel> dataQA,RecyclerItemClickListener clickListener) {
		this.dataQA=dataQA;
	    this.clickListener=clickListener;
		this.clickListener=clickListener;
		this.mContext=context;
		this.cat=cat;
	}
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gre_topic_test, parent, false);
		return new ViewHolder(itemLayoutView);
	}
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Rows read only getKey(); the value and status of each model are not shown by this
		// adapter.
		topic=dataQA.get(position).getKey();
		holder.text.setText(topic);
	}
	@Override
	public int getItemCount() {
		return dataQA.size();
	}
	/**
	 * Inner class, not static, so onViewClicked can reach the adapter's clickListener.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.text)
		TextView text;
		@BindView(R.id.layout)
		RelativeLayout layout;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		@OnClick(R.id.layout)
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.layout:
					if (clickListener != null) {
						// getAdapterPosition gives the row's current position, which matches the
						// index into the list the caller owns; a null listener makes taps do
						// nothing.
						clickListener.onRecyclerItemClicked(getAdapterPosition());
					}
					break;
			}
		}
	}


}
