/*
 * Declares the callbacks a select-user-type presenter handles for the four screen actions.
 */
package com.sydador.ai.ui.selectusertype;

import com.sydador.ai.base.BaseModelListener;

public interface SeelctUserTypeListener extends BaseModelListener {
    void handleStudentIntent();

    void handleParentIntent();

    void handleNextIntent();

    void handleCancelIntent();

}
