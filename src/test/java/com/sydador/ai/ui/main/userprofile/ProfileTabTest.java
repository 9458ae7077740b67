/*
 * Checks the home screen's profile tab, and the screens reached from it, against the server
 * TestHost starts before each test and stops after it. profile() opens a user's home through
 * HomeShellTest, selects the profile tab and keeps the HomeActivity in a field so next can check
 * what the tab starts. newUser and submitted write a user and that user's attempts straight into
 * the server's data before the screen loads, so the weekly report and the course sheet can be
 * checked against known counts. The tests that only read use the seeded user 1001.
 */
package com.sydador.ai.ui.main.userprofile;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.academicprofile.AcademicProfileActivity2;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.HomeShellTest;
import com.sydador.ai.ui.main.enrollmentdetail.EnrollmentDetailActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.paymentdetails.PaymentDetailsActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.shown;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The home screen's profile tab: the user and the course from the stand-in server, the screens it
 * opens, the enrolment details, this week's report and the user's courses.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Set by profile(); tests read the screens the tab starts from this activity.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        enableClicks();
        TestHost.startServer();
    }

    /** The users and attempts added here would show in other tests' lists: the next start loads the data afresh. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** The profile tab of the user's home. */
    private View profile(String userId) throws Exception {
        // HomeShellTest opens the home as this user and switches to the profile tab.
        home = HomeShellTest.home(userId);
        HomeShellTest.tab(home, R.id.navigation_profile);
        // The first UserProfileFragment the home holds; its view carries the tab's labels and
        // links.
        return fragment(home, UserProfileFragment.class, 0).getView();
    }

    /** A user of these products, taking the first. */
    private static String newUser(String... prodCats) throws Exception {
        JsonObject user = new JsonObject();
        // nanoTime makes each username differ from the last, so several users can be added to the
        // same loaded data.
        user.addProperty("username", "profile" + System.nanoTime());
        user.addProperty("password", "secret");
        user.addProperty("userType", "STUDENT");
        user.addProperty("firstName", "Ravi");
        user.addProperty("lastName", "Sen");
        // prodCat is the first product and products lists them all; called with no product,
        // prodCats[0] throws.
        user.addProperty("prodCat", prodCats[0]);
        JsonArray products = new JsonArray();
        for (String prodCat : prodCats) {
            products.add(prodCat);
        }
        user.add("products", products);
        // addUser returns the new user's id, which profile() and submitted take.
        return TestHost.startServer().getData().addUser(user);
    }

    /**
     * Adds times submitted attempts of one kind, each with its own qsetId: kind topic and times 5
     * give WEEK-topic0 up to WEEK-topic4.
     */
    private static void submitted(String userId, String kind, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            JsonObject attempt = new JsonObject();
            attempt.addProperty("userId", userId);
            attempt.addProperty("qsetId", "WEEK-" + kind + i);
            attempt.addProperty("kind", kind);
            attempt.addProperty("submitted", true);
            TestHost.startServer().getData().list("attempts").add(attempt);
        }
    }

    @Test
    public void profileShowsTheUserAndOpensItsScreens() throws Exception {
        View profile = profile("1001");
        // The labels for user 1001 come from the server's seeded data.
        assertEquals("Asha Verma", shown(profile, R.id.tv_user_full_name));
        assertEquals("asha.verma", text(profile, R.id.tv_user_name));
        assertEquals("Asha' MBA Zone", text(profile, R.id.label));
        assertEquals("MBA", text(profile, R.id.tv_course_name));

        click(profile.findViewById(R.id.tv_personal_details));
        // Each link is clicked and its started screen taken by next before the following link;
        // personal details gets SOURCE HOME.
        assertEquals("HOME", next(home, ViewUserPersonalDetailsActivity.class).getStringExtra("SOURCE"));
        click(profile.findViewById(R.id.tv_academic_profile));
        next(home, AcademicProfileActivity2.class);
        click(profile.findViewById(R.id.tv_enrollment_detail));
        next(home, EnrollmentDetailActivity.class);
        click(profile.findViewById(R.id.tv_payment_details));
        next(home, PaymentDetailsActivity.class);
        click(profile.findViewById(R.id.changeCourse));
        next(home, SelectCourseActivity.class);
    }

    @Test
    public void enrolmentDetailsShowTheUsersEnrolment() throws Exception {
        // login prepares the preferences for 1001; the enrolment screen then loads from the server
        // with an empty intent.
        HomeShellTest.login("1001");
        EnrollmentDetailActivity enrolment = start(EnrollmentDetailActivity.class, new Intent());
        assertEquals("EN-1001-1", shown(enrolment.getWindow().getDecorView(), R.id.enrollId));
        assertEquals("Pune", text(enrolment, R.id.centerName));
        assertEquals("CAT Complete Classroom 2024", text(enrolment, R.id.programName));
        assertEquals("Weekend Batch A", text(enrolment, R.id.batchName));
    }

    @Test
    public void weeklyReportCountsTheWeeksTests() throws Exception {
        // One mock and five topic tests; the report shows them against targets of 2 mocks, 5 topic
        // tests and 4 section tests.
        String userId = newUser("MBA");
        submitted(userId, "mock", 1);
        submitted(userId, "topic", 5);
        View profile = profile(userId);
        // The report comes after the tab opens; a tap before it says there is no data.
        TestHost.waitFor(() -> {
            // The tap repeats on each pass of the wait, until a dialog holding the grade view
            // appears.
            click(profile.findViewById(R.id.view_weekly_performance));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.grade) != null;
        });
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1/2", text(report, R.id.weeklyMockCount));
        assertEquals("5/5", text(report, R.id.weeklyTopicTestCount));
        assertEquals("0/4", text(report, R.id.count2));
        // Half the mocks, no section tests, every topic test: half the week's targets.
        assertEquals("B", text(report, R.id.grade));
        // t5 opens the grades page in a web view, through silentLogin with the user's id.
        click(report.findViewById(R.id.t5));
        assertEquals(NetworkConstants.BASE_URL + "silentLogin/?userId=" + userId + "&targetURL=/grades.jsp",
                next(home, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void courseSheetListsTheUsersCourses() throws Exception {
        // A user with two products; the course sheet lists both in the order given.
        View profile = profile(newUser("MBA", "LAW"));
        click(profile.findViewById(R.id.ll_course));
        RecyclerView courses = ShadowDialog.getLatestDialog().findViewById(R.id.qNoList);
        // The sheet's list fills from the server after it opens.
        TestHost.waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("MBA > MBA Entrance (CAT)", text(row(courses, 0), R.id.tv_course_name));
        assertEquals("LAW > Law Entrance (CLAT)", text(row(courses, 1), R.id.tv_course_name));
        // Choosing the second course restarts HomeActivity and stores LAW as prod_cat.
        click(row(courses, 1));
        next(home, HomeActivity.class);
        assertEquals("LAW", new DataManager(home).getStringFromPreference("prod_cat"));
    }
}
