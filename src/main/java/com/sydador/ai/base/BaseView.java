/*
 * UI actions shared by screens for showing progress, messages and errors, and for checking
 * connectivity before requests.
 */
package com.sydador.ai.base;

import com.sydador.ai.pojo.FailureResponse;

public interface BaseView {


    void showNoNetworkError();

    void showSnackBar(String msg);

    void printResponse(String webApi, String json);

    void showProgressBar();

    void hideProgressBar();

    void showSpecificError(FailureResponse baseResponse);

    boolean isNetworkAvailable();

}
