/*
 * Builds a list of GRE topic tests from a JSON object passed in the fragment arguments under
 * "JSON_OBJECT", with one row for each key whose value is itself a JSON object. Tapping a row
 * records its position in selectedPosition and opens WeeklyTestActivity with that row's key and
 * JSON text. selectedPosition is shared state: updateDataSet marks that row "GIVEN" when the
 * stored topic-test flag is set, and the reset dialog built in initVariables reads the same row's
 * reset parameters.
 */
package com.sydador.ai.ui.topictest.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.ui.main.home.WeeklyTestActivity;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GRETopicTestFragment extends BaseFragment implements SectionalTestView {
	Unbinder unbinder;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.parentLayout)
	RelativeLayout parentLayout;
	private SectionalTestPresenter mPresenter;
	private JSONObject dataQA;
	private ArrayList<ChapterTestModel> names;

	private int selectedPosition = 0;
	private GRETestListAdapter mAdapter;
	private ExitQuizConfirmationDialog mDialog;
	private String getSelectedTestTypePosition = "";
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recyclerview_only,container,false);
		unbinder = ButterKnife.bind(this,view);
		JSONArray jsonArray = new JSONArray();
		mPresenter = new SectionalTestPresenter(this);

		// dataQA is assigned before the "." lookup, so if only that lookup throws, the key loop
		// below still runs on the parsed object.
		try {
			dataQA = new JSONObject(this.getArguments().getString("JSON_OBJECT"));
			jsonArray = dataQA.getJSONArray(".");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		names = new ArrayList<>();
		Iterator<?> keys = dataQA.keys();
		// Each value must be a JSONObject; keys holding arrays or plain values, such as ".", throw
		// in getJSONObject and are skipped, so names can hold fewer entries than there are keys.
		while( keys.hasNext() ) {
			String key = (String) keys.next();
			ChapterTestModel chapterTestModel = new ChapterTestModel();
			try {
				JSONObject obj =  dataQA.getJSONObject(key);

				chapterTestModel.setKey(key);
				chapterTestModel.setValue(obj.toString());
				names.add(chapterTestModel);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		mAdapter = new GRETestListAdapter(new DataManager(getActivity()).getStringFromPreference("prod_cat"), getActivity(), names, new RecyclerItemClickListener() {
			@Override
			public void onRecyclerItemClicked(int position) {
				// Stored so that updateDataSet and the reset dialog act on the row that was last
				// opened.
				selectedPosition = position;
				Intent intent = new Intent(GRETopicTestFragment.this.getActivity(), WeeklyTestActivity.class);
				intent.putExtra("TYPE","GRE TOPIC TEST");
				intent.putExtra("KEY",names.get(position).getKey());
				intent.putExtra("JSON",names.get(position).getValue());
				startActivity(intent);
			}

		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(mAdapter);
		return view;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views; a second unbind on the same binding throws
		// IllegalStateException.
		unbinder.unbind();
	}

	@Override
	public void initVariables() {
		mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
			@Override
			public void onPositiveButtonClick() {
				String qsetId;
				try {
					// The dialog is cancelled only after qsetId is found at
					// resetData.resetLinkURLParameters.qsetId; if any level is missing, the
					// exception is logged and the dialog stays open with no reset sent.
					JSONObject obj = new JSONObject(names.get(selectedPosition).getValue());
					qsetId = obj.getJSONObject("resetData").getJSONObject("resetLinkURLParameters").getString("qsetId");
					mDialog.cancel();
					mPresenter.resetSectionTest(qsetId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onNegativeButtonClick() {
				mDialog.cancel();
			}
		});
	}
	@Override
	public void updateDataSet(){
		Preferences.getInstance().loadPreferences(getActivity());
		// The flag is used once: it is set back to "0" and saved, so a later call does not mark
		// the row again, and the size check stops an out-of-range position from throwing.
		if(Preferences.getInstance().isTopicTestConducted.equals("1")) {
			if (selectedPosition < names.size()) {
				names.get(selectedPosition).setStatus("GIVEN");
				mAdapter.notifyDataSetChanged();
			}
			Preferences.getInstance().isTopicTestConducted = "0";
			Preferences.getInstance().savePreferences(getActivity());
		}
	}
	@Override
	public void setUpViewPager(JSONObject mObject) {

	}

	@Override
	public void setListeners() {

	}
}
