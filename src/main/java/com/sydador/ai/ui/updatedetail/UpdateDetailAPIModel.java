/*
 * Backs the update-detail screen with one local read and two network requests. getBannerJSONObject
 * returns two cached strings from preferences, while getAmicusData and getDashboardData send the
 * same request built by request() and route the reply through a new Answer. Answer turns a
 * successful body into a JSONObject for handleDataResponse. It sends failures and thrown errors to
 * onErrorOccurred, and after each response it reports the request URL and body through
 * printResponse. Each callback checks for a null listener first, so a reply that arrives with no
 * listener is dropped.
 */
package com.sydador.ai.ui.updatedetail;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data of the details form: the stored banners, the Amicus bot's data and the user's sections
 * (the academic detail form), each answer handed to handleDataResponse.
 */
public class UpdateDetailAPIModel extends BaseModel<UpdateDetailModelListener> {

    /**
     * The listener goes to BaseModel; Answer reads it back through getListener() each time a reply
     * arrives.
     */
    public UpdateDetailAPIModel(UpdateDetailModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Callers index the result by position: element 0 is the "bannerJSONObject" preference and
     * element 1 is "bannerContentJSONObject", read fresh on each call.
     */
    public String[] getBannerJSONObject() {
        String bannerJSONObject = getDataManager().getStringFromPreference("bannerJSONObject");
        String bannerContentJSONObject = getDataManager().getStringFromPreference("bannerContentJSONObject");
        return new String[]{bannerJSONObject, bannerContentJSONObject};
    }

    public void getAmicusData() {
        // enqueue is Retrofit's asynchronous call, so this returns at once and the listener hears
        // later through the new Answer created for this call.
        getDataManager().getAmicusData(request()).enqueue(new Answer());
    }

    public void getDashboardData() {
        getDataManager().getDashBoardData(request()).enqueue(new Answer());
    }

    /**
     * The three ids are read from preferences on each call, so a changed user_id, prod_id or
     * prod_cat applies to the next request without rebuilding the model.
     */
    private UserProdRequest request() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        return userProdRequest;
    }

    /** Parses the body and hands it to the listener; a body that is not JSON is a network error. */
    private class Answer extends NetworkResponse<ResponseBody> {
        Answer() {
            super(UpdateDetailAPIModel.this);
        }

        @Override
        public void onSuccess(ResponseBody response) {
            // A null body is dropped with no callback at all, so the listener hears neither data
            // nor an error in that case. response.string() reads the body once. A JSON array such
            // as "[1,2]" is valid JSON but fails new JSONObject, so it reaches handleNetworkError
            // with the fixed message.
            if (getListener() != null && response != null) {
                try {
                    getListener().handleDataResponse(new JSONObject(response.string()));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");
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
            // super runs first; printResponse then fires for each response, whatever its status
            // code, with the URL and body of the request that produced it.
            super.onResponse(call, response);
            if (getListener() != null) {
                getListener().printResponse(response.raw().request().url().toString(),
                        Utils.bodyToString(response.raw().request().body()));
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getListener() != null) {
                // The listener gets null here instead of a FailureResponse, so onErrorOccurred has
                // to accept a null argument.
                getListener().onErrorOccurred(null);
            }
        }
    }
}
