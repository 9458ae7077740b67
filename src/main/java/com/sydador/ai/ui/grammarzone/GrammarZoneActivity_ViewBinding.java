/*
 * Looks up the grammar zone screen's views by resource id, stores each one in a field of the
 * activity, and sends clicks on six of them to the activity's onViewClicked. The constructor does
 * all the binding at once. Each required lookup fails fast if a view is missing or has another
 * type, and each clickable view is also kept in a private field here. unbind reverses this work,
 * clearing the activity's view fields and removing the six click listeners, and may run only once
 * per instance. Binding must happen after the activity's content view is set, because the lookups
 * search the window's view tree.
 */
package com.sydador.ai.ui.grammarzone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sydador.ai.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class GrammarZoneActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private GrammarZoneActivity target;

    /**
     * These six fields keep the clickable views themselves, so unbind can still detach their
     * listeners after the activity's fields are cleared.
     */
    private View view7f0a020d;
    private View view7f0a030a;
    private View view7f0a02a6;
    private View view7f0a0467;
    private View view7f0a04ad;
    private View view7f0a03a2;

    /**
     * Binds against the window's decor view, so every view in the activity's content is searched;
     * the content view must already be set or the required lookups throw.
     */
    public GrammarZoneActivity_ViewBinding(GrammarZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds from any root view that contains the listed ids; each lookup throws
     * IllegalStateException naming the field if its id is missing, so a layout without one of
     * these views fails the whole bind.
     */
    public GrammarZoneActivity_ViewBinding(final GrammarZoneActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are found once, then cast and wired; the description names both the
        // field and the method, so a missing view's error message shows which binding failed.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws if the view with this id is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0a020d = view;
        // ButterKnife's debouncing listener ignores taps that arrive before the next main-thread
        // pass after a handled click, so a fast double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share this one handler; the activity must tell them
                // apart from the view argument.
                target.onViewClicked(v);
            }
        });
        // Non-clickable views need only a typed lookup, which throws if the id is missing or the
        // view has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDashboard = Utils.findRequiredViewAsType(source, R.id.iv_dashboard, "field 'ivDashboard'", ImageView.class);
        target.ivNotification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'ivNotification'", ImageView.class);
        target.llOptions = Utils.findRequiredViewAsType(source, R.id.ll_options, "field 'llOptions'", LinearLayout.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // previous and next are bound like iv_back and report to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
        target.previous = Utils.castView(view, R.id.previous, "field 'previous'", ImageView.class);
        view7f0a030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        view7f0a02a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.wodLabel = Utils.findRequiredViewAsType(source, R.id.wodLabel, "field 'wodLabel'", TextView.class);
        target.wodLabel2 = Utils.findRequiredViewAsType(source, R.id.wodLabel2, "field 'wodLabel2'", TextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.tvPronunciation = Utils.findRequiredViewAsType(source, R.id.tv_pronunciation, "field 'tvPronunciation'", TextView.class);
        target.tvNounVerb = Utils.findRequiredViewAsType(source, R.id.tv_noun_verb, "field 'tvNounVerb'", TextView.class);
        target.tvWordMeaning = Utils.findRequiredViewAsType(source, R.id.tv_word_meaning, "field 'tvWordMeaning'", TextView.class);
        target.tvLabelSynonyms = Utils.findRequiredViewAsType(source, R.id.tv_label_synonyms, "field 'tvLabelSynonyms'", TextView.class);
        target.tvSynonyms = Utils.findRequiredViewAsType(source, R.id.tv_synonyms, "field 'tvSynonyms'", TextView.class);
        target.tvLabelAtonyms = Utils.findRequiredViewAsType(source, R.id.tv_label_atonyms, "field 'tvLabelAtonyms'", TextView.class);
        target.tvAtonyms = Utils.findRequiredViewAsType(source, R.id.tv_atonyms, "field 'tvAtonyms'", TextView.class);
        target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
        // The two bottom text links are clickable too, so they are kept for listener removal like
        // the image buttons.
        view = Utils.findRequiredView(source, R.id.tv_english_test, "field 'tvEnglishTest' and method 'onViewClicked'");
        target.tvEnglishTest = Utils.castView(view, R.id.tv_english_test, "field 'tvEnglishTest'", TextView.class);
        view7f0a0467 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_view_archives, "field 'tvViewArchives' and method 'onViewClicked'");
        target.tvViewArchives = Utils.castView(view, R.id.tv_view_archives, "field 'tvViewArchives'", TextView.class);
        view7f0a04ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wordNotdefined = Utils.findRequiredViewAsType(source, R.id.wordNotdefined, "field 'wordNotdefined'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.proLayout = Utils.findRequiredViewAsType(source, R.id.proLayout, "field 'proLayout'", RelativeLayout.class);
        target.wodLayout = Utils.findRequiredViewAsType(source, R.id.wodLayout, "field 'wodLayout'", LinearLayout.class);
        target.wordDetailLayout = Utils.findRequiredViewAsType(source, R.id.wordDetailLayout, "field 'wordDetailLayout'", LinearLayout.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
        target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
        // vocabUpdates is bound as a RecyclerView only; no adapter or layout manager is set here.
        target.vocabUpdates = Utils.findRequiredViewAsType(source, R.id.vocabUpdates, "field 'vocabUpdates'", RecyclerView.class);
        target.readBookLabel = Utils.findRequiredViewAsType(source, R.id.readBookLabel, "field 'readBookLabel'", TextView.class);
        // seeList is the last view wired to onViewClicked; its reference is kept in view7f0a03a2.
        view = Utils.findRequiredView(source, R.id.seeList, "field 'seeList' and method 'onViewClicked'");
        target.seeList = Utils.castView(view, R.id.seeList, "field 'seeList'", TextView.class);
        view7f0a03a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated call hits the null check and throws instead of touching views that are already
        // cleared.
        GrammarZoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound field of the activity is null, so the activity must not
        // read its views once unbind has run.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivDashboard = null;
        target.ivNotification = null;
        target.llOptions = null;
        target.rlToolbar = null;
        target.vpBanner = null;
        target.tvTitleMain = null;
        target.tvSubTitle = null;
        target.previous = null;
        target.next = null;
        target.tvDescription = null;
        target.wodLabel = null;
        target.wodLabel2 = null;
        target.tvWord = null;
        target.tvPronunciation = null;
        target.tvNounVerb = null;
        target.tvWordMeaning = null;
        target.tvLabelSynonyms = null;
        target.tvSynonyms = null;
        target.tvLabelAtonyms = null;
        target.tvAtonyms = null;
        target.tvExample = null;
        target.tvEnglishTest = null;
        target.tvViewArchives = null;
        target.wordNotdefined = null;
        target.llBottom = null;
        target.proLayout = null;
        target.wodLayout = null;
        target.wordDetailLayout = null;
        target.t1 = null;
        target.t2 = null;
        target.pb = null;
        target.score = null;
        target.t3 = null;
        target.vocabUpdates = null;
        target.readBookLabel = null;
        target.seeList = null;
        target.dotsIndicator = null;

        // The anonymous listeners capture the activity, so they are removed from the retained
        // views to drop that reference; each field is then nulled.
        view7f0a020d.setOnClickListener(null);
        view7f0a020d = null;
        view7f0a030a.setOnClickListener(null);
        view7f0a030a = null;
        view7f0a02a6.setOnClickListener(null);
        view7f0a02a6 = null;
        view7f0a0467.setOnClickListener(null);
        view7f0a0467 = null;
        view7f0a04ad.setOnClickListener(null);
        view7f0a04ad = null;
        view7f0a03a2.setOnClickListener(null);
        view7f0a03a2 = null;
    }
}
