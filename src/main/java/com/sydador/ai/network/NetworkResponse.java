package com.sydador.ai.network;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.FailureResponse;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a Retrofit answer for a model: a 2xx body goes to onSuccess, an error status to
 * onFailure with its code and message, a call that never reached the server to the model
 * listener's noNetworkError, and any other throwable to onError.
 */
public abstract class NetworkResponse<T> implements Callback<T> {

    private final BaseModel<?> model;

    public NetworkResponse(BaseModel<?> model) {
        this.model = model;
    }

    public abstract void onSuccess(T body);

    public abstract void onFailure(int code, FailureResponse failureResponse);

    public abstract void onError(Throwable t);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onFailure(response.code(), getFailureResponse(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof IOException) {
            BaseModelListener listener = model.getListener();
            if (listener != null) {
                listener.noNetworkError();
            }
        } else {
            onError(t);
        }
    }

    /**
     * The error body's "message" where it is JSON that has one, else the status line's message.
     */
    private FailureResponse getFailureResponse(Response<T> response) {
        FailureResponse failureResponse = new FailureResponse();
        failureResponse.setCode(response.code());
        failureResponse.setMessage(response.message());
        try {
            if (response.errorBody() != null) {
                JSONObject error = new JSONObject(response.errorBody().string());
                failureResponse.setMessage(error.optString("message", response.message()));
            }
        } catch (Exception e) {
            // Not JSON: the status line's message stays.
        }
        return failureResponse;
    }
}
