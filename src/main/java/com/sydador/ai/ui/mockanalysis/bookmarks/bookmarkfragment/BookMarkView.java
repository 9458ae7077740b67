/*
 * Screen contract for the bookmark list: receive question data, react to a removal reply, and show
 * a fetched solution.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import com.sydador.ai.base.BaseView;
import com.sydador.ai.pojo.BookmarkQuestionModel;

import java.util.ArrayList;

import org.json.JSONObject;

public interface BookMarkView extends BaseView {

    void setUpData(ArrayList<BookmarkQuestionModel> mListData);

    void showRemoveBookMark(JSONObject jsonObject);

    void showViewSolution(JSONObject jsonObject);



}
