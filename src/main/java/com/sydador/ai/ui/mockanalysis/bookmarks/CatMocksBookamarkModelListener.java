/*
 * Callbacks a bookmarks model uses to hand parsed JSON back to its listener: one for bookmarks and
 * one for drill-down analysis.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface CatMocksBookamarkModelListener extends BaseModelListener {
    void handleCatMocksBookmarkResponse(JSONObject jsonObject);
    void handleCatDrillDownAnalysisResponse(JSONObject jsonObject);
}
