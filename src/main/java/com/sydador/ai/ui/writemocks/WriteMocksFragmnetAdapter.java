/*
 * Supplies a two-page pager: position 0 is a CatMocksFragment and any other position a
 * NonCatMocksFragment. Each page gets its list under the "LIST" argument key, and getPageTitle
 * names the pages. The lists are cast to Serializable, so they must be serializable
 * implementations such as ArrayList or the cast fails when the page is created.
 */
package com.sydador.ai.ui.writemocks;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.pojo.MockTestModel;
import com.sydador.ai.ui.writemocks.catmocks.CatMocksFragment;
import com.sydador.ai.ui.writemocks.noncatmocks.NonCatMocksFragment;

import java.io.Serializable;
import java.util.List;

public class WriteMocksFragmnetAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<MockTestModel> catMocksList, nonCatMockList;

    public WriteMocksFragmnetAdapter(Context context, FragmentManager fm, List<MockTestModel> catModel, List<MockTestModel> nonCatModel) {
        super(fm);

        this.mContext = context;
        this.catMocksList = catModel;
        this.nonCatMockList = nonCatModel;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();
        // With getCount fixed at 2, only positions 0 and 1 are requested.
        if (position == 0) {
            CatMocksFragment catMocksFragment = new CatMocksFragment();
            bundle.putSerializable("LIST", (Serializable) catMocksList);
            catMocksFragment.setArguments(bundle);
            return catMocksFragment;
        } else {
            NonCatMocksFragment nonCatMocksFragment = new NonCatMocksFragment();
            bundle.putSerializable("LIST", (Serializable) nonCatMockList);
            nonCatMocksFragment.setArguments(bundle);
            return nonCatMocksFragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "CAT Mocks";

            case 1:
                return "NON-CAT Mocks";
        }
        // Positions other than 0 and 1 get no title.
        return null;
    }
}
