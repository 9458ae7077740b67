/*
 * Pager adapter with a fixed two pages: a CatFragment at position 0 and a NonCatFragment at every
 * other position. Each new fragment receives the whole JSON response as a string under
 * JSON_OBJECT, plus a TYPE of "CAT" or "Non-CAT". getPageTitle returns the matching tab labels and
 * null for positions outside 0 and 1.
 */
package com.sydador.ai.ui.sectionaltest;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankModel;
import com.sydador.ai.ui.sectionaltest.cat.CatFragment;
import com.sydador.ai.ui.sectionaltest.noncat.NonCatFragment;

import java.util.List;

import org.json.JSONObject;

public class SectionalTestAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private JSONObject jsonObject ;
    private String weeklyMessage;
    private String monthlyMessage;
    private List<WeeklyRankModel> monthlyRankList;
    public SectionalTestAdapter(Context context, FragmentManager fm, JSONObject jsonObject) {
        super(fm);
        mContext = context;
        this.jsonObject = jsonObject;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle b = new Bundle();
        // Only position 0 yields the CAT page; every other position yields a Non-CAT page.
        if(position==0) {

            CatFragment catFragment = new CatFragment();
            // The JSON is serialized again for every fragment the pager creates.
            b.putString("JSON_OBJECT",jsonObject.toString());
            b.putString("TYPE","CAT");
            catFragment.setArguments(b);
            return catFragment;
        }else {

            NonCatFragment nonCatFragment = new NonCatFragment();
            b.putString("JSON_OBJECT",jsonObject.toString());
            b.putString("TYPE","Non-CAT");
            nonCatFragment.setArguments(b);
            return nonCatFragment;
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at two, whatever the JSON contains.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "CAT Based Section Tests";
            case 1:
                return "Non-CAT Based Section Tests";

            // Positions outside 0 and 1 get no title.
            default:
                return null;
        }
    }
}
