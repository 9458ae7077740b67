/*
 * Drives the mock-test screens under Robolectric against the test server that TestHost starts, and
 * also calls that server directly over HTTP to check its rules. The UI tests first log in by
 * writing preferences. Each then starts an instruction screen with a list-row intent, accepts it
 * to get the quiz intent, and answers questions by swiping the ViewPager and tapping option rows.
 * It submits each section through its confirmation dialog and ends on the intent for the score
 * card, then checks the stored attempt that TestHost.attempt returns for answers, score and state.
 * The rule tests build fetch and submit bodies by hand, with asd naming the section, and always
 * fetch before they submit. Each test uses a distinct user id, so the attempt each one reads is
 * its own.
 */
package com.sydador.ai.ui.writemocks.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.TimeUpDialog;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity;
import com.sydador.ai.ui.catreadinesstest.WriteMocksInstructionActivity_CIVIL;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.attempt;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * Taking a mock: from the instruction screen (started as the mock lists start it) through the
 * quiz's sections to the score card, in the standard quiz, the CACS quiz (CA/CS/SSC users), the
 * Civil quiz and the GMAT submit; then the rules they rest on: scoring, the order of sections,
 * the submit when time is up, and a submitted mock that can't be fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class MockQuizTest {

    /**
     * Runs before every test, so the server is up before any screen or direct post reaches it.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** Preferences as the login of a user of this product leaves them. */
    private static void login(String userId, String prodCat, String prodDirect) {
        // The quiz and instruction screens read these keys back from DataManager, so they must be
        // written before the first activity starts.
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        // The product id is the same for every test; only the user, category and direct values
        // differ between the exam flavours.
        prefs.saveStringInPreference("prod_id", "101");
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", prodDirect);
    }

    private static void idle() {
        // Runs the main looper's pending tasks without moving its clock, so clicks and posted UI
        // updates take effect before the next assertion; the timer only advances through idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mock list's row for this paper, as CatMocksFragment (and the other lists) start the instructions. */
    private static Intent mockRow(String qsetId, String name, String prodDirect) {
        // The URL extra is built from prodDirect, so a CS login gets
        // "CS/online/MBATestValidatorNew.jsp". ENCOD_ID carries the same qset id as QSET inside a
        // small JSON object.
        return new Intent()
                .putExtra("URL", prodDirect + "/online/MBATestValidatorNew.jsp")
                .putExtra("LEVEL", "")
                .putExtra("TEST_TOPIC", "Mock Test")
                .putExtra("QSET", qsetId)
                .putExtra("TEST_TYPE", "CAT")
                .putExtra("TEST_NAME", name)
                .putExtra("ENCOD_ID", "{\"qset\":\"" + qsetId + "\"}");
    }

    /** Waits for the instructions, ticks the box, taps Start and returns the quiz screen it opens. */
    private static <T extends Activity> T startQuiz(Activity instructions, Class<T> quiz) throws Exception {
        // The intent comes from the instruction screen, so the quiz starts with exactly the extras
        // that screen fills in, not ones the test makes up.
        return start(quiz, acceptInstructions(instructions, quiz));
    }

    /** Accepts the instructions and starts the test; returns the intent fired for the quiz. */
    private static Intent acceptInstructions(Activity instructions, Class<?> quiz) throws Exception {
        CheckBox accept = instructions.findViewById(R.id.chkbox);
        // The checkbox text arrives with the instructions, so an empty label means they have not
        // loaded and ticking it would be too early.
        TestHost.waitFor(() -> accept.getText().length() > 0);
        accept.setChecked(true);
        instructions.findViewById(R.id.startTest).performClick();
        // The Start click only queues the launch; idling lets it run so next can see the intent.
        idle();
        // Fails unless the instructions fired an intent for the given quiz class, which is how
        // each test checks which quiz a product opens.
        return next(instructions, quiz);
    }

    private static void waitForSection(Activity quiz, String name) throws Exception {
        TextView section = quiz.findViewById(R.id.sectionName);
        // Polls until the header shows the named section, which is also how the tests wait for the
        // next section to load after a submit.
        TestHost.waitFor(() -> section.getText().toString().equals(name));
    }

    /** The page of the question with this text, once the quiz shows it. */
    private static View page(ViewPager pager, String question) throws Exception {
        // A one-slot array because the lambda can only capture effectively final locals; the found
        // page is written into it from inside the wait.
        View[] found = new View[1];
        TestHost.waitFor(() -> {
            // Only the pages the ViewPager currently holds as children are searched, so the
            // question must be on or next to the current page to be found.
            for (int i = 0; i < pager.getChildCount(); i++) {
                TextView text = pager.getChildAt(i).findViewById(R.id.tv_question);
                if (text != null && text.getText().toString().equals(question)) {
                    found[0] = pager.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Swipes to the question and taps the option row (R.id.lay1..lay4). */
    private static void choose(Activity quiz, int position, String question, int option) throws Exception {
        // Option rows map to answer letters in order: lay1 is sent as "a", lay2 as "b", lay3 as
        // "c", lay4 as "d", as the stored answers in the tests show.
        ViewPager pager = quiz.findViewById(R.id.pager);
        // Waiting for the page first makes sure the pager's adapter has loaded the questions
        // before the page change below.
        page(pager, question);
        pager.setCurrentItem(position);
        idle();
        // Looked up again after the page change, since the pager may have rebuilt its children;
        // the click on the row records the choice.
        page(pager, question).findViewById(option).performClick();
        idle();
    }

    private static Dialog showing(Class<? extends Dialog> type) {
        // Returns the first shown dialog of that type still on screen; a dismissed one is skipped,
        // and null means none is showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps Submit and confirms. */
    private static void submitSection(Activity quiz) {
        quiz.findViewById(R.id.submitSection).performClick();
        idle();
        // If no confirmation dialog is showing, showing returns null and this line throws, so the
        // test fails at the submit that did not ask.
        showing(EndQuizConfirmationDialog.class).findViewById(R.id.btn_positive).performClick();
        idle();
    }

    private static String answers(JsonObject attempt, int section) {
        // The answers array is returned as JSON text, so a test compares against strings like
        // ["a","x"], where "x" marks an unanswered question.
        return attempt.getAsJsonArray("sections").get(section).getAsJsonObject().get("answers").toString();
    }

    // ------------------------------------------------------------------ the server, as the quiz calls it

    private static JsonObject post(String path, JsonObject body) throws Exception {
        // The root URL comes from TestHost.startServer, the same call setUp makes, so these posts
        // go to the server the screens use.
        HttpURLConnection connection = (HttpURLConnection) new URL(TestHost.startServer().rootUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the body is read from the error stream, so a refusal such as an
        // already-submitted test still parses as a JSON reply.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        // Every reply is expected to be a JSON object; any other body makes getAsJsonObject throw.
        return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8.name())).getAsJsonObject();
    }

    private static JsonObject fetch(String userId, String qsetId, String asd) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("prodCat", "MBA");
        body.addProperty("qsetId", qsetId);
        // The server gets the paper id under both qsetId and qset, and asd is the section being
        // asked for, "1" or "2" in these tests.
        body.addProperty("qset", qsetId);
        body.addProperty("asd", asd);
        return post("endpoints/MBA/online/MockTestQuestions/", body);
    }

    /**
     * Sends one answer per question of section asd, in question order, to the endpoint that scores
     * a section.
     */
    private static JsonObject submit(String userId, String qsetId, String asd, String... answers) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.addProperty("prodCat", "MBA");
        body.addProperty("qset", qsetId);
        body.addProperty("qsetId", qsetId);
        body.addProperty("asd", asd);
        JsonArray given = new JsonArray();
        JsonArray times = new JsonArray();
        for (String answer : answers) {
            given.add(answer);
            // Each answer gets a time of 20000, so answers and questionTimes always have the same
            // length.
            times.add(20000);
        }
        body.add("answers", given);
        body.add("questionTimes", times);
        return post("endpoints/MBA/online/AcceptAnsNew/", body);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void mockTakenSectionBySectionEndsOnItsScoreCard() throws Exception {
        // CAT paper MOCK-CAT-03 has two sections of two questions, Verbal Ability then
        // Quantitative Ability, with an hour on the timer.
        login("4701", "MBA", "MBA");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-CAT-03", "CAT Mock 3", "MBA"));
        WriteMocksQuizActivity quiz = startQuiz(instructions, WriteMocksQuizActivity.class);
        waitForSection(quiz, "Verbal Ability");
        assertEquals("Question #1 of 2", ((TextView) quiz.findViewById(R.id.currentQuestionNumber)).getText().toString());
        // Two seconds of simulated time leaves 3598 of 3600 seconds, shown as 00:59:58, hence the
        // 00:59:5 prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // TIMER 3600 s counts down.
        assertTrue(((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString().startsWith("00:59:5"));

        // lay1 sends "a", the right answer; the next choice, lay4, sends "d", which is wrong.
        choose(quiz, 0, "Choose the word closest in meaning to CANDID.", R.id.lay1);
        choose(quiz, 1, "Pick the correctly spelt word.", R.id.lay4);
        // Marking for review and opening the question paper change no answer; they are checked
        // only to show the dialog opens and closes.
        quiz.findViewById(R.id.markForReview).performClick();
        idle();
        quiz.findViewById(R.id.questionPaper).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        submitSection(quiz);

        waitForSection(quiz, "Quantitative Ability");
        choose(quiz, 0, "A train covers 180 km in 3 hours. What is its speed in km/h?", R.id.lay2);
        ViewPager pager = quiz.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        idle();
        // A typed-answer question has no option rows; tapping it opens a dialog whose text field
        // takes the number.
        page(pager, "What is 15% of 240? Type the number.").findViewById(R.id.subjectiveAnswer).performClick();
        idle();
        // The latest dialog is the answer sheet just opened; 36 is 15% of 240 and counts as right.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.errorValue)).setText("36");
        sheet.findViewById(R.id.submit).performClick();
        idle();
        submitSection(quiz);

        // After the last section is submitted the quiz starts the score card for the same paper
        // id.
        Intent scoreCardIntent = next(quiz, TestScorecardActivity.class);
        assertEquals("MOCK-CAT-03", scoreCardIntent.getStringExtra("QSET_ID"));
        TestScorecardActivity scoreCard = start(TestScorecardActivity.class, scoreCardIntent);
        TextView overall = scoreCard.findViewById(R.id.overAllScore);
        // The score arrives from the server, so the label is empty until it loads.
        TestHost.waitFor(() -> overall.getText().length() > 0);
        // Verbal: +3 right, -1 wrong; Quant: +3, +3 (the typed answer).
        assertEquals("Overall Score: 8/12", overall.getText().toString());
        // The stored attempt is tagged as a mock, and its answers are stored per section in the
        // order the questions came.
        JsonObject attempt = attempt("4701", "MOCK-CAT-03");
        assertEquals("mock", attempt.get("kind").getAsString());
        assertEquals("[\"a\",\"d\"]", answers(attempt, 0));
        assertEquals("[\"b\",\"36\"]", answers(attempt, 1));
    }

    @Test
    public void cacsMockTakenByACsUserEndsOnItsScoreCard() throws Exception {
        // A CS login makes the same instruction screen open the CACS quiz instead of the standard
        // one.
        login("4702", "CS", "CS");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-CS-01", "CS Executive Mock 1", "CS"));
        WriteMocksQuizActivityCACS quiz = startQuiz(instructions, WriteMocksQuizActivityCACS.class);
        // The CACS quiz prefixes its section header with "Sec. name: ".
        waitForSection(quiz, "Sec. name: Company Law");
        choose(quiz, 0, "What is the minimum number of directors of a public company?", R.id.lay3);
        choose(quiz, 1, "Which document states a company's objects?", R.id.lay1);
        submitSection(quiz);

        waitForSection(quiz, "Sec. name: Tax Laws");
        choose(quiz, 0, "GST is a tax on the supply of what?", R.id.lay1);
        // The section's time runs out: one dialog asks to submit, and its Submit ends the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        // Only the time-up dialog shows; no submit confirmation is raised on top of it.
        assertNull(showing(EndQuizConfirmationDialog.class));
        showing(TimeUpDialog.class).findViewById(R.id.btn_positive).performClick();

        // One tap on that dialog's Submit ends the whole test, even though the Tax Laws section
        // has an unanswered second question, stored as "x".
        assertEquals("MOCK-CS-01", next(quiz, TestScorecardActivity.class).getStringExtra("QSET_ID"));
        JsonObject attempt = attempt("4702", "MOCK-CS-01");
        assertTrue(attempt.get("submitted").getAsBoolean());
        assertEquals("[\"c\",\"a\"]", answers(attempt, 0));
        assertEquals("[\"a\",\"x\"]", answers(attempt, 1));
        // 5 is the score the server works out from the stored answers for this paper.
        assertEquals(5, attempt.get("score").getAsInt());
    }

    @Test
    public void civilMockShowsHindiAndEndsOnItsScoreCard() throws Exception {
        // The Civil product starts its own instruction screen, with a URL that has no .jsp ending.
        login("4703", "CIVIL_SERVICE", "civils");
        // As WriteMocksCivil starts it from a row's action.
        WriteMocksInstructionActivity_CIVIL instructions = start(WriteMocksInstructionActivity_CIVIL.class, new Intent()
                .putExtra("LEVEL", "")
                .putExtra("TEST_TOPIC", "Mock Test")
                .putExtra("ENCOD_ID", "{\"qset\":\"MOCK-CIVIL-01\"}")
                .putExtra("QSET", "MOCK-CIVIL-01")
                .putExtra("TEST_TYPE", "Mock Test")
                .putExtra("TEST_NAME", "Civil Services Prelims Mock 1")
                .putExtra("URL", "civils/online/MBATestValidatorNew"));
        WriteMocksQuizActivityCivil quiz = startQuiz(instructions, WriteMocksQuizActivityCivil.class);
        TextView number = quiz.findViewById(R.id.currentQuestionNumber);
        // The Civil quiz has no section-name wait here, so the first question's counter is the
        // sign that the questions have loaded.
        TestHost.waitFor(() -> number.getText().toString().equals("Question #1 of 2"));
        ((RadioButton) quiz.findViewById(R.id.hindi)).setChecked(true);
        idle();
        // After switching to Hindi, waits until a page shows this escaped text; the switch back to
        // English is needed so the English question text below can be found.
        page(quiz.findViewById(R.id.pager), "\u0915\u093f\u0938 \u0928\u0926\u0940 \u0915\u094b \u0926\u0915\u094d\u0937\u093f\u0923 \u0917\u0902\u0917\u093e \u0915\u0939\u093e \u091c\u093e\u0924\u093e \u0939\u0948?");
        ((RadioButton) quiz.findViewById(R.id.english)).setChecked(true);
        idle();
        choose(quiz, 0, "Which river is known as the Dakshin Ganga?", R.id.lay3);
        submitSection(quiz);

        // The Civil header is not used to wait; the stored attempt reaching section 2 shows that
        // section 1 was accepted and the next one served.
        TestHost.waitFor(() -> attempt("4703", "MOCK-CIVIL-01").get("activeSection").getAsInt() == 2);
        // Position 1, since the second section's question sits after the first section's question
        // in the pager.
        choose(quiz, 1, "A clock shows 3:00. What is the angle between its hands?", R.id.lay3);
        submitSection(quiz);

        assertEquals("MOCK-CIVIL-01", next(quiz, TestScorecardActivity.class).getStringExtra("QSET_ID"));
        // 6 is the server's score for these two chosen answers.
        assertEquals(6, attempt("4703", "MOCK-CIVIL-01").get("score").getAsInt());
    }

    @Test
    public void gmatMockIsSubmittedThroughTheGmatEndpoint() throws Exception {
        // The same standard quiz class serves GMAT; only the section names and the server endpoint
        // it submits to differ.
        login("4704", "GMAT", "GMAT");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-GMAT-01", "GMAT Free Mock 1", "GMAT"));
        WriteMocksQuizActivity quiz = startQuiz(instructions, WriteMocksQuizActivity.class);
        waitForSection(quiz, "Quantitative Reasoning");
        // lay3 sends "c"; the score of 2 below comes from these two answers as the server marks
        // this paper.
        choose(quiz, 0, "If x + y = 10 and x - y = 4, what is x?", R.id.lay3);
        submitSection(quiz);
        waitForSection(quiz, "Verbal Reasoning");
        choose(quiz, 1, "All squares are rectangles. Some rectangles are blue. Which must be true?", R.id.lay2);
        submitSection(quiz);

        assertEquals("MOCK-GMAT-01", next(quiz, TestScorecardActivity.class).getStringExtra("QSET_ID"));
        JsonObject attempt = attempt("4704", "MOCK-GMAT-01");
        assertTrue(attempt.get("submitted").getAsBoolean());
        assertEquals(2, attempt.get("score").getAsInt());
    }

    @Test
    public void aQuestionWithThreeOptionsIsAnswered() throws Exception {
        // This paper's second question has three options, so the choice goes to lay2 of the three
        // rows.
        login("4705", "FinSchool", "FRM");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-FRM-01", "FRM Part I Mock 1", "FRM"));
        WriteMocksQuizActivity quiz = startQuiz(instructions, WriteMocksQuizActivity.class);
        waitForSection(quiz, "Foundations of Risk Management");
        choose(quiz, 1, "Diversification mainly reduces", R.id.lay2);
        submitSection(quiz);

        next(quiz, TestScorecardActivity.class);
        // The first question, left unanswered, is stored as "x" next to the chosen "b".
        assertEquals("[\"x\",\"b\"]", answers(attempt("4705", "MOCK-FRM-01"), 0));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void aQuizRotatedWhileItsTimeRunsSubmitsNothingWhenTheOldTimeIsUp() throws Exception {
        login("4715", "MBA", "MBA");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-CAT-03", "CAT Mock 3", "MBA"));
        // A controller is built here instead of start, so the activity can be recreated as on a
        // rotation.
        ActivityController<WriteMocksQuizActivity> quiz = Robolectric.buildActivity(WriteMocksQuizActivity.class, acceptInstructions(instructions, WriteMocksQuizActivity.class)).setup();
        waitForSection(quiz.get(), "Verbal Ability");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // Recreating after 10 seconds gives a new screen whose countdown starts again from the
        // intent's timer.
        quiz.recreate();
        waitForSection(quiz.get(), "Verbal Ability");
        // The first screen's hour is up, the new screen's is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3595));
        // Real time for any network post started by the old screen's timer to reach the server
        // before the check.
        Thread.sleep(1000);
        // No section was stored, so the destroyed screen's timer sent no submit.
        assertEquals(0, attempt("4715", "MOCK-CAT-03").getAsJsonArray("sections").size());
    }

    @Test
    public void sectionsAreScoredFromTheAnswersSent() throws Exception {
        // Fetching section 1 starts the attempt, which the submits below are scored against.
        fetch("4711", "MOCK-CAT-03", "1");
        // A successful section submit that is not the last one replies with an empty object.
        assertEquals(0, submit("4711", "MOCK-CAT-03", "1", "c", "x").size());
        // Section 2 is the last, so this reply carries the whole test's status and score.
        JsonObject result = submit("4711", "MOCK-CAT-03", "2", "b", "35");
        JsonObject attempt = attempt("4711", "MOCK-CAT-03");
        JsonObject verbal = attempt.getAsJsonArray("sections").get(0).getAsJsonObject();
        assertEquals(0, verbal.get("correct").getAsInt());
        assertEquals(1, verbal.get("wrong").getAsInt());
        assertEquals(1, verbal.get("skipped").getAsInt());
        // "c" is wrong (-1) and "x" is skipped (0), so Verbal scores -1.
        assertEquals(-1, verbal.get("score").getAsInt());
        // A wrong typed answer costs nothing.
        assertEquals(3, attempt.getAsJsonArray("sections").get(1).getAsJsonObject().get("score").getAsInt());
        assertEquals("submitted", result.get("status").getAsString());
        // The total is -1 + 3 = 2, where Quant's "b" is right and its typed 35 is wrong.
        assertEquals(2, result.get("score").getAsInt());
    }

    @Test
    public void theNextSectionIsServedOnlyAfterItsPredecessorIsSubmitted() throws Exception {
        JsonObject first = fetch("4712", "MOCK-CAT-03", "1").getAsJsonObject("data");
        // The first fetch serves section 1, whose first section entry is Verbal Ability.
        assertEquals("1", first.get("activeSectionId").getAsString());
        assertEquals("Verbal Ability", first.getAsJsonArray("sectionData").get(0).getAsJsonObject().get("sectionName").getAsString());
        // Fetched again before a submit, and whatever section is asked for, the same section comes back.
        assertEquals("1", fetch("4712", "MOCK-CAT-03", "2").getAsJsonObject("data").get("activeSectionId").getAsString());

        // Both answers are right, so section 1 scores 3 + 3 = 6.
        submit("4712", "MOCK-CAT-03", "1", "a", "c");
        // The same fetch for section 1 now serves section 2, since section 1 is already scored.
        JsonObject reply = fetch("4712", "MOCK-CAT-03", "1");
        assertEquals("2", reply.get("sectionCount").getAsString());
        JsonObject second = reply.getAsJsonObject("data");
        assertEquals("2", second.get("activeSectionId").getAsString());
        JsonObject info = second.getAsJsonArray("sectionData").get(0).getAsJsonObject();
        assertEquals("Quantitative Ability", info.get("sectionName").getAsString());
        // Numbering goes on across sections: Verbal holds questions 1 and 2, so Quant starts at
        // question 3.
        assertEquals("3", info.get("minQuestionNumber").getAsString());
        assertEquals("3", second.getAsJsonArray("questionData").get(0).getAsJsonObject().get("questionNo").getAsString());
        // A repeated post of the section already scored changes nothing.
        submit("4712", "MOCK-CAT-03", "1", "x", "x");
        // The second post for section 1 added no section and did not replace the first score of 6.
        assertEquals(1, attempt("4712", "MOCK-CAT-03").getAsJsonArray("sections").size());
        assertEquals(6, attempt("4712", "MOCK-CAT-03").getAsJsonArray("sections").get(0).getAsJsonObject().get("score").getAsInt());
    }

    @Test
    public void whenTimeIsUpTheSectionIsSubmittedWithoutAsking() throws Exception {
        login("4713", "MBA", "MBA");
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, mockRow("MOCK-CAT-03", "CAT Mock 3", "MBA"));
        WriteMocksQuizActivity quiz = startQuiz(instructions, WriteMocksQuizActivity.class);
        waitForSection(quiz, "Verbal Ability");
        choose(quiz, 0, "Choose the word closest in meaning to CANDID.", R.id.lay1);

        // Exactly the hour runs out; the section is submitted and the next one opens with no
        // dialog tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3600));
        waitForSection(quiz, "Quantitative Ability");
        // The timer text switches to Time Up! instead of showing a negative count.
        assertEquals("Time Up!", ((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString());
        JsonObject attempt = attempt("4713", "MOCK-CAT-03");
        // The chosen "a" was sent, and the unanswered second question as "x".
        assertEquals("[\"a\",\"x\"]", answers(attempt, 0));
        // The stored attempt has moved on to section 2, matching the header the test waited for.
        assertEquals(2, attempt.get("activeSection").getAsInt());
    }

    @Test
    public void aSubmittedMockOpensItsScoreCardInsteadOfItsQuestions() throws Exception {
        // Fetches and submits both sections directly, so the mock is finished before any screen
        // opens.
        fetch("4714", "MOCK-CAT-03", "1");
        submit("4714", "MOCK-CAT-03", "1", "a", "c");
        submit("4714", "MOCK-CAT-03", "2", "b", "36");
        // Once both sections are scored, a fetch is refused with this message.
        assertEquals("Test already submitted", fetch("4714", "MOCK-CAT-03", "1").get("message").getAsString());

        // The login comes after the direct posts because only the screens read these preferences.
        login("4714", "MBA", "MBA");
        // As the instruction screen starts it.
        WriteMocksQuizActivity quiz = start(WriteMocksQuizActivity.class, new Intent()
                .putExtra("ENCOD_ID", "{\"qset\":\"MOCK-CAT-03\"}")
                .putExtra("QSET", "MOCK-CAT-03")
                .putExtra("TIMER", "3600")
                .putExtra("TEST_NAME", "CAT Mock 3")
                .putExtra("TEST_TOPIC", "Mock Test")
                .putExtra("TEST_TYPE", "CAT")
                .putExtra("SUBMIT_URL", "MBA/online/MockTestQuestions/"));
        // Given a finished mock, the quiz goes straight to its score card instead of showing
        // questions.
        assertEquals("MOCK-CAT-03", next(quiz, TestScorecardActivity.class).getStringExtra("QSET_ID"));
        List<JsonObject> attempts = new ArrayList<>();
        // All stored attempts are scanned, not just the one TestHost.attempt returns, to count
        // this user's entries.
        for (JsonElement element : TestHost.startServer().getData().list("attempts")) {
            JsonObject a = element.getAsJsonObject();
            if (a.get("userId").getAsString().equals("4714")) {
                attempts.add(a);
            }
        }
        // Opening the finished mock created no second attempt for this user.
        assertEquals(1, attempts.size());
    }
}
