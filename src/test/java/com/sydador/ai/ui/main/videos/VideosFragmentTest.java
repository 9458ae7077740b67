/*
 * Hosts the videos tab in a bare BaseActivity and drives it for users created by Screens.newUser,
 * checking that each row starts the right video screen with its name and endpoint extras. The rows
 * load from the server, so rows() waits for them before any tap, and opens() ties together the
 * tap, the next started intent and the two extras. The first test walks an MBA user's rows, the
 * offline button and the two module sheets of row 6, then builds a new host for a LAW user whose
 * rows differ. The second creates a play list through the sheet, writes video rows straight into
 * the Room database and plays them.
 */
package com.sydador.ai.ui.main.videos;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.room.database.CLRoomDatabase;
import com.sydador.ai.ui.catvideos.DownloadedFilesActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity;
import com.sydador.ai.ui.catvideos.FundaVideosActivity_LAW;
import com.sydador.ai.ui.catvideos.LiveSessionsSchedulesActivity;
import com.sydador.ai.ui.catvideos.MODVideosActivity;
import com.sydador.ai.ui.catvideos.NightClassesVideosActivity;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.catvideos.WebCastSessionVideosActivity;
import com.sydador.ai.ui.catvideos.WebinarVideosActivity;
import com.sydador.ai.ui.catvideos.examvideos.LiveWebcastActivity;
import com.sydador.ai.ui.main.home.ScheduleActivityUniversal;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.ui.writemocks.VARCTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The videos tab of the home screen, hosted here as HomeActivity hosts it: its rows from the
 * stand-in server open the video screens (in both answer shapes), VARC1000's modules open their
 * videos and tests, and the play lists are added, listed and played.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosFragmentTest {

    /** A screen of the app's kind (BaseActivity) holding only the videos tab. */
    public static class Host extends BaseActivity {
        /**
         * The layout is only what BaseActivity inflates; the fragment is added over
         * android.R.id.content in onCreate.
         */
        @Override
        protected int getResourceId() {
            return R.layout.activity_notification;
        }

        /**
         * No variables or listeners of its own: everything under test belongs to the fragment.
         */
        @Override
        protected void initVariables() {
        }

        @Override
        protected void setListeners() {
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // commitNow attaches the fragment before onCreate returns, so its views exist once
            // setup() has finished.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideosFragment()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    private static RecyclerView rows(Host host) throws Exception {
        RecyclerView rows = host.findViewById(R.id.rv_options);
        // Waits for an adapter with at least one row; later calls find the rows already loaded and
        // return at once.
        TestHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** Taps the row and checks the screen it starts, with the row's name and endpoint. */
    private static Intent opens(Host host, int position, Class<?> screen, String name, String endPoint) throws Exception {
        // The tap goes to the row's name view, not to the row itself.
        click(row(rows(host), position).findViewById(R.id.tv_option_name));
        Intent intent = next(host, screen);
        assertEquals(name, intent.getStringExtra("name"));
        assertEquals(endPoint, intent.getStringExtra("end_point"));
        return intent;
    }

    @Test
    public void videosTabOpensEachVideoScreen() throws Exception {
        // The rows depend on the user's product, so each Host is built after its own newUser call.
        Screens.newUser("MBA", "Tab");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        opens(host, 0, FundaVideosActivity.class, "Funda Book Videos", "/endpoints/MBA/sis/FundaBookVideos/");
        opens(host, 1, NightClassesVideosActivity.class, "Night Classes", "/endpoints/MBA/sis/NCVideos/");
        opens(host, 2, WebCastSessionVideosActivity.class, "CAT Webcast Sessions", "/endpoints/MBA/sis/WebCastSessions/");
        opens(host, 3, WebinarVideosActivity.class, "Webinar Sessions", "/endpoints/MBA/sis/WebinarVideos/");
        opens(host, 4, MODVideosActivity.class, "MBA on Demand", "/endpoints/MBA/sis/MOD/");
        opens(host, 5, ScheduleActivityUniversal.class, "Video Schedule", "/endpoints/MBA/sis/VideoSchedule/");
        // The offline button sits outside the rows and opens the downloaded files.
        click(host.findViewById(R.id.offlineVideos));
        next(host, DownloadedFilesActivity.class);

        // Row 6 opens a sheet of modules, not a screen; the wait is for a dialog holding qNoList.
        click(row(rows(host), 6).findViewById(R.id.tv_option_name));
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.qNoList) != null);
        RecyclerView modules = ShadowDialog.getLatestDialog().findViewById(R.id.qNoList);
        click(row(modules, 0).findViewById(R.id.tv_option_name));
        // Module 0 opens FundaVideosActivity_LAW with SOURCE VARC.
        assertEquals("VARC", next(host, FundaVideosActivity_LAW.class).getStringExtra("SOURCE"));
        // A second tap opens a fresh sheet; the wait compares lists so the first sheet is not
        // taken for the new one.
        click(row(rows(host), 6).findViewById(R.id.tv_option_name));
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.qNoList) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.qNoList) != modules);
        // Module 2 leads to VARCTest instead, whose first row opens its test page in a web view.
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.qNoList), 2).findViewById(R.id.tv_option_name));
        VARCTest tests = start(VARCTest.class, next(host, VARCTest.class));
        click(row(tests.findViewById(R.id.rv_options), 0).findViewById(R.id.tv_option_name));
        assertEquals("https://tests.example.org/varc/reading-1", next(tests, WebViewActivity.class).getStringExtra("URL"));

        // A LAW user's host lists other screens at the first three rows.
        Screens.newUser("LAW", "Keys");
        Host law = Robolectric.buildActivity(Host.class).setup().get();
        opens(law, 0, FundaVideosActivity_LAW.class, "CLAT Online Classes", "/endpoints/LAW/sis/CLATOnlineClasses/");
        opens(law, 1, LiveSessionsSchedulesActivity.class, "Live Sessions Schedule", "/endpoints/LAW/sis/LiveSessionsSchedule/");
        opens(law, 2, LiveWebcastActivity.class, "Live Webcast", "/endpoints/LAW/sis/LiveWebcast/");
    }

    @Test
    public void playListsAreAddedListedAndPlayed() throws Exception {
        Screens.newUser("MBA", "Lists");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // rl_main is the view that opens the play-list sheet.
        FrameLayout playLists = host.findViewById(R.id.rl_main);
        click(playLists);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // newList shows the name field, and done adds a list of that name.
        click(sheet.findViewById(R.id.newList));
        ((EditText) sheet.findViewById(R.id.newPlayListName)).setText("Revision");
        click(sheet.findViewById(R.id.done));
        assertEquals("Added successfully", ShadowToast.getTextOfLatestToast());
        // A second done with the same name is refused, so the list is not added twice.
        click(sheet.findViewById(R.id.done));
        assertEquals("PlayList with this name already present!", ShadowToast.getTextOfLatestToast());
        RecyclerView lists = sheet.findViewById(R.id.playList);
        View revision = row(lists, 0);
        // Opening a list with no videos gives a toast and starts no player.
        click(revision.findViewById(R.id.layout));
        assertEquals("No videos found!", ShadowToast.getTextOfLatestToast());

        // Nothing in the app adds videos to a play list: they are put in as the database holds them.
        String root = TestHost.startServer().rootUrl() + "media/videos/";
        // The rows go in with bound arguments; playListId '1' must be the list shown first, since
        // the next tap opens row 0 and expects these videos.
        CLRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO PlayListData (playListId, name, url) VALUES ('1', 'Percentages', ?), ('1', 'Para jumbles', ?)",
                new Object[]{root + "percentages.m3u8", root + "para-jumbles.m3u8"});
        // The sheet is opened again so its list reads the new rows.
        click(playLists);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.playList), 0).findViewById(R.id.layout));
        Intent play = next(host, OnlinePlayerActivity.class);
        assertEquals(root + "percentages.m3u8", play.getStringExtra("URL"));
        // The player starts on the first inserted video with DATA_TYPE 4, and its list holds both
        // videos.
        assertEquals("4", play.getStringExtra("DATA_TYPE"));
        OnlinePlayerActivity player = start(OnlinePlayerActivity.class, play);
        assertEquals(2, ((RecyclerView) player.findViewById(R.id.playList)).getAdapter().getItemCount());
    }
}
