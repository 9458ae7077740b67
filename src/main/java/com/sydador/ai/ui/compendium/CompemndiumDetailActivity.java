/*
 * Shows one level of the compendium as a tappable list of link names and opens the chosen link in
 * WebViewActivity. onCreate reads the TITLE and JSON_OBJECT extras, parses JSON_OBJECT and takes
 * the array stored under the key equal to TITLE. setUpAdapters then builds the name list from that
 * array and hands both the list and the array to the adapter. The click callback reads the same
 * array by position to build the target address, so dataArray is state shared between setup and
 * clicks.
 */
package com.sydador.ai.ui.compendium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompemndiumDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.iv_notification)
    ImageView ivNotification;
    @BindView(R.id.recyclerView)
    RecyclerView rvOptions;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.webView)
    WebView webView;
    private CompendiumOptionsListAdapter mOptionsAdapter;
    /**
     * Holds one linkName per array entry; an entry without linkName is skipped, and only a stack
     * trace is printed.
     */
    private List<String> mOptionsList=new ArrayList<>();
    private JSONObject dataJSON;
    private JSONArray dataArray;

    @Override
    protected int getResourceId() {
        return R.layout.activity_b_school_ranking_subactivity;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (rlToolbar != null)
            ViewCompat.setElevation(rlToolbar, 10);
        // Assumes the starting intent has extras with a TITLE string; the same value is reused
        // below as a JSON key.
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
        // The layout also holds a web view and a header; on this screen only the list is shown.
        webView.setVisibility(View.GONE);
        rvOptions.setVisibility(View.VISIBLE);
        header.setVisibility(View.GONE);
        try {
            dataJSON=new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));
            // If parsing or the key lookup fails, setUpAdapters is never called and the list stays
            // without an adapter.
            dataArray=dataJSON.getJSONArray(getIntent().getExtras().getString("TITLE"));
            setUpAdapters();
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Screen usage is tracked even when the JSON could not be read.
        AppUsageTrackAPI.trackAppScreenUsage("COMPENDIUM_DETAIL_PAGE");

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.iv_notification, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        // Only the back icon acts; the other bound icons fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setUpAdapters(){
        for(int i=0;i<dataArray.length();i++){
            try{
                mOptionsList.add(dataArray.getJSONObject(i).getString("linkName"));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        mOptionsAdapter=new CompendiumOptionsListAdapter(dataArray,mOptionsList, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                try{
                    String url=dataArray.getJSONObject(position).getString("linkURL");
                    // Drops the last character of linkURL; because only https: is put in front
                    // next, the stored value must start with // to form a usable address. An empty
                    // linkURL makes substring(0, -1) throw an exception that this catch block does
                    // not handle.
                    url=url.substring(0,url.length()-1);
                    JSONObject jobj=dataArray.getJSONObject(position).getJSONObject("linkURLParameters");
                    // The five query values are read from linkURLParameters in a fixed order; a
                    // missing key throws JSONException, so the tap only prints a stack trace.
                    String getURL="https:"+url+"?email="+jobj.getString("email")+"&password="+jobj.getString("password")+"&courseGroup="+jobj.getString("courseGroup")+"&expiryDate="+jobj.getString("expiryDate")+"&url="+jobj.getString("url");
                    Intent ebookIntent=new Intent(CompemndiumDetailActivity.this,WebViewActivity.class);
                    ebookIntent.putExtra("URL",getURL);
                    startActivity(ebookIntent);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
        // A vertical LinearLayoutManager is set before the adapter so the rows can be laid out.
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        rvOptions.setAdapter(mOptionsAdapter);

    }
}
