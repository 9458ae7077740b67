/*
 * Drives the mock-list activities of each product category under Robolectric against the test
 * server's data. login and newUser write the preferences a logged-in user leaves, and submitted
 * appends attempts to the server's "attempts" list. The screens are then started with the extras
 * TestsFragment passes. Lists arrive asynchronously, so row, tab and section poll with
 * TestHost.waitFor, and row forces layout so that view holders exist. opens ties a row's button to
 * the instruction screen it starts and then starts that screen itself. Because newUser logs its
 * own user in, tests that make a second user call login again to switch back.
 */
package com.sydador.ai.ui.writemocks;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity_CIVIL;
import com.sydador.ai.ui.main.home.WeeklyTestActivity;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.DrillDownAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.noncatmocksanalysis.NonCATMockAnalysis;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * The mock lists of every product, as TestsFragment starts them: each list path's rows open the
 * instructions of their mock, the papers they offer are downloaded, and the non-CAT mock analysis
 * lists the user's results; then the rows' state as the user's attempts make it.
 */
@RunWith(RobolectricTestRunner.class)
public class MockListsTest {

    /**
     * Appended to a product's directory to form the validator URL the rows hand over, for example
     * "MBA" + VALIDATOR.
     */
    private static final String VALIDATOR = "/online/MBATestValidatorNew.jsp";

    @Before
    public void setUp() throws Exception {
        // Runs before each test. Two tests stop the server again partway through.
        TestHost.startServer();
    }

    /** Preferences as the login of a user of this product leaves them (prod_direct is its directory). */
    private static void login(String userId, String prodCat) throws Exception {
        // findProduct looks the product up by category; its prodId and directory go into the
        // DataManager preferences next to the user id.
        JsonObject product = TestHost.startServer().getData().findProduct(prodCat);
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        // Overwrites any earlier login, so the last call decides which user and product the next
        // screen sees.
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", product.get("prodId").getAsString());
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", product.get("directory").getAsString());
    }

    /** A user no other test uses, logged in to this product. */
    private static String newUser(String prodCat) throws Exception {
        JsonObject user = new JsonObject();
        // nanoTime keeps each username distinct from the others made in the run.
        user.addProperty("username", "mocks" + System.nanoTime());
        user.addProperty("password", "secret");
        user.addProperty("prodCat", prodCat);
        // addUser returns the new user's id, which is then logged in with the same product.
        String userId = TestHost.startServer().getData().addUser(user);
        login(userId, prodCat);
        return userId;
    }

    /** A submitted attempt, as the mock quiz leaves it. */
    private static void submitted(String userId, String qsetId, int[] sectionScores) throws Exception {
        // The paper's name and kind are copied from the server's tests entry, so qsetId must name
        // a test that exists there.
        JsonObject paper = TestHost.startServer().getData().get("tests").getAsJsonObject().getAsJsonObject(qsetId);
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", qsetId);
        attempt.addProperty("qsetName", paper.get("qsetName").getAsString());
        attempt.addProperty("kind", paper.get("kind").getAsString());
        attempt.addProperty("submitted", true);
        attempt.addProperty("submittedAt", "2024-05-03 11:20:00");
        JsonArray sections = new JsonArray();
        // The attempt's score is the sum of its section scores: {3, -1} gives 2 and {3, 6} gives
        // 9.
        int total = 0;
        for (int score : sectionScores) {
            JsonObject section = new JsonObject();
            section.addProperty("score", score);
            sections.add(section);
            total += score;
        }
        attempt.add("sections", sections);
        attempt.addProperty("score", total);
        // Added straight into the server's data, so a screen that is already open sees it only
        // when it asks again.
        TestHost.startServer().getData().list("attempts").add(attempt);
    }

    private static void click(View view) {
        // Idling the main looper runs the main-thread work queued so far, before the caller checks
        // the result of the click.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out once it has rows and gives its row at position. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Each poll measures and lays out the list at 1080 by 1920 pixels, because view holders
        // exist only after a layout pass. A row whose data came after the last pass shows up on a
        // later poll.
        TestHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Looks the holder up again after the wait, rather than keeping one from the lambda.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The view of tab index of a tabbed list, once the list has come. */
    private static View tab(FragmentActivity activity, int index) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter may be absent or set later, may hold too few pages, and a page's fragment
        // has a view only once created, so all three conditions are polled.
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > index
                && ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The list of section index of a sectioned list (addDynamicView), once it is there. */
    private static RecyclerView section(View parent, int index) throws Exception {
        // Each child of addDynamicView is one section, and its listOfTest RecyclerView holds that
        // section's rows.
        ViewGroup sections = parent.findViewById(R.id.addDynamicView);
        TestHost.waitFor(() -> sections.getChildCount() > index);
        return sections.getChildAt(index).findViewById(R.id.listOfTest);
    }

    /**
     * Taps the row's button and checks the instruction screen it starts: the row's mock, the
     * validator's path and parameters; then that screen, started so, loads the mock's instructions.
     */
    private static void opens(Activity list, View button, Class<? extends Activity> screen, String qsetId,
                              String name, String url) throws Exception {
        click(button);
        Intent intent = next(list, screen);
        // The extras checked are QSET, TEST_NAME and URL; ENCOD_ID carries the validator's
        // parameters as JSON.
        assertEquals(qsetId, intent.getStringExtra("QSET"));
        assertEquals(name, intent.getStringExtra("TEST_NAME"));
        assertEquals(url, intent.getStringExtra("URL"));
        JSONObject parameters = new JSONObject(intent.getStringExtra("ENCOD_ID"));
        // The parameters name the mock under either "qset" or "qsetId", so both keys are accepted.
        assertEquals(qsetId, parameters.has("qset") ? parameters.getString("qset") : parameters.getString("qsetId"));
        // The captured intent is replayed to start the instruction screen; the checkbox getting
        // text shows that the instructions arrived.
        Activity instructions = start(screen, intent);
        CheckBox accept = instructions.findViewById(R.id.chkbox);
        TestHost.waitFor(() -> accept.getText().length() > 0);
    }

    @Test
    public void everyMockListOpensTheInstructionsOfItsMocks() throws Exception {
        // "Mocks": the MBA tabs (CAT, NON-CAT), the ENGG sections, the single lists of LAW.
        login("1101", "MBA");
        // POS "0" starts on the first tab, and row 0 of its list is a mock this user has not
        // taken.
        WriteMocks cat = start(WriteMocks.class, new Intent().putExtra("POS", "0"));
        View first = row(tab(cat, 0).findViewById(R.id.recyclerView), 0);
        assertEquals("CAT Mock 1", text(first, R.id.t1));
        assertEquals("Not taken yet", text(first, R.id.t2));
        opens(cat, first.findViewById(R.id.t4), WriteMocksInstructionActivity.class, "MOCK-CAT-01", "CAT Mock 1", "MBA" + VALIDATOR);
        // POS "1" selects the second tab on start, which the current-item check confirms.
        WriteMocks nonCat = start(WriteMocks.class, new Intent().putExtra("POS", "1"));
        View nonCatTab = tab(nonCat, 1);
        assertEquals(1, ((ViewPager) nonCat.findViewById(R.id.viewPager)).getCurrentItem());
        opens(nonCat, row(nonCatTab.findViewById(R.id.recyclerView), 1).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-NCAT-02", "XAT Mock 1", "MBA" + VALIDATOR);

        // Each login switches the product, so the next screen lists that product's mocks.
        login("1103", "ENGG");
        WriteMocksEngg engg = start(WriteMocksEngg.class, new Intent().putExtra("POS", "1"));
        // This list is sectioned: section 0, row 0, found from the window's decor view.
        opens(engg, row(section(engg.getWindow().getDecorView(), 0), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-ENGG-01", "JEE Main Mock 1", "ENGG" + VALIDATOR);

        login("1102", "LAW");
        // Single lists keep all their rows in one recyclerView.
        WriteMocksSingle law = start(WriteMocksSingle.class, new Intent().putExtra("POS", "1"));
        opens(law, row(law.findViewById(R.id.recyclerView), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-LAW-01", "CLAT Mock 1", "LAW" + VALIDATOR);

        // "test": FinSchool's single list (its tableData rows).
        login("1110", "FinSchool");
        WriteMocksSingle frm = start(WriteMocksSingle.class, new Intent().putExtra("POS", "1"));
        opens(frm, row(frm.findViewById(R.id.recyclerView), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-FRM-01", "FRM Part I Mock 1", "FRM" + VALIDATOR);

        // "mockTests": the CS tabs, the CA lists, the Civil sections.
        login("1104", "CS");
        WriteMocks cs = start(WriteMocks.class, new Intent().putExtra("POS", "1"));
        opens(cs, row(tab(cs, 0).findViewById(R.id.list), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-CS-01", "CS Executive Mock 1", "CS" + VALIDATOR);

        login("1105", "CA");
        WriteMocksSingleCA ca = start(WriteMocksSingleCA.class, new Intent().putExtra("POS", "1"));
        // The CA directory is "cacpt" rather than the category name, so its validator URL starts
        // with that.
        opens(ca, row(ca.findViewById(R.id.recyclerView), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-CA-01", "CA Foundation Mock 1", "cacpt" + VALIDATOR);

        login("1106", "CIVIL_SERVICE");
        WriteMocksCivil civil = start(WriteMocksCivil.class, new Intent().putExtra("POS", "1"));
        // The Civil list hands over to its own instruction activity, with a validator URL that has
        // no product-directory prefix and no .jsp suffix. The expected name is read from the
        // server data.
        opens(civil, row(section(civil.getWindow().getDecorView(), 0), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity_CIVIL.class, "MOCK-CIVIL-01", civilName(), "civils/online/MBATestValidatorNew");

        // "FreeMock": GMAT's free mocks.
        login("1107", "GMAT");
        WriteMocksGMAT gmat = start(WriteMocksGMAT.class, new Intent());
        View free = row(gmat.findViewById(R.id.list), 0);
        // The button of an untaken free mock reads "Take Test".
        assertEquals("Take Test", text(free, R.id.t4));
        opens(gmat, free.findViewById(R.id.t4), WriteMocksInstructionActivity.class, "MOCK-GMAT-01", gmatName(), "GMAT" + VALIDATOR);

        // "MockTest": the SSC tabs (tests grouped by type, downloads) and RBI's single list.
        login("1108", "SSC");
        WriteMocks ssc = start(WriteMocks.class, new Intent().putExtra("POS", "0"));
        View tier1 = row(section(tab(ssc, 0), 0), 0);
        assertEquals("Descriptive Mock Tests", ((ViewPager) ssc.findViewById(R.id.viewPager)).getAdapter().getPageTitle(0));
        assertEquals("SSC CGL Mock 1", text(tier1, R.id.t2));
        // TEST_NAME here is "Tier I", not the paper name shown in t2.
        opens(ssc, tier1.findViewById(R.id.t4), WriteMocksInstructionActivity.class, "MOCK-SSC-01", "Tier I", "SSC" + VALIDATOR);

        login("1109", "RBI");
        WriteMocksRBI rbi = start(WriteMocksRBI.class, new Intent());
        opens(rbi, row(rbi.findViewById(R.id.recyclerView), 0).findViewById(R.id.t4),
                WriteMocksInstructionActivity.class, "MOCK-RBI-01", "RBI Grade B Phase I Mock 1", "RBI" + VALIDATOR);

        // "SubjectTest": PG_ENGG's subject tests.
        login("1111", "PG_ENGG");
        WriteMocksEngg subjects = start(WriteMocksEngg.class, new Intent());
        View subject = row(section(subjects.getWindow().getDecorView(), 0), 0);
        // Subject tests use a takeTest button instead of t4.
        assertEquals("TAKE TEST", text(subject, R.id.takeTest));
        opens(subjects, subject.findViewById(R.id.takeTest), WriteMocksInstructionActivity.class,
                "SUB-PGENGG-01", "Engineering Mechanics Subject Test", "PG_ENGG" + VALIDATOR);
    }

    private static String paperName(String qsetId) throws Exception {
        // Reads the name straight from the server's tests, so the expectation follows the data.
        return TestHost.startServer().getData().get("tests").getAsJsonObject().getAsJsonObject(qsetId).get("qsetName").getAsString();
    }

    private static String civilName() throws Exception {
        return paperName("MOCK-CIVIL-01");
    }

    private static String gmatName() throws Exception {
        return paperName("MOCK-GMAT-01");
    }

    /** The download request the app made last for this URL, or null. */
    private static DownloadManager.Request download(String url) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // Scans request ids from one above the count down to 0, so the newest matching request
        // wins. Ids with no request give null and are skipped.
        for (long id = downloads.getRequestCount() + 1; id >= 0; id--) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null && shadowOf(request).getUri().toString().equals(url)) {
                return request;
            }
        }
        return null;
    }

    @Test
    public void papersTheListsOfferAreDownloaded() throws Exception {
        // Both storage permissions are granted before any paper is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Paper URLs are expected under the server's media/mocks/ path.
        String media = TestHost.startServer().rootUrl() + "media/mocks/";

        // CA: the second list's rows download their paper.
        login("1105", "CA");
        WriteMocksSingleCA ca = start(WriteMocksSingleCA.class, new Intent().putExtra("POS", "1"));
        // CA papers sit in the second list, recyclerView2, under the proctoredLabel heading.
        View paper = row(ca.findViewById(R.id.recyclerView2), 0);
        assertEquals("Mock Test Papers (PDF)", ((TextView) ca.findViewById(R.id.proctoredLabel)).getText().toString());
        assertEquals("CA Foundation Mock Paper 1", text(paper, R.id.t2));
        click(paper.findViewById(R.id.t4));
        // Success is judged only by a request for that exact URL having been made.
        assertTrue(download(media + "ca-foundation-mock-paper-1.pdf") != null);

        // SSC: the "Mock Tests" tab's rows offer View / Download.
        login("1108", "SSC");
        WriteMocks ssc = start(WriteMocks.class, new Intent().putExtra("POS", "0"));
        View sscPaper = row(tab(ssc, 1).findViewById(R.id.list), 0);
        assertEquals("Mock Tests", ((ViewPager) ssc.findViewById(R.id.viewPager)).getAdapter().getPageTitle(1));
        assertEquals("SSC CGL Tier I 2023 (Shift 1)", text(sscPaper, R.id.t2));
        click(sscPaper.findViewById(R.id.t4));
        // Utils.showPopUpMenu: "View" / "Download".
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Download", menu.getListView().getAdapter().getItem(1).toString());
        // Position 1 is the Download item checked just above; performItemClick with a null view
        // still fires the list's item listener.
        menu.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(download(media + "ssc-cgl-tier1-2023-shift1.pdf") != null);

        // CS: the previous papers open in the browser.
        login("1104", "CS");
        WriteMocks cs = start(WriteMocks.class, new Intent().putExtra("POS", "1"));
        View link = row(section(tab(cs, 1), 0), 0);
        assertEquals("Company Law (June 2023)", text(link, R.id.tv_option_name));
        click(link.findViewById(R.id.tv_option_name));
        // CS papers are not downloaded: tapping starts an ACTION_VIEW intent for the PDF URL.
        Intent browser = shadowOf(cs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(media + "cs-executive-june-2023.pdf", browser.getDataString());
    }

    @Test
    public void nonCatMockAnalysisListsTheUsersResults() throws Exception {
        String userId = newUser("MBA");
        // Two sections, 6 and 2, make a total of 8.
        submitted(userId, "MOCK-NCAT-01", new int[]{6, 2});
        // A non-CAT mock still in progress is not a result yet.
        JsonObject started = new JsonObject();
        started.addProperty("userId", userId);
        started.addProperty("qsetId", "MOCK-NCAT-02");
        started.addProperty("submitted", false);
        TestHost.startServer().getData().list("attempts").add(started);
        // newUser logs the other user in, so login(userId) below switches back before the screen
        // starts.
        String other = newUser("MBA");
        submitted(other, "MOCK-NCAT-01", new int[]{3, 6});
        login(userId, "MBA");

        // As TestsFragment starts it from the "NON-CAT Mock Analysis" row.
        NonCATMockAnalysis analysis = start(NonCATMockAnalysis.class, new Intent().putExtra("TYPE", "NON_CAT"));
        RecyclerView mocks = analysis.findViewById(R.id.mockLists);
        View result = row(mocks, 0);
        // Only the submitted attempt gives a row, so the count is 1.
        assertEquals(1, mocks.getAdapter().getItemCount());
        assertEquals("IIFT Mock 1", text(result, R.id.testName));
        assertEquals("120 mins", text(result, R.id.testTime));
        // Score by section, then overall. Percentiles count the other candidates below: in section 1
        // the other user's 3 is below 6; overall, 5 of the 8 others (the paper's otherScores and the
        // other user's 9) are below 8.
        RecyclerView scores = result.findViewById(R.id.list2);
        // Row 0 is section 1; with two sections, row 2 is the overall score.
        assertEquals("6", text(row(scores, 0), R.id.tv_option_name));
        assertEquals("8", text(row(scores, 2), R.id.tv_option_name));
        RecyclerView percentiles = result.findViewById(R.id.list3);
        // Shown to two decimal places: 1 of 1 gives 100.00, and 5 of 8 gives 62.50.
        assertEquals("100.00", text(row(percentiles, 0), R.id.tv_option_name));
        assertEquals("62.50", text(row(percentiles, 2), R.id.tv_option_name));

        // The result row's viewAnalysis opens the score card for that paper, by id and name.
        click(result.findViewById(R.id.viewAnalysis));
        Intent scoreCard = next(analysis, TestScorecardActivity.class);
        assertEquals("MOCK-NCAT-01", scoreCard.getStringExtra("QSET_ID"));
        assertEquals("IIFT Mock 1", scoreCard.getStringExtra("QSET_NAME"));

        RecyclerView buttons = analysis.findViewById(R.id.buttonLists);
        // Of the button rows, row 2 opens drill-down analysis and row 1 opens the how-to page in
        // the web view.
        assertEquals("Drill-down Analysis", text(row(buttons, 2), R.id.tv_option_name));
        click(row(buttons, 2).findViewById(R.id.tv_option_name));
        next(analysis, DrillDownAnalysisActivity.class);
        click(row(buttons, 1).findViewById(R.id.tv_option_name));
        assertTrue(next(analysis, WebViewActivity.class).getStringExtra("URL").endsWith("MBA/sis/how-to-analys-mock.jsp"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aRowShowsWhetherThisUserHasTakenTheMock() throws Exception {
        String userId = newUser("LAW");
        ActivityController<WriteMocksSingle> controller = Robolectric.buildActivity(WriteMocksSingle.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteMocksSingle.class).putExtra("POS", "1")).setup();
        // Checked first, before any attempt exists.
        assertEquals("Not taken yet", text(row(controller.get().findViewById(R.id.recyclerView), 0), R.id.t2));

        // Another user's attempt and this user's unfinished one leave the row as it was ...
        submitted(newUser("LAW"), "MOCK-LAW-01", new int[]{6, 3});
        // Creating the other user logged it in, so this user is logged in again.
        login(userId, "LAW");
        JsonObject started = new JsonObject();
        started.addProperty("userId", userId);
        started.addProperty("qsetId", "MOCK-LAW-01");
        started.addProperty("submitted", false);
        TestHost.startServer().getData().list("attempts").add(started);
        // Pausing and resuming makes the list ask the server again, as on return from a mock.
        controller.pause().resume();
        assertEquals("Not taken yet", text(row(controller.get().findViewById(R.id.recyclerView), 0), R.id.t2));

        // ... this user's submitted attempt shows when and how it was taken, once back on the list.
        submitted(userId, "MOCK-LAW-01", new int[]{3, -1});
        controller.pause().resume();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The reload is asynchronous, so the row is polled until its text changes.
        TestHost.waitFor(() -> text(row(list, 0), R.id.t2).startsWith("Taken"));
        // Score 2 is 3 + (-1), and the date part comes from the attempt's submittedAt.
        assertEquals("Taken on 2024-05-03, score 2 / 12", text(row(list, 0), R.id.t2));
    }

    @Test
    public void theTabTheUserChoseStaysChosenWhenTheListReloads() throws Exception {
        login("1101", "MBA");
        ActivityController<WriteMocks> controller = Robolectric.buildActivity(WriteMocks.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteMocks.class).putExtra("POS", "0")).setup();
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        // Waits for tab 1's fragment view, so the pager has built that tab before it is selected.
        tab(controller.get(), 1);
        pager.setCurrentItem(1);
        // Kept to tell when resume has installed a new adapter.
        Object before = pager.getAdapter();
        // Back from a mock: the list comes again.
        controller.pause().resume();
        TestHost.waitFor(() -> pager.getAdapter() != before);
        // The selected tab survives the adapter being replaced.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aCaListWithOnlyItsOnlineTestsShowsThem() throws Exception {
        login("1105", "CA");
        // Removes the PDF papers group from CA's mock data, so the server offers only the online
        // tests.
        TestHost.startServer().getData().get("mocks").getAsJsonObject().getAsJsonObject("CA")
                .getAsJsonObject("groups").remove("Mock Test Papers (PDF)");
        try {
            WriteMocksSingleCA ca = start(WriteMocksSingleCA.class, new Intent().putExtra("POS", "1"));
            assertEquals("CA Foundation Mock 1", text(row(ca.findViewById(R.id.recyclerView), 0), R.id.t1));
        } finally {
            TestHost.stopServer();
        }
    }

    @Test
    public void subjectTestsThatCannotBeHadSaySo() throws Exception {
        login("1111", "PG_ENGG");
        // With the server stopped, the request for subject tests fails, and the screen must show
        // noResult.
        TestHost.stopServer();
        WriteMocksEngg subjects = start(WriteMocksEngg.class, new Intent());
        TestHost.waitFor(() -> subjects.findViewById(R.id.noResult).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTakenMockLeadsToItsScoreCardWhereTheListSaysSo() throws Exception {
        // RBI: a taken mock has no button, only what it scored.
        String rbiUser = newUser("RBI");
        submitted(rbiUser, "MOCK-RBI-01", new int[]{3, 6});
        WriteMocksRBI rbi = start(WriteMocksRBI.class, new Intent());
        View rbiRow = row(rbi.findViewById(R.id.recyclerView), 0);
        // A taken RBI row hides t4 and shows its score in t3, 3 + 6 = 9.
        assertEquals(View.GONE, rbiRow.findViewById(R.id.t4).getVisibility());
        assertEquals("Taken on 2024-05-03, score 9 / 12", text(rbiRow, R.id.t3));

        // PG_ENGG: a given subject test opens its score card.
        String gateUser = newUser("PG_ENGG");
        submitted(gateUser, "SUB-PGENGG-01", new int[]{3});
        WriteMocksEngg subjects = start(WriteMocksEngg.class, new Intent());
        View subject = row(section(subjects.getWindow().getDecorView(), 0), 0);
        // A taken subject test relabels takeTest to "SOLUTION", and tapping it opens the score
        // card.
        assertEquals("SOLUTION", text(subject, R.id.takeTest));
        click(subject.findViewById(R.id.takeTest));
        Intent scoreCard = next(subjects, TestScorecardActivity.class);
        assertEquals("SUB-PGENGG-01", scoreCard.getStringExtra("QSET_ID"));

        // GMAT: a taken free mock offers its analysis.
        String gmatUser = newUser("GMAT");
        submitted(gmatUser, "MOCK-GMAT-01", new int[]{3, 3});
        WriteMocksGMAT gmat = start(WriteMocksGMAT.class, new Intent());
        View free = row(gmat.findViewById(R.id.list), 0);
        // A taken free mock relabels t4, and tapping it starts WeeklyTestActivity with TYPE
        // "TOOLKIT".
        assertEquals("View Analysis", text(free, R.id.t4));
        click(free.findViewById(R.id.t4));
        assertEquals("TOOLKIT", next(gmat, WeeklyTestActivity.class).getStringExtra("TYPE"));

        // MBA: the row of a taken mock opens the instructions, which hand over to the score card.
        String mbaUser = newUser("MBA");
        submitted(mbaUser, "MOCK-NCAT-02", new int[]{3, 0});
        WriteMocks nonCat = start(WriteMocks.class, new Intent().putExtra("POS", "1"));
        View taken = row(tab(nonCat, 1).findViewById(R.id.recyclerView), 1);
        // Score 3 is 3 + 0.
        assertEquals("Taken on 2024-05-03, score 3 / 12", text(taken, R.id.t2));
        click(taken.findViewById(R.id.t4));
        // The instructions, started with the row's intent, go straight on to the score card of the
        // taken mock.
        Activity instructions = start(WriteMocksInstructionActivity.class, next(nonCat, WriteMocksInstructionActivity.class));
        assertEquals("MOCK-NCAT-02", next(instructions, TestScorecardActivity.class).getStringExtra("QSET_ID"));
    }
}
