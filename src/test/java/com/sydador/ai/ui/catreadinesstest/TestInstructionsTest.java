/*
 * Drives the instruction screens of prelim tests and section practice tests with the intent extras
 * their lists send, and checks what each screen passes on. The login preferences select the user
 * and product. The screen then loads its instructions from the local server, and tickAndStart
 * accepts the terms and presses Start. next returns the intent the screen launched. A section test
 * that the server already records as submitted skips the instructions and goes straight to its
 * scorecard.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.quiz.SectionSectionQuizActivity;
import com.sydador.ai.ui.writemocks.quiz.WriteMocksQuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * The instruction screens of the prelim/mock tests and of the section practice tests, started as
 * their lists start them: the instructions load, and Start opens the quiz with the test's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class TestInstructionsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /**
     * Writes the user and product preferences that the instruction screens read. The product id is
     * always 101, and the directory repeats the category, so LST gives LST for both prod_cat and
     * prod_direct.
     */
    private void login(String userId, String prodCat) {
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", "101");
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", prodCat);
    }

    /**
     * The box is ticked first so that the acceptance is in place when Start is pressed. Idling the
     * main looper lets work posted by the click run before the caller looks for the started
     * activity.
     */
    private static void tickAndStart(Activity instructions) {
        ((CheckBox) instructions.findViewById(R.id.chkbox)).setChecked(true);
        instructions.findViewById(R.id.startTest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void prelimInstructionsStartTheMockQuiz() throws Exception {
        login("3201", "MBA");
        // As PrelimTestFragment starts it for a test not given yet.
        WriteMocksInstructionActivity instructions = start(WriteMocksInstructionActivity.class, new Intent()
                .putExtra("LEVEL", "")
                .putExtra("TEST_TOPIC", "Prelim Test")
                .putExtra("ENCOD_ID", "{\"qset\":\"PRE-MBA-01\"}")
                .putExtra("QSET", "PRE-MBA-01")
                .putExtra("TEST_TYPE", "Prelim Test")
                .putExtra("TEST_NAME", "Prelim Test January")
                .putExtra("URL", "endpoints/MBA/online/MBATestValidatorNew.jsp"));
        CheckBox accept = instructions.findViewById(R.id.chkbox);
        // The checkbox label fills once the instructions answer is shown, so a non-empty label
        // marks the screen as loaded.
        TestHost.waitFor(() -> accept.getText().length() > 0);
        assertEquals("30 Minutes", ((TextView) instructions.findViewById(R.id.t3)).getText().toString());
        tickAndStart(instructions);

        Intent quiz = next(instructions, WriteMocksQuizActivity.class);
        assertEquals("{\"qset\":\"PRE-MBA-01\"}", quiz.getStringExtra("ENCOD_ID"));
        assertEquals("PRE-MBA-01", quiz.getStringExtra("QSET"));
        // The screen shows 30 minutes and the quiz receives 1800 as a string, which is 30 × 60
        // seconds.
        assertEquals("1800", quiz.getStringExtra("TIMER"));
        assertEquals("Prelim Test January", quiz.getStringExtra("TEST_NAME"));
        // The submit path is expected to carry the MBA category from the preferences, not the
        // validator URL passed in.
        assertEquals("MBA/online/MockTestQuestions/", quiz.getStringExtra("SUBMIT_URL"));
    }

    @Test
    public void sectionPracticeInstructionsStartTheSectionQuiz() throws Exception {
        login("3202", "LST");
        // As SectionFragmentLAW starts it from a section practice row.
        SectionTestInstructionActivity_LAW instructions = start(SectionTestInstructionActivity_LAW.class, new Intent()
                .putExtra("URL", "LST/online/SectionTest.jsp?qset=SEC-LST-01&dl=Moderate")
                .putExtra("LEVEL", "Legal Reasoning")
                .putExtra("TEST_TOPIC", "Legal Reasoning Practice 1")
                .putExtra("TEST_TYPE", "Legal Reasoning")
                .putExtra("TEST_NAME", "Test ")
                .putExtra("ENCOD_ID", "SEC-LST-01")
                .putExtra("JSON_REQUEST", "{\"qset\":\"SEC-LST-01\",\"userId\":\"3202\"}"));
        View footer = instructions.findViewById(R.id.footerLayout);
        // The footer holding the box and Start becomes visible once the instructions have loaded.
        TestHost.waitFor(() -> footer.getVisibility() == View.VISIBLE);
        tickAndStart(instructions);

        Intent start = next(instructions, SectionSectionQuizActivity.class);
        assertEquals("SEC-LST-01", start.getStringExtra("ENCOD_ID"));
        // 900 seconds is 15 minutes. The quiz is then started with the very intent the
        // instructions built, and its counter reading "Question #1 of 2" shows it loaded the
        // two-question set.
        assertEquals("900", start.getStringExtra("TIME_LEFT"));
        SectionSectionQuizActivity quiz = start(SectionSectionQuizActivity.class, start);
        TextView number = quiz.findViewById(R.id.currentQuestionNumber);
        TestHost.waitFor(() -> number.getText().toString().equals("Question #1 of 2"));
    }

    @Test
    public void givenSectionPracticeTestOpensItsScoreCard() throws Exception {
        login("3203", "LST");
        // A submitted attempt for this user and set is added to the server's attempts list before
        // the screen starts, so the instruction screen finds the test already given.
        com.google.gson.JsonObject attempt = new com.google.gson.JsonObject();
        attempt.addProperty("userId", "3203");
        attempt.addProperty("qsetId", "SEC-LST-01");
        attempt.addProperty("submitted", true);
        TestHost.startServer().getData().list("attempts").add(attempt);

        SectionTestInstructionActivity_LAW instructions = start(SectionTestInstructionActivity_LAW.class, new Intent()
                .putExtra("URL", "LST/online/SectionTest.jsp?qset=SEC-LST-01&dl=Moderate")
                .putExtra("TEST_TOPIC", "Legal Reasoning Practice 1")
                .putExtra("TEST_TYPE", "Legal Reasoning")
                .putExtra("TEST_NAME", "Test ")
                .putExtra("ENCOD_ID", "SEC-LST-01")
                .putExtra("JSON_REQUEST", "{\"qset\":\"SEC-LST-01\",\"userId\":\"3203\"}"));
        // No ticking is needed here: the screen launches the scorecard by itself, passing the set
        // id and using the topic as the set's name.
        Intent scorecard = next(instructions, TestScorecardActivity.class);
        assertEquals("SEC-LST-01", scorecard.getStringExtra("QSET_ID"));
        assertEquals("Legal Reasoning Practice 1", scorecard.getStringExtra("QSET_NAME"));
    }
}
