/*
 * Drives the GK zone screens under Robolectric against the stub server, checking both what the
 * screens show and what the server records. The helpers chain into one flow. zone() opens the zone
 * and waits out its progress dialog, and tapZoneRow opens a bottom sheet whose rows sheetRow
 * reads. quiz() waits until the pager holds every question, answer() finds a page by the question
 * text taken from the server's paper, and submit() polls the server's attempts until the scored
 * one appears. Most tests begin with newUser so the user and the GK sequence preference exist
 * before the zone starts.
 */
package com.sydador.ai.ui.gkzone;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.b_school_ranking.BSkoolRankingSubActivity;
import com.sydador.ai.ui.generalawareness.GeneralAwarenessActivity;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;
import com.sydador.ai.ui.gkzone.gkarchieve.GKArchieve;
import com.sydador.ai.ui.gkzone.newsarchieve.DailyNewsArchieve;
import com.sydador.ai.ui.gkzone.newsarchieve.DailyNewsArchieveListActivity;
import com.sydador.ai.ui.topictest.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.row;
import static com.sydador.ai.ui.topictest.Screens.swipeTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The GK zone as the home screen starts it: today's paper taken, scored and revised, the GK and
 * daily-news archives, and the Manthan issues behind their feedback form; then the rules they
 * rest on (one answer a question, archives grouped by month).
 */
@RunWith(RobolectricTestRunner.class)
public class GKZoneTest {

    /**
     * Runs before each test, so the stub server is up and the Screens click helpers are enabled
     * before any screen starts.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    private static String newUser() throws Exception {
        // The GK sequence preference is written after the user is created and before any zone
        // opens, so the zone reads "1" when it starts.
        String userId = Screens.newUser("MBA", "Zone");
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("gk_sequence", "1");
        return userId;
    }

    private static String text(View view) {
        // Casts to TextView, so passing any other kind of view throws ClassCastException instead
        // of failing an assertion.
        return ((TextView) view).getText().toString();
    }

    /** The row of the bottom sheet shown last. */
    private static View sheetRow(int position) throws Exception {
        // Reads qNoList from whichever dialog ShadowDialog reports as latest, so it must follow
        // the tap that shows the sheet, before another dialog appears.
        return row(ShadowDialog.getLatestDialog().findViewById(R.id.qNoList), position);
    }

    /** The GK zone, once today's and yesterday's papers have come (its progress dialog is gone). */
    private static GKZoneActivity zone() throws Exception {
        GKZoneActivity zone = start(GKZoneActivity.class, new Intent());
        // The dialog that is latest right after start is taken to be the zone's progress dialog,
        // and the wait below ends when it is dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        TestHost.waitFor(() -> !progress.isShowing());
        return zone;
    }

    private static void tapZoneRow(GKZoneActivity zone, int position) throws Exception {
        // Taps the name text inside the rv_options row, which is what opens that row's sheet or
        // screen.
        click(row(zone.findViewById(R.id.rv_options), position).findViewById(R.id.tv_option_name));
    }

    /** The quiz, once its questions have come. */
    private static GKQuizActivityNew quiz(Intent intent, int questions) throws Exception {
        GKQuizActivityNew quiz = start(GKQuizActivityNew.class, intent);
        ViewPager pager = quiz.findViewById(R.id.pager);
        // Waits for both an adapter and exactly the expected count, so a partly loaded paper does
        // not pass.
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == questions);
        return quiz;
    }

    /** Taps an option (R.id.lay1..lay4) of the question at position. */
    private static void answer(GKQuizActivityNew quiz, int position, int option) {
        // The pager's children are only the pages it currently holds, in no fixed order, so the
        // page is matched by the question text from the server's paper for this QSET_ID rather
        // than by child index.
        String question = paper(quiz.getIntent().getStringExtra("QSET_ID")).getAsJsonArray("questions")
                .get(position).getAsJsonObject().get("question").getAsString();
        ViewPager pager = quiz.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i).findViewById(R.id.tv_question)).equals(question)) {
                click(pager.getChildAt(i).findViewById(option));
                return;
            }
        }
        // Reached when no held page shows that question, for instance if the pager has not built
        // that page yet.
        throw new AssertionError("No page " + position);
    }

    private static JsonObject paper(String qsetId) {
        try {
            // The paper sits under gk.papers, keyed by its qset id; a key that is absent gives
            // null from getAsJsonObject.
            return TestHost.startServer().getData().get("gk").getAsJsonObject().getAsJsonObject("papers").getAsJsonObject(qsetId);
        } catch (Exception e) {
            // Wraps the checked exception so answer can call this without declaring throws.
            throw new AssertionError(e);
        }
    }

    /** The answers the server scored for the user's attempt at the paper, or null. */
    private static JsonObject attempt(String userId, String qsetId) throws Exception {
        // The server changes its data on its own threads, holding the data's lock.
        synchronized (TestHost.startServer().getData()) {
            // An attempt must match kind "gk", the user and the paper together, and the first
            // match in list order is returned.
            for (JsonElement element : TestHost.startServer().getData().list("attempts")) {
                JsonObject attempt = element.getAsJsonObject();
                if (attempt.get("kind").getAsString().equals("gk") && attempt.get("userId").getAsString().equals(userId)
                        && attempt.get("qsetId").getAsString().equals(qsetId)) {
                    return attempt;
                }
            }
            return null;
        }
    }

    /** Submits the paper and gives the attempt the server scored. */
    private static JsonObject submit(GKQuizActivityNew quiz, String userId) throws Exception {
        // Submitting takes two taps, the submit button and then the confirm dialog's positive
        // button. The server scores the attempt on its own threads, so it is polled before being
        // read.
        click(quiz.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);
        String qsetId = quiz.getIntent().getStringExtra("QSET_ID");
        TestHost.waitFor(() -> attempt(userId, qsetId) != null);
        return attempt(userId, qsetId);
    }

    @Test
    public void todaysPaperIsAnsweredSkippedSubmittedScoredAndThenRevised() throws Exception {
        String userId = newUser();
        GKZoneActivity zone = zone();
        tapZoneRow(zone, 0);
        assertEquals("Start Today's Test", text(sheetRow(0).findViewById(R.id.tv_option_name)));
        assertEquals("Start Yesterday's Test", text(sheetRow(1).findViewById(R.id.tv_option_name)));
        click(sheetRow(0).findViewById(R.id.rlLayout));
        Intent intent = next(zone, GKQuizActivityNew.class);
        // Today's row leads to the paper the stub server holds for today.
        assertEquals("GK-2024-0411", intent.getStringExtra("QSET_ID"));

        GKQuizActivityNew quiz = quiz(intent, 3);
        assertEquals("Asked Today", text(quiz.findViewById(R.id.tv_date)));
        assertEquals("Question #1 of 3", text(quiz.findViewById(R.id.tv_question_no)));
        // lay2 is the second option, recorded as b. Next moves on, and Skip leaves the second
        // question unanswered, which the server records as x.
        answer(quiz, 0, R.id.lay2);
        click(quiz.findViewById(R.id.btn_next));
        click(quiz.findViewById(R.id.tv_skip));
        answer(quiz, 2, R.id.lay1);
        // b (right), skipped, a (right).
        assertEquals("bxa", submit(quiz, userId).get("answerString").getAsString());

        Intent scoreIntent = next(quiz, GKQuizScoreActivity.class);
        GKQuizScoreActivity score = start(GKQuizScoreActivity.class, scoreIntent);
        // The score text is filled in after loading, so it is compared only once it is non-empty.
        TestHost.waitFor(() -> text(score.findViewById(R.id.tv_score)).length() > 0);
        assertEquals("You scored 2 out of 3", text(score.findViewById(R.id.tv_score)));
        RecyclerView solutions = score.findViewById(R.id.rv_rules);
        // Row 1 is the second solution, which the screen numbers "2.".
        assertTrue(text(row(solutions, 1).findViewById(R.id.tv_question)).startsWith("2.What is the capital of Australia"));

        // Back in the GK zone, today's paper is one to revise: its score and solutions again.
        GKZoneActivity again = zone();
        tapZoneRow(again, 0);
        assertEquals("Revise Today's Test", text(sheetRow(0).findViewById(R.id.tv_option_name)));
        click(sheetRow(0).findViewById(R.id.rlLayout));
        // Revising opens the score screen for the same qset, not the quiz.
        assertEquals("GK-2024-0411", next(again, GKQuizScoreActivity.class).getStringExtra("QSET_ID"));
    }

    @Test
    public void archivesOpenTheirPapersAndNewsLetters() throws Exception {
        newUser();
        GKZoneActivity zone = zone();
        tapZoneRow(zone, 0);
        // Sheet row 2 opens the GK archive; row 3, used further down, opens the daily news
        // archive.
        click(sheetRow(2).findViewById(R.id.rlLayout));
        GKArchieve archive = start(GKArchieve.class, next(zone, GKArchieve.class));
        ViewGroup sections = archive.findViewById(R.id.addDynamicView);
        TestHost.waitFor(() -> sections.getChildCount() == 2);
        // Months newest first; in a month the weeks newest first, each with its number of papers.
        assertEquals("April, 2024", text(sections.getChildAt(0).findViewById(R.id.label)));
        assertEquals("March, 2024", text(sections.getChildAt(1).findViewById(R.id.label)));
        RecyclerView april = sections.getChildAt(0).findViewById(R.id.listOfTest);
        assertEquals("April, 2024: Week - 2", text(row(april, 0).findViewById(R.id.title)));
        // setNumbers holds the count of papers in that week.
        assertEquals("2 Sets", text(row(april, 0).findViewById(R.id.setNumbers)));
        assertEquals("April, 2024: Week - 1", text(row(april, 1).findViewById(R.id.title)));
        click(row(april, 0).findViewById(R.id.rl_main));
        // Tapping a week shows a sheet of its papers. Choosing row 1, a dated paper, opens a quiz
        // of two questions whose date line names that day.
        assertEquals("10 April 2024", text(sheetRow(1).findViewById(R.id.tv_option_name)));
        click(sheetRow(1).findViewById(R.id.tv_option_name));
        GKQuizActivityNew paper = quiz(next(archive, GKQuizActivityNew.class), 2);
        assertEquals("Asked on 10 April 2024", text(paper.findViewById(R.id.tv_date)));

        // The zone activity is still live after the archive opened, so its sheet can be used again
        // for the news archive.
        tapZoneRow(zone, 0);
        click(sheetRow(3).findViewById(R.id.rlLayout));
        DailyNewsArchieve news = start(DailyNewsArchieve.class, next(zone, DailyNewsArchieve.class));
        RecyclerView months = news.findViewById(R.id.rv_rules);
        // The month label is in setNumbers and the news count is in title.
        assertEquals("Apr-24", text(row(months, 0).findViewById(R.id.setNumbers)));
        assertEquals("2 News", text(row(months, 0).findViewById(R.id.title)));
        assertEquals("Mar-24", text(row(months, 1).findViewById(R.id.setNumbers)));
        click(row(months, 0).findViewById(R.id.rl_main));
        Intent month = next(news, DailyNewsArchieveListActivity.class);
        // The month label chosen is passed on as TITLE.
        assertEquals("Apr-24", month.getStringExtra("TITLE"));
        DailyNewsArchieveListActivity letters = start(DailyNewsArchieveListActivity.class, month);
        View letter = row(letters.findViewById(R.id.rv_rules), 1);
        assertEquals("News of 10 April 2024", text(letter.findViewById(R.id.tv_option_name)));
        click(letter.findViewById(R.id.tv_option_name));
        // A news letter opens in BSkoolRankingSubActivity, with its date in dd-MM-yyyy form as
        // TITLE and its body as DATA. Starting it checks only that it builds without throwing.
        Intent page = next(letters, BSkoolRankingSubActivity.class);
        assertEquals("10-04-2024", page.getStringExtra("TITLE"));
        assertTrue(page.getStringExtra("DATA").contains("first phase of polling"));
        start(BSkoolRankingSubActivity.class, page);
    }

    /** Whether the app asked the download manager for this URL. */
    private static boolean downloaded(String url) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // Scans each id from one past the request count down to zero, which covers ids numbered
        // from either zero or one; ids with no request give null and are skipped.
        for (long id = downloads.getRequestCount() + 1; id >= 0; id--) {
            DownloadManager.Request request = downloads.getRequest(id);
            if (request != null && shadowOf(request).getUri().toString().equals(url)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void manthanIssuesAskForFeedbackOnceThenDownloadOrOpen() throws Exception {
        String userId = newUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GKZoneActivity zone = zone();
        // Zone row 1 starts the Manthan screen directly, without a sheet.
        tapZoneRow(zone, 1);
        Intent intent = next(zone, GeneralAwarenessActivity.class);
        GeneralAwarenessActivity manthan = start(GeneralAwarenessActivity.class, intent);
        View issue = row(manthan.findViewById(R.id.recyclerView), 0);
        assertEquals("Manthan March 2024", text(issue.findViewById(R.id.title)));

        // The first download asks for the feedback form, whose answers the server records.
        click(issue.findViewById(R.id.download));
        // The wait requires a showing dialog that holds questionsLayout, so any other dialog shown
        // first does not satisfy it.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.questionsLayout) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        ViewGroup questions = form.findViewById(R.id.questionsLayout);
        assertEquals(4, questions.getChildCount());
        for (int i = 0; i < 4; i++) {
            RadioGroup options = questions.getChildAt(i).findViewById(R.id.options);
            // Picks the second option of each of the four questions; for q2 the server stores that
            // choice as "Good".
            options.getChildAt(1).performClick();
        }
        click(form.findViewById(R.id.submit));
        // After the form is sent, an AlertDialog replaces it, and its appearance marks the point
        // where the feedback has been recorded.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The newest feedback record is the last one in the list.
        JsonObject feedback = TestHost.startServer().getData().list("manthanFeedback").get(
                TestHost.startServer().getData().list("manthanFeedback").size() - 1).getAsJsonObject();
        assertEquals(userId, feedback.get("userId").getAsString());
        assertEquals("M-101", feedback.get("manthanId").getAsString());
        assertEquals("Good", feedback.get("q2").getAsString());
        // Then the download itself.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position 1, the second entry, which starts the download. Idling the main
        // looper then lets the app enqueue the request.
        menu.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        String url = TestHost.startServer().rootUrl() + "media/gk/manthan-march-2024.pdf";
        assertTrue(downloaded(url));

        // Once given, the form is not asked for again, even on a new visit: the issue opens.
        GeneralAwarenessActivity later = start(GeneralAwarenessActivity.class, intent);
        click(row(later.findViewById(R.id.recyclerView), 0).findViewById(R.id.view));
        TestHost.waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        // The started intent carries the viewer intent under EXTRA_INTENT, as a chooser does, and
        // the URL and PDF type are on the inner intent.
        Intent viewer = shadowOf(later).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(url, viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());
    }
    // ------------------------------------------------------------------ rules

    @Test
    public void anAnswerStaysWithItsOwnQuestionWhenThePagesAreSwiped() throws Exception {
        String userId = newUser();
        GKQuizActivityNew quiz = quiz(new Intent().putExtra("QSET_ID", "GK-2024-0403").putExtra("QSET_NAME", "3 April 2024"), 2);
        // Option c is given to the first question only. The answer string "cx" with score 1 shows
        // that the swipe did not carry it over to the second question.
        answer(quiz, 0, R.id.lay3);
        // Swiped on to the second question and left with Next, it stays unanswered.
        swipeTo(quiz.findViewById(R.id.pager), 1);
        click(quiz.findViewById(R.id.btn_next));
        JsonObject attempt = submit(quiz, userId);
        assertEquals("cx", attempt.get("answerString").getAsString());
        assertEquals(1, attempt.get("score").getAsInt());
    }

    @Test
    public void gkNinjaOpensFromTheZoneOnlyWhileItIsSwitchedOn() throws Exception {
        newUser();
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        GKZoneActivity zone = zone();
        // The preferences change after the zone has opened, so what counts is the value the zone
        // reads when the row is tapped.
        prefs.saveStringInPreference("is_gk_ninja_button_enabled", "disabled");
        tapZoneRow(zone, 2);
        prefs.saveStringInPreference("is_game_tab_enabled", "disabled");
        tapZoneRow(zone, 2);
        // getNextStartedActivity takes the first queued start, so null means neither of the two
        // taps above started anything.
        assertNull(shadowOf(zone).getNextStartedActivity());
        prefs.saveStringInPreference("is_game_tab_enabled", "enabled");
        prefs.saveStringInPreference("is_gk_ninja_button_enabled", "enabled");
        tapZoneRow(zone, 2);
        // Only with both flags set to "enabled" does the tap open GK Ninja, with RANK_NAME "GK
        // Ninja".
        assertEquals("GK Ninja", next(zone, GKNinjaActivity.class).getStringExtra("RANK_NAME"));
    }
}
