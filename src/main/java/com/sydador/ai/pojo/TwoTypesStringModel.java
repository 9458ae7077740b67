package com.sydador.ai.pojo;

/**
 * An option with a main label (type1) and a smaller second line (type2), which may be empty.
 */
public class TwoTypesStringModel {
    private String type1;
    private String type2;

    public TwoTypesStringModel(String type1, String type2) {
        this.type1 = type1;
        this.type2 = type2;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }
}
