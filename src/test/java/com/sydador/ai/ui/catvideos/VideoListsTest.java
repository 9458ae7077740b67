/*
 * Checks each video list screen as started with the name and end_point extras. It covers tabs and
 * sections built from the local server's answers, rows that open OnlinePlayerActivity with their
 * URL and DATA_TYPE, see all, the list/grid toggle, and text and voice search. It also covers the
 * screens that open links or web views instead of the player. Each test creates its user with
 * Screens.newUser before opening a screen, and the VideoScreens helpers reach a pager page, a
 * section within it and that section's list. next returns the intent a screen launched, which is
 * then checked or used to start the following screen.
 */
package com.sydador.ai.ui.catvideos;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.ui.catvideos.examvideos.LiveWebcastActivity;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.catvideos.VideoScreens.list;
import static com.sydador.ai.ui.catvideos.VideoScreens.page;
import static com.sydador.ai.ui.catvideos.VideoScreens.section;
import static com.sydador.ai.ui.catvideos.VideoScreens.tabs;
import static com.sydador.ai.ui.catvideos.VideoScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video lists as VideosFragment starts them (extras name and end_point): their tabs and
 * sections from the stand-in server in each answer shape, a video opening the player, "see all",
 * the list/grid toggle and the text and voice search.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // Clicks are enabled before any screen opens, since every test here drives rows and
        // buttons through click.
        Screens.enableClicks();
    }

    /**
     * Builds the intent the list screens take, carrying the name and end_point keys.
     */
    private static <T extends Activity> T open(Class<T> screen, String name, String endPoint) {
        return start(screen, new Intent().putExtra("name", name).putExtra("end_point", endPoint));
    }

    /**
     * Videos are served from the server root under media/videos, so expected URLs follow whatever
     * root the server reports.
     */
    private static String media(String file) throws Exception {
        return TestHost.startServer().rootUrl() + "media/videos/" + file;
    }

    @Test
    public void fundaVideosShowTabsOfSectionsAndPlayAVideo() throws Exception {
        Screens.newUser("MBA", "Funda");
        FundaVideosActivity funda = open(FundaVideosActivity.class, "Funda Book Videos", "/endpoints/MBA/sis/FundaBookVideos/");
        // tabs gives the tab titles joined by a bar; here the funda answer yields two tabs.
        assertEquals("QA|VARC", tabs(funda, R.id.vp_videos));
        View algebra = section(page(funda, 0), 1);
        assertEquals("Algebra", text(algebra, R.id.label));
        click(row(list(algebra), 0).findViewById(R.id.rl_main));
        Intent play = next(funda, OnlinePlayerActivity.class);
        assertEquals(media("algebra.m3u8"), play.getStringExtra("URL"));
        // Funda videos carry DATA_TYPE 1, while recorded webinars below carry 2 and webcasts carry
        // 3.
        assertEquals("1", play.getStringExtra("DATA_TYPE"));

        View reading = section(page(funda, 1), 0);
        // The section row shows 4 videos while see all lists 5, so the inline list is shorter than
        // the full set.
        assertEquals(4, list(reading).getAdapter().getItemCount());
        click(reading.findViewById(R.id.seeAll));
        ShowAllFundaVideosActivity all = start(ShowAllFundaVideosActivity.class, next(funda, ShowAllFundaVideosActivity.class));
        assertEquals(5, ((RecyclerView) all.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(funda.findViewById(R.id.aiv_toggle_view));
        // The toggle saves GRIDVIEW in the Preferences singleton and switches a section's list to
        // a grid layout.
        assertEquals("GRIDVIEW", Preferences.getInstance().viewType);
        assertTrue(list(section(page(funda, 0), 0)).getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void searchByTextOpensTheMatchAndVoiceSearchFillsTheBox() throws Exception {
        Screens.newUser("MBA", "Search");
        FundaVideosActivity funda = open(FundaVideosActivity.class, "Funda Book Videos", "/endpoints/MBA/sis/FundaBookVideos/");
        tabs(funda, R.id.vp_videos);
        click(funda.findViewById(R.id.searchVideo));
        AutoCompleteTextView box = funda.findViewById(R.id.et_search);
        box.setText("jumbles");
        RecyclerView results = funda.findViewById(R.id.searchListView);
        // Typing jumbles is expected to narrow the results to one row. The count is awaited
        // because the adapter is filled after the text changes.
        TestHost.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        click(row(results, 0).findViewById(R.id.rl_main));
        assertEquals(media("para-jumbles.m3u8"), next(funda, OnlinePlayerActivity.class).getStringExtra("URL"));

        click(funda.findViewById(R.id.voiceSearchVideo));
        Intent voice = shadowOf(funda).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
        // The recognizer returns two guesses, and only the first, tone, is put in the box.
        shadowOf(funda).receiveResult(voice, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("tone", "stone"))));
        assertEquals("tone", box.getText().toString());
    }

    @Test
    public void nightClassesAndStrategySessionsListTheirTabs() throws Exception {
        Screens.newUser("MBA", "Night");
        NightClassesVideosActivity night = open(NightClassesVideosActivity.class, "Night Classes", "/endpoints/MBA/sis/NCVideos/");
        // Night classes use the same section helpers; page 1, section 0 is the first section of
        // the LR tab.
        assertEquals("Arithmetic|LR", tabs(night, R.id.vp_videos));
        View week = section(page(night, 1), 0);
        click(row(list(week), 0).findViewById(R.id.rl_main));
        assertEquals(media("night-logic.m3u8"), next(night, OnlinePlayerActivity.class).getStringExtra("URL"));

        // A second user with the BANKING category is created mid-test, and the strategy list then
        // shows a single Reasoning tab.
        Screens.newUser("BANKING", "Strategy");
        StrategySessionsActivity strategy = open(StrategySessionsActivity.class, "Strategy Sessions", "/endpoints/BANKING/sis/FundaBookVideos/");
        assertEquals("Reasoning", tabs(strategy, R.id.vp_videos));
        assertEquals("Batch 1", text(section(page(strategy, 0), 0), R.id.label));
    }

    @Test
    public void lawClassesListSectionedAndFlatTabsAndSearchFindsAVideo() throws Exception {
        Screens.newUser("LAW", "Clat");
        FundaVideosActivity_LAW law = open(FundaVideosActivity_LAW.class, "CLAT Online Classes", "/endpoints/LAW/sis/CLATOnlineClasses/");
        // The LAW list also shows a header line, which is read from the decor view rather than
        // from a page.
        assertEquals("Legal Reasoning|Polity", tabs(law, R.id.vp_videos));
        assertEquals("Classes recorded live, by subject", text(law.getWindow().getDecorView(), R.id.topHeader));
        // The Polity tab is flat: its page holds the list directly instead of sections, and that
        // list has two videos.
        RecyclerView polity = page(law, 1).findViewById(R.id.list);
        assertEquals("The Preamble", text(row(polity, 0), R.id.tv_video_title).trim());
        assertEquals(2, polity.getAdapter().getItemCount());

        click(law.findViewById(R.id.searchVideo));
        AutoCompleteTextView box = law.findViewById(R.id.et_search);
        // The search matches fundamental to the title Fundamental rights. Titles are trimmed
        // before comparing to allow for surrounding spaces.
        box.setText("fundamental");
        RecyclerView results = law.findViewById(R.id.searchListView);
        TestHost.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        click(row(results, 0).findViewById(R.id.rl_main));
        Intent play = next(law, OnlinePlayerActivity.class);
        assertEquals("Fundamental rights", play.getStringExtra("TITLE").trim());
        assertEquals(media("constitution.m3u8"), play.getStringExtra("URL"));
    }

    @Test
    public void varcModuleListsItsVideosAndItsTests() throws Exception {
        Screens.newUser("MBA", "Varc");
        FundaVideosActivity_LAW varc = start(FundaVideosActivity_LAW.class, new Intent().putExtra("name", "Reading videos")
                .putExtra("end_point", "/endpoints/MBA/sis/VARCReading/").putExtra("SOURCE", "VARC"));
        // With SOURCE set to VARC, takeTest opens a dialog titled VARC Test List that holds one
        // test.
        assertEquals("Reading", tabs(varc, R.id.vp_videos));
        click(varc.findViewById(R.id.takeTest));
        RecyclerView tests = ShadowDialog.getLatestDialog().findViewById(R.id.testList);
        assertEquals("VARC Test List", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
        assertEquals(1, tests.getAdapter().getItemCount());
    }

    @Test
    public void webcastSessionsAndWebinarsOpenTheirVideosAndLinks() throws Exception {
        Screens.newUser("MBA", "Webcast");
        WebCastSessionVideosActivity webcasts = open(WebCastSessionVideosActivity.class, "CAT Webcast Sessions", "/endpoints/MBA/sis/WebCastSessions/");
        assertEquals("CAT Strategy|Mock Analysis", tabs(webcasts, R.id.vp_videos));
        // Webcast pages are flat, so the first row is read straight from the page's list.
        click(row(page(webcasts, 0).findViewById(R.id.list), 0).findViewById(R.id.rl_main));
        Intent play = next(webcasts, OnlinePlayerActivity.class);
        assertEquals(media("webcast-cat-strategy.m3u8"), play.getStringExtra("URL"));
        assertEquals("3", play.getStringExtra("DATA_TYPE"));

        WebinarVideosActivity webinars = open(WebinarVideosActivity.class, "Webinar Sessions", "/endpoints/MBA/sis/WebinarVideos/");
        // Webinars have no pager: both sections are found from the content view, with live first
        // and recorded second.
        View live = section(webinars.findViewById(android.R.id.content), 0);
        View recorded = section(webinars.findViewById(android.R.id.content), 1);
        assertEquals("Webinars", text(webinars.getWindow().getDecorView(), R.id.tv_title));
        click(row(list(recorded), 0).findViewById(R.id.rl_main));
        assertEquals("2", next(webinars, OnlinePlayerActivity.class).getStringExtra("DATA_TYPE"));
        click(row(list(live), 0).findViewById(R.id.rl_main));
        // A live webinar row does not open the player. It shows ExternalWebsiteDialog, and the
        // positive button then launches an ACTION_VIEW intent for the meeting link.
        ExternalWebsiteDialog leave = (ExternalWebsiteDialog) ShadowDialog.getLatestDialog();
        click(leave.findViewById(R.id.positive));
        Intent site = shadowOf(webinars).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://meet.example.org/toppers", site.getDataString());
    }

    @Test
    public void liveWebcastsAndTheLiveSessionsScheduleOpenTheirSessions() throws Exception {
        Screens.newUser("LAW", "Live");
        LiveWebcastActivity webcasts = open(LiveWebcastActivity.class, "Live Webcast", "/endpoints/LAW/sis/LiveWebcast/");
        click(row(webcasts.findViewById(R.id.recyclerView), 0).findViewById(R.id.rl_main));
        // The live webcast row plays through the same player, using the strategy webcast stream.
        assertEquals(media("webcast-cat-strategy.m3u8"), next(webcasts, OnlinePlayerActivity.class).getStringExtra("URL"));

        LiveSessionsSchedulesActivity sessions = open(LiveSessionsSchedulesActivity.class, "Live Sessions Schedule", "/endpoints/LAW/sis/LiveSessionsSchedule/");
        assertEquals("Live Sessions Schedule", text(sessions.getWindow().getDecorView(), R.id.tv_title));
        // Row 1 is the second schedule option. Clicking its name opens WebViewActivity with the
        // session's link in the URL extra.
        View thursday = row(sessions.findViewById(R.id.rv_options), 1);
        assertEquals("Current affairs, live, 8 pm Thursday", text(thursday, R.id.tv_option_name));
        click(thursday.findViewById(R.id.tv_option_name));
        assertEquals("https://meet.example.org/current-affairs", next(sessions, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void mbaOnDemandShowsItsPage() throws Exception {
        Screens.newUser("MBA", "Demand");
        MODVideosActivity mod = open(MODVideosActivity.class, "MBA on Demand", "/endpoints/MBA/sis/MOD/");
        RecyclerView features = mod.findViewById(R.id.list);
        // Row 2 is the third feature of the on-demand page, and the header text is checked only
        // for a phrase.
        View stamina = row(features, 2);
        assertEquals("Online stamina building", text(stamina, R.id.title));
        assertTrue(text(mod.getWindow().getDecorView(), R.id.mbaOnDemand).contains("every class of the course"));
    }
}
