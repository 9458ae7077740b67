package com.sydador.ai.ui.gkninja;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.pojo.GameRuleListModel;
import com.sydador.ai.ui.gamelevels.LevelsActivity;
import com.sydador.ai.ui.gamerules.GameRules;
import com.sydador.ai.ui.ranking.RankingActivity;
import com.sydador.ai.ui.ranking.weeklyrank.WeeklyRankFragment;
import com.sydador.ai.ui.topictest.Screens;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The games as the home screen and the GK zone start them: a game's home (stats, weekly
 * leaderboard), its rules, the streak quiz and the levels, for GK Ninja, Vocab Ninja and the Legal
 * Zone; the rankings; then the rules they rest on (the streak's success codes, blocked games).
 */
@RunWith(RobolectricTestRunner.class)
public class GKNinjaTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
        // The quiz's ticking clock plays as a real player would (its loop outlasts every game here).
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    private static String newUser(String firstName) throws Exception {
        String userId = Screens.newUser("MBA", firstName);
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("full_name", firstName + " Tester");
        return userId;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static JsonObject game(String name) throws Exception {
        return TestHost.startServer().getData().get("gk").getAsJsonObject().getAsJsonObject("games").getAsJsonObject(name);
    }

    private static JsonObject player(String name, String userId) throws Exception {
        // The server changes its data on its own threads, holding the data's lock.
        synchronized (TestHost.startServer().getData()) {
            for (JsonElement element : game(name).getAsJsonArray("players")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    return element.getAsJsonObject().deepCopy();
                }
            }
            return null;
        }
    }

    /** A game's home, once the server's answer is shown. */
    private static <T extends android.app.Activity> T home(Class<T> type, String rankName) throws Exception {
        T home = start(type, new Intent().putExtra("RANK_NAME", rankName));
        TestHost.waitFor(() -> home.findViewById(R.id.parentLayout).getVisibility() == View.VISIBLE);
        return home;
    }

    /** The rules screen, started as a game's home starts it, through Play to the quiz. */
    private static GKNinjaQuizActivity play(Intent rulesIntent) throws Exception {
        GameRules rules = start(GameRules.class, rulesIntent);
        View play = rules.findViewById(R.id.btn_play);
        assertFalse(play.isEnabled());
        ((CheckBox) rules.findViewById(R.id.chkbox)).setChecked(true);
        // Play starts the game once the rules screen has its first question.
        TestHost.waitFor(() -> {
            click(play);
            return shadowOf(rules).peekNextStartedActivity() != null;
        });
        return start(GKNinjaQuizActivity.class, next(rules, GKNinjaQuizActivity.class));
    }

    private static GKNinjaQuizActivity play(String rankName) throws Exception {
        return play(new Intent().putExtra("RANK_NAME", rankName).putExtra("SOURCE", "PLAY")
                .putParcelableArrayListExtra("GAME_RULE_LIST", new ArrayList<GameRuleListModel>()));
    }

    /** The position of the question's right option, from the game's question bank. */
    private static int rightOption(String name, GKNinjaQuizActivity quiz) throws Exception {
        String question = text(quiz.findViewById(R.id.tv_question));
        for (JsonElement element : game(name).getAsJsonArray("questions")) {
            JsonObject bank = element.getAsJsonObject();
            if (android.text.Html.fromHtml(bank.get("question").getAsString(), 0).toString().equals(question)) {
                return bank.get("correctOption").getAsInt() - 1;
            }
        }
        throw new AssertionError("Not in the bank: " + question);
    }

    /** Picks the option, taps Next and lets the second the game waits pass. */
    private static void answer(GKNinjaQuizActivity quiz, int option) throws Exception {
        click(row(quiz.findViewById(R.id.rv_options), option));
        click(quiz.findViewById(R.id.btn_next));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void waitForQuestion(GKNinjaQuizActivity quiz, int number) throws Exception {
        TestHost.waitFor(() -> text(quiz.findViewById(R.id.tv_question_no)).equals("Question #" + number)
                && quiz.findViewById(R.id.btn_next).getVisibility() == View.GONE);
    }

    /** The bottom sheet shown when the game ends, once the server has the game's result. */
    private static Dialog gameEnd(String name, String userId, String success) throws Exception {
        TestHost.waitFor(() -> player(name, userId) != null && player(name, userId).has("lastSuccess")
                && player(name, userId).get("lastSuccess").getAsString().equals(success));
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_restart) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void gkNinjaShowsStatsAndLeaderboardAndPlaysAStreak() throws Exception {
        String userId = newUser("Ninja");
        GKNinjaActivity home = home(GKNinjaActivity.class, "GK Ninja");
        assertEquals("Played: 0", text(home.findViewById(R.id.played)));
        assertEquals("Points: 0", text(home.findViewById(R.id.points)));
        assertEquals("Rookie", text(home.findViewById(R.id.ultimateNinja)));
        // A new player is last this week, after the two players just above.
        RecyclerView board = home.findViewById(R.id.recyclerView);
        View me = row(board, 2);
        assertEquals("Ninja Tester", text(me.findViewById(R.id.name)));
        assertEquals(String.valueOf(game("GK").getAsJsonArray("players").size()), text(me.findViewById(R.id.rank)));
        assertEquals(3, board.getAdapter().getItemCount());

        click(home.findViewById(R.id.btn_play));
        Intent rules = next(home, GameRules.class);
        assertEquals(4, rules.<GameRuleListModel>getParcelableArrayListExtra("GAME_RULE_LIST").size());
        GKNinjaQuizActivity quiz = play(rules);
        assertEquals("Question #1", text(quiz.findViewById(R.id.tv_question_no)));
        assertEquals("Which is the national animal of India?", text(quiz.findViewById(R.id.tv_question)));

        // A right answer earns 10 points and brings the next question; Next is gone once tapped,
        // so a second tap can't grade the question again ...
        click(row(quiz.findViewById(R.id.rv_options), rightOption("GK", quiz)));
        click(quiz.findViewById(R.id.btn_next));
        assertEquals(View.GONE, quiz.findViewById(R.id.btn_next).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10", text(quiz.findViewById(R.id.currentPoint)));
        waitForQuestion(quiz, 2);
        // ... a wrong one ends the game, which the server adds to the player's points.
        answer(quiz, (rightOption("GK", quiz) + 1) % 4);
        Dialog end = gameEnd("GK", userId, "1");
        assertEquals("Game Over", text(end.findViewById(R.id.tv_label_game_over)));
        assertEquals("Your streak lasted 1 questions.", text(end.findViewById(R.id.streakText)));
        assertEquals("Mercury", text(end.findViewById(R.id.tv_answer)));
        assertEquals(1, player("GK", userId).get("played").getAsInt());
        assertEquals(10, player("GK", userId).get("points").getAsInt());

        // Restart: a new game from its first question.
        click(end.findViewById(R.id.btn_restart));
        waitForQuestion(quiz, 1);
        assertEquals("Which planet is closest to the Sun?", text(quiz.findViewById(R.id.tv_question)));
    }

    @Test
    public void vocabNinjaAndTheLegalZoneServeTheirOwnGames() throws Exception {
        String userId = newUser("Vocab");
        GKNinjaActivity vocab = home(GKNinjaActivity.class, "Vocab Ninja");
        assertEquals("Play Vocab Ninja", text(vocab.findViewById(R.id.btn_play)));
        assertEquals("Vocab Tester", text(row(vocab.findViewById(R.id.recyclerView), 2).findViewById(R.id.name)));
        GKNinjaQuizActivity vocabQuiz = play("Vocab Ninja");
        assertEquals("Choose the synonym of abundant.", text(vocabQuiz.findViewById(R.id.tv_question)));
        answer(vocabQuiz, 0);
        gameEnd("Vocab", userId, "0");

        LegalZoneActivity legal = home(LegalZoneActivity.class, "Legal Zone");
        View update = row(legal.findViewById(R.id.recyclerView_updates), 0);
        assertEquals("Supreme Court: the right to privacy is a fundamental right.", text(update.findViewById(R.id.tv_option_name)));
        click(update.findViewById(R.id.tv_option_name));
        Intent browser = shadowOf(legal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("media/gk/legal-update-privacy.pdf"));

        // The Legal Zone's level opens the Legal game's levels.
        click(legal.findViewById(R.id.ultimateNinja));
        Intent levelsIntent = next(legal, LevelsActivity.class);
        assertEquals("0", levelsIntent.getStringExtra("POINTS"));
        LevelsActivity levels = start(LevelsActivity.class, levelsIntent);
        RecyclerView list = levels.findViewById(R.id.rv_levels);
        assertEquals("Rookie", text(row(list, 0).findViewById(R.id.name)));
        assertEquals("Ultimate Ninja", text(row(list, 3).findViewById(R.id.name)));
        assertEquals("600 Points", text(row(list, 3).findViewById(R.id.points)));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.reached).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.reached).getVisibility());

        GKNinjaQuizActivity legalQuiz = play("Legal Zone");
        assertTrue(text(legalQuiz.findViewById(R.id.tv_question)).startsWith("Which article of the Constitution"));
    }

    /** What the GK game's caller holds: the server's answer to the game's home call for this user. */
    private static String gkAnswer(String userId) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(TestHost.startServer().rootUrl() + "endpoints/GK/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("{\"userId\":\"" + userId + "\",\"prodCat\":\"MBA\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void rankingsShowTheWeeklyAndMonthlyLeaderboards() throws Exception {
        newUser("Ranked");
        String leader = "1003";
        RankingActivity ranking = start(RankingActivity.class, new Intent().putExtra("RANK_NAME", "GK Ninja")
                .putExtra("JSON_OBJECT", gkAnswer(leader)));
        androidx.viewpager.widget.ViewPager pager = ranking.findViewById(R.id.viewPager);
        TestHost.waitFor(() -> pager.getAdapter() != null);
        assertEquals("Weekly", pager.getAdapter().getPageTitle(0));
        assertEquals("Monthly", pager.getAdapter().getPageTitle(1));
        View weekly = Screens.fragment(ranking, WeeklyRankFragment.class, 0).getView();
        // The leader of the week is first, with the players below.
        assertEquals("1", text(row(weekly.findViewById(R.id.recyclerView), 0).findViewById(R.id.rank)));
        assertTrue(text(weekly.findViewById(R.id.messageFooter)).startsWith("You are ranked 1 of "));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void theStreakEndsWithItsSuccessCode() throws Exception {
        String userId = newUser("Streak");
        // Wrong on the first question: "0", no points.
        answer(play("GK Ninja"), 3);
        click(gameEnd("GK", userId, "0").findViewById(R.id.btn_close));
        assertEquals(0, player("GK", userId).get("points").getAsInt());

        // Time up with nothing picked: "-1", and the right answer is shown.
        play("GK Ninja");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Dialog timeUp = gameEnd("GK", userId, "-1");
        assertEquals("Time Up", text(timeUp.findViewById(R.id.tv_label_game_over)));
        timeUp.dismiss();

        // Fifteen right in a row: "1", the streak sheet, and 300 extra points.
        GKNinjaQuizActivity quiz = play("GK Ninja");
        for (int question = 1; question <= 15; question++) {
            waitForQuestion(quiz, question);
            answer(quiz, rightOption("GK", quiz));
        }
        Dialog streak = gameEnd("GK", userId, "1");
        assertEquals("150", text(streak.findViewById(R.id.points)));
        assertEquals(15, player("GK", userId).get("lastStreak").getAsInt());
        assertEquals(450, player("GK", userId).get("points").getAsInt());
        assertEquals(3, player("GK", userId).get("played").getAsInt());
    }

    @Test
    public void aGameIsOffWhenTheServerSaysSo() throws Exception {
        newUser("Demo");
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("demoFlag", "Y");
        GKNinjaActivity home = home(GKNinjaActivity.class, "GK Ninja");
        TextView play = home.findViewById(R.id.btn_play);
        assertFalse(play.isEnabled());
        assertEquals("GK Ninja not available!", text(play));
        click(home.findViewById(R.id.gameRules));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
