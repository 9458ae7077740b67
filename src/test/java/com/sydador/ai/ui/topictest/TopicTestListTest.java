/*
 * Tests TopicTestActivity started with different SOURCE extras, each for a fresh user of one
 * product made by newUser. list starts the screen and waits until tabs appear or the noResult view
 * shows, so each case can read tabs or the empty state right away. Cases read tab titles and take
 * the first fragment of the expected kind to reach its rows. They then check the intent a tap
 * fires. The reset case puts a submitted attempt into the server data, confirms the reset, and
 * waits until the attempt is gone and the row reads TAKE TEST again.
 */
package com.sydador.ai.ui.topictest;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.catreadinesstest.CapterTestInstructionActivity;
import com.sydador.ai.ui.quantitativeaptitude.QuantitativeAptitudeActivity;
import com.sydador.ai.ui.topictest.topic.ChapterTestFragment;
import com.sydador.ai.ui.topictest.topic.OnlineTestFragment;
import com.sydador.ai.ui.topictest.topic.SectionFragmentLAW;
import com.sydador.ai.ui.topictest.topic.TopicsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.clickDialogButton;
import static com.sydador.ai.ui.topictest.Screens.fragment;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.ui.topictest.Screens.row;
import static com.sydador.ai.TestHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The test lists of TopicTestActivity: topic tests by subject and module, chapter tests, prelims
 * by month, section tests of a product, and the reset of a section test the user has given.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTestListTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        Screens.enableClicks();
    }

    private static TopicTestActivity list(String source) throws Exception {
        TopicTestActivity activity = start(TopicTestActivity.class, new Intent().putExtra("SOURCE", source));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Either outcome ends the wait: a source with nothing to list shows noResult and never
        // gets tabs.
        TestHost.waitFor(() -> tabs.getTabCount() > 0 || activity.findViewById(R.id.noResult).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String tab(TopicTestActivity activity, int index) {
        // getTabAt gives null for an index past the last tab, which would throw here.
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).getText().toString();
    }

    @Test
    public void topicTestsListSubjectsAndOpenAModulesTests() throws Exception {
        newUser("MBA", "Topic");
        TopicTestActivity activity = list("TOPIC");
        assertEquals("TOPIC TEST", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Quantitative Ability", tab(activity, 0));
        assertEquals("Verbal Ability", tab(activity, 1));

        // fragment waits for a TopicsFragment and returns the first one; its list holds the
        // modules of the first tab's subject.
        RecyclerView modules = fragment(activity, TopicsFragment.class, 0).getView().findViewById(R.id.recyclerView);
        View percentages = row(modules, 0);
        assertEquals("Percentages", ((TextView) percentages.findViewById(R.id.label)).getText().toString());
        click(percentages.findViewById(R.id.parentLayout));
        Intent intent = next(activity, QuantitativeAptitudeActivity.class);
        // The module name reaches the tests screen in the QA_TOPIC_NAME extra.
        assertEquals("Percentages", intent.getStringExtra("QA_TOPIC_NAME"));

        QuantitativeAptitudeActivity tests = start(QuantitativeAptitudeActivity.class, intent);
        // Starting from the captured intent gives the tests screen the extras the tap set;
        // Percentages has two basic tests, one advanced and one expert.
        assertEquals(2, ((RecyclerView) tests.findViewById(R.id.basiclist)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tests.findViewById(R.id.advancelist)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tests.findViewById(R.id.expertlist)).getAdapter().getItemCount());
    }

    @Test
    public void eachSourceBuildsItsTabsFromItsList() throws Exception {
        newUser("MBA", "Chapter");
        TopicTestActivity chapters = list("Chapter");
        assertEquals("Arithmetic", tab(chapters, 0));
        assertEquals("Algebra", tab(chapters, 1));
        RecyclerView tests = fragment(chapters, ChapterTestFragment.class, 0).getView().findViewById(R.id.recyclerView);
        View first = row(tests, 0);
        assertEquals("Ratio and Proportion", ((TextView) first.findViewById(R.id.testName)).getText().toString());
        // Take Test opens the instructions screen, not the quiz; the chapter's qset id travels
        // inside ENCOD_ID as a qset= parameter.
        click(first.findViewById(R.id.takeTest));
        Intent instructions = next(chapters, CapterTestInstructionActivity.class);
        assertTrue(instructions.getStringExtra("ENCOD_ID").contains("qset=CH-MBA-01&"));

        TopicTestActivity prelims = list("Prelims");
        assertEquals("Prelim Booster", ((TextView) prelims.findViewById(R.id.tv_title)).getText().toString());
        // Prelim tabs are months, with the later month first.
        assertEquals("Feb-24", tab(prelims, 0));
        assertEquals("Jan-24", tab(prelims, 1));

        // Practice needs POS and URL as well as SOURCE, so it is started directly and fragment
        // does the waiting instead of list.
        TopicTestActivity practice = start(TopicTestActivity.class, new Intent().putExtra("SOURCE", "Practice")
                .putExtra("POS", "0").putExtra("URL", "endpoints/MBA/sis/OnlinePracticeTests/"));
        RecyclerView online = fragment(practice, OnlineTestFragment.class, 0).getView().findViewById(R.id.recyclerView);
        assertEquals("Mathematics", tab(practice, 0));
        assertEquals("Algebra Practice 1", ((TextView) row(online, 0).findViewById(R.id.t3)).getText().toString());
        assertEquals("Your Score: Not Attempted", ((TextView) row(online, 0).findViewById(R.id.t5)).getText().toString());

        // An MBA user has no section tests in this list; a banking user has one tab per section.
        TopicTestActivity none = list("SECTION");
        assertEquals(View.VISIBLE, none.findViewById(R.id.noResult).getVisibility());
        // newUser overwrites the saved product preferences, so the next list call reads the lists
        // of the banking user.
        newUser("BANKING", "Bank");
        TopicTestActivity sections = list("SECTION");
        assertEquals("Reasoning", tab(sections, 0));
        assertEquals("Quantitative Aptitude", tab(sections, 1));
    }

    /** A list without the key its product reads shows noResult instead of a blank screen. */
    @Test
    public void aSectionListWithoutTheProductsKeyShowsNoResult() throws Exception {
        newUser("SSC", "Ssc");
        // SSC is neither MBA nor BANKING; newUser saves prod_id 103 for it, as for every product
        // other than MBA.
        assertEquals(View.VISIBLE, list("SECTION").findViewById(R.id.noResult).getVisibility());
    }

    @Test
    public void resetOfAGivenPracticeSheetRemovesTheAttempt() throws Exception {
        String userId = newUser("MBA", "Reset");
        // The attempt is put straight into the server's attempts list, marked as a submitted
        // section test, so the list opens with this sheet already given.
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", "SEC-QA-01");
        attempt.addProperty("kind", "section");
        attempt.addProperty("submitted", true);
        JsonArray attempts = TestHost.startServer().getData().list("attempts");
        attempts.add(attempt);

        TopicTestActivity activity = list("SECTION_PRACTICE");
        assertEquals("Practice Test", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Quantitative Ability", tab(activity, 0));
        RecyclerView sheets = fragment(activity, SectionFragmentLAW.class, 0).getView().findViewById(R.id.recyclerView);
        View given = row(sheets, 0);
        // A given sheet's button reads SOLUTION instead of TAKE TEST.
        assertEquals("SOLUTION", ((TextView) given.findViewById(R.id.takeTest)).getText().toString());

        click(given.findViewById(R.id.resetTest));
        // The reset goes through only after the confirm dialog's positive button.
        clickDialogButton(R.id.btn_positive);
        // The attempt is removed after the request completes, so the wait polls until
        // TestHost.attempt finds none for this user and sheet.
        TestHost.waitFor(() -> TestHost.attempt(userId, "SEC-QA-01") == null);
        // The row is fetched again on each poll, because the list may rebind it after the reset.
        TestHost.waitFor(() -> ((TextView) row(sheets, 0).findViewById(R.id.takeTest)).getText().toString().equals("TAKE TEST"));
    }
}
