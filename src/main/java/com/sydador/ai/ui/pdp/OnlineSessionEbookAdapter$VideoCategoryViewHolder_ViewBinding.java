/*
 * Connects the adapter's row holder to its layout by finding the title, sub-title and download
 * text views in the row view and storing them in the holder's fields. Taps on the download view
 * are passed to the holder's onViewClicked through a debouncing listener. unbind undoes all of
 * this by clearing the fields and the listener, and it can succeed only once per binding.
 */
package com.sydador.ai.ui.pdp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class OnlineSessionEbookAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
    private OnlineSessionEbookAdapter.VideoCategoryViewHolder target;

    /**
     * Kept so that unbind can still detach the download view's click listener after the holder's
     * own field has been set to null.
     */
    private View view7f0a0122;

    public OnlineSessionEbookAdapter$VideoCategoryViewHolder_ViewBinding(final OnlineSessionEbookAdapter.VideoCategoryViewHolder target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
        target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
        view7f0a0122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OnlineSessionEbookAdapter.VideoCategoryViewHolder target = this.target;
        // A second call to unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.download = null;

        view7f0a0122.setOnClickListener(null);
        view7f0a0122 = null;
    }
}
