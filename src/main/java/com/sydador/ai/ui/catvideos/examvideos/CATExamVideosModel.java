package com.sydador.ai.ui.catvideos.examvideos;

import com.sydador.ai.base.BaseModel;

public class CATExamVideosModel extends BaseModel<CATExamVideosModelListener> {
    /**
     * Model class for CAT exam videos module.
     *
     * @param modelListener - Model listener interface
     */
    public CATExamVideosModel(CATExamVideosModelListener modelListener) {
        super(modelListener);
    }

    /**
     * Nothing to initialise; this model loads no data.
     */
    @Override
    public void init() {
    }
}
