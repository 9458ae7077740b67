/*
 * Screen contract the presenter drives, calling setData first and then setupAdapter.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import com.sydador.ai.base.BaseView;

public interface CATExamVideosView extends BaseView {
    void setData();

    void setupAdapter();
}
