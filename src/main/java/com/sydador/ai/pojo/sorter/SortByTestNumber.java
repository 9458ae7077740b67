/*
 * Comparator that orders tests numerically by the number in names such as "Test 12".
 */
package com.sydador.ai.pojo.sorter;

import com.sydador.ai.pojo.QuantitativeAptitudeTestTypeModel;

import java.util.Comparator;

public class SortByTestNumber implements Comparator<QuantitativeAptitudeTestTypeModel> {

    public int compare(QuantitativeAptitudeTestTypeModel a,
                       QuantitativeAptitudeTestTypeModel b) {
        // For example, "Test 12" becomes "12" and then 12, so "Test 10" sorts after "Test 9",
        // unlike plain string order.
        int testNumberA = Integer.parseInt(a.getName().replace("Test","").trim());
        int testNumberB = Integer.parseInt(b.getName().replace("Test","").trim());
        // A smaller test number comes first, which gives ascending order.
        return testNumberA - testNumberB;
    }
}
