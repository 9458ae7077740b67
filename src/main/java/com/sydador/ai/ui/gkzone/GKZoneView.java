/*
 * Screen callbacks the presenter drives: building views and adapters, rendering JSON for archives,
 * papers, solutions and question sets, and reacting to next, submit and skip.
 */
package com.sydador.ai.ui.gkzone;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface GKZoneView extends BaseView {
  void setUpViews();
  void setUpAdapters();
  void setUpGkArchieve(JSONObject testPaper);
  void setUpGkPaper(JSONObject testPaper);
  void setUpGkPaperSolution(JSONObject testPaper);
  void setUpTodayYesterdayQsets(JSONObject response,String total,String flag);
  void onNextClick();
  void onSubmitClick();
  void onSubmitClickResponse(JSONObject response);
  void onSkipClicked();
}
