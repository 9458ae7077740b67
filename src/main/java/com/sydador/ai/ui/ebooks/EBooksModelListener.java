package com.sydador.ai.ui.ebooks;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

/**
 * Receives the parsed e-book response from the model.
 */
public interface EBooksModelListener extends BaseModelListener {
    /**
     * Called on Ebook result json result received
     *
     * @param response the parsed ebook response
     */
    void handleEbookResponse(JSONObject response);
}
