/*
 * Connects MockAnalysisView to MockAnalysisModel. The view asks for data through the public
 * request methods, and the presenter checks that a view is attached and the network is available
 * before calling the model. The model answers through the MockAnalysisListener methods implemented
 * here. The model is created in setModel with this presenter as its listener, and it is detached
 * and cleared in destroy. The request methods use it without a null check, so they must only run
 * between those two calls.
 */
package com.sydador.ai.ui.mockanalysis;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class MockAnalysisPresenter extends BasePresenter<MockAnalysisView> implements MockAnalysisListener {

  private MockAnalysisModel model;

  public MockAnalysisPresenter(MockAnalysisView mainView) {
    super(mainView);
  }

  @Override
  protected void setModel() {
    model = new MockAnalysisModel(this);
  }

  @Override
  protected void destroy() {
    if (model != null) {
      // Detaches this presenter before the reference is dropped; every callback in the model
      // checks getListener() for null.
      model.detachListener();
    }
    model = null;
  }

  @Override
  protected void initView() {
    if (getView() != null) {
      getView().setUpAdapters();
    }
  }

  /**
   * No progress bar is shown for the two analysis list requests, although their responses still
   * call hideProgressBar.
   */
  public void getCATMocksAnalysis() {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      model.getCATMocksAnalysis();
    } else {
      getView().showNoNetworkError();
    }
  }

  public void getVideoAnalysis(String qsetid) {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      getView().showProgressBar();
      model.getVideoAnalysis(qsetid);
    } else {
      // The network check comes before showProgressBar, so an offline request shows only the
      // no-network error and leaves no spinner to hide.
      getView().showNoNetworkError();
    }
  }

  @Override
  public void printResponse(String url, String body) {
    if (getView() != null) {
      getView().printResponse(url, body);
    }
  }

  public void getMockAnswers(String moduleName, String moduleId, String endPoint, String type) {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      getView().showProgressBar();
      model.getMockAnswers(moduleName, moduleId, endPoint, type);
    } else {
      getView().showNoNetworkError();
    }
  }

  public void addToBookmark(String remark, String questionId) {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      getView().showProgressBar();
      model.addToBookmark(remark, questionId);
    } else {
      getView().showNoNetworkError();
    }
  }

  public void getnonCATMocksAnalysis() {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      model.getNonCATMocksAnalysis();
    } else {
      getView().showNoNetworkError();
    }
  }

  public void getToppersData(String qsetId, String qsetName) {
    if (getView() == null) return;
    if (getView().isNetworkAvailable()) {
      getView().showProgressBar();
      model.getToppersData(qsetId, qsetName);
    } else {
      getView().showNoNetworkError();
    }
  }

  @Override
  public void handleCATMocksAnalysisResponse(JSONObject responseObj) {
    if (getView() != null) {
      getView().hideProgressBar();
      // A null object only hides the progress bar; the view's content is left as it was.
      if (responseObj != null)
        getView().setUpContent(responseObj);
    }
  }

  @Override
  public void handleNonCATMocksAnalysisResponse(JSONObject responseObj) {

    if (getView() != null) {
      getView().hideProgressBar();
      if (responseObj != null)
        getView().setUpContent(responseObj);
    }
  }

  @Override
  public void handleCATAnswersResponse(JSONObject responseObj) {
    if (getView() != null) {
      getView().hideProgressBar();
      if (responseObj != null)
        getView().setUpMockAnswers(responseObj);
    }
  }

  @Override
  public void handleVideoAnalysisResponse(JSONObject responseObj) {
    if (getView() != null) {
      getView().hideProgressBar();
      if (responseObj != null)
        getView().setUpMockAnswers(responseObj);
    }
  }

  @Override
  public void handleAddBookmarkResponse() {
    if (getView() != null) {
      getView().hideProgressBar();
      // Bookmarking returns no data to show, so the view receives an empty JSONObject through
      // setUpContent.
      JSONObject responseDetails = new JSONObject();
      getView().setUpContent(responseDetails);
    }
  }

  @Override
  public void handleError(String message) {
    getView().hideProgressBar();
    getView().showSnackBar(message);
  }
}
