/*
 * Model for the select-user-type screen that only holds its listener, and its init does no work.
 */
package com.sydador.ai.ui.selectusertype;

import com.sydador.ai.base.BaseModel;

public class SelectUserTypeModel extends BaseModel<SeelctUserTypeListener> {

    public SelectUserTypeModel(SeelctUserTypeListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }


}
