/*
 * Shows one row per topic, with the label taken from the names list and the progress and icon read
 * from the dataQA entry keyed by that label. Binding sets the label and percentage, loads the icon
 * through SvgLoader for .svg URLs and through Glide otherwise, and animates the bar up to the
 * rounded percentage. Tapping a row starts QuantitativeAptitudeActivity with that topic's JSON and
 * name. The Context passed in must be an Activity.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahmadrosid.svgloader.SvgLoader;
import com.bumptech.glide.Glide;
import com.sydador.ai.R;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;
import com.sydador.ai.utils.ProgressBarAnimation;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuantitativeAptitudeTopicsAdapter extends RecyclerView.Adapter<QuantitativeAptitudeTopicsAdapter.ViewHolder> {
    /**
     * Read by adapter position, so it needs at least dataQA.length() entries, and each key must
     * name an entry in dataQA.
     */
    private List<TopicTestSubjectOrderListModel> names;
    private JSONObject dataQA;
    private Context mContext;
    private String prodCat;
    private Activity mActivity;
    /**
     * Shared by all rows: each bind replaces it with a new animation for that row's bar.
     */
    private ProgressBarAnimation anim;

    public QuantitativeAptitudeTopicsAdapter(String prodCat, Context mContext, List<TopicTestSubjectOrderListModel> names,
                                            JSONObject dataQA) {
        this.dataQA=dataQA;
        this.mContext=mContext;
        this.names=names;
        this.prodCat=prodCat;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.parentLayout)
        RelativeLayout parentLayout;
        @BindView(R.id.label)
        TextView label;
        @BindView(R.id.percent)
        TextView percent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            percent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflate the custom layout
        View view = inflater.inflate(R.layout.qa_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.label.setText(names.get(position).getKey());
        // This cast runs on every bind, and a non-Activity context throws ClassCastException here.
        mActivity=(Activity) mContext;
        String percentage="";
        String url="";
        try {
            // Expects dataQA[key].miscData.progressPercent and
            // dataQA[key].headerBody.contentIconURL. A missing part throws JSONException, which
            // leaves percentage as far as it got ("" if the first lookup failed) and url empty.
            percentage=dataQA.getJSONObject(names.get(position).getKey())
                    .getJSONObject("miscData").getString("progressPercent");
            url=NetworkConstants.MAIN_BASE_URL+dataQA.getJSONObject(names.get(position).getKey())
                    .getJSONObject("headerBody").getString("contentIconURL");
        } catch (JSONException e) {
            e.printStackTrace();
            url="";
        }

        // For example, "42.5" shows as " (42.5%)", and a failed lookup shows " (%)".
        holder.percent.setText(" ("+percentage+"%)");

        String extension = "";

        // The i > 0 test skips both a URL with no dot (-1) and one whose only dot is first. For
        // example, "icons/algebra.SVG" yields "SVG", which matches below regardless of case.
        int i = url.lastIndexOf('.');
        if (i > 0) {
            extension = url.substring(i+1);
        }

        if(extension.equalsIgnoreCase("svg")){
            SvgLoader.pluck()
                    .with(mActivity)
                    .setPlaceHolder(R.drawable.placeholder_image_android, R.drawable.placeholder_image_android)
                    .load(url,holder.icon);
        }
        else {
            // Non-SVG URLs land here, and so does the empty URL left by a failed lookup.
            Glide.with(mContext).load(url).centerCrop().into(holder.icon);
        }


        try {
            if(!(percentage==null) && !(percentage.equals(""))){
                // Math.round rounds to the nearest int, so "42.5" gives 43 and "42.4" gives 42.
                holder.progressBar.setProgress(Math.round(Float.parseFloat(percentage)));
            }

            // An empty percentage throws NumberFormatException here. It is caught below, which
            // resets the bar to 0.
            anim = new ProgressBarAnimation(holder.progressBar, 0, Math.round(Float.parseFloat(percentage)));
            // The duration is in milliseconds, so the bar fills over one second.
            anim.setDuration(1000);
            holder.progressBar.startAnimation(anim);

        }catch (NumberFormatException ex){
            holder.progressBar.clearAnimation();
            holder.progressBar.setProgress(0);
        }
        // The click uses the position captured at bind time, not the holder's current position.
        holder.parentLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, QuantitativeAptitudeActivity.class);
                try {
                    // If the key has no JSON object, the extras are skipped but the activity still
                    // starts.
                    intent.putExtra("JSON_OBJECT",dataQA.getJSONObject(names.get(position).getKey()).toString());
                    intent.putExtra("QA_TOPIC_NAME",names.get(position).getKey());
                }catch (JSONException e) {
                    e.printStackTrace();
                }
             // Starting from an Activity context needs no new-task flag.
             mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from dataQA's key count, not from names.
        return dataQA.length();
    }

    /**
     * Reads a static int field named resName from c by reflection. Any failure, such as no such
     * field or a non-int type, prints the trace and returns -1. The Field passed to getInt is
     * ignored for static fields; a non-static field makes getInt throw, which also returns -1.
     */
    public static int getResId(String resName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(resName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
