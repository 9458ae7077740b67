/*
 * Robolectric tests drive the student home screen against the stub server, which setUp starts
 * before each test and tearDown stops after it. The static helper login writes into preferences
 * what the log-in flow would leave for a user of the server data. The helper home then starts
 * HomeActivity and waits for the side menu, and the other tests and helpers build on it. Helpers
 * stand in for taps on tabs, menu rows and menu ids, and wait for a started external screen or a
 * dialog of a given class. Several tests change server data or preferences, then start a fresh
 * HomeActivity so that it reads the changed values.
 */
package com.sydador.ai.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dbadapter.DBAdapter;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.dialogs.FeedbackDialog;
import com.sydador.ai.dialogs.HelpDialog;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.ui.b_school_ranking.TermsAndConditionActivity;
import com.sydador.ai.ui.dashboard.DashboardActivity;
import com.sydador.ai.ui.dashboard.WeeklyPerformanceActivity;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.main.home.DeveloperOptionActivity;
import com.sydador.ai.ui.main.home.MessagesActivity;
import com.sydador.ai.ui.main.home.QuickLinksActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.notification.NotificationActivity;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.network.NetworkConstants;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student's home screen as the log-in chain leaves it: its bottom tabs (the games tab as the
 * server's switch says), the toolbar buttons, both kinds of side menu and the screens they open,
 * the messages fetched into the local database (or straight from the server when it cannot be
 * read), and the check of the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Runs before each test, so clicks are enabled and the server runs before any screen is
     * started.
     */
    @Before
    public void setUp() throws Exception {
        enableClicks();
        TestHost.startServer();
    }

    /** The version tests change the server's release; the next start loads the data afresh. */
    @After
    public void tearDown() {
        TestHost.stopServer();
    }

    /** The preferences the log-in chain (login, sisAuthorize) leaves for this user of users.json. */
    public static void login(String userId) throws Exception {
        // The user's prodCat keys the product lookup, so both the user and its product must be
        // present in the server data for the calls below to succeed.
        JsonObject user = TestHost.startServer().getData().findUser(userId);
        JsonObject product = TestHost.startServer().getData().findProduct(user.get("prodCat").getAsString());
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("user_name", user.get("username").getAsString());
        prefs.saveStringInPreference("user_password", user.get("password").getAsString());
        prefs.saveStringInPreference("user_type", user.get("userType").getAsString());
        // Each pair maps a preference key to a product field, and the value is stored twice; for
        // example the product's prodId goes into both prod_id and prod_id_fix.
        for (String[] key : new String[][]{{"prod_id", "prodId"}, {"prod_cat", "prodCat"}, {"prod_direct", "directory"}}) {
            prefs.saveStringInPreference(key[0], product.get(key[1]).getAsString());
            prefs.saveStringInPreference(key[0] + "_fix", product.get(key[1]).getAsString());
        }
        prefs.saveStringInPreference("test_gym", product.get("testGym").getAsString());
        // The logged-in flag is written last, after every field it goes with.
        prefs.saveBooleanInPreference("is_logged_in", true);
    }

    /** Home, as the log-in chain starts it for the user, once its side menu has come. */
    public static HomeActivity home(String userId) throws Exception {
        login(userId);
        // An empty intent starts home with no extras, as a plain launch after log-in would.
        HomeActivity home = start(HomeActivity.class, new Intent());
        RecyclerView menu = home.findViewById(R.id.list);
        // Returns only once the side menu list has an adapter, so callers can read and tap its
        // rows straight away.
        TestHost.waitFor(() -> menu.getAdapter() != null);
        return home;
    }

    /** Moves to the tab as a tap on the bottom navigation does. */
    public static ViewPager tab(HomeActivity home, int id) {
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // Selecting the item runs the same listener a tap would, and idling the main looper lets
        // the pager settle on its page before it is returned.
        tabs.setSelectedItemId(id);
        ShadowLooper.idleMainLooper();
        return home.findViewById(R.id.vp_container_home);
    }

    /** The next screen the activity starts outside the app (a browser, the store, a chooser). */
    public static Intent opened(Activity activity) throws Exception {
        // Peeking waits without consuming; getNextStartedActivity then consumes it, so a later
        // call sees the screen started after this one.
        TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dialog of this kind shown last. */
    public static <D extends Dialog> D dialog(Class<D> type) throws Exception {
        // Waits until at least one shown dialog is of this class and is still showing.
        TestHost.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        // reduce((a, b) -> b) keeps the last match in the order the dialogs were shown, and get()
        // has a value because the wait ensured a match.
        return type.cast(ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).reduce((a, b) -> b).get());
    }

    /** Whether the view tree shows this text (a snack bar's message, for one). */
    public static boolean shows(View view, String text) {
        // Matches only a TextView whose whole text equals the given text, not a part of it.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        // Searches the children depth first and stops at the first match; a view that is neither
        // kind, or a group with no match, gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps the row's parentLayout at this position of the side menu list, the view the row's click
     * is bound to.
     */
    private static void menuEntry(HomeActivity home, int position) throws Exception {
        click(row(home.findViewById(R.id.list), position).findViewById(R.id.parentLayout));
    }

    /**
     * performIdentifierAction runs the item with this id as if it had been chosen, and idling the
     * looper runs the work it posts.
     */
    private static void navigationEntry(HomeActivity home, int id) {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void bottomTabsOpenTheirPages() throws Exception {
        HomeActivity home = home("1001");
        ViewPager pager = home.findViewById(R.id.vp_container_home);
        // Home opens on page 2; the checks below map tests to 1, video to 3, profile to 4, games
        // to 0 and home back to 2.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1, tab(home, R.id.navigation_tests).getCurrentItem());
        assertEquals(3, tab(home, R.id.navigation_video).getCurrentItem());
        assertEquals(4, tab(home, R.id.navigation_profile).getCurrentItem());
        // The profile's answer names the user in the side menu too.
        TestHost.waitFor(() -> text(home, R.id.username).equals("Asha Verma"));
        assertEquals("A", text(home, R.id.firstLetter));
        // The server switches the games on for this product.
        TestHost.waitFor(() -> new DataManager(home).getStringFromPreference("is_game_tab_enabled").equals("enabled"));
        assertEquals(0, tab(home, R.id.navigation_games).getCurrentItem());
        assertEquals(2, tab(home, R.id.navigation_home).getCurrentItem());
    }

    @Test
    public void gamesTabStaysShutWhileTheServerSwitchesItOff() throws Exception {
        // User 1109's product has the games switched off on the server.
        HomeActivity home = home("1109");
        TestHost.waitFor(() -> new DataManager(home).getStringFromPreference("is_game_tab_enabled").equals("disabled"));
        // Asking for the games tab leaves the pager on page 2, the home page, and a message says
        // the section will return.
        assertEquals(2, tab(home, R.id.navigation_games).getCurrentItem());
        TestHost.waitFor(() -> shows(home.getWindow().getDecorView(), "Game Section will be back soon!"));
    }

    @Test
    public void toolbarButtonsOpenTheirScreens() throws Exception {
        HomeActivity home = home("1001");
        // The parenting button is hidden for user 1001; the end of the test shows it working once
        // user_type is PARENT.
        assertEquals(View.GONE, home.findViewById(R.id.iv_parenting).getVisibility());
        // Each next call consumes the screen the tap started, so every button is checked against
        // its own screen in turn.
        click(home.findViewById(R.id.iv_message));
        next(home, MessagesActivity.class);
        click(home.findViewById(R.id.iv_dashboard));
        next(home, DashboardActivity.class);
        click(home.findViewById(R.id.iv_weekly));
        next(home, WeeklyPerformanceActivity.class);
        click(home.findViewById(R.id.iv_notification));
        next(home, NotificationActivity.class);
        click(home.findViewById(R.id.linkedin));
        assertEquals("https://social.example/linkedin", opened(home).getDataString());
        click(home.findViewById(R.id.telegram2));
        assertEquals("https://chat.example/joinchat/group", opened(home).getDataString());
        click(home.findViewById(R.id.iv_more));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The drawer slides in as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // Each round draws the window and advances the looper by 20 ms, letting the drawer's
        // slide-in animation run until it reports open at the end edge.
        TestHost.waitFor(() -> {
            home.getWindow().getDecorView().draw(canvas);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return drawer.isDrawerOpen(Gravity.END);
        });

        // The update button shows the update dialog; its positive button opens the store page.
        click(home.findViewById(R.id.iv_update_app));
        click(dialog(UpdateAppDialog.class).findViewById(R.id.positive));
        assertEquals("https://play.google.com/store/apps/details?id=com.sydador.ai", opened(home).getDataString());

        // Changing user_type and starting a new HomeActivity makes home read the parent type when
        // it starts.
        new DataManager(home).saveStringInPreference("user_type", "PARENT");
        HomeActivity parent = start(HomeActivity.class, new Intent());
        click(parent.findViewById(R.id.iv_parenting));
        next(parent, ParentHomeActivity.class);
        assertEquals("PARENT", new DataManager(parent).getStringFromPreference("user_type"));
        // Opening the parent home finishes this home and leaves user_type as PARENT.
        assertTrue(parent.isFinishing());
    }

    @Test
    public void serverSideMenuOpensEachEntryByPosition() throws Exception {
        HomeActivity home = home("1001");
        RecyclerView menu = home.findViewById(R.id.list);
        // The server's side menu has 10 entries; positions 0 to 9 go to terms, privacy, the tour,
        // the ID card, the external website, feedback, help, developer options, quick links and
        // invite.
        assertEquals(10, menu.getAdapter().getItemCount());
        assertEquals("Quick Links", text(row(menu, 8), R.id.tv_option_name));
        assertEquals("Invite Friends", text(row(menu, 9), R.id.tv_option_name));

        menuEntry(home, 0);
        next(home, TermsAndConditionActivity.class);
        menuEntry(home, 1);
        next(home, TermsAndConditionActivity.class);
        menuEntry(home, 2);
        // The tour is opened with SOURCE set to HOME.
        assertEquals("HOME", next(home, WelcomeScreenActivity2.class).getStringExtra("SOURCE"));
        menuEntry(home, 3);
        next(home, DigitalIdCardActivity.class);
        menuEntry(home, 4);
        click(dialog(ExternalWebsiteDialog.class).findViewById(R.id.positive));
        assertEquals(NetworkConstants.BASE_URL + "silentLoginCLOnline/?userId=1001", opened(home).getDataString());
        menuEntry(home, 5);
        // Each dialog is cancelled so it no longer shows over home before the next entry is
        // tapped.
        dialog(FeedbackDialog.class).cancel();
        menuEntry(home, 6);
        dialog(HelpDialog.class).cancel();
        menuEntry(home, 7);
        next(home, DeveloperOptionActivity.class);
        menuEntry(home, 8);
        next(home, QuickLinksActivity.class);
        menuEntry(home, 9);
        // The started screen is a chooser, and the share intent it offers is carried in
        // EXTRA_INTENT.
        Intent share = opened(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Invite Your Prep Buddy"));
        // The shared file is passed as a content URI under the app's own provider authority.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.sydador.ai.provider/"));
    }

    @Test
    public void navigationMenuOpensEachEntryById() throws Exception {
        HomeActivity home = home("1001");
        // The navigation view reaches the same screens and dialogs as the server's menu, but by
        // item id rather than by position.
        navigationEntry(home, R.id.nav_termcond);
        next(home, TermsAndConditionActivity.class);
        navigationEntry(home, R.id.nav_priacy);
        next(home, TermsAndConditionActivity.class);
        navigationEntry(home, R.id.takeTour);
        assertEquals("HOME", next(home, WelcomeScreenActivity2.class).getStringExtra("SOURCE"));
        navigationEntry(home, R.id.nav_digitalCard);
        next(home, DigitalIdCardActivity.class);
        navigationEntry(home, R.id.nav_add_new);
        click(dialog(ExternalWebsiteDialog.class).findViewById(R.id.positive));
        assertEquals(NetworkConstants.BASE_URL + "silentLoginCLOnline/?userId=1001", opened(home).getDataString());
        navigationEntry(home, R.id.nav_feedback);
        dialog(FeedbackDialog.class).cancel();
        navigationEntry(home, R.id.nav_help);
        // Help is the last entry, so it is checked as showing rather than cancelled.
        assertTrue(dialog(HelpDialog.class).isShowing());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        HomeActivity home = home("1001");
        menuEntry(home, 5);
        FeedbackDialog form = dialog(FeedbackDialog.class);
        // Submitting with no text only shows a toast asking for feedback; the form stays open.
        click(form.findViewById(R.id.submit));
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.feedbackText)).setText("The mock timer is great");
        ((RatingBar) form.findViewById(R.id.ratingBar)).setRating(4);
        click(form.findViewById(R.id.feedbackTypeSuggestion));
        click(form.findViewById(R.id.submit));
        // The success toast shows once the server has answered the submission.
        TestHost.waitFor(() -> "Feedback submitted successfully! Thanks".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is this submission because tearDown stops the server, so each test starts with
        // freshly loaded data.
        JsonObject sent = TestHost.startServer().getData().list("feedback").get(0).getAsJsonObject();
        assertEquals("1001", sent.get("userId").getAsString());
        assertEquals("The mock timer is great", sent.get("feedbackDetail").getAsString());
        // The rating of 4 reaches the server as the string "4".
        assertEquals("4", sent.get("rating").getAsString());
        assertEquals("1.0.56", sent.get("appVersion").getAsString());
        // A successful submission closes the form.
        assertFalse(form.isShowing());
    }

    @Test
    public void menuScreensShowTheServersContent() throws Exception {
        // Only the preferences are set; each screen below is started directly, not from home.
        login("1001");
        TermsAndConditionActivity terms = start(TermsAndConditionActivity.class, new Intent());
        WebView page = terms.findViewById(R.id.webView);
        // The screen first loads the page its intent carries (none), then the server's.
        TestHost.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL().data != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Privacy Policy"));

        DigitalIdCardActivity card = start(DigitalIdCardActivity.class, new Intent());
        // The card's text is empty until the server's answer fills it.
        TestHost.waitFor(() -> !text(card, R.id.tv_card_details).isEmpty());
        assertEquals("Name: Asha Verma\nStudent ID: 1001\nUsername: asha.verma\nCourse: MBA Entrance (CAT)\nCentre: Pune",
                text(card, R.id.tv_card_details));

        QuickLinksActivity links = start(QuickLinksActivity.class, new Intent());
        RecyclerView rows = links.findViewById(R.id.rv_options);
        // The list has its three rows once the server's answer is in.
        TestHost.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("Strength Finder Guide", text(row(rows, 1), R.id.tv_option_name));
        // Tapping row 1 opens the web view with that link's URL under the server's root.
        click(row(rows, 1).findViewById(R.id.tv_option_name));
        assertEquals(TestHost.startServer().rootUrl() + "media/services/strength-finder.html",
                next(links, WebViewActivity.class).getStringExtra("URL"));
    }

    @Test
    public void messagesAreStoredListedAndRead() throws Exception {
        HomeActivity home = home("1001");
        // The messages for everyone and for MBA, unread.
        TestHost.waitFor(() -> home.findViewById(R.id.cart_count).getVisibility() == View.VISIBLE);
        assertEquals("2", text(home, R.id.cart_count));

        click(home.findViewById(R.id.iv_message));
        // Starting the intent that the tap produced runs the messages screen as home opened it.
        MessagesActivity messages = start(MessagesActivity.class, next(home, MessagesActivity.class));
        RecyclerView rows = messages.findViewById(R.id.rv_options);
        // The list leaves off the date the message ends with and shows it below.
        assertEquals("Welcome to the app! Your course material is now available. ... Read More", text(row(rows, 0), R.id.tv_option_name));
        assertEquals("Created On: 03/05/2024", text(row(rows, 1), R.id.tv_option_name_2));
        // Tapping a message opens a dialog with its full text, dated; home later counts one unread
        // fewer.
        click(row(rows, 1).findViewById(R.id.tv_option_name));
        // Waiting for a view only the message dialog has tells it apart from any earlier dialog.
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_name_2) != null);
        assertEquals("CAT Mock 3 opens this Sunday at 10 am. - 03 May, 2024",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_name)).getText().toString());

        // Home again: one message is left unread, and a notification leads to the messages.
        HomeActivity again = start(HomeActivity.class, new Intent());
        // After one message is read, the badge drops from 2 to 1.
        assertEquals("1", text(again, R.id.cart_count));
        NotificationManager manager = (NotificationManager) again.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted by this home names the unread count, and its content intent
        // leads to MessagesActivity.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("You have 1 unread messages.", shadowOf(notification).getContentTitle().toString());
        assertEquals(MessagesActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messagesComeFromTheServerWhenTheDatabaseCannotBeRead() throws Exception {
        login("1001");
        // Dropping the notifications table makes the local read fail, so the screen falls back to
        // the server's list.
        new DBAdapter(RuntimeEnvironment.getApplication()).openDataBase().execSQL("DROP TABLE notifications");
        MessagesActivity messages = start(MessagesActivity.class, new Intent());
        RecyclerView rows = messages.findViewById(R.id.rv_options);
        // The fallback fills the same two messages, with the same date line and dialog text as the
        // stored ones.
        TestHost.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("Created On: 03/05/2024", text(row(rows, 1), R.id.tv_option_name_2));
        click(row(rows, 1).findViewById(R.id.tv_option_name));
        TestHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_name_2) != null);
        assertEquals("CAT Mock 3 opens this Sunday at 10 am. - 03 May, 2024",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_name)).getText().toString());
    }

    @Test
    public void versionCheckOffersTheServersLatestRelease() throws Exception {
        login("1001");
        // The test relies on changes to this object reaching the server's next answer, with no
        // restart.
        JsonObject release = TestHost.startServer().getData().get("homeshell").getAsJsonObject().getAsJsonObject("appVersion");
        // 1.0.57 is above the app version 1.0.56 that the feedback test sees sent, so an update is
        // offered.
        release.addProperty("latestUpdateVersionNumber", "1.0.57");
        HomeActivity home = start(HomeActivity.class, new Intent());
        UpdateAppDialog offer = dialog(UpdateAppDialog.class);
        // Without the forced flag, the dialog only recommends the update and home shows its update
        // button.
        assertEquals("New update '1.0.57' is available! It is recommended to update your app.", text(offer.getWindow().getDecorView(), R.id.message));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_update_app).getVisibility());
        click(offer.findViewById(R.id.positive));
        assertEquals("https://play.google.com/store/apps/details?id=com.sydador.ai", opened(home).getDataString());

        // With forcefullyUpdate set to "true", the next home start shows a mandatory dialog that
        // cannot be cancelled.
        release.addProperty("forcefullyUpdate", "true");
        start(HomeActivity.class, new Intent());
        UpdateAppDialog forced = dialog(UpdateAppDialog.class);
        assertEquals("New update '1.0.57' is available! It is mandatory to update your app.", text(forced.getWindow().getDecorView(), R.id.message));
        assertFalse(shadowOf(forced).isCancelable());
    }
}
