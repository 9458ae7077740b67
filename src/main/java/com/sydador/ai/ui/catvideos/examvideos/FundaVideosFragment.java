/*
 * Builds a video list screen from JSON cached in Preferences, choosing one section by the "KEY"
 * fragment argument. setDataAgain finds the container that holds that section (data.dataInfo, else
 * data.videoData, else data itself) and checks the section's shape. An object of named arrays
 * becomes one inflated block per name, each showing at most four rows plus a see-all link. An
 * array fills the single bound dataList with every item. Row taps open OnlinePlayerActivity or
 * show a snackbar, and the second row listener requests storage permissions before opening a popup
 * menu; toggleListView rebuilds everything so a changed view-type preference takes effect.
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

import androidx.annotation.Nullable;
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
import com.sydador.ai.pojo.FundaVideoListModel;
import com.sydador.ai.pojo.VideoJSONListModel;
import com.sydador.ai.ui.catvideos.OnlinePlayerActivity;
import com.sydador.ai.ui.catvideos.ShowAllFundaVideosActivity;
import com.sydador.ai.utils.Preferences;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FundaVideosFragment extends BaseFragment implements CATExamVideosView {
  /**
   * Adapter of the last list built by setDataAgain. It stays null until one list has been built,
   * and toggleListView relies on that to skip rebuilding.
   */
  private FundaVideoAdapter mVideosAdapter;
  /**
   * Request code shared by both row listeners' permission requests and by
   * onRequestPermissionsResult.
   */
  private static final int PERMISSION_REQUEST = 0;
  /**
   * Holds the per-name blocks built for object sections; toggleListView empties it before
   * rebuilding so blocks are not duplicated.
   */
  @BindView(R.id.addDynamicView)
  LinearLayout addDynamicView;
  /**
   * Used only when the selected section is an array.
   */
  @BindView(R.id.list)
  RecyclerView dataList;
  /**
   * parentJSON is the container holding the KEY entry, and dataJSON is that entry read as an
   * object.
   */
  private JSONObject dataJSON, parentJSON;
  /**
   * Points at the RecyclerView of the most recently inflated block and is overwritten for each
   * block.
   */
  private RecyclerView list;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.fragment_exam_videos, container, false);
    // Fills addDynamicView and dataList; this must happen before onViewCreated calls setDataAgain,
    // which uses both.
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setDataAgain();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // grantResults[0] belongs to READ_EXTERNAL_STORAGE, the first permission requested, so a
    // missing or denied read result asks for both permissions again.
    if (requestCode == PERMISSION_REQUEST) {
      // Request for permission.
      if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * These overridden hooks are empty; all loading and list set-up happens in setDataAgain.
   */
  @Override
  public void setData() {
  }

  @Override
  public void setListeners() {
  }

  @Override
  public void setupAdapter() {
  }

  @Override
  public void initVariables() {
  }

  @Override
  public void showProgressBar() {
  }

  @Override
  public void hideProgressBar() {
  }


  /**
   * Without arguments there is no KEY, so nothing is built.
   */
  public void setDataAgain() {
    if (getArguments() != null) {
      try {
        // Reloads stored preferences so jsonData reflects the latest saved response.
        Preferences.getInstance().loadPreferences(FundaVideosFragment.this.getActivity());
        JSONObject data = new JSONObject(Preferences.getInstance().jsonData);
        try {
          // dataInfo is checked before videoData, so if both exist only dataInfo is used.
          if (data.getJSONObject("data").has("dataInfo")) {
            parentJSON = data.getJSONObject("data").getJSONObject("dataInfo");
            // When KEY maps to an array, getJSONObject throws and the inner catch absorbs it.
            // parentJSON was assigned first, so the array branch below can still read the entry
            // from it.
            dataJSON = data.getJSONObject("data").getJSONObject("dataInfo").getJSONObject(getArguments().getString("KEY"));
          } else if (data.getJSONObject("data").has("videoData")) {
            parentJSON = data.getJSONObject("data").getJSONObject("videoData");
            dataJSON = data.getJSONObject("data").getJSONObject("videoData").getJSONObject(getArguments().getString("KEY"));
          } else {
            parentJSON = data.getJSONObject("data");
            dataJSON = data.getJSONObject("data").getJSONObject(getArguments().getString("KEY"));
          }

        } catch (Exception e) {
        }
        // Decides the section's shape from the first character of the entry's JSON text: "[" means
        // an array, and anything else is read as an object of named arrays. For example,
        // {"Maths":[...],"Physics":[]} yields two blocks labelled Maths and Physics.
        if (!parentJSON.getString(getArguments().getString("KEY")).substring(0, 1).equals("[")) {
          // Keys are copied into a list so each block can be addressed by index j; their order
          // follows the JSONObject's key iteration.
          List<String> keys = new ArrayList<>();
          for (Iterator<String> iter = dataJSON.keys(); iter.hasNext(); ) {
            keys.add(iter.next());
          }
          for (int j = 0; j < keys.size(); j++) {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so the block only appears once addDynamicView.addView
            // attaches it at the end of the loop.
            View addView = layoutInflater.inflate(R.layout.view_dynamic_video_list_item, null);
            final TextView label, noData, seeAll;
            label = addView.findViewById(R.id.label);
            noData = addView.findViewById(R.id.noData);
            seeAll = addView.findViewById(R.id.seeAll);
            list = addView.findViewById(R.id.listOfTest);
            label.setText(keys.get(j));
            List<FundaVideoListModel> mVideosList = new ArrayList<>();
            final List<VideoJSONListModel> mVideoJSONList = new ArrayList<>();
            // The see-all link appears only above four entries, matching the four-row cap in
            // listSize. Six entries give four rows plus see-all, which hands all six to
            // ShowAllFundaVideosActivity.
            if (dataJSON.getJSONArray(keys.get(j)).length() > 4) {
              seeAll.setVisibility(View.VISIBLE);
            } else {
              seeAll.setVisibility(View.GONE);
            }
            // A fresh block starts with noData in its layout state, so it only needs showing here,
            // when the array is empty.
            if (dataJSON.getJSONArray(keys.get(j)).length() == 0) {
              noData.setVisibility(View.VISIBLE);
            }
            // Each field that is present is appended, followed by a space except startDate. For
            // example, sessionName "S1" and videoTitle "Intro" give "S1 Intro ".
            for (int k = 0; k < dataJSON.getJSONArray(keys.get(j)).length(); k++) {
              String title = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("sessionName") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("sessionName") + " ")
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoTitle") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoTitle") + " ")
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoFileTitle") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoFileTitle") + " ")
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("webcastTitle") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("webcastTitle") + " ")
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("startDate") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("startDate"));
              // Values of whichever URL keys exist are joined with no separator. With none
              // present, URL is empty and a tap shows the coming-soon snackbar.
              String URL = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoURL") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoURL"))
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("webcastURL") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("webcastURL"))
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoUrl") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoUrl"));
              // Unlike the array branch, this branch does not append the "banner" key.
              String bannerURL = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("bannerURL") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("bannerURL"));
              String subTitle = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("facultyName") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("facultyName") + " ")
                      + (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoSubTopicName") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoSubTopicName") + " ");
              String videoProdCategory = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("videoProdCategory") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("videoProdCategory"));
              String DOCURL = (!dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).has("docURL") ? "" : dataJSON.getJSONArray(keys.get(j)).getJSONObject(k).getString("docURL"));
              mVideosList.add(new FundaVideoListModel(title, URL, bannerURL, subTitle, videoProdCategory, DOCURL));
              mVideoJSONList.add(new VideoJSONListModel(dataJSON.getJSONArray(keys.get(j)).getJSONObject(k)));
            }
            // Caps the rows passed to the adapter at four; a block with 7 videos shows 4.
            int listSize;
            if (mVideosList.size() > 4) {
              listSize = 4;
            } else {
              listSize = mVideosList.size();
            }
            // Both listeners capture this block's own mVideosList, so a tap resolves its position
            // against the block it came from.
            mVideosAdapter = new FundaVideoAdapter(mVideosList, new RecyclerItemClickListener() {
              @Override
              public void onRecyclerItemClicked(int position) {
                // Plays only when the URL is non-empty and does not contain "oming". The saved
                // list is cleared first, then the whole list is stored under ALL_VIDEO_LIST before
                // the player starts.
                if (!mVideosList.get(position).getVideoUrl().equals("") && !mVideosList.get(position).getVideoUrl().contains("oming")) {
                  Utils.emptyVideoSharePreferences(getActivity());
                  Utils.saveVideoArrayList(mVideosList, "ALL_VIDEO_LIST", getActivity());
                  Intent in = new Intent(getActivity(), OnlinePlayerActivity.class);
                  in.putExtra("URL", mVideosList.get(position).getVideoUrl());
                  in.putExtra("TITLE",mVideosList.get(position).getVideoFileTitle());
                  in.putExtra("DATA_TYPE", "1");
                  startActivity(in);
                } else {
                  showSnackBar("Video Coming Soon!");
                }
              }
            }, listSize, "", new RecyclerItemClickListener() {
              @Override
              public void onRecyclerItemClicked(int position) {
                // Runtime permission checks apply only from API 23 (M); on older versions the
                // permissions are granted at install, so the menu opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  // If either storage permission is missing, both are requested and the menu does
                  // not open on this tap; the user has to tap again after granting.
                  if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not granted
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                  } else {
                    Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getVideoId(),"");
                  }
                } else {
                  Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getVideoId(),"");
                }
              }
            });
            // Stores this block's full list, not just the four visible rows, and passes the
            // block's label as TITLE.
            seeAll.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                Utils.emptyVideoSharePreferences(getActivity());
                Utils.saveVideoArrayList(mVideosList, "ALL_VIDEO_LIST", getActivity());
                Intent in = new Intent(getActivity(), ShowAllFundaVideosActivity.class);
                in.putExtra("TITLE", label.getText().toString());
                getActivity().startActivity(in);
              }
            });
            list.setItemAnimator(new DefaultItemAnimator());
            // Reloaded for each block. A viewType of "GRIDVIEW" gives two columns, and any other
            // value gives a vertical list.
            Preferences.getInstance().loadPreferences(getActivity());
            if (Preferences.getInstance().viewType.equals("GRIDVIEW")) {
              list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            } else {
              RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
              list.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            list.setAdapter(mVideosAdapter);
            // Blocks are appended in key order below any already present.
            addDynamicView.addView(addView);
          }
        } else {
          // Array branch, which reads items from parentJSON because dataJSON could not be read as
          // an object. Every item is shown, since the adapter gets the full size and there is no
          // see-all link.
          List<FundaVideoListModel> mVideosList = new ArrayList<>();
          for (int j = 0; j < parentJSON.getJSONArray(getArguments().getString("KEY")).length(); j++) {
            JSONObject obj = parentJSON.getJSONArray(getArguments().getString("KEY")).getJSONObject(j);
            String title = (!obj.has("sessionName") ? "" : obj.getString("sessionName") + " ")
                    + (!obj.has("videoTitle") ? "" : obj.getString("videoTitle") + " ")
                    + (!obj.has("videoFileTitle") ? "" : obj.getString("videoFileTitle") + " ")
                    + (!obj.has("webcastTitle") ? "" : obj.getString("webcastTitle") + " ")
                    + (!obj.has("startDate") ? "" : obj.getString("startDate"));
            String URL = (!obj.has("videoURL") ? "" : obj.getString("videoURL"))
                    + (!obj.has("webcastURL") ? "" : obj.getString("webcastURL"))
                    + (!obj.has("videoUrl") ? "" : obj.getString("videoUrl"));
            // Here "banner" is appended after "bannerURL", so an item with either key gets a
            // banner URL.
            String bannerURL = (!obj.has("bannerURL") ? "" : obj.getString("bannerURL"))
                    + (!obj.has("banner") ? "" : obj.getString("banner"));
            String subTitle = (!obj.has("facultyName") ? "" : obj.getString("facultyName") + " ")
                    + (!obj.has("videoSubTopicName") ? "" : obj.getString("videoSubTopicName") + " ");
            String videoProdCategory = (!obj.has("videoProdCategory") ? "" : obj.getString("videoProdCategory"));
            String DOCURL = (!obj.has("docURL") ? "" : obj.getString("docURL"));
            mVideosList.add(new FundaVideoListModel(title, URL, bannerURL, subTitle, videoProdCategory, DOCURL));
          }
          mVideosAdapter = new FundaVideoAdapter(mVideosList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
              if (!mVideosList.get(position).getVideoUrl().equals("") && !mVideosList.get(position).getVideoUrl().contains("oming")) {
                Utils.emptyVideoSharePreferences(getActivity());
                Utils.saveVideoArrayList(mVideosList, "ALL_VIDEO_LIST", getActivity());
                Intent in = new Intent(getActivity(), OnlinePlayerActivity.class);
                in.putExtra("URL", mVideosList.get(position).getVideoUrl());
                in.putExtra("TITLE",mVideosList.get(position).getVideoFileTitle());
                in.putExtra("DATA_TYPE", "1");
                startActivity(in);
              } else {
                showSnackBar("Video Coming Soon!");
              }
            }
          }, mVideosList.size(), "", new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                  // Permission is not granted
                  ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
                } else {
                  Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getVideoId(),"");
                }
              } else {
                Utils.showPopUpMenu(getActivity(), mVideosList.get(position).getVideoId(),"");
              }
            }
          });
          // dataList becomes visible only in this branch, so it stays in its layout state for
          // object sections.
          dataList.setVisibility(View.VISIBLE);
          Preferences.getInstance().loadPreferences(getActivity());
          if (Preferences.getInstance().viewType.equals("GRIDVIEW")) {
            dataList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
          } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            dataList.setLayoutManager(new LinearLayoutManager(getActivity()));
          }
          dataList.setAdapter(mVideosAdapter);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      } catch (Exception ee) {
        ee.printStackTrace();
      }
    }
  }


  /**
   * The viewType parameter is not read. The layout comes from the viewType preference that
   * setDataAgain reloads, so it changes only once that preference holds the new value.
   */
  public void toggleListView(String viewType) {
    try {
      // Skips the rebuild when the fragment is not added or no list has been built yet.
      if (isFragmentAdded() && mVideosAdapter != null) {
        addDynamicView.removeAllViews();
        setDataAgain();
      }
    } catch (Exception e) {

    }

  }
}
