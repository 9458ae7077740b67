/*
 * Drives the PDP screens end to end against the test server. pdpHome starts PDPActivity and waits
 * until its share text is visible. openSection taps a section row and starts the activity that the
 * tap queued. recorded reads back what the server's handlers stored in its in-memory lists for one
 * user. Each test chains these steps: submit a test or form, wait for the server record and the
 * success dialog, then open the home or the details sheet again and check the new counts. setUp
 * enables clicks and starts the server before each test, and the helpers call startServer again to
 * reach the server's data.
 */
package com.sydador.ai.ui.pdp;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.stubserver.StubData;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PDP as HomeFragment starts it: its sections routed by title, the Who-am-I tests and the
 * profile form submitted to the stand-in server, the sessions, and shared experiences that show
 * in the lists and counts the user sees next.
 */
@RunWith(RobolectricTestRunner.class)
public class PdpTest {

    @Before
    public void setUp() throws Exception {
        enableClicks();
        TestHost.startServer();
    }

    /** A new MBA user who has filled the PDP profile form. */
    private static String pdpUser() throws Exception {
        // newUser gives an MBA user with no PDP profile yet.
        String userId = newUser("MBA", "Pdp");
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", userId);
        // Adding a pdpProfiles entry for the user marks the profile as filled. Sections then open
        // directly instead of showing the Fill Form dialog that a user without an entry gets.
        TestHost.startServer().getData().list("pdpProfiles").add(profile);
        return userId;
    }

    /** The user's entries of an in-memory list of the stand-in, read as its handlers leave them. */
    private static JsonArray recorded(String list, String userId) throws Exception {
        StubData data = TestHost.startServer().getData();
        JsonArray mine = new JsonArray();
        // The loop holds the data object's monitor, so it never reads a list while a writer that
        // locks the same object is changing it. The matches are copied into a new array, which
        // callers read after the lock is released.
        synchronized (data) {
            for (JsonElement element : data.list(list)) {
                // Every entry of the list read must carry a userId, or get returns null and
                // getAsString throws.
                if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                    mine.add(element);
                }
            }
        }
        return mine;
    }

    private static PDPActivity pdpHome() throws Exception {
        PDPActivity home = start(PDPActivity.class, new Intent());
        // A visible share text is the sign the tests use that the home has loaded.
        TestHost.waitFor(() -> home.findViewById(R.id.shareText).getVisibility() == View.VISIBLE);
        return home;
    }

    /** Taps the PDP section at position and gives the screen it starts, started so. */
    private static <T extends Activity> T openSection(PDPActivity home, int position, Class<T> screen) throws Exception {
        // The tap goes to the row's toolbar area, not to the row itself.
        click(row(home.findViewById(R.id.list), position).findViewById(R.id.rl_toolbar));
        // The intent the tap queued is started as the given class, so the test carries on in the
        // new screen.
        return start(screen, next(home, screen));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message dialog a successful submit shows, once shown. */
    private static Dialog submitted() throws Exception {
        // The submit result arrives asynchronously, and a progress dialog can be the latest dialog
        // before it. The poll therefore waits for the message dialog class to be both latest and
        // showing.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ForgotUserNamePassswordDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The PDP details sheet of a freshly loaded PDP home. */
    private static View pdpDetails() throws Exception {
        click(pdpHome().findViewById(R.id.academicDetails));
        // The sheet opens as a dialog, and its parentLayout holds the counts the tests check.
        return ShadowDialog.getLatestDialog().findViewById(R.id.parentLayout);
    }

    @Test
    public void whoAmILocoTestIsSubmittedWithItsSums() throws Exception {
        String userId = pdpUser();
        PDPActivity home = pdpHome();
        assertTrue(text(home.getWindow().getDecorView(), R.id.tv_description).startsWith("Your Personality Development Programme"));
        WhoAmIActivity whoAmI = openSection(home, 0, WhoAmIActivity.class);
        assertEquals("Who Am I", text(whoAmI.getWindow().getDecorView(), R.id.tv_title));
        click(row(whoAmI.findViewById(R.id.list), 0).findViewById(R.id.t3));
        Intent intent = next(whoAmI, TakeLocoTestActivity.class);
        assertEquals(NetworkConstants.MAIN_BASE_URL + "endpoints/MBA/sis/pdp/LocoTest/", intent.getStringExtra("URL"));
        TakeLocoTestActivity test = start(TakeLocoTestActivity.class, intent);
        LinearLayout questions = test.findViewById(R.id.dynamicLayout2);
        // All 30 questions are built from the server's reply. Polling until they exist keeps the
        // clicks below from landing on missing rows.
        TestHost.waitFor(() -> questions.getChildCount() == 30);
        assertEquals(3, ((ViewGroup) test.findViewById(R.id.dynamicLayout)).getChildCount());

        // Q1 and Q2 count to LI, Q4 to EO, Q7 to EC; the rest are left unanswered.
        click(questions.getChildAt(0).findViewById(R.id.r4));
        click(questions.getChildAt(1).findViewById(R.id.r1));
        click(questions.getChildAt(3).findViewById(R.id.r3));
        click(questions.getChildAt(6).findViewById(R.id.r2));
        click(test.findViewById(R.id.submit));
        TestHost.waitFor(() -> recorded("pdpTests", userId).size() == 1);
        JsonObject result = recorded("pdpTests", userId).get(0).getAsJsonObject();
        // The stored sums come only from the four clicked options, because unanswered questions
        // add nothing. The locus label is stored with them.
        assertEquals(5, result.get("LI").getAsInt());
        assertEquals(3, result.get("EO").getAsInt());
        assertEquals(2, result.get("EC").getAsInt());
        assertEquals("internal", result.get("locus").getAsString());
        Dialog done = submitted();
        assertEquals("You Test has been Submitted successfully .", text(done.getWindow().getDecorView(), R.id.message));

        // Submitted again, the test sends the same sums, not twice them.
        click(test.findViewById(R.id.submit));
        // A second submit replaces the user's record instead of adding one. The count stays 1, and
        // the identity check waits for the new object to appear.
        TestHost.waitFor(() -> recorded("pdpTests", userId).size() == 1 && recorded("pdpTests", userId).get(0) != result);
        assertEquals(5, recorded("pdpTests", userId).get(0).getAsJsonObject().get("LI").getAsInt());
        // Waits for the submit's progress dialog to close before tapping the message dialog's
        // positive button.
        TestHost.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing()));
        click(done.findViewById(R.id.positive));
        // The positive button of the success dialog finishes the test screen.
        assertTrue(test.isFinishing());

        // The details sheet shows 1 test even though the test was submitted twice.
        assertEquals("1", text(pdpDetails(), R.id.whoAmI));
    }

    @Test
    public void theProfileFormOpensThePdpSections() throws Exception {
        String userId = newUser("MBA", "Fresh");
        PDPActivity home = pdpHome();
        // This user has no pdpProfiles entry, so the section tap shows the Fill Form dialog and
        // starts no activity.
        click(row(home.findViewById(R.id.list), 0).findViewById(R.id.rl_toolbar));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Fill Form", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.fillFormBtn));
        assertNull(shadowOf(home).peekNextStartedActivity());

        // The profile form, as Who am I opens it.
        TakeLocoTestActivity form = start(TakeLocoTestActivity.class, new Intent()
                .putExtra("URL", NetworkConstants.MAIN_BASE_URL + "/endpoints/MBA/sis/pdp/ProfileForm/")
                .putExtra("TITLE", "Fill Your Profile"));
        LinearLayout fields = form.findViewById(R.id.dynamicLayout2);
        // The profile form has three text fields, filled in order from answers.
        TestHost.waitFor(() -> fields.getChildCount() == 3);
        String[] answers = {"Fresh Tester", "Pune", "BCom 2023"};
        for (int i = 0; i < answers.length; i++) {
            ((EditText) fields.getChildAt(i).findViewById(R.id.editText)).setText(answers[i]);
        }
        click(form.findViewById(R.id.submit));
        TestHost.waitFor(() -> recorded("pdpProfiles", userId).size() == 1);
        // The answers are stored in field order under answers, so index 0 is the first field's
        // text.
        assertEquals("Fresh Tester", recorded("pdpProfiles", userId).get(0).getAsJsonObject()
                .getAsJsonArray("answers").get(0).getAsString());

        // With the profile stored, the same section now opens WhoAmIActivity instead of the
        // dialog.
        openSection(pdpHome(), 0, WhoAmIActivity.class);
    }

    @Test
    public void aSharedExperienceShowsInTheSharedListsAndCounts() throws Exception {
        String userId = pdpUser();
        PDPActivity home = pdpHome();
        click(home.findViewById(R.id.shareText));
        ShareexpActivity share = start(ShareexpActivity.class, next(home, ShareexpActivity.class));
        Spinner exams = share.findViewById(R.id.spinner1);
        Spinner institutes = share.findViewById(R.id.spinner3);
        // The exam spinner gets its adapter only after the exams load.
        TestHost.waitFor(() -> exams.getAdapter() != null);
        exams.setSelection(1);
        // Choosing the second exam reloads the institutes for it. The test waits for the expected
        // first institute before selecting it.
        TestHost.waitFor(() -> institutes.getAdapter().getItem(0).equals("XLRI Jamshedpur"));
        institutes.setSelection(0);
        ((EditText) share.findViewById(R.id.percentile)).setText("97.5");
        ((EditText) share.findViewById(R.id.gdTopic)).setText("Is remote work here to stay?");
        ((EditText) share.findViewById(R.id.gdFeedback)).setText("Speak early");
        ((EditText) share.findViewById(R.id.interviewQuestions)).setText("Why HR?");
        click(share.findViewById(R.id.submit));
        TextView snackbar = share.findViewById(com.google.android.material.R.id.snackbar_text);
        // Interview feedback was left empty, so the submit is refused with a snackbar that names
        // that field.
        assertEquals("Please enter Interview Feedback", snackbar.getText().toString());
        ((EditText) share.findViewById(R.id.interviewFeedback)).setText("Be honest");
        click(share.findViewById(R.id.submit));
        TestHost.waitFor(() -> recorded("pdpExperiences", userId).size() == 1);
        assertEquals("You have successfully Submitted.", text(submitted().getWindow().getDecorView(), R.id.message));

        // Section 4 lists shared experiences: the user's own fill recyclerView and others' fill
        // recyclerView2. A title reads as institute followed by the exam in brackets.
        ViewShareexpActivity shared = openSection(pdpHome(), 4, ViewShareexpActivity.class);
        View own = row(shared.findViewById(R.id.recyclerView), 0);
        assertEquals("XLRI Jamshedpur (XAT)", text(own, R.id.title));
        assertEquals("IIM Calcutta (CAT)", text(row(shared.findViewById(R.id.recyclerView2), 0), R.id.title));
        assertEquals(1, ((RecyclerView) shared.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(own.findViewById(R.id.viewNotes));
        Dialog details = ShadowDialog.getLatestDialog();
        // The first line of the notes dialog is the percentile entered above.
        assertEquals("Percentile: 97.5", ((TextView) ((ViewGroup) details.findViewById(R.id.itemsLayout)).getChildAt(0)).getText().toString());

        View counts = pdpDetails();
        // Each count shows as its label followed by the number inside spaced brackets.
        assertEquals("Your Exams ( 1 )", text(counts, R.id.examCount));
        assertEquals("Your Calls ( 1 )", text(counts, R.id.callCount));
    }

    @Test
    public void sessionsOpenTheirLinksAndDocuments() throws Exception {
        pdpUser();
        PDPActivity home = pdpHome();
        PowerActivity power = openSection(home, 1, PowerActivity.class);
        RecyclerView sessions = power.findViewById(R.id.list2);
        click(row(sessions, 0).findViewById(R.id.view));
        // Every session tap asks for confirmation before it opens a link.
        clickDialogButton(R.id.positive);
        Intent browser = shadowOf(power).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The first session's URL is BASE_URL with a silent-login path and the booking page as
        // target. Only the two ends are checked, because the user id in between changes with each
        // new user.
        assertTrue(browser.getDataString().startsWith(NetworkConstants.BASE_URL + "silentLogin/?userId="));
        assertTrue(browser.getDataString().endsWith("&targetURL=/MBA/sis/pdp/book-session.jsp?session=1"));
        click(row(sessions, 1).findViewById(R.id.view));
        clickDialogButton(R.id.positive);
        // The second session opens its outside event link with product query parameters, not the
        // silent-login path.
        assertEquals("https://events.example/power-pdp?prodId=101&prodGroup=PDP&prodCat=MBA&title=Interview&rt=APP",
                shadowOf(power).getNextStartedActivity().getDataString());

        // The storage permissions are granted before the knowledge screen starts, so its download
        // tap can go to DownloadManager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KnowledgeActivity knowledge = openSection(home, 2, KnowledgeActivity.class);
        View tab = row(knowledge.findViewById(R.id.list2), 0);
        assertEquals("Economy", text(tab, R.id.title));
        click(tab.findViewById(R.id.download));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) knowledge.getSystemService(Context.DOWNLOAD_SERVICE));
        // The Economy tab's download tap enqueues exactly one request.
        assertEquals(1, downloads.getRequestCount());
        click(tab.findViewById(R.id.more));
        assertEquals("Economy", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title));
        // The newsletter in list1 starts an activity whose data is the PDF URL built on
        // MAIN_BASE_URL.
        click(row(knowledge.findViewById(R.id.list1), 0).findViewById(R.id.download));
        assertEquals(NetworkConstants.MAIN_BASE_URL + "MBA/sis/pdp/knowledge-newsletter.pdf",
                shadowOf(knowledge).getNextStartedActivity().getDataString());

        OnlineSessionEbookActivity online = openSection(home, 3, OnlineSessionEbookActivity.class);
        View session = row(online.findViewById(R.id.rv_options), 0);
        assertEquals("GD Practice Round", text(session, R.id.title));
        click(session.findViewById(R.id.download));
        // The online session's download button opens its meeting link in the app's web view.
        assertEquals("https://meet.example/pdp-gd-practice", next(online, WebViewActivity.class).getStringExtra("URL"));
    }
}
