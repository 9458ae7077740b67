/*
 * Shows the months of a daily news archive as a two-column grid and opens a month's news list when
 * a cell is tapped. onCreate makes a GKZonePresenter with this activity as its view and asks it
 * for the archive. setUpGkArchieve reads the JSON "data" object, which maps month keys such as
 * "Jan-21" to arrays of news entries. Each key becomes a model holding the key, the array length
 * as text and the parsed date; the models are sorted and handed to DailyNewsArchieveAdapter. A tap
 * rebuilds that month's entries from the same "data" object and starts
 * DailyNewsArchieveListActivity with them and the month key.
 */
package com.sydador.ai.ui.gkzone.newsarchieve;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.dialogs.BottomOptionsDialog_GK_Paper_List;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.DailyNewsArchieveListModel;
import com.sydador.ai.pojo.NewsArchieveListModel;
import com.sydador.ai.ui.gkzone.GKQuizActivity;
import com.sydador.ai.ui.gkzone.GKZonePresenter;
import com.sydador.ai.ui.gkzone.GKZoneView;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyNewsArchieve extends BaseActivity implements GKZoneView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_options)
    LinearLayout llOptions;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_rules)
    RecyclerView rvRules;
    /**
     * Set once in onCreate with this activity as its GKZoneView.
     */
    private GKZonePresenter mPresenter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_gk_archive;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new GKZonePresenter(DailyNewsArchieve.this);
        // The archive is requested on every onCreate, so a recreated activity asks again.
        mPresenter.getDailyNewsArchieve();
        AppUsageTrackAPI.trackAppScreenUsage("DAILY_NEWS_ARCHIEVE");
    }

    @Override
    public void setUpViews() {
        tvTitle.setText("Daily News");
    }

    @Override
    public void setUpGkArchieve(JSONObject jsonObject) {
        // A null response leaves the grid untouched.
        if (jsonObject != null) {
            try {
                List<DailyNewsArchieveListModel> mButtonsList = new ArrayList<>();
                // getJSONObject throws JSONException when "data" is missing or not an object; the
                // catch below then drops the whole setup.
                JSONObject dataInfo = jsonObject.getJSONObject("data");
                // JSONObject key order is not defined, which is why the list is sorted after the
                // loop.
                Iterator keysJsonObject = dataInfo.keys();
                while (keysJsonObject.hasNext()) {
                    String key = (String) keysJsonObject.next();
                    // This SimpleDateFormat uses the English locale, so month abbreviations must
                    // be English. For example, "Jan-21" parses to midnight on 1 January
                    // 2021.
                    DateFormat format = new SimpleDateFormat("MMM-yy", Locale.ENGLISH);
                    // Each month value must be an array, otherwise the loop aborts and no month is
                    // shown. An array of 12 entries gives a count of "12".
                    int setNumbers = dataInfo.getJSONArray(key).length();
                    // parse throws ParseException for a key that does not start with a "MMM-yy"
                    // month, and that also abandons the whole grid.
                    mButtonsList.add(new DailyNewsArchieveListModel(key, String.valueOf(setNumbers), new Date(format.parse(key).getTime())));
                }
                // newest month first
                Collections.sort(mButtonsList, new Comparator<DailyNewsArchieveListModel>() {
                    @Override
                    public int compare(DailyNewsArchieveListModel s1, DailyNewsArchieveListModel s2) {
                        // Negating compareTo reverses the natural order. With "Jan-21" and
                        // "Mar-21", Date compares January as earlier (-1), and the negation turns
                        // that into 1, so "Mar-21" sorts first.
                        return -s1.getDate().compareTo(s2.getDate());
                    }
                });
                // The list size is passed as the adapter's item count, so the grid has exactly one
                // cell per month key.
                DailyNewsArchieveAdapter adapter = new DailyNewsArchieveAdapter(mButtonsList, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        List<NewsArchieveListModel> mNewsList = new ArrayList<>();
                        JSONArray jsonArray = null;
                        try {
                            // The cell's name is the original JSON key, so this lookup finds the
                            // same array that was counted above. dataInfo is captured by the
                            // listener, so taps read the JSON as it was when the grid was built.
                            jsonArray = dataInfo.getJSONArray(mButtonsList.get(position).getName());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each entry needs linkURLParameters.newsDate, linkURL and
                                // linkName. If any is missing, JSONException lands in the catch
                                // below and nothing opens.
                                String newsDate = jsonArray.getJSONObject(i).getJSONObject("linkURLParameters").getString("newsDate");
                                String linkUrl = jsonArray.getJSONObject(i).getString("linkURL");
                                String linkName = jsonArray.getJSONObject(i).getString("linkName");
                                NewsArchieveListModel model = new NewsArchieveListModel(newsDate, linkUrl, linkName);
                                mNewsList.add(model);
                            }
                            Intent in = new Intent(DailyNewsArchieve.this, DailyNewsArchieveListActivity.class);
                            // The cast holds because mNewsList was created as an ArrayList. Its
                            // elements must be Parcelable for the extra to be written.
                            in.putParcelableArrayListExtra("LIST", (ArrayList<? extends Parcelable>) mNewsList);
                            // The list screen uses this month key both as its toolbar title and to
                            // look the month up again.
                            in.putExtra("TITLE", mButtonsList.get(position).getName());
                            startActivity(in);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, mButtonsList.size());
                rvRules.setItemAnimator(new DefaultItemAnimator());
                // Two columns, so months fill the grid row by row in sorted order.
                rvRules.setLayoutManager(new GridLayoutManager(this, 2));
                rvRules.setAdapter(adapter);
                rvRules.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Shows a bottom dialog of paper names for a month. The option at a given position opens
     * GKQuizActivity with the set id and name at that same index, so listQset must line up with
     * mPaperList by index.
     */
    private void showPaperListDialog(List<String> mPaperList, String month, List<String> listQset) {
        BottomOptionsDialog_GK_Paper_List mDialog = new BottomOptionsDialog_GK_Paper_List(DailyNewsArchieve.this, new BottomDialogOptionClickListener() {
            @Override
            public void onOptionClicked(int position, Dialog dialog) {
                Intent intent = new Intent(DailyNewsArchieve.this, GKQuizActivity.class);
                intent.putExtra("QSET_ID", listQset.get(position));
                intent.putExtra("QSET_NAME", mPaperList.get(position));
                startActivity(intent);
                // The dialog is closed only after the quiz screen has been started.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        mDialog.setData(month, mPaperList);
        mDialog.show();
    }
    /**
     * This and the remaining GKZoneView callbacks have nothing to do on this screen.
     */
    @Override
    public void setUpGkPaper(JSONObject jsonObject) {

    }

    @Override
    public void setUpGkPaperSolution(JSONObject jsonObject) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void setUpAdapters() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onSubmitClickResponse(JSONObject jsonObject) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back arrow is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
