/*
 * Connects one row holder of FundaVideoAdapterAutoComplete2 to the views inside its row. The
 * constructor looks up each annotated view by id, stores it in the holder's field, and puts click
 * listeners on the rl_main, download and download2 views, all of which call the holder's
 * onViewClicked. ButterKnife.bind in the holder's constructor leads here, and unbind undoes the
 * work by clearing the holder's fields and the three listeners. Construct this object once and
 * unbind it at most once.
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

public class FundaVideoAdapterAutoComplete2$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private FundaVideoAdapterAutoComplete2.VideoCategoryViewHolder target;

  /**
   * Only views that received a listener are kept in these three fields, so that unbind can detach
   * them later; views without listeners need no reference here.
   */
  private View view7f0a0360;

  private View view7f0a0122;

  private View view7f0a0123;

  public FundaVideoAdapterAutoComplete2$VideoCategoryViewHolder_ViewBinding(
      final FundaVideoAdapterAutoComplete2.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or if the view is not of the stated
    // class, and the message names the field, so a layout mismatch fails when the holder is built.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.listViewLayout = Utils.findRequiredViewAsType(source, R.id.listViewLayout, "field 'listViewLayout'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvImageLayout = Utils.findRequiredViewAsType(source, R.id.sdv_image_layout, "field 'sdvImageLayout'", CardView.class);
    target.tvVideoTitleGridView = Utils.findRequiredViewAsType(source, R.id.tv_video_title_grid_view, "field 'tvVideoTitleGridView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    view7f0a0122 = view;
    // The listener captures the constructor's final target parameter, not the field, so clearing
    // the field alone would not detach it; the debouncing base class also drops further clicks
    // until the main thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download2, "field 'download2' and method 'onViewClicked'");
    target.download2 = Utils.castView(view, R.id.download2, "field 'download2'", TextView.class);
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridViewLayout = Utils.findRequiredViewAsType(source, R.id.gridViewLayout, "field 'gridViewLayout'", RelativeLayout.class);
    // rl_main is bound only for its click, since the holder has no field for it, so no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.rl_main, "method 'onViewClicked'");
    view7f0a0360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundaVideoAdapterAutoComplete2.VideoCategoryViewHolder target = this.target;
    // A second unbind throws here, because the first one left this.target null.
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

    // Listeners are removed so the views no longer hold the old holder through the captured
    // target.
    view7f0a0122.setOnClickListener(null);
    view7f0a0122 = null;
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
    view7f0a0360.setOnClickListener(null);
    view7f0a0360 = null;
  }
}
