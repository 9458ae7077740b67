/*
 * Shows one profile section chosen by the TYPE argument, using a JSON string passed in the
 * JSON_OBJECT argument. "Academic" and "WORK" fill the RecyclerView through AcademicDetailAdapter
 * or WorkExperienceAdapter. "CAT" hides the list and shows the first attempt's scores in fixed
 * TextViews. Views are bound by ButterKnife in onCreateView and released through the stored
 * Unbinder in onDestroyView.
 */
package com.sydador.ai.ui.academicprofile.academicdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.updatedetail.UpdateDetailActivity_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AcadmeicDetailFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.editDetail)
    TextView editDetail;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView needs it to clear the view
     * fields.
     */
    Unbinder unbinder;
    @BindView(R.id.v)
    View v;
    @BindView(R.id.noOfCat)
    TextView noOfCat;
    @BindView(R.id.overall)
    TextView overall;
    @BindView(R.id.qa)
    TextView qa;
    @BindView(R.id.varc)
    TextView varc;
    @BindView(R.id.dilr)
    TextView dilr;
    @BindView(R.id.catAttemptLayout)
    LinearLayout catAttemptLayout;
    private JSONObject jsonObject = new JSONObject();
    private JSONArray dataArray = new JSONArray();
    private String type = "";
    private AcademicDetailAdapter mAdapter;
    private CATAttemptsAdapter mAdapter2;
    private WorkExperienceAdapter mAdapter3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_academic_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // title, progress bar and divider are hidden for every section type.
        title.setVisibility(View.GONE);
        pb.setVisibility(View.GONE);
        v.setVisibility(View.GONE);
        try {
            // The whole setup is inside one try. A JSONException from a missing key or a bad
            // string skips the rest, including the elevation and the hiding of editDetail.
            jsonObject = new JSONObject(getArguments().getString("JSON_OBJECT"));
            type = getArguments().getString("TYPE");
            // Any TYPE other than the three handled values leaves the list and the CAT layout in
            // their layout-file visibility, with nothing filled in.
            if (type.equals("Academic")) {
                dataArray = jsonObject.getJSONArray("educationDetails");
                editDetail.setText("Edit Academic Details");
                recyclerView.setVisibility(View.VISIBLE);
                catAttemptLayout.setVisibility(View.GONE);
                mAdapter = new AcademicDetailAdapter(dataArray);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter);
            } else if (type.equals("CAT")) {
                editDetail.setText("Edit CAT Attempts");
                dataArray = jsonObject.getJSONArray("catAttemptDetails");
                recyclerView.setVisibility(View.GONE);
                catAttemptLayout.setVisibility(View.VISIBLE);
                // Only element 0 of catAttemptDetails is shown. An empty array throws
                // JSONException, which is caught below.
                noOfCat.setText(dataArray.getJSONObject(0).getString("catAttempt"));
                overall.setText(dataArray.getJSONObject(0).getString("Overall"));
                qa.setText(dataArray.getJSONObject(0).getString("QA"));
                varc.setText(dataArray.getJSONObject(0).getString("VARC"));
                dilr.setText(dataArray.getJSONObject(0).getString("DILR"));

            } else if (type.equals("WORK")) {
                editDetail.setText("Edit Work Experience");
                dataArray = jsonObject.getJSONArray("workDetails");
                recyclerView.setVisibility(View.VISIBLE);
                catAttemptLayout.setVisibility(View.GONE);
                mAdapter3 = new WorkExperienceAdapter(dataArray);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                mLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setAdapter(mAdapter3);

            }
            if (flBottom != null)
                ViewCompat.setElevation(flBottom, 20);
            // The edit button gets a section-specific label above but is hidden whenever setup
            // finishes without an exception.
            editDetail.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }


    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every ButterKnife-bound field; the view fields must not be used after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.editDetail)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), UpdateDetailActivity_2.class);
        intent.putExtra("TYPE", "0");
        startActivity(intent);
    }
}
