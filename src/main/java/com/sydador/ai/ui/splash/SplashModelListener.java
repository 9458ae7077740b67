/*
 * Callback type SplashModel reports to; SplashPresenter implements it.
 */
package com.sydador.ai.ui.splash;

import com.sydador.ai.base.BaseModelListener;

public interface SplashModelListener extends BaseModelListener {
}
