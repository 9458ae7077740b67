/*
 * Binds CANotesActivity's back icon, title, category row, note list and no-result text to its
 * layout. Back-icon clicks go to its onViewClicked method. unbind clears the fields and the
 * listener and can be called only once.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class CANotesActivity_ViewBinding implements Unbinder {
  private CANotesActivity target;

  private View viewIvBack;

  /**
   * Takes views from the window's decor view, so the activity's content must be in place first.
   */
  public CANotesActivity_ViewBinding(CANotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CANotesActivity_ViewBinding(final CANotesActivity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back or one that isn't an ImageView makes this throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores quick repeat taps and passes accepted ones to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
    // The view with id recyclerView fills the field rvNotes.
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvNotes'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    CANotesActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvOptions = null;
    target.rvNotes = null;
    target.noResult = null;

    // Detached so the view no longer holds the listener that captures the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
