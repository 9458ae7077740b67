/*
 * Links the screen's view and model. setModel creates the model with this presenter as its
 * listener, initView asks the view to set its data and then its adapter, and destroy detaches and
 * drops the model. Responses are forwarded only while a view is attached.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import com.sydador.ai.base.BasePresenter;

public class CATExamVideosPresenter extends BasePresenter<CATExamVideosView> implements CATExamVideosModelListener {
    private CATExamVideosModel model;

    public CATExamVideosPresenter(CATExamVideosView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new CATExamVideosModel(this);
    }

    @Override
    protected void destroy() {
        if (model != null) {
            model.detachListener();
        }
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
        if (getView() != null) {
            getView().printResponse(webApi, json);
        }

    }
}
