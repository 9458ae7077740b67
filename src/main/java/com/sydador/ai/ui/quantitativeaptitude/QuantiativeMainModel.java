/*
 * Requests the test topics for the stored user and product category, and hands the parsed JSON to
 * its listener. testTopic builds the request from two saved preferences and sends it
 * asynchronously. The callback turns a successful body into a JSONObject for
 * handleTestTopicResult. Read or parse failures, transport errors and server failures go to
 * onErrorOccurred. Each callback checks getListener() first, so a response that arrives after the
 * presenter detaches is dropped.
 */
package com.sydador.ai.ui.quantitativeaptitude;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.ProdCatUserIdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class QuantiativeMainModel extends BaseModel<QuantiativeMainModelListener> {

    public QuantiativeMainModel(QuantiativeMainModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {
    }

    public void testTopic() {
        ProdCatUserIdRequest prodCatUserIdRequest = new ProdCatUserIdRequest();
        // Both ids are read from preferences at call time, so they must already be saved when the
        // request is made.
        prodCatUserIdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        prodCatUserIdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().testTopic(prodCatUserIdRequest).enqueue(new NetworkResponse<ResponseBody>(QuantiativeMainModel.this) {
            @Override
            public void onSuccess(ResponseBody response) {
                String responseString;
                // A null body produces no callback at all, so the progress indicator is left as it
                // was.
                if (getListener() != null) {
                    if (response != null) {
                        JSONObject jsonObject = null;
                        try {
                            // The whole body is read into memory here, and an OkHttp body can be
                            // consumed only once.
                            responseString = response.string();
                            jsonObject = new JSONObject(responseString);
                            getListener().handleTestTopicResult(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A null argument means there is no server-side failure detail to
                            // show.
                            getListener().onErrorOccurred(null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                // Server failures are reported only when a parsed FailureResponse exists.
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

}
