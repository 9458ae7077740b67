/*
 * Drives a screen that shows a banner carousel, a description text, a word of the day, usage stats
 * and a list of vocabulary titles. onCreate creates the presenter, reads stored preferences and
 * fills the banner, and onPostCreate asks the presenter for today's data. The JSON that comes back
 * through GrammarZoneView methods such as setupData is written straight into the bound views. The
 * next and previous arrows move the shared currentDate by one day and request that day again. The
 * English test button posts to a random-test endpoint with Volley and opens a quiz screen with the
 * returned testId. As an Html.ImageGetter, the activity returns a placeholder drawable at once,
 * and LoadImage fills in the downloaded image later.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.showcase.MaterialShowcaseSequence;
import com.sydador.ai.showcase.MaterialShowcaseView;
import com.sydador.ai.ui.BannerPagerAdapter_String;
import com.sydador.ai.ui.main.quiz.QuizActivity;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivity;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivityNew;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Html.ImageGetter is implemented through getDrawable below, which hands back a LevelListDrawable
 * whose image arrives later on tvSubTitle.
 */
public class GrammarZoneActivity extends BaseActivity implements GrammarZoneView, Html.ImageGetter {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.vp_banner)
    ViewPager vpBanner;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.previous)
    ImageView previous;
    @BindView(R.id.next)
    ImageView next;
    @BindView(R.id.vocabUpdates)
    RecyclerView vocabUpdates;
    @BindView(R.id.tv_view_archives)
    TextView tvViewArchives;
    @BindView(R.id.proLayout)
    RelativeLayout proLayout;
    @BindView(R.id.tv_title_main)
    TextView tvTitleMain;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.tv_example)
    TextView tvExample;
    @BindView(R.id.tv_synonyms)
    TextView tvSynonyms;
    @BindView(R.id.tv_atonyms)
    TextView tvAtonyms;
    @BindView(R.id.tv_word_meaning)
    TextView tvWordMeaning;
    @BindView(R.id.tv_noun_verb)
    TextView tvNounVerb;
    @BindView(R.id.tv_pronunciation)
    TextView tvPronunciation;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_label_synonyms)
    TextView tvLabelSynonyms;
    @BindView(R.id.tv_label_atonyms)
    TextView tvLabelAtonyms;
    @BindView(R.id.wordDetailLayout)
    LinearLayout wordDetailLayout;
    @BindView(R.id.wordNotdefined)
    TextView wordNotdefined;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.seeList)
    TextView seeList;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.tv_english_test)
    TextView tvEnglishTest;
    @BindView(R.id.wodLabel)
    TextView wodLabel;
    @BindView(R.id.readBookLabel)
    TextView readBookLabel;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.wodLabel2)
    TextView wodLabel2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.wodLayout)
    LinearLayout wodLayout;

    /**
     * Created first in onCreate, and every later callback uses it, so nothing below may run before
     * onCreate.
     */
    private GrammarZonePresenter mPresenter;
    MaterialShowcaseSequence sequence;

    /**
     * The day being viewed, always held as a dd/MM/yyyy string. The next and previous handlers
     * parse this string and format it back after each step.
     */
    private String currentDate = "";
    /**
     * Set once in onPostCreate and never changed afterwards. setupData compares it with
     * currentDate to tell when the viewed day is today.
     */
    private String todayDate = "";
    /**
     * Filled from the first otherData entry in setupData. Until that runs, the seeList click
     * passes this empty string as the URL.
     */
    private String listOfBookUrl="";
    /**
     * getRandomTest reads index 1 as prodId and index 2 as userId, so the list needs at least
     * three entries.
     */
    private List<String> preferencesData = new ArrayList<>();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GrammarZonePresenter(GrammarZoneActivity.this);
        // Preferences are loaded before setUpBanner runs, so they are ready for any later network
        // call.
        preferencesData = mPresenter.getPreferencesData();
        mPresenter.setUpBanner();
        sequence = new  MaterialShowcaseSequence(this);

        // Tour steps are added in the order they should appear. Each step pairs a bound view with
        // an empty title and a hint text.
        sequence.addSequenceItem(proLayout,"","Your English Usage Stats");
        sequence.addSequenceItem(wodLabel2,"","Word of the day will be visible here!");
        sequence.addSequenceItem(tvEnglishTest,"","Take English Test!");
        sequence.addSequenceItem(tvViewArchives,"","View Archieves!");
        sequence.singleUse("34");
        sequence.start();

        // The dismiss listener only logs which step was closed. It has no effect on the screen.
        sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
            @Override
            public void onDismiss(MaterialShowcaseView itemView, int position) {
                Log.e("POSITION", String.valueOf(position));
            }
        });

        AppUsageTrackAPI.trackAppScreenUsage("GRAMMAR_ZONE_PAGE");

    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Uses the same pattern as the next and previous handlers, so a date formatted here parses
        // back without loss there.
        SimpleDateFormat formater = new SimpleDateFormat("dd/MM/yyyy");


        // Both fields start at the same day. From here on only currentDate moves, which is what
        // lets setupData spot "today".
        currentDate = formater.format(new Date());
        todayDate = formater.format(new Date());
        Log.e("DATE", "===" + currentDate);

        mPresenter.getGrammarZoneResult(currentDate);
    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_grammar_zone));

    }

    @Override
    public void setupData(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                // Expected shape: data holds mainContent, otherData, WODData and VocabData. A
                // missing key throws JSONException, caught at the end, and views after the failing
                // line keep their previous content.
                jsonObject = jsonObject.getJSONObject("data");
                JSONArray jsonArray = jsonObject.getJSONArray("mainContent");
                JSONArray jsonArrayOfReadBook = jsonObject.getJSONArray("otherData");
                listOfBookUrl=jsonArrayOfReadBook.getJSONObject(0).getString("factURL");
                readBookLabel.setText(jsonObject.getJSONArray("otherData").getJSONObject(0).getString("factTitle"));

                // When viewing today, next is made unclickable and greyed, so the user cannot go
                // past today. The previous handler re-enables it.
                if (todayDate.equals(currentDate)) {
                    wodLabel.setText("Today");
                    next.setClickable(false);
                    next.setImageResource(R.drawable.ic_right_grey);
                } else {
                    wodLabel.setText(currentDate);
                }

                // An empty word string shows the not-defined message in place of the detail
                // layout.
                if (jsonObject.getJSONObject("WODData").getString("word").equals("")) {
                    wordNotdefined.setText("Word of the day not defined!");
                    wordNotdefined.setVisibility(View.VISIBLE);
                    wordDetailLayout.setVisibility(View.GONE);
                } else {
                    try {
                        wordNotdefined.setVisibility(View.GONE);
                        wordDetailLayout.setVisibility(View.VISIBLE);
                        // The word text is split on the literal "<br>". Pattern.quote is needed
                        // because split takes a regex. Each piece is "label:value" and only the
                        // part after the first colon is kept. For example, "Word:Apt" gives "Apt".
                        // The indexes are: 0 word, 1 pronunciation, 2 meaning, 3 part of speech, 4
                        // synonyms, 5 antonyms, 6 example.
                        String[] data = jsonObject.getJSONObject("WODData").getString("word").split(Pattern.quote("<br>"));
                        tvWord.setText(data[0].split(":")[1]);

                        tvPronunciation.setText("/" + data[1].split(":")[1] + "/");
                        tvNounVerb.setText(data[3].split(":")[1]);
                        tvWordMeaning.setText(data[2].split(":")[1]);
                        tvSynonyms.setText(data[4].split(":")[1]);
                        tvAtonyms.setText(data[5].split(":")[1]);
                        tvExample.setText("\"" + data[6].split(":")[1] + "\"");

                    } catch (IndexOutOfBoundsException e) {
                        wordNotdefined.setText("Word of the day not defined!");
                        wordNotdefined.setVisibility(View.VISIBLE);
                        wordDetailLayout.setVisibility(View.GONE);
                    }
                }


                JSONObject jsonObjectVocabData = jsonObject.getJSONObject("VocabData");


                // All stats come from the first mainContent element, read through its "Modules",
                // "Current Level" and "Test Taken" objects.
                t1.setText(jsonArray.getJSONObject(0).getJSONObject("Modules").getString("bigFontData"));
                t2.setText(jsonArray.getJSONObject(0).getJSONObject("Modules").getString("smallFontData"));
                // The progress string is parsed as a float and rounded, so "42.6" becomes 43. A
                // non-numeric value throws NumberFormatException, which the JSONException catch
                // does not handle.
                pb.setProgress(Math.round(Float.parseFloat(jsonArray.getJSONObject(0).getJSONObject("Current Level").getString("progress"))));
                // Shown as "completed / total", for example "3 / 10".
                score.setText(jsonArray.getJSONObject(0).getJSONObject("Test Taken").getString("testsCompleted") + " / " + jsonArray.getJSONObject(0).getJSONObject("Test Taken").getString("totalTests"));

                t3.setText(jsonObjectVocabData.getString("title"));


                List<String> arrayList = new ArrayList<>();
                // Titles containing "Must Read" are left out. dataArray is looked up again from
                // the object on every pass and check.
                for (int i = 0; i < jsonObjectVocabData.getJSONArray("dataArray").length(); i++) {
                    if (!(jsonObjectVocabData.getJSONArray("dataArray").getJSONObject(i).getString("factTitle").contains("Must Read")))
                        arrayList.add(jsonObjectVocabData.getJSONArray("dataArray").getJSONObject(i).getString("factTitle"));

                }
                // A new adapter is built on every call, so each day's list replaces the previous
                // one.
                VocabUpdateListAdapter vocabUpdateListAdapter = new VocabUpdateListAdapter(arrayList);
                vocabUpdates.setAdapter(vocabUpdateListAdapter);
                vocabUpdates.setLayoutManager(new LinearLayoutManager(GrammarZoneActivity.this));


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getEnglishArchive(JSONObject jsonObject) {

    }

    /**
     * Reads testId from redirectURLParameters and opens EnglishUsageQuizActivity with it. A
     * missing key ends in the catch, and no screen opens.
     */
    @Override
    public void getRandomTest(JSONObject jsonObject) {
        try {
            String testId = jsonObject.getJSONObject("redirectURLParameters").getString("testId");
            if (testId != null) {
                Intent intent = new Intent(GrammarZoneActivity.this, EnglishUsageQuizActivity.class);
                intent.putExtra("testId", testId);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setUpBanner() {
        // The presenter returns two strings: index 0 is the banner JSON and index 1 is the
        // description JSON. Either one may be null, and a null string's block is skipped.
        String[] data = mPresenter.getBannerImage();
        String dataString = data[0];
        String contentString = data[1];
        if (dataString != null) {
            JSONArray mainJsonArray = new JSONArray();
            List<String> arrayList = new ArrayList<>();
            try {
                JSONObject jsonObject = new JSONObject(dataString);
                // ebooksBannerURL is an array of image URL strings. If parsing fails partway
                // through, the adapter is still built from the entries added so far, possibly
                // none.
                mainJsonArray = jsonObject.getJSONArray("ebooksBannerURL");
                for (int i = 0; i < mainJsonArray.length(); i++) {
                    arrayList.add(mainJsonArray.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BannerPagerAdapter_String bannerPagerAdapterString = new BannerPagerAdapter_String(arrayList);
            vpBanner.setAdapter(bannerPagerAdapterString);
            // Dots are shown only when there is more than one banner page, because a single page
            // has nothing to page through.
            if (arrayList.size() > 1) {
                dotsIndicator.setVisibility(View.VISIBLE);
            } else {
                dotsIndicator.setVisibility(View.GONE);
            }
            dotsIndicator.setViewPager(vpBanner);


        }
        // The subtitle is hidden whether or not banner data exists.
        tvSubTitle.setVisibility(View.GONE);

        if (contentString != null) {
            JSONArray mainJsonArray = new JSONArray();
            String finalString = "";
            try {
                JSONObject jsonObject = new JSONObject(contentString);
                mainJsonArray = jsonObject.getJSONArray("GrammarZoneContent");
                // The pieces are joined with no separator, so ["a","b"] becomes "ab". The text is
                // set only if the whole parse succeeds.
                for (int i = 0; i < mainJsonArray.length(); i++) {
                    finalString = finalString + mainJsonArray.getString(i);
                }
                tvDescription.setText(finalString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler serves all six bound views, switching on the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.next, R.id.previous, R.id.tv_english_test, R.id.tv_view_archives, R.id.seeList})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.seeList:
                Intent intent = new Intent(GrammarZoneActivity.this, WebViewActivity.class);
                intent.putExtra("URL",listOfBookUrl);
                startActivity(intent);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.next:

                // If currentDate fails to parse, the calendar keeps the device's current time, so
                // the step lands one day after the real today. Calendar.add rolls the month and
                // year over on its own.
                SimpleDateFormat form = new SimpleDateFormat("dd/MM/yyyy");

                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(form.parse(currentDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                cal.add( Calendar.DATE, 1 );
                currentDate = form.format(cal.getTime());

                Log.e("DATE", "===" + currentDate);
                // The response for the new day goes back through setupData, which greys next again
                // once the viewed day reaches today.
                mPresenter.getPrevOrNextResult(currentDate);

                break;
            case R.id.previous:
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");


                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(format.parse(currentDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Stepping back always leaves the viewed day before today, so next is re-enabled
                // just below.
                calendar.add( Calendar.DATE, -1 );
                currentDate = format.format(calendar.getTime());
                Log.e("DATE", "===" + currentDate);
                mPresenter.getPrevOrNextResult(currentDate);
                next.setClickable(true);
                next.setImageResource(R.drawable.ic_right);
                break;
            case R.id.tv_english_test:
                // Calls the private no-argument overload, which makes its own network request. It
                // does not call the interface method that takes a JSONObject.
                getRandomTest();
                break;
            case R.id.tv_view_archives:
                mPresenter.onViewArchivesClicked();
                break;
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_grammar_zone;
    }

    @Override
    public void showEnglishTestScreen() {
        startActivity(new Intent(GrammarZoneActivity.this, QuizActivity.class));
    }

    @Override
    public void showViewArchivesScreen() {
        startActivity(new Intent(GrammarZoneActivity.this, GrammarsArchieveActivity.class));
    }

    /**
     * Shows the progress bar, then POSTs userId, prodId and fixed tp and deviceType fields. On
     * success it opens EnglishUsageQuizActivityNew with the returned testId. Both the success and
     * error listeners hide the progress bar before doing anything else.
     */
    private void getRandomTest() {
        showProgressBar();
        String url = "";
        try {
            url = NetworkConstants.BASE_URL + "/LAW/sis/GenRandomTest/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", preferencesData.get(2));
            jsonBody.put("prodId", preferencesData.get(1));
            jsonBody.put("tp", "PANDORA");
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);


            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, jsonBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        // A response without redirectURLParameters or testId ends in the catch, so
                        // no quiz opens.
                        String testId = response.getJSONObject("redirectURLParameters").getString("testId");
                        Intent intent = new Intent(GrammarZoneActivity.this, EnglishUsageQuizActivityNew.class);
                        intent.putExtra("testId", testId);
                        startActivity(intent);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                // Sends no extra headers. The body is declared as plain application/json.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Each attempt may wait 120000 ms, two minutes, using Volley's default retry count and
            // backoff multiplier.
            int socketTimeout = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // Adding request to request queue
            BaseApplication.getInstance().addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Level 0 holds the ic_center placeholder, sized to its intrinsic bounds, so Html can lay out
     * text at once. LoadImage later adds the real image as level 1 on this same object.
     */
    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable levelListDrawable = new LevelListDrawable();
        Drawable emptyDrawable = getResources().getDrawable(R.drawable.ic_center);
        levelListDrawable.addLevel(0, 0, emptyDrawable);
        levelListDrawable.setBounds(0, 0, emptyDrawable.getIntrinsicWidth(), emptyDrawable.getIntrinsicHeight());

        new LoadImage().execute(source, levelListDrawable);
        return levelListDrawable;

    }

    /**
     * Takes two arguments: the image URL string and the LevelListDrawable to fill. The download
     * and decode run off the main thread, and onPostExecute updates the drawable on the main
     * thread.
     */
    class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... args) {
            String source = (String) args[0];
            mDrawable = (LevelListDrawable) args[1];
            Bitmap bitmap;
            try {
                // A malformed URL, a missing file or any other IOException returns null, so the
                // placeholder stays in place.
                InputStream is = new URL(source).openStream();

                try {
                    // decodeStream returns null when the bytes are not a decodable image, which
                    // onPostExecute also treats as no image.
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                }

                return bitmap;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // The drawable is built from the bitmap alone, with no Resources, and added as
                // level 1 beside the placeholder.
                BitmapDrawable d = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, d);
                // The bounds are resized to the bitmap's pixel size before switching levels, so
                // the view lays out the image at that size.
                mDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                mDrawable.setLevel(1);
                // Re-set the text so the TextView redraws with the loaded image
                CharSequence t = tvSubTitle.getText();
                tvSubTitle.setText(t);
            }
        }
    }
}
