/*
 * Checks the home screen's tests tab by logging in a user of one product and hosting
 * TestsFragment, or by writing prod_cat and prod_direct straight to preferences. It then taps rows
 * by position and, where a row opens a sheet, picks the sheet's row by its label. Each step ends
 * by reading the Intent the host started, with next, and checking its target screen and extras
 * such as SOURCE, POS, TYPE, URL and end_point. sheet waits until a dialog's list has items, and
 * confirm waits for a warning dialog's positive button. The host field ties the hosting helpers to
 * the checks.
 */
package com.sydador.ai.ui.main.tests;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.examinformation.FinancialTermsActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.HomeShellTest;
import com.sydador.ai.ui.main.home.WeeklyTestActivity;
import com.sydador.ai.ui.mockanalysis.MockAnalysis;
import com.sydador.ai.ui.noncatmocksanalysis.NonCATMockAnalysis;
import com.sydador.ai.ui.procbooking.ProcBooking;
import com.sydador.ai.ui.schedules.ScheduleActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestActivity;
import com.sydador.ai.ui.sectionaltest.SingleSectionActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.topictest.GRETopicTestActivity;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.writemocks.SectionTestGRE;
import com.sydador.ai.ui.writemocks.WriteMocks;
import com.sydador.ai.ui.writemocks.WriteMocksEngg;
import com.sydador.ai.ui.writemocks.WriteMocksGMAT;
import com.sydador.ai.ui.writemocks.WriteMocksSingle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The home screen's tests tab: its rows open the tests of the user's product, straight or through
 * the sheets of topics, sections, mocks and online tests the stand-in server lists; then the routes
 * of each kind of product, whose rows and sheets differ.
 */
@RunWith(RobolectricTestRunner.class)
public class TestsTabTest {

    /**
     * Set by hosted, or to the HomeActivity in testsTabOpensEachTest; next(host, …) reads the
     * tab's started Intents from it.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        TestHost.startServer();
    }

    /** The tests tab alone, on an app screen, for the user of this product logged in. */
    private TestsFragment tab(String userId) throws Exception {
        // Login comes first, so the tab is created after the user's product is stored.
        HomeShellTest.login(userId);
        return hosted();
    }

    private TestsFragment hosted() {
        DevelopmentPageActivity page = start(DevelopmentPageActivity.class, new Intent().putExtra("TYPE", "1"));
        TestsFragment tests = new TestsFragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tests).commitNow();
        host = page;
        return tests;
    }

    private void choose(TestsFragment tests, int position) throws Exception {
        click(row(tests.getView().findViewById(R.id.rv_options), position).findViewById(R.id.tv_option_name));
    }

    /** Taps the row of the sheet shown last that reads this name. */
    private static void pick(String name) throws Exception {
        // Sheets fill after a server reply, so this waits for a dialog whose list has items.
        TestHost.waitFor(() -> sheet() != null);
        RecyclerView rows = sheet().findViewById(R.id.qNoList);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView row = row(rows, i).findViewById(R.id.tv_option_name);
            if (row.getText().toString().equals(name)) {
                // Sheets differ in which view takes the tap, so the label is tapped if it is
                // clickable and the whole row otherwise.
                click(row.isClickable() ? row : row(rows, i));
                return;
            }
        }
        // Reached only when no row's label equals the name.
        throw new AssertionError("No row " + name);
    }

    /** The dialog on show that holds this view, or null. */
    private static Dialog showing(int id) {
        // The loop keeps the last match, so the newest showing dialog wins over older ones.
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** The list sheet on show, once it lists something. */
    private static Dialog sheet() {
        Dialog dialog = showing(R.id.qNoList);
        RecyclerView rows = dialog == null ? null : dialog.findViewById(R.id.qNoList);
        // An empty or unattached list counts as no sheet, so waiting on this covers lists still
        // loading.
        return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 ? dialog : null;
    }

    /** Confirms the mock in the warning sheet. */
    private static void confirm() throws Exception {
        TestHost.waitFor(() -> showing(R.id.tv_positive) != null);
        click(showing(R.id.tv_positive).findViewById(R.id.tv_positive));
    }

    @Test
    public void testsTabOpensEachTest() throws Exception {
        // Reaches the tab through the real home screen and its navigation item, not a bare host.
        HomeActivity home = HomeShellTest.home("1001");
        HomeShellTest.tab(home, R.id.navigation_tests);
        TestsFragment tests = fragment(home, TestsFragment.class, 0);
        host = home;

        choose(tests, 0);
        TestHost.waitFor(() -> sheet() != null);
        // The sheet's first row sends POS "0" as a string.
        click(row(sheet().findViewById(R.id.qNoList), 0).findViewById(R.id.tv_option_name));
        Intent topic = next(home, TopicTestActivity.class);
        assertEquals("TOPIC", topic.getStringExtra("SOURCE"));
        assertEquals("0", topic.getStringExtra("POS"));

        choose(tests, 1);
        pick("Non-CAT Based Sectional Tests");
        assertEquals("1", next(home, SectionalTestActivity.class).getStringExtra("POS"));

        choose(tests, 2);
        pick("CAT Mocks");
        // CAT Mocks ask for confirmation before WriteMocks starts.
        confirm();
        assertEquals("0", next(home, WriteMocks.class).getStringExtra("POS"));
        // The sheet is reopened from row 2 before each further pick.
        choose(tests, 2);
        pick("NON-CAT Mock Analysis");
        assertEquals("NON_CAT", next(home, NonCATMockAnalysis.class).getStringExtra("TYPE"));
        choose(tests, 2);
        pick("Proc Booking");
        next(home, ProcBooking.class);

        choose(tests, 3);
        assertEquals("WEEKLY", next(home, WeeklyTestActivity.class).getStringExtra("TYPE"));
    }

    @Test
    public void rowsWithoutSheetsFollowTheProduct() throws Exception {
        // For this product, row 0 goes straight to topic tests with SOURCE "Chapter", with no
        // sheet.
        choose(tab("1103"), 0);
        assertEquals("Chapter", next(host, TopicTestActivity.class).getStringExtra("SOURCE"));

        TestsFragment gate = tab("1111");
        choose(gate, 0);
        assertEquals("TOPIC", next(host, WeeklyTestActivity.class).getStringExtra("TYPE"));
        choose(gate, 1);
        next(host, WriteMocksEngg.class);

        TestsFragment frm = tab("1110");
        choose(frm, 0);
        assertEquals("TOPIC_FRM", next(host, WeeklyTestActivity.class).getStringExtra("TYPE"));
        choose(frm, 1);
        assertEquals("Section Test", next(host, SectionTestGRE.class).getStringExtra("SOURCE"));

        TestsFragment gmat = tab("1107");
        choose(gmat, 0);
        next(host, WriteMocksGMAT.class);
        choose(gmat, 1);
        next(host, SingleSectionActivity.class);

        choose(tab("1109"), 1);
        assertEquals("Section", next(host, TopicTestActivity.class).getStringExtra("SOURCE"));

        // GRE is chosen by writing prod_cat alone, before hosting; the user from the last login
        // stays logged in.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("prod_cat", "GRE");
        TestsFragment gre = hosted();
        choose(gre, 0);
        next(host, GRETopicTestActivity.class);
        choose(gre, 1);
        next(host, SectionTestGRE.class);
    }

    @Test
    public void mockSheetsComeInTheShapeOfEachProduct() throws Exception {
        // Engineering: the titles of Mocks1.
        choose(tab("1103"), 1);
        pick("Mocks");
        confirm();
        // The engineering "Mocks" pick also passes the warning dialog, and its POS is "1".
        assertEquals("1", next(host, WriteMocksEngg.class).getStringExtra("POS"));

        // CA: one list of links.
        choose(tab("1105"), 1);
        pick("Additional Desc Tests");
        // CA's sheet links lead to a terms screen that is given the endpoint path.
        assertEquals("/endpoints/cacpt/sis/DescPaper/", next(host, FinancialTermsActivity.class).getStringExtra("end_point"));

        // Banking: the links of "Mocks and Analysis", renamed.
        choose(tab("1005"), 2);
        pick("Schedules");
        next(host, ScheduleActivity.class);

        // Law: groups of links, each name without its "Link".
        choose(tab("1102"), 2);
        pick("Mocks");
        confirm();
        // Law's "Mocks" pick passes the warning dialog and starts the single-section mocks with
        // POS "1".
        assertEquals("1", next(host, WriteMocksSingle.class).getStringExtra("POS"));

        // Civil services: the mock sheet is the first row.
        choose(tab("1106"), 0);
        pick("Analysis");
        // Civil services' analysis opens MockAnalysis with TYPE "CIVIL_SERVICE".
        assertEquals("CIVIL_SERVICE", next(host, MockAnalysis.class).getStringExtra("TYPE"));
    }

    @Test
    public void schoolClassesOpenTheirOnlineTests() throws Exception {
        HomeShellTest.login("1001");
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("prod_cat", "CLASS-10");
        // prod_direct is the directory that appears in the endpoint URLs checked below.
        prefs.saveStringInPreference("prod_direct", "CLASS-10");
        TestsFragment tests = hosted();
        // For a school class, the tab's first row reads "Online Tests".
        assertEquals("Online Tests", ((TextView) row(tests.getView().findViewById(R.id.rv_options), 0).findViewById(R.id.tv_option_name)).getText().toString());

        choose(tests, 0);
        pick("Practice Tests");
        Intent practice = next(host, TopicTestActivity.class);
        assertEquals("Practice", practice.getStringExtra("SOURCE"));
        // Practice tests go to TopicTestActivity, and chapter tests to SectionTestGRE, each with a
        // URL under the class's directory.
        assertEquals("/endpoints/CLASS-10/sis/newPracticeTests/", practice.getStringExtra("URL"));
        choose(tests, 0);
        pick("Chapter Tests");
        Intent chapters = next(host, SectionTestGRE.class);
        assertEquals("Chapter Tests", chapters.getStringExtra("SOURCE"));
        assertEquals("/endpoints/CLASS-10/sis/ChapterTests/", chapters.getStringExtra("URL"));
    }
}
