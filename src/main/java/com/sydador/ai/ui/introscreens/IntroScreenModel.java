/*
 * Fetches the stats response through a Retrofit call built by the data manager. The call uses the
 * stored "prod_cat" and "user_id" preferences. The raw body is parsed into a JSONObject and passed
 * to the listener. Every callback returns early once no listener is attached, and all failures
 * reach the listener as onErrorOccurred.
 */
package com.sydador.ai.ui.introscreens;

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

public class IntroScreenModel extends BaseModel<IntroScreenModelListener> {

    public IntroScreenModel(IntroScreenModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    public void getStatsResult() {
        UserProdRequest request = new UserProdRequest();
        // The user id comes from preferences and goes into the request body, while the category
        // becomes the first call argument.
        request.setUserId(getDataManager().getStringFromPreference("user_id"));

        Call<ResponseBody> call = getDataManager().getStatsResult(getDataManager().getStringFromPreference("prod_cat"), request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody res) {
                // A null body or detached listener ends the callback without notifying anyone.
                if (getListener() == null || res == null) {
                    return;
                }

                String response_str;
                try {
                    // ResponseBody.string() consumes the body stream, so it can be read only this
                    // once.
                    response_str = res.string();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(response_str);
                    getListener().handleStatsREsponse(jsonObject);
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // Read and parse errors both reach the listener as an error with no
                    // FailureResponse.
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onFailure(int responseCodes, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base handler runs first, and only then is the request URL and body reported.
                super.onResponse(call, response);
                if (getListener() == null) {
                    return;
                }
                getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }
}
