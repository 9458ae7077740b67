/*
 * Sends the score booster network requests and turns each reply into a JSONObject for its
 * StrengthFinderListener. Every request reads user details from stored preferences and enqueues
 * the call. On success it reads the body, strips CRLF pairs and parses it. The three load methods
 * report through handleRankingResponse, while saveData reports through handleSubmitResponse.
 * Service failures pass their FailureResponse to onErrorOccurred, and other errors pass null.
 * Every callback checks getListener first, so results arriving after detachListener are dropped.
 */
package com.sydador.ai.ui.strengthfinder;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.ui.strengthfinder.updatestrength.UpdateStrengthRequestModel;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class  StrengthFinderModel extends BaseModel<StrengthFinderListener> {
    public StrengthFinderModel(StrengthFinderListener mPresenter) {
        super(mPresenter);
    }

    @Override
    public void init() {

    }

    /**
     * Returns the stored "user_id" preference as it is, with no null or empty check.
     */
    public String getUserId() {
        return getDataManager().getStringFromPreference("user_id");
    }

    /**
     * Loads the main screen data for the stored user and product; the request carries only
     * "user_id" and "prod_id".
     */
    public void getStrengthFinderResult(){

        // The ids are read from preferences at call time, so each request sends whatever values
        // were last saved.
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));

        Call<ResponseBody> call = getDataManager().getStrengthFinderResult(userProdRequest);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody responseModel) {

                if (getListener() != null) {
                    // A null body is skipped, and no listener method is called for it.
                    if (responseModel != null) {
                        try {
                            // string() reads the whole body once. Each "\r\n" pair is removed
                            // before parsing, for example "{\"a\":1}\r\n" becomes "{\"a\":1}".
                            // Read or parse errors are reported through onErrorOccurred(null).
                            String response = responseModel.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(response) ;
                            getListener().handleRankingResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            // Read and parse failures have no FailureResponse, so the listener
                            // gets null here, just as it does for onError.
                            getListener().onErrorOccurred(null);
                        }
                    }

                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse response) {
                if (getListener() != null) {

                    // A server-side failure forwards its parsed FailureResponse; statusCode is not
                    // passed on.
                    getListener().onErrorOccurred(response);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                // The base class handling runs first, and then the request URL and body are sent
                // to printResponse for logging.
                super.onResponse(call, resp);
                if (getListener() != null)
                    getListener().printResponse(resp.raw().request().url().toString(),Utils.bodyToString(resp.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // The Throwable is discarded, so the listener learns only that an error
                    // happened.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }



    /**
     * Same flow as getStrengthFinderResult, but the request carries only "user_id". Its result
     * also arrives through handleRankingResponse, so the view cannot tell the two loads apart.
     */
    public void getUpdateStrengthFinderResult(){

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));

        Call<ResponseBody> call = getDataManager().getUpdateStrengthFinderResult(userProdRequest);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody responseModel) {

                if (getListener() != null) {
                    if (responseModel != null) {
                        try {
                            String response = responseModel.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(response) ;
                            getListener().handleRankingResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    }

                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse response) {
                if (getListener() != null) {

                    getListener().onErrorOccurred(response);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                super.onResponse(call, resp);
                if (getListener() != null)
                    getListener().printResponse(resp.raw().request().url().toString(),Utils.bodyToString(resp.raw().request().body()));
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
     * Posts to a caller-supplied url through getDataDynamically. It adds "prod_cat" and a fixed
     * ASPuserFlag of "NO" to the user and product ids. The reply is handled like the other loads
     * and reaches handleRankingResponse.
     */
    public void getReportCardResult(String url){

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setASPuserFlag("NO");
        Call<ResponseBody> call = getDataManager().getDataDynamically(userProdRequest,url);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody responseModel) {

                if (getListener() != null) {
                    if (responseModel != null) {
                        try {
                            String response = responseModel.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(response) ;
                            getListener().handleRankingResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    }

                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse response) {
                if (getListener() != null) {

                    getListener().onErrorOccurred(response);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                super.onResponse(call, resp);
                if (getListener() != null)
                    getListener().printResponse(resp.raw().request().url().toString(),Utils.bodyToString(resp.raw().request().body()));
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
     * Submits the given request model unchanged. Unlike the loads, a parse failure here calls
     * errorListener with a fixed message rather than onErrorOccurred.
     */
    public void saveData(UpdateStrengthRequestModel requestModel) {
        getDataManager().submitStrengthFinderResult(requestModel).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseModel) {

                if (getListener() != null) {
                    if (responseModel != null) {
                        try {
                            String response = responseModel.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(response) ;
                            getListener().handleSubmitResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            // The presenter's errorListener hides the progress bar and shows this
                            // text in a snack bar.
                            getListener().errorListener("Exception Occured! Please try again.");
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse response) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(response);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                super.onResponse(call, resp);
                // This logging follows super.onResponse, so it runs for every HTTP reply that
                // Retrofit delivers, whatever its status code.
                if (getListener() != null)
                    getListener().printResponse(resp.raw().request().url().toString(),Utils.bodyToString(resp.raw().request().body()));
            }
        });
    }

}
