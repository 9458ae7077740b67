/*
 * Lists practice tests in a RecyclerView. Each item's ChapterTestModel value is a JSON string,
 * parsed on every bind to fill the subject, chapter, topic, test name, score and question/time
 * text. The same parse chooses between a take-test and a retake-test state. Taps on the two action
 * views go to two separate listeners, each given the tapped row's adapter position.
 */
package com.sydador.ai.ui.tools;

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
import com.sydador.ai.pojo.ChapterTestModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlinePracticeTestAdapter extends RecyclerView.Adapter<OnlinePracticeTestAdapter.OptionsViewHolder> {
    private List<ChapterTestModel> optionsList;
    private Context context;
    private RecyclerItemClickListener clickListener;
    private RecyclerItemClickListener clickListener2;

    /**
     * Either listener may be null; the matching tap is then ignored.
     */
    public OnlinePracticeTestAdapter(List<ChapterTestModel> optionsList, RecyclerItemClickListener recyclerItemClickListener, RecyclerItemClickListener recyclerItemClickListener2) {
        this.optionsList = optionsList;
        this.clickListener = recyclerItemClickListener;
        this.clickListener2 = recyclerItemClickListener2;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_cbse_test_list, viewGroup, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int i) {
        JSONObject jsonObject = null;
        try {
            // Expected keys are Subject, Chapter, Score, "Qs(Time)/Max Score", and a Take array
            // whose first object holds buttonURLParameters with test_name and topicName. A missing
            // key stops binding at that point and prints the exception. Views not yet set keep
            // whatever a reused holder last showed.
            jsonObject = new JSONObject(optionsList.get(i).getValue());
            JSONObject buttonUrlObject=jsonObject.getJSONArray("Take").getJSONObject(0).getJSONObject("buttonURLParameters");
            holder.t3.setText(buttonUrlObject.getString("test_name"));
            holder.t2.setText("Chapter: "+jsonObject.getString("Chapter"));
            holder.t1.setText("Subject: "+jsonObject.getString("Subject"));
            holder.t4.setText("Topic: "+buttonUrlObject.getString("topicName"));
            holder.t5.setText("Your Score: "+jsonObject.getString("Score"));
            holder.t8.setText("Qs(Time)/Max Score: "+jsonObject.getString("Qs(Time)/Max Score"));
            // Both branches set visibility and text because holders are reused. A Score of "Not
            // Attempted" hides the solution link (INVISIBLE keeps its space) and labels the button
            // Take Test. Any other score, such as "7/10", shows the link and says Retake Test.
            if(jsonObject.getString("Score").equalsIgnoreCase("Not Attempted")){
                holder.viewSolution.setVisibility(View.INVISIBLE);
                holder.takeTest.setText("Take Test");
            }else{
                holder.viewSolution.setVisibility(View.VISIBLE);
                holder.takeTest.setText("Retake Test");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return optionsList != null ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_toolbar)
        RelativeLayout rlToolbar;
     @BindView(R.id.t3)
        TextView t3;
    @BindView(R.id.t1)
        TextView t1;
            @BindView(R.id.t2)
        TextView t2;
                @BindView(R.id.t4)
        TextView t4;
                                @BindView(R.id.t5)
        TextView t5;
                                                        @BindView(R.id.t8)
        TextView t8;
         @BindView(R.id.takeTest)
        TextView takeTest;
             @BindView(R.id.viewSolution)
        TextView viewSolution;

        OptionsViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // OnlinePracticeTestAdapter$OptionsViewHolder_ViewBinding, which also wires both taps
            // to onViewClicked.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.takeTest,R.id.viewSolution})
        public void onViewClicked(View view) {
            // getAdapterPosition() is RecyclerView.NO_POSITION (-1) while the item is being
            // removed or is not yet laid out. The listeners receive that value unchanged.
            switch (view.getId()) {
                case R.id.takeTest:
                    if (clickListener != null)
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    break;
                case R.id.viewSolution:
                    if (clickListener2 != null)
                        clickListener2.onRecyclerItemClicked(getAdapterPosition());
                    break;
            }
        }
    }
}
