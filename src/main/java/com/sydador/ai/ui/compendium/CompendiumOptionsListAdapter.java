/*
 * Shows one row per string in optionsList, each with its icon hidden. A tap on a row's name is
 * reported to a RecyclerItemClickListener with that row's adapter position.
 */
package com.sydador.ai.ui.compendium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import java.util.List;

import org.json.JSONArray;

public class CompendiumOptionsListAdapter extends RecyclerView.Adapter<CompendiumOptionsListAdapter.OptionsViewHolder> {

  private List<String> optionsList;
  private RecyclerItemClickListener clickListener;
  /**
   * Taken from the parent in onCreateViewHolder, so it stays null until the first holder is
   * created.
   */
  private Context context;
  private JSONArray dataArray;

  public CompendiumOptionsListAdapter(JSONArray dataArray, List<String> menuList, RecyclerItemClickListener clickListener) {
    this.optionsList = menuList;
    this.clickListener = clickListener;
    this.dataArray = dataArray;
  }

  @Override
  public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    return new OptionsViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_exam_information, parent, false));
  }

  @Override
  public void onBindViewHolder(OptionsViewHolder holder, int position) {
    // position indexes optionsList directly, so the list must not shrink without the adapter being
    // notified.
    holder.examName.setText(optionsList.get(position));
  }

  @Override
  public int getItemCount() {
    // A null list yields zero rows instead of an exception.
    return optionsList != null ? optionsList.size() : 0;
  }

  class OptionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.examName)
    TextView examName;
    @BindView(R.id.aiv_icon)
    ImageView icon;

    OptionsViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      // The icon is hidden on every row as soon as its holder is built.
      icon.setVisibility(View.GONE);
    }

    @OnClick({R.id.examName})
    public void onViewClicked(View view) {
      if (view.getId() == R.id.examName) {
        if (clickListener != null) {
          // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout update is
          // pending, and the value is passed on as is.
          clickListener.onRecyclerItemClicked(getAdapterPosition());
        }
      }
    }
  }
}
