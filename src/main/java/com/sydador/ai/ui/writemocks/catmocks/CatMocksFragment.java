/*
 * Builds a list screen of mock tests from the JSON string cached in Preferences.jsonData. The
 * TEST_TYPE argument picks the array: "CAT Online Mocks" when it equals "CAT" ignoring case,
 * "NON-CAT Online Mocks" otherwise. Each array element is wrapped in a MockTestModel_2 and then
 * turned into a MockTestModel. Each model goes into the online list or the proctored list
 * according to its Description field. Each non-empty list gets its own WriteMocksAdapter and
 * RecyclerView, and a click opens WriteMocksInstructionActivity. All view work happens between the
 * ButterKnife bind in onCreateView and the unbind in onDestroyView.
 */
package com.sydador.ai.ui.writemocks.catmocks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatMocksFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.onlineLabel)
    TextView onlineLabel;
    @BindView(R.id.proctoredLabel)
    TextView proctoredLabel;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    private WriteMocksAdapter mAdapter;
    private WriteMocksAdapter mAdapter2;
    /**
     * Raw entries from the JSON array; the two lists below are filled from it and are read again
     * by the click listeners, whose positions index into them.
     */
    private ArrayList<MockTestModel_2> mockList;
    private List<MockTestModel> onlineTests;
    private List<MockTestModel> proctoredTests;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;
    /**
     * Replaced from the arguments in onCreateView, then passed to both adapters and to the started
     * activity.
     */
    private String testType = "";
    /**
     * Created in initVariables; its positive button cancels the dialog itself.
     */
    private UpdateAppDialog testNotAvailableDialo;

    public CatMocksFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cat_noncat_mocks, container, false);
        // Must run before any @BindView field is touched, since the fields stay null until this
        // call.
        unbinder = ButterKnife.bind(this, view);
        // A missing TEST_TYPE key gives null here, and equalsIgnoreCase at the branch below then
        // throws a NullPointerException.
        testType = getArguments().getString("TEST_TYPE");
        // Loaded before jsonData is read, so the parse below sees the stored string.
        Preferences.getInstance().loadPreferences(getActivity());

        // The three lists are created before the JSON is parsed, so a JSONException leaves them
        // empty rather than null and the size checks below still work.
        try {
            mockList = new ArrayList<>();
            onlineTests = new ArrayList<>();
            proctoredTests = new ArrayList<>();
            JSONObject object = new JSONObject(Preferences.getInstance().jsonData);
            JSONArray jsonArray;
            if (testType.equalsIgnoreCase("CAT")) {
                // Example: TEST_TYPE "cat" reads "CAT Online Mocks"; "NON-CAT" or any other value
                // reads "NON-CAT Online Mocks".
                jsonArray = object.getJSONObject("data").getJSONArray("CAT Online Mocks");
            } else {
                jsonArray = object.getJSONObject("data").getJSONArray("NON-CAT Online Mocks");
            }
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // A non-object element makes getJSONObject throw, which ends the loop; entries
                    // added before it are kept.
                    MockTestModel_2 mockTest = new MockTestModel_2(jsonArray.getJSONObject(i));
                    mockList.add(mockTest);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Visibility depends on the count of raw entries, so noResult stays hidden even if every
        // entry is later dropped during conversion.
        if (mockList.size() > 0) {
            noResult.setVisibility(View.GONE);
        } else {
            noResult.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < mockList.size(); i++) {
            JSONObject jsonObject = mockList.get(i).getJsonObject();
            // Entries whose getJsonObject returns null are skipped without affecting the others.
            if (jsonObject != null) {
                try {
                    MockTestModel mockTest;
                    // Not-booked entries have no button, so URL, parameters and qset are empty,
                    // the message takes the description slot, and the flag is false; other entries
                    // read button.buttonURL, the parameter object as text, and its qset, with flag
                    // true.
                    if (jsonObject.has("NotBookedMessage")) {
                        mockTest = new MockTestModel(jsonObject.getString("#"), jsonObject.getString("NotBookedMessage"), jsonObject.getString("Mock"), "", "", "", jsonObject.getString("Date of Test"), false);
                    } else {
                        mockTest = new MockTestModel(jsonObject.getString("#"), jsonObject.getString("Description"), jsonObject.getString("Mock"), jsonObject.getJSONObject("button").getString("buttonURL"), jsonObject.getJSONObject("button").getJSONObject("buttonURLParameters").toString(), jsonObject.getJSONObject("button").getJSONObject("buttonURLParameters").getString("qset"), jsonObject.getString("Date of Test"), true);
                    }
                    // The split reads Description from the JSON rather than from the model, so a
                    // not-booked entry without Description throws and is dropped. "Online" or
                    // "ONLINE" goes online; any other value goes to proctored.
                    if (jsonObject.getString("Description").equalsIgnoreCase("Online")) {
                        onlineTests.add(mockTest);
                    } else {
                        proctoredTests.add(mockTest);
                    }

                } catch (JSONException e) {

                }
            }

        }

        if (onlineTests.size() > 0) {
            // The listener reads onlineTests at click time, so the adapter's positions must match
            // this list's order.
            mAdapter = new WriteMocksAdapter(getContext(), onlineTests, testType, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                    intent.putExtra("URL", onlineTests.get(position).getUrl());
                    intent.putExtra("LEVEL", "");
                    intent.putExtra("TEST_TOPIC", "Mock Test");
                    intent.putExtra("QSET", onlineTests.get(position).getQset());
                    intent.putExtra("TEST_TYPE", testType);
                    intent.putExtra("TEST_NAME", onlineTests.get(position).getMock());
                    intent.putExtra("ENCOD_ID", onlineTests.get(position).getSid());
                    getActivity().startActivity(intent);

                }
            });

            // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
            // attached to two RecyclerViews.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(mAdapter);
            // The label and its list are shown together here and hidden together in the else
            // branch.
            onlineLabel.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            onlineLabel.setVisibility(View.GONE);
        }

        if (proctoredTests.size() > 0) {
            // Same wiring as the online list, but bound to proctoredTests and recyclerView2.
            mAdapter2 = new WriteMocksAdapter(getContext(), proctoredTests, testType, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    Intent intent = new Intent(getActivity(), WriteMocksInstructionActivity.class);
                    // Unlike online tests, the qset is appended to the URL. Example: URL u with
                    // qset 42 is sent as u?qset=42, and 42 is also sent separately as QSET.
                    intent.putExtra("URL", proctoredTests.get(position).getUrl() + "?qset=" + proctoredTests.get(position).getQset());
                    intent.putExtra("LEVEL", "");
                    intent.putExtra("TEST_TOPIC", "Mock Test");
                    intent.putExtra("QSET", proctoredTests.get(position).getQset());
                    intent.putExtra("TEST_TYPE", testType);
                    intent.putExtra("TEST_NAME", proctoredTests.get(position).getMock());
                    intent.putExtra("ENCOD_ID", proctoredTests.get(position).getSid());
                    getActivity().startActivity(intent);

                }
            });

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
            ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView2.setLayoutManager(mLayoutManager);
            recyclerView2.setAdapter(mAdapter2);
            proctoredLabel.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.VISIBLE);
        } else {
            recyclerView2.setVisibility(View.GONE);
            proctoredLabel.setVisibility(View.GONE);
        }
        // Returned even after a JSON failure; sections whose lists are empty stay hidden.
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

    /**
     * Left empty, since all click handling is wired in onCreateView through the adapters.
     */
    @Override
    public void setListeners() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null; a second unbind throws IllegalStateException
        // from the binding's guard.
        unbinder.unbind();
    }
}
