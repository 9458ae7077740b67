/*
 * onCreateView reads the "title" and "TYPE" arguments and parses the saved response into
 * sectionTests. It then hands that same list to a CatTestTopicsListAdapter whose two listeners
 * open the score card or the test instructions. Starting a test stores the row's position. On the
 * next resume, a nonzero Preferences.isTopicTestConducted flag marks that row GIVEN and redraws
 * the list, which makes its button read SOLUTION and shows its reset link. onDestroyView releases
 * the view bindings.
 */
package com.sydador.ai.ui.sectionaltest.cat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestListModel;
import com.sydador.ai.ui.catreadinesstest.SectionTestInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One GMAT tab's list of section tests: the array under the "title" key of testData."Gmat TestGym"
 * in the response SingleSectionActivity saved to Preferences.jsonData. A row opens the test
 * instructions or, once given, its score card.
 */
public class GMATSectionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    private CatTestTopicsListAdapter mAdapter;
    /**
     * This very list instance is the one the adapter holds, so setTestStatus here shows up after
     * notifyDataSetChanged.
     */
    private ArrayList<SectionTestListModel> sectionTests;
    private String topic;
    private String type;

    /**
     * The row whose test was last started, or "" when none; onResume marks it GIVEN.
     */
    private String getSelectedTestTypePosition = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        unbinder = ButterKnife.bind(this, view);

        // topic selects which array of "Gmat TestGym" to list, and type is only forwarded as
        // TEST_TYPE when a test starts.
        topic = getArguments().getString("title");
        type = getArguments().getString("TYPE");
        sectionTests = new ArrayList<>();
        try {
            // Loading first makes sure jsonData reflects what was last saved before it is parsed.
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject data = new JSONObject(Preferences.getInstance().jsonData);
            JSONArray jsonarray = data.getJSONObject("testData").getJSONObject("Gmat TestGym").getJSONArray(topic);
            // A JSONException on any row stops the loop there. Rows already added stay listed, and
            // the toast reports the failure.
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject row = jsonarray.getJSONObject(i);
                // The same resetLinkURLParameters.qsetId fills both the third and the fifth
                // constructor arguments.
                sectionTests.add(new SectionTestListModel(
                        row.getString("testLevel"),
                        row.getString("testType"),
                        row.getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId"),
                        row.getJSONObject("resetData").getString("resetLinkURL"),
                        row.getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId"),
                        row.getString("testStatus"),
                        row.getString("testLink"),
                        row.getString("testQsetName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "Some tests could not be loaded. Please try again.", Toast.LENGTH_LONG).show();
        }

        // The first listener is the adapter's reset/score-card one, so here the reset link opens
        // the row's score card.
        mAdapter = new CatTestTopicsListAdapter(getActivity(), sectionTests, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Intent intent = new Intent(getActivity(), TestScorecardActivity.class);
                intent.putExtra("QSET_ID", sectionTests.get(position).getQsetId());
                intent.putExtra("QSET_NAME", sectionTests.get(position).getTestQsetName());
                startActivity(intent);
            }
        }, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Stored as a String so that "" can mean no test started; onResume parses it back.
                getSelectedTestTypePosition = String.valueOf(position);
                Intent intent = new Intent(getActivity(), SectionTestInstructionActivity.class);
                intent.putExtra("URL", sectionTests.get(position).getTestLink());
                intent.putExtra("LEVEL", sectionTests.get(position).getTestType());
                intent.putExtra("TEST_TOPIC", sectionTests.get(position).getTestQsetName());
                intent.putExtra("TEST_TYPE", type);
                intent.putExtra("TEST_NAME", "Test ");
                intent.putExtra("QSET_ID", sectionTests.get(position).getQsetId());
                // The test link is sent twice, as URL and as ENCOD_ID.
                intent.putExtra("ENCOD_ID", sectionTests.get(position).getTestLink());
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded so that a flag saved by the test screen is seen here.
        Preferences.getInstance().loadPreferences(getActivity());
        // A test finished since the last resume: the row it was started from is now given.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")) {
            // The flag is reset and saved at once, so each finished test is handled by only one
            // resume.
            Preferences.getInstance().isTopicTestConducted = "0";
            Preferences.getInstance().savePreferences(getActivity());
            if (!getSelectedTestTypePosition.equals("")) {
                // If the test was started from row 2, "2" is parsed here and sectionTests[2]
                // becomes GIVEN. The stored position is not cleared afterwards, so a later flag
                // with no new start marks that same row again.
                sectionTests.get(Integer.parseInt(getSelectedTestTypePosition)).setTestStatus("GIVEN");
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the binding throws if it is unbound a second time.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
