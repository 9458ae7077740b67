/*
 * Shows the section-test categories as a three-column grid of names and icons taken from the JSON
 * in Preferences.jsonData. onCreateView reads the section object under testGYMASPData and its
 * headers under testGYMASPDataHeader, both keyed "CAT Section Test", and keeps the full JSON in
 * fullJsonData. Tapping a cell replaces Preferences.jsonData with only that section object and
 * then starts CATSectionActivity, which reads it from there. onResume and any later onCreateView
 * write the full JSON back so this screen can parse it again.
 */
package com.sydador.ai.ui.sectionaltest.cat;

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
import com.sydador.ai.ui.sectionaltest.adapter.SectionalTopicListAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CatFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Both stay null if the full JSON lacks either path, and then no grid is built.
     */
    private JSONObject dataSection, dataSectionHeaders;

    private String type;

    // Full cached data read by this fragment, put back after a section screen replaces it.
    private String fullJsonData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_test, container, false);
        unbinder = ButterKnife.bind(this, view);

        type = getArguments().getString("TYPE");

        try {

            Preferences.getInstance().loadPreferences(getActivity());
            // Without this, a recreated view would parse only the section object and fail to find
            // testGYMASPData.
            if (fullJsonData != null)
                Preferences.getInstance().jsonData = fullJsonData;

            JSONObject data = new JSONObject(Preferences.getInstance().jsonData);
            dataSection = data.getJSONObject("testGYMASPData").getJSONObject("CAT Section Test");
            dataSectionHeaders = data.getJSONObject("testGYMASPDataHeader").getJSONObject("CAT Section Test");
            // Stored only after both lookups succeed.
            fullJsonData = Preferences.getInstance().jsonData;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (dataSection != null && dataSectionHeaders != null) {

            // The key order of dataSection sets the grid order. A cell's position is sent as POS,
            // and CATSectionActivity uses it as the tab index over the same keys.
            Iterator<String> keysSection = dataSection.keys();
            List<String> sectionTest = new ArrayList<>();
            while (keysSection.hasNext()) {
                sectionTest.add(keysSection.next());
            }

            // Names and icons are built from two separate objects. A header that fails to parse
            // adds an empty icon entry, so later icons stay aligned with sectionTest.
            Iterator<String> keysHeaders = dataSectionHeaders.keys();
            List<String> sectionIconUrls = new ArrayList<>();
            while (keysHeaders.hasNext()) {
                String keyHeader = keysHeaders.next();
                String iconUrl = "";
                try {

                    JSONObject headers = dataSectionHeaders.getJSONObject(keyHeader);
                    iconUrl = headers.getJSONObject("headerBody").getString("contentIconURL");
                    // Each icon path is appended to NetworkConstants.MAIN_BASE_URL to form the URL
                    // the adapter receives.
                    sectionIconUrls.add(NetworkConstants.MAIN_BASE_URL + iconUrl);

                } catch (JSONException e) {
                    e.printStackTrace();
                    sectionIconUrls.add("");
                }

            }

            SectionalTopicListAdapter mAdapter = new SectionalTopicListAdapter(sectionTest, sectionIconUrls, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {

                    // Saved to Preferences because CATSectionActivity and its fragments read their
                    // data from there, not from the intent.
                    Preferences.getInstance().jsonData = dataSection.toString();
                    Preferences.getInstance().savePreferences(getActivity());
                    Intent intent = new Intent(getActivity(), CATSectionActivity.class);
                    intent.putExtra("TYPE", "CAT Based Section Tests");
                    intent.putExtra("POS", String.valueOf(position));
                    startActivity(intent);
                }
            });
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes only when the stored JSON differs, for example after a cell tap left only the
        // section object in place.
        if (fullJsonData != null && !fullJsonData.equals(Preferences.getInstance().jsonData)) {
            Preferences.getInstance().jsonData = fullJsonData;
            Preferences.getInstance().savePreferences(getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
