package com.sydador.ai.ui.ranking.weeklyrank;

/**
 * One row of a weekly ranking list.
 */
public class WeeklyRankModel {
}
