/*
 * Connects a FundaVideoAdapterAutoComplete.VideoCategoryViewHolder to its row's views. The
 * constructor finds each view by id, stores it in the holder field of the same name, and sends
 * clicks on download, download2 and rl_main to the holder's onViewClicked. It works like the
 * FundaVideoAdapter binder except that it looks up no progress bars, because this holder declares
 * none. unbind runs once, clearing the fields and the click listeners.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FundaVideoAdapterAutoComplete$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private FundaVideoAdapterAutoComplete.VideoCategoryViewHolder target;

  /**
   * These views are kept only so unbind can detach their click listeners. rl_main gets a listener
   * but has no holder field.
   */
  private View downloadClickView;

  private View download2ClickView;

  private View rlMainClickView;

  public FundaVideoAdapterAutoComplete$VideoCategoryViewHolder_ViewBinding(
      final FundaVideoAdapterAutoComplete.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw with the field name in the message.
    // The shared row layout must therefore keep all these ids, even for views this adapter never
    // fills.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.listViewLayout = Utils.findRequiredViewAsType(source, R.id.listViewLayout, "field 'listViewLayout'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvImageLayout = Utils.findRequiredViewAsType(source, R.id.sdv_image_layout, "field 'sdvImageLayout'", CardView.class);
    target.tvVideoTitleGridView = Utils.findRequiredViewAsType(source, R.id.tv_video_title_grid_view, "field 'tvVideoTitleGridView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadClickView = view;
    // The listener is debounced, so a quick double tap reaches onViewClicked once. The clicked
    // view is forwarded so the holder can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download2, "field 'download2' and method 'onViewClicked'");
    target.download2 = Utils.castView(view, R.id.download2, "field 'download2'", TextView.class);
    download2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewLayout = Utils.findRequiredViewAsType(source, R.id.gridViewLayout, "field 'gridViewLayout'", RelativeLayout.class);
    // rl_main is bound for clicks only. It is the one source whose click reaches the adapter's
    // item listener.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
    rlMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundaVideoAdapterAutoComplete.VideoCategoryViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail straight away rather than touch views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.thumbnail = null;
    target.listViewLayout = null;
    target.sdvImage = null;
    target.sdvImageLayout = null;
    target.tvVideoTitleGridView = null;
    target.download = null;
    target.download2 = null;
    target.gridViewLayout = null;

    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    download2ClickView.setOnClickListener(null);
    download2ClickView = null;
    rlMainClickView.setOnClickListener(null);
    rlMainClickView = null;
  }
}
