/*
 * Fills a local test server's data with attempts and a game player, starts DashboardActivity under
 * Robolectric and checks what the screen derives from that data: counts and progress, the bar
 * chart, the see-all dialog, the time legend, the per-section row and the intents its tiles start.
 * setUp starts the server before each test; submitted appends scored attempts that take their
 * names from the server's paper data.
 */
package com.sydador.ai.ui.dashboard;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.stubserver.StubData;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.writemocks.WriteMocks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The dashboard as HomeActivity starts it: the user's progress, the last three mocks against the
 * topper, the usage of the zone and the mocks section by section, all from the user's attempts
 * on the stand-in server; its tiles open the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        enableClicks();
        // submitted and the test reach the server's data later through TestHost.startServer() as
        // well.
        TestHost.startServer();
    }

    /** The attempts added here would change other tests' percentiles: the next start loads the data afresh. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** A submitted attempt; each section is {total, correct, wrong, seconds}. */
    private static void submitted(String userId, String qsetId, int score, int[]... sections) throws Exception {
        // Each attempt copies qsetName and kind from the paper with the same qsetId, so an unknown
        // qsetId fails here.
        StubData data = TestHost.startServer().getData();
        JsonObject paper = data.paper(qsetId);
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", qsetId);
        attempt.addProperty("qsetName", paper.get("qsetName").getAsString());
        attempt.addProperty("kind", paper.get("kind").getAsString());
        attempt.addProperty("submitted", true);
        attempt.addProperty("score", score);
        JsonArray scored = new JsonArray();
        // sections[s] is paired with the paper's section s by position, so more arrays than the
        // paper has sections fails at get(s).
        for (int s = 0; s < sections.length; s++) {
            JsonObject section = new JsonObject();
            section.addProperty("name", paper.getAsJsonArray("sections").get(s).getAsJsonObject().get("name").getAsString());
            section.addProperty("total", sections[s][0]);
            section.addProperty("correct", sections[s][1]);
            section.addProperty("wrong", sections[s][2]);
            JsonArray times = new JsonArray();
            // A one-element array: the section's whole time in seconds.
            times.add(sections[s][3]);
            section.add("times", times);
            scored.add(section);
        }
        attempt.add("sections", scored);
        // Changes the server's data in place; the dashboard sees it only because it starts after
        // all calls.
        data.list("attempts").add(attempt);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersProgressAndChartsFromTheirAttempts() throws Exception {
        // The topper's only attempt is MOCK-CAT-01 with 24, above the user's 20 on that paper.
        String topper = newUser("MBA", "Topper");
        String userId = newUser("MBA", "Dash");
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        // The dashboard's counts are for the product category and id saved here.
        prefs.saveStringInPreference("prod_cat_fix", "MBA");
        prefs.saveStringInPreference("prod_id_fix", "101");
        submitted(topper, "MOCK-CAT-01", 24, new int[]{2, 2, 0, 60}, new int[]{2, 2, 0, 60}, new int[]{2, 2, 0, 60});
        submitted(userId, "MOCK-CAT-01", 20, new int[]{2, 2, 0, 300}, new int[]{2, 1, 1, 240}, new int[]{2, 1, 0, 360});
        submitted(userId, "MOCK-CAT-02", 9, new int[]{2, 1, 1, 120}, new int[]{2, 0, 2, 60}, new int[]{2, 1, 0, 120});
        submitted(userId, "MOCK-NCAT-02", 6, new int[]{2, 1, 0, 60}, new int[]{2, 1, 1, 60});
        submitted(userId, "SEC-QA-01", 3, new int[]{3, 1, 0, 540}, new int[]{2, 0, 0, 60});
        // One GK player entry for the user, with played 1, gives "GK Ninja: 1"; no vocab entry is
        // added, so that count stays 0.
        JsonObject player = new JsonObject();
        player.addProperty("userId", userId);
        player.addProperty("played", 1);
        TestHost.startServer().getData().get("gk").getAsJsonObject().getAsJsonObject("games").getAsJsonObject("GK")
                .getAsJsonArray("players").add(player);

        DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
        View page = dashboard.findViewById(R.id.parentLayout);
        TestHost.waitFor(() -> page.getVisibility() == View.VISIBLE);
        assertEquals("GK Ninja: 1", text(page, R.id.tv_gk_ninja));
        assertEquals("Vocab Ninja: 0", text(page, R.id.tv_vocab_ninja));
        // Mocks, section tests, topic tests, videos: taken of the product's.
        assertEquals("3/5", text(page, R.id.count1));
        // Three distinct mocks taken of five: 3 * 100 / 5 = 60.
        assertEquals(60, ((ProgressBar) page.findViewById(R.id.progressBar1)).getProgress());
        // SEC-QA-01 is the only section test taken.
        assertEquals("1/5", text(page, R.id.count2));
        assertEquals("0/7", text(page, R.id.count3));
        assertEquals("0/40", text(page, R.id.count4));

        // The last three mocks, oldest first: the topper (best of any user) and the user.
        BarChart chart = page.findViewById(R.id.bar_graph);
        // The topper row takes the best score of any user per mock; the topper took only the
        // first, so the other two are the user's 9 and 6.
        float[][] scores = {{24, 9, 6}, {20, 9, 6}};
        for (int set = 0; set < 2; set++) {
            for (int mock = 0; mock < 3; mock++) {
                assertEquals(scores[set][mock], chart.getBarData().getDataSets().get(set).getEntries().get(mock).getY(), 0);
            }
        }
        click(page.findViewById(R.id.seeAll));
        // Row 2 is the third mock, MOCK-NCAT-02, scored 6.
        View last = row(ShadowDialog.getLatestDialog().findViewById(R.id.qNoList), 2);
        assertEquals("XAT Mock 1", text(last, R.id.mock));
        assertEquals("6", text(last, R.id.yourScore));

        // Minutes spent: mocks 1320 s, section tests 600 s, no topic or other test.
        ViewGroup legends = page.findViewById(R.id.ll_pie_chart_legends);
        // Mocks: 300+240+360+120+60+120+60+60 = 1320 s; section test: 540+60 = 600 s.
        assertEquals(4, legends.getChildCount());
        assertEquals("Section Tests", ((TextView) legends.getChildAt(1)).getText().toString());

        // Section by section over the mocks: right answers, answers given, questions.
        View varc = row(page.findViewById(R.id.rv_mock_performance), 0);
        assertEquals("Verbal Ability and Reading Comprehension", text(varc, R.id.title));
        // These equal the first sections of the two MOCK-CAT attempts: correct 2+1 = 3, given
        // (2+0)+(1+1) = 4, questions 2+2 = 4.
        assertEquals("3 |", text(varc, R.id.score1));
        assertEquals("4 |", text(varc, R.id.score2));
        assertEquals("4", text(varc, R.id.score3));

        // Each click is checked through the intent it starts, read by next before the following
        // click.
        click(row(page.findViewById(R.id.rv_mentore), 0).findViewById(R.id.parentLayout));
        assertEquals("https://mentors.example/ritu-sharma", next(dashboard, WebViewActivity.class).getStringExtra("URL"));
        click(page.findViewById(R.id.l1));
        // The mocks tile passes POS "0"; the topic tile passes SOURCE "TOPIC".
        assertEquals("0", next(dashboard, WriteMocks.class).getStringExtra("POS"));
        click(page.findViewById(R.id.l3));
        assertEquals("TOPIC", next(dashboard, TopicTestActivity.class).getStringExtra("SOURCE"));
    }
}
