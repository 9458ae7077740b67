/*
 * Fetches the tools screen's data from the network and hands the results to a listener. Each fetch
 * method builds a request from values kept in preferences and starts an asynchronous call through
 * the data manager. On success it reads the body as text, parses it as a JSON object and passes it
 * to the matching listener callback. Read or parse errors, failures and errors all end in
 * onErrorOccurred, which gets the failure object when one was supplied and null otherwise. Every
 * callback first checks that a listener is still attached, so replies arriving after
 * detachListener are dropped.
 */
package com.sydador.ai.ui.tools;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ToolsModel extends BaseModel<ToolsModelListener> {

    public ToolsModel(ToolsModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Sends the user, product and category ids from preferences with the flag set to "NO". The
     * category is also passed separately as the first argument to the data manager.
     */
    public void getToolsResult() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setASPuserFlag("NO");

        // enqueue returns at once, and the outcome arrives later through the callbacks below.
        getDataManager().getToolsResult(getDataManager().getStringFromPreference("prod_cat"), userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                // With a null body or no attached listener nothing is reported, so no listener
                // method runs for this call.
                if (getListener() != null && response != null) {
                    try {
                        // string() reads the whole body and closes it, so the body can be read
                        // only once.
                        String responseData = response.string();
                        JSONObject resultObject = new JSONObject(responseData);
                        getListener().handleToolsResponse(resultObject);
                    } catch (IOException  | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base handling runs first. After it, the request URL and the request body,
                // turned into text by Utils.bodyToString, go to the listener's printResponse.
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failure) {
                if (getListener() != null) {
                    // The failure is passed on as received, so the listener may get null here.
                    getListener().onErrorOccurred(failure);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }

    /**
     * Makes no network call and returns the two stored strings unparsed: index 0 from
     * "bannerJSONObject" and index 1 from "bannerContentJSONObject", as saved earlier.
     */
    public String[] getBannerJSONObject() {
        String[] bannerJsonObject = new String[2];
        bannerJsonObject[0] = getDataManager().getStringFromPreference("bannerJSONObject");
        bannerJsonObject[1] = getDataManager().getStringFromPreference("bannerContentJSONObject");
        return bannerJsonObject;
    }

    /**
     * Builds the same request as getToolsResult, calls the profile zone endpoint and hands the
     * parsed reply to handleProfileZoneResponse.
     */
    public void getProfileZoneData() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setASPuserFlag("NO");

        getDataManager().getProfileZone(getDataManager().getStringFromPreference("prod_cat"), userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String responseData = response.string();
                        JSONObject resultObject = new JSONObject(responseData);
                        getListener().handleProfileZoneResponse(resultObject);
                    } catch (IOException  | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failure) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failure);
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }

    /**
     * Unlike the two fetches above, it sets no ASP user flag on the request. The parsed reply goes
     * to handleMBAProfilizerResponse.
     */
    public void getMBAProfilizer() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getMBAProfilizer(getDataManager().getStringFromPreference("prod_cat"), userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String responseData = response.string();
                        JSONObject resultObject = new JSONObject(responseData);
                        getListener().handleMBAProfilizerResponse(resultObject);
                    } catch (IOException  | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failure) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failure);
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Takes the user id from the "parent_id" preference instead of "user_id". It passes the
     * "prod_direct" preference, not the category, as the data manager's first argument.
     */
    public void getExamZone() {
        ProdIdUserIdRequest prodIdUserIdRequest = new ProdIdUserIdRequest();
        prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("parent_id"));
        prodIdUserIdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        prodIdUserIdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // This call has no onResponse override, so its request is not passed to printResponse.
        getDataManager().getExamZone(getDataManager().getStringFromPreference("prod_direct"), prodIdUserIdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // CR LF pairs are removed before the text is saved and parsed, so the
                        // stored copy and the parsed object match. For example, "{\r\n\"a\":1}"
                        // becomes "{\"a\":1}".
                        String responseData = response.string().replace("\r\n","");
                        // The text is saved under "home_url_json" before parsing, so a reply that
                        // then fails to parse still replaces the stored copy.
                        getDataManager().saveStringInPreference("home_url_json",responseData);
                        JSONObject resultObject = new JSONObject(responseData);
                        getListener().handleExamZoneResponse(resultObject);
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failure) {
                // Unlike the other fetches, this one does not report a null failure, so no
                // listener method runs in that case.
                if (getListener() != null && failure != null) {
                    getListener().onErrorOccurred(failure);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
