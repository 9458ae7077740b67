/*
 * Callbacks the booking model uses to hand back each parsed JSON reply, one per request kind, plus
 * handleError for a body that cannot be read or parsed or for request input that is missing keys.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import com.sydador.ai.base.BaseModelListener;

import org.json.JSONObject;

public interface BookingPageListener extends BaseModelListener {

    void handleBookingpageResponse(JSONObject jsonObject);
    void handleBookingpageResponseRulePage(JSONObject jsonObject);
    void handleBookingpageResponseContactUs(JSONObject jsonObject);
    void handleBookingpageResponseBookMyTest(JSONObject jsonObject);
    void handleBookingpageResponseMyBookings(JSONObject jsonObject);
    void handleAddReservationResponse(JSONObject jsonObject);
    void handleViewScheduleResponse(JSONObject jsonObject);
    void handleCancelBookingResponse(JSONObject jsonObject);
    void handleError();
}
