/*
 * Wires ReportErrorDialog's annotated fields and click handler to views in its window content. The
 * constructor looks up eight views, assigns them to the dialog's fields, and gives the five
 * clickable ones a debouncing listener that forwards to onViewClicked. It keeps those five views
 * in its own fields so unbind can detach their listeners later. ButterKnife.bind in the dialog's
 * onCreate creates this object, which is why the lookups only succeed after setContentView.
 */
package com.sydador.ai.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ReportErrorDialog_ViewBinding implements Unbinder {
  private ReportErrorDialog target;

  private View view7f0a00d3;

  private View view7f0a0354;

  private View view7f0a032c;

  private View view7f0a03ca;

  private View view7f0a034e;

  public ReportErrorDialog_ViewBinding(ReportErrorDialog target) {
    // Searches from the window's decor view, which holds the content set by setContentView, so
    // every id below must exist in that layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportErrorDialog_ViewBinding(final ReportErrorDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. A renamed or removed view therefore fails here rather than as a later null.
    target.reportErrorLabel = Utils.findRequiredViewAsType(source, R.id.reportErrorLabel, "field 'reportErrorLabel'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be both cast into the
    // dialog's field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0a00d3 = view;
    // The debouncing listener drops clicks that arrive before its re-enable step, posted to the
    // main thread, has run. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view7f0a0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorValue = Utils.findRequiredViewAsType(source, R.id.errorValue, "field 'errorValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.questionError, "field 'questionError' and method 'onViewClicked'");
    target.questionError = Utils.castView(view, R.id.questionError, "field 'questionError'", TextView.class);
    view7f0a032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.solutionError, "field 'solutionError' and method 'onViewClicked'");
    target.solutionError = Utils.castView(view, R.id.solutionError, "field 'solutionError'", TextView.class);
    view7f0a03ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportErrorButton, "field 'reportErrorButton' and method 'onViewClicked'");
    target.reportErrorButton = Utils.castView(view, R.id.reportErrorButton, "field 'reportErrorButton'", Button.class);
    view7f0a034e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reportErrorLabellayout = Utils.findRequiredViewAsType(source, R.id.reportErrorLabellayout, "field 'reportErrorLabellayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportErrorDialog target = this.target;
    // target doubles as the bound flag and is cleared before anything else, so a second unbind
    // throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields inside the dialog throws NullPointerException.
    target.reportErrorLabel = null;
    target.close = null;
    target.reset = null;
    target.errorValue = null;
    target.questionError = null;
    target.solutionError = null;
    target.reportErrorButton = null;
    target.reportErrorLabellayout = null;

    // Removing each listener breaks the view's reference back to the dialog, which ran through the
    // anonymous listener.
    view7f0a00d3.setOnClickListener(null);
    view7f0a00d3 = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
    view7f0a032c.setOnClickListener(null);
    view7f0a032c = null;
    view7f0a03ca.setOnClickListener(null);
    view7f0a03ca = null;
    view7f0a034e.setOnClickListener(null);
    view7f0a034e = null;
  }
}
