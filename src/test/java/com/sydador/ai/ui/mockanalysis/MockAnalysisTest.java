/*
 * Tests mock analysis two ways: through its screens, and straight against the server's JSON
 * endpoints. submit() takes a test through the endpoints the quiz posts to, and returns early when
 * the user already has a submitted attempt, so the screens have an attempt to show; scoreCard()
 * and bookmarked() read results back. The screen helpers lay out lists at a fixed size until a row
 * exists, wait for fragments with views and join ViewPager titles, while tap() finds a score-card
 * button by its text. The job tests follow the screens from the mock list; the rule tests check
 * the marks and percentiles the server works out.
 */
package com.sydador.ai.ui.mockanalysis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.mockanalysis.bookmarks.CatMockBookmarksActivity;
import com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment.BookmarkFragment;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.DrillDownAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment.DrillDownFragment;
import com.sydador.ai.ui.mockanalysis.drilldownanalysis.drilldownfragment.ShowMockAnswerDrill;
import com.sydador.ai.ui.mockanalysis.viewanalysis.AccuracyActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.BookmarksActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.SolutionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.QSAnalysisActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.qsanalysis.fragment.QSAnalysisFragment;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.solution.MockSolutionFragment;
import com.sydador.ai.ui.mockanalysis.viewanalysis.toppers.ToppersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * Mock analysis: the list of the user's mocks, the score card of an attempt and the analyses its
 * buttons open, the drill-down, bookmarks added from a solution and removed from My Bookmarks;
 * then the score card's figures and percentiles as the server works them out from the attempts.
 */
@RunWith(RobolectricTestRunner.class)
public class MockAnalysisTest {

    /** The mock the job tests take, and the answers they give: 11 of 18 marks (2, 3, 6 by section). */
    private static final String MOCK = "MOCK-CAT-01";
    /**
     * One inner array per section, answers in question order; submit posts section s as asd s + 1.
     */
    private static final String[][] ANSWERS = {{"b", "a"}, {"b", "x"}, {"b", "6"}};

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** Preferences as the login of an MBA user leaves them. */
    private void login(String userId) {
        // Writes the user id and the MBA product keys the analysis screens read; nothing is posted
        // to the server.
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", "101");
        prefs.saveStringInPreference("prod_cat", "MBA");
        prefs.saveStringInPreference("prod_direct", "MBA");
    }

    // ------------------------------------------------------------------ the server, as the quiz uses it

    private static JsonObject post(String path, JsonObject body) throws Exception {
        // A plain HTTP connection to the server's root URL plus the given path.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestHost.startServer().rootUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the request stream, which finishes the body before the
        // response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for codes of 400 and over, so those are read from the error stream
        // and a refusal still returns its JSON body.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        // The body must be a JSON object; anything else makes getAsJsonObject throw.
        return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8.name())).getAsJsonObject();
    }

    /** Takes the test section by section through the quiz's own endpoints, once per user. */
    private static void submit(String userId, String qsetId, String[][] answers) throws Exception {
        // An attempt of this user and set that is already submitted ends the call, so tests
        // sharing user 4101 submit MOCK only once per loaded data.
        for (JsonElement attempt : TestHost.startServer().getData().list("attempts")) {
            JsonObject a = attempt.getAsJsonObject();
            if (a.get("userId").getAsString().equals(userId) && a.get("qsetId").getAsString().equals(qsetId)
                    && a.get("submitted").getAsBoolean()) {
                return;
            }
        }
        JsonObject start = new JsonObject();
        start.addProperty("userId", userId);
        start.addProperty("qsetId", qsetId);
        // TakeSectionTest opens the attempt; this request names the set qsetId, while the answer
        // requests name it qset.
        post("endpoints/MBA/online/TakeSectionTest/", start);
        for (int s = 0; s < answers.length; s++) {
            JsonObject section = new JsonObject();
            section.addProperty("userId", userId);
            section.addProperty("qset", qsetId);
            // Sections are numbered from 1: answers[0] is sent as asd 1.
            section.addProperty("asd", String.valueOf(s + 1));
            JsonArray given = new JsonArray();
            JsonArray times = new JsonArray();
            for (String answer : answers[s]) {
                given.add(answer);
                // Every answer goes with the same question time, 30000.
                times.add(30000);
            }
            section.add("answers", given);
            section.add("questionTimes", times);
            post("endpoints/MBA/online/AcceptAnsNew/", section);
        }
    }

    private static JsonObject scoreCard(String userId, String qsetId) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("userId", userId);
        request.addProperty("qsetId", qsetId);
        // procreview puts its result under data; when a reply has no data member, this returns
        // null.
        return post("endpoints/MBA/sis/procreview/", request).getAsJsonObject("data");
    }

    private static boolean bookmarked(String userId, String questionId) throws Exception {
        for (JsonElement element : TestHost.startServer().getData().list("bookmarks")) {
            JsonObject bookmark = element.getAsJsonObject();
            if (bookmark.get("userId").getAsString().equals(userId) && bookmark.get("questionId").getAsString().equals(questionId)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ the screens

    private static void click(View view) {
        // Clicks directly rather than through Screens.click, then runs everything queued on the
        // main looper so the click's effects are in place.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The laid-out row of a list once the list has it. */
    private static View row(RecyclerView list, int position) throws Exception {
        TestHost.waitFor(() -> {
            // RecyclerView binds rows only during layout, so each pass measures it 1080 wide and
            // at most 4000 high, lays it out and checks for the row; rows bound after the data
            // arrives are then found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts to TextView: an id naming another kind of view throws ClassCastException, and an id
     * not found gives a NullPointerException.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Waits until some fragment of the type has a view, then returns the first fragment of that
     * type in the manager's list.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws Exception {
        TestHost.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(
                f -> type.isInstance(f) && f.getView() != null));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static String tabs(Activity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TestHost.waitFor(() -> pager.getAdapter() != null);
        StringBuilder titles = new StringBuilder();
        // Titles are joined with a bar: tabs A, B and C give A|B|C.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : "|").append(pager.getAdapter().getPageTitle(i));
        }
        return titles.toString();
    }

    /** The score card as the mock list's "View analysis" opens it. */
    private TestScorecardActivity openScoreCard() throws Exception {
        // QSET and QSET_ID both carry the mock's id, and the name is the one the mock list shows.
        Intent intent = new Intent().putExtra("QSET", MOCK).putExtra("QSET_ID", MOCK).putExtra("QSET_NAME", "CAT Mock 1");
        TestScorecardActivity scoreCard = start(TestScorecardActivity.class, intent);
        RecyclerView buttons = scoreCard.findViewById(R.id.buttonsList);
        TestHost.waitFor(() -> buttons.getAdapter() != null);
        return scoreCard;
    }

    /** Taps the score card's button of this title and returns the screen it starts. */
    private static Intent tap(TestScorecardActivity scoreCard, String title, Class<?> expected) throws Exception {
        RecyclerView buttons = scoreCard.findViewById(R.id.buttonsList);
        // Lays out and reads each button in order; the first whose text matches is clicked and
        // must start expected, and with no match an AssertionError names the title.
        for (int i = 0; i < buttons.getAdapter().getItemCount(); i++) {
            View button = row(buttons, i).findViewById(R.id.tv_option_name);
            if (((TextView) button).getText().toString().equals(title)) {
                click(button);
                return next(scoreCard, expected);
            }
        }
        throw new AssertionError("No button " + title);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void mockListShowsTheSubmittedMockAndOpensItsScoreCard() throws Exception {
        login("4101");
        submit("4101", MOCK, ANSWERS);
        MockAnalysis list = start(MockAnalysis.class, new Intent().putExtra("TYPE", "CAT"));
        // Row 0 is the submitted mock; its inner scores list holds the total at position 3.
        View mock = row(list.findViewById(R.id.mockLists), 0);
        assertEquals("CAT Mock 1", text(mock, R.id.testName));
        assertEquals("120 mins", text(mock, R.id.testTime));
        RecyclerView scores = mock.findViewById(R.id.list2);
        // 11 is the total of ANSWERS.
        assertEquals("11", text(row(scores, 3), R.id.tv_option_name));

        click(mock.findViewById(R.id.viewAnalysis));
        Intent intent = next(list, TestScorecardActivity.class);
        assertEquals(MOCK, intent.getStringExtra("QSET_ID"));
        TestScorecardActivity scoreCard = start(TestScorecardActivity.class, intent);
        TextView overall = scoreCard.findViewById(R.id.overAllScore);
        TestHost.waitFor(() -> overall.getText().length() > 0);
        assertEquals("Overall Score: 11/18", overall.getText().toString());
        // The percentile is read through the activity's content view, since text() takes a view.
        assertEquals("Percentile: 70.00", text(scoreCard.findViewById(android.R.id.content), R.id.mockPercentile));
        // Row 2 of the section list is the third section, where ANSWERS scores 6 of 6.
        View quant = row(scoreCard.findViewById(R.id.recyclerView), 2);
        assertEquals("Quantitative Ability", text(quant, R.id.type));
        assertEquals("6/6", text(quant, R.id.score));
    }

    @Test
    public void scoreCardButtonsOpenTheAttemptsAnalyses() throws Exception {
        login("4101");
        submit("4101", MOCK, ANSWERS);
        TestScorecardActivity scoreCard = openScoreCard();

        AccuracyActivity accuracy = start(AccuracyActivity.class, tap(scoreCard, "Accuracy", AccuracyActivity.class));
        TextView output = accuracy.findViewById(R.id.textOutput);
        TestHost.waitFor(() -> output.getText().length() > 0);
        // Six questions in all: 4 right, 1 wrong and 1 left, giving the 11 of 18 marks.
        assertEquals("You scored 11 of 18 marks: 4 correct, 1 wrong, 1 not attempted.", output.getText().toString());
        assertEquals("2", text(row(accuracy.findViewById(R.id.recyclerView), 0), R.id.actualScore));

        QSAnalysisActivity questions = start(QSAnalysisActivity.class, tap(scoreCard, "Question Analysis", QSAnalysisActivity.class));
        assertEquals("Verbal Ability and Reading Comprehension|Data Interpretation and Logical Reasoning|Quantitative Ability", tabs(questions));
        // Row 1 of the first section's fragment is the answer that scores -1; tapping its topic
        // opens a sheet with the solution.
        View wrong = row(fragment(questions, QSAnalysisFragment.class).getView().findViewById(R.id.recyclerView), 1);
        assertEquals("-1", text(wrong, R.id.yourScore));
        click(wrong.findViewById(R.id.topic));
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.sheet_solution) != null);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sheet_solution)).getText().toString().contains("double c"));

        SolutionActivity solutions = start(SolutionActivity.class, tap(scoreCard, "Solutions", SolutionActivity.class));
        assertEquals("Verbal Ability and Reading Comprehension|Data Interpretation and Logical Reasoning|Quantitative Ability", tabs(solutions));
        View answered = row(fragment(solutions, MockSolutionFragment.class).getView().findViewById(R.id.rv_rules), 1);
        assertEquals("Ans.) a", text(answered, R.id.subQuesVal));

        BookmarksActivity bookmarks = start(BookmarksActivity.class, tap(scoreCard, "Bookmarks", BookmarksActivity.class));
        TextView noBookmarks = bookmarks.findViewById(R.id.noResult);
        TestHost.waitFor(() -> noBookmarks.getVisibility() == View.VISIBLE);
        assertEquals("You have not bookmarked any question of this test.", noBookmarks.getText().toString());

        Intent toppersIntent = tap(scoreCard, "Toppers", ToppersActivity.class);
        // The toppers screen is started with TYPE 1.
        assertEquals("1", toppersIntent.getStringExtra("TYPE"));
        ToppersActivity toppers = start(ToppersActivity.class, toppersIntent);
        View first = row(toppers.findViewById(R.id.rv_options), 0);
        // User 4101 heads the toppers with the same 70.00 percentile as the score card.
        assertEquals("ENR-4101", text(first, R.id.enrollId));
        assertEquals("70.00", text(first, R.id.clPercentile));

        VideoAnalysisActivity videos = start(VideoAnalysisActivity.class, tap(scoreCard, "Videos Attempt", VideoAnalysisActivity.class));
        View video = row(videos.findViewById(R.id.rv_options), 0);
        assertEquals("Common spelling traps", text(video, R.id.tv_video_title));
        click(video);
        Intent player = next(videos, OnlinePlayerActivity.class);
        assertEquals("Common spelling traps", player.getStringExtra("TITLE"));
        // Only the end of the URL is fixed; it begins with the server's root.
        assertTrue(player.getStringExtra("URL").endsWith("media/analysis/spelling.mp4"));
    }

    @Test
    public void drillDownListsTheAnswersOfATopic() throws Exception {
        login("4101");
        submit("4101", MOCK, ANSWERS);
        MockAnalysis list = start(MockAnalysis.class, new Intent().putExtra("TYPE", "CAT"));
        // The list's first button opens the drill-down; its second, used in the bookmark test,
        // opens My Bookmarks.
        click(row(list.findViewById(R.id.buttonLists), 0).findViewById(R.id.tv_option_name));
        DrillDownAnalysisActivity drillDown = start(DrillDownAnalysisActivity.class, next(list, DrillDownAnalysisActivity.class));
        assertEquals("Verbal Ability and Reading Comprehension|Data Interpretation and Logical Reasoning|Quantitative Ability", tabs(drillDown));
        ViewGroup tables = fragment(drillDown, DrillDownFragment.class).getView().findViewById(R.id.addDynamicView);
        // The fragment adds its tables after loading; two are expected, the second labelled
        // Medium.
        TestHost.waitFor(() -> tables.getChildCount() == 2);
        View medium = tables.getChildAt(1);
        assertEquals("Medium", text(medium, R.id.label));
        View spelling = row(medium.findViewById(R.id.listOfTest), 0);
        assertEquals("Spelling", text(spelling, R.id.topic));
        // Spelling shows 0 in the Medium table.
        assertEquals("0", text(spelling, R.id.corrPercent));

        click(spelling.findViewById(R.id.topic));
        Intent intent = next(drillDown, ShowMockAnswerDrill.class);
        assertEquals("Spelling", intent.getStringExtra("MODULE_NAME"));
        ShowMockAnswerDrill answers = start(ShowMockAnswerDrill.class, intent);
        View question = row(answers.findViewById(R.id.rv_rules), 0);
        assertTrue(text(question, R.id.tv_question).contains("correctly spelt"));
    }

    @Test
    public void bookmarkAddedFromASolutionIsListedUntilRemoved() throws Exception {
        login("4102");
        // A separate user and sectional set, so this test's bookmarks start from none.
        submit("4102", "SEC-VA-01", new String[][]{{"a", "b", "x"}});
        // The intent gives the solution screen its set, its name, the path it loads and a JSON
        // PARAM naming the user and set.
        Intent solutionsIntent = new Intent().putExtra("QSET_ID", "SEC-VA-01").putExtra("QSET_NAME", "VARC Sectional Test 1")
                .putExtra("URL", "MBA/sis/Solution").putExtra("PARAM", "{\"userId\":\"4102\",\"qsetId\":\"SEC-VA-01\"}");
        SolutionActivity solutions = start(SolutionActivity.class, solutionsIntent);
        View candid = row(fragment(solutions, MockSolutionFragment.class).getView().findViewById(R.id.rv_rules), 0);
        // The bookmark button opens a sheet; its note goes with the bookmark, which reaches the
        // server after the click, hence the wait.
        click(candid.findViewById(R.id.bookmark));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.errorValue)).setText("synonyms");
        click(sheet.findViewById(R.id.submit));
        TestHost.waitFor(() -> bookmarked("4102", "SVA101"));

        MockAnalysis list = start(MockAnalysis.class, new Intent().putExtra("TYPE", "CAT"));
        click(row(list.findViewById(R.id.buttonLists), 1).findViewById(R.id.tv_option_name));
        CatMockBookmarksActivity myBookmarks = start(CatMockBookmarksActivity.class, next(list, CatMockBookmarksActivity.class));
        // My Bookmarks has one tab per test with a bookmark, here only the sectional test.
        assertEquals("VARC Sectional Test 1", tabs(myBookmarks));
        RecyclerView rows = fragment(myBookmarks, BookmarkFragment.class).getView().findViewById(R.id.rv_rules);
        View listed = row(rows, 0);
        assertTrue(text(listed, R.id.tv_question).contains("candid"));

        // The same bookmark button removes it, first on the server, then from the list.
        click(listed.findViewById(R.id.bookmark));
        TestHost.waitFor(() -> !bookmarked("4102", "SVA101"));
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 0);
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void scoreCardFiguresAndPercentilesComeFromTheAttempts() throws Exception {
        // MOCK-CAT-02 other candidates: -3, 0, 2, 4, 7, 9, 11, 13, 15, 18.
        submit("4103", "MOCK-CAT-02", new String[][]{{"a", "x"}, {"a", "a"}, {"x", "x"}});
        submit("4104", "MOCK-CAT-02", new String[][]{{"c", "b"}, {"a", "d"}, {"a", "7"}});

        // Both attempts exist by now, so each user's percentile counts the other.
        JsonObject low = scoreCard("4103", "MOCK-CAT-02");
        JsonObject high = scoreCard("4104", "MOCK-CAT-02");
        // 4103: -1 (wrong MCQ) + 0 (skip), then one right and one wrong, nothing in QA: 1 mark.
        assertEquals("1/18", low.getAsJsonObject("qsetDetail").get("Overall score").getAsString());
        // 4104: all right but the typed answer, which costs nothing: 15 marks.
        assertEquals("15/18", high.getAsJsonObject("qsetDetail").get("Overall score").getAsString());
        // Of the 11 others (10 fixed, the other user), below 1: -3, 0 → 18.18; below 15: eight and 1 → 81.82.
        assertEquals("18.18", low.getAsJsonObject("qsetDetail").get("Percentile").getAsString());
        assertEquals("81.82", high.getAsJsonObject("qsetDetail").get("Percentile").getAsString());

        // Index 2 is the third section: 4103 scored nothing there and 4104 scored 3 of 6, putting
        // their percentiles at the two ends.
        JsonObject lowQuant = low.getAsJsonArray("sectionDetailArray").get(2).getAsJsonObject();
        JsonObject highQuant = high.getAsJsonArray("sectionDetailArray").get(2).getAsJsonObject();
        assertEquals("0/6", lowQuant.get("Score").getAsString());
        assertEquals("3/6", highQuant.get("Score").getAsString());
        assertEquals("0.00", lowQuant.get("Percentile").getAsString());
        assertEquals("100.00", highQuant.get("Percentile").getAsString());
    }

    @Test
    public void noScoreCardWithoutASubmittedAttempt() throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("userId", "4105");
        request.addProperty("qsetId", "MOCK-CAT-02");
        // User 4105 has no attempt at MOCK-CAT-02.
        JsonObject answer = post("endpoints/MBA/sis/procreview/", request);
        // The refusal carries status fail and a message, but no data.
        assertFalse(answer.has("data"));
        assertEquals("fail", answer.get("status").getAsString());
        assertNotNull(answer.get("message"));
    }
}
