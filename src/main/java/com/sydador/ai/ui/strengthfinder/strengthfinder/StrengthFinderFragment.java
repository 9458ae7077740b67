/*
 * Shows one strength-finder content card from a JSON string passed in the fragment arguments under
 * "JSON_OBJECT", and opens one of two follow-up screens from its clickable views. onCreateView
 * inflates and binds the layout, parses the JSON, renders its HTML content into heading, and keeps
 * the link URL that a knowMore click later hands to WebViewActivity. onDestroyView releases the
 * bindings made in onCreateView.
 */
package com.sydador.ai.ui.strengthfinder.strengthfinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.strengthfinder.updatestrength.UpdateStrengthFinder;
import com.sydador.ai.ui.webview.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class StrengthFinderFragment extends BaseFragment  {

    @BindView(R.id.bottomHeader)
    TextView bottomHeader;
    @BindView(R.id.updateStrength)
    Button updateStrength;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.knowMore)
    TextView knowMore;
    private JSONObject strengthFinder;
    /**
     * Set from "contentTitleLinkURL" in onCreateView and read only by the knowMore click. If that
     * key is missing, the click passes the initial value.
     */
    private String URL="";
    Unbinder unbinder;

    @Override
    public void initVariables() {

    }


    @Override
    public void setListeners() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_strength_finder, container, false);
        // Binding has to happen before the parse below, which writes into heading. The returned
        // Unbinder is kept so onDestroyView can clear the fields.
        unbinder = ButterKnife.bind(this, root);

        try {
            // A JSON error at any step skips the steps after it, and the inflated view is still
            // returned.
            strengthFinder = new JSONObject(getArguments().getString("JSON_OBJECT"));
            // Read before heading, so a response without "contentData" still leaves URL set.
            URL = strengthFinder.getString("contentTitleLinkURL");
            heading.setText(HtmlCompat.fromHtml(strengthFinder.getJSONObject("contentData").getString("content"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.updateStrength, R.id.knowMore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.updateStrength:
                startActivity(new Intent(getActivity(), UpdateStrengthFinder.class));

                break;
            case R.id.knowMore:
                startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("URL",URL));
                break;
        }

    }
}
