/*
 * Fetches ranking results and quiz questions for the ranking screen and hands each parsed reply to
 * a RankingModelListener. Every request method follows the same path: it fills a request object
 * from stored preferences and the caller's arguments, then enqueues it through the data manager.
 * When the reply arrives, it reads the body as one string, strips CRLF pairs and parses it into a
 * JSONObject for a type-specific listener callback. Every callback first checks that the listener
 * is still attached, so a reply that comes after the listener is gone is dropped without a
 * callback.
 */
package com.sydador.ai.ui.ranking;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.GKQuizRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The listener type parameter fixes which callbacks getListener() exposes to the anonymous
 * response handlers below.
 */
public class RankingModel extends BaseModel<RankingModelListener> {

    public RankingModel(RankingModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Builds its request only from the stored "user_id", "prod_id", "prod_cat" and "demoFlag"
     * preferences, so these must be saved before the call; the ranking JSON reaches the listener
     * through handleRankingResponse.
     */
    public void getRankingResult() {

        UserProdRequest rankRequest = new UserProdRequest();


        rankRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        rankRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        rankRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        rankRequest.setDemoFlag(getDataManager().getStringFromPreference("demoFlag"));

        // enqueue returns at once and the callbacks run later; the handler is built with this
        // model so it can reach the model it belongs to.
        getDataManager().getRankResult(rankRequest).enqueue(new NetworkResponse<ResponseBody>(this){
            @Override
            public void onSuccess(ResponseBody serverResponse) {
                // A null body is skipped without any callback, so the listener gets neither a
                // result nor an error in that case.
                if(getListener()!=null && serverResponse!=null){
                    JSONObject jsonResponse = null;
                    try {
                        // ResponseBody.string() reads and consumes the whole body in one go and
                        // may throw IOException, which the catch below handles.
                        String jsonData = serverResponse.string();
                        // Only CRLF pairs are removed and lone "\n" characters stay; for example,
                        // "{\"rank\":3}\r\n" becomes "{\"rank\":3}" before parsing.
                        jsonData = jsonData.replace("\r\n","");
                        // The reply must be a JSON object; a top-level array or an empty body
                        // throws JSONException here.
                        jsonResponse = new JSONObject(jsonData);
                        getListener().handleRankingResponse(jsonResponse);

                    } catch (IOException | JSONException e) {
                        // A read or parse failure reaches the listener as an error.
                        getListener().onErrorOccurred(null);
                        e.printStackTrace();
                    }
                }
            }

            // The HTTP status is not forwarded, so the listener receives only the FailureResponse.
            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            // super.onResponse runs first so the base handling still happens, and then the URL and
            // body of the outgoing request, not the reply, go to printResponse.
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if(getListener()!=null) getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            // The throwable is not passed on; the listener gets onErrorOccurred with null and no
            // detail.
            @Override
            public void onError(Throwable error) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same request and callback flow as getRankingResult, but it calls getVocabNinjaResult and
     * delivers the result to handleVocabNinjaRankingResponse.
     */
    public void getVocabNinjaRankingResult() {

        UserProdRequest rankRequest = new UserProdRequest();


        rankRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        rankRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        rankRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        rankRequest.setDemoFlag(getDataManager().getStringFromPreference("demoFlag"));

        getDataManager().getVocabNinjaResult(rankRequest).enqueue(new NetworkResponse<ResponseBody>(this){
            @Override
            public void onSuccess(ResponseBody serverResponse) {
                if(getListener()!=null && serverResponse!=null){
                    JSONObject jsonResponse = null;
                    try {
                        String jsonData = serverResponse.string();
                        jsonData = jsonData.replace("\r\n","");
                        jsonResponse = new JSONObject(jsonData);
                        getListener().handleVocabNinjaRankingResponse(jsonResponse);

                    } catch (IOException | JSONException e) {
                        getListener().onErrorOccurred(null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if(getListener()!=null) getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable error) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same flow again, against getLegalNinjaResult, with the result going to
     * handleLegalNinjaRankingResponse.
     */
    public void getLegalNinjaRankingResults() {

        UserProdRequest rankRequest = new UserProdRequest();


        rankRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        rankRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        rankRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        rankRequest.setDemoFlag(getDataManager().getStringFromPreference("demoFlag"));

        getDataManager().getLegalNinjaResult(rankRequest).enqueue(new NetworkResponse<ResponseBody>(this){
            @Override
            public void onSuccess(ResponseBody serverResponse) {
                if(getListener()!=null && serverResponse!=null){
                    JSONObject jsonResponse = null;
                    try {
                        String jsonData = serverResponse.string();
                        jsonData = jsonData.replace("\r\n","");
                        jsonResponse = new JSONObject(jsonData);
                        getListener().handleLegalNinjaRankingResponse(jsonResponse);

                    } catch (IOException | JSONException e) {
                        getListener().onErrorOccurred(null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if(getListener()!=null) getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable error) {
                if(getListener()!=null){
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * Only the user id comes from preferences; test, typ, seqNo and qsetId are passed through from
     * the caller without checks.
     */
    public void getVocabQuestion(String test, String typ, String seqNo, String qsetId) {

        GKQuizRequest request = new GKQuizRequest();

        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setTest(test);
        request.setTyp(typ);
        request.setSeqNo(seqNo);
        request.setQsetId(qsetId);

        // The reply goes to handleGameQuestionResponse, the same callback getGameQuestion uses, so
        // the listener cannot tell from the callback which request produced it.
        getDataManager().getVocabQuestion(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody serverResponse) {
                if (getListener() != null && serverResponse != null) {
                    JSONObject jsonResponse = null;
                    try {
                        String jsonData = serverResponse.string();
                        jsonData = jsonData.replace("\r\n", "");
                        jsonResponse = new JSONObject(jsonData);
                        getListener().handleGameQuestionResponse(jsonResponse);

                    } catch (IOException | JSONException e) {
                        // Unlike the ranking requests, a read or parse failure here goes to
                        // handleJSONErrorResponse with a fixed message instead of onErrorOccurred.
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * Same as getVocabQuestion but sent through getGKQuizQuestion; its result and parse errors
     * reach the same listener callbacks.
     */
    public void getGameQuestion(String test, String typ, String seqNo, String qsetId) {

        GKQuizRequest request = new GKQuizRequest();

        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setTest(test);
        request.setTyp(typ);
        request.setSeqNo(seqNo);
        request.setQsetId(qsetId);

        getDataManager().getGKQuizQuestion(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody serverResponse) {
                if (getListener() != null && serverResponse != null) {
                    JSONObject jsonResponse = null;
                    try {
                        String jsonData = serverResponse.string();
                        jsonData = jsonData.replace("\r\n", "");
                        jsonResponse = new JSONObject(jsonData);
                        getListener().handleGameQuestionResponse(jsonResponse);

                    } catch (IOException | JSONException e) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * Returns two raw stored strings without parsing them: index 0 is the "bannerJSONObject"
     * preference and index 1 is "bannerContentJSONObject".
     */
    public String[] getBannerJSONObject(){
        return new String[]{getDataManager().getStringFromPreference("bannerJSONObject"), getDataManager().getStringFromPreference("bannerContentJSONObject")};
    }

}
