/*
 * Takes topic tests as a new user and checks the topic's performance screen. It covers the tests
 * listed with their CPI and solution dialogs, the bookmarked questions, and the wrongly answered
 * ones. The first test bookmarks a question through the score card's remark dialog and later
 * removes it from the bookmarks tab. review() builds the state for the other two tests: it takes
 * Tests 1 and 2 and adds a bookmark row straight into the server's tgymBookmarks list. Every read
 * that depends on the server or on a fragment's load goes through TestHost.waitFor first.
 */
package com.sydador.ai.ui.testperformance;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.dialogs.VewPerofrmanceSolutionsDialog;
import com.sydador.ai.ui.quantitativeaptitude.QuantitativeAptitudeActivity;
import com.sydador.ai.ui.testperformance.bookmark.BookmarkFragmentTopicTest;
import com.sydador.ai.ui.testperformance.incorrect.IncorrectQuestionTopicTest;
import com.sydador.ai.ui.testperformance.viewperformance.ViewPerformanceFragment;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizActivity;
import com.sydador.ai.ui.topictest.viewscorewithquestion.FinalQuizScoreActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static com.sydador.ai.ui.topictest.Screens.answer;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.ui.topictest.Screens.openPercentages;
import static com.sydador.ai.ui.topictest.Screens.openQuiz;
import static com.sydador.ai.ui.topictest.Screens.row;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.TopicTestQuizTest.bookmark;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic's performance screen: the tests taken with their CPI, the questions bookmarked on the
 * score card (listed until removed) and the questions answered wrongly.
 */
@RunWith(RobolectricTestRunner.class)
public class TestPerformanceTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    /**
     * Reads a TextView's text from below any view, so it works on a fragment's view, a list row or
     * a dialog's decor view alike.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void performanceBookmarksAndIncorrectQuestionsOfATopic() throws Exception {
        String userId = newUser("MBA", "Perf");
        QuantitativeAptitudeActivity tests = openPercentages();
        // Tile 0 of the basic list is Test 1.
        TopicTestQuizActivity quiz = openQuiz(tests, R.id.basiclist, 0);
        // answer takes a question index, the start of its text and the option layout to tap. Index
        // 2 is left unanswered, and index 1 gets lay1, which the incorrect tab later lists as the
        // only wrong answer.
        answer(quiz, 0, "What is 20% of 150?", R.id.lay2);
        answer(quiz, 1, "A price rises", R.id.lay1);
        answer(quiz, 3, "Which is larger", R.id.lay3);
        click(quiz.findViewById(R.id.btn_submit));
        // Confirms the submit dialog, which then starts the score card.
        clickDialogButton(R.id.btn_positive);
        FinalQuizScoreActivity score = start(FinalQuizScoreActivity.class, next(quiz, FinalQuizScoreActivity.class));
        RecyclerView solutions = score.findViewById(R.id.rv_rules);
        // The adapter is set only once the solutions load, so both the null check and the count of
        // 4 are part of the wait.
        TestHost.waitFor(() -> solutions.getAdapter() != null && solutions.getAdapter().getItemCount() == 4);
        // Bookmarking row 1, the "A price rises" question, opens a dialog with a remark field,
        // filled in on the next line.
        click(row(solutions, 1).findViewById(R.id.bookmark));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.errorValue)).setText("Base is 80");
        clickDialogButton(R.id.submit);
        // The bookmark is saved under question id 760102, the question of row 1, once the server
        // accepts it.
        TestHost.waitFor(() -> bookmark(userId, "760102") != null);

        // Started as the topic's menu starts it: "Bookmarked Questions" is POS 1.
        TestPerformanceActivity performance = start(TestPerformanceActivity.class,
                new Intent().putExtra("TOPIC", "Percentages").putExtra("POS", "1"));
        assertEquals("Percentages", ((TextView) performance.findViewById(R.id.tv_title)).getText().toString());

        View tests2 = fragment(performance, ViewPerformanceFragment.class, 0).getView();
        RecyclerView taken = tests2.findViewById(R.id.listOfTest);
        // Only the one test taken so far is listed.
        TestHost.waitFor(() -> taken.getAdapter().getItemCount() == 1);
        assertEquals("Test 1", text(row(taken, 0), R.id.testName));
        // The CPI for this attempt shows as 50.0, with one decimal.
        assertEquals("CPI: 50.0", text(row(taken, 0), R.id.testValue));
        click(row(taken, 0).findViewById(R.id.parentLayout));
        // The dialog is built after the click, so the wait also needs it to be showing and to have
        // its list before it is read.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.list) != null);
        Dialog testSolutions = ShadowDialog.getLatestDialog();
        assertEquals("Solution for Test 1", ((TextView) testSolutions.findViewById(R.id.title)).getText().toString());
        // The dialog lists one solution for each of the test's four questions.
        assertEquals(4, ((RecyclerView) testSolutions.findViewById(R.id.list)).getAdapter().getItemCount());
        testSolutions.dismiss();

        View bookmarks = fragment(performance, BookmarkFragmentTopicTest.class, 0).getView();
        TestHost.waitFor(() -> text(bookmarks, R.id.tv_question).startsWith("A price rises"));
        // The remark is shown after the prefix "Your remark:", with no space between them.
        assertEquals("Your remark:Base is 80", text(bookmarks, R.id.remark));

        View incorrect = fragment(performance, IncorrectQuestionTopicTest.class, 0).getView();
        TestHost.waitFor(() -> text(incorrect, R.id.tv_question).startsWith("A price rises"));
        // Only one question of the topic was answered wrongly.
        assertEquals("Question 1 of 1", text(incorrect, R.id.currentQuestionNumber));

        click(bookmarks.findViewById(R.id.removeBookmark));
        // Removing asks for a confirmation first, and the server's bookmark is only deleted after
        // it.
        clickDialogButton(R.id.btn_positive);
        TestHost.waitFor(() -> bookmark(userId, "760102") == null);
        // With its only bookmark gone, the bookmarks tab shows its empty view.
        TestHost.waitFor(() -> bookmarks.findViewById(R.id.noResult).getVisibility() == View.VISIBLE);
        assertNull(bookmark(userId, "760102"));
        // Removing a bookmark leaves the incorrect tab unchanged.
        assertTrue(text(incorrect, R.id.tv_question).startsWith("A price rises"));
    }

    /**
     * A new user who took Percentages Tests 1 and 2, answered question 2 of Test 1 wrongly and
     * bookmarked it, on the topic's performance screen at tab POS.
     */
    private static TestPerformanceActivity review(String pos) throws Exception {
        // A fresh user, so no earlier tests or bookmarks affect the lists.
        String userId = newUser("MBA", "Review");
        QuantitativeAptitudeActivity tests = openPercentages();
        for (int tile = 0; tile < 2; tile++) {
            TopicTestQuizActivity quiz = openQuiz(tests, R.id.basiclist, tile);
            // Only Test 1 gets an answer: a wrong one to question 2. Test 2 is submitted with no
            // answers.
            if (tile == 0) {
                answer(quiz, 1, "A price rises", R.id.lay1);
            }
            click(quiz.findViewById(R.id.btn_submit));
            clickDialogButton(R.id.btn_positive);
            // Takes the started score intent without launching it; only the server's record of the
            // test is needed.
            next(quiz, FinalQuizScoreActivity.class);
        }
        // Added straight into the server's data with an empty remark, skipping the score card's
        // dialog.
        TestHost.startServer().getData().list("tgymBookmarks").add(JsonParser.parseString("{\"userId\":\"" + userId
                + "\",\"questionId\":\"760102\",\"module\":\"Percentages\",\"remark\":\"\"}"));
        return start(TestPerformanceActivity.class, new Intent().putExtra("TOPIC", "Percentages").putExtra("POS", pos));
    }

    @Test
    public void bookmarkedAndIncorrectQuestionsMarkTheRightAnswer() throws Exception {
        TestPerformanceActivity performance = review("1");
        for (Class<? extends Fragment> tab : Arrays.asList(BookmarkFragmentTopicTest.class, IncorrectQuestionTopicTest.class)) {
            View view = fragment(performance, tab, 0).getView();
            // Both tabs load their question from the server, so each one is awaited before its
            // options are read.
            TestHost.waitFor(() -> text(view, R.id.tv_question).startsWith("A price rises"));
            // The right answer, b (25%), is the one in white on green.
            assertEquals(Color.WHITE, ((TextView) row(view.findViewById(R.id.rv_options), 1).findViewById(R.id.tv_option)).getCurrentTextColor());
        }
    }

    @Test
    public void eachTestsSolutionsShowItsOwnBookmarks() throws Exception {
        TestPerformanceActivity performance = review("0");
        RecyclerView taken = fragment(performance, ViewPerformanceFragment.class, 0).getView().findViewById(R.id.listOfTest);
        // Both tests taken in review() are listed.
        TestHost.waitFor(() -> taken.getAdapter().getItemCount() == 2);
        // Question 2 of Test 1 is bookmarked, question 2 of Test 2 is not.
        int[] icons = {R.drawable.ic_bookmarked, R.drawable.ic_bookmarked_false};
        for (int test = 0; test < 2; test++) {
            click(row(taken, test).findViewById(R.id.parentLayout));
            String title = "Solution for Test " + (test + 1);
            // The title must match too. Until the new dialog shows, the latest one could still be
            // the previous test's dialog.
            TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VewPerofrmanceSolutionsDialog && ShadowDialog.getLatestDialog().isShowing()
                    && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title).equals(title));
            Dialog solutions = ShadowDialog.getLatestDialog();
            // Row 1 of the solutions is question 2, the one bookmarked only for Test 1.
            ImageView bookmark = row(solutions.findViewById(R.id.list), 1).findViewById(R.id.bookmark);
            assertEquals(icons[test], shadowOf(bookmark.getDrawable()).getCreatedFromResId());
            solutions.dismiss();
        }
    }
}
