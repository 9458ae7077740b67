/*
 * Shows one quantitative-aptitude topic as three columns of tests (basic, advance, expert) beside
 * a name column, all built from a JSON string passed in the launching intent. onCreate reads the
 * header image and text, then createContent sorts the remaining JSON entries into three lists by
 * their testType. Each list is sorted and bound to its own adapter, whose click handler either
 * offers an external purchase, opens the quiz or opens the score screen. The clicked level and row
 * are kept in fields so that onResume, seeing the saved isTopicTestConducted flag not equal to
 * "0", can mark that row COMPLETE. A popup menu offers a reset, which clears state through the
 * presenter and the DAO and sets every row back to INIT, plus three ways into the performance
 * screen.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.dialogs.OutsideWebSiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.QuantitativeAptitudeTestTypeModel;
import com.sydador.ai.pojo.sorter.SortByTestNumber;
import com.sydador.ai.ui.testperformance.TestPerformanceActivity;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizActivity;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizPresenter;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizView;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizScoreActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.CustomTypeFaceSpan;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.ViewHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TopicTestQuizView so it can own a TopicTestQuizPresenter for the reset call, and
 * implements the scroll callbacks to move the header as the page scrolls.
 */
public class QuantitativeAptitudeActivity extends BaseActivity implements TopicTestQuizView, ObservableScrollViewCallbacks {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.menuOption)
    ImageView menuOption;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_banner)
    SimpleDraweeView sdv_banner;
    @BindView(R.id.mScrollView)
    ObservableScrollView mScrollView;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.basiclist)
    RecyclerView basiclist;
    @BindView(R.id.advancelist)
    RecyclerView advancelist;
    @BindView(R.id.expertlist)
    RecyclerView expertlist;
    @BindView(R.id.testNamelist)
    RecyclerView testNamelist;

    /**
     * Created in onCreate and used only by the reset dialog; its answer comes back through
     * onResetTest.
     */
    private TopicTestQuizPresenter mPrsenter;

    /**
     * Divisor for the header fade fraction in onScrollChanged; nothing in this class assigns it,
     * so it keeps its default of 0.
     */
    private int mParallaxImageHeight;

    /**
     * One adapter per level column; the reset dialog and onResume call notifyDataSetChanged on
     * them after changing a row's status in place.
     */
    QuantitativeAptitudeTestTypeAdapter mAdapterBasic;
    QuantitativeAptitudeTestTypeAdapter mAdapterAdvance;
    QuantitativeAptitudeTestTypeAdapter mAdapterExpert;

    /**
     * Filled by createContent and then sorted; a click's pos and the saved position in onResume
     * index these sorted lists, so their order must not change after the adapters are built.
     */
    private List<QuantitativeAptitudeTestTypeModel> basicTestTypeList = new ArrayList<>();
    private List<QuantitativeAptitudeTestTypeModel> advanceTestTypeList = new ArrayList<>();
    private List<QuantitativeAptitudeTestTypeModel> expertTestTypeList = new ArrayList<>();

    /**
     * The parsed JSON_OBJECT extra; it stays null if parsing fails in onCreate, and createContent
     * reads its keys.
     */
    private JSONObject json;
    private ExitQuizConfirmationDialog mDialog;
    private OutsideWebSiteDialog webSiteDialog;
    private DAO dao;
    /**
     * Level of the last row that launched a quiz or score screen ("Basic", "Advance" or "Expert");
     * while it is empty, onResume updates no row.
     */
    private String selectedTestType = "";
    /**
     * Row index of that same launch, kept as a string and parsed back with Integer.parseInt in
     * onResume.
     */
    private String getSelectedTestTypePosition = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        mPrsenter = new TopicTestQuizPresenter(this);

        mScrollView.setScrollViewCallbacks(this);

        if (rlToolbar != null) {
            ViewCompat.setElevation(rlToolbar, 10.0f);
        }

        // QA_TOPIC_NAME is read from the extras here and again for every launch, so a missing
        // extras bundle fails on this first line.
        tvTitle.setText(getIntent().getExtras().getString("QA_TOPIC_NAME"));
        t1.setText(getIntent().getExtras().getString("QA_TOPIC_NAME"));

        try {
            // The header image path is appended to MAIN_BASE_URL, and contentText is rendered as
            // legacy-mode HTML. A missing key throws JSONException, which skips the rest of this
            // block and leaves the banner and text unset.
            json = new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));
            String url = NetworkConstants.MAIN_BASE_URL + json.getJSONObject("headerBody").getString("contentImageURL");
            Log.e("URL", url);
            ImageUtils.setImage(sdv_banner, url);
            t3.setText(HtmlCompat.fromHtml(json.getJSONObject("headerBody").getString("contentText"), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dao = new DAO(this);

        // Must run before the size comparison and the sorts below, because it is the only code
        // that fills the three lists.
        createContent();

        // the name column needs as many rows as the longest of the three lists
        int itemSize = basicTestTypeList.size();
        // Ties still end on the largest size. For example, with basic 4, advance 6 and expert 6,
        // the second branch fails because 6 > 6 is false, and the third takes 6 through its >=.
        // With basic 5, advance 3 and expert 5, no branch matches and basic's 5 is kept.
        if (itemSize > advanceTestTypeList.size() && itemSize > expertTestTypeList.size()) {

        } else if (advanceTestTypeList.size() > itemSize && advanceTestTypeList.size() > expertTestTypeList.size()) {
            itemSize = advanceTestTypeList.size();
        } else if (expertTestTypeList.size() > itemSize && expertTestTypeList.size() >= advanceTestTypeList.size()) {
            itemSize = expertTestTypeList.size();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager layoutManagerAdvance = new LinearLayoutManager(this);
        layoutManagerAdvance.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager layoutManagerExpert = new LinearLayoutManager(this);
        layoutManagerExpert.setOrientation(RecyclerView.VERTICAL);

        LinearLayoutManager layoutManagerName = new LinearLayoutManager(this);
        layoutManagerName.setOrientation(RecyclerView.VERTICAL);

        // Sorted before the adapters are built, using the SortByTestNumber comparator, so the rows
        // show in that order and every pos refers to the sorted list.
        Collections.sort(basicTestTypeList, new SortByTestNumber());
        Collections.sort(advanceTestTypeList, new SortByTestNumber());
        Collections.sort(expertTestTypeList, new SortByTestNumber());

        mAdapterBasic = new QuantitativeAptitudeTestTypeAdapter(this, basicTestTypeList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                // A link of exactly "#" marks a locked test: only the purchase dialog opens, and
                // no type or position is recorded.
                if (basicTestTypeList.get(pos).getLink().equals("#")) {
                    webSiteDialog.show();
                    webSiteDialog.setData("Buy Now", "This test is locked. Do you  want to be be redirected to external site for buying product.");
                    webSiteDialog.setPositiveButtonText("Buy Now");
                    webSiteDialog.setNegativeButtonText("Cancel");
                } else {
                    // The level and row are recorded before launching, so onResume can find this
                    // row when the user comes back.
                    selectedTestType = "Basic";
                    getSelectedTestTypePosition = String.valueOf(pos);
                    // Basic, Advance and Expert all open the quiz for both INIT and TOGIVE.
                    // Any other status opens the score screen instead.
                    if (basicTestTypeList.get(pos).getStatus().equals("INIT") || basicTestTypeList.get(pos).getStatus().equals("TOGIVE")) {
                        String qsetId = "";
                        // Links containing "endpoints" use the model's own qsetId. Otherwise the
                        // id is cut out of the link: "…?qsetId=42&lang=en" splits on "qsetId=" to
                        // "42&lang=en", then on "&" to "42". A link with neither marker has no
                        // element [1], and indexing it throws.
                        if (basicTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = basicTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = basicTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TopicTestQuizActivity.class);
                        intent.putExtra("LEVEL", "Basic");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    } else {
                        // Same id lookup as the quiz branch; only the target screen differs.
                        String qsetId = "";
                        if (basicTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = basicTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = basicTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, FinalQuizScoreActivity.class);
                        intent.putExtra("LEVEL", "Basic");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    }
                }
            }
        });

        // Same flow as the basic column, but with level "Advance" in both the stored selection and
        // the intent extra.
        mAdapterAdvance = new QuantitativeAptitudeTestTypeAdapter(this, advanceTestTypeList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                if (advanceTestTypeList.get(pos).getLink().equals("#")) {
                    webSiteDialog.show();
                    webSiteDialog.setData("Buy Now", "This test is locked. Do you  want to be be redirected to external site for buying product.");
                    webSiteDialog.setPositiveButtonText("Buy Now");
                    webSiteDialog.setNegativeButtonText("Cancel");
                } else {
                    selectedTestType = "Advance";
                    getSelectedTestTypePosition = String.valueOf(pos);
                    if (advanceTestTypeList.get(pos).getStatus().equals("INIT") || advanceTestTypeList.get(pos).getStatus().equals("TOGIVE")) {
                        String qsetId = "";
                        if (advanceTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = advanceTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = advanceTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TopicTestQuizActivity.class);
                        intent.putExtra("LEVEL", "Advance");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    } else {
                        String qsetId = "";
                        if (advanceTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = advanceTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = advanceTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, FinalQuizScoreActivity.class);
                        intent.putExtra("LEVEL", "Advance");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    }
                }
            }
        });

        // Same flow again with level "Expert"; onResume matches on these exact level strings.
        mAdapterExpert = new QuantitativeAptitudeTestTypeAdapter(this, expertTestTypeList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int pos) {
                if (expertTestTypeList.get(pos).getLink().equals("#")) {
                    webSiteDialog.show();
                    webSiteDialog.setData("Buy Now", "This test is locked. Do you  want to be be redirected to external site for buying product.");
                    webSiteDialog.setPositiveButtonText("Buy Now");
                    webSiteDialog.setNegativeButtonText("Cancel");
                } else {
                    selectedTestType = "Expert";
                    getSelectedTestTypePosition = String.valueOf(pos);
                    if (expertTestTypeList.get(pos).getStatus().equals("INIT") || expertTestTypeList.get(pos).getStatus().equals("TOGIVE")) {
                        String qsetId = "";
                        if (expertTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = expertTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = expertTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TopicTestQuizActivity.class);
                        intent.putExtra("LEVEL", "Expert");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    } else {
                        String qsetId = "";
                        if (expertTestTypeList.get(pos).getLink().contains("endpoints")) {
                            qsetId = expertTestTypeList.get(pos).getQsetId();
                        } else {
                            qsetId = expertTestTypeList.get(pos).getLink().split("qsetId=")[1].split("&")[0];
                        }
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, FinalQuizScoreActivity.class);
                        intent.putExtra("LEVEL", "Expert");
                        intent.putExtra("QSET_ID", qsetId);
                        intent.putExtra("MODULE_NAME", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        startActivity(intent);
                    }
                }
            }
        });

        // Gets only a count, so the name column shows itemSize rows whatever the contents of the
        // three lists are.
        QuantitativeAptitudeTestTypeNameAdapter nameAdapter =
                new QuantitativeAptitudeTestTypeNameAdapter(this, itemSize);

        basiclist.setLayoutManager(layoutManager);
        basiclist.setAdapter(mAdapterBasic);

        advancelist.setLayoutManager(layoutManagerAdvance);
        advancelist.setAdapter(mAdapterAdvance);

        expertlist.setLayoutManager(layoutManagerExpert);
        expertlist.setAdapter(mAdapterExpert);

        testNamelist.setLayoutManager(layoutManagerName);
        testNamelist.setAdapter(nameAdapter);

        // Reports this screen under the label TOPIC_TEST_QUIZ_LIST_PAGE.
        AppUsageTrackAPI.trackAppScreenUsage("TOPIC_TEST_QUIZ_LIST_PAGE");
    }

    /**
     * Builds the three level lists from every top-level JSON key except miscData and headerBody.
     * Each key's object is expected to hold testType, testLevel, testStatus, qsetId and either
     * testLinkURL or testLink.
     */
    private void createContent() {
        // Key order comes from JSONObject.keys(); the sorts in onCreate set the order that is
        // shown.
        Iterator<String> iter2 = json.keys();
        List<String> keyList = new ArrayList<String>();

        while (iter2.hasNext()) {
            String key = iter2.next();
            if (!key.equals("miscData") && !key.equals("headerBody")) {
                keyList.add(key);
            }
        }
        //for basic
        for (int i = 0; i < keyList.size(); i++) {
            try {
                // Matching ignores case, so "beginner" and "Wannabe" both land in the basic list.
                if (json.getJSONObject(keyList.get(i)).getString("testType").equalsIgnoreCase("Beginner") ||
                    json.getJSONObject(keyList.get(i)).getString("testType").equalsIgnoreCase("WANNABE")) {
                    QuantitativeAptitudeTestTypeModel test;
                    // testLinkURL wins when both link keys are present; with neither present,
                    // getString throws and the entry is skipped.
                    if (json.getJSONObject(keyList.get(i)).has("testLinkURL")) {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLinkURL"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        basicTestTypeList.add(test);
                    } else {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLink"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        basicTestTypeList.add(test);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //for advance
        for (int i = 0; i < keyList.size(); i++) {
            try {
                // "Advanced" and "GOING STRONG" (any case) go to the advance list.
                if (json.getJSONObject(keyList.get(i)).getString("testType").equalsIgnoreCase("Advanced") ||
                    json.getJSONObject(keyList.get(i)).getString("testType").equalsIgnoreCase("GOING STRONG")) {
                    QuantitativeAptitudeTestTypeModel test;
                    if (json.getJSONObject(keyList.get(i)).has("testLinkURL")) {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLinkURL"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        advanceTestTypeList.add(test);
                    } else {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLink"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        advanceTestTypeList.add(test);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //for Expert
        for (int i = 0; i < keyList.size(); i++) {
            try {
                // Only "Expert" (any case) goes to the expert list.
                if (json.getJSONObject(keyList.get(i)).getString("testType").equalsIgnoreCase("Expert")) {
                    QuantitativeAptitudeTestTypeModel test;
                    if (json.getJSONObject(keyList.get(i)).has("testLinkURL")) {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLinkURL"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        expertTestTypeList.add(test);
                    } else {
                        test = new QuantitativeAptitudeTestTypeModel(json.getJSONObject(keyList.get(i)).getString("testLevel"),
                                json.getJSONObject(keyList.get(i)).getString("testLink"), keyList.get(i),
                                json.getJSONObject(keyList.get(i)).getString("testStatus"),
                                json.getJSONObject(keyList.get(i)).getString("qsetId"));
                        expertTestTypeList.add(test);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.actiivity_algebra;
    }

    /**
     * Builds the two dialogs that the click handlers and the menu show.
     */
    @Override
    protected void initVariables() {
        // Confirming the reset asks the presenter to reset the topic and clears local data through
        // the DAO. It then sets every row in all three lists to INIT, so the next click on any
        // unlocked row opens the quiz rather than the score screen.
        mDialog = new ExitQuizConfirmationDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mPrsenter.resetTest(getIntent().getExtras().getString("QA_TOPIC_NAME"));
                mDialog.cancel();

                dao.resetTopicTestData(getIntent().getExtras().getString("QA_TOPIC_NAME"));

                for (int i = 0; i < basicTestTypeList.size(); i++) {
                    basicTestTypeList.get(i).setStatus("INIT");
                }
                for (int i = 0; i < advanceTestTypeList.size(); i++) {
                    advanceTestTypeList.get(i).setStatus("INIT");
                }
                for (int i = 0; i < expertTestTypeList.size(); i++) {
                    expertTestTypeList.get(i).setStatus("INIT");
                }

                mAdapterBasic.notifyDataSetChanged();
                mAdapterAdvance.notifyDataSetChanged();
                mAdapterExpert.notifyDataSetChanged();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });

        // Confirming opens the purchase page in an external viewer through ACTION_VIEW; the dialog
        // itself is not cancelled on this path.
        webSiteDialog = new OutsideWebSiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/online/"));
                startActivity(i);
            }

            @Override
            public void onNegativeButtonClick() {
                webSiteDialog.cancel();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }

    /**
     * Preferences are reloaded on each resume so that a flag written by another screen is seen
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Preferences.getInstance().loadPreferences(this);

        // Any value other than "0" means a change to apply. The flag is written back as "0" and
        // saved first, so the row is marked only once even if the screen resumes again.
        if (!Preferences.getInstance().isTopicTestConducted.equals("0")) {
            Preferences.getInstance().isTopicTestConducted = "0";
            Preferences.getInstance().savePreferences(this);
            // Uses the level and position stored at click time. For example, "Advance" and "2"
            // mark advanceTestTypeList[2] COMPLETE, and only the advance adapter is refreshed.
            if (selectedTestType.equals("Basic")) {
                basicTestTypeList.get(Integer.parseInt(getSelectedTestTypePosition)).setStatus("COMPLETE");
                mAdapterBasic.notifyDataSetChanged();
            } else if (selectedTestType.equals("Advance")) {
                advanceTestTypeList.get(Integer.parseInt(getSelectedTestTypePosition)).setStatus("COMPLETE");
                mAdapterAdvance.notifyDataSetChanged();
            } else if (selectedTestType.equals("Expert")) {
                expertTestTypeList.get(Integer.parseInt(getSelectedTestTypePosition)).setStatus("COMPLETE");
                mAdapterExpert.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_dashboard, R.id.iv_notification, R.id.menuOption})
    public void onViewClicked(View view) {
        // Only back and the menu icon are handled; taps on the dashboard and notification icons
        // are bound here but fall through the switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.menuOption:
                showMenuOption();
                break;
        }
    }

    /**
     * The question-flow callbacks of TopicTestQuizView do nothing on this list screen; only
     * onResetTest acts.
     */
    @Override
    public void reportError(String error) {

    }

    @Override
    public void setUpQuestion(JSONObject jsonObject) {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void setUpQuestionFromVolley() {

    }

    /**
     * Called with the presenter's reset response; its displayData text is shown in a snackbar, and
     * a missing key is only logged.
     */
    @Override
    public void onResetTest(JSONObject jsonObject) {
        try {
            showSnackBar(jsonObject.getString("displayData"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the item's current title in a span with the Poppins Medium font loaded from assets,
     * covering the whole title.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/poppins_medium.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypeFaceSpan("", font), 0, mNewTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }


    private void showMenuOption() {
        final PopupMenu popup = new PopupMenu(this, menuOption);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.test_menu_options, popup.getMenu());

        // force the popup to show menu icons
        try {
            // Reaches the PopupMenu's private mPopup field by reflection and calls
            // setForceShowIcon(true) so that icons appear. If the field or the method cannot be
            // found, the exception is logged and the menu opens without forced icons.
            Field mFieldPopup = popup.getClass().getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            Object mPopup = mFieldPopup.get(popup);
            mPopup.getClass()
                    .getMethod("setForceShowIcon", boolean.class)
                    .invoke(mPopup, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Menu menu = popup.getMenu();

        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);

            // The item at position 3, the fourth in the inflated menu, is retitled to name the
            // topic, for example "Reset Algebra".
            if (i == 3) {
                mi.setTitle("Reset " + getIntent().getExtras().getString("QA_TOPIC_NAME"));
            }

            // Every title is scaled to 0.8 of the normal size before the font span is applied.
            String menuText = mi.getTitle().toString();
            SpannableString s = new SpannableString(menuText);
            s.setSpan(new RelativeSizeSpan(0.8f), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mi.setTitle(s);

            applyFontToMenuItem(mi);
        }

        //set a click listener on the menu item
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Reset only shows the confirmation dialog; the actual reset runs in the
                    // dialog's positive callback set up in initVariables.
                    case R.id.reset: {
                        mDialog.show();
                        mDialog.setTextView("Reset Test", "Are you sure you want to reset the test?");
                        mDialog.setPositiveButtonText("Reset");
                        mDialog.setNegativeButtonText("Cancel");
                        return true;
                    }

                    // These three items open the same performance screen for this topic and differ
                    // only in the POS extra, "0", "1" or "2".
                    case R.id.viewPerformance: {
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TestPerformanceActivity.class);
                        intent.putExtra("TOPIC", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        intent.putExtra("POS", "0");
                        startActivity(intent);
                        return true;
                    }

                    case R.id.bookmarkQuestion: {
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TestPerformanceActivity.class);
                        intent.putExtra("TOPIC", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        intent.putExtra("POS", "1");
                        startActivity(intent);
                        return true;
                    }

                    case R.id.incorrectQuestion: {
                        Intent intent = new Intent(QuantitativeAptitudeActivity.this, TestPerformanceActivity.class);
                        intent.putExtra("TOPIC", getIntent().getExtras().getString("QA_TOPIC_NAME"));
                        intent.putExtra("POS", "2");
                        startActivity(intent);
                        return true;
                    }
                }
                // Returning false for any other item leaves the click unhandled here.
                return false;
            }
        });
        popup.show();
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.colorPrimary);
        // Fraction of the image height scrolled, capped at 1. For example, scrollY 150 over a
        // height of 300 gives 0.5.
        float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
        ViewHelper.setTranslationY(headerLayout, scrollY / 2);
    }

}
