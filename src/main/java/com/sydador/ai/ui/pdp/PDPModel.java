/*
 * Makes nine network requests, each sent to a different data-manager endpoint, and also reads two
 * stored banner strings. Each request follows the same steps: build a UserProdRequest from
 * preferences, enqueue the endpoint call, then turn the reply into a listener callback inside a
 * NetworkResponse subclass. Every callback looks up getListener() again and checks it for null, so
 * a reply is dropped whenever no listener is present. No fields are declared here; the listener
 * and the data manager come from BaseModel.
 */
package com.sydador.ai.ui.pdp;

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

/**
 * Each data call builds the same request from the stored "user_id", "prod_id" and "prod_cat"
 * preferences and enqueues it. Any parsed JSON body goes to handleDataResponse. The listener
 * cannot tell which endpoint answered, so callers must track which call they started.
 */
public class PDPModel extends BaseModel<PDPModelListener> {
    public PDPModel(PDPModelListener pdpModelListener) {
        super(pdpModelListener);
    }


    /**
     * Returns the two stored strings exactly as saved: index 0 comes from the "bannerJSONObject"
     * preference and index 1 from "bannerContentJSONObject". Nothing is parsed here. Callers must
     * decode each string themselves and cope with whatever the data manager returns for a key that
     * was never saved.
     */
    public String[] getBannerJSONObject(){
        return new String[]{ getDataManager().getStringFromPreference("bannerJSONObject"),  getDataManager().getStringFromPreference("bannerContentJSONObject")};
    }

    /**
     * The same steps and the same four callback bodies appear again in each of the eight data
     * methods below. A change to reply handling must therefore be made in all nine, because none
     * of them share code.
     */
    public void getHomePageData() {
        // A new request object is built on every call. The preference values are read now, so
        // values saved after this method returns do not change the request already queued.
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // "prod_cat" is read a second time and passed as a separate first argument to the endpoint
        // method, in addition to the copy inside the request.
        getDataManager().getHomePageData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                // A null body produces no callback at all. Neither handleDataResponse nor
                // onErrorOccurred runs, so a progress bar shown by the presenter is not hidden on
                // this path.
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        // string() reads the whole body into memory and consumes it, so the body
                        // cannot be read a second time.
                        String responseString= response.string();
                        // A body that is not a JSON object, such as a bare array or an HTML page,
                        // throws JSONException here and goes to the catch block.
                        res = new JSONObject(responseString);
                        // The listener only ever receives a fully parsed object; a partial result
                        // is never passed on.
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // Read and parse failures are reported with a null FailureResponse.
                        // onError reports transport errors the same way, so the listener cannot
                        // tell the two cases apart.
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base handler runs first, and the echo below follows it for every HTTP
                // response, whatever its status code.
                super.onResponse(call, response);
                if (getListener() != null) {
                    // Passes the URL and the body text (via Utils.bodyToString) of the request
                    // attached to the raw OkHttp response, so the view can print what was sent.
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    // errorCode is dropped; the listener receives only the FailureResponse object.
                    getListener().onErrorOccurred(errorResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // The Throwable is discarded, so the listener learns only that the call
                    // failed, with no details.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Uses the same request and callback handling as getHomePageData, against the getwhoAmIdata
     * endpoint. The result also arrives through handleDataResponse.
     */
    public void getwhoAmIdata() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // Only the endpoint differs from getHomePageData. PDPPresenter shows a progress bar before
        // calling this, and handleDataResponse is the shown path that hides it again.
        getDataManager().getwhoAmIdata(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getBookPIdata endpoint. The
     * presenter shows its progress bar before this runs.
     */
    public void getBookPIdata() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getBookPIdata(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            // The callbacks are declared in a different order than in getHomePageData, but the
            // order of declaration has no effect on which one runs.
            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getPowerData endpoint. The
     * presenter shows its progress bar first.
     */
    public void getPowerData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // Each call creates its own request and callback object. Two overlapping calls therefore
        // share nothing here and may complete in either order.
        getDataManager().getPowerData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getKnowledgeData endpoint, and
     * started by the presenter after it shows the progress bar.
     */
    public void getKnowledgeData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        // If any of the three preferences was never saved, the request carries whatever the data
        // manager returns for a missing key; nothing here checks for that.
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getKnowledgeData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same request and callbacks as getHomePageData, sent to the getOnlineSessionEbookData
     * endpoint, with the progress bar shown first by the presenter.
     */
    public void getOnlineSessionEbookData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // enqueue returns at once and the callbacks run later. This method never reports a result
        // itself; results arrive only through the listener.
        getDataManager().getOnlineSessionEbookData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null){
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getShareExpeData endpoint. The
     * presenter shows the progress bar before calling it.
     */
    public void getShareExpeData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getShareExpeData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null){
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getShareFormData endpoint. The
     * presenter shows the progress bar before calling it.
     */
    public void getShareFormData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getShareFormData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null){
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Same request and callbacks as getHomePageData, sent to the getOldExpData endpoint. Like
     * getHomePageData, PDPPresenter calls this without showing a progress bar, yet a successful
     * reply still hides it through handleDataResponse.
     */
    public void getOldExpData() {
        UserProdRequest userprodRequest=new UserProdRequest();
        userprodRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userprodRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userprodRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getOldExpData(getDataManager().getStringFromPreference("prod_cat"),userprodRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject res = null;
                    try {
                        String responseString= response.string();
                        res = new JSONObject(responseString);
                        getListener().handleDataResponse(res);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null){
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }

            }
            @Override
            public void onFailure(int errorCode, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
    /**
     * Left empty: every method here reads its inputs from preferences when it is called.
     */
    @Override
    public void init() {

    }
}
