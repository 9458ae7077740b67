/*
 * Callbacks through which SectionQuizModel delivers quiz data, write-mock data or a "fail" load
 * status; general errors arrive through onErrorOccurred from BaseModelListener.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface SectionQuizModelListener extends BaseModelListener {
    void handleSectionalTestQuizResponse(JSONObject jsonObject);

    void handleWriteMcoksQuizResponse(JSONObject jsonObject);

    void handleSectionalTestQuizErrorResponse(String error);

}
