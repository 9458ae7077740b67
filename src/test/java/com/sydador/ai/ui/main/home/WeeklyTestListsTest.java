/*
 * Checks the test-list screen (WeeklyTestActivity) under Robolectric against a local server that
 * TestHost starts before each test. Each test logs in a fresh user by writing the product's
 * preference keys, adds that user's attempts straight into the server's data, then opens the list
 * the way one caller does. It then checks the list's title and each row's label, and the Intent a
 * row's button sends to the instructions screen. The helpers form a chain: newUser comes first,
 * then testsTab and choose or list, then opensRow or opens. Those last two tap the row, check the
 * extras, and start the instructions until its checkbox text loads. The host field links testsTab
 * to choose, and the server's data builds up across the calls within a test.
 */
package com.sydador.ai.ui.main.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.main.HomeShellTest;
import com.sydador.ai.ui.main.tests.TestsFragment;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.topictest.GRETopicTestActivity;
import com.sydador.ai.ui.topictest.topic.GRETopicTestFragment;
import com.sydador.ai.ui.writemocks.WriteMocksGMAT;
import com.sydador.ai.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The test lists of WeeklyTestActivity as each caller starts them (the tests tab, the home tiles,
 * the GMAT mock list, the GRE topic tests): each row opens its test's instructions, as the kind of
 * test its TYPE names; then the rows' state as the user's attempts make it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyTestListsTest {

    /**
     * Appended to the product's directory to form the expected URL extra; for example, directory
     * "MBA" gives "MBA/online/MBATestValidatorNew.jsp".
     */
    private static final String VALIDATOR = "/online/MBATestValidatorNew.jsp";

    /**
     * The screen the tests tab was added to; testsTab sets it, and choose and the tests read the
     * started Intent from it, so testsTab must run before choose.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        // The helpers below call TestHost.startServer() again only to reach its data, after this
        // call in setUp.
        TestHost.startServer();
    }

    /** The attempts made here would count in other tests' percentiles. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** A user no other test uses, logged in to this product (a product the server lacks, GRE, by its name). */
    private static String newUser(String prodCat) throws Exception {
        JsonObject user = new JsonObject();
        // nanoTime makes each call's username differ, so one test can log in several users in turn
        // without their attempts mixing.
        user.addProperty("username", "lists" + System.nanoTime());
        user.addProperty("password", "secret");
        user.addProperty("prodCat", prodCat);
        String userId = TestHost.startServer().getData().addUser(user);
        // For a category the server lacks, product is null, so prod_id is empty and prod_direct
        // falls back to the category; this is why GRE rows expect "GRE" as their directory.
        JsonObject product = TestHost.startServer().getData().findProduct(prodCat);
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        // These keys replace the previous user's values, so each newUser call switches the
        // logged-in user for the screens started after it.
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", product == null ? "" : product.get("prodId").getAsString());
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", product == null ? prodCat : product.get("directory").getAsString());
        prefs.saveStringInPreference("test_gym", "N");
        return userId;
    }

    /** A submitted attempt, as the mock quiz leaves it. */
    private static void submitted(String userId, String qsetId, int score) throws Exception {
        // The attempt goes straight into the server's "attempts" list, with no quiz screen
        // involved; its one section and its overall score carry the same value.
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", qsetId);
        // True marks the attempt finished; aRowShowsWhetherThisUserHasTakenTheTest adds an attempt
        // with false to show that an unfinished one leaves the row new.
        attempt.addProperty("submitted", true);
        // The All India row shows the date part of this timestamp in its "Taken on" text.
        attempt.addProperty("submittedAt", "2024-05-03 11:20:00");
        JsonObject section = new JsonObject();
        section.addProperty("score", score);
        JsonArray sections = new JsonArray();
        sections.add(section);
        attempt.add("sections", sections);
        attempt.addProperty("score", score);
        TestHost.startServer().getData().list("attempts").add(attempt);
    }

    private static String paperName(String qsetId) throws Exception {
        // Reads the paper's name from the server's seed data, so row assertions follow that data
        // instead of repeating the names.
        return TestHost.startServer().getData().paper(qsetId).get("qsetName").getAsString();
    }

    /** The tests tab alone, on an app screen. */
    private TestsFragment testsTab() {
        DevelopmentPageActivity page = start(DevelopmentPageActivity.class, new Intent().putExtra("TYPE", "1"));
        TestsFragment tests = new TestsFragment();
        // commitNow attaches the fragment at once, so the caller can read getView() and its rows
        // right away.
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tests).commitNow();
        host = page;
        return tests;
    }

    /** Taps the tab's row at position and starts the list it opens. */
    private WeeklyTestActivity choose(TestsFragment tests, int position, String type) throws Exception {
        // The tap goes to the row's tv_option_name view, not to the row itself.
        click(row(tests.getView().findViewById(R.id.rv_options), position).findViewById(R.id.tv_option_name));
        return list(next(host, WeeklyTestActivity.class), type);
    }

    private static WeeklyTestActivity list(Intent intent, String type) {
        // The TYPE extra is asserted before the screen starts, so each test checks which list its
        // caller asked for as well as what the list shows.
        assertEquals(type, intent.getStringExtra("TYPE"));
        return start(WeeklyTestActivity.class, intent);
    }

    /** The dialog on show that holds this view. */
    private static Dialog showing(int id) throws Exception {
        // Waits until a showing dialog holds the view, so sheets that load after a tap are caught.
        TestHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(id) != null));
        // reduce((a, b) -> b) keeps the last match, so the newest dialog wins while earlier ones
        // still show.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id) != null).reduce((a, b) -> b).get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String title(Activity list) {
        return ((TextView) list.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Taps the row's button and checks the instructions it starts: the row's paper, as the kind of
     * test the list's TYPE names, at the validator of the product; then they load.
     */
    private static void opens(Activity list, View button, String qsetId, String testType, String testName, String directory) throws Exception {
        click(button);
        // next reads the Intent this list started, which the assertions that follow check extra by
        // extra.
        Intent intent = next(list, WriteMocksInstructionActivity.class);
        assertEquals(qsetId, intent.getStringExtra("QSET"));
        assertEquals(testType, intent.getStringExtra("TEST_TYPE"));
        assertEquals(testName, intent.getStringExtra("TEST_NAME"));
        assertEquals(directory + VALIDATOR, intent.getStringExtra("URL"));
        // Starting the instructions and waiting for the checkbox text to fill shows the Intent's
        // extras are enough for that screen to load.
        TextView accept = start(WriteMocksInstructionActivity.class, intent).findViewById(R.id.chkbox);
        TestHost.waitFor(() -> accept.getText().length() > 0);
    }

    /** The same for a row of a test list (PreLimTestListAdapter), which must offer the test. */
    private static void opensRow(WeeklyTestActivity list, int position, String qsetId, String testType, String directory) throws Exception {
        View row = row(list.findViewById(R.id.rv_options), position);
        // The row's label must equal the paper name; opens then expects that same name as
        // TEST_NAME.
        assertEquals(paperName(qsetId), text(row, R.id.testName));
        assertEquals("TAKE TEST", text(row, R.id.takeTest));
        opens(list, row.findViewById(R.id.takeTest), qsetId, testType, paperName(qsetId), directory);
    }

    @Test
    public void testsTabListsOpenTheirTests() throws Exception {
        // GATE: its topic tests, and the mocks of its Write Mocks sheet.
        newUser("PG_ENGG");
        TestsFragment gate = testsTab();
        // For PG_ENGG, row 0 opens the topic list straight away.
        WeeklyTestActivity topics = choose(gate, 0, "TOPIC");
        assertEquals("Topic Tests", title(topics));
        opensRow(topics, 0, "TOP-PGENGG-01", "Topic Test", "PG_ENGG");
        // Row 2 opens a sheet of mock kinds instead of a screen; picking "Mocks" brings up a
        // warning dialog whose tv_positive must be tapped before the list starts.
        click(row(gate.getView().findViewById(R.id.rv_options), 2).findViewById(R.id.tv_option_name));
        RecyclerView sheet = showing(R.id.qNoList).findViewById(R.id.qNoList);
        assertEquals("Mocks", text(row(sheet, 0), R.id.tv_option_name));
        click(row(sheet, 0));
        click(showing(R.id.tv_positive).findViewById(R.id.tv_positive));
        // The Intent comes from host, the tab's screen, because the sheet and dialog only relay
        // the choice.
        WeeklyTestActivity mocks = list(next(host, WeeklyTestActivity.class), "Mocks");
        assertEquals("Mock Papers", title(mocks));
        opensRow(mocks, 0, "MOCK-PGENGG-01", "Mock Paper", "PG_ENGG");

        // FinSchool: its topic tests (FreeMock).
        newUser("FinSchool");
        // FinSchool's directory is "FRM", not its category, and its topic list sends TEST_TYPE
        // "Weekly Test".
        opensRow(choose(testsTab(), 0, "TOPIC_FRM"), 0, "TOP-FRM-01", "Weekly Test", "FRM");

        // MBA: Weekly Tests.
        newUser("MBA");
        WeeklyTestActivity weekly = choose(testsTab(), 3, "WEEKLY");
        assertEquals("Weekly Tests", title(weekly));
        // Position 1 checks that the second row opens the second paper, not just the first.
        opensRow(weekly, 1, "WEEK-MBA-02", "Weekly Test", "MBA");
    }

    @Test
    public void homeTilesListsOpenTheirTests() throws Exception {
        // As HomeFragment's "All India" and "Placement" tiles start them.
        newUser("ENGG");
        // The Intent is built here with only TYPE, as the home tiles start the list.
        WeeklyTestActivity allIndia = list(new Intent().putExtra("TYPE", "All India"), "All India");
        assertEquals("All India Mock Papers", title(allIndia));
        View test = row(allIndia.findViewById(R.id.rv_options), 0);
        // The row label adds the paper's sections, questions and minutes, so opens is called with
        // the bare name expected in TEST_NAME instead of through opensRow.
        assertEquals("JEE Main All India Test 1 (2 sections, 2 questions, 60 minutes)", text(test, R.id.testName));
        opens(allIndia, test.findViewById(R.id.takeTest), "AIT-ENGG-01", "Weekly Test", "JEE Main All India Test 1", "ENGG");

        newUser("PG_ENGG");
        WeeklyTestActivity placement = list(new Intent().putExtra("TYPE", "Placement"), "Placement");
        assertEquals("Placement Tests", title(placement));
        // Placement rows send TEST_TYPE "Placement Tests".
        opensRow(placement, 0, "PLC-PGENGG-01", "Placement Tests", "PG_ENGG");
    }

    @Test
    public void gmatMockAnalysisOpensTheToolkitOfSectionTests() throws Exception {
        String userId = newUser("GMAT");
        // One submitted mock and one submitted section paper: the mock gives row 0 its "View
        // Analysis" label, and the section paper gives its row the in-progress status.
        submitted(userId, "MOCK-GMAT-01", 6);
        submitted(userId, "GMAT-Q-01", 3);
        WriteMocksGMAT mocks = start(WriteMocksGMAT.class, new Intent());
        View taken = row(mocks.findViewById(R.id.list), 0);
        assertEquals("View Analysis", text(taken, R.id.t4));
        click(taken.findViewById(R.id.t4));
        WeeklyTestActivity toolkit = list(next(mocks, WeeklyTestActivity.class), "TOOLKIT");
        assertEquals("My Toolkit", title(toolkit));

        // The section taken is in progress; the other offers its test.
        RecyclerView sections = toolkit.findViewById(R.id.rv_options);
        assertEquals("Quant", text(row(sections, 0), R.id.tv_option_name));
        click(row(sections, 0).findViewById(R.id.tv_option_name));
        // The status appears somewhere in the window after the tap, so HomeShellTest.shows
        // searches the whole decor view.
        TestHost.waitFor(() -> HomeShellTest.shows(toolkit.getWindow().getDecorView(), "In - Progress"));
        assertEquals("Verbal", text(row(sections, 1), R.id.tv_option_name));
        // TEST_NAME here is the section's name, not the paper's.
        opens(toolkit, row(sections, 1).findViewById(R.id.tv_option_name), "GMAT-V-01", "Mock Paper", "Verbal", "GMAT");
    }

    @Test
    public void greTopicTestsOpenTheTestsOfEachDrill() throws Exception {
        newUser("GRE");
        TestsFragment tests = testsTab();
        click(row(tests.getView().findViewById(R.id.rv_options), 0).findViewById(R.id.tv_option_name));
        // The Intent the tab started is passed on to start the GRE topics screen.
        GRETopicTestActivity topics = start(GRETopicTestActivity.class, next(host, GRETopicTestActivity.class));
        View drill = row(fragment(topics, GRETopicTestFragment.class, 0).getView().findViewById(R.id.recyclerView), 0);
        assertEquals("Arithmetic Drills", text(drill, R.id.text));
        click(drill.findViewById(R.id.layout));
        // The drill list's title is the drill's own name.
        WeeklyTestActivity drills = list(next(topics, WeeklyTestActivity.class), "GRE TOPIC TEST");
        assertEquals("Arithmetic Drills", title(drills));
        opensRow(drills, 0, "GRE-Q-01", "Topic Test", "GRE");
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aRowShowsWhetherThisUserHasTakenTheTest() throws Exception {
        // Weekly tests: the user's submitted test shows its solution, and leads to its score card;
        // another user's attempt and the user's unfinished one leave a test new.
        String other = newUser("MBA");
        // Another user's submitted attempt on WEEK-MBA-02 must not mark that row for the user
        // logged in next.
        submitted(other, "WEEK-MBA-02", 6);
        String userId = newUser("MBA");
        submitted(userId, "WEEK-MBA-01", 3);
        JsonObject started = new JsonObject();
        started.addProperty("userId", userId);
        started.addProperty("qsetId", "WEEK-MBA-02");
        started.addProperty("submitted", false);
        // An unfinished attempt by this user on the same paper, which must also leave the row
        // offering the test.
        TestHost.startServer().getData().list("attempts").add(started);
        // The activity is built through a controller so the test can pause and resume it later.
        ActivityController<WeeklyTestActivity> controller = Robolectric.buildActivity(WeeklyTestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WeeklyTestActivity.class).putExtra("TYPE", "WEEKLY")).setup();
        WeeklyTestActivity weekly = controller.get();
        RecyclerView rows = weekly.findViewById(R.id.rv_options);
        assertEquals("TAKE TEST", text(row(rows, 1), R.id.takeTest));
        View taken = row(rows, 0);
        assertEquals("SOLUTION", text(taken, R.id.takeTest));
        click(taken.findViewById(R.id.takeTest));
        Intent scoreCard = next(weekly, TestScorecardActivity.class);
        assertEquals("WEEK-MBA-01", scoreCard.getStringExtra("QSET_ID"));
        assertEquals("Weekly Test 1", scoreCard.getStringExtra("QSET_NAME"));
        TextView overall = start(TestScorecardActivity.class, scoreCard).findViewById(R.id.overAllScore);
        TestHost.waitFor(() -> overall.getText().length() > 0);
        // The 3 comes from the submitted attempt seeded above.
        assertEquals("Overall Score: 3/6", overall.getText().toString());

        // A test finished from the list shows its solution once the user is back.
        click(row(rows, 1).findViewById(R.id.takeTest));
        next(weekly, WriteMocksInstructionActivity.class);
        // While paused, the test stores the flag the quiz would set after finishing; the SOLUTION
        // label after resume shows the list reads it again on return.
        controller.pause();
        // Loads the stored values first, so the save that follows starts from them.
        Preferences.getInstance().loadPreferences(weekly);
        Preferences.getInstance().isTopicTestConducted = "1";
        Preferences.getInstance().savePreferences(weekly);
        controller.resume();
        assertEquals("SOLUTION", text(row(rows, 1), R.id.takeTest));

        // The lists whose rows carry a status: All India (which also tells when and how it was
        // taken), topic and placement tests, GRE drills.
        userId = newUser("ENGG");
        submitted(userId, "AIT-ENGG-01", 3);
        View allIndia = row(start(WeeklyTestActivity.class, new Intent().putExtra("TYPE", "All India")).findViewById(R.id.rv_options), 0);
        // The score text takes the 3 from the seeded attempt and its date from submittedAt.
        assertEquals("JEE Main All India Test 1 (Taken on 2024-05-03, score 3 / 6)", text(allIndia, R.id.testName));
        assertEquals("SOLUTION", text(allIndia, R.id.takeTest));
        userId = newUser("PG_ENGG");
        submitted(userId, "TOP-PGENGG-01", 3);
        View topic = row(start(WeeklyTestActivity.class, new Intent().putExtra("TYPE", "TOPIC")).findViewById(R.id.rv_options), 0);
        assertEquals("SOLUTION", text(topic, R.id.takeTest));
        userId = newUser("GRE");
        submitted(userId, "GRE-Q-01", 3);
        // The GRE topics screen is started with an empty Intent, as a caller with no extras would
        // start it.
        GRETopicTestActivity gre = start(GRETopicTestActivity.class, new Intent());
        View drill = row(fragment(gre, GRETopicTestFragment.class, 0).getView().findViewById(R.id.recyclerView), 0);
        click(drill.findViewById(R.id.layout));
        // The drill's Intent, read from the topics screen, starts the list whose first row must
        // show the solution.
        View given = row(start(WeeklyTestActivity.class, next(gre, WeeklyTestActivity.class)).findViewById(R.id.rv_options), 0);
        assertEquals("SOLUTION", text(given, R.id.takeTest));
    }

    @Test
    public void aProductWithoutTheListFindsNoTest() throws Exception {
        newUser("FinSchool");
        // FinSchool's tab still has the weekly row at position 3, but the server lists no weekly
        // tests for it.
        WeeklyTestActivity weekly = choose(testsTab(), 3, "WEEKLY");
        TextView noResult = weekly.findViewById(R.id.noResult);
        // Waits because noResult turns visible only after the empty answer from the server.
        TestHost.waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        assertEquals("No Test Found!", noResult.getText().toString());
    }
}
