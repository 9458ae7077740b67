/*
 * Connects CompendiumView with CompendiumModel. It creates the model in setModel and starts the
 * data request only when the view reports a network, showing progress while it runs. The parsed
 * JSON or the logged request is then passed back to the view. destroy detaches the model and drops
 * it.
 */
package com.sydador.ai.ui.compendium;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class CompendiumPresenter extends BasePresenter<CompendiumView> implements CompendiumModelListener {

  private CompendiumModel model;

  public CompendiumPresenter(CompendiumView view) {
    super(view);
  }

  @Override
  protected void setModel() {
    model = new CompendiumModel(this);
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
    if (getView() != null) {
      getView().setUpViews();
    }
  }

  public void setUpbanner() {
    if (getView() != null) {
      getView().setUpAdapters();
    }
  }

  public String[] getBannerImage() {
    // Returns null once the view is gone. Otherwise it reads the stored banner strings, so
    // setModel must have run first.
    return getView() != null ? model.getBannerJSONObject() : null;
  }

  public void getCompendiumData() {
    if (getView() != null) {
      if (getView().isNetworkAvailable()) {
        getView().showProgressBar();
        model.getCompendiumData();
      } else {
        getView().showNoNetworkError();
      }
    }
  }

  @Override
  public void handleCompendiumData(JSONObject jsonObject) {
    if (getView() != null) {
      getView().hideProgressBar();
      if (jsonObject != null) {
        getView().setUpList(jsonObject);
      }
    }
  }

  @Override
  public void printResponse(String url, String data) {
    if (getView() != null) {
      getView().printResponse(url, data);
    }
  }
}
