/*
 * Callback type for EBookQuantModel that adds nothing to BaseModelListener; the presenter
 * implements it.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import com.sydador.ai.base.BaseModelListener;

public interface EBookQuantModelListener extends BaseModelListener {
}
