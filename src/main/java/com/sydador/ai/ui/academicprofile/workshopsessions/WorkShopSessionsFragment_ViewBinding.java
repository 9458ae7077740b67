/*
 * Connects the fragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each required id in the source view and assigns the result to the fragment;
 * it fails if an id is missing or has the wrong type. unbind nulls the same fields and may run
 * only once.
 */
package com.sydador.ai.ui.academicprofile.workshopsessions;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sydador.ai.R;

public class WorkShopSessionsFragment_ViewBinding implements Unbinder {

    private WorkShopSessionsFragment target;

    public WorkShopSessionsFragment_ViewBinding(WorkShopSessionsFragment fragment, View source) {
        target = fragment;

        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'",
                TextView.class);
        fragment.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'",
                TextView.class);
        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'",
                ProgressBar.class);
        fragment.view = Utils.findRequiredView(source, R.id.view, "field 'view'");

    }

    @Override
    public void unbind() {
        WorkShopSessionsFragment target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.title = null;
        target.noResult = null;
        target.progressBar = null;
        target.view = null;
    }
}
