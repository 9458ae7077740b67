package com.sydador.ai.ui.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.sydador.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web page that screens open with extra URL.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsThePageItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", "https://www.exam-portal.example/MBA/sis/index.jsp");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView.LoadDataWithBaseURL load = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertTrue(load.data.contains("location.href ='https://www.exam-portal.example/MBA/sis/index.jsp'"));
    }

    @Test
    public void aLoginPageAfterTheSilentLoginReloadsThePageOnceAndThenStays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        intent.putExtra("URL", "https://www.exam-portal.example/MBA/sis/index.jsp");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView.LoadDataWithBaseURL reload = null;
        for (int i = 0; i < 3; i++) {
            // The shadow WebView's title is the last URL loaded.
            webView.loadUrl("Aspiration Login");
            shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.exam-portal.example/login.jsp");
            if (i == 1) reload = shadowOf(webView).getLastLoadDataWithBaseURL();
        }
        assertTrue(reload.data.contains("location.href ='https://www.exam-portal.example/MBA/sis/index.jsp'"));
        assertSame(reload, shadowOf(webView).getLastLoadDataWithBaseURL());
    }
}
