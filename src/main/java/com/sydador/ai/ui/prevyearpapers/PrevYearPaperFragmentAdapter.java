/*
 * Supplies one PaperFragment per entry. Each page is titled from optionList and handed its topic
 * key together with the whole data object as a JSON string. The page count follows optionList, so
 * papers must be at least as long.
 */
package com.sydador.ai.ui.prevyearpapers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.prevyearpapers.paper.PaperFragment;

import java.util.List;

import org.json.JSONObject;

public class PrevYearPaperFragmentAdapter extends FragmentPagerAdapter {
    private List<String> optionList;
    private List<String> papers;
    private JSONObject dataQA;


    public PrevYearPaperFragmentAdapter(FragmentManager fm, List<String> optionList, List<String> papers, JSONObject dataQA) {
        super(fm);
        this.optionList = optionList;
        this.dataQA = dataQA;
        this.papers = papers;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return optionList.get(position);
    }


    @Override
    public Fragment getItem(int i) {

        Bundle bundle = new Bundle();
        PaperFragment paperFragment = new PaperFragment();
        bundle.putString("TOPIC", papers.get(i));
        // Every page gets the full data JSON, serialized again for each page, alongside its own
        // key under TOPIC.
        bundle.putString("JSON_OBJECT", dataQA.toString());

        paperFragment.setArguments(bundle);
        return paperFragment;
    }

    @Override
    public int getCount() {
        return optionList.size();
    }
}
