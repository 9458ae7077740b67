/*
 * Runs the sign-up flow under Robolectric against the local test server, which stores the users it
 * registers and records the texts sent to each mobile number. sendDetails fills the form and asks
 * for a password. The test then waits for the password row l2 to show, reads the password from the
 * stored user, and types it one digit per box with typeOtp. The first test walks the whole path,
 * from the log-in / sign-up choice to the course choice and the personal details. The second test
 * covers an email that is already registered, a resend and a wrong password.
 */
package com.sydador.ai.ui.signup;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails.EditUserPersonalDetailsActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.selectusertype.SelectUserTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.login.StartScreens.lastSentTo;
import static com.sydador.ai.ui.login.StartScreens.prefs;
import static com.sydador.ai.ui.login.StartScreens.sentTo;
import static com.sydador.ai.ui.login.StartScreens.snackbar;
import static com.sydador.ai.ui.login.StartScreens.type;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign up from the log-in / sign-up choice: the user type, the details, the one-time password the
 * server sends to the mobile number, the log in with it, and the gender and birth date given
 * shown in the personal details and their edit form; a resend, a wrong password and an
 * email already registered.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() throws Exception {
        // Stopped in tearDown, so users registered here do not carry over into the next test.
        TestHost.startServer();
        enableClicks();
    }

    /** The registrations add users to the server. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** Types the details, picks the date of birth and asks for the one-time password. */
    private static void sendDetails(SignUpActivity signUp, String email) {
        type(signUp, R.id.fullName, "Ravi Kumar");
        type(signUp, R.id.emailAddress, email);
        type(signUp, R.id.mobileNumber, "9800000042");
        click(signUp.findViewById(R.id.dob));
        // Pressing the picker's positive button keeps whatever date the dialog opens on. The exact
        // date never matters, because the details page is later compared with the text this field
        // shows.
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(signUp.findViewById(R.id.male));
        // Sends the form. The server either registers the user and texts a password, or answers
        // with a snackbar message.
        click(signUp.findViewById(R.id.next));
    }

    /**
     * The otp string needs at least four characters; a shorter one makes substring throw. Each of
     * the first four characters goes into its own box, in order.
     */
    private static void typeOtp(SignUpActivity signUp, String otp) {
        int[] boxes = {R.id.otp, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < boxes.length; i++) {
            type(signUp, boxes[i], otp.substring(i, i + 1));
        }
    }

    private static SignUpActivity signUpScreen() {
        // Sets USERTYPE the way the user-type screen does, so the test can start here and skip the
        // choice screens.
        return start(SignUpActivity.class, new Intent().putExtra("USERTYPE", "STUDENT"));
    }

    @Test
    public void signUpFromTheLogInChoiceLogsTheNewStudentInWithTheOneTimePassword() throws Exception {
        LoginSineUpActivity choice = start(LoginSineUpActivity.class, new Intent());
        click(choice.findViewById(R.id.btn_signup));
        // next returns the intent the previous screen started, and start launches it, so the
        // extras each screen sets reach the following one.
        SelectUserTypeActivity userType = start(SelectUserTypeActivity.class, next(choice, SelectUserTypeActivity.class));
        click(userType.findViewById(R.id.student));
        click(userType.findViewById(R.id.next));
        SignUpActivity signUp = start(SignUpActivity.class, next(userType, SignUpActivity.class));

        sendDetails(signUp, "ravi.kumar@example.com");
        // l2 shows only once the server has answered; looking the user up before that could find
        // nothing.
        TestHost.waitFor(() -> signUp.findViewById(R.id.l2).getVisibility() == View.VISIBLE);
        // The registration just made is found by email in the server's data. Its password field
        // holds the one-time password that was texted.
        JsonObject user = TestHost.startServer().getData().findUserByName("ravi.kumar@example.com");
        String otp = user.get("password").getAsString();
        // The text must match this sentence word for word, with the password and a closing full
        // stop.
        assertEquals("Your one-time password is " + otp + ".", lastSentTo("9800000042"));
        // Only the first word of the typed full name is stored as the first name.
        assertEquals("Ravi", user.get("firstName").getAsString());
        assertEquals("STUDENT", user.get("userType").getAsString());

        typeOtp(signUp, otp);
        click(signUp.findViewById(R.id.next));
        // A correct password logs the user in and moves on to the course choice.
        next(signUp, SelectCourseActivity.class);
        assertEquals(user.get("userId").getAsString(), prefs().getStringFromPreference("user_id"));
        // Before any course is chosen, the product category is "studentzone".
        assertEquals("studentzone", prefs().getStringFromPreference("prod_cat"));
        // Once the log in succeeds, the stored user no longer has an otp field.
        assertFalse(user.has("otp"));

        ViewUserPersonalDetailsActivity details = start(ViewUserPersonalDetailsActivity.class, new Intent().putExtra("SOURCE", "HOME"));
        // The details load from the server, so the gender text is awaited before the other fields
        // are compared.
        TestHost.waitFor(() -> text(details, R.id.tv_gender).equals("Male"));
        assertEquals(text(signUp, R.id.dob), text(details, R.id.tv_user_dob));
        click(details.findViewById(R.id.btn_edit));
        EditUserPersonalDetailsActivity edit = start(EditUserPersonalDetailsActivity.class, next(details, EditUserPersonalDetailsActivity.class));
        // The edit form marks the saved gender by giving the male view its selected background
        // drawable.
        assertEquals(R.drawable.drawable_male_bg, shadowOf(edit.findViewById(R.id.tv_male).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aResendSendsTheSamePasswordAndAWrongOneOrARegisteredEmailIsRefused() throws Exception {
        SignUpActivity registered = signUpScreen();
        // The email already belongs to a user on the server, so no password is sent and the
        // snackbar below is shown instead.
        sendDetails(registered, "asha.verma@example.com");
        assertEquals("The email asha.verma@example.com is already registered. Please log in.",
                snackbar(registered));

        SignUpActivity signUp = signUpScreen();
        sendDetails(signUp, "ravi.kumar@example.com");
        TestHost.waitFor(() -> signUp.findViewById(R.id.l2).getVisibility() == View.VISIBLE);
        // The count is captured before the tap, so that the wait below sees the resend itself and
        // not the first text.
        String sent = lastSentTo("9800000042");
        int sentBefore = sentTo("9800000042").size();
        click(signUp.findViewById(R.id.sendOtp));
        TestHost.waitFor(() -> sentTo("9800000042").size() > sentBefore);
        // A resend texts the same message again, so the password does not change.
        assertEquals(sent, lastSentTo("9800000042"));

        // Keeps only the digits of the message; for example "Your one-time password is 1234."
        // gives "1234".
        String otp = sent.replaceAll("\\D", "");
        // Picks a four-digit code that always differs from the real one: 1111 when the real one is
        // 0000, otherwise 0000.
        typeOtp(signUp, otp.equals("0000") ? "1111" : "0000");
        click(signUp.findViewById(R.id.next));
        assertEquals("The password is wrong. Please try again.",
                snackbar(signUp));
    }
}
