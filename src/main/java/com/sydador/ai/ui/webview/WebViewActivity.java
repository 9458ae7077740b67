/*
 * Shows a web page in a WebView, starting from the "URL" intent extra, which is wrapped in a
 * script that redirects the page from a fixed base URL. A WebViewClient drives each load. It shows
 * and hides one shared progress dialog, keeps the toolbar title and URL labels current, and hands
 * meeting-app links to an installed app or offers to install it. On a login page it replays a
 * silent-login redirect before retrying the first URL. shouldLoading sends document links to an
 * embedded online viewer and opens form-editing links outside the WebView through a silent-login
 * URL. Downloads go to DownloadManager, and the back key walks the WebView history before closing
 * the screen.
 */
package com.sydador.ai.ui.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.UpdateAppDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import org.json.JSONObject;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.webView)
    WebView webView;

    /**
     * Request code for the storage prompt raised from the download listener;
     * onRequestPermissionsResult matches on it.
     */
    private static final int PERMISSION_REQUEST = 0;
    private String link;
    private ProgressDialog pd;

    @BindView(R.id.url)
    TextView txt_url;

    @BindView(R.id.switchSection)
    RelativeLayout switchSection;
    /**
     * Used by both meeting-app branches in onPageStarted; its positive button closes this screen
     * and opens the store listing for installPackageName.
     */
    private UpdateAppDialog installAppDialog;
    /**
     * Package offered by the install dialog; each branch sets it before showing the dialog,
     * because the positive button reads it only when clicked.
     */
    private String installPackageName = "";
    /**
     * Login replay state. It is 0 before any login page, 1 once the silent-login redirect is sent
     * and 2 once the first URL has been retried. At 2 later login pages are left alone, so at most
     * two automatic redirects happen.
     */
    private int loginPageStats = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used right after super.onCreate, so they must already be bound when
        // it returns.
        tvTitle.setText("Loading Page ...");
        switchSection.setVisibility(View.GONE);

        AppUsageTrackAPI.trackAppScreenUsage("WEB_VIEW_PAGE");
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    protected int getResourceId() {
        return R.layout.actiivity_webview;
    }

    @Override
    protected void setListeners() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initVariables() {
        installAppDialog = new UpdateAppDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The screen closes first, then the store listing opens; a failure to start that
                // activity is ignored.
                finish();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + installPackageName));
                    startActivity(intent);
                } catch (Exception e) {

                }
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
        /**
         * initialize the Progress Dilog
         */
        pd = new ProgressDialog(this);
        // The dialog is on screen before the first load. onPageStarted shows it again, and
        // onPageFinished, onReceivedError and shouldOverrideUrlLoading dismiss it.
        pd.setMessage("Please wait! Loading...");
        // and show.

        pd.show();
        // JSONObject.quote turns the extra into a quoted, escaped JavaScript string literal, so a
        // quote in the URL cannot end the string; for example a"b becomes "a\"b". The script is
        // loaded below and is reused by the login retry in onPageFinished.
        final String data = "<script>location.href =" + JSONObject.quote(getIntent().getExtras().getString("URL")) + "</script>";
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        final WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCacheEnabled(true);
        // This replaces the LOAD_NO_CACHE set above, so LOAD_DEFAULT is the mode in effect.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.requestFocus(View.FOCUS_DOWN);

        // Press and release pull focus to the WebView so fields in the page can take keyboard
        // focus; returning false leaves the event to the WebView's own handling.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports 0 to 100, while Activity.setProgress takes 0 to 10000, hence the
                // factor; 45 becomes 4500.
                setProgress(progress * 100);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Utils.showToast(WebViewActivity.this, "404 Error!");

                // isFinishing keeps the callback from touching the dialog while the activity is
                // closing.
                if (!isFinishing() && null != pd)
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
            }

            @Override
            public void onPageFinished(WebView view, String url) throws IllegalArgumentException {
                super.onPageFinished(view, url);

                // Dismissing a dialog whose window is no longer attached throws
                // IllegalArgumentException; the catch absorbs it, and the label updates after it
                // are skipped in that case.
                try {
                    if (!isFinishing() && null != pd)
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                    Log.e("Final URL", url);
                    txt_url.setText(view.getUrl());
                    tvTitle.setText(view.getTitle());
                    // The first time a page with this title finishes, a silent-login redirect is
                    // loaded. The second time, the starting redirect is loaded again, and after
                    // that nothing happens.
                    if (view.getTitle().equals("Aspiration Login")) {
                        if (loginPageStats == 1) {
                            loginPageStats = 2;
                            // This is the outer data, the starting redirect built in
                            // initVariables, not the silent-login script declared in the branch
                            // below.
                            webView.loadDataWithBaseURL("https://reader.example", data, "text/html", "UTF-8", null);
                        } else if (loginPageStats == 0) {
                            loginPageStats = 1;

                            // The silent-login URL carries the user_id preference and a targetURL
                            // built from the main base URL, the prod_direct preference and the
                            // index page; the page navigates there by script.
                            final String data = "<script>location.href ='" + NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(WebViewActivity.this).getStringFromPreference("user_id") + "&targetURL=" + NetworkConstants.MAIN_BASE_URL + new DataManager(WebViewActivity.this).getStringFromPreference("prod_direct") + "/sis/index.jsp'</script>";
                            webView.loadDataWithBaseURL("https://reader.example", data, "text/html", "UTF-8", null);
                        }

                    }
                } catch (IllegalArgumentException e) {
                    // Do nothing
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every new page load shows the dialog again.
                if (!isFinishing() && null != pd) {
                    pd.show();
                }
                // Meeting links match by substring anywhere in the URL. With the app installed,
                // the link goes to it through ACTION_VIEW if some activity resolves it, and this
                // screen closes either way. Without it, the install dialog is set up for that
                // package.
                if (url.contains("zoomus:")) {
                    if (Utils.isPackageInstalled("us.zoom.videomeetings", WebViewActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        installPackageName = "us.zoom.videomeetings";
                        installAppDialog.show();
                        installAppDialog.setButtonName("INSTALL");
                        installAppDialog.setAppUpdateData("You need to have ZOOM meeting app on your device to join this session. Please install!", "");
                        installAppDialog.hideCheckBox();
                    }
                } else if (url.contains("wbx:")) {
                    if (Utils.isPackageInstalled("com.cisco.webex.meetings", WebViewActivity.this)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        installPackageName = "com.cisco.webex.meetings";
                        installAppDialog.show();
                        installAppDialog.setButtonName("INSTALL");
                        installAppDialog.setAppUpdateData("You need to have Cisco Webex Meetings app on your device to join this session. Please install!", "");
                        installAppDialog.hideCheckBox();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // The dialog is dismissed before the URL is judged, and any error from that is
                    // ignored.
                    if (!isFinishing() && null != pd)
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                } catch (Exception e) {

                }


                // true tells the WebView not to load url because shouldLoading handled it; false
                // lets the WebView load it normally.
                return shouldLoading(url);
            }
        });
        // The clients are registered above, so this first load already runs through their
        // callbacks.
        webView.loadDataWithBaseURL("https://reader.example", data, "text/html", "UTF-8", null);

        // Each download is queued with DownloadManager into this app's external Downloads folder.
        // The file name is guessed from the URL, Content-Disposition and MIME type, and the
        // notification stays after completion.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalFilesDir(WebViewActivity.this, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    dm.enqueue(request);

                } catch (SecurityException security) {
                    // On API 23 or higher a SecurityException is treated as missing storage
                    // access. A snackbar is shown, and both read and write permissions are
                    // requested if either is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        showSnackBar("Need storage permissionn for file to be downloaded.");

                        //Check runtime permission to write to storage.
                        if (ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                                ContextCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                            //Asking for storage permission
                            ActivityCompat.requestPermissions(WebViewActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    PERMISSION_REQUEST);

                        }
                    }

                } catch (Exception e) {
                }
            }
        });
        Log.e("URL", data);
    }

    /**
     * Decides whether a link is handled outside the WebView. For a document link, the load is
     * stopped and, after 300 ms on a Handler of the calling thread, the viewer URL with the raw
     * link appended is loaded. For a form-editing link, the rest of the path becomes the targetURL
     * of a silent-login URL opened through ACTION_VIEW. Anything else returns false.
     */
    private boolean shouldLoading(String url) {

        if (isPdfUrl(url)) {
            webView.stopLoading();

            final String pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=" + url;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPdfUrl(pdfUrl);
                }
            }, 300);

            return true;
        } else if (url.contains("EditPersonalData") || url.contains("AddEditAcadData") || url.contains("EditAcadData")
                || url.contains("AddEditWorkExData") || url.contains("EditExamAppearnce")) {

            String seperate = url.replace("https://www.portal.example", "");
            seperate = seperate.replace("https://www.campus.example", "");

            seperate = seperate.replace("ViewPDPForm.jsp/", "");
            final String url2 = NetworkConstants.BASE_URL + "silentLogin/?userId="
                    + new DataManager(this).getStringFromPreference("user_id") + "&targetURL=" + seperate;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));

            return true;
        } else
            return false;
    }

    /**
     * Stops any load still running, then loads the viewer URL; the delayed runnable in
     * shouldLoading calls it.
     */
    public void loadPdfUrl(String pdfUrl) {
        webView.stopLoading();
        webView.loadUrl(pdfUrl);
    }

    /**
     * Only the text from the last dot to the end is checked, lower-cased. So .../file.PDF gives
     * .pdf and matches, while .../file.pdf?dl=1 gives .pdf?dl=1 and does not. Null, empty or
     * dot-free URLs return false.
     */
    private boolean isPdfUrl(String url) {
        // TODO: check link extension up to your needs
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            int idx = url.toLowerCase().lastIndexOf(".");
            if (idx != -1) {
                String extension = url.substring(idx);
                return extension.toLowerCase().matches(".pdf|.doc|.docx|.DOC|.DOCX");
            }
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            if (grantResults.length > 0) {
                final int grantResult = grantResults[0];
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history and closes the screen only when there is
        // none; returning true consumes the key.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Splits the cookie string for url on ';' and returns the text after the first '=' in the
     * first pair that contains name. For example, sid in "a=1; sid=xyz" gives xyz. The result is
     * null with no cookies or no match.
     */
    public String getCookie(String url, String name) {
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie == null) {
            return null;
        }
        for (String kvpairs : cookie.split(";")) {
            if (kvpairs.contains(name))
                return kvpairs.split("=")[1];
        }
        return null;
    }

}
