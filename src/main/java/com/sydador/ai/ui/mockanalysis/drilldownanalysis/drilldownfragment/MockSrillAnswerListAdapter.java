/*
 * Renders one question row per element of a JSON array. Each row's instruction, question and up to
 * five option texts come from HTML strings, and its bookmark icon comes from a parallel list of
 * bookmark models at the same position. onCreateViewHolder inflates the row and saves the parent's
 * context, which onBindViewHolder then uses. Taps on a row's solution or bookmark control reach
 * the holder's onViewClicked, which passes the row's adapter position to the matching listener.
 */
package com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.utils.Preferences;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MockSrillAnswerListAdapter extends RecyclerView.Adapter<MockSrillAnswerListAdapter.OptionsViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private JSONArray dataArray;
    private Context context;
    private RecyclerItemClickListener clickListener;
    private RecyclerItemClickListener clickListener_bookmark;
    /**
     * Indexed by the same position as dataArray, so it must have at least as many entries; only
     * JSONException is caught during binding.
     */
    private List<SectionTestBookmarkModel> bookmarkList;

    public MockSrillAnswerListAdapter(List<SectionTestBookmarkModel> bookmarkList, JSONArray isResultFound, RecyclerItemClickListener recyclerItemClickListener_solution, RecyclerItemClickListener recyclerItemClickListener_bookmark) {

        dataArray = isResultFound;
        this.clickListener = recyclerItemClickListener_solution;
        this.clickListener_bookmark = recyclerItemClickListener_bookmark;

        this.bookmarkList = bookmarkList;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Saved for onBindViewHolder, since the constructor receives no context.
        context = parent.getContext();
        return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_mock_answers, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {
        Preferences.getInstance().loadPreferences(context);

        try {
            if (bookmarkList.get(position).isBookmarkStatus()) {
                holder.bookmark.setImageResource(R.drawable.ic_bookmarked);
            } else {
                holder.bookmark.setImageResource(R.drawable.ic_bookmarked_false);
            }


            // The empty check runs on the untrimmed string, so a value of two spaces keeps the
            // view visible even though it renders blank after the trim below.
            if (dataArray.getJSONObject(position).getString("instruction").equals("")){
                holder.instruction.setVisibility(View.GONE);
            }else{
                holder.instruction.setVisibility(View.VISIBLE);
            }


            if (dataArray.getJSONObject(position).getString("questionText").equals("")){
                holder.question.setVisibility(View.GONE);
            }else{
                holder.question.setVisibility(View.VISIBLE);
            }

            // Both strings are trimmed and then parsed as HTML in legacy mode before display.
            holder.instruction.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("instruction").trim(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.question.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("questionText").trim(), HtmlCompat.FROM_HTML_MODE_LEGACY));


            // The presence of "Option 1" decides whether the whole option block is shown, and
            // Options 2 to 4 are then required. If, say, "Option 3" is missing, option1 and
            // option2 get new text, getString throws, and option3, option4 and option5 keep
            // whatever a recycled holder last showed.
            if (dataArray.getJSONObject(position).has("Option 1")) {
                holder.optionLayout.setVisibility(View.VISIBLE);
                holder.option1.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("Option 1"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.option2.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("Option 2"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.option3.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("Option 3"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                holder.option4.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("Option 4"), HtmlCompat.FROM_HTML_MODE_LEGACY));

                if (dataArray.getJSONObject(position).has("Option 5")) {
                    holder.option5.setVisibility(View.VISIBLE);
                    holder.option5.setText(HtmlCompat.fromHtml(dataArray.getJSONObject(position).getString("Option 5"), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    // Recycled holders may still show a fifth option from an earlier item
                    holder.option5.setVisibility(View.GONE);
                }
            } else {
                holder.optionLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {

        return dataArray != null ? dataArray.length() : 0;
    }

    /**
     * Not static, so onViewClicked can reach the adapter's two listeners.
     */
    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.instruction)
        TextView instruction;
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.option1)
        TextView option1;
        @BindView(R.id.option2)
        TextView option2;
        @BindView(R.id.option3)
        TextView option3;
        @BindView(R.id.option4)
        TextView option4;
        @BindView(R.id.option5)
        TextView option5;
        @BindView(R.id.answerKeySolution)
        TextView answerKeySolution;
        @BindView(R.id.bookmark)
        ImageView bookmark;
        @BindView(R.id.optionLayout)
        LinearLayout optionLayout;

        OptionsViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields and attaches onViewClicked to the two
            // clickable ids.
            ButterKnife.bind(this, view);
        }

        /**
         * getAdapterPosition is forwarded as is, including RecyclerView.NO_POSITION if the holder
         * has been removed from the data; a listener left null makes that tap do nothing.
         */
        @OnClick({R.id.answerKeySolution, R.id.bookmark})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.answerKeySolution:
                    if (clickListener != null) {

                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
                case R.id.bookmark:
                    if (clickListener_bookmark != null) {

                        clickListener_bookmark.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
