/*
 * Callbacks the bookmark model uses to deliver parsed replies for bookmark removal and for
 * solution lookup.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface BookMarkModelListener extends BaseModelListener {


    void handleRemoveBookMark(JSONObject jsonObject);

    void handleViewSolution(JSONObject jsonObject);



}
