/*
 * Runs the parent side of the app against the server TestHost starts, which is stopped after each
 * test. logInAsParent types the seeded parent's credentials into the log-in screen and starts the
 * ParentHomeActivity it launches. tab() selects a bottom-navigation item and returns that page's
 * view. The tests check the preferences that log in, choosing a child and log out leave behind,
 * and that the bottom navigation and the ViewPager follow each other both ways. They also follow
 * the child list and course tiles, log out back to log in, and the splash screen to parent home.
 */
package com.sydador.ai.ui.main_parent;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.main_parent.children.ChildrenParentFragment;
import com.sydador.ai.ui.main_parent.dashboard.ParentDashBoardFragment;
import com.sydador.ai.ui.main_parent.parenthome.ParentHomeFragment;
import com.sydador.ai.ui.main_parent.parenting.ParenttingFragment;
import com.sydador.ai.ui.main_parent.parentprofile.ParentProfileFragment;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity_2;
import com.sydador.ai.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parent's side: a parent logs in to parent home, whose five tabs list the children, open a
 * child's courses as the child, show the parent's profile and log out; a logged-in parent starts
 * there again.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentHomeTest {

    /**
     * Over the application's preferences; read to check what log in, choosing a child and log out
     * store.
     */
    private DataManager prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
        prefs = new DataManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Log in and log out change the parent's state on the server.
        TestHost.stopServer();
    }

    /** Logs the parent of users.json in from the log-in screen and opens where log in leads. */
    private ParentHomeActivity logInAsParent() throws Exception {
        // The log-in screen is started here with SOURCE 0; log out later starts it with 1.
        LoginActivity login = start(LoginActivity.class, new Intent().putExtra("SOURCE", "0"));
        ((TextView) login.findViewById(R.id.et_user_email)).setText("sunil.verma");
        ((TextView) login.findViewById(R.id.et_password)).setText("parent@1001");
        // The sign-in must start ParentHomeActivity, or next fails here.
        click(login.findViewById(R.id.btn_sign_in));
        return start(ParentHomeActivity.class, next(login, ParentHomeActivity.class));
    }

    /**
     * Selecting the item switches the page; the returned view is that of the first fragment of the
     * class.
     */
    private static <F extends Fragment> View tab(ParentHomeActivity home, int item, Class<F> page) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        return fragment(home, page, 0).getView();
    }

    @Test
    public void aParentLogsInToParentHomeAndMovesThroughItsTabs() throws Exception {
        ParentHomeActivity home = logInAsParent();
        assertTrue(prefs.getBooleanFromPreference("is_logged_in"));
        assertEquals("2001", prefs.getStringFromPreference("parent_id"));
        ViewPager pages = home.findViewById(R.id.vp_container_home);
        // Parent home opens on page 2 of the five.
        assertEquals(2, pages.getCurrentItem());
        assertEquals("Parent Zone", text(fragment(home, ParentHomeFragment.class, 0).getView(), R.id.tv_title));

        // The items in page order: selecting item i must move the pager to page i.
        int[] items = {R.id.navigation_parent, R.id.navigation_students, R.id.navigation_home, R.id.navigation_dasboard, R.id.navigation_profile};
        for (int i = 0; i < items.length; i++) {
            ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(items[i]);
            assertEquals(i, pages.getCurrentItem());
        }
        // A swipe moves the tab with the page.
        pages.setCurrentItem(3, false);
        // Moving the pager without a smooth scroll, as a finished swipe does, selects the matching
        // item.
        assertEquals(R.id.navigation_dasboard, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertEquals("Dashboard", text(fragment(home, ParentDashBoardFragment.class, 0).getView(), R.id.tv_title));
        // Only checks that a ParenttingFragment is held; fragment() fails if none appears.
        fragment(home, ParenttingFragment.class, 0);
    }

    @Test
    public void theChildrenTabOpensAChildsCoursesAndACourseAsTheChild() throws Exception {
        ParentHomeActivity home = logInAsParent();
        RecyclerView children = tab(home, R.id.navigation_students, ChildrenParentFragment.class).findViewById(R.id.rv_options);
        // The seeded parent has two children, user 1001 first.
        assertEquals(2, children.getAdapter().getItemCount());
        assertEquals("Asha Verma", text(row(children, 0), R.id.name));
        assertEquals("MBA Entrance (CAT)", text(row(children, 0), R.id.title));
        assertEquals("Female", text(row(children, 0), R.id.gender));
        assertEquals("Male", text(row(children, 1), R.id.gender));

        click(row(children, 0).findViewById(R.id.layout));
        Intent choice = next(home, SelectCourseActivity_2.class);
        assertEquals("1001", choice.getStringExtra("USER_ID"));
        // AGE travels as a string extra.
        assertEquals("21", choice.getStringExtra("AGE"));
        SelectCourseActivity_2 courses = start(SelectCourseActivity_2.class, choice);
        RecyclerView tiles = courses.findViewById(R.id.studentZoneList);
        // The tiles' adapter is set only after the courses load.
        TestHost.waitFor(() -> tiles.getAdapter() != null);
        assertEquals(1, tiles.getAdapter().getItemCount());
        assertEquals("MBA Entrance (CAT)", text(row(tiles, 0), R.id.tv_option_name));

        // The parent goes on as the child, whom the server authorizes for the course.
        click(row(tiles, 0).findViewById(R.id.parentLayout));
        // Choosing a tile switches the app's user to the child: user_type and user_id are stored
        // at once, while test_gym is set only when the server answers.
        assertEquals("STUDENT", prefs.getStringFromPreference("user_type"));
        assertEquals("1001", prefs.getStringFromPreference("user_id"));
        TestHost.waitFor(() -> prefs.getStringFromPreference("test_gym").equals("Y"));
        // The course screen then starts the welcome screen.
        next(courses, WelcomeScreenActivity2.class);
    }

    @Test
    public void theProfileTabShowsTheParentAndLogOutLeadsToLogIn() throws Exception {
        ParentHomeActivity home = logInAsParent();
        View profile = tab(home, R.id.navigation_profile, ParentProfileFragment.class);
        // The parent's name arrives from the server after the tab opens.
        TestHost.waitFor(() -> text(profile, R.id.tv_title).equals("Sunil Verma"));
        assertEquals("sunil.verma", text(profile, R.id.tv_sub_title));

        // The sign-out button belongs to the activity, not to the profile fragment.
        click(home.findViewById(R.id.btn_sing_out));
        Intent login = next(home, LoginActivity.class);
        assertEquals("1", login.getStringExtra("SOURCE"));
        assertFalse(prefs.getBooleanFromPreference("is_logged_in"));
        // The server's record of parent 2001 is marked logged out as well.
        assertFalse(TestHost.startServer().getData().findUser("2001").get("loggedIn").getAsBoolean());
    }

    @Test
    public void aLoggedInParentStartsAtParentHome() throws Exception {
        // Preferences as a logged-in parent leaves them, set without going through log in.
        prefs.saveBooleanInPreference("is_logged_in", true);
        prefs.saveStringInPreference("user_type", "PARENT");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // The splash holds for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After that second, the splash must have started parent home.
        next(splash, ParentHomeActivity.class);
    }
}
