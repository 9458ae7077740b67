/*
 * Lists samples from a JSON array and saves the tapped one through the system DownloadManager.
 * setData must be called after show(); it builds the adapter. A tap reads contentLink.linkUrl of
 * that element and stores it in linkURL. It then either downloads at once or, on Android 6.0 and
 * later without storage permission, asks the host Activity for that permission. Once the host
 * forwards the result, onRequestPermissionsResult downloads the stored linkURL, so the link has to
 * be saved before the request goes out.
 */
package com.sydador.ai.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.pdp.SampleListAdapter;
import com.sydador.ai.utils.Utils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public class SampleListDialog extends Dialog implements ActivityCompat.OnRequestPermissionsResultCallback {


    /**
     * Request code shared by both permission requests; results that carry any other code are
     * ignored.
     */
    private final static int PERMISSION_REQUEST = 0;
    private DialogListener dialogListener;
    private Context mContext;
    private Activity activity;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Link of the last tapped item, kept so the download can proceed after the permission prompt
     * returns.
     */
    private String linkURL = "";

    public SampleListDialog(Context context, DialogListener dialogListener) {
        super(context);
        this.mContext = context;
        // The context must be an Activity, since permission requests need one; any other context
        // throws ClassCastException here.
        this.activity = (Activity) context;
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pdp_sample_list);
        ButterKnife.bind(this);
        this.getWindow().setDimAmount(0.5f);
        getWindow().setBackgroundDrawable(null);
        getWindow().getAttributes().windowAnimations = R.style.DialogBounceAnimation;
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }

    @OnClick(R.id.close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.close) {
            dialogListener.onNegativeButtonClick();
        }
    }

    /**
     * list is bound in onCreate, so this must run after show(); each call replaces the previous
     * adapter.
     */
    public void setData(JSONArray sampleArray) {

        SampleListAdapter adapter = new SampleListAdapter(sampleArray, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {


                // Below Android 6.0 storage permissions are granted at install, so the else branch
                // downloads straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Read and write must both be granted already; if either is missing, both are
                    // requested.
                    if (ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(mContext,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {

                        try {
                            // getJSONObject and getString throw JSONException when the position is
                            // out of range or a key is missing; the catch then only logs and no
                            // download starts.
                            linkURL = sampleArray.getJSONObject(position).getJSONObject("contentLink").getString("linkUrl");
                            downloadPDFFile(sampleArray.getJSONObject(position).getJSONObject("contentLink").getString("linkUrl"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {

                        try {
                            // If this lookup fails, linkURL keeps its previous value while the
                            // request below still goes out, so a later grant downloads that
                            // earlier link.
                            linkURL = sampleArray.getJSONObject(position).getJSONObject("contentLink").getString("linkUrl");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                    }

                } else {


                    try {
                        linkURL = sampleArray.getJSONObject(position).getJSONObject("contentLink").getString("linkUrl");
                        downloadPDFFile(sampleArray.getJSONObject(position).getJSONObject("contentLink").getString("linkUrl"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            }
        });

        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * The file is named after the text following the last slash. A link ending in files/sample.pdf
     * saves as sample.pdf, a link with no slash uses the whole string, and any query text after
     * the name stays in the file name.
     */
    public void downloadPDFFile(String linkUrl) {

        downloadFile(Uri.parse(linkUrl), linkUrl.substring(linkUrl.lastIndexOf('/') + 1, linkUrl.length()));

    }


    private void downloadFile(Uri uri, String fileName) {
        // The catch covers setup errors, for example a link whose scheme is not http or https,
        // which the Request constructor rejects; the user then sees the failure toast.
        try {
            Utils.showToast(activity, "Downloading File ....");
            //Create request for android download manager
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Saves into this app's external files directory, under a fixed subfolder of its
            // Downloads folder, using the name computed by downloadPDFFile.
            request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS + File.separator + "Aspiration App", fileName);
            request.allowScanningByMediaScanner();
            // Keeps a system notification visible while the download runs and after it finishes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue only queues the transfer and returns. Network errors that happen later are
            // not reported back to this method.
            downloadManager.enqueue(request);


        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToast(activity, "Download failed");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        if (requestCode == PERMISSION_REQUEST) {
            // Only the first result is checked, and because results follow the request order that
            // is READ_EXTERNAL_STORAGE. An empty array, as delivered when the prompt is
            // interrupted, counts as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                downloadPDFFile(linkURL);

            } else {
                // A denial repeats the same request with the same code, so each refusal leads
                // straight into another request.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
        }
    }

}
