package com.sydador.ai.base;

import com.sydador.ai.BaseApplication;
import com.sydador.ai.data.DataManager;

/**
 * A screen's data side: reaches the server and the preferences through its DataManager and
 * reports to its listener, the presenter, until detached.
 */
public abstract class BaseModel<L extends BaseModelListener> {

    private L listener;
    private DataManager dataManager;

    public BaseModel(L listener) {
        this.listener = listener;
        init();
    }

    public abstract void init();

    public L getListener() {
        return listener;
    }

    public DataManager getDataManager() {
        if (dataManager == null) {
            dataManager = new DataManager(BaseApplication.getInstance());
        }
        return dataManager;
    }

    public void detachListener() {
        listener = null;
    }
}
