/*
 * Shows game levels read from a JSON object passed in the intent, sorted with SortByPoints, in a
 * RecyclerView, and hands the player's points to the adapter. onCreate hides the play button,
 * fills the list in setData and records a screen visit with AppUsageTrackAPI. The back arrow
 * closes the activity.
 */
package com.sydador.ai.ui.gamelevels;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.pojo.LevelsListModel;
import com.sydador.ai.pojo.sorter.SortByPoints;
import com.sydador.ai.utils.AppUsageTrackAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelsActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rv_levels)
	RecyclerView rvLevels;
	@BindView(R.id.btn_play)
	Button btnPlay;

	private ArrayList<LevelsListModel> mLevelList;
	private JSONObject allLevels;
	private String points = "";
	private LevelsAdapter mLevelsAdapter;
	@Override
	protected int getResourceId() {
		return R.layout.activity_levels;
	}

	@Override
	protected void initVariables() {
		mLevelList = new ArrayList<>();
	}

	@Override
	protected void setListeners() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The views must be bound by the time super.onCreate returns, since btnPlay and tvTitle
		// are used straight after.
		super.onCreate(savedInstanceState);
		btnPlay.setVisibility(View.GONE);
		setData();
		AppUsageTrackAPI.trackAppScreenUsage("GAME_LEVEL_PAGE");
	}

	private void setData(){
		tvTitle.setText("GK Ninja");
		try {
			List keys = new ArrayList();
			List values = new ArrayList();
			// A malformed JSON_OBJECT extra throws JSONException, which is caught below, so the
			// list stays empty and no adapter is attached.
			allLevels = new JSONObject(getIntent().getExtras().getString("JSON_OBJECT"));
			points = getIntent().getExtras().getString("POINTS");
			Iterator iterator = allLevels.keys();
			while(iterator.hasNext()){
				keys.add(iterator.next());
			}
			for (int j = 0; j<keys.size(); j++) {

				values.add(allLevels.getString((String) keys.get(j)));
			}
			for (int i = 0; i < keys.size(); i++) {
				// Each entry becomes one model, with its value first and its key second; for
				// {"a":"10"} the model is built as ("10", "a").
				LevelsListModel model = new LevelsListModel((String)values.get(i),(String)keys.get(i));
				mLevelList.add(model);
			}
			// Sorting sets the display order, whatever order keys() returned the entries in.
			Collections.sort(mLevelList,new SortByPoints());
			mLevelsAdapter = new LevelsAdapter(mLevelList,points);
			rvLevels.setLayoutManager(new LinearLayoutManager(this));
			rvLevels.setAdapter(mLevelsAdapter);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	@OnClick({R.id.iv_back, R.id.btn_play})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
		}
	}
}
