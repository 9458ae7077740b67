/*
 * Fetches and shows the signed-in student's digital ID card. initVariables sets the title, starts
 * the request and records the screen visit. getIdCard builds a POST body from values saved in
 * preferences and queues the request on the application's Volley queue. On success the callback
 * fills the photo and the text; on failure it only hides the progress bar and logs.
 */
package com.sydador.ai.ui.main;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The student's digital ID card from the product's studDID endpoint
 * (NetworkConstants.END_POINT_DIGITAL_ID_CARD): the photo ("photoURL" under MAIN_BASE_URL) and
 * each other field of "data" as a "label: value" line, in the server's order.
 */
public class DigitalIdCardActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sdv_user_image)
    SimpleDraweeView sdvUserImage;
    @BindView(R.id.tv_card_details)
    TextView tvCardDetails;

    @Override
    protected int getResourceId() {
        return R.layout.activity_digital_id_card;
    }

    @Override
    protected void initVariables() {
        tvTitle.setText("Digital ID Card");
        getIdCard();
        AppUsageTrackAPI.trackAppScreenUsage("DIGITAL_ID_CARD_PAGE");
    }

    @Override
    protected void setListeners() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * The URL is BASE_URL, then the stored prod_direct value, then the card endpoint, so the saved
     * product segment decides which server path answers.
     */
    private void getIdCard() {
        showProgressBar();
        DataManager dataManager = new DataManager(this);
        String url = NetworkConstants.BASE_URL + dataManager.getStringFromPreference("prod_direct") + NetworkConstants.END_POINT_DIGITAL_ID_CARD;
        JSONObject jsonBody = new JSONObject();
        // A JSONException from put is only printed, and the request is still sent with the fields
        // added so far.
        try {
            jsonBody.put("userId", dataManager.getStringFromPreference("user_id"));
            jsonBody.put("prodId", dataManager.getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", dataManager.getStringFromPreference("prod_cat"));
            jsonBody.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, jsonBody, response -> {
            hideProgressBar();
            Log.e("RESPO", response.toString());
            JSONObject data = response.optJSONObject("data");
            // With no "data" object, or while the activity is closing, the views stay untouched;
            // the progress bar is already hidden above.
            if (data == null || isFinishing()) {
                return;
            }
            StringBuilder details = new StringBuilder();
            Iterator<String> keys = data.keys();
            // Example: data {"name":"A","grade":"5","photoURL":"img/1.jpg"} loads MAIN_BASE_URL +
            // "img/1.jpg" into the photo and builds "name: A\ngrade: 5\n", which trim turns into
            // two lines with no trailing newline.
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals("photoURL")) {
                    ImageUtils.setImage(sdvUserImage, NetworkConstants.MAIN_BASE_URL + data.optString(key));
                } else {
                    details.append(key).append(": ").append(data.optString(key)).append("\n");
                }
            }
            tvCardDetails.setText(details.toString().trim());
        }, error -> {
            hideProgressBar();
            VolleyLog.e("Error: ", error.getMessage());
        });
        // Allows 60000 * 2 = 120000 ms for the first attempt and one retry; with a backoff
        // multiplier of 1.0, Volley doubles the timeout to 240000 ms for the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, 1, 1.0f));
        BaseApplication.getInstance().addToRequestQueue(request);
    }
}
