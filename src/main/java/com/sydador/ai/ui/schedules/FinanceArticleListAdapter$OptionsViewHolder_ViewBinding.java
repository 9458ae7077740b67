/*
 * Fills the t1, t2 and ivIcon fields of a FinanceArticleListAdapter row holder from that row's
 * view, and nulls them again on unbind. The holder's constructor creates this binding through
 * ButterKnife.bind, so the fields are set before any row is bound to data.
 */
package com.sydador.ai.ui.schedules;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FinanceArticleListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
    private FinanceArticleListAdapter.OptionsViewHolder target;

    @UiThread
    public FinanceArticleListAdapter$OptionsViewHolder_ViewBinding(FinanceArticleListAdapter.OptionsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a different view type there,
        // naming the field in the message.
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        FinanceArticleListAdapter.OptionsViewHolder target = this.target;
        // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.t1 = null;
        target.t2 = null;
        target.ivIcon = null;
    }
}
