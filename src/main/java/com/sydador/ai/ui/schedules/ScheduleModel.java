/*
 * Fetches the schedule list for the stored user and product and hands it to a
 * ScheduleModelListener. getSchedules builds a UserProdRequest from the saved "user_id" and
 * "prod_id" preferences and enqueues it through the data manager. On success it reads the whole
 * body into a JSONObject for handleSchedulesResponse. Every failure path ends in onErrorOccurred,
 * and only onFailure passes the server's FailureResponse; the others pass null.
 */
package com.sydador.ai.ui.schedules;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleModel extends BaseModel<ScheduleModelListener> {
    public ScheduleModel(ScheduleModelListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here; all work starts in getSchedules.
     */
    @Override
    public void init() {

    }

    public void getSchedules() {

        UserProdRequest request=new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));

        // The call runs asynchronously. Each callback checks getListener() first, so a result that
        // arrives when no listener is set is dropped.
        getDataManager().getSchedules(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        // A read or JSON error is reported through onErrorOccurred(null).
                        try {
                            // string() reads the whole body into memory and closes it, so the body
                            // can be consumed only once.
                            String responseString = response.string();
                            JSONObject jsonObject = new JSONObject(responseString);
                            getListener().handleSchedulesResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    } else {
                        // A null body is reported as an error rather than as an empty schedule.
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    // The server's FailureResponse goes through as is; the status code argument is
                    // not passed on.
                    getListener().onErrorOccurred(errorResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // A transport error reaches the listener as onErrorOccurred(null), without the
                    // Throwable.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
