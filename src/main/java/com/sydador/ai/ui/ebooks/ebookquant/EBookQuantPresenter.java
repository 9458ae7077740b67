/*
 * Connects EBookQuantView to an EBookQuantModel. The model is created in setModel and is detached
 * and dropped in destroy. initView runs setUpViews before setUpAdapter, and printResponse passes a
 * response on to the view. Each view call is skipped when getView() returns null.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import com.sydador.ai.base.BasePresenter;

public class EBookQuantPresenter extends BasePresenter<EBookQuantView>
        implements EBookQuantModelListener {
    private EBookQuantModel model;

    public EBookQuantPresenter(EBookQuantView view) {
        super(view);
    }

    @Override
    protected void setModel() {
        model = new EBookQuantModel(this);

    }

    @Override
    protected void destroy() {
        if (model != null) model.detachListener();
        model = null;
    }

    @Override
    protected void initView() {
        if (getView() != null) {
            getView().setUpViews();
            getView().setUpAdapter();
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        if (getView() != null) {
            getView().printResponse(webApi, json);
        }
    }
}
