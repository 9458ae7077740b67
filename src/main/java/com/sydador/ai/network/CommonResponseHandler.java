/*
 * Single callback that implementers use to react to a network error.
 */
package com.sydador.ai.network;

public interface CommonResponseHandler {
    void onNetworkError();
}
