/*
 * Callback through which the logout call hands its parsed response to the presenter, alongside the
 * base error callbacks.
 */
package com.sydador.ai.ui.main_parent;

import com.sydador.ai.base.BaseModelListener;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;

public interface ParentHomeModelListener extends BaseModelListener {
    void handleLogoutResult(LogoutResponseModel response);

}
