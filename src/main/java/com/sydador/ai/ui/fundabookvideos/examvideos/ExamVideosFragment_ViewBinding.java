/*
 * Attaches the fragment's rv_videos and progress_bar fields to views found under the given root,
 * and clears them on unbind. Each lookup is required, so a layout without either id fails here in
 * the constructor rather than later.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class ExamVideosFragment_ViewBinding implements Unbinder {
  private ExamVideosFragment target;

  public ExamVideosFragment_ViewBinding(ExamVideosFragment target, View source) {
    this.target = target;

    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ExamVideosFragment target = this.target;
    // unbind may run only once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideos = null;
    target.progressBar = null;
  }
}
