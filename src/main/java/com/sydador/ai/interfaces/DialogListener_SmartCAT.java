/*
 * Callback set for a dialog's unlock, enroll and negative button actions.
 */
package com.sydador.ai.interfaces;

public interface DialogListener_SmartCAT {
    void onUnlockButtonClick();
    void onNegativeButtonClick();
    void onEnrollButtonClick();
}
