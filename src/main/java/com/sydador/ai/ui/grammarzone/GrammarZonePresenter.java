/*
 * Mediates between the grammar-zone screen and its model. Each request method checks that a view
 * is attached and the network is up, shows the progress bar, then starts a model call. The model
 * answers through the listener methods here, which hide the progress bar and pass non-null JSON to
 * the matching view method. destroy detaches the model's listener, so replies that arrive
 * afterwards are dropped.
 */
package com.sydador.ai.ui.grammarzone;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GrammarZonePresenter extends BasePresenter<GrammarZoneView> implements GrammarZoneModelListener {

    private GrammarZoneModel model;

    public GrammarZonePresenter(GrammarZoneView grammarZoneView) {
        super(grammarZoneView);
    }

    @Override
    protected void setModel() {
        // The model is created with this presenter as its listener; every request method relies on
        // it being set here.
        model = new GrammarZoneModel(this);
    }

    /**
     * Detaching first stops pending replies from calling back; model is then dropped, so request
     * methods must not run after destroy.
     */
    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setUpViews();
            getView().setUpAdapters();
        }
    }

    public void setUpBanner() {
        if (getView() != null) {
            getView().setUpBanner();
        }
    }

    /**
     * Returns null when no view is attached, otherwise the two raw banner strings.
     */
    public String[] getBannerImage() {
        if (getView() != null) {
            return model.getBannerJSONObject();
        }
        return null;
    }

    /**
     * Without a network only the error is shown and no request is made, so no progress bar is left
     * showing.
     */
    public void getGrammarZoneResult(String wodDate) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getGrammarZoneDetail(wodDate);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getRandomENglishTestId() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getEnglishTandomTest();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * Falls back to an empty list when no view is attached, so callers should check its size
     * before indexing.
     */
    public List<String> getPreferencesData() {
        List<String> mList = new ArrayList<>();
        if (getView() != null) {
            mList = model.getPreferencesData();
        }
        return mList;
    }

    public void getGrammarArchives() {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getGrammarArchieve();
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void onEnglishTestClicked() {
        if (getView() != null) {
            getView().showEnglishTestScreen();
        }
    }

    public void onViewArchivesClicked() {
        if (getView() != null) {
            getView().showViewArchivesScreen();
        }
    }


    /**
     * Uses the same model call as getGrammarZoneResult, so the reply arrives in
     * handleGrammarZoneResponse.
     */
    public void getPrevOrNextResult(String wodDate) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getGrammarZoneDetail(wodDate);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleGrammarZoneResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().setupData(jsonObject);
            }
        }
    }

    @Override
    public void handleRandomTestResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().getRandomTest(jsonObject);
            }
        }
    }

    @Override
    public void handleGrammarArchieveResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().getEnglishArchive(jsonObject);
            }
        }
    }

    /**
     * Routes to getEnglishArchive, the same view method as the archive reply, not to setupData.
     */
    @Override
    public void handlePrevNextResponse(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            if (jsonObject != null) {
                getView().getEnglishArchive(jsonObject);
            }
        }
    }

    /**
     * Shared by every request: the progress bar is hidden and the same fixed message is shown,
     * whichever call failed.
     */
    @Override
    public void handleError() {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showSnackBar("Exception Occured! Please try again.");
        }
    }

    @Override
    public void printResponse(String url, String request) {
        if (getView() != null) {
            getView().printResponse(url, request);
        }
    }
}
