/*
 * View contract that adds a view-pager setup callback to the base view.
 */
package com.sydador.ai.ui.archieves;

import com.sydador.ai.base.BaseView;

public interface ArchievesGrammarView extends BaseView {

    void setUpViewPager();
}
