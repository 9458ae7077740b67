/*
 * Screen operations the presenter drives: setData runs before setupAdapter.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import com.sydador.ai.base.BaseView;

public interface ExamVideosView extends BaseView {
    void setData();
    void setupAdapter();
}
