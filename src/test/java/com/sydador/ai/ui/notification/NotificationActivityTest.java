/*
 * Saves a product category and user id in preferences, starts the notification screen, and reads
 * each tab's list through the AnnouncementFragment at that index. It then taps rows to check which
 * ones start the web view. No login helper is called; the two saved preferences are the only user
 * data set before the screen starts.
 */
package com.sydador.ai.ui.notification;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.notification.annuncement.AnnouncementFragment;
import com.sydador.ai.ui.topictest.Screens;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notifications screen: the user's announcements and events from the stand-in server, in
 * two tabs; a row with a link opens it in the app's web view, one without stays.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    /**
     * Both tabs are AnnouncementFragment instances told apart by index. The fragment's view must
     * already exist, because getView returns null before it is created.
     */
    private static RecyclerView tab(NotificationActivity screen, int index) throws Exception {
        return Screens.fragment(screen, AnnouncementFragment.class, index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void announcementsAndEventsOfTheUserOpenTheirLinks() throws Exception {
        // Log in keeps the user's own product in prod_cat_fix and prod_id_fix.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("prod_cat_fix", "MBA");
        // Both values are saved before start, so they are present when the screen is created.
        new DataManager(RuntimeEnvironment.getApplication()).saveStringInPreference("user_id", "1001");
        NotificationActivity screen = start(NotificationActivity.class, new Intent());
        RecyclerView announcements = tab(screen, 0);
        // For this user the first tab holds two announcements and the second tab holds one event.
        assertEquals(2, announcements.getAdapter().getItemCount());
        assertEquals(1, tab(screen, 1).getAdapter().getItemCount());

        View booked = row(announcements, 1);
        click(booked);
        // Row 1 has no link, so its click queues no activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        click(row(announcements, 0));
        // Row 0's link reaches the web view in the URL extra of the started intent.
        assertEquals("https://www.example.org/mocks/5", next(screen, WebViewActivity.class).getStringExtra("URL"));
    }
}
