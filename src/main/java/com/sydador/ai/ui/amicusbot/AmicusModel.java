/*
 * Loads the data for the Amicus screen. getBannerJSONObject reads cached banner strings from
 * preferences. getAmicusData sends the stored user id, product id and product category through the
 * data manager and reports the result to its listener, the presenter. On success the body is
 * parsed into a JSONObject for handleAmicusResponse; failures and errors go to onErrorOccurred.
 * Each callback first checks that a listener is still attached, so results that arrive after
 * detachment are dropped.
 */
package com.sydador.ai.ui.amicusbot;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Class {@link AmicusModel} descibes the entire data information for the current screen.
 */
public class AmicusModel extends BaseModel<AmicusModelListener> {

    public AmicusModel(AmicusModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Returns two entries in a fixed order: index 0 from bannerJSONObject and index 1 from
     * bannerContentJSONObject. Callers pick them by position.
     */
    public String[] getBannerJSONObject()  {
        String bannerJSONObject = getDataManager().getStringFromPreference("bannerJSONObject");
        String bannerContentJSONObject = getDataManager().getStringFromPreference("bannerContentJSONObject");

        return new String[] {bannerJSONObject, bannerContentJSONObject};
    }

    public void getAmicusData() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getAmicusData(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    // A null body produces no callback, so on that path the view's loader is not
                    // hidden.
                    if (response != null) {
                        try {
                            // string() consumes the body, so it is read once into s before
                            // parsing.
                            String s = response.string();
                            JSONObject responseObject = new JSONObject(s);
                            getListener().handleAmicusResponse(responseObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().handleNetworkError("Error loading data! Please try again.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // super.onResponse runs first; then the request URL and body are passed up for
                // logging.
                super.onResponse(call, response);
                if (getListener() != null) {getListener().
                        printResponse(response.raw().request().url().toString(),
                                com.sydador.ai.utils.Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // Transport errors pass null, since no FailureResponse exists for them.
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }
}
