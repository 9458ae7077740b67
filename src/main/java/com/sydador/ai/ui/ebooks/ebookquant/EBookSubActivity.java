/*
 * Shows one titled screen of e-book sections built from a JSON object passed in the starting
 * Intent. Each key becomes a section with its own label and list, filled from the array under that
 * key. Tapping a book opens its link in WebViewActivity when the "ebook_accept" preference is "1".
 * Otherwise the link is stored in url and the confirmation dialog is shown; its positive button
 * saves the preference and opens the stored link once its checkbox is ticked. All building happens
 * in onCreate, and the two presenter setup methods are empty.
 */
package com.sydador.ai.ui.ebooks.ebookquant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.sydador.ai.pojo.EbookListModel;
import com.sydador.ai.ui.webview.WebViewActivity;
import com.sydador.ai.utils.AppUsageTrackAPI;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EBookSubActivity extends BaseActivity implements EBookQuantView {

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
    @BindView(R.id.addDynamicView)
    LinearLayout addDynamicView;

    /**
     * Dialog shared by every section; its positive button opens whatever url holds at that moment.
     */
    private ForgotUserNamePassswordDialog forgotUserNamePassswordDialog;
    /**
     * Link from the last tap made before acceptance, with "https:" already added where needed; it
     * stays empty until such a tap.
     */
    private String url = "";

    @Override
    protected int getResourceId() {
        return R.layout.activity_gk_archive;
    }

    @Override
    protected void initVariables() {
        forgotUserNamePassswordDialog = new ForgotUserNamePassswordDialog(
                EBookSubActivity.this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Acceptance is recorded only when the dialog's checkbox is ticked; otherwise a
                // toast asks for it, and the dialog is not cancelled here.
                if (forgotUserNamePassswordDialog.getChecked()) {
                    DataManager manager = new DataManager(EBookSubActivity.this);
                    // Saving "1" lets later taps skip the dialog and open links directly.
                    manager.saveStringInPreference("ebook_accept", "1");
                    forgotUserNamePassswordDialog.cancel();
                    Intent intent = new Intent(EBookSubActivity.this, WebViewActivity.class);
                    // url already carries its scheme
                    intent.putExtra("URL", url);
                    startActivity(intent);
                } else {
                    Utils.showToast(EBookSubActivity.this,"Please accept above condition!");
                }
            }

            // Declining does nothing here: nothing is saved and url keeps its value.
            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @Override
    protected void setListeners() {
    }

    /**
     * Parsed JSON_OBJECT extra; each key is a section title mapped to an array of objects that
     * hold ebookName and ebookURL strings.
     */
    private JSONObject dataJSON;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Only JSONException is caught below. A failure stops the build of further sections,
            // but sections already added stay on screen, and the usage call after the try still
            // runs.
            dataJSON = new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));
            tvTitle.setText(getIntent().getExtras().getString("TITLE"));

            // Keys are copied into a list first so each section can be indexed by i; sections
            // appear in the order keys() yields them.
            Iterator<String> temp = dataJSON.keys();
            List<String> keys = new ArrayList<String>();

            while (temp.hasNext()) {
                String key = temp.next();
                keys.add(key);
            }

            for (int i = 0; i < keys.size(); i++) {
                // Each key inflates its own section view, which has no parent until addView at the
                // end of the loop.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View addView = inflater.inflate(R.layout.view_dynamic_grammar_archieve, null);
                TextView label = addView.findViewById(R.id.label);
                TextView noResult = addView.findViewById(R.id.noResult);
                RecyclerView listOfTest = addView.findViewById(R.id.listOfTest);
                label.setText("" + keys.get(i));

                List<EbookListModel>   listModels = new ArrayList<>();
                // An entry without ebookName or ebookURL, or a key whose value is not an array,
                // throws JSONException and ends the whole build.
                for (int j = 0; j < dataJSON.getJSONArray(keys.get(i)).length(); j++) {
                    EbookListModel model = new EbookListModel(
                            dataJSON.getJSONArray(keys.get(i)).getJSONObject(j).getString("ebookName"),
                            dataJSON.getJSONArray(keys.get(i)).getJSONObject(j).getString("ebookURL"));
                    listModels.add(model);
                }

                // An empty array shows the noResult text in place of the list; for example, a key
                // mapped to [] gives a label with no rows.
                if (listModels.size() > 0) {
                    listOfTest.setVisibility(View.VISIBLE);
                    noResult.setVisibility(View.GONE);
                } else {
                    listOfTest.setVisibility(View.GONE);
                    noResult.setVisibility(View.VISIBLE);
                }

                // The listener captures this section's own listModels, so position indexes only
                // into the tapped section's books.
                EbooksListAdapter ebooksAdapter = new EbooksListAdapter(listModels, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        DataManager manager = new DataManager(EBookSubActivity.this);
                        // Only the exact string "1" counts as accepted.
                        if (manager.getStringFromPreference("ebook_accept").equals("1")) {
                            // A link containing "http" anywhere is used as is, and any other link
                            // gets "https:" in front, so a value starting with // becomes an https
                            // link.
                            if (listModels.get(position).getEbookURL().contains("http")) {
                                Intent intent = new Intent(EBookSubActivity.this, WebViewActivity.class);
                                intent.putExtra("URL", listModels.get(position).getEbookURL());
                                startActivity(intent);
                            }  else {
                                Intent intent = new Intent(EBookSubActivity.this, WebViewActivity.class);
                                intent.putExtra("URL", "https:" + listModels.get(position).getEbookURL());
                                startActivity(intent);
                            }
                        } else {
                            // The same scheme rule is applied before the link is stored for the
                            // dialog's positive button.
                            if (listModels.get(position).getEbookURL().contains("http")) {
                                url = listModels.get(position).getEbookURL();
                            } else {
                                url = "https:" + listModels.get(position).getEbookURL();
                            }

                            // The dialog text is set right after show, on every tap that reaches
                            // here.
                            forgotUserNamePassswordDialog.show();
                            forgotUserNamePassswordDialog.setDataEbook("Kindly complete the application details in case you have not already completed.");
                        }
                    }
                });

                listOfTest.setItemAnimator(new DefaultItemAnimator());
                listOfTest.setLayoutManager(new LinearLayoutManager(this));
                listOfTest.setAdapter(ebooksAdapter);
                addDynamicView.addView(addView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This call sits outside the try, so it runs even when parsing fails.
        AppUsageTrackAPI.trackAppScreenUsage("EBOOK_SUB _PAGE");
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void setUpAdapter() {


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
