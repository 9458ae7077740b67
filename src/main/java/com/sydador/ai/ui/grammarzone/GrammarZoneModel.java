/*
 * Fetches grammar-zone data for the presenter: each request method fills a UserProdRequest from
 * stored preferences, sends it asynchronously through the data manager, and reports back through
 * GrammarZoneModelListener. A successful body is read as text, stripped of CRLF pairs and parsed
 * into a JSONObject before it is passed on; a read or parse failure goes to handleError instead.
 * Server failures and transport errors both go to onErrorOccurred, transport errors with null.
 * Every callback first checks getListener, so once the presenter detaches, late replies are
 * dropped silently. Two further methods only read preference values synchronously.
 */
package com.sydador.ai.ui.grammarzone;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class GrammarZoneModel extends BaseModel<GrammarZoneModelListener> {

    /**
     * Passes the listener to BaseModel; the callbacks below reach it only through getListener.
     */
    public GrammarZoneModel(GrammarZoneModelListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here; each request reads its values from preferences when it is called.
     */
    @Override
    public void init() {

    }

    /**
     * Returns a two-element array of raw preference strings, unparsed: index 0 holds the
     * bannerJSONObject value and index 1 the bannerContentJSONObject value.
     */
    public String[] getBannerJSONObject() {
        String[] mBannerArray = new String[2];
        mBannerArray[0] = getDataManager().getStringFromPreference("bannerJSONObject");
        mBannerArray[1] = getDataManager().getStringFromPreference("bannerContentJSONObject");
        return mBannerArray;
    }

    /**
     * Requests the grammar-zone entry for wodDate; the date is sent as given, with no check, and
     * type is fixed to WOD. User, product and category are read from preferences at call time, so
     * they reflect whatever was last saved.
     */
    public void getGrammarZoneDetail(String wodDate) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setWodDate(wodDate);
        userProdRequest.setType("WOD");
        // enqueue returns at once; the result arrives later in one of the callbacks below, and the
        // presenter keeps its progress bar shown until then.
        getDataManager().getGrammarZone(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // A null body or a detached listener ends the callback with no listener call at
                // all.
                if (GrammarZoneModel.this.getListener() != null && responseBody != null) {
                    try {
                        // string() reads the whole body and can be consumed only once; CRLF pairs
                        // are then removed, so a body of {"a":1} followed by CRLF becomes {"a":1}.
                        String response = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(response);
                        GrammarZoneModel.this.getListener().handleGrammarZoneResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        // A read failure and malformed JSON both end here and are reported without
                        // details.
                        e.printStackTrace();
                        GrammarZoneModel.this.getListener().handleError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errResponse) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(errResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // After the base handling returns, the request's URL and its body, as text from
                // Utils.bodyToString, go to printResponse for every HTTP response, whether it
                // succeeded or failed.
                super.onResponse(call, response);
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Asks for a random test; unlike the detail call it sets tp to PANDORA and sends no date or
     * type, and the parsed reply goes to handleRandomTestResponse.
     */
    public void getEnglishTandomTest() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setTp("PANDORA");
        getDataManager().getRandomTest(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (GrammarZoneModel.this.getListener() != null && responseBody != null) {
                    try {
                        String response = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(response);
                        GrammarZoneModel.this.getListener().handleRandomTestResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        // As in the detail call, a read or parse failure here calls handleError.
                        // The presenter then hides its progress bar and shows a message.
                        e.printStackTrace();
                        GrammarZoneModel.this.getListener().handleError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errResponse) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(errResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Requests the archive list with the same fields as the random-test call; only the data
     * manager method and the callback, handleGrammarArchieveResponse, differ.
     */
    public void getGrammarArchieve() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setTp("PANDORA");
        getDataManager().getGrammarArchieve(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (GrammarZoneModel.this.getListener() != null && responseBody != null) {
                    try {
                        String response = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(response);
                        GrammarZoneModel.this.getListener().handleGrammarArchieveResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        GrammarZoneModel.this.getListener().handleError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errResponse) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(errResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Returns the three stored ids in a fixed order: index 0 prod_cat, 1 prod_id, 2 user_id, the
     * reverse of the order the request builders set them, so callers must index accordingly.
     */
    public List<String> getPreferencesData() {
        List<String> mList = new ArrayList<>();
        mList.add(getDataManager().getStringFromPreference("prod_cat"));
        mList.add(getDataManager().getStringFromPreference("prod_id"));
        mList.add(getDataManager().getStringFromPreference("user_id"));
        return mList;
    }

    /**
     * Sends the same request as getGrammarZoneDetail and reports through
     * handleGrammarZoneResponse, not handlePrevNextResponse, so a previous or next date is shown
     * by setupData just like the first load.
     */
    public void getPrevOrNextResult(String wodDate) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setWodDate(wodDate);
        userProdRequest.setType("WOD");
        getDataManager().getGrammarZone(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (GrammarZoneModel.this.getListener() != null && responseBody != null) {
                    try {
                        String response = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(response);
                        GrammarZoneModel.this.getListener().handleGrammarZoneResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        GrammarZoneModel.this.getListener().handleError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errResponse) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(errResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (GrammarZoneModel.this.getListener() != null) {
                    GrammarZoneModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
