/*
 * Shows a ninja quiz game's home screen: a banner carousel, the player's played, points and level
 * stats, a weekly leaderboard, and buttons that lead to the levels list and the rules screen. The
 * RANK_NAME intent extra picks the game. onPostCreate uses it to choose which RankinPresenter
 * ranking request to make, and the RankinView callbacks and click handler use it to choose which
 * keys of the response JSON to read. The callbacks store the response in jsonObject and fill
 * gameRulesList and pointsScored, which onViewClicked later forwards to LevelsActivity and
 * GameRules, so those clicks depend on a callback having run first. btn_play is hidden in onCreate
 * and shown again only once a callback has built the leaderboard.
 */
package com.sydador.ai.ui.gkninja;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class GKNinjaActivity extends BaseActivity implements RankinView {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView (R.id.tv_title)
    TextView tvTitle;
    @BindView (R.id.sdv_banner)
    SimpleDraweeView banner;
    @BindView (R.id.btn_play)
    Button btn_play;
    @BindView (R.id.vp_banner) ViewPager vpBanner;
    @BindView(R.id.dots_indicator) DotsIndicator dotsIndicator;
    @BindView(R.id.weeklyMessage)
    TextView weeklyMessage;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.allRanking)
    TextView seeRankings;

    @BindView(R.id.ultimateNinja)
    TextView ultimateNinja;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.played)
    TextView played;

    @BindView(R.id.gameRules)
    TextView gameRules;

    /**
     * Points total copied from the active game's stats by a setup callback and passed to
     * LevelsActivity as the POINTS extra; it stays empty until a callback runs.
     */
    private String pointsScored = "";

    /**
     * jsonObject holds the whole response last given to a setup callback and is read again when
     * the level button is clicked. mainJSONObj holds only the leaderboard section picked from it,
     * and each callback resets it to null first.
     */
    private JSONObject jsonObject, mainJSONObj;

    /**
     * Icon and text pairs for the rules screen. The setup callbacks append to it and nothing here
     * clears it, so a second callback adds its rules after the first set.
     */
    private ArrayList<GameRuleListModel> gameRulesList = new ArrayList<>();

    /**
     * Becomes false only when the response carries gkAllowed or vocabAllowed equal to "false". The
     * rules click then shows a snackbar instead of opening GameRules.
     */
    private boolean canPlay = true;

    private GKNinjaPlayedDialog dialog;

    /**
     * Created in onCreate. onPostCreate and setUpViewPager both use it, so they rely on onCreate
     * having run first.
     */
    RankinPresenter mPresenter;

    @Override
    protected void initVariables() {
        // The negative button cancels the dialog; the positive callback takes no action.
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
    protected int getResourceId() {
        // Layout that the @BindView fields above refer to.
        return R.layout.actiivity_gk_ninja_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later use of RANK_NAME goes through getIntent().getExtras() and calls methods on
        // the result, so this activity has to be started with that extra.
        tvTitle.setText(getIntent().getExtras().getString("RANK_NAME"));
        btn_play.setText("Play " + getIntent().getExtras().getString("RANK_NAME"));
        // Stays hidden until a setup callback has built the leaderboard and made it visible.
        btn_play.setVisibility(View.GONE);
        mPresenter = new RankinPresenter(this);

        mPresenter.setUpViewPager();
        ImageUtils.setImage(banner, R.drawable.ic_ninja_banner);
        if (rlToolbar != null) {
            // Lifts the toolbar by 10 pixels so it casts a shadow over the scrolling content.
            ViewCompat.setElevation(rlToolbar, 10);
        }

        // The screen name for usage tracking is the rank name plus "_GAME_PAGE", so each game is
        // logged under its own name.
        AppUsageTrackAPI.trackAppScreenUsage(getIntent().getExtras().getString("RANK_NAME") + "_GAME_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The checks run in this order, so a name containing both "Vocab" and "Legal" is treated
        // as Vocab. Any name with neither, such as one containing "GK" or "Facts", gets the
        // general ranking request.
        if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab"))
            mPresenter.getVocabNinjaRankingResults();
        else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal"))
            mPresenter.getLegalNinjaRankingResults();
        else
            mPresenter.getRankingResults();

    }

    @OnClick({R.id.ultimateNinja, R.id.rankinglayout, R.id.gameRules, R.id.iv_back, R.id.played, R.id.btn_play})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // Opens LevelsActivity with the allLevels object of the game that matches the rank
            // name; names with neither Vocab nor Legal use the "GK Ninza Game" object. A missing
            // key throws JSONException, which is only logged, so no screen opens.
            case R.id.ultimateNinja:
                Intent questionIntent = new Intent(this, LevelsActivity.class);

                try {
                    if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab")){
                        questionIntent.putExtra("JSON_OBJECT", jsonObject.getJSONObject("Vocab Ninza Game").getJSONObject("allLevels").toString());
                        questionIntent.putExtra("POINTS", pointsScored);
                    }
                    else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal")){
                        questionIntent.putExtra("JSON_OBJECT", jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("allLevels").toString());
                        questionIntent.putExtra("POINTS", pointsScored);
                    }

                    else{
                        questionIntent.putExtra("JSON_OBJECT", jsonObject.getJSONObject("GK Ninza Game").getJSONObject("allLevels").toString());
                        questionIntent.putExtra("POINTS", pointsScored);
                    }
                    startActivity(questionIntent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_play:
                // loadPreferences runs before the rules screen opens. The SOURCE extra "PLAY" is
                // the only extra that differs from the gameRules case below. Whenever canPlay is
                // cleared btn_play is also disabled, so this case needs no check of its own.
                Preferences.getInstance().loadPreferences(this);
                Intent intent = new Intent(this, GameRules.class);
                intent.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                intent.putParcelableArrayListExtra("GAME_RULE_LIST", gameRulesList);
                intent.putExtra("SOURCE", "PLAY");
                startActivity(intent);
                break;

            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.gameRules:
                if (canPlay) {
                    Intent ruleIntent = new Intent(this, GameRules.class);
                    ruleIntent.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                    ruleIntent.putParcelableArrayListExtra("GAME_RULE_LIST", gameRulesList);
                    ruleIntent.putExtra("SOURCE", "RULES");
                    startActivity(ruleIntent);
                } else {
                    showSnackBar(getIntent().getExtras().getString("RANK_NAME") + " isn't available.");
                }
                break;
        }
    }

    @Override
    public void setUpRecyclerView(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            List<WeeklyRankModel> list = new ArrayList<>();
            WeeklyRankModel model;

            if (!getIntent().getExtras().getString("RANK_NAME").contains("Vocab")) {
                /*
                 * Game rules Icons and Text are fetched to be displayed on the Game Rules screen
                 * */
                mainJSONObj = null;
                JSONArray bodyIconURLArray = this.jsonObject.getJSONObject("GK Ninza Game").getJSONObject("gameRules").getJSONArray("gameBodyIconURLs");

                JSONArray bodyTextArray = this.jsonObject.getJSONObject("GK Ninza Game").getJSONObject("gameRules").getJSONArray("gameBody");
                // Icon i is paired with text i. The loop is bounded by the icon array, so a
                // shorter text array throws JSONException and stops the rest of this setup.
                for (int i = 0; i < bodyIconURLArray.length(); i++){
                    GameRuleListModel listModel = new GameRuleListModel(bodyIconURLArray.getString(i), bodyTextArray.getString(i));
                    gameRulesList.add(listModel);
                }

                /*
                 * Initialize Game info from statistics like No. of games Played, Ninja Level and Points Scored
                 * */
                played.setText("Played: " + this.jsonObject.getJSONObject("GK Ninza Game").getString("played"));
                points.setText("Points: " + this.jsonObject.getJSONObject("GK Ninza Game").getString("points"));
                ultimateNinja.setText(this.jsonObject.getJSONObject("GK Ninza Game").getString("level"));
                pointsScored = this.jsonObject.getJSONObject("GK Ninza Game").getString("points");

                // GK is tested first, so a name containing both GK and Facts uses the GK
                // leaderboard.
                if (getIntent().getExtras().getString("RANK_NAME").contains("GK"))
                    mainJSONObj = jsonObject.getJSONObject("Gk Ninza Leaderboard Rankings");
                else if (getIntent().getExtras().getString("RANK_NAME").contains("Facts"))
                    mainJSONObj = jsonObject.getJSONObject("Facts and Trivia Leaderboard Rankings");

                weeklyMessage.setText(mainJSONObj.getString("weeklyRankingMessage"));

                if (mainJSONObj != null) {
                    // Rows are built in this order: players above the user, the user's own row,
                    // then players below, so the user sits between the two groups.
                    JSONArray weeklyAboveArray = mainJSONObj.getJSONArray("weekAbove");
                    JSONArray weeklyBelowArray = mainJSONObj.getJSONArray("weekBelow");
                    for (int i = 0; i < weeklyAboveArray.length(); i++) {
                        JSONObject object = weeklyAboveArray.getJSONObject(i);
                        model = new WeeklyRankModel(object.getString("ranking")
                                , object.getString("genderImage"),
                                object.getString("username"), object.getString("coins")
                                , object.getString("rankState"), object.getString("status"));
                        list.add(model);
                    }


                    // The split always yields at least one element, so ranking[0] exists even
                    // without a slash; for example "12/340" gives rank "12". The user's row takes
                    // its name from the stored full_name preference and has empty rankState and
                    // status.
                    String[] ranking = mainJSONObj.getString("myWeeklyRanking").split("/");
                    model = new WeeklyRankModel(ranking[0], mainJSONObj.getString("myGenderImage"),
                            new DataManager(this).getStringFromPreference("full_name"), mainJSONObj.getString("myWeeklyCoins"), "", "");

                    list.add(model);

                    for (int i = 0; i < weeklyBelowArray.length(); i++) {
                        JSONObject object = weeklyBelowArray.getJSONObject(i);
                        model = new WeeklyRankModel(object.getString("ranking"), object.getString("genderImage"),
                                object.getString("username"), object.getString("coins"), object.getString("rankState"), object.getString("status"));
                        list.add(model);
                    }

                    // Row clicks are ignored.
                    WeeklyRankAdapter adapter = new WeeklyRankAdapter(this, list, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int pos) {

                        }
                    });
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);

                    recyclerView.setAdapter(adapter);

                    // Android's JSONObject.getString turns a boolean into its text, so both a JSON
                    // false and the string "false" disable play.
                    if (jsonObject.has("gkAllowed") && jsonObject.getString("gkAllowed").equals("false")) {
                        canPlay = false;
                        btn_play.setEnabled(false);
                        btn_play.setBackgroundResource(R.drawable.rectangle_background_gray);
                        btn_play.setText(getIntent().getExtras().getString("RANK_NAME") + " not available!");
                    }

                    // Made visible even when disabled, so the user still sees the not-available
                    // label.
                    btn_play.setVisibility(View.VISIBLE);
                }
            }

            // Also reached for Vocab names; then only the layout is shown and nothing above is
            // filled.
            parentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpVocabNinjaRecyclerView(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            List<WeeklyRankModel> list = new ArrayList<>();
            WeeklyRankModel model;
            mainJSONObj = null;
            // A missing leaderboard key throws here, before any stats or rules are set.
            mainJSONObj = jsonObject.getJSONObject("Vocab Ninja Leaderboard Leaderboard Rankings");

            /*
             * Game rules Icons and Text are fetched to be displayed on the Game Rules screen
             * */

            JSONArray bodyIconURLArray = this.jsonObject.getJSONObject("Vocab Ninza Game").getJSONObject("gameRules").getJSONArray("gameBodyIconURLs");

            JSONArray bodyTextArray = this.jsonObject.getJSONObject("Vocab Ninza Game").getJSONObject("gameRules").getJSONArray("gameBody");
            for (int i = 0; i < bodyIconURLArray.length(); i++){
                GameRuleListModel listModel = new GameRuleListModel(bodyIconURLArray.getString(i), bodyTextArray.getString(i));
                gameRulesList.add(listModel);
            }

            /*
             * Initialize Game info from statistics like No. of games Played, Ninja Level and Points Scored
             * */
            played.setText("Played: " + this.jsonObject.getJSONObject("Vocab Ninza Game").getString("played"));
            points.setText("Points: " + this.jsonObject.getJSONObject("Vocab Ninza Game").getString("points"));
            ultimateNinja.setText(this.jsonObject.getJSONObject("Vocab Ninza Game").getString("level"));
            pointsScored = this.jsonObject.getJSONObject("Vocab Ninza Game").getString("points");
            weeklyMessage.setText(mainJSONObj.getString("weeklyRankingMessage"));

            if (mainJSONObj != null) {
                JSONArray weeklyAboveArray = mainJSONObj.getJSONArray("weekAbove");
                JSONArray weeklyBelowArray = mainJSONObj.getJSONArray("weekBelow");
                for (int i = 0; i < weeklyAboveArray.length(); i++) {
                    JSONObject object = weeklyAboveArray.getJSONObject(i);
                    model = new WeeklyRankModel(object.getString("ranking")
                            , object.getString("genderImage"),
                            object.getString("username"), object.getString("coins")
                            , object.getString("rankState"), object.getString("status"));
                    list.add(model);
                }


                String[] ranking = mainJSONObj.getString("myWeeklyRanking").split("/");
                model = new WeeklyRankModel(ranking[0], mainJSONObj.getString("myGenderImage")
                        , new DataManager(this).getStringFromPreference("full_name"), mainJSONObj.getString("myWeeklyCoins"), "", "");

                list.add(model);

                for (int i = 0; i < weeklyBelowArray.length(); i++) {
                    JSONObject object = weeklyBelowArray.getJSONObject(i);
                    model = new WeeklyRankModel(object.getString("ranking"), object.getString("genderImage"),
                            object.getString("username"), object.getString("coins"), object.getString("rankState"), object.getString("status"));
                    list.add(model);
                }

                WeeklyRankAdapter adapter = new WeeklyRankAdapter(this, list, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {

                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);

                recyclerView.setAdapter(adapter);

                // Same gate as gkAllowed, but the label is fixed text rather than built from the
                // rank name.
                if (jsonObject.has("vocabAllowed") && jsonObject.getString("vocabAllowed").equals("false")) {
                    canPlay = false;
                    btn_play.setEnabled(false);
                    btn_play.setBackgroundResource(R.drawable.rectangle_background_gray);
                    btn_play.setText("Vocab Ninja not available!");
                }

                btn_play.setVisibility(View.VISIBLE);
            }

            parentLayout.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpViewPager() {
        // Only element 0 of the presenter's array is used. It is parsed as a JSON object whose
        // banner array key is chosen from the rank name.
        String[] imageList = mPresenter.getBannerImage();
        if (imageList[0] != null) {
            JSONObject imageObject;
            JSONArray imageArray = new JSONArray();
            List<String> imageList_string = new ArrayList<>();
            try {
                imageObject = new JSONObject(imageList[0]);

                // If no branch matches, imageArray stays the empty array created above and the
                // pager gets no pages.
                if (getIntent().getExtras().getString("RANK_NAME").contains("Vocab"))
                    imageArray = imageObject.getJSONArray("vocabBannerURL");
                else if (getIntent().getExtras().getString("RANK_NAME").contains("GK"))
                    imageArray = imageObject.getJSONArray("gkNinjaCABannerURL");
                else if (getIntent().getExtras().getString("RANK_NAME").contains("Facts"))
                    imageArray = imageObject.getJSONArray("factAndTriviaBannerURL");
                else if (getIntent().getExtras().getString("RANK_NAME").contains("Legal"))
                    imageArray = imageObject.getJSONArray("legalBannerURL");

                for (int i =  0; i < imageArray.length(); i++){
                    imageList_string.add(imageArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The adapter is set even after a JSONException, with whatever URLs were read before
            // the error.
            BannerPagerAdapter_String adapter = new BannerPagerAdapter_String(imageList_string);
            vpBanner.setAdapter(adapter);

            // The dots appear only when there are at least two banners to swipe between.
            if(imageList_string.size() > 1)
                dotsIndicator.setVisibility(View.VISIBLE);
            else
                dotsIndicator.setVisibility(View.GONE);

            dotsIndicator.setViewPager(vpBanner);
        }
    }

    @Override
    public void setUpGameQuestion(JSONObject jsonObject) {
        try {
            // All four values come from the data object; a missing one throws, and no quiz starts.
            String level = jsonObject.getJSONObject("data").getString("gameLevel");
            String games = jsonObject.getJSONObject("data").getString("games");
            String points = jsonObject.getJSONObject("data").getString("points");
            JSONObject createFormField = jsonObject.getJSONObject("data").getJSONObject("formData");

            if (createFormField != null){
                // Starts GKNinjaQuizActivity with the form data and stats under the LEVEL, GAMES
                // and POINT keys. finish() removes this screen, so Back from the quiz does not
                // return here.
                Intent gameIntent = new Intent(this, GKNinjaQuizActivity.class);
                gameIntent.putExtra("JSON_OBJECT", createFormField.toString());
                gameIntent.putExtra("LEVEL", level);
                gameIntent.putExtra("GAMES", games);
                gameIntent.putExtra("POINT", points);
                gameIntent.putExtra("RANK_NAME", getIntent().getExtras().getString("RANK_NAME"));
                startActivity(gameIntent);
                finish();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpLegalNingaRecyclerView(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
        try {
            List<WeeklyRankModel> list = new ArrayList<>();
            WeeklyRankModel model;
            mainJSONObj = null;
            mainJSONObj = jsonObject.getJSONObject("Legal Ninza Leaderboard Rankings");
            weeklyMessage.setText(mainJSONObj.getString("weeklyRankingMessage"));
            played.setText("Played: " + this.jsonObject.getJSONObject("Legal Ninza Game").getString("played"));
            points.setText("Points: " + this.jsonObject.getJSONObject("Legal Ninza Game").getString("points"));
            ultimateNinja.setText(this.jsonObject.getJSONObject("Legal Ninza Game").getString("level"));
            pointsScored = this.jsonObject.getJSONObject("Legal Ninza Game").getString("points");

            if (mainJSONObj != null) {
                JSONArray weeklyAboveArray = mainJSONObj.getJSONArray("weekAbove");
                JSONArray weeklyBelowArray = mainJSONObj.getJSONArray("weekBelow");
                for (int i = 0; i < weeklyAboveArray.length(); i++) {
                    JSONObject object = weeklyAboveArray.getJSONObject(i);
                    model = new WeeklyRankModel(object.getString("ranking")
                            , object.getString("genderImage"),
                            object.getString("username"), object.getString("coins")
                            , object.getString("rankState"), object.getString("status"));
                    list.add(model);
                }


                String[] ranking = mainJSONObj.getString("myWeeklyRanking").split("/");
                model = new WeeklyRankModel(ranking[0], mainJSONObj.getString("myGenderImage"),
                        new DataManager(this).getStringFromPreference("full_name"), mainJSONObj.getString("myWeeklyCoins"), "", "");

                list.add(model);

                for (int i = 0; i < weeklyBelowArray.length(); i++) {
                    JSONObject object = weeklyBelowArray.getJSONObject(i);
                    model = new WeeklyRankModel(object.getString("ranking"), object.getString("genderImage"),
                            object.getString("username"), object.getString("coins"), object.getString("rankState"), object.getString("status"));
                    list.add(model);
                }

                WeeklyRankAdapter adapter = new WeeklyRankAdapter(this, list, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {

                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);

                recyclerView.setAdapter(adapter);
            }

            parentLayout.setVisibility(View.VISIBLE);

            /*
             * Game rules Icons and Text are fetched to be displayed on the Game Rules screen
             * */

            JSONArray bodyIconURLArray = this.jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("gameRules").getJSONArray("gameBodyIconURLs");

            JSONArray bodyTextArray = this.jsonObject.getJSONObject("Legal Ninza Game").getJSONObject("gameRules").getJSONArray("gameBody");
            for (int i = 0; i < bodyIconURLArray.length(); i++){
                GameRuleListModel listModel = new GameRuleListModel(bodyIconURLArray.getString(i), bodyTextArray.getString(i));
                gameRulesList.add(listModel);
            }

            btn_play.setVisibility(View.VISIBLE);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Nothing extra is released here; teardown is left to the base class.
        super.onDestroy();
    }
}
