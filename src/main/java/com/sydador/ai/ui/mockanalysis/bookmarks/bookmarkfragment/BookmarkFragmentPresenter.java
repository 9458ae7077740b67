/*
 * Mediates between BookmarkFragment and BookMarkModel. Before a screen request reaches the model,
 * it checks for an attached view, a live model and network access. Model replies go back to the
 * view, with the progress bar hidden first. The model is created in setModel and dropped in
 * destroy, after which every request is ignored.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.BookmarkQuestionModel;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookmarkFragmentPresenter extends BasePresenter<BookMarkView> implements BookMarkModelListener {

    private BookMarkModel model;

    public BookmarkFragmentPresenter(BookMarkView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new BookMarkModel(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void destroy() {
        // Detaches this presenter from the model before dropping it, so later requests see a null
        // model and do nothing.
        if (model != null)
            model.detachListener();
        model = null;
    }

    public void removeBookMarkQuestion(String questionId) {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                // The progress bar shown here is hidden in handleRemoveBookMark when the reply
                // arrives.
                getView().showProgressBar();
                model.removeBookMark(questionId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    public void setupQuestion(ArrayList<BookmarkQuestionModel> questionsObjList) {
        if (getView() != null && model != null) {
            // Passes the list straight to the view without any network call.
            getView().setUpData(questionsObjList);
        }
    }

    public void viewSolution(String questionId) {
        if (getView() != null && model != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.viewSolution(questionId);
            } else {
                getView().showNoNetworkError();
            }
        }
    }

    @Override
    public void printResponse(String url, String body) {
        if (getView() != null) {
            // Forwards request logging from the model to the view.
            getView().printResponse(url, body);
        }
    }

    @Override
    public void handleRemoveBookMark(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showRemoveBookMark(jsonObject);
        }

    }

    @Override
    public void handleViewSolution(JSONObject jsonObject) {
        if (getView() != null) {
            getView().hideProgressBar();
            getView().showViewSolution(jsonObject);
        }
    }


}
