/*
 * Screen listing the user's notification messages. After creation it loads notifications for the
 * stored user id from the local database; if the query throws SQLiteException it instead posts a
 * request to the server and builds the list from the reply. Both paths share the list field and
 * install a MessageListAdapter whose row tap opens a bottom sheet with the full message and date.
 * A shimmer placeholder runs from onResume until data or an empty state is shown, and the "no
 * result" text appears when nothing is loaded.
 */
package com.sydador.ai.ui.main.home;

import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dao.DAO;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.InstructionTestQuestionDialog;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.NotificationModel;
import com.sydador.ai.ui.financearticle.FinanceArticlePresenter;
import com.sydador.ai.ui.financearticle.FinanceArticleView;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the finance article view contract with empty callbacks.
 */
public class MessagesActivity extends BaseActivity implements FinanceArticleView{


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

    /**
     * Raw message array from the last server reply.
     */
    private JSONArray dataArray;
    private FinanceArticlePresenter mPresenter;
    private MessageListAdapter mMessagesAdapter;
    private List<String> mArticlesList;
    private InstructionTestQuestionDialog mDialog;
    private DAO dao;
    /**
     * Id of the last tapped notification, "-" until a row from the database list is tapped.
     */
    private String selectedNotiId = "-";
    /**
     * Starts empty; replaced by the database result, or appended to by the server path.
     */
    private List<NotificationModel> list = new ArrayList<>();
    /**
     * Position of the last tapped database row, used to flip its read flag in memory.
     */
    private int selePos = 0;

    @Override
    protected int getResourceId() {
        // Reuses the finance article layout, which holds the toolbar, list, shimmer and
        // empty-state views bound by the binder.
        return R.layout.layout_finance_article;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so dataFromDB, which runs later from onPostCreate, can query it.
        dao =new DAO(MessagesActivity.this);
        mPresenter = new FinanceArticlePresenter(this);
        AppUsageTrackAPI.trackAppScreenUsage("MESSAGE_PAGE");
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished so the DAO and views are ready before the list is
        // filled.
        dataFromDB();
    }

    @Override
    protected void initVariables() {
        mArticlesList = new ArrayList<>();
        mDialog = new InstructionTestQuestionDialog(this);
    }



    @Override
    public void setUpViews() {
        tvTitle.setText("My Messages");
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume; the loaders stop it and hide its container once data or the
        // empty state is shown.
        shimmerViewContainer.startShimmerAnimation();
    }

    @Override
    protected void onPause() {
        shimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void showArticles(JSONObject response) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Posts userId, prodId, prodCat and deviceType as JSON to the notification endpoint, with a
     * 120000 ms (120 second) timeout and Volley's default retry count and backoff, then fills the
     * list from data.messageData.
     */
    private void getMessagesFromServer() {

        showProgressBar();

        String messagesUrl = NetworkConstants.BASE_URL + "notification/";
        JSONObject jsObjRequest = new JSONObject();
        try {
            jsObjRequest.put("userId",new DataManager(this).getStringFromPreference("user_id"));
            jsObjRequest.put("prodId",new DataManager(this).getStringFromPreference("prod_id"));
            jsObjRequest.put("prodCat",new DataManager(this).getStringFromPreference("prod_cat"));
            jsObjRequest.put("deviceType","Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.POST,
                        messagesUrl, jsObjRequest, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {

                            JSONObject obj = response.getJSONObject("data");
                            dataArray = obj.getJSONArray("messageData");

                            if (dataArray != null || dataArray.length() > 0) {

                                for (int i = 0; i < dataArray.length(); i++) {
                                    // Server messages carry no read state, so every one starts as
                                    // "F" and shows the green border.
                                    NotificationModel model = new NotificationModel();
                                    model.setName(dataArray.getJSONObject(i).getString("message"));
                                    model.setNotificationId(dataArray.getJSONObject(i).getString("notificationId"));
                                    model.setCreatedOn(dataArray.getJSONObject(i).getString("recordDate"));
                                    model.setIsRead("F");
                                    list.add(model);
                                }
                                // Unlike the database path, a tap here only opens the bottom sheet
                                // and does not record the message as read.
                                mMessagesAdapter = new MessageListAdapter(list, position -> setUpBottomSheet(list.get(position).getName(), list.get(position).getCreatedOn()));
                                rvOptions.setLayoutManager(new LinearLayoutManager(MessagesActivity.this));
                                rvOptions.setItemAnimator(new DefaultItemAnimator());
                                rvOptions.setAdapter(mMessagesAdapter);
                                rvOptions.setVisibility(View.VISIBLE);
                                shimmerViewContainer.stopShimmerAnimation();
                                shimmerViewContainer.setVisibility(View.GONE);

                                // An empty array still installs the adapter, then adds the
                                // empty-state text over it.
                                if(dataArray.length() == 0){
                                    noResult.setVisibility(View.VISIBLE);
                                }

                            }

                        } catch (JSONException e) {
                            // A reply missing "data" or "messageData", or an item missing a field,
                            // ends up here and shows the empty state.
                            e.printStackTrace();
                            shimmerViewContainer.stopShimmerAnimation();
                            shimmerViewContainer.setVisibility(View.GONE);
                            noResult.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network or HTTP failures end loading the same way as a malformed reply.
                        hideProgressBar();
                        VolleyLog.e("Error: ", error.getMessage());
                        shimmerViewContainer.stopShimmerAnimation();
                        shimmerViewContainer.setVisibility(View.GONE);
                        noResult.setVisibility(View.VISIBLE);
                    }
                }) {

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends no extra headers.
                HashMap<String, String> headers = new HashMap<String, String>();
                return headers;
            }
        };
        // Adding request to request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                120000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    private void dataFromDB() {

        try {

            // Messages are scoped to the user id saved in preferences.
            list = dao.getNotification(new DataManager(MessagesActivity.this).getStringFromPreference("user_id"));

            if(list.size() > 0 ){

                mMessagesAdapter = new MessageListAdapter(list, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        // Order matters: the id and position are saved first, then the sheet
                        // opens, the database marks the message read, and the in-memory flag
                        // changes so the redraw shows the gray border.
                        selectedNotiId = list.get(position).getNotificationId();
                        selePos = position;
                        setUpBottomSheet(list.get(position).getName(), list.get(position).getCreatedOn());
                        dao.updateNotificationStatus(selectedNotiId,new DataManager(MessagesActivity.this).getStringFromPreference("user_id"));
                        list.get(selePos).setIsRead("T");
                        if (mMessagesAdapter != null)
                            mMessagesAdapter.notifyDataSetChanged();
                    }
                });

                rvOptions.setLayoutManager(new LinearLayoutManager(MessagesActivity.this));
                rvOptions.setItemAnimator(new DefaultItemAnimator());
                rvOptions.setAdapter(mMessagesAdapter);
                rvOptions.setVisibility(View.VISIBLE);
                shimmerViewContainer.stopShimmerAnimation();
                shimmerViewContainer.setVisibility(View.GONE);

            }else{
                // No stored messages: show the empty state without contacting the server.
                shimmerViewContainer.stopShimmerAnimation();
                shimmerViewContainer.setVisibility(View.GONE);
                noResult.setVisibility(View.VISIBLE);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            // The server is only contacted when reading the local database throws.
            getMessagesFromServer();
        }

    }

    /**
     * Opens a bottom sheet with the full message rendered as HTML, without the 15-character cut
     * used in the list, and the raw date without the "Created On:" prefix.
     */
    private void setUpBottomSheet(String name, String date){

        // Inflated with no parent because the dialog becomes its container.
        View view = getLayoutInflater().inflate(R.layout.list_item_messages_bottom_sheet, null);
        TextView tvOptionName = (TextView) view.findViewById (R.id.tv_option_name);
        TextView tv_option_name_2 = (TextView) view.findViewById (R.id.tv_option_name_2);

        tvOptionName.setText(HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY));
        tv_option_name_2.setText(date);

        //view has the layout file
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        // Clears the sheet container's background so only the inflated layout's own background is
        // drawn.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }
}
