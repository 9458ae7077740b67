/*
 * Lists quiz answer options as numbered, selectable rows, choosing the text language at bind time
 * from the language stored in Preferences. For "Hindi" the option's Hindi field is re-decoded and
 * rendered as HTML without an image getter; otherwise the main option field is rendered with
 * images fetched via PicassoImageGetter. Row taps reach the RecyclerItemClickListener as the
 * adapter position.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.utils.PicassoImageGetter;
import com.sydador.ai.utils.Preferences;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SectionOptionsAdapter_Civil extends RecyclerView.Adapter<SectionOptionsAdapter_Civil.ViewHolder>
{
    private ArrayList<OptionsModel> mOptionsList;
    private Context mContext;
    private RecyclerItemClickListener recyclerItemClickListener;
    private PicassoImageGetter imageGetter;
    private String lan;

    public SectionOptionsAdapter_Civil(String lan, ArrayList<OptionsModel> mOptionsList, RecyclerItemClickListener listener) {
        this.mOptionsList = mOptionsList;
        this.recyclerItemClickListener = listener;
        this.lan = lan;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored before the ViewHolder constructor, which hands mContext to PicassoImageGetter,
        // and before binding, which reloads preferences with it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_option, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        // Preferences are reloaded on every bind, so a changed language shows up on the next
        // rebind without a new adapter.
        Preferences.getInstance().loadPreferences(mContext);
        // The match is exact and case-sensitive; any other value, such as "hindi" or "English",
        // takes the default branch.
        if(Preferences.getInstance().language.equals("Hindi"))
        {
            try {
                // Re-decode the Hindi text, which arrives as UTF-8 bytes read as ISO-8859-1
                String tt = new String(mOptionsList.get(position).getOptionHindi().getBytes("ISO-8859-1"), "utf-8");
                // No image getter is given here, so images in the Hindi text are not fetched.
                Spanned spnewText = HtmlCompat.fromHtml(tt, HtmlCompat.FROM_HTML_MODE_LEGACY);
                holder.tvOption.setText(spnewText);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else
        {
            Spannable oS;
            imageGetter = new PicassoImageGetter(holder.tvOption,mContext);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                oS = (Spannable) Html.fromHtml(mOptionsList.get(position).getOption(), Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            } else {
                oS = (Spannable) Html.fromHtml(mOptionsList.get(position).getOption(), imageGetter, null);
            }
            holder.tvOption.setText(oS);
        }

        // 1-based label: position 0 shows "1".
        holder.tvOptionNo.setText(""+(position+1));
        // Highlight reflects the model's selected flag; the row must be rebound after the flag
        // changes.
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
            // Forwards the current adapter position, which is -1 (RecyclerView.NO_POSITION) if the
            // row is being removed.
            recyclerItemClickListener.onRecyclerItemClicked(getAdapterPosition());
        }
    }
}
