/*
 * Callback set for a dialog's positive, negative and three error-reporting actions.
 */
package com.sydador.ai.interfaces;

public interface DialogListener_Report_Error {
    void onPositiveButtonClick();
    void onNegativeButtonClick();
    void onSubmitErrorClick();
    void onQuestionErrorClick();
    void onSolutionErrorClick();
}
