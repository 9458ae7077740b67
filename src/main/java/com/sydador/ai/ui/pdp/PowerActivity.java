/*
 * Shows a session screen: a header paragraph and a list of sessions read from a JSON response,
 * each of which can open an external link after the user confirms in a dialog. onCreate sets the
 * title from the launching Intent and creates the PDPPresenter, and onPostCreate asks it for the
 * data. showEbooks takes the JSON, fills the header, and builds a PowerSessionListAdapter. That
 * adapter's click callback writes the shared url field and shows mDialo. The dialog's positive
 * button then opens that url. So url must be written before the dialog is shown, and mDialo must
 * exist, from initVariables, before any row is tapped.
 */
package com.sydador.ai.ui.pdp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerActivity extends BaseActivity implements PDPView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.goToPower)
    TextView goToPower;
    @BindView(R.id.videosList)
    RecyclerView videosList;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;

    private PDPPresenter mPresenter;
    /**
     * Written by the row click handler and read by the dialog's positive button; it stays empty
     * until a row with a readable Action is clicked.
     */
    private String url = "";
    private ExternalWebsiteDialog mDialo;

    @Override
    protected int getResourceId() {
        return R.layout.activity_pdp_power;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the "TITLE" string extra of the launching Intent.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter = new PDPPresenter(this);
        mPresenter.setUpAdapters();
    }

    @Override
    protected void initVariables() {
        // Both buttons dismiss the dialog. Only the positive one then fires an ACTION_VIEW Intent,
        // so the system picks an app to open the link held in url at that moment.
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
    public void setUpAdapters() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Loading starts here, after onCreate has created mPresenter, so the presenter call never
        // sees a null field.
        mPresenter.getPowerData();
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void showEbooks(final JSONObject data) {

        // Nothing is rendered when the activity is finishing or no data arrived, so parentLayout
        // keeps its layout-defined visibility.
        if (!isFinishing() && data != null) {
            final JSONArray sessionData;
            try {
                // The header text lives at data.bodyHeader.contentData.paragraphData. A missing
                // key throws JSONException, which skips the rest of the try block, so no list is
                // attached and the content is not revealed.
                t1.setText(data.getJSONObject("data").getJSONObject("bodyHeader").getJSONObject("contentData").getString("paragraphData"));
                // The sessions are the contentData array of the second element (index 1) of
                // bodyData. An array with only one element throws here and is caught below.
                sessionData = data.getJSONObject("data").getJSONArray("bodyData").getJSONObject(1).getJSONArray("contentData");
                final PowerSessionListAdapter adapter = new PowerSessionListAdapter(sessionData, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            // Any link containing "http" anywhere is treated as absolute and gets
                            // the product parameters appended as a query string. All other links
                            // go through the silent-login branch.
                            if (sessionData.getJSONObject(position).getJSONObject("Action").getString("actionLinkURL").contains("http")) {
                                String prodId = sessionData.getJSONObject(position).getJSONObject("Action").getJSONObject("actionLinkParameter").getString("prodId");
                                String prodCat = sessionData.getJSONObject(position).getJSONObject("Action").getJSONObject("actionLinkParameter").getString("prodCat");
                                String prodGroup = sessionData.getJSONObject(position).getJSONObject("Action").getJSONObject("actionLinkParameter").getString("prodGroup");
                                String title = sessionData.getJSONObject(position).getJSONObject("Action").getJSONObject("actionLinkParameter").getString("title");
                                url = sessionData.getJSONObject(position).getJSONObject("Action").getString("actionLinkURL") + "?prodId=" + Uri.encode(prodId) + "&prodGroup=" + Uri.encode(prodGroup) + "&prodCat=" + Uri.encode(prodCat) + "&title=" + Uri.encode(title) + "&rt=APP";
                                mDialo.show();
                            } else {
                                // Relative links are opened through the portal's silent login
                                url = NetworkConstants.BASE_URL + "silentLogin/?userId=" + new DataManager(PowerActivity.this).getStringFromPreference("user_id") + "&targetURL=" + sessionData.getJSONObject(position).getJSONObject("Action").getString("actionLinkURL");
                                mDialo.show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                list2.setAdapter(adapter);
                // LinearLayoutManager with only a context lays the rows out vertically.
                list2.setLayoutManager(new LinearLayoutManager(this));
                // The content becomes visible only after the header and the session list were both
                // parsed without error.
                parentLayout.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Both the back arrow and goToPower simply close this screen.
     */
    @OnClick({R.id.goToPower, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goToPower:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
