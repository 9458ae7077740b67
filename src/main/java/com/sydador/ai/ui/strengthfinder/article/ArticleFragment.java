/*
 * Parses the "JSON_OBJECT" argument once, in onCreateView, and keeps its contentData array in a
 * field. The titles go to a SimpleOptionsListAdapter, and the click callback uses the position it
 * gets to look up that same entry's link. The no-result text is shown when no title could be read.
 */
package com.sydador.ai.ui.strengthfinder.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.main.games.SimpleOptionsListAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles tab of the strength finder, from the "JSON_OBJECT" argument: the titles of
 * contentData, each opening its contentTitleLinkURL in the web view.
 */
public class ArticleFragment extends BaseFragment {
    /**
     * Starts empty, so a click lookup never meets null even when parsing fails.
     */
    private JSONArray articles = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recyclerview_only, container, false);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        try {
            // A null argument, a malformed object or a missing key throws. A failure partway
            // through the loop keeps the titles read before it.
            articles = new JSONObject(getArguments().getString("JSON_OBJECT")).getJSONArray("contentData");
            for (int i = 0; i < articles.length(); i++) {
                titles.add(articles.getJSONObject(i).getString("contentTitle"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows for a missing or empty array, and also when the very first entry lacks
        // contentTitle.
        if (titles.isEmpty()) {
            root.findViewById(R.id.noResult).setVisibility(View.VISIBLE);
        }
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Titles were added in array order, so a list position is also the index into articles. An
        // entry without a link only logs the exception and opens nothing.
        list.setAdapter(new SimpleOptionsListAdapter(titles, position -> {
            try {
                startActivity(new Intent(getActivity(), WebViewActivity.class)
                        .putExtra("URL", articles.getJSONObject(position).getString("contentTitleLinkURL")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }));
        return root;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }
}
