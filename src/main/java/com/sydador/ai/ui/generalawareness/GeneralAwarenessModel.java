/*
 * Builds the feedback-check request for a Manthan issue from the user, product and category kept
 * in preferences, sends it through the data manager, and hands the outcome to ManthanPresenter. A
 * parsed JSON reply goes to handleCheckFeedbackResponse, while a server failure, a network error
 * or an unreadable reply all go to onErrorOccurred. Each callback checks the listener first,
 * because the presenter's destroy detaches it while a call may still be in flight.
 */
package com.sydador.ai.ui.generalawareness;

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

/**
 * The feedback check of a Manthan issue (FeedbackFormData/) for the stored user and product.
 */
public class GeneralAwarenessModel extends BaseModel<ManthanPresenter> {

    public GeneralAwarenessModel(ManthanPresenter listener) {
        super(listener);
    }

    @Override
    public void init() {
    }

    /**
     * The values come back in the order prod_cat, prod_id, user_id, which ManthanPresenter's
     * getPreferencesData passes on to its callers.
     */
    public List<String> getPreferencesData() {
        List<String> strings = new ArrayList<>();
        strings.add(getDataManager().getStringFromPreference("prod_cat"));
        strings.add(getDataManager().getStringFromPreference("prod_id"));
        strings.add(getDataManager().getStringFromPreference("user_id"));
        return strings;
    }

    public void checkFeedback(String manthanId) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setManthanId(manthanId);
        // The category is read again here because the data manager's call takes it separately from
        // the request body.
        getDataManager().checkManthanFeedback(getDataManager().getStringFromPreference("prod_cat"), userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getListener() == null || responseBody == null) return;
                        try {
                            // string() reads the whole body at once. A body that is not a JSON
                            // object throws JSONException and is reported as an error with no
                            // failure details.
                            getListener().handleCheckFeedbackResponse(new JSONObject(responseBody.string()));
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null) getListener().onErrorOccurred(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) getListener().onErrorOccurred(failureResponse);
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getListener() != null) getListener().onErrorOccurred(null);
                    }
                });
    }
}
