package com.sydador.ai.firebaseservices;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.notification.NotificationActivity;
import com.sydador.ai.ui.notification.annuncement.AnnouncementFragment;
import com.sydador.ai.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A push message as Firebase hands it to the app's messaging service: its notification shows, and
 * a tap opens the screen its click action names, or log in for a logged-out user.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private DataManager prefs;

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        prefs = new DataManager(app);
    }

    /** A message with a notification payload (clickAction may be null), or a data-only one. */
    private static RemoteMessage message(boolean notification, String clickAction) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", notification ? "1" : null);
        bundle.putString("gcm.n.title", "New mock test");
        bundle.putString("gcm.n.body", "Mock 5 is open.");
        bundle.putString("gcm.n.click_action", clickAction);
        return new RemoteMessage(bundle);
    }

    /** The notifications shown after the service takes the message. */
    private Notification[] receive(RemoteMessage message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().toArray(new Notification[0]);
    }

    /** Taps the notification: the intent Android is asked to start. */
    private Intent tap(Notification notification) throws Exception {
        notification.contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushMessageShowsItsNotificationAndATapOpensItsScreen() throws Exception {
        prefs.saveBooleanInPreference("is_logged_in", true);
        prefs.saveStringInPreference("user_id", "1001");
        prefs.saveStringInPreference("prod_cat_fix", "MBA");
        Notification[] shown = receive(message(true, "com.sydador.ai.ui.notification.NotificationActivity"));
        assertEquals(1, shown.length);
        assertEquals("New mock test", shown[0].extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Mock 5 is open.", shown[0].extras.getString(Notification.EXTRA_TEXT));
        // From Android 12 a pending intent without a mutability flag is refused.
        assertTrue(shadowOf(shown[0].contentIntent).isImmutable());

        Intent opened = tap(shown[0]);
        // The click action names the screen through the manifest's intent filter.
        String screen = app.getPackageManager().resolveActivity(opened, 0).activityInfo.name;
        assertEquals(NotificationActivity.class.getName(), screen);
        NotificationActivity notifications = start(NotificationActivity.class, opened);
        RecyclerView announcements = fragment(notifications, AnnouncementFragment.class, 0).getView().findViewById(R.id.recyclerView);
        assertEquals(2, announcements.getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensLogInWhenLoggedOutAndTheStartWhenNoScreenIsNamed() throws Exception {
        // A data-only message shows nothing.
        assertEquals(0, receive(message(false, null)).length);

        Intent opened = tap(receive(message(true, "com.sydador.ai.ui.notification.NotificationActivity"))[0]);
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("0", opened.getStringExtra("SOURCE"));
        assertEquals("com.sydador.ai.ui.notification.NotificationActivity", opened.getStringExtra("click_action"));

        prefs.saveBooleanInPreference("is_logged_in", true);
        opened = tap(receive(message(true, null))[0]);
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra("SOURCE"));
    }
}
