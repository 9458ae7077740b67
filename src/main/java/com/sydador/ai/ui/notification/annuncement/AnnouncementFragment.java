/*
 * Builds a list of notification items from JSON held in Preferences and shows it through
 * AnnouncementAdapter. The "KEY" argument chooses between the "announcements" array and the
 * "events" array. If no items load, the noResult text is shown instead. Tapping a row whose link
 * is neither "#" nor empty opens WebViewActivity with that link as the "URL" extra. Butter Knife
 * binds the views in onCreateView and onDestroyView releases them.
 */
package com.sydador.ai.ui.notification.annuncement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.NotificationListModel;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnouncementFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * views.
     */
    Unbinder unbinder;
    private AnnouncementAdapter mAdapter;
    /**
     * The same list object goes to the adapter and is read by the click listener, so a reported
     * position indexes the same item in both.
     */
    private ArrayList<NotificationListModel> announcementModelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            announcementModelList = new ArrayList<>();
            Preferences.getInstance().loadPreferences(getActivity());
            // jsonData is parsed right after loadPreferences. A malformed string throws
            // JSONException, which the catch below handles, leaving the list empty.
            JSONObject jsonObj = new JSONObject(Preferences.getInstance().jsonData);
            NotificationListModel model = null;
            // Any KEY other than "Announcements" reads "events". The arguments must exist and hold
            // KEY, otherwise this throws NullPointerException, which the JSONException catch does
            // not handle.
            if(getArguments().getString("KEY").equals("Announcements")){
                JSONArray announcementsList = jsonObj.getJSONArray("announcements");
                for(int i=0;i<announcementsList.length();i++){
                    // getString throws JSONException when a key is missing, and that ends the
                    // loop. The constructor takes subHeading, dataId, linkURL, updateDate,
                    // heading, imageURL in that order.
                    model = new NotificationListModel(announcementsList.getJSONObject(i).getString("subHeading"),
                            announcementsList.getJSONObject(i).getString("dataId"),
                            announcementsList.getJSONObject(i).getString("linkURL"),
                            announcementsList.getJSONObject(i).getString("updateDate"),
                            announcementsList.getJSONObject(i).getString("heading"),
                            announcementsList.getJSONObject(i).getString("imageURL"));

                    announcementModelList.add(model);
                }
            }else{
                JSONArray eventList = jsonObj.getJSONArray("events");
                for(int i=0;i<eventList.length();i++){
                   model = new NotificationListModel(eventList.getJSONObject(i).getString("subHeading"),
                            eventList.getJSONObject(i).getString("dataId"),
                            eventList.getJSONObject(i).getString("linkURL"),
                            eventList.getJSONObject(i).getString("updateDate"),
                            eventList.getJSONObject(i).getString("heading"),
                            eventList.getJSONObject(i).getString("imageURL"));

                    announcementModelList.add(model);
                }
            }
        } catch (JSONException e) { e.printStackTrace(); }
        // The adapter is created only for a non-empty list. With zero items the RecyclerView gets
        // no adapter and noResult becomes visible.
        if(announcementModelList.size()>0) {
            mAdapter = new AnnouncementAdapter(getContext(), announcementModelList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // This is the same "#" or empty test the adapter uses to hide the arrow, so
                    // only rows showing an arrow react to taps.
                    if (!announcementModelList.get(position).getLinkURL().equals("#") && !announcementModelList.get(position).getLinkURL().equals("")) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("URL", announcementModelList.get(position).getLinkURL());
                        startActivity(intent);
                    }
                }
            });

            // A vertical linear layout stacks rows top to bottom.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }else{
            noResult.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView and noResult after the view is destroyed. A second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
