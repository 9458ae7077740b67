/*
 * Links ExamVideosView and ExamVideosModel. It builds the model with itself as the listener, has
 * the view load its arguments and then build its list, and forwards printResponse calls. Every
 * call to the view first checks getView() for null, so calls made after the view detaches are
 * dropped.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import com.sydador.ai.base.BasePresenter;

public class ExamVideosPresenter extends BasePresenter<ExamVideosView> implements ExamVideosModelListener {

    private ExamVideosModel model;

    public ExamVideosPresenter(ExamVideosView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new ExamVideosModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null)
            model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setData();
            getView().setupAdapter();
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        if (getView() != null)
            getView().printResponse(webApi, json);
    }
}
