/*
 * Binds the adapter's row holder to its views. The constructor looks up each required view in the
 * inflated row, stores it on the holder, and puts a debounced click listener on readMore that
 * forwards to onViewClicked. unbind reverses this by clearing the holder fields and removing the
 * listener. It can run only once per binding.
 */
package com.sydador.ai.ui.financearticle;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

// ButterKnife finds this class by its binary name, so the '$' must stay.
public class FinanceArticleListAdapter$OptionsViewHolder_ViewBinding implements Unbinder {
  private FinanceArticleListAdapter.OptionsViewHolder target;

  private View view2131362624;

  @UiThread
  public FinanceArticleListAdapter$OptionsViewHolder_ViewBinding(final FinanceArticleListAdapter.OptionsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.readMore, "field 'readMore' and method 'onViewClicked'");
    target.readMore = Utils.castView(view, R.id.readMore, "field 'readMore'", TextView.class);
    // Kept so that unbind can remove the click listener later.
    view2131362624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceArticleListAdapter.OptionsViewHolder target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.t2 = null;
    target.readMore = null;
    target.ivIcon = null;

    view2131362624.setOnClickListener(null);
    view2131362624 = null;
  }
}
