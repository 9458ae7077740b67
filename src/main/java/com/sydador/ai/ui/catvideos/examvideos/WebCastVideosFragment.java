/*
 * Shows one named group of web casts, read from JSON cached in Preferences, as at most five rows,
 * with a See All link when there are more. onViewCreated calls setDataAgain, which uses the LABEL
 * argument to pick the group's array, builds the model list and sets up the adapter. Row taps open
 * the online player, and download taps open a document menu behind a storage permission check.
 * toggleListView later switches between a one-column list and a two-column grid after the stored
 * view type changes. The player and See All screens both receive the whole list through Utils
 * under the key ALL_VIDEO_LIST.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.WebCastListModel;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.catvideos.ShowAllWebCastVideosActivity;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebCastVideosFragment extends BaseFragment implements CATExamVideosView {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.seeAll)
    TextView seeAll;

    private WebCastVideoAdapter mVideosAdapter;
    private int size;
    private JSONObject dataJSON;
    private ArrayList<WebCastListModel> mVideosList = new ArrayList<>();
    /**
     * Starts as list mode and is overwritten from Preferences whenever toggleListView runs.
     */
    private String viewType = "LISTVIEW";
    /**
     * Request code shared by the request made on a download tap and the repeat request in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0x0;
    @Override
    public void initVariables() {
     }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webcast_videos, container, false);
        // Binding here fills list and seeAll before onViewCreated runs setDataAgain, which uses
        // both.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setDataAgain();
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void setupAdapter() {
    }

    @Override
    public void setData() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // When the storage request is denied, or the result array is empty, both permissions are
        // asked for again.
        if (requestCode == PERMISSION_REQUEST) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_REQUEST);
            }
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    public void toggleListView(String viewType) {
        // Returns early while the fragment is not added or before setDataAgain has built the
        // adapter.
        if (!isFragmentAdded() || mVideosAdapter == null) {
            return;
        }
        Preferences.getInstance().loadPreferences(getActivity());
        // The mode is read from stored preferences, not taken from the argument.
        this.viewType = Preferences.getInstance().viewType;
        // Rebinding lets onBindViewHolder reapply title visibility for the new mode.
        mVideosAdapter.notifyDataSetChanged();
        if (this.viewType.equals("GRIDVIEW")) {
            // Grid mode uses two columns; every other stored value falls back to a single-column
            // list.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            list.setLayoutManager(mLayoutManager);
        } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            list.setLayoutManager(mLayoutManager);
        }
    }

    private void setDataAgain() {
        // Without arguments nothing is loaded and the RecyclerView gets no adapter.
        if (getArguments() != null) {
            // Clearing first keeps a repeated call from appending the same entries twice.
            mVideosList.clear();
            try {
                Preferences.getInstance().loadPreferences(getActivity());
                JSONObject data = new JSONObject(Preferences.getInstance().jsonData);
                // The LABEL argument names the array inside the cached JSON; each element must
                // carry startDate, webcastTitle, outputType, bannerURL, videoURL and docURL.
                JSONArray webCastData = data.getJSONArray(getArguments().getString("LABEL"));
                for (int index = 0; index < webCastData.length(); index++) {
                    WebCastListModel webCastListModel = new WebCastListModel(webCastData.getJSONObject(index).getString("startDate"),
                            webCastData.getJSONObject(index).getString("webcastTitle"),
                            webCastData.getJSONObject(index).getString("outputType"),
                            webCastData.getJSONObject(index).getString("bannerURL"),
                            webCastData.getJSONObject(index).getString("videoURL"),
                            "",
                            webCastData.getJSONObject(index).getString("docURL"));
                    mVideosList.add(webCastListModel);
                }
            } catch (JSONException e) {
            }
            size = 0;
            // Caps the visible rows at five: 8 entries give size 5 with See All shown, 3 entries
            // give size 3 with it hidden, and 0 entries give an empty list.
            if (mVideosList.size() > 5) {
                seeAll.setVisibility(View.VISIBLE);
                size = 5;
            } else {
                size = mVideosList.size();
                seeAll.setVisibility(View.GONE);
            }

            mVideosAdapter = new WebCastVideoAdapter(mVideosList, size, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // Unavailable entries are detected with the same test the adapter uses to hide
                    // the play marker.
                    if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming")) {
                        // The stored video list is emptied and then rewritten with every entry,
                        // not only the visible five, before the player starts.
                        Utils.emptyVideoSharePreferences(getActivity());
                        Utils.saveVideoArrayListType3(mVideosList, "ALL_VIDEO_LIST", getActivity());
                        Intent startIntent = new Intent(getActivity(), OnlinePlayerActivity.class);
                        startIntent.putExtra("URL", mVideosList.get(position).getVideoURL());
                        startIntent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                        startIntent.putExtra("TITLE", mVideosList.get(position).getWebCastTitle());
                        startIntent.putExtra("DATA_TYPE", "3");
                        startActivity(startIntent);
                    } else {
                        showSnackBar("Video not available currently!");
                    }
                }
            }, viewType, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    // Runtime permission checks apply from API 23; below it storage permissions
                    // are granted at install, so the menu opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Both read and write storage must be granted before the document menu
                        // opens.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                            Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getDocURL(), mVideosList.get(position).getWebCastTitle());
                        } else {
                            showSnackBar("Need storage permissionn for file to be downloaded.");

                            String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(getActivity(), storagePermissions, PERMISSION_REQUEST);
                        }
                    } else {
                        Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getDocURL(), mVideosList.get(position).getWebCastTitle());
                    }
                }
            });
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
            list.setItemAnimator(new DefaultItemAnimator());
            // The first layout is always a single-column list, whatever the stored view type;
            // toggleListView applies grid mode later.
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(mVideosAdapter);
            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // See All hands over the full list the same way a row tap does, with the group
                    // label passed as the screen title.
                    Utils.emptyVideoSharePreferences(getActivity());
                    Utils.saveVideoArrayListType3(mVideosList, "ALL_VIDEO_LIST", getActivity());
                    Intent intent = new Intent(getActivity(), ShowAllWebCastVideosActivity.class);
                    intent.putExtra("TITLE", getArguments().getString("LABEL"));
                    startActivity(intent);
                }
            });
        }
    }
}
