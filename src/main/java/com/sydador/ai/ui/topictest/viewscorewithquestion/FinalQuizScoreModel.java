/*
 * Builds the two requests for the score screen, sends them through the data manager, and turns the
 * replies into listener callbacks. The user id, and for the score request also the product id and
 * category, come from stored preferences. Each callback checks for a null listener first, so
 * nothing is delivered once it is detached. onResponse runs the base handling and then reports the
 * request URL and body through printResponse.
 */
package com.sydador.ai.ui.topictest.viewscorewithquestion;

import android.util.Log;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.TestTopicFetchQuestionRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class FinalQuizScoreModel extends BaseModel<FinalQuizScoreListener> {

    public FinalQuizScoreModel(FinalQuizScoreListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Takes the question id, then the remark, then the module.
     */
    public void addTopicTestBookmark(String quesID,String remark,String module) {

        UserProdRequest userProdRequest = new UserProdRequest();

        userProdRequest.setQuestionId(quesID);
        userProdRequest.setRemark(remark);
        userProdRequest.setModule(module);
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));

        getDataManager().addTopicTestBookmark(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // The body is read once as text, and every CRLF pair is removed before
                        // parsing.
                        String jsonResponse = response.string().replace("\r\n", "");
                        Log.e("JSON_BOOK", jsonResponse);

                        // Parsed only to make sure the response is valid JSON
                        new JSONObject(jsonResponse);

                        getListener().handleBookmarksResponse();

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();


                        // A read or parse failure here is reported as a FailureResponse with code
                        // 404 and a fixed message. The score path reports the same kind of failure
                        // through handleJSONError instead.
                        FailureResponse failureResponse = new FailureResponse();
                        failureResponse.setCode(404);
                        failureResponse.setMessage("Exception Occured! Please try again.");

                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onFailure(int code,FailureResponse failure) {
                if (getListener() != null)
                    getListener().onErrorOccurred(failure);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable t) {
                // The failure passed here is null, so onErrorOccurred receivers must cope with a
                // null argument.
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });

    }



    public void getFinalScoreList(String qsetId,String modulename) {

        TestTopicFetchQuestionRequest request = new TestTopicFetchQuestionRequest();

        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setModuleName(modulename);
        request.setQsetId(qsetId);

        getDataManager().getFinalScoreList(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // Every occurrence of the literal text qsetId:0 is removed before parsing.
                        String jsonResponse = response.string().replace("qsetId:0", "");

                        // Only the "data" object goes to the listener. A reply without it throws
                        // JSONException, which ends in handleJSONError.
                        JSONObject jsonObject1 = new JSONObject(jsonResponse).getJSONObject("data");

                        getListener().handleFinalQuizScoreResponse(jsonObject1);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleJSONError();
                    }
                }
            }

            @Override
            public void onFailure(int code,FailureResponse failure) {
                if (getListener() != null)
                    getListener().onErrorOccurred(failure);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });

    }

}
