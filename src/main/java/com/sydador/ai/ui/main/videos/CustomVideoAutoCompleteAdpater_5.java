/*
 * Backs a search box over webcast entries. The filter matches the typed text against each title in
 * the snapshot taken at construction, stores the matches in resultList and hands them to the
 * owning activity's updateSearchListView, and getItem then reads from those latest matches.
 * Android's Filter runs performFiltering on a worker thread and publishResults on the UI thread,
 * so resultList is replaced only on the UI thread. The context passed in must be a
 * ShowAllWebCastVideosActivity, because both row inflation and result delivery cast it.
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
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.ui.catvideos.ShowAllWebCastVideosActivity;

import java.util.ArrayList;

public class CustomVideoAutoCompleteAdpater_5 extends ArrayAdapter<WebCastListModel> implements Filterable {

    private ArrayList<WebCastListModel> resultList;
    private Context mContext;
    private int resourceId;
    private ArrayFilter mFilter;
    private ArrayList<WebCastListModel> mOriginalValues;

    /**
     * super receives the same list object as resultList, so the two start out as one list; only
     * resultList is replaced by later searches.
     */
    public CustomVideoAutoCompleteAdpater_5(Context context, int resource, ArrayList<WebCastListModel> fL) {
        super(context, resource, fL);
        resultList = fL;
        // Snapshot of the list as given here. Every search runs against this snapshot, even after
        // publishResults has replaced resultList.
        mOriginalValues = new ArrayList<>(resultList);
        mContext = context;
        resourceId = resource;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public WebCastListModel getItem(int position) {
        // After a search, resultList holds the filtered matches, so positions index into the latest
        // result.
        return resultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        WebCastListModel model;

        if (view == null) {
            // Casting here means a non-Activity context throws ClassCastException the first time a
            // row is inflated.
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            view = inflater.inflate(resourceId, parent, false);

            model = getItem(position);

            TextView name = view.findViewById(R.id.tv_video_title);
            name.setText(model.getWebCastTitle());

        }

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first use, so every later search reuses the same filter instance.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }

    /**
     * <p>
     * Keeps the items whose title contains the typed text, ignoring case.
     * An empty text gives an empty result.
     * </p>
     */
    private class ArrayFilter extends Filter {
        /**
         * A lock owned by this filter instance; it guards the snapshot copy and the building of
         * the empty result.
         */
        private final Object lock = new Object();

        @Override
        protected Filter.FilterResults performFiltering(CharSequence prefix) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (mOriginalValues == null) {
                synchronized (lock) {
                    mOriginalValues = new ArrayList<>(resultList);
                }
            }
            if (prefix == null || prefix.length() == 0) {
                synchronized (lock) {
                    ArrayList<WebCastListModel> localList = new ArrayList<>();
                    results.values = localList;
                    results.count = localList.size();
                }
            } else {
                // Both sides are lowercased, so matching ignores case, and contains matches
                // anywhere in the title, not only at its start: "java" matches "Intro to Java".
                // Every title must be non-null, or the loop throws.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<WebCastListModel> values = mOriginalValues;
                int count = values.size();
                // Sized to the whole snapshot, because at most every item can match.
                ArrayList<WebCastListModel> newValues = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    WebCastListModel item = values.get(i);
                    if (item.getWebCastTitle().toLowerCase().contains(prefixString)) {
                        newValues.add(values.get(i));
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence prefix, Filter.FilterResults results) {
            // A null result becomes an empty list, so the activity always receives a non-null
            // list.
            if (results.values != null) {
                resultList = (ArrayList<WebCastListModel>) results.values;
            } else {
                resultList = new ArrayList<>();
            }
            ((ShowAllWebCastVideosActivity) mContext).updateSearchListView(resultList);
        }
    }
}
