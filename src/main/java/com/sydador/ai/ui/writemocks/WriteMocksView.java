package com.sydador.ai.ui.writemocks;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

/**
 * The mock list screens' contract: setUpViewPager receives the whole mocks-list response.
 */
public interface WriteMocksView extends BaseView {

    void setUpViewPager(JSONObject object);
}
