/*
 * Screen contract for the category mock bookmarks view: set up its pager and views, and display
 * the bookmarks JSON.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface CatMocksBookmarkView extends BaseView {

    void setUpViewPager();

    void setUpViews();

    void showCatMocksBookmark(JSONObject jsonObject);


}
