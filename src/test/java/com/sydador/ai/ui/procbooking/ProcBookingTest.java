/*
 * Drives the proctored-test booking screen under Robolectric against the local test server,
 * checking both the views and the server's stored booking records. Each test sets its user with
 * newUser or login, starts ProcBooking and reaches its tabs by index. The helpers chain: weekAt
 * opens the tests tab, taps book slot on the first row and picks a centre from the latest dialog;
 * slots then opens the slot dialog once the row offers it; booking reads the server's "bookings"
 * list back by user id.
 */
package com.sydador.ai.ui.procbooking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.shown;
import static com.sydador.ai.ui.ServiceScreens.tab;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Booking a proctored test as the tests screen starts it: pick a centre and a slot of next week,
 * confirm, find the booking under My Bookings and cancel it; then the rules the rows follow.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcBookingTest {

    @Before
    public void setUp() throws Exception {
        // The same call is used later in this class to reach the server's data, such as the
        // "bookings" list.
        TestHost.startServer();
        enableClicks();
    }

    /** The test's row of "Book My Test" once it shows this view. */
    private static View rowShowing(RecyclerView tests, int position, int id) throws Exception {
        // Polls because the view becomes visible some time after the tap; the row is looked up
        // again afterwards instead of reusing one captured before the wait, since the list may
        // have rebound it.
        TestHost.waitFor(() -> row(tests, position).findViewById(id).getVisibility() == View.VISIBLE);
        return row(tests, position);
    }

    /** Taps "book slot" on the first test and picks this centre; gives the list. */
    private static RecyclerView weekAt(ProcBooking booking, int centre) throws Exception {
        // Tab 2 holds the tests list, and the first row must be the first mock test, so this
        // helper always books that test.
        RecyclerView tests = tab(booking, 2).findViewById(R.id.recyclerView);
        assertEquals("Proctored Mock 1", text(row(tests, 0), R.id.name));
        click(row(tests, 0).findViewById(R.id.bookSlot));
        // After the tap, row 0 switches to its week layout and asks for a centre before it shows
        // any slot.
        View week = rowShowing(tests, 0, R.id.parentLayout_2);
        assertEquals("Choose a test centre to see its slots.", text(week, R.id.message));
        click(week.findViewById(R.id.changeLocation));
        // The centre is chosen by its position in the options dialog; callers pass 0 and expect
        // the row to read "Pune Camp Centre".
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), centre).findViewById(R.id.tv_option_name));
        return tests;
    }

    /** The slot dates the slot dialog offers. */
    private static RecyclerView slots(RecyclerView tests) throws Exception {
        // The select-slot button appears only once a centre is set, so the helper waits for it;
        // each row of the dialog it opens is one offered slot.
        click(rowShowing(tests, 0, R.id.selectSlot).findViewById(R.id.selectSlot));
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_options);
    }

    /**
     * Returns the first record on the server whose userId matches, or null when none does;
     * cancelled records remain in the list, so a cancelled booking is still found.
     */
    private static JsonObject booking(String userId) throws Exception {
        for (JsonElement element : TestHost.startServer().getData().list("bookings")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void aSlotBookedAtACentreIsListedUnderMyBookingsUntilCancelled() throws Exception {
        String userId = newUser("MBA", "Booker");
        ProcBooking booking = start(ProcBooking.class, new Intent());
        // Tabs 0, 1 and 4 are checked by their headings; tab 2 is the tests list and tab 3 is My
        // Bookings.
        assertEquals("Hello Booker, book a slot for your proctored tests here.", shown(tab(booking, 0), R.id.heading));
        assertEquals("Rules of Booking", shown(tab(booking, 1), R.id.heading));
        assertEquals("Proc Booking Help Desk", shown(tab(booking, 4), R.id.heading));

        RecyclerView tests = weekAt(booking, 0);
        assertEquals("Center: Pune Camp Centre", text(rowShowing(tests, 0, R.id.selectSlot), R.id.location_2));
        // Books the first slot the dialog offers and confirms it with the positive button.
        click(row(slots(tests), 0).findViewById(R.id.bookSLot));
        clickDialogButton(R.id.btn_positive);
        // The list comes again, the test now booked.
        View booked = rowShowing(tests, 0, R.id.detailLayout1);
        // Once the test is booked, its row hides the book button and shows the booked layout, with
        // the centre in its location text.
        assertEquals(View.GONE, booked.findViewById(R.id.bookSlot).getVisibility());
        assertTrue(text(booked, R.id.location).contains("Centre: Pune Camp Centre"));
        // The date is taken from the server's record rather than computed, because the slot is a
        // day of the week after the current date.
        String date = booking(userId).get("date").getAsString();

        // A fresh activity is started so that My Bookings on tab 3 loads the new booking.
        ProcBooking again = start(ProcBooking.class, new Intent());
        RecyclerView mine = tab(again, 3).findViewById(R.id.recyclerView);
        View row = row(mine, 0);
        assertEquals("Proctored Mock 1", text(row, R.id.testName));
        assertEquals("Booking Date:" + date, text(row, R.id.bookingDate));
        click(row.findViewById(R.id.cancelBooking));
        clickDialogButton(R.id.btn_positive);
        // Cancelling drops the row from My Bookings, so the wait ends when the adapter is empty;
        // the dialog shown afterwards names the same date.
        TestHost.waitFor(() -> mine.getAdapter().getItemCount() == 0);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertEquals("Booking cancelled for " + date, text(cancelled.getWindow().getDecorView(), R.id.title));
        // The record is kept on the server and only flagged as cancelled.
        assertTrue(booking(userId).get("cancelled").getAsBoolean());
    }

    @Test
    public void aFullSlotIsNotOfferedAndATestBookedShowsItsBooking() throws Exception {
        // Of the two slots of Pune Camp Centre, the one seat of the second is taken.
        String other = newUser("MBA", "Early");
        // Builds a record in the server's booking format for another user on slot SP-12, the slot
        // with a single seat.
        JsonObject taken = new JsonObject();
        taken.addProperty("rp_id", "RP-T");
        taken.addProperty("userId", other);
        taken.addProperty("sp_id", "SP-12");
        taken.addProperty("date", "2099-01-01");
        taken.addProperty("cancelled", false);
        TestHost.startServer().getData().list("bookings").add(taken);
        newUser("MBA", "Late");
        RecyclerView tests = weekAt(start(ProcBooking.class, new Intent()), 0);
        // With that seat taken, the dialog offers only the one remaining slot.
        assertEquals(1, slots(tests).getAdapter().getItemCount());

        // The second test, booked before by 1001, shows its booking instead of the button.
        login("1001");
        // User 1001 already has a booking for the second test in the server's data, so row 1 shows
        // its access code instead of the book button.
        View second = row(tab(start(ProcBooking.class, new Intent()), 2).findViewById(R.id.recyclerView), 1);
        assertEquals(View.GONE, second.findViewById(R.id.bookSlot).getVisibility());
        assertTrue(text(second, R.id.location).contains("Access code: QX7-41"));
    }

    @Test
    public void aCompletedBookingCannotBeCancelled() throws Exception {
        login("1001");
        // Row 0 of My Bookings for user 1001 is a completed booking; its cancel button reads
        // "Completed" and is disabled.
        View completed = row(tab(start(ProcBooking.class, new Intent()), 3).findViewById(R.id.recyclerView), 0);
        assertEquals("Completed", text(completed, R.id.cancelBooking));
        assertFalse(completed.findViewById(R.id.cancelBooking).isEnabled());
    }
}
