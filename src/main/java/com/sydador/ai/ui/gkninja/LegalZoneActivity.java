/*
 * Shows one game's zone screen: the title, the banner pager, the player's stats, a weekly
 * leaderboard, a list of game rules and a list of update links. Which game it is comes from the
 * RANK_NAME extra. onCreate builds a RankinPresenter and sets up the static views, and
 * onPostCreate asks the presenter for ranking results. setUpLegalNingaRecyclerView takes the
 * ranking payload, keeps it in jsonObject, pointsScored and gameRulesList, and fills the views.
 * The click handler later reads those same fields to start the levels and rules screens, so those
 * screens carry whatever the last payload supplied.
 */
package com.sydador.ai.ui.gkninja;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.GKNinjaPlayedDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.GameRuleListModel;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.gamelevels.LevelsActivity;
import com.sydador.ai.ui.gamerules.GameRules;
import com.sydador.ai.ui.ranking.RankinPresenter;
import com.sydador.ai.ui.ranking.RankinView;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankAdapter;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LegalZoneActivity extends BaseActivity implements RankinView {

    /**
     * Request code that onRequestPermissionsResult matches; it is 0, the only case that method
     * handles.
     */
    private static final int PERMISSION_REQUEST = 0;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView_updates)
    RecyclerView recyclerView_updates;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnsLayout)
    LinearLayout btnsLayout;
    @BindView(R.id.updateLayout)
    LinearLayout updateLayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ultimateNinja)
    TextView ultimateNinja;
    @BindView(R.id.weeklyMessage)
    TextView weeklyMessage;
    @BindView(R.id.sdv_banner)
    SimpleDraweeView banner;
    @BindView(R.id.gameRules)
    TextView gameRules;
    @BindView(R.id.allRanking)
    TextView seeRankings;
    @BindView(R.id.played)
    TextView played;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.btn_play)
    Button btn_play;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    RankinPresenter mPresenter;
    private static final String googleDocsUrl = "http://docs.google.com/viewer?url=";
    /**
     * jsonObject holds the whole ranking payload and mainJSONObj its "Legal Ninza Leaderboard
     * Rankings" section; setUpLegalNingaRecyclerView assigns both.
     */
    private JSONObject jsonObject, mainJSONObj;
    /**
     * Stays empty until a payload arrives, and is passed as the POINTS extra to LevelsActivity.
     */
    private String pointsScored = "";
    /**
     * Filled from the payload's rule arrays and handed as a parcelable list to GameRules by both
     * the rules and play clicks; this class appends to it and never clears it.
     */
    private ArrayList<GameRuleListModel> gameRulesList = new ArrayList<>();
    private GKNinjaPlayedDialog dialog;

    @Override
    protected int getResourceId() {
        return R.layout.actiivity_gk_ninja_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RANK_NAME drives the title, the play label, the banner array choice, the levels key and
        // the extras of every screen started from here.
        tvTitle.setText(getIntent().getExtras().getString("RANK_NAME"));
        btn_play.setText("Play " + getIntent().getExtras().getString("RANK_NAME"));

        // The presenter gets this activity as its RankinView, so it can call back into the setUp
        // methods below.
        mPresenter = new RankinPresenter(this);
        mPresenter.setUpViewPager();
        ImageUtils.setImage(banner, R.drawable.ic_ninja_banner);
        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10);
        }
        btnsLayout.setVisibility(View.GONE);
        AppUsageTrackAPI.trackAppScreenUsage("LEGAL_ZONE_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so mPresenter already exists when the ranking request is made.
        mPresenter.getLegalNinjaRankingResults();
    }

    @Override
    protected void initVariables() {

        // The listener uses the dialog field, which is assigned by the time a button can be
        // pressed; the positive button has no action.
        dialog = new GKNinjaPlayedDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                dialog.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves six ids, but rankinglayout and played have no case below, so clicks on
     * them do nothing.
     */
    @OnClick({R.id.rankinglayout, R.id.ultimateNinja, R.id.gameRules, R.id.iv_back, R.id.btn_play, R.id.played})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Rules and play open the same GameRules screen with the same rank name and rules
            // list; only SOURCE ("RULES" or "PLAY") tells them apart.
            case R.id.gameRules:
                Intent gameRules = new Intent(this, GameRules.class);
                gameRules.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                gameRules.putParcelableArrayListExtra("GAME_RULE_LIST", gameRulesList);
                gameRules.putExtra("SOURCE","RULES");
                startActivity(gameRules);
                break;
            case R.id.btn_play:
                // Preferences are reloaded before the play flow starts.
                Preferences.getInstance().loadPreferences(this);
                gameRules = new Intent(this, GameRules.class);
                gameRules.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                gameRules.putParcelableArrayListExtra("GAME_RULE_LIST", gameRulesList);
                gameRules.putExtra("SOURCE","PLAY");
                startActivity(gameRules);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ultimateNinja:
                Intent intent = new Intent(this, LevelsActivity.class);
                try {
                    // Any RANK_NAME containing "Vocab" uses the vocab levels; every other name,
                    // Legal included, uses "Legal Ninza Game". The "Ninza" spelling must match the
                    // payload keys. A missing key throws, and no activity starts.
                    if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")){
                        intent.putExtra("JSON_OBJECT", jsonObject.getJSONObject("Vocab Ninza Game").getJSONObject("allLevels").toString());
                        intent.putExtra("POINTS",pointsScored);
                    }else{
                        intent.putExtra("JSON_OBJECT", jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("allLevels").toString());
                        intent.putExtra("POINTS",pointsScored);
                    }
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUpRecyclerView(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewPager() {
        // The first element of the presenter's banner array is a JSON string; if it is null, the
        // pager and dots are left untouched.
        String images = mPresenter.getBannerImage()[0];
        if (images != null) {
            JSONArray jsonArray = new JSONArray();
            List<String> imageList = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(images);
                // The checks run in order Vocab, GK, Facts, Legal, and the first substring match
                // wins, so "Legal GK" would pick gkNinjaCABannerURL. With no match, jsonArray
                // stays empty and the pager gets no images.
                if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")) {
                    jsonArray = object.getJSONArray("vocabBannerURL");

                } else if (getIntent().getExtras().getString("RANK_NAME").contains("GK")) {
                    jsonArray = object.getJSONArray("gkNinjaCABannerURL");

                } else if (getIntent().getExtras().getString("RANK_NAME").contains("Facts")) {
                    jsonArray = object.getJSONArray("factAndTriviaBannerURL");

                } else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")) {
                    jsonArray = object.getJSONArray("legalBannerURL");

                }

                // If a getJSONArray or getString call throws, the catch leaves imageList empty or
                // partly filled, and the adapter is still set with what it holds.
                for (int i = 0; i < jsonArray.length(); i++) {
                    imageList.add(jsonArray.getString(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String specificPagerAdapter = new BannerPagerAdapter_String(
                    imageList);
            vpBanner.setAdapter(specificPagerAdapter);
            // Dots are shown only for two or more images; with 0 or 1 they are hidden.
            if (imageList.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);
        }
    }

    @Override
    public void setUpGameQuestion(JSONObject objectQues) {
        try {
            // gameLevel, games, points and formData are all read from "data"; any missing key goes
            // to the catch, and no quiz starts.
            String level = objectQues.getJSONObject("data").getString("gameLevel");
            String games = objectQues.getJSONObject("data").getString("games");
            String point = objectQues.getJSONObject("data").getString("points");
            JSONObject jsonObject = objectQues.getJSONObject("data").getJSONObject("formData");
            if (jsonObject != null) {
                Intent intent = new Intent(this, GKNinjaQuizActivity.class);
                intent.putExtra("JSON_OBJECT", jsonObject.toString());
                intent.putExtra("LEVEL", level);
                intent.putExtra("GAMES", games);
                intent.putExtra("POINT", point);
                intent.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                startActivity(intent);
                // Finishing removes this screen, so backing out of the quiz does not return here.
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpLegalNingaRecyclerView(final JSONObject jsonObject) {
        // The payload is stored before parsing starts, so the levels click can use it even if a
        // later step throws.
        this.jsonObject = jsonObject;
        List<WeeklyRankModel> rankList = new ArrayList<>();
        try {
            mainJSONObj = null;
            mainJSONObj = jsonObject.getJSONObject("Legal Ninza Leaderboard Rankings");

            // Stats always come from "Legal Ninza Game", whatever RANK_NAME says.
            played.setText("Played: " + this.jsonObject.getJSONObject("Legal Ninza Game").getString("played"));
            points.setText("Points: " + this.jsonObject.getJSONObject("Legal Ninza Game").getString("points"));
            ultimateNinja.setText(this.jsonObject.getJSONObject("Legal Ninza Game").getString("level"));

            weeklyMessage.setText(mainJSONObj.getString("weeklyRankingMessage"));
            pointsScored = this.jsonObject.getJSONObject("Legal Ninza Game").getString("points");

            if (mainJSONObj != null) {

                // Rows are built in the order weekAbove, the player's own row, then weekBelow,
                // which puts the player between the ranks around them.
                JSONArray weekAbove = mainJSONObj.getJSONArray("weekAbove");
                JSONArray weekBelow = mainJSONObj.getJSONArray("weekBelow");

                for (int i = 0; i < weekAbove.length(); i++) {
                    JSONObject object2 = weekAbove.getJSONObject(i);
                    WeeklyRankModel rankModel = new WeeklyRankModel(
                            object2.getString("ranking"),
                            object2.getString("genderImage"),
                            object2.getString("username"),
                            object2.getString("coins"),
                            object2.getString("rankState"),
                            object2.getString("status"));

                    rankList.add(rankModel);
                }

                // Only the part before "/" is shown; for example, "12/340" splits to ["12","340"]
                // and the row shows 12. The name comes from the stored full_name preference, and
                // rankState and status are empty for this row.
                String[] rank = mainJSONObj.getString("myWeeklyRanking").split("/");
                WeeklyRankModel rankModel = new WeeklyRankModel(
                        rank[0],
                        mainJSONObj.getString("myGenderImage"),
                        new DataManager(this).getStringFromPreference("full_name"),
                        mainJSONObj.getString("myWeeklyCoins"), "", "");
                rankList.add(rankModel);


                for (int i = 0; i < weekBelow.length(); i++) {
                    JSONObject object2 = weekBelow.getJSONObject(i);

                    WeeklyRankModel rankModel2 = new WeeklyRankModel(
                            object2.getString("ranking"),
                            object2.getString("genderImage"),
                            object2.getString("username"),
                            object2.getString("coins"),
                            object2.getString("rankState"),
                            object2.getString("status"));
                    rankList.add(rankModel2);

                }

                WeeklyRankAdapter adapter = new WeeklyRankAdapter(this, rankList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {

                    }
                });
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);

                // Rules pair the two arrays by index, so gameBody needs at least as many entries
                // as gameBodyIconURLs. A shorter one throws at getString and skips everything
                // after it, including the updates list.
                JSONArray imageArray = this.jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("gameRules").getJSONArray("gameBodyIconURLs");
                JSONArray ruleTitleArray = this.jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("gameRules").getJSONArray("gameBody");

                for (int i = 0; i < imageArray.length(); i++) {
                    GameRuleListModel item = new GameRuleListModel(
                            imageArray.getString(i),
                            ruleTitleArray.getString(i));

                    gameRulesList.add(item);
                }
            }


            // Each update shows its linkParagraph, and a tap looks up linkURL at the same position
            // in this array, so adapter positions have to match array order.
            final JSONArray updates = jsonObject.getJSONObject("legalUpdatesData").getJSONArray("legalUpdateDataLinks");
            List<String> updatesList = new ArrayList<>();
            for (int i = 0; i < updates.length(); i++) {
                JSONObject jsonObject1 = updates.getJSONObject(i);
                String link = jsonObject1.getString("linkParagraph");
                updatesList.add(link);
            }

            LegalUpdatesListAdapter adapter = new LegalUpdatesListAdapter(updatesList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int pos) {
                    Intent intent = null;
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updates.getJSONObject(pos).getString("linkURL")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                }
            });
            recyclerView_updates.setLayoutManager(new LinearLayoutManager(this));
            recyclerView_updates.setAdapter(adapter);
            // The updates section and the content become visible only when every step above has
            // finished without an exception.
            updateLayout.setVisibility(View.VISIBLE);

            // show the content
            parentLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST: {
                // Only grantResults[0] is checked. An empty result or a denial asks again for both
                // storage permissions with the same code, so each refusal brings back the prompt.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                }
                break;
            }
        }
    }

    @Override
    public void setUpVocabNinjaRecyclerView(JSONObject jsonObject) {

    }
}
