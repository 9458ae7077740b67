/*
 * Displays a list of ChapterTestModel rows, each with a test name and a take-test button whose
 * label and colours depend on the row's status. Taps on takeTest go to the listener passed last to
 * the constructor, and taps on resetTest go to the one passed before it, each with the row's
 * adapter position. The adapter keeps the caller's list, so the caller can change a status and
 * call notifyDataSetChanged to redraw the button.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public class PreLimTestListAdapter extends RecyclerView.Adapter<PreLimTestListAdapter.ViewHolder> {

	private String topic;
	private RecyclerItemClickListener clickListener_taketest;
	private String cat;
	private ArrayList<ChapterTestModel> dataQA;
	private RecyclerItemClickListener clickListener;
	private Context mContext;


	/**
	 * clickListener handles resetTest and clickListenerTakeTest handles takeTest; swapping the
	 * arguments swaps the two actions.
	 */
	public PreLimTestListAdapter(String cat, Context context, ArrayList<ChapterTestModel> dataQA, RecyclerItemClickListener clickListener,RecyclerItemClickListener clickListenerTakeTest) {
		this.dataQA=dataQA;
		this.clickListener=clickListener;
		this.clickListener=clickListener;
		this.mContext=context;
		this.cat=cat;
		clickListener_taketest =clickListenerTakeTest;
	}
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cat_topic_section, parent, false);
		return new ViewHolder(itemLayoutView);
	}
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		topic=dataQA.get(position).getKey();
		holder.testName.setText(topic);
		// A status of "GIVEN" shows SOLUTION in black on rectangle_background_curve, and "NOT
		// GIVEN" shows TAKE TEST in white on rectangle_background_green; any other status sets
		// nothing, so a reused holder keeps what the previous row set.
		if(dataQA.get(position).getStatus().equals("GIVEN")){
			holder.takeTest.setText("SOLUTION");
			holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_curve);
			holder.takeTest.setTextColor(Color.parseColor("#000000"));
		}else if(dataQA.get(position).getStatus().equals("NOT GIVEN")){
			holder.takeTest.setText("TAKE TEST");
			holder.takeTest.setBackgroundResource(R.drawable.rectangle_background_green);
			holder.takeTest.setTextColor(Color.parseColor("#FFFFFF"));
		}
	}
	@Override
	public int getItemCount() {
		return dataQA.size();
	}
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.testName)
		TextView testName;
		@BindView(R.id.takeTest)
		Button takeTest;
		@BindView(R.id.resetTest)
		TextView resetTest;
		@BindView(R.id.viewScoreCard)
		Button viewScoreCard;
		@BindView(R.id.accuracy)
		Button accuracy;
		@BindView(R.id.viewSolution)
		Button viewSolution;
		@BindView(R.id.bookMarks)
		Button bookMarks;
		@BindView(R.id.btnslayout)
		LinearLayout btnsLayout;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The extra button row is hidden for each holder when it is created, and nothing in
			// this adapter shows it again.
			btnsLayout.setVisibility(View.GONE);
		}
		@OnClick({R.id.takeTest,R.id.resetTest})
		public void onViewClicked(View view) {
			switch (view.getId()) {
				// getAdapterPosition reports the row's current index, and a null listener means
				// that button does nothing.
				case R.id.takeTest:
					if (clickListener_taketest != null) {
						clickListener_taketest.onRecyclerItemClicked(getAdapterPosition());
					}
					break;
				case R.id.resetTest:
					if (clickListener != null) {
						clickListener.onRecyclerItemClicked(getAdapterPosition());
					}
					break;
			}
		}
	}


}
