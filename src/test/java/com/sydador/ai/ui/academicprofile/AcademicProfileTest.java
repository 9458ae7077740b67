/*
 * Checks that the academic profile screen, opened for a user and product saved in preferences,
 * builds three tabs from the academic details the local server holds for that user. The test
 * writes the preferences, starts the activity, waits for the pager adapter, and then reads rows
 * and fields from the fragment views of the first two tabs.
 */
package com.sydador.ai.ui.academicprofile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.data.DataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sydador.ai.TestHost.start;
import static com.sydador.ai.ui.topictest.Screens.enableClicks;
import static com.sydador.ai.ui.topictest.Screens.row;
import static org.junit.Assert.assertEquals;

/**
 * The academic profile as the tools and the user profile open it: one tab per section of the
 * academic details the stand-in server holds for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class AcademicProfileTest {

    @Before
    public void setUp() throws Exception {
        enableClicks();
        TestHost.startServer();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAcademicDetailsTabByTab() throws Exception {
        // The screen reads the user, the product id and the category from these preference keys,
        // so they must be written before it starts. The assertions below rely on the details held
        // for user 1001.
        DataManager prefs = new DataManager(RuntimeEnvironment.getApplication());
        prefs.saveStringInPreference("user_id", "1001");
        prefs.saveStringInPreference("prod_id", "101");
        prefs.saveStringInPreference("prod_cat", "MBA");
        AcademicProfileActivity2 profile = start(AcademicProfileActivity2.class, new Intent());
        ViewPager pager = profile.findViewById(R.id.viewPager);
        // Waiting for exactly three pages means the details answer has arrived and every section
        // has its tab. Index 1 is the second section.
        TestHost.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("CAT Attempts", pager.getAdapter().getPageTitle(1));
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
        // Each tab's view is awaited before its fields are read, because the pager builds it
        // asynchronously.
        TestHost.waitFor(() -> tabs.getItem(0).getView() != null);
        View xii = row(tabs.getItem(0).getView().findViewById(R.id.recyclerView), 1);
        assertEquals("Class XII", text(xii, R.id.courseName));
        assertEquals("Percentage: 88.00", text(xii, R.id.percentage));
        pager.setCurrentItem(1, false);
        TestHost.waitFor(() -> tabs.getItem(1).getView() != null);
        assertEquals("92.5", text(tabs.getItem(1).getView(), R.id.overall));
    }
}
