/*
 * Shows the grammar test archive as month sections, newest month first, each holding a
 * three-column grid of tests. onCreate creates a GKZonePresenter, copies its stored preference
 * values and calls getGrammarArchievesResult on it. setUpGkPaper, part of the GKZoneView contract,
 * starts the POST request. The request's listener turns the returned data array into models,
 * groups them by archive month, sorts the months in descending order and inflates one section per
 * month into addDynamicView. Tapping a test opens the quiz screen with that test's id and closes
 * this screen.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.GrammarArciveListModel;
import com.sydador.ai.ui.gkzone.GKZonePresenter;
import com.sydador.ai.ui.gkzone.GKZoneView;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivityNew;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrammarsArchieveActivity extends BaseActivity implements GKZoneView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_rules)
    RecyclerView rvRules;
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;
    private GKZonePresenter mPresenter;
    /**
     * Replaced in onCreate by the presenter's list. getGrammarArchieves sends index 2 as userId
     * and index 1 as prodId, so a list with fewer than three entries throws
     * IndexOutOfBoundsException there, which the JSONException catch does not handle.
     */
    private List<String> preferencesData = new ArrayList<>();

    @Override
    protected int getResourceId() {
        // Layout resource id handed to BaseActivity for this screen.
        return R.layout.activity_gk_archive;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
    }

    @Override
    public void setUpViews() {
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GKZonePresenter(this);
        // Must run before any request is built, because getGrammarArchieves reads this list when
        // it fills the request body.
        preferencesData = mPresenter.getPreferencesData();

        mPresenter.getGrammarArchievesResult();
        // tvTitle must already be bound by the time super.onCreate returns, or this line throws a
        // NullPointerException.
        tvTitle.setText("Grammar Archives");
        AppUsageTrackAPI.trackAppScreenUsage("GRAMMAR_ARCHIEVE_PAGE");
    }

    @Override
    public void setUpGkArchieve(JSONObject response) {

    }
    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total,String flag) {

    }

    @Override
    public void setUpGkPaper(JSONObject response) {
        // Each call adds a new set of sections to addDynamicView, and sections from an earlier
        // call stay in place.
        getGrammarArchieves();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void setUpGkPaperSolution(JSONObject jsonObject) {

    }

    @Override
    public void onSubmitClickResponse(JSONObject response) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here, through the binding class's click listener.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends the user and product ids as a JSON POST and builds the month sections from the reply
     * on the main-thread listener.
     */
    private void getGrammarArchieves(){
        showProgressBar();
        try {
            String servicePath = "/LAW/sis/GKArchives/";
            String url = NetworkConstants.BASE_URL + servicePath;
            // 120000 ms, which is 120 seconds per attempt, passed to the retry policy below.
            final int socketTimeout = 120000;
            //prepare JSON Object
            JSONObject postparams = new JSONObject();
            postparams.put("userId", preferencesData.get(2));
            postparams.put("prodId",preferencesData.get(1));
            postparams.put("type","PANDORA");
            postparams.put("deviceType", "Android");
            //Create a request
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, postparams, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // Runs first, so the spinner is cleared even when parsing below throws.
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        // A reply without a data array throws JSONException, and nothing is shown.
                        JSONArray jsonArray = response.getJSONArray("data");
                        List<GrammarArciveListModel> finalListModels = new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            // Numbers the tests from the end of the array. With 5 entries, index 0
                            // is labelled "Test 5" and index 4 is labelled "Test 1".
                            String label = "Test "+(jsonArray.length()-i);
                            // archiveMonth is optional and is stored as an empty string when
                            // absent. linkURLParameters.testId and linkURL must be present on
                            // every entry.
                            if(jsonArray.getJSONObject(i).has("archiveMonth")){
                                finalListModels.add(new GrammarArciveListModel(jsonArray.getJSONObject(i).getJSONObject("linkURLParameters").getString("testId"), jsonArray.getJSONObject(i).getString("archiveMonth"), jsonArray.getJSONObject(i).getString("linkURL"), label));
                            }
                            else {
                                finalListModels.add(new GrammarArciveListModel(jsonArray.getJSONObject(i).getJSONObject("linkURLParameters").getString("testId"), "", jsonArray.getJSONObject(i).getString("linkURL"), label));
                            }

                        }
                        // Keyed by the start of each month, so that all tests of one month share a
                        // single list.
                        Map<Date, List<GrammarArciveListModel>> mapData = new HashMap<>();
                        // The same pattern parses archiveMonth values and formats section headers.
                        // Values must be a full month name, a comma, a space and a four-digit
                        // year, in English.
                        DateFormat df = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
                        // Formats the current month in the same "MMMM, yyyy" form, so df can parse
                        // it. It is the month used for tests that come before any entry with an
                        // archiveMonth.
                        Calendar current = Calendar.getInstance();
                        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.ENGLISH);
                        String month_name = month_date.format(current.getTime());
                        SimpleDateFormat year = new SimpleDateFormat("yyyy", Locale.ENGLISH);
                        String currentYear = year.format(current.getTime());
                        String month = month_name+", "+currentYear;

                        // Tests without an archive month fall into the previous test's month
                        for (int i = 0; i < finalListModels.size(); i++){
                            // An empty archiveMonth keeps the month left by the previous test, or
                            // the current month if no earlier test had one.
                            if(!finalListModels.get(i).getArchiveMonth().equals("")){
                                month = finalListModels.get(i).getArchiveMonth();
                            }
                            // df.parse yields midnight on the first day of the month in the
                            // default time zone. Two equal month strings therefore give
                            // java.sql.Date keys with the same milliseconds, and those keys are
                            // equal.
                            if (mapData.get(new Date(df.parse(month).getTime())) == null) {
                                mapData.put(new Date(df.parse(month).getTime()), new ArrayList<GrammarArciveListModel>());
                            }
                            mapData.get(new Date(df.parse(month).getTime())).add(finalListModels.get(i));
                        }
                        // Newest month first
                        Map<Date, List<GrammarArciveListModel>> map = new TreeMap<>(new Comparator<Date>() {
                            @Override
                            public int compare(Date date, Date t1) {
                                return -(date.compareTo(t1));
                            }

                            @Override
                            public Comparator<Date> reversed() {
                                return null;
                            }

                            @Override
                            public Comparator<Date> thenComparing(Comparator<? super Date> comparator) {
                                return null;
                            }

                            @Override
                            public <U extends Comparable<? super U>> Comparator<Date> thenComparing(Function<? super Date, ? extends U> function) {
                                return null;
                            }

                            @Override
                            public <U> Comparator<Date> thenComparing(Function<? super Date, ? extends U> function, Comparator<? super U> comparator) {
                                return null;
                            }

                            @Override
                            public Comparator<Date> thenComparingDouble(ToDoubleFunction<? super Date> toDoubleFunction) {
                                return null;
                            }

                            @Override
                            public Comparator<Date> thenComparingInt(ToIntFunction<? super Date> toIntFunction) {
                                return null;
                            }

                            @Override
                            public Comparator<Date> thenComparingLong(ToLongFunction<? super Date> toLongFunction) {
                                return null;
                            }
                        });
                        // Copying into the TreeMap applies the descending month order to the
                        // grouped lists.
                        map.putAll(mapData);
                        for(Map.Entry<Date, List<GrammarArciveListModel>> entry : map.entrySet()){
                            // One inflated section per month. Each section has a header label and
                            // its own RecyclerView.
                            LayoutInflater inflater2 = (LayoutInflater)GrammarsArchieveActivity.this.getSystemService(GrammarsArchieveActivity.this.LAYOUT_INFLATER_SERVICE);
                            View myView2 = inflater2.inflate(R.layout.view_dynamic_grammar_archieve, null);
                            TextView label = myView2.findViewById(R.id.label);
                            RecyclerView recyclerView = myView2.findViewById(R.id.listOfTest);
                            // Formats the key back with the same pattern, so the header reads as a
                            // full month name, a comma and the year.
                            label.setText(df.format(entry.getKey()) + "");
                            // Each section's click listener captures its own list, so pos indexes
                            // only the tests in that month.
                            List<GrammarArciveListModel> finalListModels1 = entry.getValue();
                            GrammarArchieveListAdapter grammarArchieveListAdapter = new GrammarArchieveListAdapter(finalListModels1, new RecyclerItemClickListener() {
                                @Override
                                public void onRecyclerItemClicked(int pos) {
                                    String testId = finalListModels1.get(pos).getTestId();
                                    Intent intent = new Intent(GrammarsArchieveActivity.this, EnglishUsageQuizActivityNew.class);
                                    intent.putExtra("testId",testId);
                                    startActivity(intent);
                                    // Closes the archive after launching the quiz, so going back
                                    // from the quiz does not return here.
                                    finish();
                                }
                            });
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // Three tests per row. A month with 7 tests takes 3 rows.
                            recyclerView.setLayoutManager(new GridLayoutManager(GrammarsArchieveActivity.this, 3));
                            recyclerView.setAdapter(grammarArchieveListAdapter);
                            addDynamicView.addView(myView2);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        // All grouping finishes before any section is added, so a ParseException
                        // on any month string leaves the screen with no sections.
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the spinner is hidden and the error is only logged. The screen
                    // stays empty.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                /**
                 * No extra request headers
                 */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Sends no headers beyond those Volley adds itself.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Declares the body built from postparams as JSON.
                    return "application/json";
                }
            };

            // Keeps Volley's default retry count and backoff multiplier, with the 120 second
            // timeout per attempt.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queued on the application-wide Volley queue. The listeners above run when the reply
            // or the error arrives.
            BaseApplication.getInstance().addToRequestQueue(jsObjRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
