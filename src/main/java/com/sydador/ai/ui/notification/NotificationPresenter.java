/*
 * Connects NotificationView to NotificationModel. setModel creates the model with this presenter
 * as its listener, and destroy detaches and drops it. Each call to the view is guarded by
 * getView() != null, so calls made after detachment do nothing. getNotificatonData checks the
 * network and passes an empty JSONObject to setUpData, which the view uses as its cue to load.
 */
package com.sydador.ai.ui.notification;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NotificationPresenter extends BasePresenter<NotificationView> implements NotificationModelListener {

    private NotificationModel model;

    public NotificationPresenter(NotificationView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new NotificationModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        NotificationView notificationView = getView();
    }

    public List<String> getPreferencesData() {
        List<String> preferencesList = new ArrayList<>();
        // Returns an empty list when no view is attached, without touching the model.
        if (getView() != null) {
            preferencesList = model.getPreferencesData();
        }
        return preferencesList;
    }

    public void getNotificatonData() {
        if (getView() != null) {

            if (getView().isNetworkAvailable()) {
                // An empty object; it only acts as a trigger, since the activity's setUpData does
                // not read it.
                JSONObject jsonObject = new JSONObject();
                getView().setUpData(jsonObject);
            } else {
                getView().showNoNetworkError();
            }

        }
    }

    public void setUpViewPager() {
        if (getView() != null) {
            getView().setUpViewPager();
        }
    }

    @Override
    public void handleNotificationResponse(JSONObject jsonObject) {
        if (getView() != null) {
            // The progress bar is hidden even when the JSON is null; only non-null JSON reaches
            // setUpData.
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setUpData(jsonObject);
            }
        }
    }

    @Override
    public void printResponse(String url, String requestBody) {
        if (getView() != null) {
            getView().printResponse(url, requestBody);
        }
    }

    @Override
    public void handleError() {

    }

}
