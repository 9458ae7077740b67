/*
 * Drives the login screens under Robolectric against the stub server, using StartScreens helpers
 * to open the login screen, type into fields, log in, and read the latest dialog or the last
 * message sent to an address. The assertions check both the app's preferences and the server's
 * user records. The server is started before each test and stopped after it, so no user state
 * carries from one test to the next.
 */
package com.sydador.ai.ui.login;

import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.splash.DevelopmentPageActivity;
import com.sydador.ai.ui.webview.WebViewActivity_App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.login.StartScreens.dialogMessage;
import static com.sydador.ai.ui.login.StartScreens.lastSentTo;
import static com.sydador.ai.ui.login.StartScreens.logIn;
import static com.sydador.ai.ui.login.StartScreens.logInScreen;
import static com.sydador.ai.ui.login.StartScreens.prefs;
import static com.sydador.ai.ui.login.StartScreens.type;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in from the log-in / sign-up choice, with remember me, and log out from home; the log-in
 * errors and where a log in leads; the forgotten username and password sent by email.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    /** Log in and log out change the users' state on the server. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    @Test
    public void logInRemembersTheUserAndLogOutFromHomeReturnsToLogIn() throws Exception {
        LoginActivity login = logInScreen();
        // Remember me is ticked before logging in; it is what lets the login screen refill the
        // username and password after the log out below.
        click(login.findViewById(R.id.rememberMe));
        HomeActivity home = start(HomeActivity.class, logIn(login, "asha.verma", "asha@123", HomeActivity.class));
        assertTrue(prefs().getBooleanFromPreference("is_logged_in"));
        assertEquals("MBA", prefs().getStringFromPreference("prod_direct"));
        // The server marks user 1001 as logged in, alongside the app's own preference.
        assertTrue(TestHost.startServer().getData().findUser("1001").get("loggedIn").getAsBoolean());

        click(home.findViewById(R.id.btn_sing_out));
        Intent again = next(home, LoginActivity.class);
        // Logging out opens the login screen with SOURCE "1", which shows the logout message
        // layout.
        assertEquals("1", again.getStringExtra("SOURCE"));
        assertFalse(prefs().getBooleanFromPreference("is_logged_in"));
        assertFalse(TestHost.startServer().getData().findUser("1001").get("loggedIn").getAsBoolean());
        LoginActivity loggedOut = start(LoginActivity.class, again);
        assertEquals(View.VISIBLE, loggedOut.findViewById(R.id.logoutMessageLayout).getVisibility());
        assertEquals("asha.verma", text(loggedOut, R.id.et_user_email));
        assertEquals("asha@123", text(loggedOut, R.id.et_password));
    }

    @Test
    public void logInErrorsAndWhereALogInLeads() throws Exception {
        LoginActivity login = logInScreen();
        // With the username empty, the error is set on the field's TextInputLayout and no dialog
        // is shown.
        click(login.findViewById(R.id.btn_sign_in));
        assertEquals("Please enter your username", ((TextInputLayout) login.findViewById(R.id.et_user_email_layout)).getError());

        type(login, R.id.et_user_email, "asha.verma");
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_sign_in));
        assertEquals("The password is wrong. Please try again.", dialogMessage());
        // Only the username changes here, and the wrong password typed before stays in place.
        type(login, R.id.et_user_email, "nobody");
        click(login.findViewById(R.id.btn_sign_in));
        assertEquals("No account is registered with the username nobody.", dialogMessage());
        // Neither failed attempt sets the logged-in flag.
        assertFalse(prefs().getBooleanFromPreference("is_logged_in"));

        // A product under maintenance shows its page; a student zone user chooses a course; a
        // web-only user gets the web app, logged in by the server.
        assertEquals("0", logIn(login, "vikram.rao", "bank@po", DevelopmentPageActivity.class).getStringExtra("TYPE"));
        // Each log in here leads somewhere different by account type. The web-only case starts
        // from a fresh login screen.
        logIn(login, "neha.kapoor", "neha#2024", SelectCourseActivity.class);
        // The expected URL is built from NetworkConstants, so it follows whatever base URLs the
        // build holds, with the user id and the course page as query values.
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=1004&targetURL=" + NetworkConstants.MAIN_BASE_URL + "MBA/sis/index.jsp",
                logIn(logInScreen(), "imran.sheikh", "imran@web", WebViewActivity_App.class).getStringExtra("URL"));
    }

    @Test
    public void aForgottenUsernameIsSentToTheAccountsEmail() throws Exception {
        LoginActivity login = logInScreen();
        // The forgotten-username label switches the form to the email field used below.
        click(login.findViewById(R.id.forgotUsernameLabel));
        type(login, R.id.et_forgot_email, "nobody@example.com");
        click(login.findViewById(R.id.btn_getpassword));
        assertEquals("No account is registered with nobody@example.com.", dialogMessage());

        type(login, R.id.et_forgot_email, "rahul.mehta@example.com");
        click(login.findViewById(R.id.btn_getpassword));
        assertEquals("Your username has been sent to rahul.mehta@example.com.", dialogMessage());
        // lastSentTo returns the last message the stub server sent to that address.
        assertEquals("Your username is rahul.mehta.", lastSentTo("rahul.mehta@example.com"));
    }

    @Test
    public void aForgottenPasswordIsSentToTheEmailOfTheAccountOfTheMobileNumber() throws Exception {
        LoginActivity login = logInScreen();
        click(login.findViewById(R.id.forgotPasswordLabel));
        // The forgotten-password form takes a mobile number, and the password goes to the email of
        // that number's account.
        type(login, R.id.et_forgot_mobilenumber, "9800000002");
        click(login.findViewById(R.id.btn_getpassword));
        assertEquals("Your password has been sent to rahul.mehta@example.com.", dialogMessage());
        assertEquals("Your password is clat2024.", lastSentTo("rahul.mehta@example.com"));
        // After sending, the screen returns to the login form.
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginLayout).getVisibility());
        // Nothing is sent to the mobile number itself.
        assertNull(lastSentTo("9800000002"));
    }
}
