/*
 * Links the GK zone screen to GKZoneModel. Each public request method checks that a view is
 * attached and the network is available, then shows a progress bar and asks the model to fetch, or
 * shows a no-network error instead. The model calls back into the handle methods, which hide the
 * progress bar and pass the JSON to the matching view setup method. The model is created in
 * setModel and detached and cleared in destroy, so requests are valid only between those two
 * calls.
 */
package com.sydador.ai.ui.gkzone;

import com.sydador.ai.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GKZonePresenter extends BasePresenter<GKZoneView>
    implements GKZoneModelListener {
  /**
   * The request methods use this field without a null check, so setModel must have run and destroy
   * must not have run yet.
   */
  private GKZoneModel model;

  public GKZonePresenter(GKZoneView view) {
    super(view);
  }

  @Override protected void setModel() {
    model = new GKZoneModel(this);
  }

  @Override protected void destroy() {
    // Detaching first means replies still in flight find a null listener and are dropped by the
    // model's callbacks.
    if (model != null) model.detachListener();
    model = null;
  }

  @Override protected void initView() {
    if(getView() != null) {
      getView().setUpViews();
      getView().setUpAdapters();
    }
  }

  public void setUpBanner() {
    if(getView() != null) getView().onSubmitClick();
  }

  public void getGrammarArchievesResult() {
    if(getView() != null) {
      // No request is made here. When online, the view gets an empty JSONObject through
      // setUpGkPaper, and the progress bar is never shown.
      JSONObject JsonObjGrammar = new JSONObject();
      if (getView().isNetworkAvailable()) {
        getView().setUpGkPaper(JsonObjGrammar);
      }else{
        getView().showNoNetworkError();
      }
    }
  }

  public void getDailyNewsArchieve() {
    if(getView() != null) {
      if (getView().isNetworkAvailable()) {
        getView().showProgressBar();
        model.getDailyNewsArchieve();
      }else{
        getView().showNoNetworkError();
      }
    }
  }

  /**
   * Returns an empty list when no view is attached. Otherwise it returns the model's three values
   * in the order prod_cat, prod_id, user_id.
   */
  public List<String> getPreferencesData(){
    List<String> strings = new ArrayList<>();
    if(getView() != null) {
      return model.getPreferencesData();
    }
    return strings;
  }

  /**
   * Returns null when no view is attached. Otherwise it returns the model's two-element array of
   * stored banner strings.
   */
  public String[] getBannerImage() {
    if(getView() == null) return null;
    return model.getBannerJSONObject();
  }

  public void getDailyNewsArchieveDetail(String date) {
    if(getView() != null) {
      if (getView().isNetworkAvailable()) {
        getView().showProgressBar();
        model.getDailyNewsArchieveDetail(date);
      }else{
        getView().showNoNetworkError();
      }
    }
  }

  public void getGKArchieve() {
    if(getView() != null) {
      if (getView().isNetworkAvailable()) {
        getView().showProgressBar();
        model.getGKArchieves();
      }else {
        getView().showNoNetworkError();
      }
    }
  }
  public void getTodayYesterdayQset(String flag)
  {
    if(getView() != null) {
      if(getView().isNetworkAvailable())
      {
        getView().showProgressBar();
        model.getTodayYesterdayQset(flag);
      }else
        getView().showNoNetworkError();
    }
  }

    public void getGKPapers(String qsetId) {
        if(getView() != null) {
            if(getView().isNetworkAvailable())
            {
                getView().showProgressBar();
                model.getGKPapers(qsetId);
            }else
                getView().showNoNetworkError();
        }
    }

    public void getGKPapersSolution(String qsetId) {
        if(getView() != null) {
            if(getView().isNetworkAvailable())
            {
                getView().showProgressBar();
                model.getGKPapersSolution(qsetId);
            }else
                getView().showNoNetworkError();
        }
    }

  public void getManthanData()
  {
    if(getView() != null) {
      if(getView().isNetworkAvailable())
      {
        getView().showProgressBar();
        model.getManthanData();
      }else
        getView().showNoNetworkError();
    }
  }

  public void submitGKPaper(String qsetid,String qno,String answer) {
    if(getView() != null) {
      if(getView().isNetworkAvailable())
      {
        getView().showProgressBar();
        model.submitGKPapers(qsetid,qno,answer);
      }else
        getView().showNoNetworkError();
    }
  }

  /**
   * Unlike the request methods, these three do not check for a view, so they need one to be
   * attached.
   */
  public void onNextClick() {
    getView().onNextClick();
  }
  public void onSubmitClick() {
    getView().onSubmitClick();
  }
  public void onSkipClicked()
  {
    getView().onSkipClicked();
  }
  @Override public void handleGKArchieveResponse(JSONObject response) {
    if(getView() != null) {
      getView().hideProgressBar();
      if(response != null) getView().setUpGkArchieve(response);
    }
  }

  @Override public void handleGKTestPaperResponse(JSONObject response) {
    if(getView() != null) {
      getView().hideProgressBar();
      if(response != null) getView().setUpGkPaper(response);
    }
  }

    @Override
    public void handleSubmitGKTestPaperResponse(JSONObject response) {
        if(getView() != null) {
            getView().hideProgressBar();
            if(response != null) getView().onSubmitClickResponse(response);
        }
    }

    @Override
  public void handleGKTestPaperSolutionResponse(JSONObject response) {
    if(getView() != null) {
      getView().hideProgressBar();
      if(response != null) getView().setUpGkPaperSolution(response);
    }
  }

    @Override
    public void handleManthanData(JSONObject response) {
        if(getView() != null) {
            getView().hideProgressBar();
            // Manthan data is shown through the same setUpGkPaperSolution that paper solutions
            // use.
            if(response != null) getView().setUpGkPaperSolution(response);
        }
    }

    @Override
  public void handleGetQsetResponse(JSONObject response,String total,String flag) {
    if(getView() != null) {
      getView().hideProgressBar();
      getView().setUpTodayYesterdayQsets(response,total,flag);
    }
  }

  @Override public void printResponse(String url, String requestBody) {
    if(getView() != null) getView().printResponse(url,requestBody);
  }
}
