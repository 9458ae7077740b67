/*
 * Shows finance articles in a list, with a shimmer placeholder until the list is set up, and opens
 * a dialog with an article's image, name and summary when its row is tapped. onCreate creates the
 * presenter, and onPostCreate asks it for the articles. showArticles receives a JSON response and
 * refills mArticlesList in place. The adapter wraps that same list, so notifyDataSetChanged is
 * enough to show new data. The shimmer animation runs while the activity is resumed until
 * setUpAdapters stops and hides it.
 */
package com.sydador.ai.ui.financearticle;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.FinanceArticleDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.FinanceArticleModel;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinanceArticleActivity extends BaseActivity implements FinanceArticleView {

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
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;

    private FinanceArticlePresenter mPresenter;
    /**
     * The adapter keeps a reference to this list, so it is cleared and refilled rather than
     * replaced.
     */
    private List<FinanceArticleModel> mArticlesList;
    private FinanceArticleDialog mDialog;
    private FinanceArticleListAdapter mArticlesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter=new FinanceArticlePresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("FINANCE_ARTICLE_PAGE");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading is started after creation, when the views and adapter are ready to receive
        // results.
        mPresenter.getFinanceArticles();
    }

    @Override
    protected void initVariables() {
        mArticlesList=new ArrayList<>();
        mDialog=new FinanceArticleDialog(this);
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Finance Article");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder animates only while the screen is visible, and onPause stops it.
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected int getResourceId() {
        return R.layout.layout_finance_article;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpAdapters() {
        mArticlesAdapter =new FinanceArticleListAdapter(mArticlesList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                // Taps outside the current list bounds are ignored.
                if (position < 0 || position >= mArticlesList.size())
                    return;
                // The dialog is shown before setData is called, and both use the tapped article's
                // image, name and summary.
                mDialog.show();
                mDialog.setData(mArticlesList.get(position).getImage(),mArticlesList.get(position).getName(),mArticlesList.get(position).getSummary());
            }
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mArticlesAdapter);
        rvOptions.setVisibility(View.VISIBLE);
        // Once the list is attached, the placeholder is stopped and removed from the layout.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void showArticles(JSONObject response) {
        // A response arriving while the activity is closing is dropped.
        if(isFinishing())
            return;
        try {
            JSONArray jsonArray=response.getJSONArray("data");
            // Clearing first keeps a repeated response from duplicating entries.
            mArticlesList.clear();
            for (int i = 0; i <jsonArray.length() ; i++) {
                FinanceArticleModel financeArticleModel=new FinanceArticleModel();
                financeArticleModel.setSummary(jsonArray.getJSONObject(i).getString("summary"));
                financeArticleModel.setName(jsonArray.getJSONObject(i).getString("name"));
                financeArticleModel.setUrl(jsonArray.getJSONObject(i).getString("url"));
                // The image field is a file name under the server's article folder; for example,
                // "a.png" becomes MAIN_BASE_URL + "article/a.png".
                financeArticleModel.setImage(NetworkConstants.MAIN_BASE_URL+"article/"+jsonArray.getJSONObject(i).getString("image"));
                mArticlesList.add(financeArticleModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the adapter does not exist yet, it will pick up the filled list when it is created.
        if (mArticlesAdapter!=null)
            mArticlesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back is routed through onBackPressed, so normal back handling applies.
                onBackPressed();
                break;
        }
    }
}
