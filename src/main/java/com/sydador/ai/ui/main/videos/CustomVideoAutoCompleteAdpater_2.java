/*
 * Filters a list of video JSON records by typed text and hands the matches to whichever known
 * video activity is the context. getFilter returns one lazily created ArrayFilter. Its
 * performFiltering builds a new match list from mOriginalValues on the filter's worker thread. Its
 * publishResults stores that list in resultList and passes it to the activity's
 * updateSearchListView. getCount is fixed at 0, so an adapter view using this adapter shows no
 * rows of its own, while getItem and getView read resultList by position.
 */
package com.sydador.ai.ui.main.videos;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.pojo.VideoJSONListModel;
import com.sydador.ai.ui.catvideos.FundaVideosActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity_LAW;
import com.sydador.ai.ui.catvideos.NightClassesVideosActivity;
import com.sydador.ai.ui.catvideos.StrategySessionsActivity;
import com.sydador.ai.ui.catvideos.WebCastSessionVideosActivity;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * Suggestion adapter that reports matches to the hosting activity rather than its own dropdown.
 * resultList holds the latest published result. mOriginalValues is the set every filter pass
 * searches.
 */
public class CustomVideoAutoCompleteAdpater_2 extends ArrayAdapter<VideoJSONListModel> implements Filterable {
    private ArrayList<VideoJSONListModel> resultList;
    private ArrayList<VideoJSONListModel> mOriginalValues;
    private CustomVideoAutoCompleteAdpater_2.ArrayFilter mFilter;
    private Context mContext;
    private int resourceId;

    public CustomVideoAutoCompleteAdpater_2(Context context, int resource, ArrayList<VideoJSONListModel> items) {
        super(context, resource, items);
        resultList = items;
        // A separate copy, so each query searches the full starting items instead of the list
        // publishResults last put in resultList.
        mOriginalValues = new ArrayList<VideoJSONListModel>(resultList);
        mContext = context;
        resourceId = resource;
    }

    @Override
    public int getCount() {
        // Always reports zero rows, so a dropdown bound here stays empty. Matches reach the screen
        // only through publishResults.
        return 0;
    }

    @Override
    public VideoJSONListModel getItem(int position) {
        // resultList is replaced by publishResults, so a position is valid only against the most
        // recently published matches.
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires mContext to be an Activity.
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            convertView = layoutInflater.inflate(resourceId, parent, false);

            VideoJSONListModel video = getItem(position);
            TextView tv_videoTitle = convertView.findViewById(R.id.tv_video_title);

            try {
                // Joins whichever of the four keys exist, adding a space after each one except
                // startDate. For example, sessionName Algebra and videoFileTitle Part 1, with
                // neither of the other keys present, give "Algebra Part 1 ".
                tv_videoTitle.setText(
                        (video.getJsonObject().has("sessionName") ? video.getJsonObject().getString("sessionName") + " " : "") +
                                (video.getJsonObject().has("videoFileTitle") ? video.getJsonObject().getString("videoFileTitle") + " " : "") +
                                (video.getJsonObject().has("webcastTitle") ? video.getJsonObject().getString("webcastTitle") + " " : "") +
                                (video.getJsonObject().has("startDate") ? video.getJsonObject().getString("startDate") : ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Text is set only when a new row is inflated. A convertView passed in is returned
        // unchanged.
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and reused, so every caller shares one filter and its lock.
        if (mFilter == null) {
            mFilter = new CustomVideoAutoCompleteAdpater_2.ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        /**
         * Runs on the Filter's worker thread. The test is a case-insensitive substring match, not
         * a prefix match: "gebra" finds an item titled "Algebra Basics" because "algebra basics"
         * contains "gebra".
         */
        @Override
        protected FilterResults performFiltering(CharSequence myPrefix) {
            FilterResults results = new FilterResults();

            // The constructor already fills mOriginalValues, so this rebuild from resultList
            // happens only if that field is unset.
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(resultList);
                }
            }

            // A null or empty query yields an empty list with count 0, so clearing the search
            // shows no matches rather than the full set.
            if (myPrefix == null || myPrefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<VideoJSONListModel> results1 = new ArrayList<>();
                    results.values = results1;
                    results.count = results1.size();
                }
            } else {
                String prefixString = myPrefix.toString().toLowerCase();

                // Scans mOriginalValues and never resultList, so each query, whether narrower or
                // wider than the last, is judged against the starting items.
                ArrayList<VideoJSONListModel> values = mOriginalValues;
                int count = values.size();

                ArrayList<VideoJSONListModel> newValues = new ArrayList<VideoJSONListModel>(count);

                for (int i = 0; i < count; i++) {
                    VideoJSONListModel item = values.get(i);

                    String itemString = null;
                    try {
                        // Only one key is searched per item: videoFileTitle if present, else
                        // sessionName, else webcastTitle, else the empty string, which no
                        // non-empty query is contained in.
                        itemString = item.getJsonObject().has("videoFileTitle") ? item.getJsonObject().getString("videoFileTitle") : (item.getJsonObject().has("sessionName") ? item.getJsonObject().getString("sessionName") : item.getJsonObject().has("webcastTitle") ? item.getJsonObject().getString("webcastTitle") : "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (itemString.toLowerCase().contains(prefixString)) {
                        newValues.add(values.get(i));
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, FilterResults results) {
            //noinspection unchecked
            if (results.values != null) {
                // Replaces resultList so getItem reads the new matches. The activity receives this
                // same list object.
                resultList = (ArrayList<VideoJSONListModel>) results.values;
            } else {
                // A null value becomes an empty list, so the activity is never handed null.
                resultList = new ArrayList<>();
            }

            // Results are routed by the concrete activity type. Any other context still updates
            // resultList but notifies no one.
            if (mContext instanceof FundaVideosActivity) {
                FundaVideosActivity fundaVideosActivity = (FundaVideosActivity) mContext;
                fundaVideosActivity.updateSearchListView(resultList);
            } else if (mContext instanceof NightClassesVideosActivity) {
                NightClassesVideosActivity nightClassesVideosActivity = (NightClassesVideosActivity) mContext;
                nightClassesVideosActivity.updateSearchListView(resultList);
            } else if (mContext instanceof StrategySessionsActivity) {
                StrategySessionsActivity strategySessionsActivity = (StrategySessionsActivity) mContext;
                strategySessionsActivity.updateSearchListView(resultList);
            } else if (mContext instanceof FundaVideosActivity_LAW) {
                FundaVideosActivity_LAW fundaVideosActivity_LAW = (FundaVideosActivity_LAW) mContext;
                fundaVideosActivity_LAW.updateSearchListView(resultList);
            } else if (mContext instanceof WebCastSessionVideosActivity) {
                WebCastSessionVideosActivity webCastSessionVideosActivity = (WebCastSessionVideosActivity) mContext;
                webCastSessionVideosActivity.updateSearchListView(resultList);
            }
        }
    }
}
