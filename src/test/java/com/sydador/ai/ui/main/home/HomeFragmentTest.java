/*
 * The tests log in a product's user through ServiceScreens.login, start HomeActivity and take its
 * home tab fragment once the tiles have loaded. tapEveryTile taps each tile in turn. Mock Tests
 * and Videos tiles switch the bottom tab, Games and Exam Zone open a sheet whose first choice is
 * tapped, and every other title must open the screen SCREENS gives for it. The MBA user's test
 * also checks the extras of some opened screens and the cached banners. Another test repeats the
 * tile sweep for users of other products. The webcast test reads the server's view records under
 * the data object's lock to see a new view counted.
 */
package com.sydador.ai.ui.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.stubserver.StubData;
import com.sydador.ai.ui.amicusbot.AmicusBOT;
import com.sydador.ai.ui.compendium.CompendiumActivity;
import com.sydador.ai.ui.ebooks.EBooksActivity;
import com.sydador.ai.ui.examinformation.FinancialTermsActivity;
import com.sydador.ai.ui.financearticle.FinanceArticleActivity;
import com.sydador.ai.ui.gkninja.GKNinjaActivity;
import com.sydador.ai.ui.gkninja.LegalZoneActivity;
import com.sydador.ai.ui.gkzone.GKZoneActivity;
import com.sydador.ai.ui.grammarzone.CANotesActivity;
import com.sydador.ai.ui.grammarzone.GrammarZoneActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.managementcampus.ManagementcampusActivity;
import com.sydador.ai.ui.myclasses.MyClassesButtonActivity;
import com.sydador.ai.ui.pdp.PDPActivity;
import com.sydador.ai.ui.tools.SupplementsActivity;
import com.sydador.ai.ui.tools.ToolsActivity;
import com.sydador.ai.ui.topictest.TopicTestActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.webview.WebViewActivity_WebCast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.login.StartScreens.dialogMessage;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.ui.login.StartScreens.tapTile;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The home tab of the products' users: every tile opens the screen the home screen routes it to
 * (a tab, a sheet of choices, or a screen), the banners, and the live webcast sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The screen each tile that opens a screen opens, by its title. */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();

    static {
        // Keyed by tile title; several titles share one screen class, and the tiles that switch
        // tabs or open sheets are not listed here.
        SCREENS.put("PDP", PDPActivity.class);
        SCREENS.put("GK Zone", GKZoneActivity.class);
        SCREENS.put("E-Books", EBooksActivity.class);
        SCREENS.put("My Classes", MyClassesButtonActivity.class);
        SCREENS.put("Elibrary", ElibActivity.class);
        SCREENS.put("Tools", ToolsActivity.class);
        SCREENS.put("Grammar Zone", GrammarZoneActivity.class);
        SCREENS.put("Amicus Bot", AmicusBOT.class);
        SCREENS.put("Compendium", CompendiumActivity.class);
        SCREENS.put("Suppliments", SupplementsActivity.class);
        SCREENS.put("Management Compass", ManagementcampusActivity.class);
        SCREENS.put("Aptitude Tests", TopicTestActivity.class);
        SCREENS.put("Exam Corner", ExamCornerActivity.class);
        SCREENS.put("Doubt Sessions", DoubtSessionActivity.class);
        SCREENS.put("All India Mocks", WeeklyTestActivity.class);
        SCREENS.put("Placement Tests", WeeklyTestActivity.class);
        SCREENS.put("Finance Articles", FinanceArticleActivity.class);
        SCREENS.put("Legal Zone", LegalZoneActivity.class);
        SCREENS.put("Upcoming Exams", WebViewActivity.class);
        SCREENS.put("Marketing Articles", WebViewActivity.class);
        SCREENS.put("Section Practice", TopicTestActivity.class);
        SCREENS.put("CAT Predictor", WebViewActivity.class);
        SCREENS.put("FinSchool", FinancialTermsActivity.class);
        SCREENS.put("CA Notes", CANotesActivity.class);
        SCREENS.put("NCERT Solutions", CANotesActivity.class);
        SCREENS.put("HOTS Questions", CANotesActivity.class);
        SCREENS.put("MCQ Bank", CANotesActivity.class);
        SCREENS.put("Revision Sheets", CANotesActivity.class);
        SCREENS.put("Prelims", TopicTestActivity.class);
        SCREENS.put("Top Engineering Colleges", WebViewActivity.class);
        SCREENS.put("Study Planner", WebViewActivity.class);
    }

    @Before
    public void setUp() throws Exception {
        // The server runs before the clicks are enabled, and both are set before any test logs in.
        TestHost.startServer();
        enableClicks();
    }

    /** Home as the log in of this user opens it, and its home tab. */
    private static HomeFragment homeTab(String userId) throws Exception {
        login(userId);
        HomeActivity home = start(HomeActivity.class, new Intent());
        // Index 0 picks the home tab's fragment out of the home screen.
        HomeFragment tab = fragment(home, HomeFragment.class, 0);
        RecyclerView tiles = tab.getView().findViewById(R.id.rv_options);
        // The tab is returned only once its tiles list has at least one row.
        TestHost.waitFor(() -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > 0);
        return tab;
    }

    /** Taps the sheet's choice at position. */
    private static void choose(int position) throws Exception {
        // The latest dialog counts as the sheet only when it shows a choices list that already has
        // its adapter.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_options) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_options)).getAdapter() != null);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_options), position).findViewById(R.id.tv_option_name));
    }

    /**
     * Taps every tile of the home tab and checks where each leads; gives the intents of the
     * screens opened, by tile title.
     */
    private static Map<String, Intent> tapEveryTile(HomeFragment tab) throws Exception {
        HomeActivity home = (HomeActivity) tab.getActivity();
        RecyclerView tiles = tab.getView().findViewById(R.id.rv_options);
        Map<String, Intent> opened = new HashMap<>();
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            // The title is read before the tap, because the tap may change what shows.
            String title = text(row(tiles, i), R.id.tv_option_name);
            tapTile(tiles, i);
            // These two tiles select a bottom tab instead of starting a screen; selecting home
            // again puts the next tile back in reach.
            if (title.equals("Mock Tests") || title.equals("Videos")) {
                assertEquals(title, title.equals("Videos") ? R.id.navigation_video : R.id.navigation_tests,
                        home.getBottomNavigation().getSelectedItemId());
                home.getBottomNavigation().setSelectedItemId(R.id.navigation_home);
            } else if (title.equals("Games")) {
                // In both sheets, the first choice is the one taken: GK Ninja for Games, and the
                // previous papers of CA Notes for Exam Zone.
                choose(0);
                assertEquals("GK Ninja", next(home, GKNinjaActivity.class).getStringExtra("RANK_NAME"));
            } else if (title.equals("Exam Zone")) {
                choose(0);
                assertEquals("endpoints/MBA/sis/PrevPapers/", next(home, CANotesActivity.class).getStringExtra("end_point"));
            } else {
                // Any other tile must start the screen mapped to its title; a title that appears
                // twice keeps only its last intent.
                opened.put(title, next(home, SCREENS.get(title)));
            }
        }
        return opened;
    }

    @Test
    public void everyTileOfHomeOpensItsScreenAndTheBannersTheirPages() throws Exception {
        HomeFragment tab = homeTab("1001");
        RecyclerView tiles = tab.getView().findViewById(R.id.rv_options);
        // User 1001's MBA home has 26 tiles.
        assertEquals(26, tiles.getAdapter().getItemCount());
        Map<String, Intent> opened = tapEveryTile(tab);
        // The extras show each tile's server path or its silent-login URL built on the base URL
        // with user 1001.
        assertEquals("endpoints/MBA/sis/ProfileZone/", opened.get("Tools").getStringExtra("end_point"));
        assertEquals("endpoints/MBA/sis/sessionSuppliments/", opened.get("Suppliments").getStringExtra("URL"));
        assertEquals("MBA/sis/CANotes/", opened.get("CA Notes").getStringExtra("end_point"));
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1001&targetURL=/MBA/sis/UpcomingExams.jsp",
                opened.get("Upcoming Exams").getStringExtra("URL"));
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1001&targetURL=https://portal.example/MBA/sis/planner.jsp",
                opened.get("Study Planner").getStringExtra("URL"));

        // The tab shows the banners cached when its view is made: once the server's answer has
        // come, the next opening of home shows them.
        TestHost.waitFor(() -> !new DataManager(tab.getActivity()).getStringFromPreference("bannerJSONObject").isEmpty());
        // Opening home again for the same user builds the tab from the banners cached by the first
        // opening.
        HomeFragment reopened = homeTab("1001");
        ViewPager banners = reopened.getView().findViewById(R.id.vp_banner);
        assertEquals(2, banners.getAdapter().getCount());
        // Tapping the second banner's image opens its page in the web view.
        click(banners.getChildAt(1).findViewById(R.id.ivBanner));
        assertEquals(TestHost.startServer().rootUrl() + "media/home/apply.html",
                next(reopened.getActivity(), WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void everyTileOfTheOtherProductsHomesOpensItsScreen() throws Exception {
        // The server's homes are keyed by product directory, and each has its own tiles array.
        JsonObject homes = TestHost.startServer().getData().get("home").getAsJsonObject().getAsJsonObject("homes");
        // The users of the products whose homes have tiles that the MBA home has not.
        String[] users = {"1002", "1105", "1110", "1103", "1111", "1007", "1008"};
        for (String userId : users) {
            HomeFragment tab = homeTab(userId);
            // Each user's directory comes from the product that the user's prodCat names.
            String directory = TestHost.startServer().getData().findProduct(
                    TestHost.startServer().getData().findUser(userId).get("prodCat").getAsString()).get("directory").getAsString();
            int count = 0;
            // The tiles are counted by walking the array, so that the list's row count can be
            // compared with it.
            for (JsonElement ignored : homes.getAsJsonObject(directory).getAsJsonArray("tiles")) {
                count++;
            }
            // The tab first shows the home cached by the last log in, then the server's answer.
            int tiles = count;
            RecyclerView list = tab.getView().findViewById(R.id.rv_options);
            // The sweep waits for the server's tile count, not the count of the cached home.
            TestHost.waitFor(() -> list.getAdapter().getItemCount() == tiles);
            tapEveryTile(tab);
        }
    }

    /** The webcast views the server has counted, read under its lock. */
    private static JsonArray views(StubData data) {
        // Holding the data object's lock while copying gives a snapshot that the test can read
        // after the lock is released.
        synchronized (data) {
            return data.list("webcastViews").deepCopy();
        }
    }

    @Test
    public void aLiveWebcastOpensAndTheServerCountsTheViewAnUpcomingOneSaysWhen() throws Exception {
        HomeFragment tab = homeTab("1001");
        View button = tab.getView().findViewById(R.id.viewWebCast);
        // User 1001's home has sessions, so the webcast button shows.
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 1 is the upcoming session and shows when it goes live.
        assertEquals("Saturday, 11:00 AM", text(row(sheet.findViewById(R.id.qNoList), 1), R.id.tv_sub_option));
        StubData data = TestHost.startServer().getData();
        // Counting first lets the new record be found at index viewsBefore once the server adds
        // it.
        int viewsBefore = views(data).size();
        // Row 0 is live: tapping it opens the webcast screen, and the server records a view.
        click(row(sheet.findViewById(R.id.qNoList), 0).findViewById(R.id.rlLayout));
        assertEquals(NetworkConstants.MAIN_BASE_URL + "/media/home/webcast.html",
                next(tab.getActivity(), WebViewActivity_WebCast.class).getStringExtra("URL"));
        TestHost.waitFor(() -> views(data).size() > viewsBefore);
        JsonObject view = views(data).get(viewsBefore).getAsJsonObject();
        // The recorded view joins session 501, location 12 and user 1001.
        assertEquals("501/12/1001", view.get("sessionId").getAsString() + "/" + view.get("locId").getAsString() + "/" + view.get("userId").getAsString());

        // Tapping the upcoming session instead shows a message dialog saying when it goes live.
        click(button);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.qNoList), 1).findViewById(R.id.rlLayout));
        assertEquals("Session isn't live yet. It will be live on Saturday, 11:00 AM. Please be on time.", dialogMessage());

        // A home with no sessions has no webcast button, once the server's answer replaces the
        // home cached by the last log in (1001's, which has sessions).
        View none = homeTab("1005").getView().findViewById(R.id.viewWebCast);
        TestHost.waitFor(() -> none.getVisibility() == View.GONE);
    }
}
