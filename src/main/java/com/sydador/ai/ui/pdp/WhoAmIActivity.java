/*
 * Shows a screen of entries loaded as JSON: a heading and body at the top, a list of entries in
 * the middle, and a set of samples offered in a dialog. onCreate sets the title from the TITLE
 * extra and creates the presenter, and onPostCreate asks the presenter for the data. When
 * showEbooks receives the response, it fills the texts, builds a WhoAmIListAdapter and reveals
 * parentLayout. Tapping a row's button opens TakeLocoTestActivity with a URL chosen from that
 * row's heading. The checkSamples button opens SampleListDialog with the array kept in
 * sampleArray.
 */
package com.sydador.ai.ui.pdp;

import android.content.Intent;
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
import com.sydador.ai.dialogs.SampleListDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhoAmIActivity extends BaseActivity  implements PDPView{

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.t1)
    TextView t1;

    @BindView(R.id.t2)
    TextView t2;

    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;

    private PDPPresenter mPresenter;
    /**
     * Holds data.contentBottom.contentBody from the last parsed response; it stays null until
     * showEbooks parses that far, so the samples button does nothing before then.
     */
    private JSONArray sampleArray;

    private SampleListDialog mDialog;


    @Override
    protected int getResourceId() {
        return R.layout.activity_pdp_who_am_i;
    }

    @Override
    protected void initVariables() {
        // The dialog is built once here and reused. Its negative button only cancels it, and its
        // positive button does nothing.
        mDialog = new SampleListDialog(this, new DialogListener() {
            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }


            @Override
            public void onPositiveButtonClick() {

            }

        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this line would throw; tvTitle must already be bound once super.onCreate returns.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        mPresenter=new PDPPresenter(this);
        mPresenter.setUpAdapters();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The request runs after onCreate, so the presenter created there already exists.
        mPresenter.getwhoAmIdata();
    }
    @Override
    public void showEbooks(final JSONObject resultObject) {
        // Skips touching views once the activity is finishing, and ignores a null response.
        if(!isFinishing() && resultObject!=null) {
            try {

                // Expects data.contentTop with contentHeading and contentBody, data.contentMiddle
                // as an array and data.contentBottom.contentBody as an array. Any missing key
                // throws, the rest of the block is skipped, and parentLayout keeps the visibility
                // the layout gave it.
                t1.setText(resultObject.getJSONObject("data").getJSONObject("contentTop").getString("contentHeading"));
                t2.setText(resultObject.getJSONObject("data").getJSONObject("contentTop").getString("contentBody"));

                final JSONArray dataArray = resultObject.getJSONObject("data").getJSONArray("contentMiddle");
                sampleArray = resultObject.getJSONObject("data").getJSONObject("contentBottom").getJSONArray("contentBody");

                // The click index is the row's adapter position. The branches below test the
                // heading in order and the first match wins, so a heading such as "LOCO PE" opens
                // the LocoTest URL, and a heading matching none opens nothing.
                WhoAmIListAdapter mCategoriesListAdapter = new WhoAmIListAdapter(dataArray, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int i) {
                        try {
                            String title = dataArray.getJSONObject(i).getJSONObject("contentButton").getString("buttonTitle");
                            // The item heading decides which test page is opened
                            if (dataArray.getJSONObject(i).getString("contentHeading").contains("LOCO")) {
                                startActivity(new Intent(WhoAmIActivity.this, TakeLocoTestActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL + "endpoints/MBA/sis/pdp/LocoTest/").putExtra("TITLE", title));
                            } else if (dataArray.getJSONObject(i).getString("contentHeading").contains("PE")) {
                                startActivity(new Intent(WhoAmIActivity.this, TakeLocoTestActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL + "endpoints/MBA/sis/pdp/PETest/").putExtra("TITLE", title));
                            } else if (dataArray.getJSONObject(i).getString("contentHeading").contains("Big 5")) {
                                startActivity(new Intent(WhoAmIActivity.this, TakeLocoTestActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL + "endpoints/MBA/sis/pdp/Big5Test/").putExtra("TITLE", title));
                            } else if (dataArray.getJSONObject(i).getString("contentHeading").contains("Autobiography")) {
                                startActivity(new Intent(WhoAmIActivity.this, TakeLocoTestActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL + "/endpoints/MBA/sis/pdp/Big5EssayNew/").putExtra("TITLE", title));
                            } else if (dataArray.getJSONObject(i).getString("contentHeading").contains("Profiler")) {
                                startActivity(new Intent(WhoAmIActivity.this, TakeLocoTestActivity.class).putExtra("URL", NetworkConstants.MAIN_BASE_URL + "/endpoints/MBA/sis/pdp/ProfileForm/").putExtra("TITLE", title));
                            }

                        } catch (JSONException e) {
                            // A bad index or a missing key in the clicked item is only logged, and
                            // no screen opens.
                            e.printStackTrace();
                        }
                    }
                });
                list.setAdapter(mCategoriesListAdapter);
                list.setLayoutManager(new LinearLayoutManager(this));
                // Reached only when all the parsing above succeeded.
                parentLayout.setVisibility(View.VISIBLE);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void setUpViews() {

    }

    @Override
    protected void setListeners() {

    }

    @OnClick({R.id.iv_back,R.id.checkSamples})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.checkSamples:
                if (sampleArray!=null) {
                    // An empty array is treated like no data, so the dialog never opens with
                    // nothing in it.
                    if(sampleArray.length()>0) {
                        mDialog.show();
                        mDialog.setData(sampleArray);
                    }
                }
                break;

        }
    }
}
