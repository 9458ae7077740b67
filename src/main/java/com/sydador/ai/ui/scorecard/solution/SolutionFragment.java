/*
 * Shows the solution list for one question set in a RecyclerView and lets the user bookmark or
 * un-bookmark each question. onCreateView reads the QSETID and QSETNAME arguments and asks
 * ScoreCardPresenter for the solution result. The presenter answers through setUpSolutionView,
 * which builds the adapter and a parallel list of bookmark models. A row click records the row
 * index and question id, then opens the add-bookmark dialog or the remove confirmation. The dialog
 * handlers send that id to the presenter and flip the row's local bookmark flag. Both dialogs are
 * created in initVariables, so it must have run before any row is clicked.
 */
package com.sydador.ai.ui.scorecard.solution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.EnterSolutionDialog;
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.ui.scorecard.ScoreCard;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SolutionFragment extends BaseFragment implements ScoreCardView {
    /**
     * Created in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private ScoreCardPresenter mPresnter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    private SectionTestSolutionAdapter mAdapter;
    /**
     * One model per question in the displayed array, matched to it by index; it holds each row's
     * bookmark state for the click and dialog handlers.
     */
    private List<SectionTestBookmarkModel> list;
    private EnterSolutionDialog mDialog;
    private ExitQuizConfirmationDialog mDialog2;
    /**
     * questId is shared state: the row-click handler writes it and both dialog handlers read it,
     * so it always refers to the last clicked row.
     */
    private String qSetId = "", qSetName = "", questId = "";
    /**
     * Index of the last clicked row, used by the dialog handlers to update the matching entry in
     * list.
     */
    private int pos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresnter = new ScoreCardPresenter(this);
        qSetId = getArguments().getString("QSETID");
        qSetName = getArguments().getString("QSETNAME");
        // The response arrives asynchronously in setUpSolutionView; the view is returned empty
        // until then.
        mPresnter.getSolutionResult(qSetName,qSetId);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and detaching the presenter keeps late responses from
        // reaching a destroyed view.
        unbinder.unbind();
        mPresnter.detachView();
    }

    @Override
    public void setupScoreCardView(JSONObject jsonObject) {
    }

    @Override
    public void setUpSolutionView(JSONObject jsonObject) {
        if(jsonObject!=null){
            try {
                JSONObject jsonObj = jsonObject.getJSONObject("data");
                // If the array is empty, index -1 below throws a JSONException, which is caught, and
                // no list is shown.
                int sectionQuesInfoCount =  jsonObj.getJSONArray("SectionQuesInfo").length();
              // Only the last element of SectionQuesInfo is shown; with three elements, index 2 is
              // used.
              final JSONArray  jsonArray = jsonObj.getJSONArray("SectionQuesInfo").getJSONArray(sectionQuesInfoCount-1);

                list = new ArrayList<>();

                // The list gets exactly as many models as there are questions, so list.get(pos)
                // stays in range for any clicked row.
                for(int j =0;j<jsonArray.length();j++){
                    SectionTestBookmarkModel bookmarkModel = new SectionTestBookmarkModel();
                    list.add(bookmarkModel);
                }
                // The option count is always read from the first SectionQuesInfo element, even
                // when a later element supplies the questions.
                String option = jsonObj.getJSONArray("SectionQuesInfo").getJSONObject(0).getString("noOfOption");
                mAdapter = new SectionTestSolutionAdapter(getActivity(),jsonArray,option,list, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int pos) {
                        SolutionFragment.this.pos = pos;
                        try {
                            // The dialog handlers send questId, so the clicked question's id is
                            // stored there.
                            questId = jsonArray.getJSONObject(pos).getJSONObject("bookmarkParams").getString("questionId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The row's current bookmark flag decides the dialog: bookmarked rows get
                        // the removal confirmation, others get the remark entry dialog.
                        if(list.get(pos).isBookmarkStatus()){
                            mDialog2.show();
                            mDialog2.setTextView("Remove Bookmark","Are you sure you want to remove bookamrk?");
                            mDialog2.setPositiveButtonText("YES");
                            mDialog2.setNegativeButtonText("NO");

                        }else {
                            mDialog.show();
                            mDialog.setHint();
                            mDialog.setTitle();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(mAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpBookMarksView(JSONObject jsonObject) {
    }

    @Override
    public void setUpAccuracyView(JSONObject responseObject) {
    }

    @Override
    public void setUpViewPager(JSONObject responseObject) {
    }

    @Override
    public void setUpViewPager() {
    }

    @Override
    public void initVariables() {
        mDialog = new EnterSolutionDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The remark is read before the dialog is cancelled.
                String remark = mDialog.getSolution();
                mDialog.cancel();
                Utils.hideKeyboard(getActivity());
                mPresnter.addToBookmark(remark,questId);
                // The row is marked locally right after the request is issued, without waiting for
                // a response.
                list.get(pos).setBookmarkStatus(true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });

        mDialog2 = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog2.cancel();
                mPresnter.removeBookmark(questId);
                list.get(pos).setBookmarkStatus(false);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog2.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void refreshOtherFragment() {
        // Only when hosted by ScoreCard does this ask it to update its other fragments, passing
        // -1.
        if(getActivity()!=null&&getActivity() instanceof ScoreCard){
            ((ScoreCard) getActivity()).changeInOtherFragments(-1);
        }
    }

    /**
     * Re-requests the solution only while the fragment is added; the new response rebuilds list
     * with fresh models, replacing any local bookmark flags.
     */
    public void refreshData() {
        if(isFragmentAdded()){
            mPresnter.getSolutionResult(qSetName,qSetId);
        }
    }
}
