package com.sydador.ai.ui.introscreens;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.stubserver.StubData;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.ui.main.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.login.StartScreens.prefs;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The intro slides as the splash opens them: the server's pages, then its stats, each counter
 * counting up to its own stat; and the tour that the first course choice opens, ending at home.
 */
@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    /** The page of the pager that shows the stats. */
    private static View statsPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.statsLayout).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("No stats page");
    }

    @Test
    public void theSlidesShowTheServersPagesAndStats() throws Exception {
        IntroScreenActivity intro = start(IntroScreenActivity.class, new Intent());
        ViewPager pager = intro.findViewById(R.id.pager);
        TestHost.waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Prepare for your exam", text(pager.getChildAt(0), R.id.title));

        // Frames come only as the clock is moved on, so the counters can be seen counting.
        ShadowChoreographer.setPaused(true);
        click(intro.findViewById(R.id.next));
        click(intro.findViewById(R.id.next));
        // The stats page is built now, and its counters start counting.
        View stats = statsPage(pager);
        // The stats: the test papers, the products with a home page, the students.
        StubData data = TestHost.startServer().getData();
        int[] counters = {R.id.t1, R.id.t2, R.id.t3};
        int[] values = {data.get("tests").getAsJsonObject().size(), 0, 0};
        for (JsonElement product : data.products()) {
            JsonObject homes = data.get("home").getAsJsonObject().getAsJsonObject("homes");
            values[1] += homes.has(StubData.str(product.getAsJsonObject(), "directory")) ? 1 : 0;
        }
        for (JsonElement user : data.users()) {
            values[2] += StubData.str(user.getAsJsonObject(), "userType").equals("STUDENT") ? 1 : 0;
        }
        // Each counter counts up to its own stat, then shows the stat in short.
        for (int step = 0; step < 200; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int i = 0; i < counters.length; i++) {
                String shown = text(stats, counters[i]);
                assertTrue("counter " + i + " at " + shown, shown.endsWith("+") || Integer.parseInt(shown) <= values[i]);
            }
        }
        assertEquals(values[0] + "+", text(stats, R.id.t1));
        assertEquals("Test papers", text(stats, R.id.l1));
        assertEquals(values[1] + "+", text(stats, R.id.t2));
        assertEquals("Courses", text(stats, R.id.l2));
        assertEquals(values[2] + "+", text(stats, R.id.t3));
        assertEquals("Students", text(stats, R.id.l3));

        click(intro.findViewById(R.id.next));
        click(intro.findViewById(R.id.next));
        next(intro, LoginSineUpActivity.class);
        assertTrue(prefs().getBooleanFromPreference("is_launch_first_time"));
    }

    @Test
    public void theTourShowsEachPartOfHomeAndEndsAtHome() throws Exception {
        WelcomeScreenActivity2 tour = start(WelcomeScreenActivity2.class, new Intent().putExtra("SOURCE", "LOGIN"));
        click(tour.findViewById(R.id.next));
        assertEquals(View.VISIBLE, tour.findViewById(R.id.tourLayout).getVisibility());
        for (int step = 0; step < 7; step++) {
            View dismiss = tour.getWindow().getDecorView().findViewById(R.id.tv_showcase_dismiss);
            click(dismiss);
        }
        next(tour, HomeActivity.class);
    }
}
