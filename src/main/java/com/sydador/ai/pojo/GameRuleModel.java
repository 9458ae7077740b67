package com.sydador.ai.pojo;

/**
 * A game rule as a rules list shows it: its text and the URL of its icon. GameRuleListModel, the
 * rule the game screens read from the server, is one.
 */
public interface GameRuleModel {
    String getRule();

    String getIcon();
}
