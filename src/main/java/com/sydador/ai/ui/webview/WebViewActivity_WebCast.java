package com.sydador.ai.ui.webview;

/**
 * The in-app web page of a webcast session, opened from the home screen with its URL.
 */
public class WebViewActivity_WebCast extends WebViewActivity {
}
