/*
 * Shows a list of exam video categories and opens CategorizedVideosActivity for the tapped
 * category, passing along the end point read from the fragment arguments. After ButterKnife binds
 * the views, the fragment creates an ExamVideosPresenter. The presenter's initView calls setData
 * before setupAdapter, and setupAdapter relies on the list that initVariables creates. The
 * progress bar methods and toggleListView first check that the fragment is added and its views
 * exist, so they do nothing once the view is gone.
 */
package com.sydador.ai.ui.fundabookvideos.examvideos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ExamVideosCategoryModel;
import com.sydador.ai.pojo.VideoListModel;
import com.sydador.ai.ui.categorizedvideoslist.CategorizedVideosActivity;

import java.util.ArrayList;

public class ExamVideosFragment extends BaseFragment implements ExamVideosView {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Created in onViewCreated, after ButterKnife has bound the views in onCreateView.
     */
    private ExamVideosPresenter mPresenter;

    private ArrayList<ExamVideosCategoryModel> mVideosList;
    private ExamVideoCategoryAdapter mVideosAdapter;

    /**
     * Stays null when no arguments were supplied, and is still sent as the "end_point" extra on
     * each click.
     */
    private String endPoint;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exam_videos, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new ExamVideosPresenter(this);
    }

    @Override
    public void initVariables() {
        mVideosList = new ArrayList<>();
    }

    @Override
    public void setData() {
        if (getArguments() != null){
            endPoint = getArguments().getString("end_point");
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setupAdapter() {
        // Clearing first keeps repeated setupAdapter calls from stacking duplicate categories.
        mVideosList.clear();

        // Adds five categories, each labelled "Algebra" with an empty video list, so the outer
        // list shows five rows.
        for (int i = 0; i < 5; i++){
            ExamVideosCategoryModel model = new ExamVideosCategoryModel();

            ArrayList<VideoListModel> videoList = new ArrayList<>();

            model.setVideoCategory("Algebra");
            model.setVideoList(videoList);

            mVideosList.add(model);
        }

        mVideosAdapter = new ExamVideoCategoryAdapter(mVideosList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                Intent intent = new Intent(getActivity(), CategorizedVideosActivity.class);
                // position indexes mVideosList directly, so it must follow the adapter's order of
                // the same list; tapping the third row sends the name from mVideosList.get(2).
                intent.putExtra("name", mVideosList.get(position).getVideoCategory());
                intent.putExtra("end_point", endPoint);

                startActivity(intent);
            }
        });

        rvVideos.setItemAnimator(new DefaultItemAnimator());
        rvVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVideos.setAdapter(mVideosAdapter);
    }

    @Override
    public void showProgressBar() {
        if (isFragmentAdded() && progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        if (isFragmentAdded() && progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the list is empty or the adapter is missing.
     * findViewHolderForLayoutPosition returns null when row 0 is not laid out, which fails the
     * instanceof check and skips the toggle.
     */
    public void toggleListView(){
        if (isFragmentAdded() && mVideosAdapter != null && mVideosList != null && mVideosList.size() > 0) {
            // The first category's inner list tells which layout is currently shown
            RecyclerView.ViewHolder viewHolder = rvVideos.findViewHolderForLayoutPosition(0);
            if (viewHolder instanceof ExamVideoCategoryAdapter.VideoCategoryViewHolder) {
                RecyclerView childRecyclerView = ((ExamVideoCategoryAdapter.VideoCategoryViewHolder) viewHolder).rvVideos;
                boolean isGrid = childRecyclerView.getLayoutManager() instanceof GridLayoutManager;
                // Passes the current grid or linear state of the first row's inner list, and the
                // adapter picks the new layout from it.
                mVideosAdapter.toggleLayoutManager(isGrid);
            }
        }
    }
}
