/*
 * Builds a payment detail request from stored preferences, sends it asynchronously, and reports
 * back through the listener given to the constructor. A success body is read as text, parsed into
 * a JSONObject and handed to handlePaymentDetailResponse. A read or parse error, a failure
 * response or a thrown error each becomes onErrorOccurred. Every callback checks for a listener
 * first, so detaching it silences late responses.
 */
package com.sydador.ai.ui.paymentdetails;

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

public class PaymentDetailModel extends BaseModel<PaymentDetailListener> {

    public PaymentDetailModel(PaymentDetailListener detailListener) {
        super(detailListener);
    }

    @Override
    public void init() {

    }

    /**
     * The user, product and category ids come from preferences; the category is read twice, once
     * for the request body and once as the first argument of the call.
     */
    public void getPaymentDetail() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getPaymentDetail(getDataManager().getStringFromPreference("prod_cat"), request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {

                    @Override
                    public void onSuccess(ResponseBody data) {
                        if (getListener() != null && data != null) {
                            try {
                                String response = null;
                                // The body is read here once, and parsing then works on the
                                // resulting string.
                                response = data.string();
                                JSONObject jsonObject = new JSONObject(response);
                                getListener().handlePaymentDetailResponse(jsonObject);
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                getListener().onErrorOccurred(null);
                            }
                        }
                    }

            @Override
            public void onFailure(int errorCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

                    // After the base handling, passes the request URL and its body as text to
                    // printResponse for every HTTP response received.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (getListener() != null) {
                            getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
