/*
 * Uses the HTML page screen but fills it from the server rather than from an intent extra.
 * initVariables builds a FinanceArticlePresenter, onCreate sets the title and asks for the terms,
 * and showArticles loads the answer's "data" string into the web view.
 */
package com.sydador.ai.ui.b_school_ranking;

import android.os.Bundle;
import android.view.View;

import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import org.json.JSONObject;

/**
 * The terms and conditions with the privacy policy, as the server's privacy/ answer gives them
 * ("data": the page's HTML), shown in the web view of the ranking sub-page.
 */
public class TermsAndConditionActivity extends BSkoolRankingSubActivity implements FinanceArticleView {

    private FinanceArticlePresenter mPresenter;

    @Override
    protected void initVariables() {
        // The presenter created here is used in onCreate right after super.onCreate, so it must
        // exist by then.
        mPresenter = new FinanceArticlePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate also sets a title and loads the DATA extra; the next line replaces that
        // title.
        super.onCreate(savedInstanceState);
        tvTitle.setText("Terms & Conditions");
        mPresenter.getTermsAndCondition();
        AppUsageTrackAPI.trackAppScreenUsage("TERMS_AND_CONDITION_PAGE");
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showArticles(JSONObject jsonObject) {
        if (!isFinishing()) {
            webView.setVisibility(View.VISIBLE);
            // optString gives "" when "data" is missing, so the page is then blank instead of
            // raising an error.
            webView.loadDataWithBaseURL(null, jsonObject.optString("data"), "text/html", "utf-8", null);
        }
    }
}
