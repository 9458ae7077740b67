/*
 * Callbacks that report network and server failures, and raw responses, back to whoever handles
 * the result.
 */
package com.sydador.ai.base;

import com.sydador.ai.pojo.FailureResponse;

public interface BaseModelListener {

    void noNetworkError();

    void onErrorOccurred(FailureResponse baseResponse);

    void printResponse(String webApi, String json);
}
