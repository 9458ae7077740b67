/*
 * Runs the onboarding slider and then hands off to sign-up. At init the presenter checks the
 * network and, if it is available, calls setUpSlider, which POSTs to the aspiration endpoint with
 * Volley. The response becomes one page per pagesData entry plus a final stats page, and the
 * activity's dataList is the same list the adapter reads. Skip goes straight to sign-up. Next
 * moves the pager forward, and past the last index it saves the first-launch flag and opens
 * LoginSineUpActivity. Button clicks reach the presenter, which calls back into this activity
 * through IntroScreenView.
 */
package com.sydador.ai.ui.introscreens;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IntroScreenActivity extends BaseActivity implements IntroScreenView {

    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;

    private IntroScreenPresenter mPresenter;
    /**
     * Filled only by the aspiration response, and the adapter gets this same reference. Its size
     * is also the index of the stats page and the limit Next uses before it leaves for sign-up.
     */
    private List<IntroScreenDataModel> dataList = new ArrayList<>();

    @Override
    protected int getResourceId() {
        return R.layout.activity_intro_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initVariables() {
        mPresenter = new IntroScreenPresenter(this);
        mPresenter.getStatsResult();
        AppUsageTrackAPI.trackAppScreenUsage("INTRO_PAGE");
    }

    @Override
    public void setListeners() {
        ;
    }

    @Override
    protected void onDestroy() {
        // detachView drops the presenter's view reference, so presenter methods that check
        // getView() do nothing after this.
        if (mPresenter != null)
            mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showSignUp() {
        // Skipped when the activity is already finishing, so a second LoginSineUpActivity is not
        // started on top.
        if (!isFinishing()) {
            DataManager dataManager = new DataManager(this);
            // The flag is stored as true before leaving, and finish() takes the intro off the back
            // stack.
            dataManager.saveBooleanInPreference("is_launch_first_time", true);
            Intent i = new Intent(this, LoginSineUpActivity.class);
            startActivity(i);
            this.finish();
        }
    }

    @Override
    public void setUpSlider() {
        getStats();
    }

    @Override
    public void modeSlider() {
        // Example with 3 pages: the adapter has items 0 to 3, and item 3 is stats. From items 0 to
        // 2 Next advances, because 2 <= 2. On item 3 it goes to sign-up. If dataList is empty, for
        // example after a failed request, the limit is -1 and Next leaves at once.
        if (pager.getCurrentItem() <= dataList.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            if (!isFinishing()) {
                DataManager dataManager = new DataManager(this);
                dataManager.saveBooleanInPreference("is_launch_first_time", true);
                Intent i = new Intent(this, LoginSineUpActivity.class);
                startActivity(i);
                this.finish();
            }
        }
    }

    @OnClick({R.id.skip, R.id.next})
    public void onViewClicked(View view) {
        // Dispatch is by view id. Only the two ids bound in @OnClick reach here.
        switch (view.getId()) {
            case R.id.skip:
                mPresenter.onSkipNextClick();
                break;
            case R.id.next:
                mPresenter.onNextClick();
                break;
        }
    }

    private void getStats() {
        // Both listeners hide the progress bar again, whether the request succeeds or fails.
        this.showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + "/aspiration/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", "");
            jsonBody.put("deviceType", "Android");

            Log.e("JSON_OBJECT", "=== " + jsonBody);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url,
                    jsonBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", "" + response.toString());
                    try {
                        // A missing "data", "pagesData" or "statsData" key throws a JSONException
                        // that is caught below. The pager is then left without an adapter.
                        JSONArray pagesData = response.getJSONObject("data").getJSONArray("pagesData");
                        JSONArray statsData = response.getJSONObject("data").getJSONArray("statsData");
                        // Entries are appended and the list is never cleared, so a second
                        // successful response would add the pages again.
                        for (int i = 0; i < pagesData.length(); i++) {
                            IntroScreenDataModel introScreenDataModel = new IntroScreenDataModel(
                                    pagesData.getJSONObject(i).getString("title"),
                                    pagesData.getJSONObject(i).getString("content"),
                                    pagesData.getJSONObject(i).getString("iconURL")
                            );
                            dataList.add(introScreenDataModel);
                        }
                        // The page-change listener is attached only once an adapter exists. Its
                        // page-index check depends on dataList already holding every page.
                        IntroScreenPagerAdapter adapter = new IntroScreenPagerAdapter(dataList, statsData);
                        pager.setAdapter(adapter);
                        dotsIndicator.setViewPager(pager);
                        pager.setOnPageChangeListener(listener);
                        dotsIndicator.setVisibility(View.VISIBLE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure there are no pages, so Skip and Next both lead straight to
                    // sign-up.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };

            // Each attempt waits up to 120000 ms, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // Reached only if building the JSON body fails, and then no request is queued.
            e.printStackTrace();
        }
    }

    /**
     * Pages are numbered from 0, and the stats page sits at index dataList.size(). The outer check
     * keeps an empty list from treating page 0 as the stats page. Reaching the stats page shows
     * Next and hides Skip, and neither change is undone here.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != 0) {
                if (position == dataList.size()) {
                    next.setVisibility(View.VISIBLE);
                    skip.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

}
