/*
 * Tests the two English-usage quiz screens, each started with a testId for a fresh user made by
 * newUser. Each case taps options and uses Next or Submit, then confirms the dialog. It waits
 * until the submit button reads View Solution, then checks both the solution dialog and the
 * answers the server recorded. answersSent finds those answers in the server's attempts list. A
 * passed-over question is recorded as "x". The last case recreates the screen and runs the looper
 * far ahead to show the old timer never writes Finished.
 */
package com.sydador.ai.ui.topictest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivity;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivityNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static com.sydador.ai.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The English-usage tests, started as the grammar zone starts them (extra testId): one question
 * at a time with Next, or as a pager; submitted, scored on the server and shown with solutions.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishUsageQuizTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    /**
     * Casts to TextView, so a view of any other kind throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Returns the answers of the first section of the first attempt matching both user and qset
     * id, or null when the server has none yet.
     */
    private static JsonArray answersSent(String userId, String testId) throws Exception {
        for (JsonElement element : TestHost.startServer().getData().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (attempt.get("userId").getAsString().equals(userId) && attempt.get("qsetId").getAsString().equals(testId)) {
                return attempt.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("answers");
            }
        }
        return null;
    }

    @Test
    public void answerOneAtATimeSubmitAndSeeTheScoreWithSolutions() throws Exception {
        String userId = newUser("MBA", "Usage");
        EnglishUsageQuizActivity quiz = start(EnglishUsageQuizActivity.class, new Intent().putExtra("testId", "GD-101"));
        // The questions load after start, so the wait polls until the first question's text shows.
        TestHost.waitFor(() -> text(quiz.findViewById(R.id.tv_question)).startsWith("Choose the correct word: She"));
        assertEquals("Usage Test", text(quiz.findViewById(R.id.moduleName)));
        RecyclerView options = quiz.findViewById(R.id.rv_options);

        // Options are tapped by zero-based row, but the server records one-based numbers: row 1 is
        // sent as "2".
        click(row(options, 1));
        click(quiz.findViewById(R.id.btn_next));
        assertEquals("Question #2", text(quiz.findViewById(R.id.tv_question_no)));
        click(row(options, 1));
        click(quiz.findViewById(R.id.btn_next));
        // The third question is left unanswered.
        click(quiz.findViewById(R.id.btn_next));
        // Submit shows once the last question is on screen; that question is then answered with
        // row 2, recorded as "3".
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btn_submit).getVisibility());
        click(row(options, 2));
        click(quiz.findViewById(R.id.btn_submit));
        // The answers are sent only when the confirm dialog's positive button is tapped.
        clickDialogButton(R.id.btn_positive);

        TestHost.waitFor(() -> text(quiz.findViewById(R.id.btn_submit)).equals("View Solution"));
        Dialog solutions = ShadowDialog.getLatestDialog();
        // The title gives the score out of the four questions, the same count as the rows of the
        // solution list.
        assertEquals("Solution for Usage Test\nYour score: 2/4", text(solutions.findViewById(R.id.title)));
        assertEquals(4, ((RecyclerView) solutions.findViewById(R.id.list)).getAdapter().getItemCount());
        JsonArray sent = answersSent(userId, "GD-101");
        assertNotNull(sent);
        // Trace: rows 1, 1, nothing, 2 become "2", "2", "x", "3".
        assertEquals("[\"2\",\"2\",\"x\",\"3\"]", sent.toString());
    }

    /** A question passed over with Next stays unanswered, whatever was tapped on the page before. */
    @Test
    public void pagerTestSendsOnlyTheAnswersTappedOnEachPage() throws Exception {
        String userId = newUser("MBA", "Pager");
        EnglishUsageQuizActivityNew quiz = start(EnglishUsageQuizActivityNew.class, new Intent().putExtra("testId", "GD-102"));
        ViewPager pager = quiz.findViewById(R.id.pager);
        // Waits until the pager's adapter holds all three questions before looking up any page.
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);

        // page finds the page by its question text among the pager's attached children, without
        // relying on their order.
        click(page(pager, "Choose the correct preposition").findViewById(R.id.lay2));
        click(quiz.findViewById(R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());
        // Next on the middle page, where nothing was tapped, leaves that question unanswered.
        click(quiz.findViewById(R.id.btn_next));
        assertEquals(2, pager.getCurrentItem());
        click(page(pager, "Choose the antonym").findViewById(R.id.lay2));
        click(quiz.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);

        TestHost.waitFor(() -> text(quiz.findViewById(R.id.btn_submit)).equals("View Solution"));
        // lay2 is recorded as "2" on the first and third pages, and the skipped page as "x".
        assertEquals("[\"2\",\"x\",\"2\"]", answersSent(userId, "GD-102").toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Usage Test", text(sheet.findViewById(R.id.moduleName)));
        // This screen's solution dialog is a sheet with a qList of one row per question, not the
        // title-and-list dialog of the one-at-a-time screen.
        assertEquals(3, ((RecyclerView) sheet.findViewById(R.id.qList)).getAdapter().getItemCount());
    }

    /** A screen destroyed without leaving the test, as on a rotation, stops its timer. */
    @Test
    public void aDestroyedQuizStopsItsTimer() throws Exception {
        newUser("MBA", "Rotate");
        EnglishUsageQuizActivity quiz = start(EnglishUsageQuizActivity.class, new Intent().putExtra("testId", "GD-101"));
        TestHost.waitFor(() -> text(quiz.findViewById(R.id.tv_question)).startsWith("Choose the correct word: She"));
        // recreate destroys the screen and builds it again without the user leaving the test.
        quiz.recreate();
        // idleFor moves the main looper's clock 21 minutes and runs every message due in that
        // time, so a timer still running from before recreate would write Finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21));
        assertNotEquals("Finished", text(quiz.findViewById(R.id.timeLeft)));
    }

    private static View page(ViewPager pager, String question) {
        // Idles first so that pages created by the last swipe or click are attached to the pager.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i).findViewById(R.id.tv_question)).startsWith(question)) {
                return pager.getChildAt(i);
            }
        }
        // Fails the case when no attached page starts with that text.
        throw new AssertionError("No page for " + question);
    }
}
