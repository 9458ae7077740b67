/*
 * Shows an on-demand course screen. A presenter is created in onCreate and asked for content in
 * onPostCreate, and setUpModView turns a JSON object into an intro text, a two-column feature grid
 * and a footer with links. The url field is state shared by several methods: each click branch in
 * onViewClicked overwrites it. Then either the external-site dialog opens it in a browser, or the
 * presenter is asked to download, and startDownload derives the file from that same url. Storage
 * permission is requested only on API 23 to 28, and onRequestPermissionsResult resumes the
 * download when the first result is granted.
 */
package com.sydador.ai.ui.catvideos;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.pojo.MBAOnDemandModelClass;
import com.sydador.ai.pojo.ViewPagerModel;
import com.sydador.ai.ui.AppViewPagerAdapter;
import com.sydador.ai.ui.catvideos.examvideos.MBAOnDemandAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.ImageUtils;
import com.sydador.ai.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CATVideosView, but only the MOD view, the progress toggles and startDownload have
 * bodies; the other view callbacks are empty.
 */
public class MODVideosActivity extends BaseActivity implements CATVideosView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;

    @BindView(R.id.iv_notification)
    ImageView ivNotification;

    @BindView(R.id.ll_options)
    LinearLayout llOptions;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.roundedImageView)
    SimpleDraweeView roundedImageView;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.cantAccess)
    TextView cantAccess;
    @BindView(R.id.mbaOnDemand)
    TextView mbaOnDemand;
    @BindView(R.id.accessMbaOnDemand)
    Button accessMbaOnDemand;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.footer)
    TextView footer;

    private CATVideosPresenter mPresenter;
    private ArrayList<ViewPagerModel> mFragmentList;
    private AppViewPagerAdapter mPagerAdapter;
    /**
     * Confirmation shown before leaving the app; its positive button opens url, so a click branch
     * must store url before calling show.
     */
    private ExternalWebsiteDialog mDialo;
    private String endPoint;
    /**
     * Shared by the click handler, the dialog's positive button and startDownload; each click
     * branch overwrites it before either consumer runs.
     */
    private String url = "";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise this request.
     */
    private static final int PERMISSION_REQUEST = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that onPostCreate and the click branches can call it.
        mPresenter = new CATVideosPresenter(this);
        ImageUtils.setImage(roundedImageView,R.drawable.mba_on_demand);
    }

    @Override
    protected void initVariables() {
        mFragmentList = new ArrayList<>();

        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                // Opens whatever url the last click stored; for the access button this is the
                // login link that carries the stored user id.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }

            @Override
            public void onNegativeButtonClick() {
               mDialo.cancel();
            }
        });

        // If the activity was started without a name extra, string concatenation yields the label
        // null_PAGE.
        AppUsageTrackAPI.trackAppScreenUsage(getIntent().getStringExtra("name") + "_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Runs after creation has finished, so the view fields and mPresenter are already set when
        // the request starts.
        mPresenter.getMODData();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setData() {
        Intent intent = getIntent();

        if (intent != null) {
            String title = intent.getStringExtra("name");
            tvTitle.setText(title);

            // Kept in a field, separately from the title read just above.
            endPoint = intent.getStringExtra("end_point");
        }
        if (rlToolbar != null) {
            // Removes the toolbar shadow; this is skipped when the toolbar view is not bound.
            ViewCompat.setElevation(rlToolbar, 0);
        }
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_mba_on_demand;
    }

    @Override
    public void startDownload() {
        Uri source = Uri.parse(url);
        // Takes everything after the last slash, keeping percent escapes; a url ending in
        // /MOD%20FAQ.doc gives MOD%20FAQ.doc, and a url with no slash gives lastIndexOf -1 + 1 =
        // 0, so the whole string.
        String fileName = url.substring(url.lastIndexOf('/') + 1, url.length());
        downloadFile(source, fileName);
    }

    @Override
    public void setUpWebCastSessionVideoAdapter(JSONObject jsonObject) {

    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject jsonObject) {

    }

    @Override
    public void setUpModView(JSONObject jsonObject) {
        // A null object leaves the screen as it is.
        if(jsonObject!=null){
            try {
                // Expects data.bodyMiddle, with the intro HTML at index 0 and one feature text per
                // later index. A missing key throws JSONException, which is caught below, and
                // whatever was already set before the throw stays on screen.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("bodyMiddle");
                mbaOnDemand.setText(HtmlCompat.fromHtml(jsonArray.getString(0),HtmlCompat.FROM_HTML_MODE_LEGACY));
                List<MBAOnDemandModelClass> features = new ArrayList<>();
                // Starts at 1 because index 0 was used for the intro; indexes 1 to 5 each pair
                // their text with a fixed icon and heading in that order.
                for(int i = 1; i<jsonArray.length();i++){
                    MBAOnDemandModelClass feature = null;
                          if(i==1){
                              feature = new MBAOnDemandModelClass(R.drawable.mod_best_personalized,"Personalised approach",jsonArray.getString(i));
                          }
                          else if(i==2){
                              feature = new MBAOnDemandModelClass(R.drawable.mod_best_faculty,"Best Faculty",jsonArray.getString(i));
                          }
                          else if(i==3){
                              feature = new MBAOnDemandModelClass(R.drawable.mod_best_online_stamina,"Online stamina building",jsonArray.getString(i));
                          }
                          else if(i==4){
                              feature = new MBAOnDemandModelClass(R.drawable.mod_best_comprehensiveness,"Comprehensiveness",jsonArray.getString(i));
                          }
                          else if(i==5){
                              feature = new MBAOnDemandModelClass(R.drawable.mod_best_simplified_concpts,"Simplified concepts",jsonArray.getString(i));
                          }
                    features.add(feature);
                }
                // Two vertical columns; staggered, so cells with texts of different lengths keep
                // their own heights.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                // The footer uses only the first entry of data.bodyBottom.
                String HTMLString = jsonObject.getJSONObject("data").getJSONArray("bodyBottom").getString(0);
                Spanned spanned;
                // The flags overload of Html.fromHtml exists only from API 24, so older devices
                // use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    spanned = Html.fromHtml(HTMLString, Html.FROM_HTML_MODE_LEGACY);
                } else {
                    spanned = Html.fromHtml(HTMLString);
                }
                footer.setText(spanned);
                // Makes anchor spans inside the footer tappable; the listener below also opens an
                // in-app web page when the view itself is clicked.
                footer.setMovementMethod(LinkMovementMethod.getInstance());
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MODVideosActivity.this, WebViewActivity.class);
                        // WebViewActivity receives the page under the key URL.
                        intent.putExtra("URL", "https://www.learning-portal.example/mba/online_cat/seeTrial.html");
                        startActivity(intent);
                    }
                });
                // The adapter is built only after the feature list is complete.
                MBAOnDemandAdapter modVideoAdapter = new MBAOnDemandAdapter(features);
                recyclerView.setAdapter(modVideoAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setUpFundaView(JSONObject jsonObject) {
    }

    @Override
    public void setUpWebinarView(JSONObject jsonObject) {

    }

    @Override
    public void toggleListViews() {

    }

    @Override
    public void showProgressBar() {
        // Skips the update once the activity is finishing, or when unbind has already nulled the
        // field.
        if (!isFinishing() && progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (!isFinishing() && progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.download, R.id.cantAccess, R.id.accessMbaOnDemand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.accessMbaOnDemand:
                // Joins the user id stored in preferences with a target page; nothing opens until
                // the user confirms in the dialog.
                url = "https://www.learning-portal.example/endpoints/silentLogin/?userId="+
                        new DataManager(this).getStringFromPreference("user_id")+
                        "&targetURL="+ "https://www.learning-portal.example/MBA/sis/Demo.jsp";
                mDialo.show();
                break;
            case R.id.download:
                url = "https://www.learning-portal.example/MBA/sis/MOD%20Instruction%20Manual.doc";
                // Storage permission is asked for only on API 23 up to but not including 29. On
                // other versions, or when both permissions are held, the download starts at once.
                // For example, on API 28 with write granted but read missing, the request is made
                // and the download waits for onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);

                } else {
                    mPresenter.downloadPDFFile();
                }
                break;
            case R.id.cantAccess:
                url = "https://www.learning-portal.example/MBA/sis/MOD%20FAQ.doc";
                // Same permission flow as the download branch, with a different document stored in
                // url.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);

                } else {
                    mPresenter.downloadPDFFile();
                }
                break;
        }
    }

    private void downloadFile(Uri uri, String fileName) {
        try {
            Utils.showToast(this, "Downloading File ....");
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Saves into a subfolder of the app's own external Downloads directory, under the name
            // that startDownload derived.
            request.setDestinationInExternalFilesDir(this,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + "Learning Portal App", fileName);
            request.allowScanningByMediaScanner();
            // Keeps a system notification visible while the transfer runs.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            // get download service and enqueue file
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
        } catch (Exception e) {
            Utils.showToast(this, "Download failed");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is read; it belongs to READ_EXTERNAL_STORAGE, the first entry
            // in the requested array. An empty array, which Android returns when the request is
            // interrupted, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // url still holds the document chosen by the click that asked for permission.
                mPresenter.downloadPDFFile();
            } else {
                Utils.showToast(this, "Storage permission denied");
            }
        }
    }
}
