package com.sydador.ai.ui.topictest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.ui.quantitativeaptitude.QuantitativeAptitudeActivity;
import com.sydador.ai.ui.topictest.quiz.TopicTestQuizActivity;
import com.sydador.ai.ui.topictest.topic.TopicsFragment;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;

/**
 * What the topic-test, performance and English-usage tests do as a user: log a fresh user in,
 * start screens as their callers do, follow the app's navigation and tap rows and dialog buttons.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Lets ButterKnife's click listeners take clicks again: a test that failed inside a click
     * leaves them shut (the re-enabling message dies with that test's main looper).
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** A user no other test uses, added to the stand-in server, with the preferences its login leaves. */
    public static String newUser(String prodCat, String firstName) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("username", firstName.toLowerCase() + System.nanoTime());
        user.addProperty("password", "secret");
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", "Tester");
        user.addProperty("prodCat", prodCat);
        String userId = TestHost.startServer().getData().addUser(user);
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", userId);
        prefs.saveStringInPreference("prod_id", prodCat.equals("MBA") ? "101" : "103");
        prefs.saveStringInPreference("prod_cat", prodCat);
        prefs.saveStringInPreference("prod_direct", prodCat);
        prefs.saveStringInPreference("test_gym", "Y");
        // The swipe hints were seen before.
        prefs.saveStringInPreference("topic_test_quiz_sequence", "1");
        prefs.saveStringInPreference("english_quiz_sequence", "1");
        return userId;
    }

    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type, int index) throws Exception {
        TestHost.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).count() > index);
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).toArray()[index]);
    }

    /** Lays the list out and gives its row at position. */
    public static View row(RecyclerView list, int position) throws Exception {
        TestHost.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a button of the dialog shown last. */
    public static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(id));
    }

    /** The topic list → the tests of the first module of the first subject (Percentages). */
    public static QuantitativeAptitudeActivity openPercentages() throws Exception {
        TopicTestActivity list = start(TopicTestActivity.class, new Intent().putExtra("SOURCE", "TOPIC"));
        RecyclerView modules = fragment(list, TopicsFragment.class, 0).getView().findViewById(R.id.recyclerView);
        click(row(modules, 0).findViewById(R.id.parentLayout));
        return start(QuantitativeAptitudeActivity.class, next(list, QuantitativeAptitudeActivity.class));
    }

    /** Taps a test tile and waits for its questions. */
    public static TopicTestQuizActivity openQuiz(QuantitativeAptitudeActivity tests, int list, int tile) throws Exception {
        click(row(tests.findViewById(list), tile).findViewById(R.id.parentLayout));
        return loaded(start(TopicTestQuizActivity.class, next(tests, TopicTestQuizActivity.class)));
    }

    public static TopicTestQuizActivity loaded(TopicTestQuizActivity quiz) throws Exception {
        ViewPager pager = quiz.findViewById(R.id.pager);
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        return quiz;
    }

    /** The page of the question whose text starts with this. */
    public static View page(TopicTestQuizActivity quiz, String question) {
        ViewPager pager = quiz.findViewById(R.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView text = pager.getChildAt(i).findViewById(R.id.tv_question);
            if (text.getText().toString().startsWith(question)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("No page for " + question);
    }

    /** Moves the pager to the page, as a swipe ends there (a smooth scroll needs frames drawn). */
    public static void swipeTo(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes to the question at position and taps one of its options (R.id.lay1..lay5). */
    public static void answer(TopicTestQuizActivity quiz, int position, String question, int option) {
        swipeTo(quiz.findViewById(R.id.pager), position);
        click(page(quiz, question).findViewById(option));
    }

}
