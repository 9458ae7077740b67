/*
 * Checks that WebViewActivity and WebViewActivity2 pass their URL extra to the WebView as
 * generated HTML whose script sets location.href. Robolectric's ShadowWebView records this as the
 * last loadDataWithBaseURL call. target pulls the address back out of that HTML by parsing the
 * string literal with org.json's JSONTokener, so escaped characters are compared in their decoded
 * form. The last test feeds login-page events through the activity's own WebViewClient to see the
 * page loaded again and then left alone.
 */
package com.sydador.ai.ui.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.sydador.ai.R;

import org.json.JSONException;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web page that screens open with extra URL.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageItIsGiven() throws JSONException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", "https://www.exam-portal.example/MBA/sis/index.jsp");
        // setup() runs create, start and resume, so the activity has made its load before the
        // check.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The shadow keeps only the latest loadDataWithBaseURL call, and at this point the initial
        // load is the only one.
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("https://www.exam-portal.example/MBA/sis/index.jsp", target(load.data));
    }

    /** The address the page's script sends the view to: the string literal after location.href. */
    private static String target(String data) throws JSONException {
        // 15 is the length of "location.href =", so the substring starts just after the equals
        // sign. nextValue skips the space, reads one quoted literal while undoing its escapes, and
        // stops at its closing quote.
        return (String) new JSONTokener(data.substring(data.indexOf("location.href =") + 15)).nextValue();
    }

    @Test
    public void aQuoteInTheUrlStaysPartOfTheAddress() throws JSONException {
        // The apostrophe is the point of this test: the decoded script literal must still equal
        // the whole URL, quote included.
        String url = "https://www.exam-portal.example/MBA/sis/pdp/PDPForm.jsp?section=Editor's+Pick";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("URL", url);
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals(url, target(shadowOf(webView).getLastLoadDataWithBaseURL().data));

        // The same intent is only retargeted, so the second activity receives the identical URL
        // extra.
        intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivity2.class);
        webView = Robolectric.buildActivity(WebViewActivity2.class, intent).setup().get().findViewById(R.id.webView);
        assertEquals(url, target(shadowOf(webView).getLastLoadDataWithBaseURL().data));
    }

    @Test
    public void aLoginPageAfterTheSilentLoginReloadsThePageOnceAndThenStays() throws JSONException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", "https://www.exam-portal.example/MBA/sis/index.jsp");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // Holds the load recorded after the second login page.
        ShadowWebView.LoadDataWithBaseURL reload = null;
        for (int i = 0; i < 3; i++) {
            // The shadow WebView's title is the last URL loaded.
            webView.loadUrl("Aspiration Login");
            // Each round first makes the shadow title the login page's, then reports the login URL
            // as finished to the activity's own client, as if the silent login had ended there.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.exam-portal.example/login.jsp");
            if (i == 1) reload = shadowOf(webView).getLastLoadDataWithBaseURL();
        }
        // The reload points back at the page the activity was given.
        assertEquals("https://www.exam-portal.example/MBA/sis/index.jsp", target(reload.data));
        // The same object after the third round means the third login page triggered no new
        // loadDataWithBaseURL.
        assertSame(reload, shadowOf(webView).getLastLoadDataWithBaseURL());
    }
}
