/*
 * The callback the model uses to hand a parsed JSON object back to the presenter.
 */
package com.sydador.ai.ui.financearticle;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface FinanceArticleModelListener extends BaseModelListener {
	void handleArticlesResponse(JSONObject object);
}
