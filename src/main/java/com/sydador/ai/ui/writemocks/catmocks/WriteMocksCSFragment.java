/*
 * Builds a list of mock tests from JSON cached in Preferences, picking the entry under data whose
 * key is the TEST_TYPE argument. An array entry becomes MockTestModel rows in the list view, and
 * tapping a row opens WriteMocksInstructionActivity with that test's details. An object entry
 * becomes one inflated section per key, each listing test names, and tapping a name opens its
 * testLinkURL with ACTION_VIEW. Views are bound in onCreateView and unbound in onDestroyView, so
 * the bound fields are only valid between those calls.
 */
package com.sydador.ai.ui.writemocks.catmocks;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.pojo.MockTestModel_2;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.gkninja.LegalUpdatesListAdapter;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksAdapter;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksCAAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMocksCSFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.addDynamicView)
    LinearLayout dynamicView;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    private ArrayList<MockTestModel_2> mockList = new ArrayList<>();
    private List<MockTestModel_2> onlineTests;
    /**
     * Filled only in the array branch; row positions in the adapter index this list, not the JSON
     * array.
     */
    private List<MockTestModel> mcqTests;
    private String testType = "";
    /**
     * Created in initVariables; its positive button cancels it.
     */
    private UpdateAppDialog testNotAvailableDialo;
    private WriteMocksAdapter mAdapter2;
    private WriteMocksAdapter mAdapter;
    /**
     * Kept as a field so each section's click listener can reread its own array at click time.
     */
    private JSONObject testLists;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cat_noncat_mocks, container, false);
        // Must precede the visibility calls, because the @BindView fields are null until binding.
        unbinder = ButterKnife.bind(this, v);
        scrollView.setVisibility(View.GONE);
        scrollView2.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        // A JSONException from a missing data object, a missing key or a malformed group stops the
        // rest of the build, and the view is still returned with whatever was added.
        try {
            onlineTests = new ArrayList<>();
            mcqTests = new ArrayList<>();
            // Reloads stored values so jsonData is current before it is parsed.
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject result = new JSONObject(Preferences.getInstance().jsonData);
            // The entry is either a plain array of tests or an object of named test groups
            if (result.getJSONObject("data").getString(getArguments().getString("TEST_TYPE")).substring(0, 1).equals("[")) {
                // getString returns the value's JSON text, so a leading "[" selects this branch:
                // "[{...}]" is parsed as an array, while "{"Group":[...]}" goes to the object
                // branch.
                JSONArray jsonArray1 = result.getJSONObject("data").getJSONArray(getArguments().getString("TEST_TYPE"));
                // An empty array shows noResult and creates no adapter.
                if (jsonArray1.length() == 0) {
                    noResult.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonObject = jsonArray1.getJSONObject(i);
                        // The per-item catch skips an item that lacks any required key instead of
                        // dropping the whole list.
                        try {
                            mcqTests.add(new MockTestModel(
                                    jsonObject.getString("testStatus"),
                                    jsonObject.getString("testTitle"),
                                    jsonObject.getString("testName"),
                                    jsonObject.getString("testLinkURL"),
                                    jsonObject.getJSONObject("testLinkURLParameters").toString(),
                                    jsonObject.getString("qsetId"),
                                    jsonObject.getString("testLinkTitle"),
                                    true
                            ));
                        } catch (JSONException e) {
                            // object does not exist
                        }
                    }
                    // E.g. three items with one missing qsetId give two models; tapping row 1
                    // opens the third JSON item. If every item fails, nothing is shown and
                    // noResult stays hidden.
                    if (mcqTests.size() > 0) {
                        // This local adapter is separate from the mAdapter field.
                        WriteMocksCAAdapter mAdapter = new WriteMocksCAAdapter(getActivity(), mcqTests, "#", new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // TEST_TOPIC and TEST_TYPE are fixed to "Mock Test" and LEVEL is
                                // empty; the other extras come from the tapped model.
                                Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                                intent.putExtra("LEVEL", "");
                                intent.putExtra("TEST_TOPIC", "Mock Test");
                                intent.putExtra("ENCOD_ID", mcqTests.get(position).getSid());
                                intent.putExtra("TEST_TYPE", "Mock Test");
                                intent.putExtra("TEST_NAME", mcqTests.get(position).getMock());
                                intent.putExtra("URL", mcqTests.get(position).getUrl());
                                intent.putExtra("QSET", mcqTests.get(position).getQset());
                                startActivity(intent);
                            }
                        });
                        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(getActivity());
                        mLayoutManager3.setOrientation(RecyclerView.VERTICAL);
                        list.setLayoutManager(mLayoutManager3);
                        list.setAdapter(mAdapter);
                        list.setVisibility(View.VISIBLE);
                        noResult.setVisibility(View.GONE);
                    }
                }
            } else {
                // Each key of this object becomes one titled section.
                testLists = result.getJSONObject("data").getJSONObject(getArguments().getString("TEST_TYPE"));
                // An empty object shows noResult; the key loop below then adds nothing.
                if (testLists.length() == 0) {
                    noResult.setVisibility(View.VISIBLE);
                }
                Iterator<?> keys = testLists.keys();
                while (keys.hasNext()) {
                    // Captured by the click listener, so each section reads its own array.
                    String key = (String) keys.next();
                    LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // With a null parent, the root's layout attributes are not applied, and
                    // addView below gives it the container's default parameters.
                    View v_1 = vi.inflate(R.layout.view_dynamic_video_list_item, null);
                    TextView title = v_1.findViewById(R.id.label);
                    TextView seeAll=v_1.findViewById(R.id.seeAll);

                    TextView noDataTxt = v_1.findViewById(R.id.noData);
                    // The "see all" control is hidden in every section.
                    seeAll.setVisibility(View.GONE);
                    RecyclerView listiew = v_1.findViewById(R.id.listOfTest);
                    title.setText(key);

                    // This local list of names shadows the RecyclerView field named list within
                    // the loop body.
                    final ArrayList<String> list = new ArrayList<>();
                    // A group value that is not an array, or an item without testName, throws to
                    // the outer catch and stops the remaining sections. A JSON null or the text
                    // "null" yields "null" and is shown as "Name not found".
                    for (int m = 0; m < testLists.getJSONArray(key).length(); m++) {
                        JSONObject test = testLists.getJSONArray(key).getJSONObject(m);
                        if ((test.getString("testName").equals("null"))) {
                            list.add("Name not found");
                        } else {
                            list.add(test.getString("testName"));
                        }
                    }
                    // Positions line up with the JSON array because every item adds exactly one
                    // name.
                    LegalUpdatesListAdapter adp = new LegalUpdatesListAdapter(list, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            Intent intent2 = null;
                            // If the tapped item lacks testLinkURL, intent2 stays null and nothing
                            // starts.
                            try {
                                intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(testLists
                                        .getJSONArray(key)
                                        .getJSONObject(position).getString("testLinkURL")));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (intent2 != null) {
                                // Caught because no installed app may handle the URI; the tap then
                                // does nothing.
                                try {
                                    startActivity(intent2);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    listiew.setItemAnimator(new DefaultItemAnimator());
                    listiew.setLayoutManager(new LinearLayoutManager(getActivity()));
                    listiew.setAdapter(adp);
                    // The text is always set, but it is shown only for an empty group, e.g.
                    // "Group": [].
                    noDataTxt.setText("No Test present!");
                    if (list.size() == 0) {
                        noDataTxt.setVisibility(View.VISIBLE);
                    }
                    // Sections are appended in the order the iterator yields keys.
                    dynamicView.addView(v_1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; a second call would throw.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {
        // The negative button does nothing.
        testNotAvailableDialo = new UpdateAppDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                testNotAvailableDialo.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    @Override
    public void setListeners() {

    }
}
