/*
 * Tests ToolsActivity opened on the ProfileZone endpoint for user 1001. Rows of rv_options_2 are
 * tapped one at a time through tap. Each tap is checked by the dialog it shows or by the intent it
 * fires, which TestHost.next returns for the expected activity class. The exam-zone row opens a
 * second dialog with its own list: one row wraps a page in a silent-login URL for WebViewActivity,
 * the other sends an endpoint to CANotesActivity. The second case rewrites the server's tools
 * data, so tearDown stops the server after every case.
 */
package com.sydador.ai.ui.tools;

import android.app.Dialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.academicprofile.AcademicProfileActivity2;
import com.sydador.ai.ui.grammarzone.CANotesActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.myclasses.MyClassesButtonActivity;
import com.sydador.ai.ui.paymentdetails.PaymentDetailsActivity;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The tools as the home screen's tile starts them (its linkURL as end_point): each tool routes as
 * its name says; the address shows in its dialog; the exam zone offers its links.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    /** A case may change the server's tools. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /**
     * Clicks the name view inside the row at position; row measures and lays out the list until
     * that holder exists, so rows past the first screen can still be reached.
     */
    private static void tap(RecyclerView list, int position) throws Exception {
        click(row(list, position).findViewById(R.id.tv_option_name));
    }

    @Test
    public void eachToolRoutesAsItsNameSays() throws Exception {
        login("1001");
        ToolsActivity tools = start(ToolsActivity.class, new Intent().putExtra("end_point", "endpoints/MBA/sis/ProfileZone/"));
        RecyclerView list = tools.findViewById(R.id.rv_options_2);
        // The adapter arrives once the tools are loaded, so no row can be read before this wait
        // passes.
        TestHost.waitFor(() -> list.getAdapter() != null);
        assertEquals("Verified Address", text(row(list, 0), R.id.tv_option_name));

        // Row 1 opens an address dialog whose addressLayout holds one label/value child per field;
        // child 2 is the city.
        tap(list, 1);
        LinearLayout address = ShadowDialog.getLatestDialog().findViewById(R.id.addressLayout);
        assertEquals("City", text(address.getChildAt(2), R.id.label));
        assertEquals("Pune", text(address.getChildAt(2), R.id.value));
        // Dismissed so that a later getLatestDialog check cannot still find the address dialog.
        ShadowDialog.getLatestDialog().dismiss();

        // Rows 2 to 5 each start one screen; next returns the intent the tap fired for the named
        // class.
        tap(list, 2);
        next(tools, AcademicProfileActivity2.class);
        tap(list, 3);
        next(tools, ViewUserPersonalDetailsActivity.class);
        tap(list, 4);
        next(tools, PaymentDetailsActivity.class);
        tap(list, 5);
        next(tools, MyClassesButtonActivity.class);
        // The blog's relative path arrives in WebViewActivity's URL extra with the server root in
        // front of it.
        tap(list, 7);
        assertEquals(TestHost.startServer().rootUrl() + "media/services/blog.html", next(tools, WebViewActivity.class).getStringExtra("URL"));

        tap(list, 6);
        // The exam-zone dialog fills its list later, so the wait checks in turn that a dialog is
        // showing, that it contains rv_options, and that the list has an adapter.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_options) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_options)).getAdapter() != null);
        Dialog examZone = ShadowDialog.getLatestDialog();
        tap(examZone.findViewById(R.id.rv_options), 1);
        // Row 1 of the exam zone does not use the test server's root: the page goes as targetURL
        // into a silentLogin URL on MAIN_BASE_URL, together with userId 1001.
        assertEquals(NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=1001&targetURL=media/services/exam-pattern.html",
                next(tools, WebViewActivity.class).getStringExtra("URL"));
        // The dialog is opened a second time for row 0, which sends its PrevPapers endpoint to
        // CANotesActivity as end_point.
        tap(list, 6);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), 0);
        assertEquals("endpoints/MBA/sis/PrevPapers/", next(tools, CANotesActivity.class).getStringExtra("end_point"));
    }

    @Test
    public void aToolWithoutANameGetsNoRowAndTheRowsAfterItOpenTheirOwnTool() throws Exception {
        // Puts an empty JsonObject in front of the MBA tools in the server data, so the nameless
        // tool comes first and every named tool moves one index down.
        JsonObject byProduct = TestHost.startServer().getData().get("services").getAsJsonObject().getAsJsonObject("tools");
        JsonArray withNameless = new JsonArray();
        withNameless.add(new JsonObject());
        withNameless.addAll(byProduct.getAsJsonArray("MBA"));
        byProduct.add("MBA", withNameless);
        login("1001");
        ToolsActivity tools = start(ToolsActivity.class, new Intent().putExtra("end_point", "endpoints/MBA/sis/ProfileZone/"));
        RecyclerView list = tools.findViewById(R.id.rv_options_2);
        TestHost.waitFor(() -> list.getAdapter() != null);
        // Eight rows still show, because the nameless entry gets none; the rows keep the same
        // positions as in the first case.
        assertEquals(8, list.getAdapter().getItemCount());
        tap(list, 7);
        // Row 7 still opens the blog page, so each row launches its own tool and not the tool now
        // sitting at its index in the data.
        assertEquals(TestHost.startServer().rootUrl() + "media/services/blog.html", next(tools, WebViewActivity.class).getStringExtra("URL"));
    }
}
