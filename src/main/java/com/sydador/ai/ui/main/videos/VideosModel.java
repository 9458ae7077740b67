/*
 * Fetches the videos list from the server for the stored user and product, and serves banner and
 * preference values read from local storage. getVideosList builds a request from saved
 * preferences, enqueues it asynchronously, and routes the response body, the logged request and
 * any failure to the listener. Every callback first checks that a listener is still attached, so
 * nothing is delivered after detachListener.
 */
package com.sydador.ai.ui.main.videos;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class VideosModel extends BaseModel<VideosModelListener> {

    public VideosModel(VideosModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }


    public void getVideosList() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // These two flags are fixed for every request, whatever is stored for the user.
        request.setCrStudent("NO");
        request.setElStudent("YES");

        Call<ResponseBody> call = getDataManager().getVideosList(request);
        // enqueue returns at once; the overrides below run when the response or error arrives.
        call.enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody body) {
                // A null body is dropped silently, so the listener hears neither success nor error
                // for it.
                if (getListener() != null && body != null) {
                    getListener().handleVideosResult(body);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // super.onResponse runs first so NetworkResponse's own dispatch to onSuccess or
                // onFailure still happens; the request URL and body are reported afterwards.
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    // A thrown error reaches the listener as onErrorOccurred with null, which
                    // separates it from a server failure that carries a FailureResponse.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * Index 0 holds the banner value and index 1 the banner content value, both read from
     * preferences.
     */
    public String[] getBannerJSONObject() {
        return new String[]{getDataManager().getStringFromPreference("bannerJSONObject"),
                getDataManager().getStringFromPreference("bannerContentJSONObject")};
    }


    public String[] getPrefData() {
        // Index 0 holds prod_cat and index 1 holds user_id.
        return new String[]{getDataManager().getStringFromPreference("prod_cat"),getDataManager().getStringFromPreference("user_id")};
    }
}
