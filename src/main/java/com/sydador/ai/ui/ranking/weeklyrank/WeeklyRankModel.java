package com.sydador.ai.ui.ranking.weeklyrank;

import java.io.Serializable;

/**
 * One row of a weekly or monthly leaderboard: the rank, the player's gender image, name and points,
 * and the rank's movement (rankState, status). Serializable, since the ranking tabs get their rows
 * as a fragment argument.
 */
public class WeeklyRankModel implements Serializable {
    private String rank;
    private String genderImage;
    private String name;
    private String points;
    private String rankState;
    private String status;

    public WeeklyRankModel(String rank, String genderImage, String name, String points, String rankState, String status) {
        this.rank = rank;
        this.genderImage = genderImage;
        this.name = name;
        this.points = points;
        this.rankState = rankState;
        this.status = status;
    }

    public String getRank() {
        return rank;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }
}
