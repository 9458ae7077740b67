/*
 * Builds a scrolling page of video rows from JSON kept in preferences. The section named by the
 * "KEY" argument is an object, and each of its keys becomes a labelled row backed by a JSON array
 * of videos. For every row, setDataAgain turns the array into VideoListModel items and shows up to
 * five through a CATExamVideoAdapter. It also wires a play listener, a document listener and a
 * "see all" link that hands the full list to another screen. toggleListView clears and rebuilds
 * every row so the saved grid or list choice takes effect.
 */
package com.sydador.ai.ui.catvideos.examvideos;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.catvideos.ShowAllVideosActivity;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CATExamVideosFragment extends BaseFragment implements CATExamVideosView {

    /**
     * Points at the most recently inflated row's RecyclerView; each row is configured through it
     * before the next row replaces it.
     */
    private RecyclerView list;
    private JSONObject data;
    /**
     * Holds the adapter of the last row built; toggleListView uses it only as a sign that rows
     * exist.
     */
    private CATExamVideoAdapter mVideosAdapter;
    /**
     * Request code shared by the document listener's permission request and
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 0;

    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_exam_videos, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows are built here because the bound container must exist before rows are added to it.
        setDataAgain();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a denial or a cancel (empty results) the storage permissions are requested again.
        // The request reuses PERMISSION_REQUEST, so each further denial comes back here and asks again.
        switch (requestCode) {
            case PERMISSION_REQUEST:
                // If request is cancelled, the result arrays are empty.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(getActivity(), perms, PERMISSION_REQUEST);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    /**
     * Left empty, like the other view callbacks here; rows and adapters are built by setDataAgain
     * from onViewCreated.
     */
    @Override
    public void setupAdapter() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setData() {

    }

    /**
     * Rebuilds only after rows were built once and while the fragment is attached. Removing the
     * old rows first stops the new ones from being appended below them. The argument is not read.
     */
    public void toggleListView(String value) {
        try {
            if (isFragmentAdded() && mVideosAdapter != null) {
                addDynamicView.removeAllViews();
                setDataAgain();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDataAgain() {
        // Without arguments there is no section key, so nothing is built.
        if (getArguments() != null) {

            try {
                Preferences.getInstance().loadPreferences(getActivity());
                String jsonData = Preferences.getInstance().jsonData;
                // Throws JSONException when the stored text is not JSON or lacks "data" or the
                // keyed section, and the catch below then leaves the page empty. An error inside a
                // later row still keeps the rows already added.
                data = new JSONObject(jsonData).getJSONObject("data").getJSONObject(getArguments().getString("KEY"));

                // Keys are copied into a list so that rows can be indexed and labelled by
                // position.
                List<String> listKeys = new ArrayList<>();
                Iterator<String> keys = data.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    listKeys.add(key);
                }

                for (int i = 0; i < listKeys.size(); i++) {
                    LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View view = vi.inflate(R.layout.view_dynamic_video_list_item, null);
                    TextView label = view.findViewById(R.id.label);
                    TextView seeAll = view.findViewById(R.id.seeAll);
                    list = view.findViewById(R.id.listOfTest);
                    label.setText(listKeys.get(i));

                    // A new list for each row, captured by that row's listeners, so each tap
                    // resolves its position against its own row.
                    final ArrayList<VideoListModel> mVideosList = new ArrayList<>();
                    for (int j = 0; j < data.getJSONArray(listKeys.get(i)).length(); j++) {
                        // Missing fields default differently: faculty and session stay "N/A",
                        // while banner, video and document fall back to "", which the adapter
                        // treats as absent.
                        String facultyName = "N/A", sessionName = "N/A", bannerURL = "N/A", videoURL = "N/A", docURL = "N/A";
                        if (!data.getJSONArray(listKeys.get(i)).getJSONObject(j).has("facultyName"))
                            facultyName = "N/A";
                        else
                            facultyName = data.getJSONArray(listKeys.get(i)).getJSONObject(j).getString("facultyName");

                        if (data.getJSONArray(listKeys.get(i)).getJSONObject(j).has("sessionName"))
                            sessionName = data.getJSONArray(listKeys.get(i)).getJSONObject(j).getString("sessionName");

                        if (!data.getJSONArray(listKeys.get(i)).getJSONObject(j).has("bannerURL"))
                            bannerURL = "";
                        else
                            bannerURL = data.getJSONArray(listKeys.get(i)).getJSONObject(j).getString("bannerURL");

                        if (!data.getJSONArray(listKeys.get(i)).getJSONObject(j).has("videoURL"))
                            videoURL = "";
                        else
                            videoURL = data.getJSONArray(listKeys.get(i)).getJSONObject(j).getString("videoURL");

                        if (!data.getJSONArray(listKeys.get(i)).getJSONObject(j).has("docURL"))
                            docURL = "";
                        else
                            docURL = data.getJSONArray(listKeys.get(i)).getJSONObject(j).getString("docURL");

                        mVideosList.add(new VideoListModel(facultyName, sessionName, bannerURL, videoURL, docURL, ""));
                    }
                    // Caps the adapter's count at five: a row with 3 videos shows 3, while a row
                    // with 12 shows 5 and turns on "see all" below.
                    int length = 0;
                    if (mVideosList.size() > 5) {
                        length = 5;
                    } else {
                        length = mVideosList.size();
                    }

                    RecyclerItemClickListener clickListener = new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // A video is playable only with a non-empty URL that does not contain
                            // "Coming ". The stored list is cleared and the whole row list is
                            // saved under "ALL_VIDEO_LIST". The player is then opened with this
                            // video's URL, banner and title and data type "2".
                            if (!mVideosList.get(position).getVideoURL().equals("") && !mVideosList.get(position).getVideoURL().contains("Coming ")) {
                                Utils.emptyVideoSharePreferences(getActivity());
                                Utils.saveVideoArrayListType2(mVideosList, "ALL_VIDEO_LIST", getActivity());

                                Intent intent = new Intent(getActivity(), OnlinePlayerActivity.class);
                                intent.putExtra("URL", mVideosList.get(position).getVideoURL());
                                intent.putExtra("IMG_URL", mVideosList.get(position).getBannerURL());
                                intent.putExtra("TITLE", mVideosList.get(position).getSessionName());
                                intent.putExtra("DATA_TYPE", "2");
                                startActivity(intent);
                            } else {
                                showSnackBar("Session Coming Soon");
                            }
                        }
                    };
                    RecyclerItemClickListener clickListener2 = new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // From API 23 storage access is a runtime permission, so both read and
                            // write must be granted before the document menu opens. Older versions
                            // grant them at install time and go straight to the menu.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED
                                        && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                    Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                                } else {
                                    showSnackBar("Need storage permissionn for file to be downloaded.");
                                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    ActivityCompat.requestPermissions(getActivity(), perms, PERMISSION_REQUEST);
                                }
                            } else {
                                Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getDocURL(), mVideosList.get(position).getSessionName());
                            }
                        }
                    };
                    mVideosAdapter = new CATExamVideoAdapter(mVideosList, clickListener, "", length, clickListener2);

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

                    if (mVideosList.size() > 5)
                        seeAll.setVisibility(View.VISIBLE);
                    else
                        seeAll.setVisibility(View.GONE);

                    seeAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The full row list, not just the five shown, is saved for the
                            // all-videos screen, which receives the row label as its title.
                            Utils.emptyVideoSharePreferences(getActivity());
                            Utils.saveVideoArrayListType2(mVideosList, "ALL_VIDEO_LIST", getActivity());

                            Intent intent = new Intent(getActivity(), ShowAllVideosActivity.class);
                            intent.putExtra("TITLE", label.getText().toString());
                            getActivity().startActivity(intent);
                        }
                    });

                    list.setItemAnimator(new DefaultItemAnimator());
                    Preferences.getInstance().loadPreferences(getActivity());
                    // Grid mode lays the cards out in two columns; any other view type uses a
                    // vertical list.
                    if (Preferences.getInstance().viewType.equals("GRIDVIEW")) {
                        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    } else {
                        list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }

                    list.setAdapter(mVideosAdapter);
                    // Each row is appended below the earlier ones, in the order the keys were
                    // read.
                    addDynamicView.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
