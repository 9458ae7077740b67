/*
 * Searches a list of VideoListModel items by session name and passes the matches to a
 * ShowAllVideosActivity. The constructor copies the items into mOriginalValues, which every query
 * scans. publishResults replaces resultList and hands it to the activity's updateSearchListView.
 * getCount is fixed at 0, so the adapter's own dropdown stays empty.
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
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.catvideos.ShowAllVideosActivity;

import java.util.ArrayList;

public class CustomVideoAutoCompleteAdpater_4 extends ArrayAdapter<VideoListModel> implements Filterable {
    private ArrayList<VideoListModel> resultList;
    private ArrayList<VideoListModel> mOriginalValues;
    private CustomVideoAutoCompleteAdpater_4.ArrayFilter mFilter;
    private Context mContext;
    private int resourceId;

    public CustomVideoAutoCompleteAdpater_4(Context context, int resource, ArrayList<VideoListModel> items) {
        super(context, resource, items);
        resultList = items;
        // This is a separate copy, so each query searches the full starting items rather than the
        // last published matches.
        mOriginalValues = new ArrayList<VideoListModel>(resultList);
        mContext = context;
        resourceId = resource;
    }

    @Override
    public int getCount() {
        // Zero rows means no dropdown content. The activity displays the results.
        return 0;
    }

    @Override
    public VideoListModel getItem(int position) {
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast requires mContext to be an Activity.
            LayoutInflater layoutInflater = ((Activity) mContext).getLayoutInflater();
            convertView = layoutInflater.inflate(resourceId, parent, false);

            VideoListModel video = getItem(position);
            TextView tv_videoTitle = convertView.findViewById(R.id.tv_video_title);
            // The row shows only the session name, which is the same text the filter searches.
            tv_videoTitle.setText(video.getSessionName());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and reused, so all callers share one filter.
        if (mFilter == null) {
            mFilter = new CustomVideoAutoCompleteAdpater_4.ArrayFilter();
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
                    // The constructor sets mOriginalValues, so this rebuild from resultList runs
                    // only if that field is unset.
                    mOriginalValues = new ArrayList<>(resultList);
                }
            }

            // A null or empty query returns an empty list, so clearing the search shows nothing
            // rather than every item.
            if (myPrefix == null || myPrefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<VideoListModel> results1 = new ArrayList<>();
                    results.values = results1;
                    results.count = results1.size();
                }
            } else {
                String prefixString = myPrefix.toString().toLowerCase();

                ArrayList<VideoListModel> values = mOriginalValues;
                int count = values.size();

                ArrayList<VideoListModel> newValues = new ArrayList<VideoListModel>(count);

                for (int i = 0; i < count; i++) {
                    // Only the session name is searched. For example, the query "ALG" becomes
                    // "alg" and matches a session named "Intro to Algebra", because the test is a
                    // substring match on lowercased text.
                    String itemString = values.get(i).getSessionName();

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
                // getItem reads this list, and the activity is handed this same list object.
                resultList = (ArrayList<VideoListModel>) results.values;
            } else {
                resultList = new ArrayList<>();
            }

            // The cast is unconditional: the context must be a ShowAllVideosActivity, or
            // publishing throws ClassCastException.
            ShowAllVideosActivity showAllVideosActivity = (ShowAllVideosActivity) mContext;
            showAllVideosActivity.updateSearchListView(resultList);
        }
    }
}
