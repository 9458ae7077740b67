/*
 * Shows notification messages in a RecyclerView, one row per NotificationModel. Each row renders
 * the message text as HTML with part of its end cut off, appends a "Read More" tag in link colour,
 * shows the creation date, and picks a gray or green border from the read flag. Taps on the text
 * are passed to the supplied RecyclerItemClickListener with the row's adapter position. The list
 * is held by reference, so callers that change a model's read flag refresh the view with
 * notifyDataSetChanged.
 */
package com.sydador.ai.ui.main.home;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.NotificationModel;

import java.util.List;

public class MessageListAdapter
        extends RecyclerView.Adapter<MessageListAdapter.OptionsViewHolder> {

    /**
     * May be null, in which case row taps are ignored.
     */
    private RecyclerItemClickListener clickListener;
    private List<NotificationModel> optionsList;
    /**
     * Taken from the parent on each onCreateViewHolder call; null until the first row is created.
     */
    private Context context;

    public MessageListAdapter(List<NotificationModel> optionsList,
                              RecyclerItemClickListener clickListener) {
        this.optionsList = optionsList;
        this.clickListener = clickListener;
    }

    @Override
    public OptionsViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        context = parent.getContext();
        View view =
                LayoutInflater.from(context).inflate(R.layout.list_item_messages, parent, false);
        return new OptionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionsViewHolder holder, final int position) {

        // Drops the last 15 characters of the message before rendering, so a 20 character name
        // keeps only its first 5.
        String str = optionsList.get(position).getName().substring(0, optionsList.get(position).getName().length() - 15);

        holder.tvOptionName.setText(HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY));
        holder.tvOptionName2.setText("Created On: " + optionsList.get(position).getCreatedOn());

        // Reads the text back after HTML parsing, so the tag is appended to the visible plain text
        // and not to the markup.
        String temp = holder.tvOptionName.getText().toString().trim();
        // Equals the length of "Read More", so the span covers exactly that tag.
        final int  moreStringLength = 9;

        // For visible text "Hi" the buffer becomes "Hi ... Read More", 16 characters, and the span
        // below runs from 7 to 16.
        SpannableStringBuilder ssb = new SpannableStringBuilder(temp  + " ... ");
        ssb.append("Read More");
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#2980b9"));
            }

            @Override
            public void onClick(View view) {

            }
        }, ssb.length() - moreStringLength, ssb.length(), 0);

        // Needed for the ClickableSpan to receive taps inside the TextView.
        holder.tvOptionName.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tvOptionName.setText(ssb, TextView.BufferType.SPANNABLE);

        // "T" means read and gets the gray border; any other value, including the "F" used for
        // server data, gets the green one.
        if(optionsList.get(position).getIsRead().equals("T")){
            holder.rl_main.setBackgroundResource(R.drawable.shape_rect_white_with_gray_stroke);
        }else{
            holder.rl_main.setBackgroundResource(R.drawable.shape_rect_white_with_green_stroke);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return (optionsList != null) ? optionsList.size() : 0;
    }

    class OptionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_option_name)
        TextView tvOptionName;

        @BindView(R.id.tv_option_name_2)
        TextView tvOptionName2;

        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        OptionsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({ R.id.tv_option_name })
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_option_name:
                    if (clickListener != null) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is
                        // being removed or rebound.
                        clickListener.onRecyclerItemClicked(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
