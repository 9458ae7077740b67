/*
 * Presenter for the grammar archive screen that passes view-pager setup and response printing on
 * to its attached view, and drops each call when getView() returns null; its lifecycle hooks do
 * nothing.
 */
package com.sydador.ai.ui.archieves;

import com.sydador.ai.base.BasePresenter;

public class ArchievesGrammarPresenter extends BasePresenter<ArchievesGrammarView> {

    public ArchievesGrammarPresenter(ArchievesGrammarView view) {
        super(view);
    }

    @Override
    protected void initView() {
        ArchievesGrammarView view = getView();

    }

    @Override
    protected void destroy() {

    }

    public void setUpViewPager() {
        if (getView() != null)
            getView().setUpViewPager();
    }

    @Override
    protected void setModel() {

    }

    @Override
    public void printResponse(String key, String value) {
        if (getView() != null)
            getView().printResponse(key, value);
    }
}
