/*
 * Fetches the exam-information list for the stored product and hands it to a listener.
 * getExamInfoResult builds a request from three stored preference values, enqueues it, and routes
 * the outcome through NetworkResponse callbacks. A parsed "data" array goes to
 * handleExamInfoResponse, while a failure, a transport error or an unparseable body ends in
 * onErrorOccurred. Every callback first checks that a listener is still attached, so a detached
 * listener receives nothing.
 */
package com.sydador.ai.ui.examinformation;

import androidx.annotation.NonNull;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ExamInfoModel extends BaseModel<ExamInfoModelListener> {

    public ExamInfoModel(ExamInfoModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    //get exam information result model
    public void getExamInfoResult() {
        final UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // The product category is passed twice: as its own argument to getExamInfo and inside the
        // request.
        getDataManager().getExamInfo(getDataManager().getStringFromPreference("prod_cat"), userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody body) {
                // A null body or a detached listener is dropped. Neither the success nor the error
                // callback runs, so nothing is reported for that response.
                if (getListener() != null && body != null) {
                    try {
                        // string() reads the whole body at once and can throw IOException, which
                        // is handled below.
                        String stringResponse = body.string();


                        // A body that isn't JSON, or has no "data" array, goes to the catch and
                        // the listener's onErrorOccurred is called with null.
                        JSONObject jsonObjectResponse = new JSONObject(stringResponse);
                        JSONArray data = jsonObjectResponse.getJSONArray("data");
                        getListener().handleExamInfoResponse(data);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }


            }

            @Override
            public void onFailure(int responseCode, @NonNull FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // super.onResponse runs first so NetworkResponse keeps its own handling. The
                // request's URL and body are then echoed to printResponse.
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));

            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
