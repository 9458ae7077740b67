package com.sydador.ai.ui.catvideos;

import org.json.JSONObject;

/**
 * The night classes: the strategy sessions' screen (one tab per key of the answer's data, each
 * listing its sections of videos, with the list/grid toggle and the text and voice search) on the
 * night classes' list.
 */
public class NightClassesVideosActivity extends StrategySessionsActivity {

    @Override
    protected void loadVideos(CATVideosPresenter presenter) {
        presenter.getNightClassesVideos();
    }

    @Override
    protected String screenName() {
        return "NIGHT_CLASSES_PAGE";
    }

    @Override
    public void setUpNightClassesVideoAdapter(JSONObject response) {
        setUpFundaView(response);
    }
}
