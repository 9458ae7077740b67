/*
 * Shows a three-column grid of the non-CAT section tests found in the cached JSON held by the
 * Preferences singleton, and opens CATSectionActivity for the tapped section. onCreateView parses
 * the cached string, taking section objects from "testGYMASPData" and icon keys from
 * "testGYMASPDataHeader", and builds the name and icon lists in key order with the "CAT Section
 * Test" entry dropped from each. A tap replaces the shared cached string with just the chosen
 * section's JSON and saves it. The full string is kept in fullJsonData, and onResume writes it
 * back whenever the shared value differs, so coming back here restores the whole data set.
 */
package com.sydador.ai.ui.sectionaltest.noncat;

import android.content.Intent;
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
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.notification.annuncement.AnnouncementAdapter;
import com.sydador.ai.ui.notification.annuncement.AnnouncementModel;
import com.sydador.ai.ui.sectionaltest.adapter.SectionalTopicListAdapter;
import com.sydador.ai.ui.sectionaltest.cat.CATSectionActivity;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NonCatFragment extends BaseFragment
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    Unbinder unbinder;
    private AnnouncementAdapter mAdapter;
    private List<AnnouncementModel> announcementModelList = new ArrayList<>();
    private String type;

    /**
     * Section objects keyed by section name, and the header object whose keys give the icon names;
     * both stay null when parsing fails, and then no adapter is set on the grid.
     */
    private JSONObject dataSection, dataSectionHeaders;

    // Full cached data read by this fragment, put back after a section screen replaces it.
    private String fullJsonData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_section_test, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The fragment must be created with an arguments bundle, since it is dereferenced directly
        // here.
        type = getArguments().getString("TYPE");

        try
        {
            Preferences preferences = Preferences.getInstance();
            preferences.loadPreferences(getActivity());
            // When the view is rebuilt after a section tap, the shared string may hold only that
            // one section, so the saved full copy is put back before parsing.
            if (fullJsonData != null)
                preferences.jsonData = fullJsonData;
            JSONObject obj = new JSONObject(preferences.jsonData);
            dataSection = obj.getJSONObject("testGYMASPData");
            dataSectionHeaders = obj.getJSONObject("testGYMASPDataHeader");
            // Reached only after both keys parsed, so a failed parse leaves any earlier full copy
            // unchanged.
            fullJsonData = preferences.jsonData;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if(dataSection != null && dataSectionHeaders != null)
        {
            // Section names, skipping the CAT section
            Iterator<String> keys = dataSection.keys();
            final List<String> names = new ArrayList<>();
            while(keys.hasNext()) {
                String key = keys.next();
                if(key.equals("CAT Section Test"))
                    continue;
                names.add(key);
            }

            // Icon URLs built from the header keys, skipping the CAT section
            Iterator<String> iterator = dataSectionHeaders.keys();
            final List<String> images = new ArrayList<>();
            while(iterator.hasNext()) {
                String key = iterator.next();
                if(key.equals("CAT Section Test"))
                    continue;

                // The icon name is the header key with "Section Test" removed and trimmed, e.g.
                // "Quant Section Test" becomes BASE_URL + "resourcesX/svgs/Quant.svg".
                images.add(NetworkConstants.BASE_URL +"resourcesX/svgs/" + key.replace("Section Test", "").trim() +".svg");
            }

            SectionalTopicListAdapter sectionalTopicListAdapter = new SectionalTopicListAdapter(names, images, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try
                    {
                        // position indexes the filtered names list, which already skips the CAT
                        // entry, so it maps back to the matching key in dataSection.
                        JSONObject json = dataSection.getJSONObject(names.get(position));
                        // The shared cached string is overwritten with this single section and
                        // saved before the activity starts; the full data survives only in
                        // fullJsonData until onResume restores it.
                        Preferences.getInstance().jsonData = json.toString();
                        Preferences.getInstance().savePreferences(getActivity());
                        Intent i = new Intent(getActivity(), CATSectionActivity.class);
                        // TYPE is always the non-CAT label and POS is always "0", whichever
                        // section was tapped.
                        i.putExtra("TYPE", "Non-CAT Based Section Tests");
                        i.putExtra("POS", "0");
                        startActivity(i);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(sectionalTopicListAdapter);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Writes and saves only when the shared value differs, so an unchanged resume costs no
        // save; before the first successful parse fullJsonData is null and nothing happens.
        if (fullJsonData != null && !fullJsonData.equals(Preferences.getInstance().jsonData)) {
            Preferences.getInstance().jsonData = fullJsonData;
            Preferences.getInstance().savePreferences(getActivity());
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound views after the view is destroyed; the unbinder throws
        // IllegalStateException if this runs twice for one bind.
        unbinder.unbind();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initVariables() {

    }
}
