/*
 * Model for the exam videos screen; it passes its listener to BaseModel, and its init does no
 * work.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import com.sydador.ai.base.BaseModel;

public class ExamVideosModel extends BaseModel<ExamVideosModelListener> {

    public ExamVideosModel(ExamVideosModelListener modelListener) {
        super(modelListener);
    }

    @Override
    public void init() {

    }
}
