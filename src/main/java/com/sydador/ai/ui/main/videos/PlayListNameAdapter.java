/*
 * Shows playlists as checkboxes and records each tick on the items themselves. A checkbox change
 * writes "T" or "F" into the PlayListPOJO at that row's position in the list given to the
 * constructor, and getUpdatedList returns that same list, so the caller reads the choices from it.
 * onBindViewHolder only turns the stored flag into the checkbox state. The list is never replaced
 * after construction.
 */
package com.sydador.ai.ui.main.videos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.room.entity.PlayListPOJO;

import java.util.List;

public class PlayListNameAdapter extends RecyclerView.Adapter<PlayListNameAdapter.OptionsViewHolder> {


    private Context context;
    private List<PlayListPOJO> optionsList;

    public PlayListNameAdapter(List<PlayListPOJO> optionsList) {
        this.optionsList = optionsList;
    }


    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*Get context*/
        context = parent.getContext();

        /*Inflate view*/
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_play_list, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, int position) {

        holder.playListName.setText(optionsList.get(position).getName());
        // Only the exact string "T" checks the box; "F", null or any other value leaves it
        // unchecked.
        holder.playListName.setChecked("T".equals(optionsList.get(position).getIsCheck()));
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return optionsList == null ? 0 : optionsList.size();
    }


    /**
     * Returns the live list the checkboxes write into, not a copy.
     */
    public List<PlayListPOJO> getUpdatedList() {
        return optionsList;
    }


    class OptionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.playListName)
        CheckBox playListName;

        OptionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The listener is attached once per holder, not on each bind, so it looks up the
            // current row through getAdapterPosition instead of capturing a position.
            playListName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos = getAdapterPosition();
                    // NO_POSITION (-1) is reported while the row is being removed or a data change
                    // has not yet been laid out; returning early avoids indexing the list with -1.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if(isChecked) {
                        optionsList.get(pos).setIsCheck("T");
                    } else{
                        optionsList.get(pos).setIsCheck("F");
                    }
                }
            });
        }
    }
}
