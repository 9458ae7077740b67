package com.sydador.ai.ui.webview;

/**
 * The app shown as its web site, for users whose login allows web only: the in-app web page that
 * the splash opens with the silent-login URL.
 */
public class WebViewActivity_App extends WebViewActivity {
}
