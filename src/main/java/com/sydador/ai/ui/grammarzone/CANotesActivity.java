/*
 * Loads one set of notes and shows it as a category picker above a note list. getNotes posts the
 * user's stored ids to the end_point under MAIN_BASE_URL. Its reply replaces data, turns data's
 * keys into the categories list, and then selects the first category. showCategory marks one
 * category selected and copies that category's array into notes. Both collections are changed in
 * place and then announced to the adapters built over them in initVariables. Tapping a note runs
 * openNote, which builds the file's address and hands it to a PDF viewer.
 */
package com.sydador.ai.ui.grammarzone;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.NotesListModel;
import com.sydador.ai.ui.main.games.CANotesOptionsListAdapter;
import com.sydador.ai.ui.pdp.CANotesListAdapter;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notes and papers of one kind (current affairs notes, NCERT, MCQ sheets, previous papers ...),
 * fetched from the path of the "end_point" extra under MAIN_BASE_URL and titled by the "title"
 * extra. The answer's "data" holds the notes by category: the categories show as a row of choices,
 * the notes of the chosen one as a list, and a note's "View" opens its file.
 */
public class CANotesActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    @BindView(R.id.recyclerView)
    RecyclerView rvNotes;
    @BindView(R.id.noResult)
    TextView noResult;

    /**
     * The whole "data" object from the reply: category name to its array of notes; showCategory
     * reads from it by name.
     */
    private JSONObject data = new JSONObject();
    /**
     * One entry per key of data, in the order data.keys() yields them; at most one entry is
     * selected after showCategory.
     */
    private List<NotesListModel> categories = new ArrayList<>();
    /**
     * The notes of the selected category; showCategory empties and refills this same instance
     * rather than replacing it.
     */
    private JSONArray notes = new JSONArray();
    private CANotesOptionsListAdapter mOptionsAdapter;
    private CANotesListAdapter mNotesAdapter;

    @Override
    protected int getResourceId() {
        return R.layout.activity_ca_notes;
    }

    /**
     * onCreate attaches both adapters right after super.onCreate, so they must already exist by
     * then. Option taps go to showCategory and note taps go to openNote with the adapter position.
     */
    @Override
    protected void initVariables() {
        mOptionsAdapter = new CANotesOptionsListAdapter(categories, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                showCategory(position);
            }
        });
        mNotesAdapter = new CANotesListAdapter(notes, new RecyclerItemClickListener() {
            @Override
            public void onRecyclerItemClicked(int position) {
                openNote(position);
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Categories scroll horizontally above the vertical list of notes.
        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvOptions.setAdapter(mOptionsAdapter);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(mNotesAdapter);
        getNotes();
        AppUsageTrackAPI.trackAppScreenUsage("CA_NOTES_PAGE");
    }

    /**
     * Sends userId, prodId and prodCat from stored preferences with deviceType "Android". A
     * JSONException while building the body is only logged, and then no request is sent.
     */
    private void getNotes() {
        showProgressBar();
        try {
            String url = NetworkConstants.MAIN_BASE_URL + getIntent().getStringExtra("end_point");
            DataManager dataManager = new DataManager(this);
            JSONObject body = new JSONObject();
            body.put("userId", dataManager.getStringFromPreference("user_id"));
            body.put("prodId", dataManager.getStringFromPreference("prod_id"));
            body.put("prodCat", dataManager.getStringFromPreference("prod_cat"));
            body.put("deviceType", "Android");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    hideProgressBar();
                    try {
                        // Any "data" shape other than an object throws before categories is
                        // cleared, which leaves the list as it was and leads to the no-result
                        // message.
                        data = response.getJSONObject("data");
                        categories.clear();
                        Iterator<String> keys = data.keys();
                        // For example, data {"Jan":[...],"Feb":[...]} gives two unselected
                        // categories, Jan and Feb; the first is then shown.
                        while (keys.hasNext()) {
                            categories.add(new NotesListModel(keys.next(), false));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (categories.isEmpty()) {
                        noResult.setVisibility(View.VISIBLE);
                    } else {
                        showCategory(0);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or server failure shows the same no-result message as an empty
                    // reply.
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    noResult.setVisibility(View.VISIBLE);
                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // A 120-second timeout replaces Volley's much shorter default, while keeping the
            // default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the category chosen and lists its notes in place of the others.
     */
    private void showCategory(int position) {
        // Negative positions, such as a RecyclerView NO_POSITION of -1, are ignored.
        if (position < 0) return;
        for (int i = 0; i < categories.size(); i++) {
            categories.get(i).setSelected(i == position);
        }
        mOptionsAdapter.notifyDataSetChanged();
        // JSONArray has no clear(), so entries are removed from the front until the array is
        // empty.
        while (notes.length() > 0) {
            notes.remove(0);
        }
        try {
            // If the category's value isn't an array of objects, the exception is logged; the
            // adapter is still notified, so the list shows whatever was copied, possibly nothing.
            JSONArray list = data.getJSONArray(categories.get(position).getName());
            for (int i = 0; i < list.length(); i++) {
                notes.put(list.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mNotesAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the note's file (its "linkURL", full or under MAIN_BASE_URL) in a viewer.
     */
    private void openNote(int position) {
        try {
            // A relative link such as "/notes/a.pdf" becomes MAIN_BASE_URL + "notes/a.pdf";
            // anything starting with "http", including https, is used as is.
            String link = notes.getJSONObject(position).getString("linkURL");
            if (!link.startsWith("http")) {
                link = NetworkConstants.MAIN_BASE_URL + link.replaceFirst("^/", "");
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(link), "application/pdf");
            // The chooser lets the user pick a viewer; if no activity can be started, the catch
            // below shows the install-a-PDF-reader message.
            startActivity(Intent.createChooser(intent, "Open File"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            showSnackBar("Please install PDF Reader application to view PDF files.");
        }
    }

    /**
     * Only the back icon is routed here.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
