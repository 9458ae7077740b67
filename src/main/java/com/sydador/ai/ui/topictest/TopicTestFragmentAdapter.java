/*
 * Pager adapter that makes one TopicsFragment per title string. Each fragment receives its title
 * under TOPIC and the whole dataQA object as JSON text under JSON_OBJECT, and the list supplies
 * the page titles.
 */
package com.sydador.ai.ui.topictest;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.topictest.topic.TopicsFragment;

import java.util.List;

import org.json.JSONObject;

public class TopicTestFragmentAdapter extends FragmentPagerAdapter {
    private List<String> optionList;
    private JSONObject dataQA;

    public TopicTestFragmentAdapter(FragmentManager fm, List<String> list, JSONObject dataQA) {
        super(fm);
        optionList = list;
        this.dataQA = dataQA;
    }

    //Use List for populating Titles here..
    @Override
    public CharSequence getPageTitle(int position) {
        return optionList.get(position);
    }


    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        TopicsFragment fragment = new TopicsFragment();
        bundle.putString("TOPIC", optionList.get(position));
        bundle.putString("JSON_OBJECT", dataQA.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from the same list as the titles, so page and tab labels stay aligned.
        return optionList.size();
    }
}
