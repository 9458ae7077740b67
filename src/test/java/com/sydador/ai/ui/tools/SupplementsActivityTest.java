/*
 * Logs user 1001 in, starts SupplementsActivity with a server-relative list path in the URL extra,
 * and checks what each tapped row launches. The first row is a PDF and must produce an ACTION_VIEW
 * intent whose data is the file's full address on the test server. The third row is an HTML page
 * and must open WebViewActivity. setUp starts the server and re-enables ButterKnife clicks before
 * the case runs.
 */
package com.sydador.ai.ui.tools;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.TestHost;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.sydador.ai.TestHost.next;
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
 * The session supplements as the home screen's tile starts them: a PDF opens outside the app,
 * a page in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplementsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // Runs before each case so that a click which failed in an earlier case does not leave
        // ButterKnife listeners ignoring taps.
        enableClicks();
    }

    @Test
    public void theSupplementsOpenTheirFiles() throws Exception {
        login("1001");
        // The extra is a relative path; the app has to join it to the server's address before it
        // can fetch the list.
        SupplementsActivity supplements = start(SupplementsActivity.class,
                new Intent().putExtra("URL", "endpoints/MBA/sis/sessionSuppliments/"));
        RecyclerView list = supplements.findViewById(R.id.rv_options);
        assertEquals("Arithmetic: practice sheet", text(row(list, 0), R.id.tv_option_name));
        click(row(list, 0).findViewById(R.id.tv_option_name));
        // getNextStartedActivity takes the intent the tap fired, so a PDF row is checked by the
        // view intent it hands to the system.
        Intent pdf = shadowOf(supplements).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(TestHost.startServer().rootUrl() + "media/services/arithmetic-practice-sheet.pdf", pdf.getDataString());
        // Row 2 points at an HTML page, which the app opens in its own web view instead of passing
        // it to the system.
        click(row(list, 2).findViewById(R.id.tv_option_name));
        assertTrue(next(supplements, WebViewActivity.class).getStringExtra("URL").endsWith("media/services/exam-pattern.html"));
    }
}
