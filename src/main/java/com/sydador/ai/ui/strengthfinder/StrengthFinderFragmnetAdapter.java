/*
 * Supplies the three pages of the score booster pager from JSON objects passed in at construction.
 * Each object is turned into a string argument so that its fragment can rebuild it. getItem and
 * getPageTitle use the same order: game plan, strength finder, then articles.
 */
package com.sydador.ai.ui.strengthfinder;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydador.ai.ui.strengthfinder.article.ArticleFragment;
import com.sydador.ai.ui.strengthfinder.gameplan.GamePlanFragment;
import com.sydador.ai.ui.strengthfinder.strengthfinder.StrengthFinderFragment;

import org.json.JSONObject;

public class StrengthFinderFragmnetAdapter extends FragmentPagerAdapter {
    private Context mContext;
   /**
    * These objects are not null-checked, and getItem calls toString on them, so the caller must
    * pass all three.
    */
   private JSONObject article,gamePlan,stregthFinder;

    public StrengthFinderFragmnetAdapter(Context context, FragmentManager fm,JSONObject articleObj,JSONObject gamePlanObj,JSONObject stregthFinderObj) {
        super(fm);
        mContext = context;
        article = articleObj;
        gamePlan = gamePlanObj;
        stregthFinder = stregthFinderObj;

    }

    @Override
    public Fragment getItem(int position) {
        // Each page gets a fresh Bundle holding its serialized JSON under the key "JSON_OBJECT".
        Bundle bundle = new Bundle();
        if (position == 0) {
            GamePlanFragment gamePlanFragment = new GamePlanFragment();
            bundle.putString("JSON_OBJECT",gamePlan.toString());
            gamePlanFragment.setArguments(bundle);
            return gamePlanFragment;
        }else if(position ==1){
            StrengthFinderFragment strengthFinderFragment = new StrengthFinderFragment();
            bundle.putString("JSON_OBJECT",stregthFinder.toString());
            strengthFinderFragment.setArguments(bundle);
            return strengthFinderFragment;
        }

        // Any position other than 0 or 1 falls through to the articles page; with getCount at 3
        // that is only position 2.
        ArticleFragment articleFragment = new ArticleFragment();
        bundle.putString("JSON_OBJECT",article.toString());
        articleFragment.setArguments(bundle);
        return articleFragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {




        switch (position){
            case 0:
                return "Game Plan";
            case 1:
                return "Strength Finder";
            case 2:
                return "Articles";


        }
         // Reached only for positions outside 0 to 2, which the pager does not request while
         // getCount returns 3.
         return null;
    }
}
