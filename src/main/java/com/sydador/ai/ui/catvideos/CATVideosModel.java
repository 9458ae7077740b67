/*
 * Fetches the lists behind a video screen from the server: each public method builds a
 * UserProdRequest from the stored user_id, prod_id and prod_cat preferences, adds any flags its
 * list needs, and enqueues the matching data-manager call. Every request gets its own anonymous
 * NetworkResponse callback. On success the callback parses the body into a JSONObject and hands it
 * to one handle method of CATVideosModelListener; otherwise it reports through handleNetworkError
 * or onErrorOccurred. Results arrive asynchronously, so the caller learns of completion only
 * through the listener. Several methods share one handler, so a single view method can show
 * replies from different requests.
 */
package com.sydador.ai.ui.catvideos;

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

public class CATVideosModel extends BaseModel<CATVideosModelListener> {
    /**
     * The listener is never kept in a field here. Every callback reads it back through
     * getListener() and checks it for null before use, so a callback with no listener present
     * delivers nothing.
     */
    public CATVideosModel(CATVideosModelListener listener) {super(listener);}
    /**
     * Nothing to prepare here: every request method reads the preferences it needs at the moment
     * it is called.
     */
    @Override
    public void init() {}

    /**
     * Loads the night-class list. The three preference values are read on each call rather than
     * cached, so a change of user or product between calls is reflected in the next request. The
     * parsed reply goes to handleNightClassesResponse.
     */
    public void getNightClassesVideos() {
        // A fresh request object is built on every call, so two requests in flight never share
        // one.
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // enqueue returns at once and the overrides below run later, when the call completes, so
        // nothing after this statement may assume the data has arrived.
        getDataManager().getNightClassesVideos(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    // Both checks come first: with no listener or no body, the response is ignored
                    // and no handler is called.
                    if (getListener()!=null && mResponseBody !=null){
                // ResponseBody.string() reads the whole body into memory and can be consumed only
                // once, so the text is parsed straight away into the single JSONObject the
                // listener receives.
                JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleNightClassesResponse(mJObject);
                }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    // The message shown is fixed; the exception detail goes only to the stack
                    // trace output.
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                // The HTTP status in code is not forwarded; the listener sees only the parsed
                // failure body.
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base class's handling runs first. Then the request that produced this
                // response is logged: its URL and its body as text from Utils.bodyToString, not
                // the response body.
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                // The Throwable is not passed on: the listener receives onErrorOccurred with null,
                // whereas onFailure passes the FailureResponse it received.
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }
    /**
     * Same flow as getNightClassesVideos against the web-cast call; a parsed reply goes to
     * handleWebCastSessionResponse.
     */
    public void getWebCastSessions() {
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // The callback is a new anonymous object per call, built with this model as its
        // constructor argument, which is how it reaches getListener().
        getDataManager().getWebCastSessions(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleWebCastSessionResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }
    /**
     * Same flow for the webinar list; a parsed reply goes to handleWebinarVideosResponse.
     */
    public void getWebinarSeesions() {
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getWebinarSeesions(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleWebinarVideosResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    } public void getModData() {
        // getModData follows the same flow with no extra flags; its parsed reply goes to
        // handleModDataResponse.
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getModData(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleModDataResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Like the requests above, plus a Fundavideo flag of "YES" on the request; the reply goes to
     * handleFundaVideosResponse.
     */
    public void getFundaVideos() {
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        mUserProdRequest.setFundavideo("YES");
        getDataManager().getFundaVideosData(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleFundaVideosResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Builds the same request as getFundaVideos, with Fundavideo "YES", and calls the same
     * getFundaVideosData method. Its reply therefore also arrives through
     * handleFundaVideosResponse and is shown by the same view method.
     */
    public void getStrategySessions() {
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        mUserProdRequest.setFundavideo("YES");
        getDataManager().getFundaVideosData(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleFundaVideosResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }
    /**
     * Requests the general video list. The reply is routed to handleFundaVideosResponse, so the
     * listener cannot tell it apart from a funda-video reply by the callback alone.
     */
    public void getOnlineVideosList() {
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // Two more flags, CrStudent "NO" and ElStudent "YES", are sent with this request; their
        // values are fixed here, not read from preferences.
        mUserProdRequest.setCrStudent("NO");
        mUserProdRequest.setElStudent("YES");
        // getVideosList is a different data-manager method from getFundaVideosData, even though
        // the reply lands in the same handler.
        getDataManager().getVideosList(mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleFundaVideosResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }
    /**
     * Fetches from a path chosen by the caller and reports through handleFundaVideosResponse.
     * endpoints must not be null, since replace is called on it before anything else.
     */
    public void getFundaVideos_LAW(String endpoints) {
        // Every occurrence of "/endpoints" is removed, so "courses/endpoints/law" becomes
        // "courses/law"; a string without it is passed on unchanged.
        endpoints = endpoints.replace("/endpoints", "");
        UserProdRequest mUserProdRequest=new UserProdRequest();
        mUserProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        mUserProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        mUserProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // The trimmed path is passed to the data manager together with the usual user and product
        // request.
        getDataManager().getFundaVideos_LAW(endpoints,mUserProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody mResponseBody) {
                try {
                    if (getListener()!=null && mResponseBody !=null){
                        JSONObject mJObject = new JSONObject(mResponseBody.string());
                        getListener().handleFundaVideosResponse(mJObject);
                    }} catch (IOException |JSONException e) {
                    e.printStackTrace();
                    getListener().handleNetworkError("Error loading data! Please try again.");

                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener()!=null)getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener()!=null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener()!=null)getListener().onErrorOccurred(null);
            }
        });
    }
}
