/*
 * Screen operations the grammar-zone presenter drives: setting up views, adapters and the banner,
 * showing JSON replies, and opening the test and archive screens.
 */
package com.sydador.ai.ui.grammarzone;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface GrammarZoneView extends BaseView {

    void setUpViews();

    void setUpAdapters();

    void setUpBanner();

    void setupData(JSONObject metadata);

    void getRandomTest(JSONObject jsonObject);

    void showEnglishTestScreen();

    void showViewArchivesScreen();

    void getEnglishArchive(JSONObject jsonObject);
}
