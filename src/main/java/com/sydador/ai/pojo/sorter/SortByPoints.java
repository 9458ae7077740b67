/*
 * Comparator that orders levels by the integer taken from text such as "120 Points".
 */
package com.sydador.ai.pojo.sorter;

import com.sydador.ai.pojo.LevelsListModel;

import java.util.Comparator;

public class SortByPoints implements Comparator<LevelsListModel> {

    public int compare(LevelsListModel a,
                       LevelsListModel b) {
        // For example, "120 Points" becomes "120" and then 120; any other leftover text throws
        // NumberFormatException.
        int pointsA = Integer.parseInt(a.getPoints().replace("Points","").trim());
        int pointsB = Integer.parseInt(b.getPoints().replace("Points","").trim());
        // Negative when a has fewer points, which gives ascending order.
        return pointsA - pointsB;
    }
}
