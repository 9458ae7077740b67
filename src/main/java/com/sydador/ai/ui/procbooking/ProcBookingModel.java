/*
 * Fetches the mock list for the current user and returns it to the listener as JSON. getMocksList
 * fills a request with the user, product and product-category values saved in preferences and
 * enqueues the call. On success the body is read as text, stripped of CRLF pairs, parsed and
 * passed to handleRankingResponse; read, parse, server and network failures all end in
 * onErrorOccurred. Every response also reports its request URL and body through printResponse.
 */
package com.sydador.ai.ui.procbooking;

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

public class ProcBookingModel extends BaseModel<ProcBookingListener> {


    public ProcBookingModel(ProcBookingListener listener) {
        super(listener);
    }

    @Override
    public void init() {
    }

    public void getMocksList() {
        UserProdRequest request = new UserProdRequest();

        // Values come from preferences as stored; nothing here checks whether they are present.
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getMocksList(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                JSONObject objJSON;
                // With no listener or no body, the success is dropped and no callback runs.
                if (getListener() != null && body != null) {
                    try {
                        // Only the two-character "\r\n" pair is removed, so a lone '\n' or '\r'
                        // stays in the text; JSON treats them as whitespace between tokens.
                        String responseString = body.string().replace("\r\n", "");
                        objJSON = new JSONObject(responseString);
                        getListener().handleRankingResponse(objJSON);
                    } catch (IOException | JSONException e) {
                        // A read or parse failure is logged and reported to the listener with a null error.
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse error) {
                if (getListener() != null) {
                    // Server-side failures pass the parsed FailureResponse through, unlike the
                    // other error paths, which pass null.
                    getListener().onErrorOccurred(error);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base handling runs first, and the URL and body are logged after it.
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
