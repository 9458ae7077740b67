/*
 * Shows the signed-in user's offline videos as one row per course. On every resume it reads the
 * stored user id, loads that user's videos through DAO, groups them by course name and sorts the
 * groups by name. It then builds one OffineVideoListModel_2 folder per course holding its videos
 * and their count. A fresh OfflineVideoListAdapter is set on the list each time, and tapping a
 * folder opens OfflineVideosSubActivity with the course name as its "title" extra.
 */
package com.sydador.ai.ui.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.pojo.OffineVideoListModel_2;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class OfflineVideosActivity extends BaseActivity implements FinanceArticleView {

    private List<OffineVideoListModel> mVideosList;
    private OfflineVideoListAdapter mFoldersAdapter;
    private FinanceArticlePresenter mPresenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.noResult)
    TextView noResult;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These view calls run straight after super.onCreate, so they rely on the bound views
        // already being set by then; the shimmer starts hidden.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        mPresenter=new FinanceArticlePresenter(this);
        noResult.setText("No Videos Found! You can download to watch in offline mode.\nNote: Offline videos will appear according to logged in user. User A won't be able to see offline videos of User B.");

        AppUsageTrackAPI.trackAppScreenUsage("OFFLINE_VIDEOS_PAGE");

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void initVariables() {
        // Replaced by the DAO result on each load.
        mVideosList=new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Offline Videos");

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Loading here refreshes the folders every time the screen comes back to the front, for
        // example on returning from the sub-screen.
        shimmerViewContainer.startShimmerAnimation();
        loadOfflineVideos();

    }

    @Override
    protected void onPause() {
        // The animation is stopped before the superclass pause so it does not keep running off
        // screen.
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void showArticles(JSONObject object) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    private void loadOfflineVideos(){

        final DAO dao = new DAO(this);
        DataManager mDataManager = new DataManager(this);
        // The user_id preference value is passed to the DAO, so the query is made per user.
        String userId = mDataManager.getStringFromPreference("user_id");

        mVideosList = dao.getOfflineVideos(userId);
        // group the downloaded videos by course name
        Map<String, List<OffineVideoListModel>> videosByCourse = new HashMap<>();
        for(int i =0; i< mVideosList.size(); i++){
            // The first video of a course creates its list and later ones append to it, which
            // keeps the DAO order within each course.
            if(videosByCourse.get(mVideosList.get(i).getCourseName())==null){
                videosByCourse.put(mVideosList.get(i).getCourseName(),new ArrayList<OffineVideoListModel>());
            }
            videosByCourse.get(mVideosList.get(i).getCourseName()).add(mVideosList.get(i));
        }

        // TreeMap orders the folders by course name in String order; courses Tax, Audit, Tax
        // become folders Audit (1) then Tax (2).
        Map<String, List<OffineVideoListModel>> sortedVideosByCourse = new TreeMap<>();
        sortedVideosByCourse.putAll(videosByCourse);

        // An empty map means the DAO returned no videos, so the no-result text is shown.
        if(videosByCourse.size()>0){
            rvOptions.setVisibility(View.VISIBLE);
            noResult.setVisibility(View.GONE);
        }else {
            noResult.setVisibility(View.VISIBLE);
        }

        final List<OffineVideoListModel_2> courseFolders = new ArrayList<>();
        for (Map.Entry<String, List<OffineVideoListModel>> entry : sortedVideosByCourse.entrySet()){
            OffineVideoListModel_2 model2= new OffineVideoListModel_2();
            model2.setName(entry.getKey());
            model2.setList(entry.getValue());
            // The video count is stored as text.
            model2.setSize(""+entry.getValue().size());
            courseFolders.add(model2);
        }

        // A new adapter is built on each load. The click handler reads the courseFolders captured for
        // that load, so positions match the rows shown.
        mFoldersAdapter = new OfflineVideoListAdapter(this, courseFolders, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {

                Intent intent=new Intent(OfflineVideosActivity.this,OfflineVideosSubActivity.class);
                // position indexes courseFolders, the same list the adapter shows, so it picks the
                // tapped course's name.
                intent.putExtra("title",courseFolders.get(position).getName());
                startActivity(intent);

            }
        }
        );
        rvOptions.setAdapter(mFoldersAdapter);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));

    }
}
