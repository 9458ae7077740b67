/*
 * Drives the personal-details screen under Robolectric against the server TestHost starts. setUp
 * creates a fresh user, stores a device password and builds the view screen, then waits until the
 * server's name is shown. One test follows the edit button into the edit form, submits and
 * confirms, then pauses and resumes the same screen to see the changes. Another overwrites the
 * stored password so the update is refused, and checks that the server's profile is unchanged. The
 * third answers the photo picker with a temporary file and reads the upload back from the server's
 * profiles list.
 */
package com.sydador.ai.ui.main.userpersonaldetails;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails.EditUserPersonalDetailsActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal details as the profile starts them: shown from the server, changed in the edit
 * form and shown so on return; and a picked photo uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDetailsTest {

    /**
     * Id of the user newUser created for this test; profile() matches the server's profiles
     * against it.
     */
    private String userId;
    /**
     * The controller is kept, not just the activity, so a test can pause and resume this same
     * screen.
     */
    private ActivityController<ViewUserPersonalDetailsActivity> controller;
    private ViewUserPersonalDetailsActivity details;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
        userId = newUser("MBA", "Person");
        // Saved before the screen is built; the first test expects this value once showHide
        // reveals the password, and the refused-edit test overwrites it.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("user_password", "secret");
        // SOURCE HOME is the extra the profile tab's personal-details link sends, as
        // ProfileTabTest checks.
        controller = Robolectric.buildActivity(ViewUserPersonalDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ViewUserPersonalDetailsActivity.class).putExtra("SOURCE", "HOME")).setup();
        details = controller.get();
        // Blocks until the server's profile has filled the full name, so every test starts from
        // loaded data.
        TestHost.waitFor(() -> text(details, R.id.tv_full_name).equals("Person Tester"));
    }

    /**
     * Scans the server's profiles under the data's lock and returns the first whose userId
     * matches, or null when none does; callers dereference the result directly, so a missing
     * profile ends in a NullPointerException.
     */
    private JsonObject profile() throws Exception {
        // The server changes its data on its own threads, holding the data's lock.
        synchronized (TestHost.startServer().getData()) {
            for (JsonElement element : TestHost.startServer().getData().list("profiles")) {
                if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void theDetailsChangedInTheEditFormShowOnReturn() throws Exception {
        // Masked before the toggle; one click on showHide shows the stored password in clear.
        assertEquals("******", text(details, R.id.password));
        click(details.findViewById(R.id.showHide));
        assertEquals("secret", text(details, R.id.password));

        click(details.findViewById(R.id.btn_edit));
        // next checks that the edit button started the edit form, whose name extra carries the
        // current full name.
        Intent edit = next(details, EditUserPersonalDetailsActivity.class);
        assertEquals("Person Tester", edit.getStringExtra("name"));
        // start builds the form from that same intent, so the form opens exactly as the view
        // screen sent it.
        EditUserPersonalDetailsActivity form = start(EditUserPersonalDetailsActivity.class, edit);
        ((EditText) form.findViewById(R.id.tv_full_name_2)).setText("Priya Sharma");
        ((EditText) form.findViewById(R.id.tv_user_email)).setText("priya@example.com");
        click(form.findViewById(R.id.tv_female));
        click(form.findViewById(R.id.btn_submit));
        // Submitting first asks for confirmation; only the dialog's positive button sends the
        // update.
        clickDialogButton(R.id.btn_positive);
        // The update runs off the main thread, so the toast is awaited rather than asserted at
        // once.
        TestHost.waitFor(() -> "Profile Updated suucessfully!".equals(ShadowToast.getTextOfLatestToast()));

        // Pause and resume stand for returning from the form; the name and gender are awaited
        // because the view screen shows them only after reloading.
        controller.pause().resume();
        TestHost.waitFor(() -> text(details, R.id.tv_full_name).equals("Priya Sharma"));
        TestHost.waitFor(() -> text(details, R.id.tv_gender).equals("Female"));
        assertEquals("priya@example.com", text(details, R.id.tv_user_email));
    }

    @Test
    public void anEditTheServerRefusesIsReported() throws Exception {
        // The password kept on the device is no longer the account's, so the server refuses.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("user_password", "stale");
        // Nothing is changed in setUp's screen; only the stored password differs from the first
        // test.
        click(details.findViewById(R.id.btn_edit));
        EditUserPersonalDetailsActivity form = start(EditUserPersonalDetailsActivity.class, next(details, EditUserPersonalDetailsActivity.class));
        ((EditText) form.findViewById(R.id.tv_full_name_2)).setText("Priya Sharma");
        click(form.findViewById(R.id.btn_submit));
        clickDialogButton(R.id.btn_positive);
        TestHost.waitFor(() -> "Profile update failed. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // The server's copy still holds the name it had before the refused edit.
        assertEquals("Person Tester", profile().get("name").getAsString());
    }

    @Test
    public void aPickedPhotoIsUploaded() throws Exception {
        click(details.findViewById(R.id.imagePick));
        // The pick goes through startActivityForResult; Robolectric records the intent, and
        // receiveResult answers that same intent.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A temporary .png file with seven known bytes; the upload is compared with them byte for
        // byte, so they need not form a real image.
        File photo = File.createTempFile("photo", ".png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload runs in the background; the server's profile gains a photo field only once it
        // has arrived.
        TestHost.waitFor(() -> profile().has("photo"));
        // The server keeps the photo as Base64 text; decoding it must give back exactly the file's
        // seven bytes.
        assertArrayEquals(bytes, Base64.getDecoder().decode(profile().get("photo").getAsString()));
    }
}
