/*
 * Tests the score booster screen and the strength form it opens, against the local test server,
 * each time with a fresh user that newUser creates for a course. The first test reads booster tabs
 * 0 to 2, opens the form, sets two modules to strong and saves. It then opens the form again to
 * check that the saved choices are loaded back. form() waits until the three sections are built
 * before any row is read, and module() reaches a row through a section's listView. The second test
 * uses a course that has no form and checks the message shown and the button, which then closes
 * the screen.
 */
package com.sydador.ai.ui.strengthfinder;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.strengthfinder.updatestrength.UpdateStrengthFinder;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.sydador.ai.TestHost.next;
import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.ServiceScreens.shown;
import static com.sydador.ai.ui.ServiceScreens.tab;
import static com.sydador.ai.ui.ServiceScreens.text;
import static com.sydador.ai.ui.topictest.Screens.click;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.newUser;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The CAT score booster as the tests screen starts it: the game plan, the strength finder with
 * its form, saved and shown again, and the articles; then the form of a course that has none.
 */
@RunWith(RobolectricTestRunner.class)
public class StrengthFinderTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        enableClicks();
    }

    /** The strength form, loaded: its sections in dynamicLayout. */
    private static LinearLayout form(UpdateStrengthFinder finder) throws Exception {
        LinearLayout sections = finder.findViewById(R.id.dynamicLayout);
        // The sections are built after the server answers, and this form has three of them.
        // Reading rows before this wait could find them missing.
        TestHost.waitFor(() -> sections.getChildCount() == 3);
        return sections;
    }

    /** The module row at position of the form section at index. */
    private static View module(LinearLayout sections, int index, int position) throws Exception {
        // Positions count group header rows too, so position 0 of a grouped section is a header,
        // not a module.
        return row(sections.getChildAt(index).findViewById(R.id.listView), position);
    }

    @Test
    public void theStrengthsChosenAreSavedAndShownOnTheNextLoad() throws Exception {
        // A new MBA user starts from the stored defaults, which is why Percentages is still W
        // further down.
        newUser("MBA", "Strong");
        StrengthFinder booster = start(StrengthFinder.class, new Intent());
        // The title is set only after the booster's data loads, so every tab is read after this
        // wait.
        TestHost.waitFor(() -> text(booster, R.id.tv_title).equals("CAT Score Booster"));
        RecyclerView plan = tab(booster, 0).findViewById(R.id.list);
        assertEquals(3, plan.getAdapter().getItemCount());
        View articles = tab(booster, 2);
        // Row 1 of the articles tab opens its article in the web view.
        click(row(articles.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_option_name));
        assertTrue(next(booster, WebViewActivity.class).getStringExtra("URL").endsWith("media/services/article-weak-areas.html"));
        View finderTab = tab(booster, 1);
        assertTrue(shown(finderTab, R.id.heading).startsWith("Mark each module"));
        // The finder tab's button opens the form screen, which is then started from the intent it
        // sent.
        click(finderTab.findViewById(R.id.updateStrength));

        UpdateStrengthFinder finder = start(UpdateStrengthFinder.class, next(booster, UpdateStrengthFinder.class));
        LinearLayout sections = form(finder);
        assertEquals("Quantitative Ability", text(sections.getChildAt(0), R.id.label));
        // Grouped: the group's header, then its modules.
        assertEquals("Arithmetic", text(module(sections, 0, 0), R.id.header));
        View percentages = module(sections, 0, 1);
        assertEquals("Percentages", text(percentages, R.id.moduleName));
        assertTrue(((RadioButton) percentages.findViewById(R.id.imprW)).isChecked());
        // Changes only Percentages in section 0 and row 1 in section 1; everything else keeps its
        // default.
        click(percentages.findViewById(R.id.strengthS));
        click(module(sections, 1, 1).findViewById(R.id.strengthS));
        click(finder.findViewById(R.id.updateStrength));
        TestHost.waitFor(() -> "Your strengths are saved.".equals(ShadowToast.getTextOfLatestToast()));

        // A bare intent starts a new form screen, which loads its values from what the server
        // saved.
        LinearLayout saved = form(start(UpdateStrengthFinder.class, new Intent()));
        // Both modules of the parameter qaArith follow the one chosen; Equations (qaAlgebra) stays W.
        assertTrue(((RadioButton) module(saved, 0, 2).findViewById(R.id.strengthS)).isChecked());
        assertTrue(((RadioButton) module(saved, 0, 4).findViewById(R.id.imprW)).isChecked());
        // Row 1 of section 1 was set and saved, while row 0 of that section was never touched and
        // stays W.
        assertTrue(((RadioButton) module(saved, 1, 1).findViewById(R.id.strengthS)).isChecked());
        assertTrue(((RadioButton) module(saved, 1, 0).findViewById(R.id.imprW)).isChecked());
    }

    @Test
    public void aCourseWithoutTheFormShowsItsMessageAndTheButtonCloses() throws Exception {
        // A course for which the server offers no strength form.
        newUser("BANKING", "Banker");
        UpdateStrengthFinder finder = start(UpdateStrengthFinder.class, new Intent());
        TextView message = finder.findViewById(R.id.message);
        TestHost.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("The strength finder is not offered for your course.", message.getText().toString());
        // In this case the form's button is relabelled Back, and a click on it finishes the
        // screen.
        assertEquals("Back", text(finder, R.id.updateStrength));
        click(finder.findViewById(R.id.updateStrength));
        assertTrue(finder.isFinishing());
    }
}
