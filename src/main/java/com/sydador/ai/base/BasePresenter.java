package com.sydador.ai.base;

import com.sydador.ai.pojo.FailureResponse;

/**
 * Holds the screen's view and creates its model (setModel) as soon as it is built. The model's
 * network errors come back here and go on to the view.
 */
public abstract class BasePresenter<V extends BaseView> implements BaseModelListener {

    private V view;

    public BasePresenter(V view) {
        this.view = view;
        setModel();
        initView();
    }

    protected abstract void setModel();

    protected abstract void initView();

    protected abstract void destroy();

    public V getView() {
        return view;
    }

    public void detachView() {
        destroy();
        view = null;
    }

    @Override
    public void noNetworkError() {
        if (view != null) {
            view.hideProgressBar();
            view.showNoNetworkError();
        }
    }

    @Override
    public void onErrorOccurred(FailureResponse baseResponse) {
        if (view != null) {
            view.hideProgressBar();
            view.showSpecificError(baseResponse);
        }
    }

    @Override
    public void printResponse(String webApi, String json) {
        if (view != null) {
            view.printResponse(webApi, json);
        }
    }
}
