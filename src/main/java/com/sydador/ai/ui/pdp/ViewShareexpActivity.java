/*
 * Shows two lists that are fetched one after the other through PDPPresenter, both replies arriving
 * in showEbooks. The ownListShown flag sends the first reply to the upper list and each later
 * reply to the lower one, and the first reply also triggers the second request. A row tap fills
 * and opens a single shared dialog with that entry's Title and details. The screen reuses the
 * ranking layout, relabelling its two section headers and hiding its tab strip and pager.
 */
package com.sydador.ai.ui.pdp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.KnowledgePDPViewMoreDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared GD/PI experiences (extra TITLE), in two lists: the ones the user shared
 * (ViewShareExp), then the ones shared before by other students (ShowPreviousExp), asked for once
 * the first list has come. Each row's "View" shows the experience's details. Views are looked up
 * directly, without a ButterKnife binding.
 */
public class ViewShareexpActivity extends BaseActivity implements PDPView {

    private TextView tvTitle;
    private RecyclerView ownList;
    private RecyclerView previousList;
    private TextView noResult;
    private PDPPresenter mPresenter;
    /**
     * Created once in initVariables and reused for every row tap.
     */
    private KnowledgePDPViewMoreDialog mDialog;
    /** Both answers come to showEbooks: the first is the user's own list. */
    private boolean ownListShown = false;

    @Override
    protected int getResourceId() {
        return R.layout.activity_rankin;
    }

    @Override
    protected void initVariables() {
        tvTitle = findViewById(R.id.tv_title);
        ownList = findViewById(R.id.recyclerView);
        previousList = findViewById(R.id.recyclerView2);
        noResult = findViewById(R.id.noResult);
        ((TextView) findViewById(R.id.onlineLabel)).setText("Your experiences");
        ((TextView) findViewById(R.id.proctoredLabel)).setText("Experiences shared by others");
        // The ranking layout's tab strip and pager are hidden; only its two nested lists are used.
        findViewById(R.id.tabLayout).setVisibility(View.GONE);
        findViewById(R.id.viewPager).setVisibility(View.GONE);
        mDialog = new KnowledgePDPViewMoreDialog(this);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an extras bundle; a missing TITLE only leaves the title empty.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter = new PDPPresenter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.getShareExpeData();
    }

    @Override
    public void showEbooks(JSONObject jsonObject) {
        if (isFinishing() || jsonObject == null)
            return;
        try {
            final JSONArray experiences = jsonObject.getJSONArray("data");
            // Example: the first reply comes with the flag false and fills ownList, then the
            // request at the end sets the flag to true, so the second reply fills previousList;
            // any further reply would replace previousList's adapter again.
            RecyclerView list = ownListShown ? previousList : ownList;
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new CANotesListAdapter(experiences, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    try {
                        // The dialog is shown before the keys are read, so if Title or details is
                        // missing the exception is logged and the dialog stays open without the
                        // new data.
                        mDialog.show();
                        mDialog.setData(experiences.getJSONObject(position).getString("Title"),
                                experiences.getJSONObject(position).getJSONArray("details"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }));
            findViewById(R.id.nestedLayout).setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
            // A bad reply shows the single no-result text, whichever of the two lists it was meant
            // for.
            noResult.setVisibility(View.VISIBLE);
        }
        // This runs even after a parse failure, so the second list is still requested; the flag
        // makes it run on the first reply only.
        if (!ownListShown) {
            ownListShown = true;
            mPresenter.getOldExpData();
        }
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }
}
