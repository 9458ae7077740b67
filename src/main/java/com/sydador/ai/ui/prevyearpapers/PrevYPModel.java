/*
 * Fetches the previous-year papers for the stored user and product category and turns the reply
 * body into a JSONObject for the listener. The request body carries the stored user_id and the
 * file type PAPER. The stored prod_cat and the caller's endpoint go as separate arguments. Each
 * callback first checks that a listener is still attached, and every failure path reports through
 * onErrorOccurred.
 */
package com.sydador.ai.ui.prevyearpapers;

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

public class PrevYPModel extends BaseModel<PreYPModelListener> {
    public PrevYPModel(PreYPModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    public void getPreYearPaperResult(String endPoint) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setFileType("PAPER");
        getDataManager().getPreYearPaperResult(getDataManager().getStringFromPreference("prod_cat"), endPoint, request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // An OkHttp response body can be read only once, so it is taken into a
                        // string before parsing.
                        String responseString = response.string();
                        JSONObject responseObject = new JSONObject(responseString);
                        getListener().handlePrevYearPaperResponse(responseObject);
                    } catch (IOException | JSONException e) {
                        // On a read or parse error the listener is told with a null
                        // FailureResponse, as for a transport error.
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }


            @Override
            public void onFailure(int errorCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    // After the base handling, the request URL and its serialized body are passed
                    // up through printResponse for logging.
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // Transport errors carry no FailureResponse, so null is reported.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
