/*
 * Lists the user's bookmarked questions from one question set and lets the user remove them one at
 * a time. onCreateView binds the views, makes the presenter and requests the bookmarks for the set
 * named in the arguments; the reply comes to setUpBookMarksView, which builds a
 * SectionTestSolutionAdapter over it. A row tap stores that question's id and shows a confirmation
 * dialog, whose YES button removes the bookmark with the stored id. refreshOtherFragment then
 * reloads this list and tells a ScoreCard host. The other ScoreCardView callbacks are left empty.
 */
package com.sydador.ai.ui.scorecard.bookmark;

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
import com.sydador.ai.dialogs.ExitQuizConfirmationDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.SectionTestBookmarkModel;
import com.sydador.ai.ui.scorecard.ScoreCard;
import com.sydador.ai.ui.scorecard.ScoreCardPresenter;
import com.sydador.ai.ui.scorecard.ScoreCardView;
import com.sydador.ai.ui.scorecard.solution.SectionTestSolutionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Bookmarks tab of a section test's score card (arguments QSETID, QSETNAME): the user's
 * bookmarked questions of that set, listed like the Solutions tab; tapping one asks to remove its
 * bookmark, after which the other tabs are refreshed.
 */
public class BookmarkFragment extends BaseFragment implements ScoreCardView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound views.
     */
    private Unbinder unbinder;
    private ScoreCardPresenter mPresnter;
    private ExitQuizConfirmationDialog mDialog;
    private List<SectionTestBookmarkModel> list;
    private SectionTestSolutionAdapter mAdapter;
    /**
     * questionId carries the id of the last tapped row from the tap to the dialog's YES; the empty
     * strings mean nothing has been set yet.
     */
    private String qSetId = "", qSetName = "", questionId = "";

    public BookmarkFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresnter = new ScoreCardPresenter(this);
        // getArguments() is not checked, so the fragment must be created with an arguments bundle
        // holding QSETID and QSETNAME.
        qSetId = getArguments().getString("QSETID");
        qSetName = getArguments().getString("QSETNAME");
        // The request is sent before the view is returned, and its reply may come after the view
        // is destroyed, which setUpBookMarksView handles by checking recyclerView.
        mPresnter.getBookmarksResult(qSetName, qSetId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView, so a reply that comes after this point is dropped by the
        // null check in setUpBookMarksView.
        unbinder.unbind();
        mPresnter.detachView();
    }

    @Override
    public void initVariables() {
        mDialog = new ExitQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // The dialog is closed before the request, which uses the questionId stored at the
                // last tap.
                mDialog.cancel();
                mPresnter.removeBookmark(questionId);
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });
    }

    @Override
    public void setListeners() {

    }

    /**
     * The reply has the Solutions tab's shape: data.SectionQuesInfo, whose first entry gives the
     * option count and whose last entry is the array of bookmarked questions.
     */
    @Override
    public void setUpBookMarksView(JSONObject jsonObject) {
        if (jsonObject == null || recyclerView == null) return;
        try {
            JSONArray info = jsonObject.getJSONObject("data").getJSONArray("SectionQuesInfo");
            // Example: with a SectionQuesInfo of three entries, entry 0 supplies noOfOption and
            // entry 2 (length - 1) is the question array; an empty SectionQuesInfo gives index -1
            // and lands in the catch.
            final JSONArray questions = info.getJSONArray(info.length() - 1);
            list = new ArrayList<>();
            // One model per question, matched by index, each marked bookmarked so that the shared
            // solution adapter shows every row as bookmarked; nothing else is set on the models.
            for (int i = 0; i < questions.length(); i++) {
                SectionTestBookmarkModel model = new SectionTestBookmarkModel();
                model.setBookmarkStatus(true);
                list.add(model);
            }
            String option = info.getJSONObject(0).getString("noOfOption");
            mAdapter = new SectionTestSolutionAdapter(getActivity(), questions, option, list, new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClicked(int pos) {
                    try {
                        // The id is read from the tapped question's bookmarkParams; if that lookup
                        // fails, the exception is logged and the dialog is not shown.
                        questionId = questions.getJSONObject(pos).getJSONObject("bookmarkParams").getString("questionId");
                        mDialog.show();
                        mDialog.setTextView("Remove Bookmark", "Are you sure you want to remove bookamrk?");
                        mDialog.setPositiveButtonText("YES");
                        mDialog.setNegativeButtonText("NO");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(mAdapter);
            noResult.setVisibility(questions.length() == 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
            // Any missing key, an empty SectionQuesInfo among them, shows the no-result text and
            // leaves any earlier adapter in place.
            noResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshOtherFragment() {
        // A removal changes this list and the Solutions tab's bookmark marks.
        refreshData();
        // The host is told only when it is a ScoreCard, and the argument 3 is passed to it
        // unchanged.
        if (getActivity() != null && getActivity() instanceof ScoreCard) {
            ((ScoreCard) getActivity()).changeInOtherFragments(3);
        }
    }

    /**
     * Sends the request again only while isFragmentAdded() holds, so a call made after the
     * fragment is detached does nothing.
     */
    public void refreshData() {
        if (isFragmentAdded()) {
            mPresnter.getBookmarksResult(qSetName, qSetId);
        }
    }

    @Override
    public void setupScoreCardView(JSONObject jsonObject) {
    }

    @Override
    public void setUpSolutionView(JSONObject jsonObject) {
    }

    @Override
    public void setUpAccuracyView(JSONObject jsonObject) {
    }

    @Override
    public void setUpViewPager(JSONObject jsonObject) {
    }

    @Override
    public void setUpViewPager() {
    }
}
