/*
 * Starts the payment details screen for a logged-in user and for a fresh user, and reads rows from
 * the RecyclerView of each of the three tabs that ServiceScreens.tab returns by index. The first
 * test also follows a receipt tap through its confirmation dialog to an ACTION_VIEW intent. That
 * intent's URL is NetworkConstants.MAIN_BASE_URL plus a silent-login path carrying the user id,
 * with the receipt page as target. The second test only checks that every tab shows its no-result
 * view.
 */
package com.sydador.ai.ui.paymentdetails;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.network.NetworkConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.tab;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The payment details as the tools and the profile start them: the user's enrolments, receipts
 * and post-dated cheques, each in its tab; a receipt opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    @Test
    public void theTabsListTheUsersEnrolmentsReceiptsAndChequesAndAReceiptOpensOutside() throws Exception {
        // User 1001's server data gives the enrolment, the three receipts and the cheque asserted
        // below.
        login("1001");
        PaymentDetailsActivity payments = start(PaymentDetailsActivity.class, new Intent());

        View enrolment = row(tab(payments, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("Enroll ID #EN-1001-1", text(enrolment, R.id.enrollId));
        assertEquals("ACTIVE", text(enrolment, R.id.status));
        // The received amount is shown as a bare number string, with no currency sign or
        // separators.
        assertEquals("35000", text(enrolment, R.id.receivedAmount));
        assertEquals("Payments are made at your centre; this page only lists them.",
                ((TextView) payments.findViewById(R.id.footer)).getText().toString());

        // A receipt carries the status of its enrolment.
        RecyclerView receipts = tab(payments, 1).findViewById(R.id.recyclerView);
        assertEquals(3, receipts.getAdapter().getItemCount());
        // The third receipt shows EXPIRED, taken from its own enrolment, while the first enrolment
        // row is ACTIVE.
        assertEquals("EXPIRED", text(row(receipts, 2), R.id.status));
        View receipt = row(receipts, 0);
        assertEquals("Receipt RC-5001", text(receipt, R.id.receiptId));
        click(receipt.findViewById(R.id.receiptId));
        // The receipt tap asks for confirmation first; the browser intent is checked only after
        // the positive button is pressed.
        clickDialogButton(R.id.positive);
        Intent browser = shadowOf(payments).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Example: user 1001 and receipt RC-5001 give the base URL, then endpoints/silentLogin/
        // with userId=1001, then a targetURL that ends in receiptId=RC-5001.
        assertEquals(NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=1001&targetURL=endpoints/MBA/sis/Receipt/?receiptId=RC-5001",
                browser.getDataString());

        View cheque = row(tab(payments, 2).findViewById(R.id.recyclerView), 0);
        assertEquals("004512", text(cheque, R.id.instNo));
        assertEquals("PENDING", text(cheque, R.id.status));
    }

    @Test
    public void aUserWithoutPaymentsSeesEmptyTabs() throws Exception {
        // The fresh MBA user has no payment rows, so every tab is expected to be empty.
        newUser("MBA", "Nopay");
        PaymentDetailsActivity payments = start(PaymentDetailsActivity.class, new Intent());
        // Indices 0 to 2 cover the enrolment, receipt and cheque tabs.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, tab(payments, i).findViewById(R.id.noResult).getVisibility());
        }
    }
}
