package com.sydador.ai.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Shows the user's address as one row per field of the addressInfo object, in the object's own
 * order. The close icon calls onNegativeButtonClick.
 */
public class VerifiedAddressDialog extends Dialog implements View.OnClickListener {

    private DialogListener dialogListener;
    private Context mContext;
    private LinearLayout addressLayout;

    public VerifiedAddressDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.mContext = context;
        this.dialogListener = dialogListener;

        // The content is set here, so setData works before or after show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_verified_address);
        getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        addressLayout = findViewById(R.id.addressLayout);
        ImageView close = findViewById(R.id.close);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * Replaces the rows with the fields of the given object, each shown as its key and value.
     */
    public void setData(JSONObject addressInfo) {
        addressLayout.removeAllViews();
        Iterator<String> keys = addressInfo.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            View row = LayoutInflater.from(mContext).inflate(R.layout.list_item_verified_address, addressLayout, false);
            ((TextView) row.findViewById(R.id.label)).setText(key);
            ((TextView) row.findViewById(R.id.value)).setText(addressInfo.optString(key));
            addressLayout.addView(row);
        }
    }
}
