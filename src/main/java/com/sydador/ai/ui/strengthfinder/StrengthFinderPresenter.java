/*
 * Sits between StrengthFinderView and StrengthFinderModel. Each request method checks that a view
 * is attached and the network is up, shows progress, then starts the model call. The listener
 * callbacks hide progress and pass results or messages back to the view. Without a network the
 * view gets showNoNetworkError and no request is made. destroy detaches the model's listener and
 * drops the model, so later replies are ignored.
 */
package com.sydador.ai.ui.strengthfinder;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.ui.strengthfinder.updatestrength.UpdateStrengthRequestModel;

import org.json.JSONObject;

public class StrengthFinderPresenter extends BasePresenter<StrengthFinderView> implements StrengthFinderListener {

    private StrengthFinderModel model;

    public StrengthFinderPresenter(StrengthFinderView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        // Passing this presenter as the listener is what routes every model reply back through the
        // callbacks below.
        model = new StrengthFinderModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            // Detaching makes the model's getListener checks fail for calls still in flight, so
            // their replies go nowhere.
            model.detachListener();
        }
        model = null;

    }

    @Override
    protected void initView() {
        getView();
    }

    public String getUserId(){
        // Reads model directly, so setModel must have run and destroy must not yet have cleared
        // it.
        return model.getUserId();
    }

    public void getSterngthFinder(){
        if (getView() !=null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getStrengthFinderResult();
            }else {
                getView().showNoNetworkError();
            }
        }
    }

    public void getUpdateSterngthFinder(){
        if (getView() !=null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getUpdateStrengthFinderResult();
            }else {
                getView().showNoNetworkError();
            }
        }
    }

    /**
     * The url is passed unchanged to the model, which posts the request to it.
     */
    public void getReportCardResult(String url){
        if (getView() !=null){
            if (getView().isNetworkAvailable()){
                getView().showProgressBar();
                model.getReportCardResult(url);
            }else {
                getView().showNoNetworkError();
            }
        }
    }
    @Override
    public void printResponse(String url, String Request) {
        if (getView() !=null){
            getView().printResponse(url,Request);
        }
    }

    @Override
    public void handleRankingResponse(JSONObject response) {
        if (getView() !=null){
            getView().hideProgressBar();
            // A null response only hides progress and leaves the screen unchanged.
            if (response!= null){
                getView().setUpViewPager(response);
            }
        }

    }

    /**
     * Same guard and progress steps as the loads, but the reply comes back through
     * handleSubmitResponse or errorListener.
     */
    public void onUpdateStrengthFinderDataClicked(UpdateStrengthRequestModel mModel) {
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.saveData(mModel);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void handleSubmitResponse(JSONObject response) {
        if (getView() !=null){
            getView().hideProgressBar();
            if (response!= null){
                getView().onSubmit(response);
            }
        }
    }

    @Override
    public void errorListener(String message) {
        if (getView() !=null){
            getView().hideProgressBar();
            getView().showSnackBar(message);
        }
    }
}
