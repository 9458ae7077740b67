/*
 * Callback that receives a chosen option's position together with the dialog it came from.
 */
package com.sydador.ai.interfaces;

import android.app.Dialog;

public interface BottomDialogOptionClickListener {
    void onOptionClicked(int position, Dialog dialog);
}
