/*
 * Drives the grammar zone and the CA notes screen under Robolectric against the stub server.
 * Values that depend on the day are computed from the server's own data. wordOf repeats the
 * server's one-word-a-day rotation so the assertions hold whatever day the tests run. zone() waits
 * until the word of the day has loaded. The last test adds a submitted attempt to the server's
 * attempts before the zone opens, so the zone's stats and its next English test reflect it.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.topictest.quiz.EnglishUsageQuizActivityNew;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The grammar zone as the home screen starts it (word of the day by day, English-usage stats, vocab
 * updates, an English test, the archives), the notes screen as its callers start it, and the
 * rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GrammarZoneTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The word the server gives for the day (the words take turns, a day each). */
    private static String wordOf(LocalDate day) throws Exception {
        JsonArray words = TestHost.startServer().getData().get("gk").getAsJsonObject().getAsJsonArray("words");
        // The day's offset from the fixed start date is taken modulo the word count. floorMod
        // keeps the index non-negative for days before that date: with 5 words, an offset of -1
        // gives 4.
        long index = Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), day), (long) words.size());
        return words.get((int) index).getAsJsonObject().get("word").getAsString();
    }

    private static GrammarZoneActivity zone() throws Exception {
        GrammarZoneActivity zone = start(GrammarZoneActivity.class, new Intent());
        // The zone counts as ready once tv_word has text; reading earlier would see an empty
        // label.
        TestHost.waitFor(() -> text(zone.findViewById(R.id.tv_word)).length() > 0);
        return zone;
    }

    @Test
    public void wordOfTheDayByDayUpdatesAnEnglishTestAndTheArchives() throws Exception {
        Screens.newUser("MBA", "Grammar");
        GrammarZoneActivity zone = zone();
        assertEquals("Today", text(zone.findViewById(R.id.wodLabel)));
        assertEquals(wordOf(LocalDate.now()), text(zone.findViewById(R.id.tv_word)));
        // With no attempts added for this user, the count of tests taken is 0.
        assertEquals("0 / 2", text(zone.findViewById(R.id.score)));
        // "Must Read" updates are left out of the list.
        assertEquals(3, ((RecyclerView) zone.findViewById(R.id.vocabUpdates)).getAdapter().getItemCount());

        click(zone.findViewById(R.id.previous));
        // Past days are labelled in dd/MM/yyyy form; only the current day shows "Today".
        String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        TestHost.waitFor(() -> text(zone.findViewById(R.id.wodLabel)).equals(yesterday));
        assertEquals(wordOf(LocalDate.now().minusDays(1)), text(zone.findViewById(R.id.tv_word)));
        // Next goes forward to the current day again.
        click(zone.findViewById(R.id.next));
        TestHost.waitFor(() -> text(zone.findViewById(R.id.wodLabel)).equals("Today"));

        click(zone.findViewById(R.id.tv_english_test));
        // With no test taken, the English test opens GD-101.
        assertEquals("GD-101", next(zone, EnglishUsageQuizActivityNew.class).getStringExtra("testId"));

        click(zone.findViewById(R.id.tv_view_archives));
        GrammarsArchieveActivity archives = start(GrammarsArchieveActivity.class, next(zone, GrammarsArchieveActivity.class));
        ViewGroup sections = archives.findViewById(R.id.addDynamicView);
        TestHost.waitFor(() -> sections.getChildCount() == 2);
        assertEquals("April, 2024", text(sections.getChildAt(0).findViewById(R.id.label)));
        assertEquals("March, 2024", text(sections.getChildAt(1).findViewById(R.id.label)));
        View april = row(sections.getChildAt(0).findViewById(R.id.listOfTest), 0);
        assertEquals("Test 1", text(april.findViewById(R.id.setNumbers)));
        click(april.findViewById(R.id.rl_main));
        // The archive row opens its own test, GD-102, not the zone's next one.
        assertEquals("GD-102", next(archives, EnglishUsageQuizActivityNew.class).getStringExtra("testId"));
    }

    @Test
    public void notesAreListedByCategoryAndOpen() throws Exception {
        Screens.newUser("MBA", "Notes");
        // The notes screen takes its endpoint and title from the extras its callers pass.
        CANotesActivity notes = start(CANotesActivity.class, new Intent().putExtra("end_point", "MBA/sis/CANotes/").putExtra("title", "CA Notes"));
        assertEquals("CA Notes", text(notes.findViewById(R.id.tv_title)));
        RecyclerView categories = notes.findViewById(R.id.rv_options);
        RecyclerView list = notes.findViewById(R.id.recyclerView);
        assertEquals("Current Affairs", text(row(categories, 0).findViewById(R.id.textValue)));
        assertEquals("Current Affairs: March 2024", text(row(list, 0).findViewById(R.id.title)));
        // Tapping a category reloads the list, and the wait ends when it holds that category's
        // single item.
        click(row(categories, 1).findViewById(R.id.rl_main));
        TestHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("CAT 2023 Paper", text(row(list, 0).findViewById(R.id.title)));
        click(row(list, 0).findViewById(R.id.viewNotes));
        // The viewer intent is carried under EXTRA_INTENT of the started intent, as a chooser
        // wraps it.
        Intent viewer = shadowOf(notes).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(TestHost.startServer().rootUrl() + "media/gk/cat-2023-paper.pdf", viewer.getDataString());
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void statsAndTheNextEnglishTestFollowTheTestsTaken() throws Exception {
        String userId = Screens.newUser("MBA", "Taken");
        JsonObject section = new JsonObject();
        section.addProperty("correct", 3);
        section.addProperty("total", 4);
        JsonArray sections = new JsonArray();
        sections.add(section);
        // The attempt needs kind "gd", submitted true and a section with correct and total. 3
        // correct of 4 shows as 75%, and having taken GD-101 moves the English test on to GD-102.
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", "GD-101");
        attempt.addProperty("kind", "gd");
        attempt.addProperty("submitted", true);
        attempt.add("sections", sections);
        TestHost.startServer().getData().list("attempts").add(attempt);

        GrammarZoneActivity zone = zone();
        assertEquals("1 / 2", text(zone.findViewById(R.id.score)));
        assertEquals("75%", text(zone.findViewById(R.id.t1)));
        click(zone.findViewById(R.id.tv_english_test));
        assertEquals("GD-102", next(zone, EnglishUsageQuizActivityNew.class).getStringExtra("testId"));
    }
}
