/*
 * Shows the GK archive as month sections, newest month first, each holding a three-column grid of
 * paper-group tiles. onCreate asks a GKZonePresenter for the archive. setUpGkArchieve turns the
 * JSON object under data.dataInfo into ArchieveListModel rows, groups them by the month parsed
 * from each key, and inflates one section per month into addDynamicView. Tapping a tile reads that
 * key's array from the same dataInfo object and opens a bottom sheet of its papers. Tapping a
 * paper starts GKQuizActivityNew with that paper's qset id and name.
 */
package com.sydador.ai.ui.gkzone.gkarchieve;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ArchieveListModel;
import com.sydador.ai.ui.gkzone.GKQuizActivityNew;
import com.sydador.ai.ui.gkzone.GKZonePresenter;
import com.sydador.ai.ui.gkzone.GKZoneView;
import com.sydador.ai.ui.main.games.BottomDialogOptionsAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GKArchieve extends BaseActivity implements GKZoneView{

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
     * Receives one inflated section per month. Sections are only appended here, so each call of
     * setUpGkArchieve adds its sections after any already present.
     */
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;
    /**
     * Created in onCreate, with this activity passed in as its GKZoneView.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter has to exist before the archive request on the next line, which goes
        // through it.
        mPresenter = new GKZonePresenter(this);
        mPresenter.getGKArchieve();
        AppUsageTrackAPI.trackAppScreenUsage("GK_ARCHIEVE");
    }

    @Override
    public void setUpViews() {
        tvTitle.setText(getString(R.string.txt_gk_archieve));
    }

    @Override
    public void setUpAdapters() {

    }

    /**
     * These GKZoneView callbacks have no work on this screen and are left empty; only
     * setUpGkArchieve renders anything.
     */
    @Override
    public void onSkipClicked() {

    }

    @Override
    public void onSubmitClick() {

    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void onSubmitClickResponse(JSONObject response) {

    }

    @Override
    public void setUpTodayYesterdayQsets(JSONObject response, String total, String flag) {

    }

    @Override
    public void setUpGkPaper(JSONObject response) {

    }

    @Override
    public void setUpGkPaperSolution(JSONObject response) {

    }

    /**
     * A null response does nothing. Every JSON read and date parse happens in the first loop,
     * before any section is inflated. So a JSONException or ParseException there is only printed
     * and leaves the screen with no sections.
     */
    @Override
    public void setUpGkArchieve(JSONObject response) {
        if(response != null){
            try {
                List<ArchieveListModel> listModels = new ArrayList<>();

                JSONObject data = response.getJSONObject("data");
                JSONObject dataInfo = data.getJSONObject("dataInfo");
                // Each key of dataInfo names one paper group and maps to an array of papers. Key
                // order carries no meaning, since months and tiles are re-sorted below.
                Iterator<String> keysData = dataInfo.keys();
                while(keysData.hasNext()) {
                    String key = keysData.next();
                    // The text before the first ':' must be a full English month name, a comma and
                    // a year, as in MMMM, yyyy. It parses to the first day of that month, so every
                    // key of one month gets an equal Date.
                    String date =  key.split(":")[0];
                    // Month names are parsed as English, matching the server keys.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM, yyyy", Locale.ENGLISH);
                   // The tile's set count is the length of the key's array; an array of 4 papers
                   // shows as "4 Sets".
                   int paperCount = dataInfo.getJSONArray(key).length();
                    listModels.add(new ArchieveListModel(key,String.valueOf(paperCount),new Date(dateFormat.parse(date).getTime())));
                }

                // Groups models by month. java.sql.Date equality follows the millisecond value, so
                // keys that parsed to the same month share one list.
                Map<Date, List<ArchieveListModel>> map = new HashMap<>();
                // Turns each month Date back into MMMM, yyyy text for the section label.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM, yyyy");
                for (int i = 0; i < listModels.size(); i++) {
                    if (map.get(listModels.get(i).getDate()) == null) {
                        map.put(listModels.get(i).getDate(), new ArrayList<>());
                    }
                    map.get(listModels.get(i).getDate()).add(listModels.get(i));
                }
                // Negating the natural order makes the TreeMap iterate newest month first, so a
                // later month's section is inflated above an earlier one.
                Map<Date, List<ArchieveListModel>> mapSorted = new TreeMap<>(new Comparator<Date>() {
                    @Override
                    public int compare(Date o1, Date o2) {
                        return -o1.compareTo(o2);
                    }
                });
                mapSorted.putAll(map);

                for (Map.Entry<Date, List<ArchieveListModel>> entry : mapSorted.entrySet()) {
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View addView = inflater.inflate(R.layout.view_dynamic_grammar_archieve, null);
                    TextView date = addView.findViewById(R.id.label);
                    RecyclerView recyclerView = addView.findViewById(R.id.listOfTest);
                    date.setText("" + dateFormat.format(entry.getKey()));
                    List<ArchieveListModel> finalListModels = entry.getValue();

                    // Sorts tiles descending by the integer after the first '-' in the text after
                    // the first ':'; a key ending in -5 comes before one ending in -2. Every key
                    // needs both separators and an integer there. Otherwise the split indexing or
                    // parseInt throws a runtime exception that the catch blocks below do not
                    // cover.
                    Collections.sort(finalListModels, Collections.reverseOrder(new Comparator<ArchieveListModel>() {
                        @Override
                        public int compare(ArchieveListModel o1, ArchieveListModel o2) {
                            String s1 = o1.getName().split(":")[1].split("-")[1].trim();
                            String s2 = o2.getName().split(":")[1].split("-")[1].trim();
                            return Integer.parseInt(s1) - Integer.parseInt(s2);
                        }
                    }));
                    Collections.sort(finalListModels, Collections.reverseOrder(new Comparator<ArchieveListModel>() {
                        @Override
                        public int compare(ArchieveListModel o1, ArchieveListModel o2) {
                            String s1 = o1.getName().split(":")[1].split("-")[1].trim();
                            String s2 = o2.getName().split(":")[1].split("-")[1].trim();
                            return Integer.parseInt(s1) - Integer.parseInt(s2);
                        }
                    }));

                    // The adapter is given the list's own size, so it shows every model. A tap
                    // position indexes finalListModels, the same list the adapter shows, which
                    // maps it to the tile's key. The handler then builds two lists from that key's
                    // array, names from qsetDetail and ids from qsetId, aligned index for index.
                    GKArchieveAdapter quizArchieveAdapter = new GKArchieveAdapter(finalListModels, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            List<String> mPaperList = new ArrayList<>();
                            List<String> listQset = new ArrayList<>();
                            try {
                                JSONArray paperNameArray = dataInfo.getJSONArray(finalListModels.get(position).getName());
                                for(int i=0;i<paperNameArray.length();i++){
                                    mPaperList.add(paperNameArray.getJSONObject(i).getString("qsetDetail"));
                                    listQset.add(paperNameArray.getJSONObject(i).getString("qsetId"));
                                }
                                showPaperListDialog(mPaperList,finalListModels.get(position).getName(),listQset);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }, finalListModels.size());

                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Three tiles per row.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                    recyclerView.setAdapter(quizArchieveAdapter);
                    addDynamicView.addView(addView);

                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The sheet is titled with the group key and lists mPaperList. mPaperList and listQset must be
     * equally long and aligned: a tap at position p sends listQset[p] as QSET_ID and mPaperList[p]
     * as QSET_NAME, then dismisses the sheet. Any exception while building or showing the sheet is
     * swallowed, and the sheet does not appear.
     */
    private void showPaperListDialog(List<String> mPaperList, String title,List<String> listQset) {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog dialog = new BottomSheetDialog(this);
            TextView tvTitle = sheetView.findViewById(R.id.reportErrorLabel);
            final ImageView ivClose = sheetView.findViewById(R.id.close);
            tvTitle.setText(title);
            RecyclerView qlist = sheetView.findViewById(R.id.qNoList);
            BottomDialogOptionsAdapter bottomDialogOptionsAdapter = new BottomDialogOptionsAdapter(mPaperList, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int position) {
                    Intent intent = new Intent(GKArchieve.this, GKQuizActivityNew.class);
                    intent.putExtra("QSET_ID", listQset.get(position));
                    intent.putExtra("QSET_NAME", mPaperList.get(position));
                    startActivity(intent);
                    if (dialog != null)
                        dialog.dismiss();

                }
            });
            qlist.setLayoutManager(new LinearLayoutManager(this));
            qlist.setAdapter(bottomDialogOptionsAdapter);
            // The close icon cancels the sheet without opening a quiz.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                }
            });
            dialog.setContentView(sheetView);
            // Clears the background of the standard bottom-sheet container, so only the inflated
            // layout's own background shows.
            dialog.getWindow().findViewById(com.sydador.ai.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            dialog.show();
        } catch (Exception e) {

        }
    }


    /**
     * Wired to the back arrow by GKArchieve_ViewBinding; leaves the screen as the system back key
     * does.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back){
            onBackPressed();
        }
    }
}
