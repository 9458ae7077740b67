/*
 * Drives TopicTestQuizActivity the way a user reaches it. openPercentages goes from the topic list
 * to the Percentages tests, openQuiz taps a tile and waits for the questions, and answer swipes
 * the pager and taps an option. After submitting and confirming, a case reads the
 * FinalQuizScoreActivity intent and the attempt the server recorded for that user and qset. Other
 * cases file a bookmark or an error report through a dialog and poll the server's list for it. The
 * rest resume a quiz from a copy of its intent, reset a topic from its menu, or run the looper
 * past the time limit.
 */
package com.sydador.ai.ui.topictest;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.quantitativeaptitude.QuantitativeAptitudeActivity;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizActivity;
import com.sydador.ai.ui.topictest.topic.TopicsFragment;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizScoreActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

import static com.sydador.ai.ui.topictest.Screens.answer;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.loaded;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.TestHost.attempt;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.ui.topictest.Screens.openPercentages;
import static com.sydador.ai.ui.topictest.Screens.openQuiz;
import static com.sydador.ai.ui.topictest.Screens.page;
import static com.sydador.ai.ui.topictest.Screens.row;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.swipeTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic (diagnostic) test: from a topic's tests to the quiz, answering, submitting and the
 * score card with its bookmarks; reporting an error in a question; leaving and resuming where it
 * was left; how the server scores a submission.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTestQuizTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    @Test
    public void takeATopicTestSeeTheScoreCardAndBookmarkAQuestion() throws Exception {
        String userId = newUser("MBA", "Quiz");
        QuantitativeAptitudeActivity tests = openPercentages();
        // basiclist tile 0 is TT-PER-B1, the four-question basic test.
        TopicTestQuizActivity quiz = openQuiz(tests, R.id.basiclist, 0);
        assertEquals("Percentages", ((TextView) quiz.findViewById(R.id.moduleName)).getText().toString());

        // answer takes a zero-based pager position and lay1..lay5 for options a..e, and finds the
        // page by the start of its question text.
        answer(quiz, 0, "What is 20% of 150?", R.id.lay2);
        answer(quiz, 1, "A price rises", R.id.lay1);
        // Position 2 is skipped; position 3 is answered last and stays on screen.
        answer(quiz, 3, "Which is larger", R.id.lay3);
        // The number strip marks the answered questions and the one on screen.
        RecyclerView strip = quiz.findViewById(R.id.questionCount);
        // Answered questions get the answered circle; position 3, which is on screen, gets the
        // plain circle even though it is answered; the skipped position 2 gets no background.
        assertEquals(R.drawable.circle_shape_option_no_answered, background(row(strip, 0).findViewById(R.id.optionNumber)));
        assertEquals(R.drawable.circle_shape_option_no, background(row(strip, 3).findViewById(R.id.optionNumber)));
        assertNull(row(strip, 2).findViewById(R.id.optionNumber).getBackground());
        click(quiz.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);

        Intent scoreIntent = next(quiz, FinalQuizScoreActivity.class);
        assertEquals("Percentages", scoreIntent.getStringExtra("MODULE_NAME"));
        JsonObject attempt = attempt(userId, "TT-PER-B1");
        assertEquals(2, attempt.get("correct").getAsInt());
        // Two right and one wrong out of three answers: at 3 points for a right answer and 1 off
        // for a wrong one, 2 × 3 − 1 = 5.
        assertEquals(5, attempt.get("score").getAsInt());

        FinalQuizScoreActivity score = start(FinalQuizScoreActivity.class, scoreIntent);
        assertEquals("Percentages", ((TextView) score.findViewById(R.id.moduleName)).getText().toString());
        RecyclerView solutions = score.findViewById(R.id.rv_rules);
        // Waits until the score screen's solutions list holds all four questions.
        TestHost.waitFor(() -> solutions.getAdapter() != null && solutions.getAdapter().getItemCount() == 4);
        // The wrong answer of the second question and its right answer are marked.
        View wrong = row(solutions, 1);
        // Question 2 was answered a (lay1) and its right answer is b (lay2): the chosen option
        // gets the red fill and the right one the green background.
        assertEquals(R.drawable.rectangle_background_red_fill, shadowOf(wrong.findViewById(R.id.lay1).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.rectangle_background_green, shadowOf(wrong.findViewById(R.id.lay2).getBackground()).getCreatedFromResId());

        // The bookmark button opens a remark dialog; errorValue takes the remark and submit sends
        // it.
        click(wrong.findViewById(R.id.bookmark));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.errorValue)).setText("Check the base");
        clickDialogButton(R.id.submit);
        // The bookmark is saved in the background, so the test polls the server's tgymBookmarks
        // list; 760102 is the id of the second question.
        TestHost.waitFor(() -> bookmark(userId, "760102") != null);
        assertEquals("Percentages", bookmark(userId, "760102").get("module").getAsString());
        assertEquals("Check the base", bookmark(userId, "760102").get("remark").getAsString());
        // Once saved, the row's bookmark button reads Bookmarked.
        assertEquals("Bookmarked", ((TextView) row(solutions, 1).findViewById(R.id.bookmark)).getText().toString());
    }

    private static int background(View view) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the asserts
        // can compare R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Returns the first bookmark with this user and question id, or null while none is saved.
     */
    public static JsonObject bookmark(String userId, String questionId) throws Exception {
        for (JsonElement element : TestHost.startServer().getData().list("tgymBookmarks")) {
            JsonObject bookmark = element.getAsJsonObject();
            if (bookmark.get("userId").getAsString().equals(userId) && bookmark.get("questionId").getAsString().equals(questionId)) {
                return bookmark;
            }
        }
        return null;
    }

    @Test
    public void reportAnErrorInTheQuestionOnScreen() throws Exception {
        String userId = newUser("MBA", "Report");
        // advancelist tile 0 is TT-PER-A1; the report is made on position 2, which the server
        // records as qno "3".
        TopicTestQuizActivity quiz = openQuiz(openPercentages(), R.id.advancelist, 0);
        swipeTo(quiz.findViewById(R.id.pager), 2);

        click(quiz.findViewById(R.id.tvreport_issue));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.errorValue)).setText("The options are unclear");
        clickDialogButton(R.id.reportErrorButton);

        TestHost.waitFor(() -> reported(userId) != null);
        JsonObject report = reported(userId);
        assertEquals("TT-PER-A1", report.get("qsetId").getAsString());
        // 760123 is the id of the question on that page, so the report names the question on
        // screen.
        assertEquals("760123", report.get("qId").getAsString());
        assertEquals("3", report.get("qno").getAsString());
        assertEquals("The options are unclear", report.get("remarks").getAsString());
    }

    private static JsonObject reported(String userId) throws Exception {
        // The server makes the list and adds to it on its own threads, holding the data's lock.
        synchronized (TestHost.startServer().getData()) {
            for (JsonElement element : TestHost.startServer().getData().list("reportedErrors")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        // Null until the report arrives, which the case polls for.
        return null;
    }

    /** Answers, waits, leaves (confirming) and reopens the same test. */
    @Test
    public void leavingAndReopeningResumesAtTheQuestionAndTimeLeft() throws Exception {
        newUser("MBA", "Resume");
        QuantitativeAptitudeActivity tests = openPercentages();
        TopicTestQuizActivity quiz = openQuiz(tests, R.id.basiclist, 1);
        // The launch intent is kept so the same test can be reopened with identical extras after
        // the screen finishes.
        Intent intent = quiz.getIntent();
        answer(quiz, 0, "A salary of 25,000", R.id.lay2);
        swipeTo(quiz.findViewById(R.id.pager), 1);
        // Five seconds of looper time bring a ten-minute clock to 09:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String left = ((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString();
        assertTrue(left.startsWith("09:5"));
        // Closing asks for confirmation; on yes the screen finishes, and the place and time left
        // are kept for the next opening.
        click(quiz.findViewById(R.id.tv_close_test));
        clickDialogButton(R.id.btn_positive);
        assertTrue(quiz.isFinishing());

        // A copy of the intent starts a new instance; loaded waits for the questions, and the idle
        // lets the screen move to the saved page.
        TopicTestQuizActivity again = loaded(start(TopicTestQuizActivity.class, new Intent(intent)));
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = again.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertResumedTime(left, again);
        // The answer given before leaving is restored, so its option shows as selected.
        assertTrue(page(again, "A salary of 25,000").findViewById(R.id.lay2).isSelected());

        // A second leave updates the saved place and time.
        swipeTo(pager, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String leftAgain = ((TextView) again.findViewById(R.id.timeLeft)).getText().toString();
        // Ten more seconds bring the clock from about 09:55 to 09:4x.
        assertTrue(leftAgain.startsWith("09:4"));
        click(again.findViewById(R.id.tv_close_test));
        clickDialogButton(R.id.btn_positive);

        TopicTestQuizActivity third = loaded(start(TopicTestQuizActivity.class, new Intent(intent)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) third.findViewById(R.id.pager)).getCurrentItem());
        assertResumedTime(leftAgain, third);
        // The counter shows the one-based number out of the total, so position 2 of 3 reads
        // Question #3 of 3.
        assertEquals("Question #3 of 3", ((TextView) third.findViewById(R.id.tv_question_no)).getText().toString());
    }

    /** The reopened quiz counts down from the time shown when it was left (cut to whole seconds). */
    private static void assertResumedTime(String left, TopicTestQuizActivity quiz) {
        // Example: left at 09:55 is 595 s; a reopened 09:54 is 594 s, so lost is 1 and passes,
        // while 09:56 would give −1 and fail.
        int lost = seconds(left) - seconds(((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString());
        assertTrue("lost " + lost + " s", lost >= 0 && lost <= 1);
    }

    private static int seconds(String mmss) {
        String[] parts = mmss.split(":");
        // Minutes are parsed as a plain number, so 64:58 gives 3898 s; text without a colon or
        // with non-digits throws.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** A test submitted once opens its score card instead of the questions, from the tile and from the quiz. */
    @Test
    public void serverScoresRightWrongAndLeftAnswersAndAGivenTestRedirects() throws Exception {
        String userId = newUser("MBA", "Score");
        QuantitativeAptitudeActivity tests = openPercentages();
        // expertlist tile 0 is TT-PER-E1, whose second question takes a typed answer.
        TopicTestQuizActivity quiz = openQuiz(tests, R.id.expertlist, 0);
        Intent intent = quiz.getIntent();
        answer(quiz, 0, "Successive discounts", R.id.lay3);
        swipeTo(quiz.findViewById(R.id.pager), 1);
        // The second question is answered by typing: "20" is right.
        click(page(quiz, "The price of sugar").findViewById(R.id.subjectiveAnswer));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.errorValue)).setText(" 20 ");
        // The typed answer is sent exactly as entered, spaces included, and is still counted
        // right.
        clickDialogButton(R.id.submit);
        swipeTo(quiz.findViewById(R.id.pager), 2);
        click(quiz.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);
        next(quiz, FinalQuizScoreActivity.class);

        // c (27%) is wrong where b (28%) is right, the typed 20 is right, the third is left: 3 - 1.
        JsonObject attempt = attempt(userId, "TT-PER-E1");
        assertNotNull(attempt);
        JsonObject section = attempt.getAsJsonArray("sections").get(0).getAsJsonObject();
        // One right, one wrong and one skipped: 3 for the right answer minus 1 for the wrong one
        // gives 2.
        assertEquals(1, section.get("correct").getAsInt());
        assertEquals(1, section.get("wrong").getAsInt());
        assertEquals(1, section.get("skipped").getAsInt());
        assertEquals(" 20 ", section.getAsJsonArray("answers").get(1).getAsString());
        assertEquals(2, attempt.get("score").getAsInt());

        // Reopening a submitted test goes straight on to its score card and finishes the quiz
        // screen.
        TopicTestQuizActivity again = start(TopicTestQuizActivity.class, new Intent(intent));
        next(again, FinalQuizScoreActivity.class);
        assertTrue(again.isFinishing());
        // The attempt fetched after submitting has a non-empty submittedAt.
        assertFalse(attempt.get("submittedAt").getAsString().isEmpty());
    }

    /** Resetting a topic from its menu removes the user's attempts of its tests, which can be taken again. */
    @Test
    public void resetOfATopicRemovesItsAttempts() throws Exception {
        String userId = newUser("MBA", "TopicReset");
        QuantitativeAptitudeActivity tests = openPercentages();
        TopicTestQuizActivity quiz = openQuiz(tests, R.id.basiclist, 0);
        answer(quiz, 0, "What is 20% of 150?", R.id.lay2);
        swipeTo(quiz.findViewById(R.id.pager), 3);
        // One answer is enough for the submission to create the attempt that the reset must
        // remove.
        click(quiz.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);
        next(quiz, FinalQuizScoreActivity.class);
        assertNotNull(attempt(userId, "TT-PER-B1"));

        click(tests.findViewById(R.id.menuOption));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu belongs to the tests screen; item 3 is the reset entry, titled with the topic's
        // name.
        assertEquals("Reset Percentages", menu.getMenu().getItem(3).getTitle().toString());
        // The popup's listener is called directly with the reset item instead of clicking a row of
        // the popup.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.reset));
        clickDialogButton(R.id.btn_positive);
        // The attempt is removed in the background, so the wait polls until it is gone.
        TestHost.waitFor(() -> attempt(userId, "TT-PER-B1") == null);

        TopicTestQuizActivity again = openQuiz(tests, R.id.basiclist, 0);
        // Without the attempt, the tile opens the quiz again with its four questions instead of
        // the score card.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.pager)).getAdapter().getCount());
    }

    /** When the time runs out, the time-up dialog submits the answers given so far. */
    @Test
    public void timeUpSubmitsTheAnswersGiven() throws Exception {
        String userId = newUser("MBA", "TimeUp");
        // basiclist tile 1 is TT-PER-B2, three questions on a ten-minute clock.
        TopicTestQuizActivity quiz = openQuiz(openPercentages(), R.id.basiclist, 1);
        answer(quiz, 0, "A salary of 25,000", R.id.lay2);
        // 601 seconds run the 600-second clock out with a second to spare, firing every timer
        // message due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertEquals("Finished", ((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString());
        // The time-up dialog's positive button submits whatever was answered.
        clickDialogButton(R.id.btn_positive);
        next(quiz, FinalQuizScoreActivity.class);
        JsonObject section = attempt(userId, "TT-PER-B2").getAsJsonArray("sections").get(0).getAsJsonObject();
        // Only the first question was answered, b from lay2, and it is right; the other two are
        // sent as x.
        assertEquals("[\"b\",\"x\",\"x\"]", section.getAsJsonArray("answers").toString());
        assertEquals(1, section.get("correct").getAsInt());
    }

    /** An hour-long test shows all its minutes left, and a question with two options can be answered. */
    @Test
    public void aLongTestKeepsItsHoursAndATwoOptionQuestionCanBeAnswered() throws Exception {
        newUser("MBA", "TimeAndWork");
        TopicTestActivity list = start(TopicTestActivity.class, new Intent().putExtra("SOURCE", "TOPIC"));
        // Row 1 is the second module of the first subject; its advanced test is the long one.
        click(row(fragment(list, TopicsFragment.class, 0).getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.parentLayout));
        TopicTestQuizActivity quiz = openQuiz(start(QuantitativeAptitudeActivity.class, next(list, QuantitativeAptitudeActivity.class)), R.id.advancelist, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After two seconds the clock reads 64:5x, so the minutes go above 59 instead of rolling
        // over into hours.
        assertTrue(((TextView) quiz.findViewById(R.id.timeLeft)).getText().toString().startsWith("64:5"));

        // Position 2 has only two options; lay1 is tapped and stays selected.
        answer(quiz, 2, "Two pipes", R.id.lay1);
        assertTrue(page(quiz, "Two pipes").findViewById(R.id.lay1).isSelected());
        // Option slots the question does not use, such as lay3, are set to GONE.
        assertEquals(View.GONE, page(quiz, "Two pipes").findViewById(R.id.lay3).getVisibility());
    }
}
