/*
 * Builds the GK Zone screen: a banner pager with dots, a title and description, and an options
 * list whose taps open the daily GK tests, archives, news, general-awareness and game screens.
 * onCreate creates the presenter and asks it for the banner and the question sets, and the
 * GKZoneView methods here take the resulting JSON and fill the views. The ids of today's and
 * yesterday's question sets and their "conducted" flags are shared with the Preferences singleton.
 * optionsList holds the rows of the daily-test bottom sheet, and the sheet's tap handler picks its
 * action from each row's label text, which onResume rewrites once a test may have been taken.
 */
package com.sydador.ai.ui.gkzone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ManthanModel;
import com.sydador.ai.pojo.TwoTypesStringModel;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.generalawareness.GeneralAwarenessActivity;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;
import com.sydador.ai.ui.gkzone.gkarchieve.GKArchieve;
import com.sydador.ai.ui.gkzone.newsarchieve.DailyNewsArchieve;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Preferences;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GKZoneActivity extends BaseActivity implements GKZoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    private GKZonePresenter mPresenter;
    /**
     * Labels of the main options list, read from the arr_gk_zone_options array; a row's position
     * decides its action in setUpAdapters.
     */
    private List<String> mOptionsList;
    private SimpleOptionsListAdapter mOptionsAdapter;
    MaterialShowcaseSequence sequence;
    /**
     * Bottom-sheet rows. When fully built there are four: today's test at index 0, yesterday's at
     * 1, archives at 2 and daily news at 3.
     */
    List<TwoTypesStringModel> optionsList = new ArrayList<>();
    private String testType = "";
    /**
     * Set from the response in setUpTodayYesterdayQsets and passed as the QSET_ID extra when a
     * test row is tapped.
     */
    private String todayQsetId = "";
    private String yesterdayQsetId = "";
    /**
     * Filled by setUpGkPaperSolution and reused by option 1, so the data is fetched only while
     * this list is still empty.
     */
    private ArrayList<ManthanModel> manthanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GKZonePresenter(this);
        mPresenter.setUpBanner();
        mPresenter.getTodayYesterdayQset("Yesterday");

        // The showcase tour points at the options list.
        sequence = new MaterialShowcaseSequence(this);
        sequence.addSequenceItem(rvOptions, "Here you can take test,manthan data, play GK ninja game", "");
        sequence.singleUse("3");
        sequence.start();
        AppUsageTrackAPI.trackAppScreenUsage("GK_ZONE_PAGE");
    }


    @Override
    protected int getResourceId() {
        return R.layout.layout_option_detail;
    }

    @Override
    protected void initVariables() {
        mOptionsList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViews() {
        // The subtitle and description start as placeholder strings; onSubmitClick later hides the
        // subtitle and, when header JSON is present, replaces the description.
        tvTitle.setText(getString(R.string.txt_gk_zone));
        tvTitleMain.setText(getString(R.string.txt_gk_zone));
        tvSubTitle.setText(getString(R.string.dummy_title));
        tvDescription.setText(getString(R.string.dummy_description));
    }

    @Override
    public void setUpGkArchieve(JSONObject object) {

    }


    @Override
    public void setUpGkPaper(JSONObject object) {

    }

    /**
     * Each manthanData entry becomes one ManthanModel from its linkURLParameters title, manthanId
     * and url plus its own linkURL, with "NO" as the last argument. For example, an array of two
     * entries adds two models and then opens GeneralAwarenessActivity with them under LIST_MODEL.
     */
    @Override
    public void setUpGkPaperSolution(JSONObject object) {

        try {
            JSONArray array = object.getJSONArray("manthanData");
            for (int i = 0; i < array.length(); i++) {
                ManthanModel model = new ManthanModel(array.getJSONObject(i).getJSONObject("linkURLParameters").getString("title"),
                        array.getJSONObject(i).getJSONObject("linkURLParameters").getString("manthanId"),
                        array.getJSONObject(i).getJSONObject("linkURLParameters").getString("url"),
                        array.getJSONObject(i).getString("linkURL"), "NO");
                // Rows are appended to the existing list without clearing it. If a later entry
                // lacks a key, the JSONException stops the loop, the rows already added stay, and
                // no screen is opened.
                manthanList.add(model);
            }
            Intent intent = new Intent(GKZoneActivity.this, GeneralAwarenessActivity.class);
            intent.putParcelableArrayListExtra("LIST_MODEL", manthanList);
            startActivity(intent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded so that the conducted flags compared below match the latest saved values.
        Preferences.getInstance().loadPreferences(GKZoneActivity.this);
        // The list has four rows only when setUpTodayYesterdayQsets parsed without error. A shorter
        // or empty list is left as it is. "0" means the test has not been taken, so the label
        // switches between Start and Revise.
        if (optionsList != null && optionsList.size() == 4) {
            if (optionsList.get(0).getType1().contains("not added")) {
                // Today's test is missing, so the row keeps its label.
            } else if ("0".equals(Preferences.getInstance().isTodayGKestConducted)) {
                // onResume does not notify any adapter; the new label shows the next time the
                // bottom sheet is built, because that sheet reads this list when it opens.
                optionsList.set(0, new TwoTypesStringModel("Start Today's Test", "(52 people are up to date)"));

            } else {
                optionsList.set(0, new TwoTypesStringModel("Revise Today's Test", "(52 people are up to date)"));

            }
            if (optionsList.get(1).getType1().contains("not added")) {
                // Yesterday's test is missing, so the row keeps its label.
            } else if ("0".equals(Preferences.getInstance().isYesterdayGKTestConducted)) {
                optionsList.set(1, new TwoTypesStringModel("Start Yesterday's Test", "(Follow up on Yesterday's events)"));

            } else {
                optionsList.set(1, new TwoTypesStringModel("Revise Yesterday's Test", "(Follow up on Yesterday's events)"));

            }
        }
    }

    @Override
    public void onSubmitClickResponse(JSONObject object) {

    }


    @Override
    public void onSubmitClick() {

        // Index 0 holds banner JSON with a gkNinjaCABannerURL array, and index 1 holds header JSON
        // with a GKZoneContent array; either may be null.
        String jsonBannerImageScore[] = mPresenter.getBannerImage();
        String gkJsonScore = jsonBannerImageScore[0];
        String header = jsonBannerImageScore[1];

        List<String> list = new ArrayList<>();
        if (gkJsonScore != null) {
            JSONArray bannerData = new JSONArray();
            try {
                JSONObject jsonDataObject = new JSONObject(gkJsonScore);

                bannerData = jsonDataObject.getJSONArray("gkNinjaCABannerURL");
                for (int i = 0; i < bannerData.length(); i++) {
                    list.add(bannerData.getString(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The adapter is set even when parsing failed, so a bad payload gives an empty or
            // partial pager. Three URLs give three pages with dots shown; a single URL hides the
            // dots.
            BannerPagerAdapter_String bannerPagerAdapter = new BannerPagerAdapter_String(list);
            vpBanner.setAdapter(bannerPagerAdapter);
            if (list.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);
        }
        // The subtitle is hidden whether or not any header text arrives.
        tvSubTitle.setVisibility(View.GONE);
        if (header != null) {
            try {
                String description = "";
                JSONArray gktitle = new JSONObject(header).getJSONArray("GKZoneContent");
                for (int i = 0; i < gktitle.length(); i++) {
                    // The parts are joined with no separator, so ["Daily ", "GK"] becomes "Daily
                    // GK".
                    description = description + gktitle.getString(i);
                }
                tvDescription.setText(description);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Only the back icon has a case here.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {
        // Cleared first so that a repeated response replaces the rows instead of appending to them.
        // When response is null the list stays empty, and the bottom sheet then shows no rows.
        optionsList.clear();
        // Loaded first so the stored qset ids and flags compared below are current.
        Preferences.getInstance().loadPreferences(GKZoneActivity.this);
        if (response != null) {
            try {
                if (response.has("todayTestQset")) {
                    todayQsetId = response.getString("todayTestQset");
                    // Same id as stored means the user has seen this set, so the conducted flag
                    // chooses Start or Revise. A different id, for example stored "A" and received
                    // "B", takes the else branch: the flag becomes "0", "B" is stored and the row
                    // reads Start.
                    if (Preferences.getInstance().todayGkQsetId.equals(response.getString("todayTestQset"))) {
                        if ("0".equals(Preferences.getInstance().isTodayGKestConducted)) {
                            optionsList.add(new TwoTypesStringModel("Start Today's Test", "(52 people are up to date)"));

                        } else {
                            optionsList.add(new TwoTypesStringModel("Revise Today's Test", "(52 people are up to date)"));

                        }
                    } else {
                        // A new qset for today resets the conducted flag
                        Preferences.getInstance().isTodayGKestConducted = "0";
                        Preferences.getInstance().todayGkQsetId = response.getString("todayTestQset");
                        optionsList.add(new TwoTypesStringModel("Start Today's Test", "(52 people are up to date)"));
                    }
                } else {
                    // The "not added" wording is what onResume and the bottom sheet look for to
                    // leave this row alone.
                    optionsList.add(new TwoTypesStringModel("Today's Test is not added yet", ""));
                }
                if (response.has("yesterdayTestQset")) {
                    yesterdayQsetId = response.getString("yesterdayTestQset");
                    if (Preferences.getInstance().yesterdayGkQsetId.equals(response.getString("yesterdayTestQset"))) {
                        if ("0".equals(Preferences.getInstance().isYesterdayGKTestConducted)) {
                            optionsList.add(new TwoTypesStringModel("Start Yesterday's Test", "(Follow up on Yesterday's events)"));

                        } else {
                            optionsList.add(new TwoTypesStringModel("Revise Yesterday's Test", "(Follow up on Yesterday's events)"));

                        }
                    } else {
                        // The same reset as for today's set: a new yesterday id clears the
                        // conducted flag before storing the id.
                        Preferences.getInstance().isYesterdayGKTestConducted = "0";
                        Preferences.getInstance().yesterdayGkQsetId = response.getString("yesterdayTestQset");
                        optionsList.add(new TwoTypesStringModel("Start Yesterday's Test", "(Follow up on Yesterday's events)"));
                    }
                } else {
                    optionsList.add(new TwoTypesStringModel("Yesterday's Test is not added yet", ""));
                }
                // Saved only after both ids and flags are settled. A JSONException before this
                // line skips the save and the two fixed rows, leaving fewer than four rows, so
                // onResume will not relabel them.
                Preferences.getInstance().savePreferences(GKZoneActivity.this);
                // The fixed rows always sit at indexes 2 and 3, which the bottom sheet's switch
                // relies on.
                optionsList.add(new TwoTypesStringModel("GK Archives ",""));
                optionsList.add(new TwoTypesStringModel("Daily News",""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void setUpAdapters() {
        // Cleared first so a repeated call does not duplicate the labels.
        mOptionsList.clear();
        mOptionsList.addAll(Arrays.asList(getResources().getStringArray(R.array.arr_gk_zone_options)));
        mOptionsAdapter = new SimpleOptionsListAdapter(mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                switch (position) {
                    case 0:
                        showBottomDialogForGKTest();
                        break;
                    case 1:
                        // A non-empty cached list opens straight away; otherwise the presenter is
                        // asked for the data.
                        if (manthanList.size() > 0) {
                            Intent intent = new Intent(GKZoneActivity.this, GeneralAwarenessActivity.class);
                            intent.putParcelableArrayListExtra("LIST_MODEL", manthanList);
                            startActivity(intent);
                        } else {
                            mPresenter.getManthanData();
                        }

                        break;

                    case 2:
                        // The game-tab flag is checked before the GK Ninja flag, so a disabled
                        // game tab shows its own message whichever state GK Ninja is in.
                        if (new DataManager(GKZoneActivity.this).getStringFromPreference("is_game_tab_enabled").equals("disabled")) {
                            showSnackBar("Game Section will be back soon!");

                        } else {
                            if (new DataManager(GKZoneActivity.this).getStringFromPreference("is_gk_ninja_button_enabled").equals("disabled")) {
                                showSnackBar("GK Ninja will be back soon!");
                            } else {
                                Intent intent = new Intent(GKZoneActivity.this, GKNinjaActivity.class);
                                intent.putExtra("RANK_NAME", "GK Ninja");
                                startActivity(intent);
                            }
                        }
                        break;


                }
            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    private void showBottomDialogForGKTest() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            final BottomSheetDialog dialog = new BottomSheetDialog(GKZoneActivity.this);
            TextView headertext = dialogView.findViewById(R.id.reportErrorLabel);
            ImageView close = dialogView.findViewById(R.id.close);
            headertext.setText("Take the Daily GK Test");
            RecyclerView optionlist = dialogView.findViewById(R.id.qNoList);
            // The adapter is given optionsList itself, so the sheet shows the labels as they are
            // when it opens; an empty list gives a sheet with no rows.
            BottomDialogOptionsAdapterTwoType adapter = new BottomDialogOptionsAdapterTwoType(optionsList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    switch (position) {
                        case 0:
                            // The action is chosen from the label text, so the words "Start",
                            // "Revise" and "not added" must match the labels set in
                            // setUpTodayYesterdayQsets and onResume.
                            if (optionsList.get(0).getType1().contains("Start")) {
                                // A Start label opens the quiz, and a Revise label opens the score
                                // screen with the same qset id.
                                Intent intent = new Intent(GKZoneActivity.this, GKQuizActivityNew.class);
                                intent.putExtra("QSET_ID", todayQsetId);
                                intent.putExtra("QSET_NAME", "Today");
                                startActivity(intent);
                            } else if (optionsList.get(0).getType1().contains("Revise")) {
                                Intent intent = new Intent(GKZoneActivity.this, GKQuizScoreActivity.class);
                                intent.putExtra("QSET_ID", todayQsetId);
                                intent.putExtra("QSET_NAME", "Today");
                                startActivity(intent);
                            } else if (optionsList.get(0).getType1().contains("not added")) {
                                showSnackBar("Test not available");

                            }
                            break;
                        case 1:
                            if (optionsList.get(1).getType1().contains("Start")) {
                                Intent intent = new Intent(GKZoneActivity.this, GKQuizActivityNew.class);
                                intent.putExtra("QSET_ID", yesterdayQsetId);
                                intent.putExtra("QSET_NAME", "Yesterday");
                                startActivity(intent);
                            } else if (optionsList.get(1).getType1().contains("Revise")) {
                                Intent intent = new Intent(GKZoneActivity.this, GKQuizScoreActivity.class);
                                intent.putExtra("QSET_ID", yesterdayQsetId);
                                intent.putExtra("QSET_NAME", "Yesterday");
                                startActivity(intent);
                            } else if (optionsList.get(1).getType1().contains("not added")) {
                                showSnackBar("Test not available");

                            }
                            break;
                        case 2:
                            // Index 2 is the GK Archives row.
                            Intent intent = new Intent(GKZoneActivity.this, GKArchieve.class);
                            startActivity(intent);
                            break;
                        default:
                            // Index 3, the Daily News row, and any later index land here; the
                            // intent variable declared in case 2 is still in scope, since all
                            // cases share one switch block.
                            intent = new Intent(GKZoneActivity.this, DailyNewsArchieve.class);
                            startActivity(intent);
                            break;

                    }
                    // The sheet closes after every tap, including the "Test not available" one.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            optionlist.setLayoutManager(new LinearLayoutManager(GKZoneActivity.this));
            optionlist.setAdapter(adapter);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(dialogView);
            // Clears the background of the bottom-sheet container so the inflated layout's own
            // background shows.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception ex) {

        }

    }

}
