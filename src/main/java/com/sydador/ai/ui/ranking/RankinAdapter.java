/*
 * Supplies a two-page pager with ranking fragments: the constructor stores the weekly and monthly
 * lists and messages, getItem wraps the matching pair in a Bundle for a new WeeklyRankFragment,
 * and getPageTitle gives each page its tab label from string resources. Both pages use the same
 * fragment class and the same bundle keys, so only the data differs between them.
 */
package com.sydador.ai.ui.ranking;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.R;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankFragment;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;

import java.io.Serializable;
import java.util.List;

public class RankinAdapter extends FragmentPagerAdapter {

    private Context mContext;

    private List<WeeklyRankModel> weeklyRankList;

    private String weeklyMessage;

    private String monthlyMessage;

    private List<WeeklyRankModel> monthlyRankList;

    public RankinAdapter(Context mContext, FragmentManager mFramntManager, List<WeeklyRankModel> weeklyRankList, String weeklyMessage, List<WeeklyRankModel> monthlyRankList, String monthlyMessage) {
        super(mFramntManager);
        this.mContext = mContext;
        this.weeklyRankList = weeklyRankList;
        this.monthlyRankList = monthlyRankList;
        this.weeklyMessage = weeklyMessage;
        this.monthlyMessage = monthlyMessage;
    }

    @Override
    public Fragment getItem(int position) {

        // A fresh Bundle is built per call; position 0 gets the weekly data and every other
        // position gets the monthly data, so with getCount at 2 page 1 is the monthly page.
        Bundle b = new Bundle();
        if(position == 0) {
            WeeklyRankFragment weeklyRankFragment = new WeeklyRankFragment();
            b.putString("MESSAGE", weeklyMessage);
            // The cast works for the ArrayList the activity passes; a list type that is not
            // Serializable would throw ClassCastException here.
            b.putSerializable("LIST", (Serializable) weeklyRankList);
            weeklyRankFragment.setArguments(b);
            return weeklyRankFragment;
        } else {
            WeeklyRankFragment weeklyRankFragment = new WeeklyRankFragment();
            b.putString("MESSAGE", monthlyMessage);
            b.putSerializable("LIST", (Serializable) monthlyRankList);
            weeklyRankFragment.setArguments(b);
            return weeklyRankFragment;
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages, so the pager only asks for positions 0 and 1 and getPageTitle never
        // reaches its null return.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.txt_rankin_tab_1);
            case 1:
                return mContext.getString(R.string.txt_rankin_tab_2);
        }
        return null;
    }
}
