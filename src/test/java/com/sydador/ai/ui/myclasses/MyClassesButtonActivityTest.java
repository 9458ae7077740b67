/*
 * Logs in a user, starts the classes screen and checks its two tabs after the asynchronous load.
 * It then taps the attendance button and checks the same TabLayout and RecyclerView, which now
 * carry new tab titles and rows. The test polls conditions for changes that follow a network
 * reply, and it idles the main looper after each tab switch, which happens synchronously.
 */
package com.sydador.ai.ui.myclasses;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.login;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My classes as the home screen and the tools start it: the user's classes, upcoming and past,
 * and their attendance, each group in its tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyClassesButtonActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each screen finds the server running and the click helpers
        // enabled.
        TestHost.startServer();
        enableClicks();
    }

    @Test
    public void theClassesAndTheAttendanceShowInTabs() throws Exception {
        // User 1001's server data gives the classes, guests and attendance that the assertions
        // below expect.
        login("1001");
        MyClassesButtonActivity classes = start(MyClassesButtonActivity.class, new Intent());
        TabLayout tabs = classes.findViewById(R.id.tabLayout);
        RecyclerView list = classes.findViewById(R.id.rv_options);
        // The tabs appear only after the classes load, so the test polls until both exist instead
        // of asserting at once.
        TestHost.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("upcoming", String.valueOf(tabs.getTabAt(0).getText()));
        // The row text opens with the topic and title followed by a newline, so startsWith checks
        // only its first line.
        assertTrue(text(row(list, 0), R.id.tv_option_name).startsWith("Algebra: Equations\n"));
        tabs.getTabAt(1).select();
        // Selecting a tab posts the list change to the main looper. Idling the looper runs that
        // work before the adapter count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 1), R.id.tv_option_name).endsWith("Ritu Nair (Guest)"));

        // Attendance reuses the same tabs and list. The switch shows only as the first tab's title
        // changing to attended, so the test waits for that.
        click(classes.findViewById(R.id.myAttendence));
        TestHost.waitFor(() -> "attended".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertTrue(text(row(list, 0), R.id.tv_option_name).startsWith("Arithmetic: Percentages"));
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // In the second attendance tab the status is the last line of the row text.
        assertTrue(text(row(list, 0), R.id.tv_option_name).endsWith("\nAbsent"));
    }
}
