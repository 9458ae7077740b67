/*
 * Connects the sectional-test quiz screen (SectionQuizView) to SectionQuizModel. Fetch methods
 * check the network, show the progress bar and start a model request. The model answers through
 * the listener callbacks below, which hide the bar and pass the JSON or the error text to the
 * view. The model only exists between setModel and destroy, and the fetch methods use it without a
 * null check, so they must be called inside that window.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydador.ai.R;
import com.sydador.ai.base.BasePresenter;
import com.sydador.ai.pojo.quiz.QuizModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SectionQuizPresenter extends BasePresenter<SectionQuizView>  implements SectionQuizModelListener {
    /**
     * Null before setModel and again after destroy.
     */
    private SectionQuizModel model;

    public SectionQuizPresenter(SectionQuizView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        // The presenter passes itself as the listener, so the model's results arrive at the handle
        // methods of this class.
        model = new SectionQuizModel(this);
    }

    @Override
    protected void destroy() {
        // The null check lets destroy run safely when setModel never ran or destroy already ran.
        if(model != null)
        model.detachListener();
        model = null;
    }

    /**
     * With no view attached nothing happens. When offline, only the no-network error is shown and
     * the model is never called, so no progress bar is left spinning.
     */
    public void fetchQuestions(String qsetId){
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.fetchSectionalTestQuizQuestions(qsetId);
            }
            else
                getView().showNoNetworkError();

        }
    }

    /**
     * Same flow as fetchQuestions, except that the model is also given the url to request.
     */
    public void fetchQuestionsUniversal(String qsetId, String url){
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.fetchSectionalTestQuizQuestionsUniversal(qsetId,url);
            }
            else
                getView().showNoNetworkError();

        }
    }

    /**
     * If mockType contains "NON" anywhere (case-sensitive), fetchQuestionsNonCATWriteMocks runs,
     * and that is the only branch that uses category. Otherwise category is ignored.
     */
    public void fetchQuestionsWriteMocks(String qsetId, String mockType, String category){
        // mockType must be non-null, since contains is called on it once the network check passes.
        if (getView() != null) {
            if (getView().isNetworkAvailable()) {
                getView().showProgressBar();
                if (mockType.contains("NON")){
                    model.fetchQuestionsNonCATWriteMocks(qsetId,category);
                }else {
                    model.fetchQuestionsWriteMocks(qsetId);
                }

            }
            else
                getView().showNoNetworkError();

        }
    }

    /**
     * No network or progress handling: the list that is already loaded goes straight to the view.
     */
    public void fetchQuestionsFromDB(ArrayList<QuizModel> quizModelArrayList){
        if (getView() != null) {
            getView().setUpQuestionFromDB(quizModelArrayList);
        }
    }


    /**
     * Returns an empty list when no view is attached. Otherwise it returns whatever the model
     * gives.
     */
    public List<String> getPreferencesData(){
        List<String> list=new ArrayList<>();
        if (getView() != null) {
           return model.getPreferencesData();
        }
       else return list;
    }

    /**
     * These four forwarders do not check getView(), so they may only be called while a view is
     * attached.
     */
    public void onNextClick(){
        getView().onNextClick();
    }
    public void onMarkForReview(){
        getView().onMarkForReviewClicked();
    }
    public void onSubmitClick(){
        getView().onSubmitClick();
    }
    public void onSkipClicked(){
        getView().onSkipClicked();    }

    /**
     * The progress bar is hidden even for a null response, and in that case the screen is left
     * unchanged with no error shown.
     */
    @Override
    public void handleSectionalTestQuizResponse(JSONObject jsonobj) {
        if ((getView() != null)) {
            getView().hideProgressBar();
            if (jsonobj != null) {
                getView().setUpQuestion(jsonobj);
            }
        }
    }

    @Override
    public void handleWriteMcoksQuizResponse(JSONObject jsonobj) {
        if ((getView() != null)) {
            getView().hideProgressBar();
            if (jsonobj != null) {
                getView().setUpWriteMocksQuestion(jsonobj);
            }
        }
    }

    @Override
    public void handleSectionalTestQuizErrorResponse(String msg) {
        if ((getView() != null)) {
            getView().hideProgressBar();
            getView().showSnackBar(msg);
        }
    }

    /**
     * mContext must be an Activity, because it is cast to one to get its inflater. Any exception
     * while building the sheet, such as a failed cast or a missing view id, is caught and ignored,
     * so the sheet simply does not appear.
     */
    public void showBottomDialogForNotes(String text, Context mContext) {
        try {
            View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.dialog_list_pop_up, null);
            BottomSheetDialog bottomDialog = new BottomSheetDialog(mContext);
            TextView reportErrorLabel = layout.findViewById(R.id.reportErrorLabel);
            TextView notesData = layout.findViewById(R.id.notesData);
            RecyclerView qNoList = layout.findViewById(R.id.qNoList);
            // The shared pop-up layout holds both a notes text and a question-number list. Here
            // the text is shown, the list is hidden and the header is relabelled.
            notesData.setVisibility(View.VISIBLE);
            notesData.setText(text);
            ImageView close = layout.findViewById(R.id.close);
            reportErrorLabel.setText("Important Notes");
            qNoList.setVisibility(View.GONE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.cancel();
                }
            });

            bottomDialog.setContentView(layout);
            // design_bottom_sheet is the Material container that holds the content. Making it
            // transparent lets the inflated layout's own background show.
            bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
            bottomDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void printResponse(String key, String response) {
        if (getView() != null) {
           getView().printResponse(key,response);
        }
    }
}
