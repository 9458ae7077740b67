/*
 * Fetches the mock-test list for the current user and product and delivers the parsed JSON to a
 * WriteMocksModelListener. getMocksList fills a UserProdRequest from stored preferences and
 * enqueues it asynchronously. The callback then turns the raw body into a JSONObject for
 * handleRankingResponse, or reports onErrorOccurred when reading or parsing fails or the request
 * itself fails.
 */
package com.sydador.ai.ui.writemocks;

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

public class WriteMocksModel extends BaseModel<WriteMocksModelListener>  {

    public WriteMocksModel(WriteMocksModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    public void getMocksList() {

        // The request ids are read from the preference keys user_id, prod_id and prod_cat at call
        // time.
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getMocksList(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                // Every callback checks for a listener first; with none set, or with a null body
                // here, the result is dropped without any listener call.
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            // ResponseBody.string() consumes the body, so it is read once; CRLF
                            // pairs are removed before parsing, and a read or parse failure
                            // becomes onErrorOccurred(null).
                            String responseString = response.string();
                            responseString = responseString.replace("\r\n","");
                            JSONObject detailObject = new JSONObject(responseString);

                            getListener().handleRankingResponse(detailObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    // Passes the request URL and its body as text to the listener for printing.
                    getListener().printResponse(response.raw().request().url().toString(),
                            Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }



}
