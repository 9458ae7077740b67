/*
 * Shows an intro carousel in a ViewPager, first filled from image URLs in a cached banner JSON
 * and, when setUpSlider is called, extended with pages fetched by a POST request. onCreate parses
 * the stored preference into dataList and attaches a WelcomeScreenPagerAdapter. getStats later
 * appends the server pages to that same list and swaps in an IntroScreenPagerAdapter that also
 * receives the stats array. Clicks go to IntroScreenPresenter, and the activity reacts through
 * modeSlider, which first reveals the pager and then advances a page, and through showSignUp,
 * which leaves the screen. The pending request is kept so that onDestroy can cancel it.
 */
package com.sydador.ai.ui.introscreens;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.utils.Utils;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeScreenActivity extends BaseActivity implements IntroScreenView {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.dots_indicator)
    DotsIndicator dotsIndicator;
    @BindView(R.id.next2)
    Button next2;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.skip2)
    TextView skip2;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.pagerLayout)
    RelativeLayout pagerLayout;
    /**
     * Created in initVariables with this activity as its view, and detached in onDestroy.
     */
    private IntroScreenPresenter mPresenter;

    /**
     * Shared by both adapters and by the page listener: banner pages are added first and server
     * pages are appended after them, and its size decides which page counts as the last one for
     * next2.
     */
    private List<IntroScreenDataModel> dataList = new ArrayList<>();

    /**
     * Holds the last queued stats request so that onDestroy can cancel it; it is null before
     * getStats runs and after destruction.
     */
    private JsonObjectRequest mStatsRequest;


    @Override
    protected int getResourceId() {
        // Layout id that the base class inflates; the bound views used in onCreate must already
        // exist when super.onCreate returns.
        return R.layout.activity_welcome_screen;
    }

    @Override
    public void setListeners() {

    }


    @Override
    public void onBackPressed() {

        // The launching intent must carry a SOURCE string extra, because it is dereferenced
        // directly. "HOME" only finishes this screen, and any other value starts HomeActivity
        // before finishing.
        if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
            finish();
        } else {
            startActivity(new Intent(WelcomeScreenActivity.this, HomeActivity.class));
            finish();
        }

    }

    @Override
    protected void initVariables() {
        mPresenter = new IntroScreenPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Glide is only asked to load when the helper accepts this context, so a destroyed
        // activity is not passed to Glide.
        if (Utils.isValidContextForGlide(this)) {
            Glide.with(this).load(R.drawable.welcome).into(image);
        }
        try {
            DataManager mDataManager = new DataManager(WelcomeScreenActivity.this);
            // The preference must hold JSON with a "tourImageURL" array; any JSONException skips
            // the whole setup below, so the pager gets no adapter.
            JSONObject bannerJSONObject = new JSONObject(mDataManager.getStringFromPreference("bannerJSONObject"));
            JSONArray tourImagesArray = bannerJSONObject.getJSONArray("tourImageURL");
            for (int i = 0; i < tourImagesArray.length(); i++) {
                // Each URL becomes one page with an empty title and content, so three URLs give
                // pages 0 to 2.
                IntroScreenDataModel screenDataModel = new IntroScreenDataModel("", "", tourImagesArray.getString(i));
                dataList.add(screenDataModel);
            }
            WelcomeScreenPagerAdapter adapter = new WelcomeScreenPagerAdapter(dataList);
            pager.setAdapter(adapter);
            dotsIndicator.setViewPager(pager);
            // Replaces any listener set earlier, so getStats can set the same listener again
            // without doubling it.
            pager.setOnPageChangeListener(listener);
            dotsIndicator.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Breaks the presenter's link to this activity so it no longer holds the destroyed view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // A cancelled Volley request does not deliver onResponse, which keeps the callbacks below
        // from touching this destroyed activity's views.
        if (mStatsRequest != null) {
            mStatsRequest.cancel();
            mStatsRequest = null;
        }
        super.onDestroy();
    }

    @Override
    public void showSignUp() {
        // The isFinishing check prevents a second HomeActivity launch when the screen is already
        // closing.
        if (!isFinishing()) {
            if (getIntent().getExtras().getString("SOURCE").equals("HOME")) {
                finish();
            } else {
                startActivity(new Intent(WelcomeScreenActivity.this, HomeActivity.class));
                finish();
            }
        }
    }

    @Override
    public void setUpSlider() {
        getStats();
    }

    @Override
    public void modeSlider() {
        // The first call swaps the landing layout for the pager. Later calls move one page
        // forward, so with 3 pages on item 0 the next call selects item 1.
        if (mainLayout.getVisibility() == View.VISIBLE) {
            mainLayout.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);
        } else {
            if (pager.getCurrentItem() <= dataList.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        }
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // next2 shows only on the last page, so with 4 pages it appears at index 3. Index 0 is
            // tested first, so with a single page the button stays hidden.
            if (i == 0) {
                next2.setVisibility(View.GONE);
            } else if (i == (dataList.size() - 1)) {
                next2.setVisibility(View.VISIBLE);
            } else {
                next2.setVisibility(View.GONE);
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @OnClick({R.id.next, R.id.skip, R.id.skip2, R.id.next2})
    public void onViewClicked(View view) {
        // next goes to onNextClick, and skip, skip2 and next2 all go to onSkipNextClick.
        switch (view.getId()) {
            case R.id.next:
                mPresenter.onNextClick();
                break;
            case R.id.skip:
                mPresenter.onSkipNextClick();
                break;
            case R.id.skip2:
                mPresenter.onSkipNextClick();
                break;
            case R.id.next2:
                mPresenter.onSkipNextClick();
                break;
        }
    }

    private void getStats() {
        // The progress bar is hidden in both the success and the error callback.
        showProgressBar();
        try {
            String url = NetworkConstants.BASE_URL + "/aspiration/";
            JSONObject jsonObject = new JSONObject();
            // The request body is sent with an empty userId and a fixed deviceType.
            jsonObject.put("userId", "");
            jsonObject.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonObject);
            JsonObjectRequest mJsonObjRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    Log.e("RESPO_OTP", response.toString());
                    try {
                        // Expects data.pagesData and data.statsData arrays, and each page needs
                        // title, content and iconURL; a missing key stops the loop, and pages
                        // added before that stay in dataList.
                        JSONArray pagesData = response.getJSONObject("data").getJSONArray("pagesData");
                        JSONArray statsData = response.getJSONObject("data").getJSONArray("statsData");
                        for (int j = 0; j < pagesData.length(); j++) {
                            IntroScreenDataModel screenDataModel = new IntroScreenDataModel(pagesData.getJSONObject(j).getString("title"), pagesData.getJSONObject(j).getString("content"), pagesData.getJSONObject(j).getString("iconURL"));
                            dataList.add(screenDataModel);
                        }
                        // The new adapter replaces the banner adapter, so the indicator is rebound
                        // to follow the new page count.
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
                    hideProgressBar();
                    // On failure the pager keeps whatever banner pages onCreate loaded.
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are sent.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Each attempt may take up to 120000 ms (120 s), with Volley's default retry count and
            // backoff multiplier.
            mJsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            mStatsRequest = mJsonObjRequest;
            // Added to the application-wide queue; Volley delivers both callbacks on the main
            // thread, so they can touch views directly.
            BaseApplication.getInstance().addToRequestQueue(mJsonObjRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
