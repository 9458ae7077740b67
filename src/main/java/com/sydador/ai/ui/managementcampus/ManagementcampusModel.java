/*
 * Fetches the management compass data for the stored user and product and reports it to a
 * ManagementcampusModelListener. getManagementCompass fills a UserProdRequest from preferences and
 * enqueues the call with the stored prod_cat. On success it reads the body as text, parses it into
 * a JSONObject and passes it to handleManagementCompassResponse. Read or parse failures go to
 * handleError, and server failures go to onErrorOccurred.
 */
package com.sydador.ai.ui.managementcampus;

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

public class ManagementcampusModel extends BaseModel<ManagementcampusModelListener> {

    public ManagementcampusModel(ManagementcampusModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    public void getManagementCompass(){
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setPRODTYPE(getDataManager().getStringFromPreference("prodType"));

        Call<ResponseBody> call = getDataManager().getManagementCompass(getDataManager()
                .getStringFromPreference("prod_cat"), userProdRequest);

        // enqueue runs the request asynchronously, so this method returns before any callback. The
        // listener may be detached by then, which is why onSuccess and onResponse check
        // getListener.
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    String jsonString = null;
                    try {
                        // string() reads and closes the body, so it can be consumed only once.
                        // CRLF pairs are removed before parsing.
                        jsonString = responseBody.string()
                                .replace("\r\n", "");
                        JSONObject jsonObj = new JSONObject(jsonString);
                        getListener().handleManagementCompassResponse(jsonObj);
                    } catch (IOException | JSONException e) {
                        getListener().handleError("Exception Occured! Please try again.");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                // Reports the request URL and the serialized request body, both taken from the raw
                // OkHttp request, after the base class has handled the response.
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),
                            Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse res) {
                getListener().onErrorOccurred(res);
            }
        });
    }

}
