/*
 * Sends the article-screen requests through the data manager and reports every outcome to the
 * listener. Each request method builds a UserProdRequest from the user_id, prod_id and prod_cat
 * preferences and queues the call with a NetworkResponse callback tied to this model. A body that
 * parses as a JSON object goes to handleArticlesResponse. A failure response goes to
 * onErrorOccurred with its error, while a read, parse or other error goes to onErrorOccurred with
 * null. Each callback first checks that a listener is still attached, because it may have been
 * detached before the call returns.
 */
package com.sydador.ai.ui.financearticle;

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
 * Runs requests that all report to handleArticlesResponse, so the listener cannot tell which
 * request a result came from.
 */
public class FinanceArticleModel extends BaseModel<FinanceArticleModelListener> {


    /**
     * Constructor
     *
     * @param modelListener the base listener
     */

    public FinanceArticleModel(FinanceArticleModelListener modelListener) {
        super(modelListener);
    }


    /**
     * Returns as soon as the call is queued; the result arrives later through the callbacks below.
     */
    public void getFinanceArticles() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getFinanceArticles(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                // A null body is dropped with no report: neither handleArticlesResponse nor
                // onErrorOccurred is called.
                if (getListener() != null && body != null) {
                    try {
                        // body.string() reads the whole body in one go, and a body can be read
                        // only once; an IOException while reading is handled the same way as a
                        // parse error.
                        String str = body.string();
                        // A body that is a JSON array, or is not JSON at all, throws JSONException
                        // here and ends up as onErrorOccurred(null).
                        JSONObject jsonObject = new JSONObject(str);
                        getListener().handleArticlesResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureError) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureError);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The super call keeps the base class's own handling. After it, printResponse is
                // called for every HTTP response, whatever its status code.
                super.onResponse(call, response);
                if (getListener() != null) {
                    // This logs the request that was sent, not the reply: both the URL and the
                    // body come from response.raw().request().
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));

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
     * Uses the same request fields and callbacks as getFinanceArticles. Only the data manager
     * endpoint differs, and the result goes to the same handleArticlesResponse.
     */
    public void getQuickLinks() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getQuickLinks(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                if (getListener() != null && body != null) {
                    try {
                        String str = body.string();
                        JSONObject jsonObject = new JSONObject(str);
                        getListener().handleArticlesResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureError) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureError);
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
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * url is passed to the data manager together with the request. Unlike the other requests, this
     * one also sets the ASPuserFlag field to NO.
     */
    public void getSupplements(String url) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setASPuserFlag("NO");
        getDataManager().getSupplements(request, url).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                if (getListener() != null && body != null) {
                    try {
                        String str = body.string();
                        JSONObject jsonObject = new JSONObject(str);
                        getListener().handleArticlesResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureError) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureError);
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
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * The terms and privacy policy (privacy/); the result goes to the same handler.
     */
    public void getTermsAndCondition() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // prod_cat is read twice, once into the request body and once as a separate argument to
        // the data manager call. This callback does not override onResponse, so printResponse is
        // never called for this request.
        getDataManager().getTermsAndConditionData(getDataManager().getStringFromPreference("prod_cat"), request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody body) {
                if (getListener() != null && body != null) {
                    try {
                        getListener().handleArticlesResponse(new JSONObject(body.string()));
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureError) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureError);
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
     * Does nothing; all network work starts only when one of the request methods is called.
     */
    @Override
    public void init() {

    }
}
