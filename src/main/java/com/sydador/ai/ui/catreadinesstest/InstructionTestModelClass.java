package com.sydador.ai.ui.catreadinesstest;

/**
 * One line of test instructions: an icon (a drawable id as text, or "" for none) and its text.
 */
public class InstructionTestModelClass {
    private String image;
    private String title;

    public InstructionTestModelClass(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
