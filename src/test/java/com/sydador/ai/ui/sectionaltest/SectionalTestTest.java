/*
 * Drives the section-test flow end to end under Robolectric: the list activity, a topic's tests,
 * the instructions, the section quiz and the score card, each started from the intent the previous
 * screen fired. login writes the preferences straight into storage instead of passing through a
 * login screen, and the server keeps each attempt, which TestHost.attempt reads back to check
 * scores, answers and times. The helpers build on each other: openInstructionsFromList, then
 * accept, then quiz; after that answer, goTo and page work the ViewPager, and submitSection moves
 * to the next section or to the score card. Question indexes are 0-based and options are 1-based.
 */
package com.sydador.ai.ui.sectionaltest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.catreadinesstest.SectionTestInstructionActivity;
import com.sydador.ai.ui.mockanalysis.viewanalysis.scorecard.TestScorecardActivity;
import com.sydador.ai.ui.sectionaltest.cat.CATSectionActivity;
import com.sydador.ai.ui.sectionaltest.cat.CATSectionFragment;
import com.sydador.ai.ui.sectionaltest.cat.CatFragment;
import com.sydador.ai.ui.sectionaltest.cat.GMATSectionFragment;
import com.sydador.ai.ui.sectionaltest.quiz.SectionSectionQuizActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.attempt;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * Section tests: the CAT list, a test's instructions, its sections one after another, the score
 * card with the attempt scored on the server; GMAT's list; resume of an aborted test; reset.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionalTestTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    /** Preferences as the login of an MBA (or GMAT) user leaves them; the swipe hint already seen. */
    private void login(String userId, String prodCat) {
        // Only user_id and the category change between tests; prod_id and the remaining keys are
        // the same for every user.
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", "101");
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", prodCat);
        prefs.saveStringInPreference("test_gym", "Y");
        prefs.saveStringInPreference("section_test_quiz_sequence", "1");
    }

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type, int index) throws Exception {
        // Waits until at least index+1 fragments of the type are attached, then takes the one at
        // that index in the manager's order; for example, index 1 for GMATSectionFragment is the
        // second tab, which the GMAT test checks is titled Verbal.
        TestHost.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count() > index);
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).toArray()[index]);
    }

    /** The row of a fragment's list, laid out. */
    private static View row(Fragment fragment, int position) throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Robolectric does not lay out views by itself, so on each poll the list is measured and
        // laid out at a fixed 1080×1920 until a holder exists for the position.
        TestHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        view.performClick();
        // Running the main looper until it is idle lets posted work, such as dialogs and adapter
        // updates, finish before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if the latest dialog is not showing, rather than clicking a button on a
        // dialog that has gone.
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(id));
    }

    /** The CAT grid → the topic's tests → the instructions of the first test of the topic. */
    private SectionTestInstructionActivity openInstructionsFromList(int topic) throws Exception {
        SectionalTestActivity list = start(SectionalTestActivity.class, new Intent().putExtra("POS", "0"));
        // The topic is a row of the first CatFragment, and the activity it fires must carry the
        // CAT type.
        click(row(fragment(list, CatFragment.class, 0), topic));
        Intent intent = next(list, CATSectionActivity.class);
        assertEquals("CAT Based Section Tests", intent.getStringExtra("TYPE"));
        CATSectionActivity topics = start(CATSectionActivity.class, intent);
        CATSectionFragment tests = fragment(topics, CATSectionFragment.class, 0);
        // Always takes the first test of the topic.
        click(row(tests, 0).findViewById(R.id.takeTest));
        return start(SectionTestInstructionActivity.class, next(topics, SectionTestInstructionActivity.class));
    }

    /** Ticks the acceptance and starts the test from its instructions. */
    private Intent accept(Activity instructions) throws Exception {
        View footer = instructions.findViewById(R.id.footerLayout);
        // The footer holding the checkbox is shown only after the instructions load, so the wait
        // comes before the tick.
        TestHost.waitFor(() -> footer.getVisibility() == View.VISIBLE);
        ((CheckBox) instructions.findViewById(R.id.chkbox)).setChecked(true);
        click(instructions.findViewById(R.id.startTest));
        // Returns the start intent rather than a started quiz, so the resume tests can start the
        // quiz from it more than once.
        return next(instructions, SectionSectionQuizActivity.class);
    }

    private static SectionSectionQuizActivity quiz(Intent intent, int questions) throws Exception {
        SectionSectionQuizActivity quiz = start(SectionSectionQuizActivity.class, intent);
        waitForSection(quiz, questions);
        return quiz;
    }

    private static void waitForSection(SectionSectionQuizActivity quiz, int questions) throws Exception {
        TextView number = quiz.findViewById(R.id.currentQuestionNumber);
        // A section is ready when its layout is visible and the counter ends in " of N", for
        // example " of 3" for the first CAT section and " of 2" for the second; the count is what
        // tells the sections apart.
        TestHost.waitFor(() -> quiz.findViewById(R.id.parentLayout).getVisibility() == View.VISIBLE
                && number.getText().toString().endsWith(" of " + questions));
    }

    private static ViewPager pager(Activity quiz) {
        return quiz.findViewById(R.id.pager);
    }

    /** Goes to a question as a swipe would, and taps option 1..5 on it. */
    private static void answer(Activity quiz, int question, int option) {
        goTo(quiz, question);
        View page = page(quiz, question);
        // Option n selects lay n through index option−1, so option 2 taps lay2; an option outside
        // 1..5 throws ArrayIndexOutOfBoundsException.
        click(page.findViewById(new int[]{R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5}[option - 1]));
    }

    private static void goTo(Activity quiz, int question) {
        // Passing false switches page at once, with no scroll animation left pending; idling then
        // lets the page-change callbacks run.
        pager(quiz).setCurrentItem(question, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The page of a question: pages are the pager's children, matched by their question text. */
    private static View page(Activity quiz, int question) {
        ViewPager pager = pager(quiz);
        // The pager is laid out 1080 wide, so the page for question q sits at left q×1080;
        // question 2, for example, is the child at left 2160.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1600);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Only children that the adapter accepts as their own page object are matched.
            if (pager.getAdapter().isViewFromObject(child, child) && child.getLeft() == question * pager.getWidth()) {
                return child;
            }
        }
        // Reached when no laid-out page sits at that question's offset.
        throw new AssertionError("No page for question " + question);
    }

    /** Submits the section from its last question and confirms. */
    private static void submitSection(SectionSectionQuizActivity quiz, int questions) {
        // The submit button is expected only on the last question, so the helper goes there first
        // and asserts that it is visible.
        goTo(quiz, questions - 1);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.submitSection).getVisibility());
        click(quiz.findViewById(R.id.submitSection));
        clickDialogButton(R.id.btn_positive);
    }

    @Test
    public void catSectionTestIsTakenSectionBySectionAndScored() throws Exception {
        // Each test uses its own user id, so its attempt on the server does not mix with another
        // test's.
        login("3101", "MBA");
        SectionTestInstructionActivity instructions = openInstructionsFromList(0);
        Intent start = accept(instructions);
        assertEquals("SEC-QA-01", start.getStringExtra("ENCOD_ID"));
        // The time is in seconds: the resume test sees 1200 less the 30 seconds it idled, shown as
        // minutes and seconds.
        assertEquals("1200", start.getStringExtra("TIME_LEFT"));

        // The first section has three questions.
        SectionSectionQuizActivity quiz = quiz(start, 3);
        answer(quiz, 0, 2);            // right: b
        answer(quiz, 1, 1);            // wrong: a (b is right); question 3 is skipped
        submitSection(quiz, 3);
        waitForSection(quiz, 2);       // the second section, on its own
        answer(quiz, 0, 3);            // right: c
        submitSection(quiz, 2);

        Intent scorecard = next(quiz, TestScorecardActivity.class);
        assertEquals("SEC-QA-01", scorecard.getStringExtra("QSET_ID"));
        assertEquals("QA Sectional Test 1", scorecard.getStringExtra("QSET_NAME"));
        JsonObject attempt = attempt("3101", "SEC-QA-01");
        assertTrue(attempt.get("submitted").getAsBoolean());
        // The asserted scores fit three marks for a right answer and one off for a wrong one: the
        // first section gives 3−1=2 and the second 3, so 5.
        assertEquals(5, attempt.get("score").getAsInt());
        assertEquals(5, attempt.get("total").getAsInt());
    }

    @Test
    public void submittedSectionIsScoredFromItsOwnAnswers() throws Exception {
        login("3102", "MBA");
        SectionTestInstructionActivity instructions = openInstructionsFromList(0);
        SectionSectionQuizActivity quiz = quiz(accept(instructions), 3);
        answer(quiz, 0, 2);
        answer(quiz, 1, 1);
        answer(quiz, 2, 1);
        submitSection(quiz, 3);
        waitForSection(quiz, 2);
        answer(quiz, 0, 4);   // wrong: d (c is right); the typed-answer question is left empty
        submitSection(quiz, 2);
        next(quiz, TestScorecardActivity.class);

        JsonArray sections = attempt("3102", "SEC-QA-01").getAsJsonArray("sections");
        assertEquals(2, sections.size());
        JsonObject first = sections.get(0).getAsJsonObject();
        // All three first-section answers are stored in question order, so one right and two wrong
        // give the section a score of 1, that is 3−1−1.
        assertEquals("[\"b\",\"a\",\"a\"]", first.get("answers").toString());
        assertEquals(1, first.get("correct").getAsInt());
        assertEquals(2, first.get("wrong").getAsInt());
        assertEquals(1, first.get("score").getAsInt());
        JsonObject second = sections.get(1).getAsJsonObject();
        // The empty typed answer is stored as "x" and counted as skipped, so only the wrong "d"
        // counts, and the section scores −1.
        assertEquals("[\"d\",\"x\"]", second.get("answers").toString());
        assertEquals(1, second.get("skipped").getAsInt());
        assertEquals(-1, second.get("score").getAsInt());
    }

    @Test
    public void abortedTestResumesAtItsQuestionWithItsAnswersAndTimeLeft() throws Exception {
        login("3103", "MBA");
        Intent start = accept(openInstructionsFromList(0));

        SectionSectionQuizActivity quiz = quiz(start, 3);
        answer(quiz, 0, 2);
        goTo(quiz, 1);
        // Advances the looper clock by 30 seconds so the timer runs down before the abort.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        click(quiz.findViewById(R.id.abort_test));
        clickDialogButton(R.id.btn_positive);
        // Confirming the abort finishes the quiz; the same start intent then resumes it.
        assertTrue(quiz.isFinishing());

        SectionSectionQuizActivity again = quiz(start, 3);
        // The resumed quiz opens on question index 1, where the abort happened, with question 0's
        // answer (lay2) still selected.
        assertEquals(1, pager(again).getCurrentItem());
        assertTrue(page(again, 0).findViewById(R.id.lay2).isSelected());
        String[] shown = ((TextView) again.findViewById(R.id.timeLeft)).getText().toString().split(":");
        int secondsLeft = Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]);
        // 1200 less the 30 seconds idled is 1170; the lower bound leaves room for a few seconds
        // more to have elapsed.
        assertTrue("time left " + secondsLeft, secondsLeft > 1160 && secondsLeft <= 1170);

        goTo(again, 2);
        // A second abort, at index 2, shows that the resume point is saved again on each abort
        // rather than kept from the first.
        click(again.findViewById(R.id.abort_test));
        clickDialogButton(R.id.btn_positive);
        SectionSectionQuizActivity third = quiz(start, 3);
        assertEquals(2, pager(third).getCurrentItem());
    }

    @Test
    public void resumedTestRestoresItsAnswersOnlyIntoItsOwnSection() throws Exception {
        login("3107", "MBA");
        Intent start = accept(openInstructionsFromList(0));
        SectionSectionQuizActivity quiz = quiz(start, 3);
        answer(quiz, 0, 2);
        click(quiz.findViewById(R.id.abort_test));
        clickDialogButton(R.id.btn_positive);

        SectionSectionQuizActivity again = quiz(start, 3);
        assertTrue(page(again, 0).findViewById(R.id.lay2).isSelected());
        submitSection(again, 3);
        waitForSection(again, 2);
        // After the submit, question 0 of the second section starts with nothing selected, so the
        // restored answers were applied only to the first section.
        assertFalse(page(again, 0).findViewById(R.id.lay2).isSelected());
    }

    @Test
    public void timeIsChargedToTheQuestionLeftWhenGoingBack() throws Exception {
        login("3108", "MBA");
        SectionSectionQuizActivity quiz = quiz(accept(openInstructionsFromList(0)), 3);
        goTo(quiz, 1);
        Thread.sleep(1500);   // question times are taken from the wall clock
        // Leaving question 1 for question 0 charges the time spent to question 1, so after the
        // submit its stored time is at least 1500 milliseconds.
        goTo(quiz, 0);
        submitSection(quiz, 3);
        waitForSection(quiz, 2);
        JsonArray times = attempt("3108", "SEC-QA-01").getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("times");
        assertTrue(times.toString(), times.get(1).getAsLong() >= 1500);
    }

    @Test
    public void timerGoesOnWhenASectionCannotBeSent() throws Exception {
        login("3109", "MBA");
        SectionSectionQuizActivity quiz = quiz(accept(openInstructionsFromList(0)), 3);
        // With the server stopped the section cannot be sent; the wait ends once the shown time
        // changes while the looper clock advances one second per poll, which proves the countdown
        // goes on.
        TestHost.stopServer();
        submitSection(quiz, 3);
        TextView timeLeft = quiz.findViewById(R.id.timeLeft);
        String shown = timeLeft.getText().toString();
        TestHost.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return !timeLeft.getText().toString().equals(shown);
        });
    }

    @Test
    public void resetRemovesTheAttemptSoTheTestCanBeTakenAgain() throws Exception {
        login("3104", "MBA");
        SectionSectionQuizActivity quiz = quiz(accept(openInstructionsFromList(0)), 3);
        // Both sections are submitted with no answers, which completes the test and stores its
        // attempt.
        submitSection(quiz, 3);
        waitForSection(quiz, 2);
        submitSection(quiz, 2);
        next(quiz, TestScorecardActivity.class);
        assertNotNull(attempt("3104", "SEC-QA-01"));

        // The list now shows the test as given, with its reset link.
        SectionalTestActivity list = start(SectionalTestActivity.class, new Intent().putExtra("POS", "0"));
        click(row(fragment(list, CatFragment.class, 0), 0));
        CATSectionActivity topics = start(CATSectionActivity.class, next(list, CATSectionActivity.class));
        CATSectionFragment tests = fragment(topics, CATSectionFragment.class, 0);
        View given = row(tests, 0);
        // A test already given shows SOLUTION on its button; after the reset it must show TAKE
        // TEST again.
        assertEquals("SOLUTION", ((TextView) given.findViewById(R.id.takeTest)).getText().toString());
        click(given.findViewById(R.id.resetTest));
        clickDialogButton(R.id.btn_positive);
        // Waits for the server to delete the attempt, and then for the list to rebind row 0.
        TestHost.waitFor(() -> attempt("3104", "SEC-QA-01") == null);
        TestHost.waitFor(() -> ((TextView) row(tests, 0).findViewById(R.id.takeTest)).getText().toString().equals("TAKE TEST"));

        // Taken again: the instructions come back instead of the score card.
        click(row(tests, 0).findViewById(R.id.takeTest));
        SectionTestInstructionActivity instructions = start(SectionTestInstructionActivity.class,
                next(topics, SectionTestInstructionActivity.class));
        // A start intent proves the instructions offer the start button again rather than
        // forwarding to the score card.
        assertNotNull(accept(instructions));
    }

    @Test
    public void submittedTestOpensItsScoreCardFromTheInstructions() throws Exception {
        login("3105", "MBA");
        // Topic 1's first test has a single section of three questions, so one submit reaches the
        // score card.
        SectionSectionQuizActivity quiz = quiz(accept(openInstructionsFromList(1)), 3);
        submitSection(quiz, 3);
        next(quiz, TestScorecardActivity.class);

        // Opening the same test's instructions again forwards straight to its score card.
        Intent scorecard = next(openInstructionsFromList(1), TestScorecardActivity.class);
        assertEquals("SEC-VA-01", scorecard.getStringExtra("QSET_ID"));
    }

    @Test
    public void gmatSectionTestOpensFromItsTab() throws Exception {
        login("3106", "GMAT");
        SingleSectionActivity list = start(SingleSectionActivity.class, new Intent());
        // The second GMATSectionFragment (index 1) is the Verbal tab.
        GMATSectionFragment verbal = fragment(list, GMATSectionFragment.class, 1);
        assertEquals("Verbal", verbal.getArguments().getString("title"));
        View row = row(verbal, 0);
        assertEquals("GMAT Verbal Test 1", ((TextView) row.findViewById(R.id.testName)).getText().toString());
        click(row.findViewById(R.id.takeTest));

        SectionTestInstructionActivity instructions = start(SectionTestInstructionActivity.class,
                next(list, SectionTestInstructionActivity.class));
        Intent start = accept(instructions);
        assertEquals("GMAT-V-01", start.getStringExtra("ENCOD_ID"));
        // The Verbal test's first section has two questions.
        SectionSectionQuizActivity quiz = quiz(start, 2);
        assertFalse(quiz.isFinishing());
        // Only the started test gets an attempt; the other GMAT test id has none.
        assertNull(attempt("3106", "GMAT-Q-01"));
        assertNotNull(attempt("3106", "GMAT-V-01"));
    }
}
