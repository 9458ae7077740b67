/*
 * Shows a single list of e-book names from a JSON array passed in the starting Intent, set up
 * through EBookQuantPresenter rather than in onCreate. setUpViews sets the title and parses the
 * array into dataJSON. setUpAdapter then fills the name list and installs the adapter, so the two
 * must run in that order. Tapping a row opens that entry's ebookURL in WebViewActivity once the
 * "ebook_accept" preference is "1". Otherwise the link is kept in url and the dialog is shown; its
 * positive button saves the preference and opens that link when its checkbox is ticked.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import android.content.Intent;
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
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EBookSubActivity2 extends BaseActivity implements EBookQuantView {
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
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.recyclerView)
    RecyclerView rvOptions;

    /**
     * Array parsed in setUpViews; it is read again on each tap to fetch the tapped entry's
     * ebookURL.
     */
    private JSONArray dataJSON;
    private SimpleOptionsListAdapter mOptionsAdapter;
    /**
     * Names shown by the adapter, one per array entry, rebuilt in place by setUpAdapter.
     */
    private List<String> optionsList;

    private EBookQuantPresenter mPresenter;
    private ForgotUserNamePassswordDialog forgotUserNamePassswordDialog;
    /**
     * Link for the dialog's positive button, set by the last tap made before acceptance; empty
     * until then.
     */
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate and receives this activity as its view.
        mPresenter = new EBookQuantPresenter(this);
    }

    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @Override
    protected void initVariables() {
        optionsList = new ArrayList<>();
        forgotUserNamePassswordDialog = new ForgotUserNamePassswordDialog(
                EBookSubActivity2.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Without a ticked checkbox only a toast is shown and nothing is saved.
                if (forgotUserNamePassswordDialog.getChecked()) {
                    DataManager manager = new DataManager(EBookSubActivity2.this);
                    manager.saveStringInPreference("ebook_accept", "1");
                    forgotUserNamePassswordDialog.cancel();
                    Intent intent = new Intent(EBookSubActivity2.this, WebViewActivity.class);
                    // url already carries its scheme
                    intent.putExtra("URL", url);
                    startActivity(intent);
                } else {
                    Utils.showToast(EBookSubActivity2.this,"Please accept above condition!");
                }
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        try {
            // On JSONException the error is only printed, and dataJSON keeps whatever it held
            // before.
            dataJSON = new JSONArray(getIntent().getExtras().getString("JSON_ARRAY"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The header text view is hidden on this screen.
        header.setVisibility(View.GONE);
    }

    @Override
    public void setUpAdapter() {
        // Clearing first means a repeat call replaces the names instead of appending to them.
        optionsList.clear();
        // While the activity is finishing, the list stays empty, though an adapter is still built
        // below.
        if (!isFinishing()) {
            for (int i = 0; i < dataJSON.length(); i++) {
                try {
                    // Only ebookName is read here; ebookURL is looked up in dataJSON at tap time.
                    optionsList.add(dataJSON.getJSONObject(i).getString("ebookName"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An adapter from an earlier call is notified of the refilled list before it is
            // replaced below.
            if (mOptionsAdapter != null)
                mOptionsAdapter.notifyDataSetChanged();
        }

        mOptionsAdapter = new SimpleOptionsListAdapter(optionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                DataManager manager = new DataManager(EBookSubActivity2.this);
                // Only the exact string "1" counts as accepted; a JSONException during the lookup
                // is printed, and the tap then does nothing.
                if (manager.getStringFromPreference("ebook_accept").equals("1")) {
                    try {
                        Intent intent = new Intent(EBookSubActivity2.this, WebViewActivity.class);
                        intent.putExtra("URL", withScheme(dataJSON.getJSONObject(position).getString("ebookURL")));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    try {
                        // The link is stored with its scheme applied, so the dialog's positive
                        // button can pass it on unchanged.
                        url = withScheme(dataJSON.getJSONObject(position).getString("ebookURL"));
                        forgotUserNamePassswordDialog.show();
                        forgotUserNamePassswordDialog.setDataEbook("Kindly complete the application details in case you have not already completed.");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);
    }

    private String withScheme(String link) {
        return link.startsWith("//") ? "https:" + link : link;
    }

    /**
     * The back icon acts like the system back action.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
