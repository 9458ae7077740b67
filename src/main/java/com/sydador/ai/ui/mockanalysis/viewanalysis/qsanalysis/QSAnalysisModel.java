/*
 * Each call builds one request from the user, product and category ids kept in preferences plus
 * the call's own ids, and sends it asynchronously through the data manager. Every reply comes back
 * to a Callback tagged with the kind of request. The Callback reads the body as JSON and calls the
 * matching listener method, while transport failures and errors go to onErrorOccurred instead.
 * Requests share nothing beyond the listener, so calls may overlap and their replies can arrive in
 * any order.
 */
package com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis;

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
 * Sends the question-analysis, score-card and solution requests for the stored user and product
 * and hands each reply, parsed, to the listener.
 */
public class QSAnalysisModel extends BaseModel<QSAnalysisModelListener> {

    public QSAnalysisModel(QSAnalysisModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Reads the three preference values afresh on each call, so a change of user or product is
     * picked up by the next request.
     */
    private UserProdRequest userRequest() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        return request;
    }

    /**
     * The questions of one attempt, by difficulty, with the user's score, time and accuracy.
     */
    public void getQSAnalysis(String qsetId, String qsetName) {
        UserProdRequest request = userRequest();
        request.setQsetId(qsetId);
        request.setQsetName(qsetName);
        // enqueue returns at once, and the result arrives later on the Callback.
        getDataManager().getQSAnalysis(request).enqueue(new Callback(this, Callback.LIST));
    }

    /**
     * The score card of the user's attempt at one question set.
     */
    public void getQSAnalysisScoreCard(String qsetId, String qsetName) {
        UserProdRequest request = userRequest();
        request.setQsetId(qsetId);
        request.setQsetName(qsetName);
        getDataManager().getScoreCardQSAnalysis(request).enqueue(new Callback(this, Callback.SCORE_CARD));
    }

    /**
     * The question, instruction and solution of one question.
     */
    public void getQSAnalysisSolution(String questionId) {
        UserProdRequest request = userRequest();
        request.setQuestionId(questionId);
        getDataManager().getSolutionQSAnalysis(request).enqueue(new Callback(this, Callback.SOLUTION));
    }

    /**
     * Parses a reply and passes it to the listener method of its kind; a body that can't be read
     * or parsed is reported as an error.
     */
    private class Callback extends NetworkResponse<ResponseBody> {
        /**
         * The tag picks the listener method in onSuccess; any value other than LIST or SCORE_CARD
         * is handled as SOLUTION.
         */
        static final int LIST = 0, SCORE_CARD = 1, SOLUTION = 2;
        private final int kind;

        Callback(BaseModel<?> model, int kind) {
            super(model);
            this.kind = kind;
        }

        @Override
        public void onSuccess(ResponseBody body) {
            // With no listener left, or no body, the reply is dropped without any callback.
            if (getListener() == null || body == null) return;
            try {
                // Only CR-LF pairs are stripped before parsing, so a body of {"a":1}\r\n becomes
                // {"a":1}. A response body can be read only once, so this is its only read.
                JSONObject response = new JSONObject(body.string().replace("\r\n", ""));
                if (kind == LIST) {
                    getListener().handleQSAnalysisResponse(response);
                } else if (kind == SCORE_CARD) {
                    getListener().handleScoreCardResponse(response);
                } else {
                    getListener().handleSolutionResponse(response);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                FailureResponse failureResponse = new FailureResponse();
                failureResponse.setCode(404);
                failureResponse.setMessage("Exception Occured! Please try again.");
                getListener().onErrorOccurred(failureResponse);
            }
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The base handling runs first, and only then are the request's URL and body text
            // passed to printResponse.
            super.onResponse(call, response);
            if (getListener() != null) {
                getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }
        }

        @Override
        public void onFailure(int code, FailureResponse failureResponse) {
            if (getListener() != null) {
                getListener().onErrorOccurred(failureResponse);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (getListener() != null) {
                // Thrown errors carry no FailureResponse, so the listener receives null and must
                // accept it.
                getListener().onErrorOccurred(null);
            }
        }
    }
}
