/*
 * Adapter that fills a RecyclerView with MockTestModel rows. onBindViewHolder writes the mock
 * name, the description and the test date, and shows t5 with the response name only for rows whose
 * upload status is "Not Uploaded". Taps on t4 go to the first listener and taps on t5 go to the
 * second, each with the row's adapter position, so the caller maps that position back into its
 * list.
 */
package com.sydador.ai.ui.writemocks.noncatmocks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;

import java.util.List;

public class WriteMocksSSCAdapter extends RecyclerView.Adapter<WriteMocksSSCAdapter.ViewHolder> {

    private List<MockTestModel> mockList;
    private Context mContext;
    private String testType;
    /**
     * Either listener may be null; a tap on its view is then ignored.
     */
    private RecyclerItemClickListener clickListener, clickListener2;

    public WriteMocksSSCAdapter(Context mContext, List<MockTestModel> mockList, String testType, RecyclerItemClickListener clickListener, RecyclerItemClickListener clickListener2) {
        this.mockList = mockList;
        this.mContext = mContext;
        this.testType = testType;
        this.clickListener = clickListener;
        this.clickListener2 = clickListener2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params, and RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mock_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Visibility is set in both branches because rows are recycled; a row hidden for one item
        // would otherwise stay hidden for the next. getDescription and getMock must not return
        // null, since equals is called on them.
        if (mockList.get(i).getDescription().equals(""))
            viewHolder.t2.setVisibility(View.GONE);
        else
            viewHolder.t2.setVisibility(View.VISIBLE);

        if (mockList.get(i).getMock().equals(""))
            viewHolder.t1.setVisibility(View.GONE);
        else
            viewHolder.t1.setVisibility(View.VISIBLE);

        viewHolder.t1.setText(mockList.get(i).getMock());
        viewHolder.t2.setText(mockList.get(i).getDescription());
        // t4 shows the test date and is also the view that sends taps to clickListener.
        viewHolder.t4.setText(mockList.get(i).getDateOfTest());

        // Example: with a non-null response name and status "Uploaded", t5 is hidden; with status
        // "Not Uploaded", t5 shows the name. getUploadRespoStats must not be null whenever a
        // response name is set.
        if (mockList.get(i).getResponName() != null) {
            if (mockList.get(i).getUploadRespoStats().equals("Not Uploaded")) {
                viewHolder.t5.setText(mockList.get(i).getResponName());
                viewHolder.t5.setVisibility(View.VISIBLE);
            } else {
                viewHolder.t5.setVisibility(View.GONE);
            }
        } else {
            viewHolder.t5.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mockList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.t1)
        TextView t1;
        @BindView(R.id.t2)
        TextView t2;
        @BindView(R.id.t3)
        TextView t3;
        @BindView(R.id.t4)
        TextView t4;
        @BindView(R.id.t5)
        TextView t5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden once at creation; onBindViewHolder never touches t3, so it stays hidden for
            // every row.
            t3.setVisibility(View.GONE);
        }

        @OnClick({R.id.t4, R.id.t5})
        public void onViewClicked(View view) {
            // Each view routes to its own listener, so callers can tell a tap on the date view
            // from a tap on the response view.
            switch (view.getId()) {
                case R.id.t4:
                    if (clickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                        // being removed, and the value is passed on unchanged.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
                case R.id.t5:
                    if (clickListener2 != null) {
                        clickListener2.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
