/*
 * Sends the logout request for the parent account and reports the outcome to its listener, which
 * is the presenter. The user id sent is the stored parent_id. A success status also clears the
 * stored is_logged_in flag before the listener hears of it. Network failures and errors both
 * surface through onErrorOccurred.
 */
package com.sydador.ai.ui.main_parent;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;

public class ParentHomeModel extends BaseModel<ParentHomeModelListener> {


    public ParentHomeModel(ParentHomeModelListener mListener) {
        super(mListener);
    }

    @Override
    public void init() {

    }

    public void logout() {
        LogoutRequest logoutRequest=new LogoutRequest();
        // Uses parent_id, not the user_id that the drawer link reads.
        logoutRequest.setUserId(getDataManager().getStringFromPreference("parent_id"));
        getDataManager().logout(logoutRequest).enqueue(new NetworkResponse<LogoutResponseModel>(this) {
            @Override
            public void onSuccess(LogoutResponseModel response) {
                // With no listener or a null response nothing happens, and is_logged_in is left
                // unchanged.
                if (ParentHomeModel.this.getListener() != null && response != null) {
                    if(response.getLogoutStatus().equals("success")) {
                        ParentHomeModel.this.getDataManager().saveBooleanInPreference("is_logged_in", false);
                    }
                    ParentHomeModel.this.getListener().handleLogoutResult(response);
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                // A failure with a null body is dropped without notifying.
                if (ParentHomeModel.this.getListener() != null && response != null)
                    ParentHomeModel.this.getListener().onErrorOccurred(response);

            }

            @Override
            public void onError(Throwable t) {
                // Transport errors pass null as the failure body.
                if (ParentHomeModel.this.getListener() != null)
                    ParentHomeModel.this.getListener().onErrorOccurred(null);

            }
        });
    }


}
