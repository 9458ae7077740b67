/*
 * Drives the two detail-form activities under Robolectric against the server TestHost starts. Each
 * test creates a fresh user with newUser and starts a form. It waits with loaded until the
 * sections have arrived, fills fields, steps through the tabs with submit, and then reads the
 * saved profile back out of the server's data with profile. A successful save finishes the
 * activity, and the tests wait for that before checking the server. A refused value instead leaves
 * the activity open, with the server's message shown in a snackbar.
 */
package com.sydador.ai.ui.updatedetail;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The details forms as the academic profile starts them (and the one with the personal section
 * too): the user's sections load, are changed and saved, and load so again; a percentage the
 * server refuses keeps the form open.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDetailTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the forms' requests have a server to answer them.
        TestHost.startServer();
        // Called once per test, before any click helper is used.
        enableClicks();
    }

    /** The form once its sections have come (its last section's spinner is filled). */
    private static <T extends Activity> T loaded(T form) throws Exception {
        // R.id.noOfCATAttemptSpinner is the marker that the sections have arrived: its adapter
        // stays null until then, so waitFor polls it.
        Spinner attempts = form.findViewById(R.id.noOfCATAttemptSpinner);
        TestHost.waitFor(() -> attempts.getAdapter() != null);
        return form;
    }

    /** Steps through the tabs with Next and submits. */
    private static void submit(Activity form, int tabs) {
        // Starting at 1 gives a form of n tabs n - 1 Next clicks. With tabs 4 that is three
        // clicks, and then Submit is clicked.
        for (int i = 1; i < tabs; i++) {
            click(form.findViewById(R.id.next));
        }
        click(form.findViewById(R.id.submit));
    }

    private static JsonObject profile(String userId) throws Exception {
        // Scans the server's "profiles" list in order and returns the first entry whose userId
        // matches, or null when the user has none.
        for (JsonElement element : TestHost.startServer().getData().list("profiles")) {
            if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theAcademicDetailsSavedAreWhatTheNextLoadShows() throws Exception {
        // The second test shows that the form's full name comes back as the name part given here
        // followed by " Tester".
        String userId = newUser("MBA", "Detail");
        // The TYPE extra "0" is the one the academic profile passes when it starts this form.
        UpdateDetailActivity_2 form = loaded(start(UpdateDetailActivity_2.class, new Intent().putExtra("TYPE", "0")));
        ((EditText) form.findViewById(R.id.tenPecentageCGPA)).setText("91");
        ((Spinner) form.findViewById(R.id.tenPassingYearSpinner)).setSelection(5);
        // Four tabs here, against five for UpdateDetailActivity, so submit clicks Next three
        // times.
        submit(form, 4);
        // The activity finishing is the sign that the save went through; checking the toast or the
        // server before it could race with the request.
        TestHost.waitFor(form::isFinishing);
        assertEquals("Your details are saved.", ShadowToast.getTextOfLatestToast());
        // The typed percentage is stored in the profile's std10 field as the same string, "91".
        assertEquals("91", profile(userId).get("std10").getAsString());

        // A second, fresh start of the form must fill its fields from the saved profile, not from
        // the first instance.
        UpdateDetailActivity_2 again = loaded(start(UpdateDetailActivity_2.class, new Intent().putExtra("TYPE", "0")));
        assertEquals("91", text(again, R.id.tenPecentageCGPA));
        // Spinner position 5, chosen before submit, must come back selected as the year "2015".
        assertEquals("2015", ((Spinner) again.findViewById(R.id.tenPassingYearSpinner)).getSelectedItem().toString());
        // The hidden personal section went back as it came.
        assertEquals("Detail Tester", text(again, R.id.fullName));
    }

    @Test
    public void thePersonalDetailsOfTheFiveStepFormAreSaved() throws Exception {
        String userId = newUser("MBA", "Steps");
        // UpdateDetailActivity is started with no extras at all.
        UpdateDetailActivity form = loaded(start(UpdateDetailActivity.class, new Intent()));
        // The personal section is filled from the user's account before anything is typed.
        assertEquals("Steps Tester", text(form, R.id.fullName));
        ((EditText) form.findViewById(R.id.mobileNumber)).setText("9811122233");
        submit(form, 5);
        TestHost.waitFor(form::isFinishing);
        // mobileNumber is stored unchanged in the profile's mobile field.
        assertEquals("9811122233", profile(userId).get("mobile").getAsString());
    }

    @Test
    public void theStateAndCityChosenAreSavedAndTheAcademicFormKeepsThem() throws Exception {
        String userId = newUser("MBA", "Place");
        UpdateDetailActivity form = loaded(start(UpdateDetailActivity.class, new Intent()));
        ((Spinner) form.findViewById(R.id.stateSpinner)).setSelection(10);
        // Choosing state position 10 refills the city spinner for that state. The test waits until
        // it holds exactly 2 entries before picking the second.
        Spinner city = form.findViewById(R.id.citySpinner);
        TestHost.waitFor(() -> city.getCount() == 2);
        city.setSelection(1);
        submit(form, 5);
        TestHost.waitFor(form::isFinishing);
        // The chosen state is saved as "10" and the second city as "1102".
        assertEquals("10", profile(userId).get("state").getAsString());
        assertEquals("1102", profile(userId).get("city").getAsString());

        // The academic form is submitted with no edits, and its personal section must send state
        // and city back as they came, so both still read the same afterwards.
        UpdateDetailActivity_2 academic = loaded(start(UpdateDetailActivity_2.class, new Intent().putExtra("TYPE", "0")));
        submit(academic, 4);
        TestHost.waitFor(academic::isFinishing);
        assertEquals("10", profile(userId).get("state").getAsString());
        assertEquals("1102", profile(userId).get("city").getAsString());
    }

    @Test
    public void aPercentageOverAHundredKeepsTheFormOpenWithTheServersMessage() throws Exception {
        String userId = newUser("MBA", "Over");
        UpdateDetailActivity_2 form = loaded(start(UpdateDetailActivity_2.class, new Intent().putExtra("TYPE", "0")));
        ((EditText) form.findViewById(R.id.twelvePecentageCGPA)).setText("120");
        // twelvePecentageCGPA was set to "120" just before this submit.
        submit(form, 4);
        // The refusal appears as a Material snackbar; polling until its text view exists avoids
        // reading it before the response arrives.
        TestHost.waitFor(() -> form.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals("Percentage must be a number from 0 to 100.", text(form, com.google.android.material.R.id.snackbar_text));
        // The form stays open, and nothing is written: the profile has no std12 key at all.
        assertFalse(form.isFinishing());
        assertFalse(profile(userId).has("std12"));
    }
}
