/*
 * The screen contract the presenter drives: set up views and adapters, then show the article JSON.
 */
package com.sydador.ai.ui.financearticle;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface  FinanceArticleView extends BaseView {
	void showArticles(JSONObject jsonObject);

	void setUpViews();

	void setUpAdapters();
}
