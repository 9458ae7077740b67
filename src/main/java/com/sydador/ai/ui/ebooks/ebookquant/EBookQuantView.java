/*
 * Screen contract with two setup steps that the presenter's initView calls, setUpViews first.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import com.sydador.ai.base.BaseView;

public interface EBookQuantView extends BaseView {
    void setUpViews();

    void setUpAdapter();
}
