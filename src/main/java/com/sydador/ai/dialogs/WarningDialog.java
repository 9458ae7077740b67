package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * Warning popup type. The tests screen only declares a field of this type and shows its warning
 * in a bottom sheet instead, so nothing here is built beyond the plain dialog.
 */
public class WarningDialog extends Dialog {

    public WarningDialog(Context context) {
        super(context);
    }
}
