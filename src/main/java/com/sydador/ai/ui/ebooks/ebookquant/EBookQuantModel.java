/*
 * Passes its listener to BaseModel; its own init does no work.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import com.sydador.ai.base.BaseModel;

public class EBookQuantModel extends BaseModel<EBookQuantModelListener> {

    public EBookQuantModel(EBookQuantModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }
}
