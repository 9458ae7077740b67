/*
 * Callback set for a dialog's unlock, positive and negative button actions.
 */
package com.sydador.ai.interfaces;

public interface DialogListener_SmartCrack {
    void onUnlockButtonClick();
    void onNegativeButtonClick();
    void onPositiveButtonClick();
}
