/*
 * Callback pair for a dialog's positive and negative button presses.
 */
package com.sydador.ai.interfaces;

public interface DialogListener {
    void onPositiveButtonClick();
    void onNegativeButtonClick();
}
