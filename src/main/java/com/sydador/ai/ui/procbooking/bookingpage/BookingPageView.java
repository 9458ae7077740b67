/*
 * Callbacks a booking screen implements so the presenter can hand it parsed JSON responses, one
 * method per kind of content.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import com.sydador.ai.base.BaseView;

import org.json.JSONObject;

public interface BookingPageView extends BaseView {
    void setUpRecyclerView(JSONObject response);

    void setUpRecyclerViewRulePage(JSONObject response);

    void setUpViewContactUs(JSONObject response);

    void setUpViewMyBookingPage(JSONObject response);

    void setUpViewBookMyTest(JSONObject response);

}
