/*
 * Drives the course choice screen under Robolectric against a local test server that is started
 * before each test and stopped after it. Each test reaches the screen, waits in section() for both
 * grids to be built, taps tiles, and checks which activity is started next, with which extras, and
 * what the choice wrote to preferences. The first test depends on step order. The first choice
 * after a log in goes through the tour. A second start of the same screen, with those preferences
 * still saved, then goes straight home.
 */
package com.sydador.ai.ui.selectcourse;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.financearticle.FinanceArticleActivity;
import com.sydador.ai.ui.gkzone.GKZoneActivity;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.login.StartScreens.logIn;
import static com.sydador.ai.ui.login.StartScreens.logInScreen;
import static com.sydador.ai.ui.login.StartScreens.prefs;
import static com.sydador.ai.ui.login.StartScreens.tapTile;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The course choice of a student zone user, as the log in opens it: a course opens its home (the
 * first time after the tour); the career services open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCourseTest {

    @Before
    public void setUp() throws Exception {
        // Paired with stopServer in tearDown, so a log in or course choice made in one test is not
        // seen by the next.
        TestHost.startServer();
        enableClicks();
    }

    /** The log in changes the user's state on the server. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** The grid of the section at index (0 the courses, 1 the career services), once shown. */
    private static RecyclerView section(SelectCourseActivity courses, int index) throws Exception {
        // The grids are read through this container; a child's index decides which grid is
        // returned.
        LinearLayout sections = courses.findViewById(R.id.dynamicLayout);
        // The two sections are added after the screen loads. Without this wait on a count of
        // exactly 2, getChildAt could return null and the lookup below would throw.
        TestHost.waitFor(() -> sections.getChildCount() == 2);
        return sections.getChildAt(index).findViewById(R.id.listOfTest);
    }

    @Test
    public void aCourseOpensItsHomeTheFirstTimeAfterTheTour() throws Exception {
        // logIn fills the log-in screen with these credentials and yields the intent meant for the
        // course choice, which start then launches. The credentials must match a user the test
        // server holds.
        SelectCourseActivity courses = start(SelectCourseActivity.class, logIn(logInScreen(), "neha.kapoor", "neha#2024", SelectCourseActivity.class));
        RecyclerView exams = section(courses, 0);
        // The greeting is built from the first name of the user who logged in.
        assertEquals("Hello Neha", text(courses, R.id.tv_title));
        assertEquals("MBA Entrance (CAT)", text(row(exams, 0), R.id.tv_option_name));
        // Tile 0 is the row whose name was just checked on the line above.
        tapTile(exams, 0);
        // The first choice after a log in goes to the tour, marked with SOURCE "LOGIN", instead of
        // going home.
        assertEquals("LOGIN", next(courses, WelcomeScreenActivity2.class).getStringExtra("SOURCE"));
        assertTrue(prefs().getBooleanFromPreference("is_logged_in"));
        assertEquals("MBA", prefs().getStringFromPreference("prod_direct"));
        assertEquals("101", prefs().getStringFromPreference("prod_id"));
        // Only the load status inside the stored home JSON is checked, not the rest of its text.
        assertTrue(prefs().getStringFromPreference("home_url_json").contains("\"loadStatus\":\"success\""));

        // A later choice (from the profile) opens home at once with the course chosen.
        SelectCourseActivity again = start(SelectCourseActivity.class, new Intent());
        // Row 1 of the courses grid is the law course, as the LAW values checked below show.
        tapTile(section(again, 0), 1);
        next(again, HomeActivity.class);
        assertEquals("LAW", prefs().getStringFromPreference("prod_cat"));
        assertEquals("LAW", prefs().getStringFromPreference("prod_direct"));
        // Choosing a course leaves the user type at STUDENT.
        assertEquals("STUDENT", prefs().getStringFromPreference("user_type"));
    }

    @Test
    public void theCareerServicesOpenTheirScreens() throws Exception {
        // Sets up user 1003 as the logged-in user; that id is what the silentLogin URLs below must
        // carry.
        login("1003");
        SelectCourseActivity courses = start(SelectCourseActivity.class, new Intent());
        RecyclerView careers = section(courses, 1);
        // In the career grid, tile 1 opens the finance articles, tile 2 the counselling web page,
        // tile 3 the development page and tile 0 the GK zone. Each tap is checked against the
        // activity started right after it.
        tapTile(careers, 1);
        next(courses, FinanceArticleActivity.class);
        tapTile(careers, 2);
        // The target address follows targetURL as is, with no encoding, and the user id sits
        // before it in the silentLogin path.
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1003&targetURL=https://www.learning-portal.example/career/counselling.jsp",
                next(courses, WebViewActivity.class).getStringExtra("URL"));
        tapTile(careers, 3);
        // TYPE "1" selects the under-construction version of the development page.
        assertEquals("1", next(courses, DevelopmentPageActivity.class).getStringExtra("TYPE"));
        // applyNow is a button on the course screen itself, not a tile, and it also goes through
        // silentLogin.
        click(courses.findViewById(R.id.applyNow));
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1003&targetURL=media/home/apply.html",
                next(courses, WebViewActivity.class).getStringExtra("URL"));
        tapTile(careers, 0);
        next(courses, GKZoneActivity.class);
    }
}
