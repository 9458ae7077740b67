/*
 * Shows the previous-year papers for one topic and downloads the chosen paper as a file. The topic
 * name and a JSON string arrive as fragment arguments, and the array stored under that topic feeds
 * a list. Tapping a row stores that row's "testURL" in selectedURL and opens a confirmation
 * dialog. Confirming checks the storage permissions on API 23 and above, then hands the URL to the
 * system DownloadManager. If the permissions are missing they are requested, and
 * onRequestPermissionsResult starts the download when the first result is granted.
 */
package com.sydador.ai.ui.prevyearpapers.paper;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.DownloadConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.utils.Utils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaperFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    /**
     * Key into dataQA that selects which array of papers this fragment lists.
     */
    private String topic;
    private JSONObject dataQA;

    private DownloadConfirmationDialog downloadConfirmationDialog;
    /**
     * URL of the most recently tapped row; both the dialog's positive button and the permission
     * callback download from it, so it must be set before the dialog is shown.
     */
    private String selectedURL="";
    /**
     * Request code shared by both permission requests and checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST=0;


    @Override
    public void initVariables() {
        // The dialog is built once and reused for every row; only its text and selectedURL change
        // per tap.
        downloadConfirmationDialog = new DownloadConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both storage permissions must already be granted to download at once; if
                    // either is missing, both are requested together.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        downloadPDFFile(selectedURL);
                    } else {
                        // Requesting through the fragment rather than the activity routes the
                        // answer to this fragment's onRequestPermissionsResult.
                        PaperFragment.this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                    }
                }else {
                    downloadPDFFile(selectedURL);
                }
                // The dialog closes in every branch, including while the permission prompt is
                // still pending.
                downloadConfirmationDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                downloadConfirmationDialog.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must hold "TOPIC" and "JSON_OBJECT"; the second is a JSON object whose value
        // under the topic name is an array of papers.
        topic = getArguments().getString("TOPIC");
        try {
            dataQA = new JSONObject(getArguments().getString("JSON_OBJECT"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONArray dataJSON = dataQA.getJSONArray(topic);
            // An empty array hides the list and shows the noResult text instead of an empty
            // adapter.
            if (dataJSON.length() > 0) {
                PaperOptionsListAdapter adapter = new PaperOptionsListAdapter(dataJSON, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {

                        try {
                            // Each array element needs "testURL" and "testName"; if either is
                            // absent the JSONException is logged and no dialog opens.
                            selectedURL=dataJSON.getJSONObject(position).getString("testURL");
                            downloadConfirmationDialog.show();
                            // setData runs after show, passing the paper's name and a fixed
                            // confirmation question.
                            downloadConfirmationDialog.setData(dataJSON.getJSONObject(position).getString("testName"),"Are you sure that you want to Download?");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

            } else {
                recyclerView.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        unbinder.unbind();
    }

    public void downloadPDFFile(String link){
        // Takes everything after the last '/', so a link ending in /papers/set1.pdf saves as
        // set1.pdf; with no '/', lastIndexOf gives -1 and the whole link becomes the name.
        String fileName= link.substring(link.lastIndexOf('/')+1,link.length());
        downloadFile(Uri.parse(link),fileName);
    }

    private void downloadFile(Uri uri,String name){
        Utils.showToast(getActivity(),"Downloading File ....");
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Saves under this app's external files directory, in an "Aspiration App" folder inside
        // its Downloads directory.
        request.setDestinationInExternalFilesDir(getActivity(), Environment.DIRECTORY_DOWNLOADS + File.separator+"Aspiration App", name);
        request.allowScanningByMediaScanner();
        // The system notification stays visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id returned by enqueue is not kept, so this fragment does not track the
        // download afterwards.
        downloadManager.enqueue(request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if(requestCode == PERMISSION_REQUEST){
            // Only the first result is read, which is READ_EXTERNAL_STORAGE because it is listed
            // first in both requests.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPDFFile(selectedURL);
            } else {
                // On denial the same two permissions are asked for again, this time through the
                // host activity with the same request code.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
        }
    }

}
