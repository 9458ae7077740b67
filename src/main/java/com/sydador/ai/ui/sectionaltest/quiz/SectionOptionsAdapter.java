/*
 * Lists quiz answer options as numbered rows whose text is rendered from HTML, with inline images
 * loaded through PicassoImageGetter, and forwards each row tap to a RecyclerItemClickListener as
 * the adapter position. onCreateViewHolder inflates the row and stores the parent's context, which
 * the image getters need. onBindViewHolder fills text, number and selection state from the option
 * list passed to the constructor.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.utils.PicassoImageGetter;

import java.util.ArrayList;

public class SectionOptionsAdapter extends RecyclerView.Adapter<SectionOptionsAdapter.ViewHolder>
{
    private ArrayList<OptionsModel> mOptionsList;
    private Context mContext;
    private RecyclerItemClickListener recyclerItemClickListener;
    private PicassoImageGetter imageGetter;

    public SectionOptionsAdapter(ArrayList<OptionsModel> mOptionsList, RecyclerItemClickListener listener) {
        this.mOptionsList = mOptionsList;
        this.recyclerItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the ViewHolder constructor below runs, because that constructor
        // passes mContext to PicassoImageGetter.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Spannable oS;
        // A new getter per bind ties image loading to the text view of the row being bound.
        imageGetter = new PicassoImageGetter(holder.tvOption,mContext);
        // API 24 and later use the overload with a mode flag; older versions use the two-argument
        // form. The result is cast to Spannable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            oS = (Spannable) Html.fromHtml(mOptionsList.get(position).getOption(),Html.FROM_HTML_MODE_LEGACY,imageGetter,null);
        } else {
            oS = (Spannable) Html.fromHtml(mOptionsList.get(position).getOption(),imageGetter,null);
        }
        holder.tvOption.setText(oS);

        // Numbers are 1-based: position 0 shows "1", position 3 shows "4".
        holder.tvOptionNo.setText(""+(position+1));
        // Highlight comes only from the model's selected flag, so the list must be updated and the
        // row rebound for a selection change to show.
        holder.ll.setSelected(mOptionsList.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return mOptionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_option_no)
        TextView tvOptionNo;
        @BindView(R.id.ll)
        LinearLayout ll;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            imageGetter = new PicassoImageGetter(tvOption,mContext);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
            // removed or not yet laid out; the value is forwarded as is.
            recyclerItemClickListener.onRecyclerItemClicked(getAdapterPosition());
        }
    }
}
