/*
 * Shows either downloadable files or grouped test sections, read from the JSON cached in
 * Preferences.jsonData and chosen by the TEST_TYPE argument. For "downloadData", each entry
 * becomes a MockTestModel listed by a WriteMocksSSCAdapter. Its first callback opens
 * Utils.showPopUpMenu once storage permission is held, and its second callback shows a snackbar.
 * Any other TEST_TYPE names an array whose entries are grouped by their testType field. Each group
 * is inflated into its own labelled section with a WriteMocksCAAdapter and appended to the
 * addDynamicView container, and tapping a test opens WriteMocksInstructionActivity.
 * onRequestPermissionsResult asks for storage again while the first result is denied.
 */
package com.sydador.ai.ui.writemocks.catmocks;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksAdapter;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksCAAdapter;
import com.sydador.ai.ui.writemocks.noncatmocks.WriteMocksSSCAdapter;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WriteMockSSCFragment extends BaseFragment {
    Unbinder unbinder;

    /**
     * Used only in the downloadData branch to list the download entries.
     */
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private WriteMocksAdapter mAdapter;
    private WriteMocksAdapter mAdapter2;
    private ArrayList<MockTestModel_2> mockList = new ArrayList<>();
    private List<MockTestModel_2> onlineTests;
    /**
     * Filled in the downloadData branch and read by position in the click listener, so its order
     * must match the adapter's.
     */
    private List<MockTestModel> downloads;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    private String testType = "";
    private JSONObject testLists;
    private UpdateAppDialog testNotAvailableDialo;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.scrollView2)
    NestedScrollView scrollView2;
    /**
     * Container that receives one inflated section per testType group.
     */
    @BindView(R.id.addDynamicView)
    LinearLayout dynamicView;

    public WriteMockSSCFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cat_noncat_mocks, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Visibility is set before parsing. noResult starts hidden and is shown only by the two
        // empty-array branches below.
        scrollView.setVisibility(View.GONE);
        scrollView2.setVisibility(View.VISIBLE);
        noResult.setVisibility(View.GONE);
        try {
            onlineTests = new ArrayList<>();
            downloads = new ArrayList<>();
            // Loaded inside the try so a bad jsonData string ends in the catch below.
            Preferences.getInstance().loadPreferences(getActivity());
            JSONObject object = new JSONObject(Preferences.getInstance().jsonData);
            // A missing TEST_TYPE argument gives null, and this comparison then throws a
            // NullPointerException outside the try's catch.
            if (getArguments().getString("TEST_TYPE").equalsIgnoreCase("downloadData")) {
                // The array key is the argument string exactly as passed. The check above ignores
                // case, so "DownloadData" passes it, but a key in a different case makes this
                // lookup throw.
                JSONArray jsonArray = object.getJSONObject("data").getJSONArray(getArguments().getString("TEST_TYPE"));

                if (jsonArray.length() == 0) {
                    noResult.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // an entry that fails to parse is skipped
                        try {
                            MockTestModel mockTestModel;
                            // downloadLinkTitle, downloadLinkURL and downloadLinkName are
                            // required; the other fields default to "" when absent.
                            String title = jsonObject1.getString("downloadLinkTitle");
                            String url = jsonObject1.getString("downloadLinkURL");
                            String params = "";
                            String responseLinkName;
                            if (jsonObject1.has("downloadResponseLinkURLParameters"))
                                params = jsonObject1.getJSONObject("downloadResponseLinkURLParameters").toString();

                            responseLinkName = "";
                            if (jsonObject1.has("downloadResponseLinkName"))
                                responseLinkName = jsonObject1.getString("downloadResponseLinkName");


                            String linkName = jsonObject1.getString("downloadLinkName");
                            // Slot mapping: title is second, url fourth, params fifth,
                            // responseLinkName sixth (the qset slot in the other branch), and
                            // linkName seventh. The first and third slots are left empty.
                            mockTestModel = new MockTestModel("", title, "", url, params, responseLinkName, linkName, true);
                            // The has() checks mean these setters receive "" instead of a thrown
                            // exception when a key is absent.
                            mockTestModel.setUploadResponseURL(jsonObject1.has("downloadResponseLinkURL") ? jsonObject1.getString("downloadResponseLinkURL") : "");

                            mockTestModel.setResponName(jsonObject1.has("downloadResponseLinkName") ? jsonObject1.getString("downloadResponseLinkName") : "");


                            mockTestModel.setUploadRespoStats(jsonObject1.has("responseStatus") ? jsonObject1.getString("responseStatus") : "");

                            downloads.add(mockTestModel);
                        } catch (JSONException e) {
                        }
                    }
                    // If every entry failed to parse, no adapter is attached, and noResult stays
                    // hidden because it was only shown for a zero-length array.
                    if (downloads.size() > 0) {
                        WriteMocksSSCAdapter adapter = new WriteMocksSSCAdapter(getActivity(), downloads, "#",
                                new RecyclerItemClickListener() {
                                    @Override
                                    public void onRecyclerItemClicked(int position) {
                                        // Runtime checks apply only from API 23; below that,
                                        // storage permission is granted at install, so the popup
                                        // opens directly.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // Both read and write must be granted. The same URL is
                                            // passed as both popup arguments.
                                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                                Utils.showPopUpMenu(getActivity(), downloads.get(position).getUrl(), downloads.get(position).getUrl());
                                            } else {
                                                showSnackBar("Need storage permissionn for file to be downloaded.");
                                                // After the request, nothing retries the click, so
                                                // the user must tap the item again once permission
                                                // is granted.
                                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                                            }
                                        } else {
                                            Utils.showPopUpMenu(getActivity(), downloads.get(position).getUrl(), downloads.get(position).getUrl());
                                        }


                                    }
                                }, new RecyclerItemClickListener() {
                            @Override
                            public void onRecyclerItemClicked(int position) {
                                // The adapter's second callback only shows this message, for any
                                // position.
                                showSnackBar("Service not available!");
                            }
                        });
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                        list.setLayoutManager(mLayoutManager);
                        list.setAdapter(adapter);
                        list.setVisibility(View.VISIBLE);
                        noResult.setVisibility(View.GONE);
                    }


                }
            } else {
                // Non-download types: each element must be an object with a testType, or the
                // exception aborts grouping before any section is added.
                JSONArray jsonArray = object.getJSONObject("data").getJSONArray(getArguments().getString("TEST_TYPE"));
                // LinkedHashMap keeps insertion order, so the sections follow the JSON order.
                Map<String, List<String>> stringListMap = new LinkedHashMap<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String key = jsonObject.getString("testType");
                    if (!stringListMap.containsKey(key))
                        stringListMap.put(key, new ArrayList<String>());
                    // Entries are kept as JSON text and parsed again below when each section is
                    // built. Example: types A, B, A give section A with two entries, then section
                    // B with one.
                    stringListMap.get(key).add(jsonObject.toString());
                }
                if (stringListMap.size() > 0) {

                    for (Map.Entry<String, List<String>> entry : stringListMap.entrySet()) {
                        String key = entry.getKey();
                        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // With a null parent, the root's layout_* attributes are not applied; the
                        // view gets the container's defaults when added at the end of the loop.
                        final View view1 = vi.inflate(R.layout.view_dynamic_video_list_item, null);
                        TextView label = view1.findViewById(R.id.label);
                        TextView seeAll = view1.findViewById(R.id.seeAll);
                        TextView no_data = view1.findViewById(R.id.noData);
                        List<String> list = stringListMap.get(key);
                        ArrayList<MockTestModel> testModelArrayList = new ArrayList<>();


                        // seeAll is hidden for every section; only the label and list are used.
                        seeAll.setVisibility(View.GONE);

                        RecyclerView mRecyclerView = view1.findViewById(R.id.listOfTest);
                        label.setText(key);
                        // A missing key here throws out of the whole onCreateView try. This
                        // section and all later ones are not added, while earlier sections stay on
                        // screen.
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            String testJson = list.get(i1);
                            JSONObject jsonObject = new JSONObject(testJson);
                            String statuus = jsonObject.getString("testStatus");
                            // Example: testName "Quant" with count "3" gives "Quant Mock 3".
                            String desc = jsonObject.getString("testName") + " Mock " + jsonObject.getString("count");
                            String type = jsonObject.getString("testType");
                            String url = jsonObject.getString("testLinkURL");

                            String param = jsonObject.getJSONObject("testLinkURLParameters").toString();
                            String qset = jsonObject.getString("qsetId");
                            String linkName = jsonObject.getString("testLinkName");


                            // testStatus fills the first slot, which CatMocksFragment fills from
                            // "#". The final flag is always true in this branch.
                            testModelArrayList.add(new MockTestModel(statuus, desc, type, url, param, qset, linkName, true));


                        }
                        no_data.setText("No Test present!");


                        if (testModelArrayList.size() > 0) {
                            WriteMocksCAAdapter mAdapter = new WriteMocksCAAdapter(
                                    getActivity(),
                                    testModelArrayList,
                                    "#",
                                    new RecyclerItemClickListener() {
                                        @Override
                                        public void onRecyclerItemClicked(int position) {

                                            // TEST_TOPIC and TEST_TYPE both receive the
                                            // description, e.g. "Quant Mock 3". LEVEL is empty, as
                                            // in CatMocksFragment.
                                            Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                                            intent.putExtra("LEVEL", "");
                                            intent.putExtra("TEST_TOPIC", testModelArrayList.get(position).getDescription());
                                            intent.putExtra("ENCOD_ID", testModelArrayList.get(position).getSid());
                                            intent.putExtra("TEST_TYPE", testModelArrayList.get(position).getDescription());
                                            intent.putExtra("TEST_NAME", testModelArrayList.get(position).getMock());
                                            intent.putExtra("QSET", testModelArrayList.get(position).getQset());
                                            intent.putExtra("URL", testModelArrayList.get(position).getUrl());


                                            startActivity(intent);

                                        }

                                    });
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mRecyclerView.setAdapter(mAdapter);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // noResult is hidden again each time a section gets a populated list.
                            noResult.setVisibility(View.GONE);
                        } else {
                            no_data.setVisibility(View.VISIBLE);
                        }
                        // Sections are appended in map order, whether or not their list was
                        // filled.
                        dynamicView.addView(view1);
                    }


                } else {
                    // Reached when the array is empty, since any element either creates a group or
                    // throws.
                    noResult.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // A JSONException is printed and the view is returned with whatever sections were
            // built before the failure.
            e.printStackTrace();
        }


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initVariables() {
        // The positive button closes the dialog; the negative button does nothing.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so view code must not run after this.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results carrying this fragment's request code are handled.
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result, the read permission in the requested order, is checked. An
            // empty result array also counts as denied and triggers another request.
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
        }
    }

    /**
     * The same code is used by both requestPermissions calls and by the check in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0;
}
