/*
 * Screen actions the presenter calls: fill the fields, or open the save or discard confirmation.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import com.sydador.ai.base.BaseView;

public interface EditUserPersonalDetailsView extends BaseView {

    void setData();

    void onSubmitClick();

    void onCancelClick();
}
