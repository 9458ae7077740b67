package com.sydador.ai;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.sydador.ai.ui.introscreens.IntroScreenActivity;
import com.sydador.ai.ui.introscreens.WelcomeScreenActivity2;
import com.sydador.ai.ui.login.LoginActivity;
import com.sydador.ai.ui.loginsignupbutton.LoginSineUpActivity;
import com.sydador.ai.ui.main.HomeActivity;
import com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail.ViewUserPersonalDetailsActivity;
import com.sydador.ai.ui.main_parent.ParentHomeActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity;
import com.sydador.ai.ui.selectcourse.SelectCourseActivity_2;
import com.sydador.ai.ui.selectusertype.SelectUserTypeActivity;
import com.sydador.ai.ui.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import static com.sydador.ai.ui.login.StartScreens.lastSentTo;
import static com.sydador.ai.ui.login.StartScreens.type;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as the README's start command runs it: not a test (surefire's default names
 * leave it out of the build's tests). It starts the stand-in server, points the app at it and
 * starts the manifest's launcher under Robolectric; from there it does only what a person does
 * (taps, types, reads the SMS, presses back) and starts each screen the app asks for from the
 * intent the app fired, as Android would. Each screen is printed and drawn to
 * target/screens/NN-Screen.png: first run, intro, sign up, course choice, the tour, home with
 * its tabs, toolbar, side menu and profile, log out; then a parent's log in, parent home's tabs
 * and log out; and the app opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    private static final File SCREENS = new File("target/screens");

    /** The task's screens, the one in front first. */
    private final Deque<ActivityController<? extends Activity>> task = new ArrayDeque<>();
    private int shots;
    /** How many times the app has handed over to an app outside it. */
    private static int outside;
    private Dialog seen;

    @Test
    public void start() throws Exception {
        TestHost.startServer();
        SCREENS.mkdirs();
        for (File old : SCREENS.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launcher);
        // The splash holds, then the first run shows the intro slides.
        IntroScreenActivity intro = follow(IntroScreenActivity.class);
        for (int slide = 2; !fired(); slide++) {
            click(intro.findViewById(R.id.next));
            look();
            if (!fired()) {
                shoot(intro.getWindow().getDecorView(), "IntroScreenActivity", "slide " + slide);
            }
        }
        signUp(follow(LoginSineUpActivity.class));

        SelectCourseActivity courses = follow(SelectCourseActivity.class);
        LinearLayout sections = courses.findViewById(R.id.dynamicLayout);
        TestHost.waitFor(() -> sections.getChildCount() == 2);
        click(row(sections.getChildAt(0).findViewById(R.id.listOfTest), 0).findViewById(R.id.parentLayout));
        WelcomeScreenActivity2 tour = follow(WelcomeScreenActivity2.class);
        click(tour.findViewById(R.id.next));
        look();
        shoot(tour.getWindow().getDecorView(), "WelcomeScreenActivity2", "the tour");
        while (!fired()) {
            click(tour.getWindow().getDecorView().findViewById(R.id.tv_showcase_dismiss));
        }
        home(follow(HomeActivity.class));

        LoginActivity login = follow(LoginActivity.class);
        click(login.findViewById(R.id.rememberMe));
        type(login, R.id.et_user_email, "sunil.verma");
        type(login, R.id.et_password, "parent@1001");
        click(login.findViewById(R.id.btn_sign_in));
        parentHome(follow(ParentHomeActivity.class));
        follow(LoginActivity.class);

        // Opened again later, the app offers the log-in / sign-up choice.
        open(launcher);
        follow(LoginSineUpActivity.class);
        System.out.println("The start reached " + shots + " screens; their pictures are in " + SCREENS.getAbsolutePath());
    }

    /** Sign up as a student: the user type, the details, the one-time password sent by SMS. */
    private void signUp(LoginSineUpActivity choice) throws Exception {
        click(choice.findViewById(R.id.btn_signup));
        SelectUserTypeActivity userType = follow(SelectUserTypeActivity.class);
        click(userType.findViewById(R.id.student));
        click(userType.findViewById(R.id.next));
        SignUpActivity signUp = follow(SignUpActivity.class);
        type(signUp, R.id.fullName, "Priya Nair");
        type(signUp, R.id.emailAddress, "priya.nair@example.com");
        type(signUp, R.id.mobileNumber, "9800000077");
        click(signUp.findViewById(R.id.dob));
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(signUp.findViewById(R.id.next));
        TestHost.waitFor(() -> signUp.findViewById(R.id.l2).getVisibility() == View.VISIBLE);
        String sms = lastSentTo("9800000077");
        System.out.println("   SMS to 9800000077: " + sms);
        String otp = sms.replaceAll("\\D", "");
        int[] boxes = {R.id.otp, R.id.otp2, R.id.otp3, R.id.otp4};
        for (int i = 0; i < boxes.length; i++) {
            type(signUp, boxes[i], otp.substring(i, i + 1));
        }
        shoot(signUp.getWindow().getDecorView(), "SignUpActivity", "the one-time password");
        click(signUp.findViewById(R.id.next));
    }

    /** Home: each tab, every tile, the toolbar, the side menu, the profile; then log out. */
    private void home(HomeActivity home) throws Exception {
        RecyclerView menu = home.findViewById(R.id.list);
        TestHost.waitFor(() -> menu.getAdapter() != null);
        ViewPager pages = home.findViewById(R.id.vp_container_home);
        for (int tab : new int[]{R.id.navigation_games, R.id.navigation_tests, R.id.navigation_home, R.id.navigation_video, R.id.navigation_profile}) {
            showTab(home, pages, tab);
        }
        click(home.findViewById(R.id.navigation_home));
        RecyclerView tiles = page(pages, 2).findViewById(R.id.rv_options);
        for (int tile = 0; tile < tiles.getAdapter().getItemCount(); tile++) {
            tiles.scrollToPosition(tile);
            int before = outside;
            click(row(tiles, tile).findViewById(R.id.parentLayout));
            look();
            if (pages.getCurrentItem() != 2) {
                // Tests, Mocks, Videos: the tile selects its tab.
                String tab = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass().getSimpleName();
                shoot(home.getWindow().getDecorView(), tab, "the tab a tile selects");
                click(home.findViewById(R.id.navigation_home));
            } else {
                opened(before);
            }
        }
        // The banner that has a web page opens it.
        ViewPager banners = page(pages, 2).findViewById(R.id.vp_banner);
        for (int i = 0; i < banners.getChildCount(); i++) {
            View banner = banners.getChildAt(i).findViewById(R.id.ivBanner);
            if (banner.hasOnClickListeners()) {
                visit(banner);
                break;
            }
        }
        for (int button : new int[]{R.id.iv_message, R.id.iv_dashboard, R.id.iv_weekly, R.id.iv_notification}) {
            visit(home.findViewById(button));
        }
        openDrawer(home);
        shoot(home.getWindow().getDecorView(), "HomeActivity", "side menu");
        for (int entry = 0; entry < menu.getAdapter().getItemCount(); entry++) {
            openDrawer(home);
            visit(row(menu, entry).findViewById(R.id.parentLayout));
        }

        click(home.findViewById(R.id.navigation_profile));
        View profile = page(pages, 4);
        visit(profile.findViewById(R.id.tv_enrollment_detail));
        visit(profile.findViewById(R.id.ll_course));
        visit(profile.findViewById(R.id.changeCourse));
        click(profile.findViewById(R.id.tv_personal_details));
        ViewUserPersonalDetailsActivity details = follow(ViewUserPersonalDetailsActivity.class);
        // A photo is picked from the gallery: the picture of the first screen.
        click(details.findViewById(R.id.imagePick));
        Intent pick = shadowOf(details).peekNextStartedActivity();
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(SCREENS, "01-SplashActivity.png"))));
        look();
        visit(details.findViewById(R.id.btn_edit));
        back();

        openDrawer(home);
        click(home.findViewById(R.id.btn_sing_out));
    }

    /** Parent home: its five tabs, a child's courses; then log out. */
    private void parentHome(ParentHomeActivity home) throws Exception {
        ViewPager pages = home.findViewById(R.id.vp_container_home);
        for (int tab : new int[]{R.id.navigation_parent, R.id.navigation_students, R.id.navigation_home, R.id.navigation_dasboard, R.id.navigation_profile}) {
            showTab(home, pages, tab);
        }
        click(home.findViewById(R.id.navigation_students));
        click(row(page(pages, 1).findViewById(R.id.rv_options), 0).findViewById(R.id.layout));
        follow(SelectCourseActivity_2.class);
        back();
        openDrawer(home);
        shoot(home.getWindow().getDecorView(), "ParentHomeActivity", "side menu");
        NavigationView menu = home.findViewById(R.id.nav_view);
        for (int entry = 0; entry < menu.getMenu().size(); entry++) {
            openDrawer(home);
            ArrayList<View> found = new ArrayList<>();
            menu.findViewsWithText(found, menu.getMenu().getItem(entry).getTitle(), View.FIND_VIEWS_WITH_TEXT);
            visit((View) found.get(0).getParent());
        }
        openDrawer(home);
        click(home.findViewById(R.id.btn_sing_out));
    }

    /** The view of the pager's page at index. */
    private static View page(ViewPager pages, int index) {
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    private void showTab(Activity home, ViewPager pages, int tab) throws Exception {
        click(home.findViewById(tab));
        look();
        String fragment = ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getClass().getSimpleName();
        shoot(home.getWindow().getDecorView(), fragment, "tab of " + home.getClass().getSimpleName());
    }

    /** Opens the side menu and lets it slide in. */
    private void openDrawer(Activity home) throws Exception {
        click(home.findViewById(R.id.iv_more));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        TestHost.waitFor(() -> {
            home.getWindow().getDecorView().draw(canvas);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return drawer.isDrawerOpen(Gravity.END);
        });
    }

    /** Taps the view and looks at what it opens. */
    private void visit(View view) throws Exception {
        int before = outside;
        click(view);
        opened(before);
    }

    /** Looks at what a tap opened: a screen (then back), a sheet or dialog (closed again) or an app outside. */
    private void opened(int before) throws Exception {
        TestHost.waitFor(() -> fired() || dialog() != null || outside > before);
        if (fired()) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            follow(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class));
            back();
        } else if (dialog() != null) {
            Dialog dialog = dialog();
            look();
            shoot(dialog.getWindow().getDecorView(), dialog.getClass().getSimpleName(), "over " + top().getClass().getSimpleName());
            seen = dialog;
            dialog.dismiss();
            look();
        }
    }

    /** A dialog shown since the last one looked at, but no progress. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog != seen && dialog.isShowing() && !(dialog instanceof android.app.ProgressDialog) ? dialog : null;
    }

    private static void outside(Intent intent) {
        outside++;
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("   (outside the app: " + intent.getAction() + " " + (inner != null ? inner.getAction() : intent.getData() != null ? intent.getData() : intent.getType()) + ")");
    }

    /** Whether the app has asked for a screen of its own, passing over the others (a browser, a permission). */
    private static boolean fired() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && next.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (!String.valueOf(next.getAction()).contains("REQUEST_PERMISSIONS")) {
                outside(next);
            }
        }
        return next != null;
    }

    /** Waits for the app to start the screen it is expected to, and starts it as Android does. */
    private <T extends Activity> T follow(Class<T> expected) throws Exception {
        try {
            TestHost.waitFor(() -> {
                look();
                return fired();
            });
        } catch (AssertionError e) {
            throw new AssertionError("The app did not go on from " + top().getClass().getSimpleName() + " to " + expected.getSimpleName());
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("Expected " + expected.getSimpleName() + ", the app opened " + intent.getComponent().getClassName());
        }
        return expected.cast(open(intent));
    }

    /** Starts the screen of the intent as Android would: the one in front pauses and stops, or goes if it finished. */
    private Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> from = task.peek();
        if (from != null) {
            from.pause();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        if (from != null) {
            from.stop();
        }
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        task.removeIf(screen -> {
            if (clear || screen.get().isFinishing()) {
                screen.destroy();
                return true;
            }
            return false;
        });
        task.push(next);
        look();
        shoot(next.get().getWindow().getDecorView(), type.getSimpleName(), "");
        return next.get();
    }

    /** Presses back: the screen in front closes and the one behind comes back. */
    private void back() throws Exception {
        top().onBackPressed();
        look();
        Dialog confirm = dialog();
        if (confirm != null) {
            // The screen asks first: the changes go.
            shoot(confirm.getWindow().getDecorView(), confirm.getClass().getSimpleName(), "over " + top().getClass().getSimpleName());
            seen = confirm;
            click(confirm.findViewById(R.id.btn_positive));
            look();
        }
        if (!top().isFinishing()) {
            throw new AssertionError("Back did not close " + top().getClass().getSimpleName());
        }
        task.pop().pause().stop().destroy();
        task.peek().restart().resume();
        look();
    }

    private Activity top() {
        return task.peek().get();
    }

    /** Lets the screen settle as a person looks at it: answers arrive, a second or so passes. */
    private static void look() throws Exception {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Prints the screen and draws it to its picture. */
    private void shoot(View root, String name, String note) throws Exception {
        shots++;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = String.format("%02d-%s.png", shots, name);
        try (OutputStream out = new FileOutputStream(new File(SCREENS, file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(String.format("%02d %s%s", shots, name, note.isEmpty() ? "" : " (" + note + ")"));
    }
}
