/*
 * Supplies BookmarkFragment pages for a ViewPager from a list of tab titles and a list of paper
 * keys. Each page's arguments carry one paper key under TOPIC and the whole dataQA object as a
 * string under JSON_OBJECT. The page count and titles come from optionList, while the key comes
 * from papers, so papers needs an entry at each index a page reads.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment.BookmarkFragment;

import java.util.List;

import org.json.JSONObject;

/**
 * Custom fragment adapter for Mock Paper Tabs
 */
public class CatMockPaperFragmentAdapter extends FragmentPagerAdapter {

    private List<String> optionList;
    private List<String> papers;
    private JSONObject dataQA;

    public CatMockPaperFragmentAdapter(FragmentManager fm, List<String> options, List<String> papers, JSONObject dataQA) {

        super(fm);
        this.optionList = options;
        this.dataQA = dataQA;
        this.papers = papers;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return optionList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Positions 0 and 1 read their own papers entry, and every later position reads
        // papers.get(2); for example, positions 2, 3 and 4 all get the same TOPIC, so papers needs
        // at least three entries once there are three pages.
        if (position == 0 || position == 1) {
            fragment = new BookmarkFragment();
            Bundle args = new Bundle();
            args.putString("TOPIC", papers.get(position));
            // dataQA is turned into a string again for each page, so each fragment gets its own
            // text copy.
            args.putString("JSON_OBJECT", dataQA.toString());
            fragment.setArguments(args);
        } else {
            fragment = new BookmarkFragment();
            Bundle args = new Bundle();
            args.putString("TOPIC", papers.get(2));
            args.putString("JSON_OBJECT", dataQA.toString());
            fragment.setArguments(args);
        }
        
        return fragment;
    }

    @Override
    public int getCount() {
        // The number of pages follows the title list, not the papers list.
        return optionList.size();
    }
}
