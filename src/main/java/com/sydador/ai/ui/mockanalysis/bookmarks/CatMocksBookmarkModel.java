/*
 * Fetches two reports for the current product and user, the category mock bookmarks and the
 * drill-down analysis, and hands each to a CatMocksBookamarkModelListener as a parsed JSONObject.
 * Both methods build the same UserProdRequest from three stored preferences and enqueue it through
 * the data manager. Every outcome goes back to the listener: parsed JSON on success,
 * onErrorOccurred otherwise, and a printResponse of the request URL and body. Each callback first
 * checks that a listener is still attached.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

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

public class CatMocksBookmarkModel extends BaseModel<CatMocksBookamarkModelListener> {

    public CatMocksBookmarkModel(CatMocksBookamarkModelListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here, because each request is built fresh on every call.
     */
    @Override
    public void init() {

    }

    /**
     * Reads prod_id, user_id and prod_cat from preferences at call time, so the request reflects
     * what is stored at that moment. The result arrives later through the enqueued callback, not
     * as a return value.
     */
    public void getCatMockBookMark() {
        UserProdRequest request = new UserProdRequest();
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getCatMockBookMark(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                // A null body is dropped with no report, so neither a success nor an error reaches
                // the listener.
                if (getListener() != null && response != null) {
                    try {
                        // string() consumes the body stream, so the body can be read only once,
                        // here.
                        String jsonString = response.string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        getListener().handleCatMocksBookmarkResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        // When the body cannot be read or is not JSON, the error is logged
                        // and the listener is told that an error occurred.
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    // The FailureResponse is passed on as received, with no null check, unlike the
                    // read and parse path, which always reports null.
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // super.onResponse runs first so NetworkResponse keeps its own handling of the
                // reply. The listener then gets the URL and body of the request that was sent, not
                // of the response.
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    // Transport errors carry no FailureResponse, so the listener gets null, as it
                    // does for a parse failure.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Uses the same request and callback pattern as getCatMockBookMark. Only the endpoint and the
     * listener method called on success differ, so a change to one pattern applies to both.
     */
    public void getDrillDownAnalysis() {
        UserProdRequest request = new UserProdRequest();
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getDrillDownAnalysis(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String jsonString = response.string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        getListener().handleCatDrillDownAnalysisResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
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
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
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
