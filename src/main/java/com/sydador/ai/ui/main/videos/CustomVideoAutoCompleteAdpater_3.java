/*
 * Searches a list of FundaVideoListModel items by typed text and passes the matches to a
 * ShowAllFundaVideosActivity. getCount stays 0, so the adapter's own dropdown shows nothing. The
 * filter scans mOriginalValues, the copy of the starting items taken in the constructor.
 * publishResults replaces resultList, which getItem reads, and then hands that list to the
 * activity's updateSearchListView.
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
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.ui.catvideos.ShowAllFundaVideosActivity;

import java.util.ArrayList;

public class CustomVideoAutoCompleteAdpater_3 extends ArrayAdapter<FundaVideoListModel> implements Filterable {
    private ArrayList<FundaVideoListModel> resultList;
    private ArrayList<FundaVideoListModel> mOriginalValues;
    private CustomVideoAutoCompleteAdpater_3.ArrayFilter mFilter;
    private Context mContext;
    private int resourceId;

    public CustomVideoAutoCompleteAdpater_3(Context context, int resource, ArrayList<FundaVideoListModel> items) {
        super(context, resource, items);
        resultList = items;
        // This is a separate copy, so later replacement of resultList does not shrink the set that
        // is searched.
        mOriginalValues = new ArrayList<FundaVideoListModel>(resultList);
        mContext = context;
        resourceId = resource;
    }

    @Override
    public int getCount() {
        // Zero rows keeps any dropdown empty. The activity shows the matches instead.
        return 0;
    }

    @Override
    public FundaVideoListModel getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires mContext to be an Activity.
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            convertView = layoutInflater.inflate(resourceId, parent, false);

            FundaVideoListModel video = getItem(position);
            TextView tv_videoTitle = convertView.findViewById(R.id.tv_video_title);
            // Row text is the file title and the subtopic name, joined by one space.
            tv_videoTitle.setText(video.getVideoFileTitle() + " " + video.getVideoSubTopicName());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new CustomVideoAutoCompleteAdpater_3.ArrayFilter();
        }
        return mFilter;
    }

    private class ArrayFilter extends Filter {
        private final Object lock = new Object();

        @Override
        protected FilterResults performFiltering(CharSequence myPrefix) {
            FilterResults results = new FilterResults();

            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(resultList);
                }
            }

            // A null or empty query produces no matches, not all items.
            if (myPrefix == null || myPrefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<FundaVideoListModel> results1 = new ArrayList<>();
                    results.values = results1;
                    results.count = results1.size();
                }
            } else {
                String prefixString = myPrefix.toString().toLowerCase();

                ArrayList<FundaVideoListModel> values = mOriginalValues;
                int count = values.size();

                ArrayList<FundaVideoListModel> newValues = new ArrayList<FundaVideoListModel>(count);

                for (int i = 0; i < count; i++) {
                    // Title and subtopic are searched together, so a query can span the joining
                    // space. For example, title Ratios and subtopic Speed give "ratios speed",
                    // which contains "s sp".
                    String itemString = values.get(i).getVideoFileTitle() + " " + values.get(i).getVideoSubTopicName();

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
                // getItem reads this list, and the activity receives this same list object.
                resultList = (ArrayList<FundaVideoListModel>) results.values;
            } else {
                resultList = new ArrayList<>();
            }

            // The cast is unconditional: the adapter must be built with a
            // ShowAllFundaVideosActivity as its context, or publishing throws ClassCastException.
            ShowAllFundaVideosActivity showAllFundaVideosActivity = (ShowAllFundaVideosActivity) mContext;
            showAllFundaVideosActivity.updateSearchListView(resultList);
        }
    }
}
