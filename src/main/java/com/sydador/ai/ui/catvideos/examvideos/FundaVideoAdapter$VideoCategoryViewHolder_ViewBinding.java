/*
 * Connects a FundaVideoAdapter.VideoCategoryViewHolder to the views of its row. The constructor
 * finds each view by id in the source row, stores it in the holder's field of the same name, and
 * sends clicks on download, download2 and rl_main to the holder's onViewClicked. ButterKnife.bind
 * in the holder's constructor creates this binder, so the holder's fields are filled before the
 * adapter binds any data. unbind undoes this once: it clears the fields and detaches the three
 * click listeners.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class FundaVideoAdapter$VideoCategoryViewHolder_ViewBinding implements Unbinder {
  private FundaVideoAdapter.VideoCategoryViewHolder target;

  /**
   * These three clicked views are kept only so unbind can remove their listeners. rl_main has no
   * holder field of its own.
   */
  private View downloadClickView;

  private View download2ClickView;

  private View rlMainClickView;

  public FundaVideoAdapter$VideoCategoryViewHolder_ViewBinding(
      final FundaVideoAdapter.VideoCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws, naming the field, if the row layout lacks that id or the
    // view has a different type.
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.pro1 = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pro1'", ProgressBar.class);
    target.pro2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'pro2'", ProgressBar.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.listViewLayout = Utils.findRequiredViewAsType(source, R.id.listViewLayout, "field 'listViewLayout'", RelativeLayout.class);
    target.sdvImage = Utils.findRequiredViewAsType(source, R.id.sdv_image, "field 'sdvImage'", SimpleDraweeView.class);
    target.sdvImageLayout = Utils.findRequiredViewAsType(source, R.id.sdv_image_layout, "field 'sdvImageLayout'", CardView.class);
    target.tvVideoTitleGridView = Utils.findRequiredViewAsType(source, R.id.tv_video_title_grid_view, "field 'tvVideoTitleGridView'", TextView.class);
    // download is looked up once and used twice, so the holder's field and the clickable view are
    // the same object.
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onViewClicked'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", TextView.class);
    downloadClickView = view;
    // The debouncing listener drops rapid repeated clicks. The clicked view is passed on so
    // onViewClicked can tell the three sources apart by id.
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
    FundaVideoAdapter.VideoCategoryViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running against a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoTitle = null;
    target.pro1 = null;
    target.pro2 = null;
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
