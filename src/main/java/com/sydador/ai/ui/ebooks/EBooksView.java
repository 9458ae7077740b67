/*
 * Screen callbacks that EBooksPresenter calls for setup and for delivering the ebook JSON.
 */
package com.sydador.ai.ui.ebooks;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface EBooksView extends BaseView {

    void setUpViews();
    void setUpAdapters();

    void showEbooks(JSONObject object);
}
