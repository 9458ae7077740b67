/*
 * Fixed four-page pager adapter for the scorecard screen. getItem builds a new fragment, and each
 * fragment gets a fresh Bundle with the question set id and name. Unlike the list built in
 * ScoreCard, it always includes the Accuracy page, so positions 0 to 3 are Scorecard, Accuracy,
 * Solutions and Bookmarks. getPageTitle follows the same order.
 */
package com.sydador.ai.ui.scorecard;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.scorecard.accuracy.AccuracyFragment;
import com.sydador.ai.ui.scorecard.bookmark.BookmarkFragment;
import com.sydador.ai.ui.scorecard.scorecard.ScorecardFragment;
import com.sydador.ai.ui.scorecard.solution.SolutionFragment;

public class ScoreCardFragmnetAdapter extends FragmentPagerAdapter {
    private String qSetId;
    private String qSetName;
    private Context mContext;

    public ScoreCardFragmnetAdapter(Context context, FragmentManager fm,String qset_id,String qSetName) {
        super(fm);
        mContext = context;
        qSetId=qset_id;
        this.qSetName=qSetName;
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager has no fragment yet for the
     * position, so a new instance is not built on every swipe.
     */
    @Override
    public Fragment getItem(int position) {
        // A new Bundle per call keeps each fragment's arguments separate, unlike the shared Bundle
        // in ScoreCard.
        Bundle bundle=new Bundle();
        if (position == 0) {
            ScorecardFragment scorecardFragment = new ScorecardFragment();
            bundle.putString("QSETID",qSetId);
            bundle.putString("QSETNAME",qSetName);
            scorecardFragment.setArguments(bundle);
            return scorecardFragment;
        } else if (position == 1) {
            AccuracyFragment accuracyFragment = new AccuracyFragment();
            bundle.putString("QSETID",qSetId);
            bundle.putString("QSETNAME",qSetName);
            accuracyFragment.setArguments(bundle);
            return accuracyFragment;
        } else if (position == 2) {
            SolutionFragment solutionFragment = new SolutionFragment();
            bundle.putString("QSETID",qSetId);
            bundle.putString("QSETNAME",qSetName);
            solutionFragment.setArguments(bundle);
            return solutionFragment;
        } else {
            // Every position other than 0, 1 or 2 gets a BookmarkFragment, including positions
            // beyond 3.
            BookmarkFragment bookmarkFragment = new BookmarkFragment();
            bundle.putString("QSETID",qSetId);
            bundle.putString("QSETNAME",qSetName);
            bookmarkFragment .setArguments(bundle);
            return bookmarkFragment;
        }
    }

    @Override
    public int getCount() {
        // Always four pages, matching the cases in getItem and getPageTitle.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Scorecard";
            case 1:
                return "Accuracy";
            case 2:
                return "Solutions";
            case 3:
                return "Bookmarks";
        }
        // A position outside 0 to 3 gets a null title.
        return null;
    }
}
