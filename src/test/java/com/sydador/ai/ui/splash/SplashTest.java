/*
 * Launches the splash screen under Robolectric with various preference states and launch intents,
 * and checks which activity it starts after its hold. route() starts the splash, advances the main
 * looper by one second so the delayed start runs, and returns the intent that was started.
 * Preferences written in one step stay in place for the next route() call in the same test, so the
 * steps build on each other. For example, the parent step still has is_webview_allowed set to "1",
 * yet it reaches parent home. The last test rotates the splash during the hold and checks that
 * only one screen is started.
 */
package com.sydador.ai.ui.splash;

import android.content.Intent;
import android.os.Looper;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.introscreens.IntroScreenActivity;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.home.MessagesActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.webview.WebViewActivity_App;
import com.sydador.ai.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.login.StartScreens.prefs;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher: the first run shows the intro, later runs the log-in / sign-up choice, a
 * logged-in user goes home (a parent to parent home, a web-only user to the web app), and a
 * launch from a notification opens the notification's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    /** The screen the splash opens after its hold time, launched with this intent. */
    private static Intent route(Intent launch, Class<?> expected) throws Exception {
        SplashActivity splash = start(SplashActivity.class, launch);
        // One second of virtual time covers the splash's hold, so its delayed start has already
        // run when next() reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(splash, expected);
    }

    private static Intent launcher() {
        // The same action and category that the launcher icon sends.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    @Test
    public void theFirstRunShowsTheIntroAndLaterRunsTheLogInChoice() throws Exception {
        IntroScreenActivity intro = start(IntroScreenActivity.class, route(launcher(), IntroScreenActivity.class));
        click(intro.findViewById(R.id.skip));
        next(intro, LoginSineUpActivity.class);
        // Skipping the intro saves is_launch_first_time as true. That saved value is what sends
        // the next launch to the log-in choice instead of the intro.
        assertTrue(prefs().getBooleanFromPreference("is_launch_first_time"));
        route(launcher(), LoginSineUpActivity.class);
    }

    @Test
    public void aLoggedInUserGoesHomeAsTheirAccountSaysAndANotificationToItsScreen() throws Exception {
        prefs().saveBooleanInPreference("is_logged_in", true);
        prefs().saveStringInPreference("user_type", "STUDENT");
        prefs().saveStringInPreference("user_id", "1004");
        prefs().saveStringInPreference("prod_direct", "MBA");
        // Needs all four values saved above: logged in, a STUDENT user type, a user id and a
        // course.
        route(launcher(), HomeActivity.class);

        prefs().saveStringInPreference("is_webview_allowed", "1");
        // With the web flag set, the URL is built from user_id and prod_direct: silentLogin with
        // userId=1004 and a target of MAIN_BASE_URL followed by "MBA/sis/index.jsp".
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1004&targetURL=" + NetworkConstants.MAIN_BASE_URL + "MBA/sis/index.jsp",
                route(launcher(), WebViewActivity_App.class).getStringExtra("URL"));

        prefs().saveStringInPreference("user_type", "PARENT");
        // A PARENT user type goes to parent home even though the web flag saved above is still
        // "1".
        route(launcher(), ParentHomeActivity.class);

        // A notification's launch carries its data as extras.
        Preferences.getInstance().notificationActivity = MessagesActivity.class.getName();
        // The target class name is saved through the shared Preferences instance. Together with
        // the click_action extra, this sends the launch to that screen instead of home.
        Preferences.getInstance().savePreferences(RuntimeEnvironment.getApplication());
        route(launcher().putExtra("click_action", "MESSAGES"), MessagesActivity.class);
    }

    @Test
    public void aRotationDuringTheHoldOpensTheNextScreenOnce() throws Exception {
        // recreate() destroys the first instance and makes a new one before the looper moves, just
        // as a rotation does during the hold.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(splash, IntroScreenActivity.class);
        // next() has already taken the one started intent. A second start, from the destroyed
        // instance's pending hold, would still be queued here.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
