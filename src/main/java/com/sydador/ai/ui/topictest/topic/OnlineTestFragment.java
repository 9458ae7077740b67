/*
 * Lists online practice tests for one key taken from the fragment arguments, reading them from the
 * JSON string saved in Preferences under testGYMASPData. Each array element under "." becomes a
 * ChapterTestModel with a test name as key, the element's full JSON as value and its Score as
 * status, and OnlinePracticeTestAdapter displays them. Both row callbacks only show an
 * "In-Progress!" snack bar. Row status is changed later by updateDataSet and onResume, which both
 * act on selectedPosition; this class never reassigns it, so it stays 0.
 */
package com.sydador.ai.ui.topictest.topic;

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
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.ChapterTestModel;
import com.sydador.ai.ui.sectionaltest.SectionalTestPresenter;
import com.sydador.ai.ui.sectionaltest.SectionalTestView;
import com.sydador.ai.ui.tools.OnlinePracticeTestAdapter;
import com.sydador.ai.utils.Preferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineTestFragment extends BaseFragment implements SectionalTestView {
	Unbinder unbinder;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.parentLayout)
	RelativeLayout parentLayout;
	private SectionalTestPresenter mPresenter;
	private JSONObject dataQA;
	private ArrayList<ChapterTestModel> names;

	private int selectedPosition = 0;
	private OnlinePracticeTestAdapter mAdapter;
	private ExitQuizConfirmationDialog mDialog;
	private String getSelectedTestTypePosition = "";
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recyclerview_only,container,false);
		unbinder = ButterKnife.bind(this,view);
		JSONArray jsonArray = new JSONArray();
		mPresenter = new SectionalTestPresenter(this);

		// Any JSONException here is logged, and jsonArray keeps its empty initial value, so the
		// list shows no rows instead of failing.
		try {
			Preferences.getInstance().loadPreferences(getActivity());
			JSONObject jsonObject = new JSONObject(Preferences.getInstance().jsonData);
			dataQA = jsonObject.getJSONObject("testGYMASPData").getJSONObject(this.getArguments().getString("KEY"));
			jsonArray = dataQA.getJSONArray(".");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		names = new ArrayList<>();

			for(int i =0;i<jsonArray.length();i++) {
				ChapterTestModel chapterTestModel = new ChapterTestModel();
				try {
					JSONObject obj =  jsonArray.getJSONObject(i);
					// The key path is Take[0].buttonURLParameters.test_name; an element missing
					// any step of it, or missing Score, throws and is left out of names.
					chapterTestModel.setKey(obj.getJSONArray("Take").getJSONObject(0).getJSONObject("buttonURLParameters").getString("test_name"));
					chapterTestModel.setValue(obj.toString());
					chapterTestModel.setStatus(obj.getString("Score"));
					names.add(chapterTestModel);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		// Both listeners receive the row position but do not use it.
		mAdapter = new OnlinePracticeTestAdapter(names, new RecyclerItemClickListener() {
			@Override
			public void onRecyclerItemClicked(int position) {
				showSnackBar("In-Progress!");
			}

		}, new RecyclerItemClickListener() {
			@Override
			public void onRecyclerItemClicked(int position) {
				showSnackBar("In-Progress!");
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
		// Unbinding releases the view fields; calling it a second time throws.
		unbinder.unbind();
	}

	@Override
	public void initVariables() {
		mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
			@Override
			public void onPositiveButtonClick() {
				String qsetId;
				try {
					// The dialog is cancelled only once resetData.resetLinkURLParameters.qsetId is
					// found; otherwise the error is logged and the dialog remains open.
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
		// Marks the tracked row "NOT GIVEN" on every call without checking the stored flag; the
		// bounds check covers an empty list.
		if(selectedPosition < names.size()) {
			names.get(selectedPosition).setStatus("NOT GIVEN");
			mAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		Preferences.getInstance().loadPreferences(getActivity());
		// Runs on every resume: when the flag is "1", the tracked row becomes "GIVEN" and the flag
		// is reset to "0" and saved, so coming back again does not repeat the update.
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
