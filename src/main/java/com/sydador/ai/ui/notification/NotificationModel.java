/*
 * Fetches notifications for the stored user and product and hands the parsed JSON to its
 * NotificationModelListener. getNotification builds a UserProdRequest from preferences and
 * enqueues it. Each callback checks for a listener first, so a detached listener receives nothing.
 * getPreferencesData returns the three stored ids as an ordered list.
 */
package com.sydador.ai.ui.notification;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationModel extends BaseModel<NotificationModelListener> {


    public NotificationModel(NotificationModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    public void getNotification() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        // The product keys here are "prod_id" and "prod_cat", not the "_fix" keys the activity's
        // own request reads.
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // Asks with activeEv "NO", where the activity's request sends "YES".
        userProdRequest.setActiveEv("NO");
        getDataManager().getNotification(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                if (getListener() != null) {
                    // A null body ends the call silently, with neither a response nor an error
                    // reported.
                    if (data != null) {
                        try {
                            // Strips CRLF pairs before parsing. A read failure or invalid JSON is
                            // reported as an error with a null FailureResponse.
                            String responseData = data.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(responseData);
                            getListener().handleNotificationResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null) {
                    // Server failures pass the parsed FailureResponse on; the HTTP code is not
                    // forwarded.
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    // Transport errors are reported with a null FailureResponse, like parse
                    // errors.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Order matters to callers: index 0 is prod_cat, 1 is prod_id and 2 is user_id.
     */
    public List<String> getPreferencesData() {
        List<String> list = new ArrayList<>();
        list.add(getDataManager().getStringFromPreference("prod_cat"));
        list.add(getDataManager().getStringFromPreference("prod_id"));
        list.add(getDataManager().getStringFromPreference("user_id"));
        return list;
    }
}
