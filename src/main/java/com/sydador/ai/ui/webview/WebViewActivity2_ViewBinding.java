/*
 * Connects WebViewActivity2's layout to its fields: six required views, with the back image wired
 * to onViewClicked through a debounced listener. Construct it once after the layout is set, then
 * call unbind once. unbind clears the fields and detaches the listener through ivBackView, because
 * target.ivBack is already null by then.
 */
package com.sydador.ai.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WebViewActivity2_ViewBinding implements Unbinder {
  private WebViewActivity2 target;

  /**
   * Holds the same back view as target.ivBack, so the listener can still be removed after the
   * field is cleared.
   */
  private View ivBackView;

  public WebViewActivity2_ViewBinding(WebViewActivity2 target) {
    // Resolves ids from the window's decor view, so the content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity2_ViewBinding(final WebViewActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // The field txt_url is bound to the id url; the lookup uses the id.
    target.txt_url = Utils.findRequiredViewAsType(source, R.id.url, "field 'txt_url'", TextView.class);
    target.switchSection = Utils.findRequiredViewAsType(source, R.id.switchSection, "field 'switchSection'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity2 target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rlToolbar = null;
    target.webView = null;
    target.txt_url = null;
    target.switchSection = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
