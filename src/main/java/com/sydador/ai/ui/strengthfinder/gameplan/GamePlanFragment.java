/*
 * onCreateView parses the "JSON_OBJECT" argument, keeps its link in url, and fills heading and the
 * step list from it. setListeners later attaches a click on knowMore that opens url in the web
 * view.
 */
package com.sydador.ai.ui.strengthfinder.gameplan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageAdapter;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game plan tab of the strength finder, from the "JSON_OBJECT" argument: its introduction
 * (contentData.content), its steps (tabContentData) and a link to know more
 * (contentTitleLinkURL).
 */
public class GamePlanFragment extends BaseFragment {
    private TextView heading;
    /**
     * Stays empty if parsing fails before the link is read; the click still opens the web view
     * with it.
     */
    private String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_strength_finder_game_plan, container, false);
        heading = root.findViewById(R.id.heading);
        RecyclerView list = root.findViewById(R.id.list);
        // One try covers all of it in order, so a missing link also leaves the heading and the
        // list unset.
        try {
            JSONObject gamePlan = new JSONObject(getArguments().getString("JSON_OBJECT"));
            url = gamePlan.getString("contentTitleLinkURL");
            heading.setText(HtmlCompat.fromHtml(gamePlan.getJSONObject("contentData").getString("content"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The steps come as a raw JSONArray and are handed to BookingPageAdapter unchanged.
            list.setAdapter(new BookingPageAdapter(getActivity(), gamePlan.getJSONArray("tabContentData")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {
        // getView() is null until onCreateView has returned, so this has to run after it; the
        // layout must also contain knowMore.
        getView().findViewById(R.id.knowMore).setOnClickListener(view ->
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL", url)));
    }
}
