/*
 * Checks two schedule screens that each load two links from the server. Tapping a PDF link fires
 * an ACTION_VIEW intent for another app, while any other link starts WebViewActivity with the
 * address in its "URL" extra. The tap helper waits for both rows, clicks one and returns its
 * title, so each test checks a row's title together with the intent that row fires.
 */
package com.sydador.ai.ui.schedules;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.main.home.ScheduleActivityUniversal;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The schedules (from the tests tab) and the videos tab's schedule list: their links from the
 * stand-in server, a PDF opened outside the app, any other link in the app's web view.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulesTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
        // Each test runs as a new MBA user, whose schedule endpoints the screens load.
        Screens.newUser("MBA", "Schedule");
    }

    /** Row position's title, after tapping it. */
    private static String tap(Activity screen, int position) throws Exception {
        RecyclerView links = screen.findViewById(R.id.rv_options);
        // The adapter is set only once the links arrive, so the wait covers both a null adapter
        // and a partly filled list; each screen lists exactly two links.
        TestHost.waitFor(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 2);
        View link = row(links, position).findViewById(R.id.tv_option_name);
        click(link);
        return ((android.widget.TextView) link).getText().toString();
    }

    @Test
    public void schedulesOpenTheirLinks() throws Exception {
        ScheduleActivity schedules = start(ScheduleActivity.class, new Intent());
        assertEquals("Mock test schedule", tap(schedules, 0));
        // getNextStartedActivity removes the intent from Robolectric's queue, so the later check
        // sees only the intent fired by the second tap.
        Intent pdf = shadowOf(schedules).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF's address is the server's root URL joined with a relative media path.
        assertEquals(TestHost.startServer().rootUrl() + "media/videos/class-schedule-may.pdf", pdf.getDataString());
        assertEquals("Doubt sessions", tap(schedules, 1));
        assertEquals("https://calendar.example.org/doubts", next(schedules, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void videoScheduleOpensItsLinks() throws Exception {
        // This screen takes its title and the endpoint it loads from the intent's extras.
        ScheduleActivityUniversal schedule = start(ScheduleActivityUniversal.class, new Intent()
                .putExtra("name", "Video Schedule").putExtra("end_point", "/endpoints/MBA/sis/VideoSchedule/"));
        assertEquals("Class schedule, May", tap(schedule, 0));
        assertEquals(Intent.ACTION_VIEW, shadowOf(schedule).getNextStartedActivity().getAction());
        assertEquals("Webcast calendar", tap(schedule, 1));
        assertEquals("https://calendar.example.org/webcasts", next(schedule, WebViewActivity.class).getStringExtra("URL"));
    }
}
