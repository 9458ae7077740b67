/*
 * Screen that lists link names fetched from the server and offers a purchase action that opens a
 * web page after a confirmation dialog. onCreate creates a ManagementcampusPresenter and asks it
 * to fetch the data. The presenter later calls setUpCompassView with the parsed JSON, which
 * collects each data[i].link.linkName into optionsList and installs a ManagementCampusAdapter over
 * that list. A purchase tap stores a URL in url and then shows the dialog, whose positive button
 * reads url, so url must be set before the dialog appears.
 */
package com.sydador.ai.ui.managementcampus;

import android.content.Intent;
import android.net.Uri;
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
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExternalWebsiteDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagementcampusActivity extends BaseActivity implements ManagementcampusView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.purchaseProduct)
    TextView purchaseProduct;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.noResultFoundlayout)
    LinearLayout noResultFoundlayout;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView rvOptions;
    private ManagementcampusPresenter mPresenter;
    private ManagementCampusAdapter optionsAdapter;
    private List<String> optionsList;
    /**
     * Empty until a purchase tap fills it. Only the dialog's positive button reads it.
     */
    private String url="";

    private ExternalWebsiteDialog mDialo;
    @Override
    protected int getResourceId() {
        return R.layout.activity_management_compass;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvOptions.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);

        mPresenter = new ManagementcampusPresenter(this);
        // The presenter starts the request only when the network is available. Otherwise it shows
        // a no-network error, and setUpCompassView is never called.
        mPresenter.getManagementCompass();
        AppUsageTrackAPI.trackAppScreenUsage("MANAGEMENT_COMPASS_PAGE");

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initVariables() {
        optionsList = new ArrayList<>();
        // Either button closes the dialog. Only the positive button opens url through an
        // ACTION_VIEW intent.
        mDialo = new ExternalWebsiteDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialo.cancel();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialo.cancel();
            }

        });

    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_management_compass));
    }

    @Override
    public void setUpCompassView(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {

                // Each data element must hold a link object with a linkName string. If an element
                // lacks one, a JSONException jumps to the catch, which shows the no-result layout
                // without building an adapter, and names added before that element stay in
                // optionsList. For example, two valid entries give two names and two rows.
                for (int i = 0; i < jsonObject.getJSONArray("data").length(); i++) {
                    optionsList.add(jsonObject.getJSONArray("data").getJSONObject(i).getJSONObject("link").getString("linkName"));
                }
                // An empty data array still installs an adapter with zero rows, next to the
                // visible no-result layout.
                if (optionsList.size() > 0){
                    noResultFoundlayout.setVisibility(View.GONE);
                }else{
                    noResultFoundlayout.setVisibility(View.VISIBLE);

                }
                optionsAdapter = new ManagementCampusAdapter(optionsList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {
                        showSnackBar(optionsList.get(pos));
                    }
                });
                rvOptions.setLayoutManager(new LinearLayoutManager(ManagementcampusActivity.this));
                rvOptions.setItemAnimator(new DefaultItemAnimator());
                rvOptions.setAdapter(optionsAdapter);
                rvOptions.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                noResultFoundlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUpAdapter() {
    }


    @OnClick({R.id.iv_back,R.id.purchaseProduct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.purchaseProduct:
                // Builds the silent-login URL from NetworkConstants.BASE_URL, the user_id stored
                // in preferences and a fixed target parameter, and keeps it for the dialog's
                // positive button.
                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(this).getStringFromPreference("user_id") + "&targetURL=https://www.site.example/";
                mDialo.show();
                break;
            default:
                break;
        }
    }
}
