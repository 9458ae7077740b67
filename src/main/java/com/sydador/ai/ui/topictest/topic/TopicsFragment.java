/*
 * Shows the topic modules of one section as a three-column grid. onCreateView loads the stored
 * JSON string from Preferences, takes its "data" and "moduleOrder" objects, and picks from each
 * the entry named by the "KEY" fragment argument. The module-order entries become models sorted by
 * their numeric order value. Those models, the section data and the stored "prod_cat" value go to
 * QuantitativeAptitudeTopicsAdapter. The ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.sydador.ai.ui.topictest.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.TopicTestSubjectOrderListModel;
import com.sydador.ai.ui.notification.annuncement.AnnouncementAdapter;
import com.sydador.ai.ui.notification.annuncement.AnnouncementModel;
import com.sydador.ai.ui.quantitativeaptitude.QuantitativeAptitudeTopicsAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicsFragment extends BaseFragment {

    /**
     * Assigned by ButterKnife.bind in onCreateView and set to null by unbind, so it is only valid
     * while the view exists.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Kept so onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Section subtree taken from "data" under the KEY argument; it stays null if parsing fails,
     * and then the grid is not set up.
     */
    private JSONObject dataQA;
    /**
     * Maps each module name to its order, held as a string; it comes from "moduleOrder" under the
     * same KEY.
     */
    private JSONObject moduleJSON;

    private List<AnnouncementModel> announcementModelList = new ArrayList<>();

    private AnnouncementAdapter mAdapter;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);
        try {
            /**get JSONObject and parse it for init syllabus data**/
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject jsonObject = null;
            jsonObject = new JSONObject(Preferences.getInstance().jsonData);
            JSONObject data = jsonObject.getJSONObject("data");
            JSONObject moduleOrder = jsonObject.getJSONObject("moduleOrder");
            // If KEY has no entry, getJSONObject throws a JSONException that is caught below.
            // Because data is read first, dataQA can be set while moduleJSON stays unassigned.
            dataQA = data.getJSONObject(getArguments().getString("KEY"));
            moduleJSON = moduleOrder.getJSONObject(getArguments().getString("KEY"));
        } catch (JSONException e) {
            // After a parse failure the fields keep their earlier values, which are null on first
            // creation.
            e.printStackTrace();
        }
        DataManager dataManager = new DataManager(getActivity());
        final String cat = dataManager.getStringFromPreference("prod_cat");
        // Both subtrees are needed; without them the view is returned with no adapter.
        if (dataQA != null && moduleJSON != null) {
            // JSONObject gives no defined key order, which is why the list is sorted afterwards.
            Iterator<String> iterator = moduleJSON.keys();
            List<TopicTestSubjectOrderListModel> moduleList = new ArrayList<>();
            for (; iterator.hasNext(); ) {
                String keyName = iterator.next();
                TopicTestSubjectOrderListModel model = null;
                try {
                    model = new TopicTestSubjectOrderListModel(keyName, moduleJSON.getString(keyName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                moduleList.add(model);
            }
            //sort the list according to order
            Collections.sort(moduleList, new Comparator<TopicTestSubjectOrderListModel>() {
                @Override
                public int compare(TopicTestSubjectOrderListModel o1, TopicTestSubjectOrderListModel o2) {
                    // Sorts ascending by the integer value of each order string. For values "3"
                    // and "1", 3 - 1 = 2 > 0, so "1" comes first. A non-numeric value throws
                    // NumberFormatException.
                    return Integer.parseInt(o1.getValue()) - Integer.parseInt(o2.getValue());
                }
            });

            QuantitativeAptitudeTopicsAdapter quantitativeAptitudeTopicsAdapter = new QuantitativeAptitudeTopicsAdapter(cat, getActivity(), moduleList, dataQA);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(quantitativeAptitudeTopicsAdapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call throws IllegalStateException, because the binding nulls its target on the
        // first call.
        unbinder.unbind();
    }

}
