package com.sydador.ai.ui.gkninja;

import android.content.Context;

import com.sydador.ai.pojo.GameRuleListModel;
import com.sydador.ai.pojo.GameRuleModel;

import java.util.ArrayList;

/**
 * The rules list of a game's rules screen: each rule the game screen read from the server, shown by
 * the rules adapter of ui.main.gamerule.
 */
public class GameRuleAdapter extends com.sydador.ai.ui.main.gamerule.GameRuleAdapter {

    public GameRuleAdapter(Context context, ArrayList<GameRuleListModel> rulesList) {
        super(new ArrayList<GameRuleModel>(rulesList));
    }
}
