/*
 * Callbacks through which the model hands each parsed JSON reply to the presenter, one per kind of
 * request. Errors go through the inherited onErrorOccurred.
 */
package com.sydador.ai.ui.gkzone;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface GKZoneModelListener extends BaseModelListener {
  void handleGKArchieveResponse(JSONObject response);
  void handleGKTestPaperResponse(JSONObject response);
  void handleGKTestPaperSolutionResponse(JSONObject response);
  void handleGetQsetResponse(JSONObject response,String total,String flag);
  void handleManthanData(JSONObject response);
  void handleSubmitGKTestPaperResponse(JSONObject response);
}
