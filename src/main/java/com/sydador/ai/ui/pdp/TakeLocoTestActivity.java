/*
 * Shows a questionnaire screen whose form is chosen by substrings of the TITLE extra and whose
 * content comes from a JSON POST to the URL extra, carrying the stored user, product and category
 * ids. The response builds one of three forms: a single autobiography answer box, a list of
 * free-text profile fields, or multiple-choice questions with optional instruction notes. Each
 * rendered question gets a LocoTestModel in contentList at the same index, and listeners on its
 * input write the typed text or chosen option value back into that model. Submit reads contentList
 * to build a browser link, a query string, or a POST body of raw or summed answers. A successful
 * POST shows a dialog whose confirm button closes the screen.
 */
package com.sydador.ai.ui.pdp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.dialogs.ForgotUserNamePassswordDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.LocoTestModel;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.utils.CustomTypeFaceSpan;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for profile forms and choice tests. The launching intent must carry TITLE and URL extras,
 * because getExtras() is dereferenced without a null check in several places.
 */
public class TakeLocoTestActivity extends BaseActivity implements PDPView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.parentLayout)
    NestedScrollView parentLayout;
    @BindView(R.id.dynamicLayout)
    LinearLayout dynamicLayout;
    @BindView(R.id.dynamicLayout2)
    LinearLayout dynamicLayout2;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.r1)
    RelativeLayout r1;
    /**
     * Holds one model per rendered question, in view order. The input listeners look up entries by
     * the loop index, so the list must start empty and gain exactly one entry per question.
     */
    ArrayList<LocoTestModel> contentList = new ArrayList<>();
    /**
     * LI, EO and EC are score totals that submitQuestions fills and submitLocoTestAPI sends for
     * tests other than Big 5.
     */
    private int LI = 0;
    private int EO = 0;
    private int EC = 0;
    /**
     * Relative submit path, read from the response's submitData only in the choice-question
     * branch. submitLocoTestAPI appends it to MAIN_BASE_URL.
     */
    private String submitUrl = "";
    @BindView(R.id.autoBioLayout)
    LinearLayout autoBioLayout;
    @BindView(R.id.at1)
    TextView at1;
    @BindView(R.id.at2)
    TextView at2;
    @BindView(R.id.et_Value)
    EditText etValue;
    @BindView(R.id.at31)
    TextView at31;
    @BindView(R.id.at32)
    TextView at32;
    private List<EditText> editTextList = new ArrayList<>();
    /**
     * Confirmation dialog shown after a successful submit.
     */
    private ForgotUserNamePassswordDialog mDialog;


    @Override
    protected int getResourceId() {
        return R.layout.activity_take_loco_test;
    }

    @Override
    public void showEbooks(JSONObject response) {

    }

    /**
     * The positive button dismisses the dialog and finishes the activity, so confirming a
     * successful submission leaves this screen. The negative button does nothing.
     */
    @Override
    protected void initVariables() {
        mDialog = new ForgotUserNamePassswordDialog(this, new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                mDialog.cancel();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void setUpAdapters() {


    }

    @Override
    public void setUpViews() {

    }

    /**
     * Sets the toolbar title from the TITLE extra. The same string later decides which form is
     * built and how it is submitted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getIntent().getExtras().getString("TITLE"));
    }

    /**
     * Starts the fetch once onCreate has finished, so the views and title are in place before the
     * response handler fills them.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getTestData();
    }

    /**
     * Posts the stored ids to the URL extra and builds the form that TITLE selects. The progress
     * bar shown here is hidden on both success and error.
     */
    private void getTestData() {
        showProgressBar();
        String url = getIntent().getExtras().getString("URL");
        JSONObject jsonBody = new JSONObject();
        try {
            // Each value is read through a new DataManager. A JSONException while filling the body
            // is only printed, and the request is still sent with whatever fields were already
            // added.
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonBody.put("deviceType", "Android");
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both listeners on the main thread, so the handlers below can touch views
        // directly.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        try {

                            // Checks are case-sensitive substring tests, tried in order:
                            // Autobiography first, then the two spellings of Fill Your Profile,
                            // and every other title falls through to the choice-question form.
                            if (getIntent().getExtras().getString("TITLE").contains("Autobiography")) {
                                autoBioLayout.setVisibility(View.VISIBLE);
                                r1.setVisibility(View.GONE);
                                dynamicLayout2.setVisibility(View.GONE);
                                // Only the first fieldData entry is used. Its stored answer
                                // pre-fills the edit box, so the user edits the previous answer
                                // rather than starting blank.
                                at1.setText(response.getJSONObject("data").getString("pageTitle"));
                                at2.setText(Html.fromHtml(response.getJSONObject("data").getString("pageNote")));
                                at31.setText(response.getJSONObject("data").getJSONArray("fieldData").getJSONObject(0).getString("fieldName") + ".");
                                at32.setText(response.getJSONObject("data").getJSONArray("fieldData").getJSONObject(0).getString("fieldTitle"));
                                etValue.setText(response.getJSONObject("data").getJSONArray("fieldData").getJSONObject(0).getString("fieldAnswer"));

                            } else {
                                // Both capitalisations are accepted here and in onViewClicked, so
                                // the fetch and the submit agree on which form is shown.
                                if (getIntent().getExtras().getString("TITLE").contains("Fill Your Profile") || getIntent().getExtras().getString("TITLE").contains("Fill Your profile")) {
                                    r1.setVisibility(View.GONE);
                                    dynamicLayout2.setVisibility(View.VISIBLE);
                                    // One free-text row is inflated per fieldData entry.
                                    // contentList gains the model before the row's watcher is
                                    // created, so index i refers to that model.
                                    JSONArray fields = response.getJSONObject("data").getJSONArray("fieldData");
                                    try {
                                        for (int i = 0; i < fields.length(); i++) {
                                            LocoTestModel model = new LocoTestModel();
                                            model.setqNo(fields.getJSONObject(i).getString("fieldName"));
                                            model.setText(fields.getJSONObject(i).getString("fieldTitle"));
                                            contentList.add(model);

                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.layout_single_question, null);
                                            TextView textView = view.findViewById(R.id.textView);

                                            // The fonts are loaded from assets again on each pass
                                            // of the loop.
                                            Typeface face = Typeface.createFromAsset(getAssets(), "fonts/poppins_semibold.ttf");
                                            Typeface face1 = Typeface.createFromAsset(getAssets(), "fonts/poppins_medium.ttf");
                                            // The number and title are joined with a space and
                                            // parsed as HTML, so tags in the title render as
                                            // formatting.
                                            SpannableString text = new SpannableString(HtmlCompat.fromHtml(model.getqNo() + " " + model.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                                            // The semibold face and 1.3× size cover the first
                                            // qNo-length characters. For qNo "1." and title
                                            // "Name", if the HTML conversion leaves "1. Name"
                                            // unchanged, characters 0–1 get the larger bold style.
                                            text.setSpan(new CustomTypeFaceSpan("", face), 0, model.getqNo().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                            text.setSpan(new RelativeSizeSpan((float) 1.3), 0, model.getqNo().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                            Log.e("SPANNED TEXT", "" + text.toString());
                                            // The medium face runs from the end of the number to
                                            // one character before the end of the converted text.
                                            // In the "1. Name" example, that is characters 2 to 5.
                                            text.setSpan(new CustomTypeFaceSpan("", face1), model.getqNo().length(), text.toString().length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                                            textView.setText(text, TextView.BufferType.SPANNABLE);
                                            RadioGroup group = view.findViewById(R.id.options);

                                            EditText editText = view.findViewById(R.id.editText);
                                            // finalI fixes this row's index for the watcher,
                                            // because the loop variable changes after the listener
                                            // is created.
                                            final int finalI = i;
                                            editText.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                }

                                                @Override
                                                public void afterTextChanged(Editable editable) {
                                                    // Each edit overwrites the stored value for this
                                                    // row, so contentList always holds the latest text
                                                    // when submit reads it.
                                                    contentList.get(finalI).setEditTextValue(editable.toString());
                                                }
                                            });
                                            // The shared question layout holds both an edit box
                                            // and a radio group. This form shows the first and
                                            // hides the second.
                                            editText.setVisibility(View.VISIBLE);

                                            group.setVisibility(View.GONE);
                                            dynamicLayout2.addView(view);

                                        }
                                    } catch (Exception ex) {
                                        // A failure here stops adding the remaining rows but is
                                        // not rethrown, so the handler still makes parentLayout
                                        // visible with the rows built so far.
                                        ex.printStackTrace();
                                    }
                                } else {

                                    // A response without submitData, fieldSurveyQuestionsData or
                                    // fieldSurveyOptionsData throws a JSONException, which skips
                                    // the rest of this handler.
                                    submitUrl = response.getJSONObject("data").getJSONObject("submitData").getString("submitLinkURL");
                                    JSONArray questions = response.getJSONObject("data").getJSONArray("fieldSurveyQuestionsData");
                                    JSONArray optionSets = response.getJSONObject("data").getJSONArray("fieldSurveyOptionsData");
                                    // LOCO titles add each notesData string as a text row in
                                    // dynamicLayout. Other choice tests hide the r1 layout
                                    // instead.
                                    if (getIntent().getExtras().getString("TITLE").contains("LOCO")) {
                                        JSONArray instructions = response.getJSONObject("data").getJSONArray("notesData");
                                        for (int i = 0; i < instructions.length(); i++) {
                                            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            View view = inflater.inflate(R.layout.layout_single_loco_text, null);
                                            TextView textView = view.findViewById(R.id.textView);
                                            textView.setText(instructions.getString(i));
                                            dynamicLayout.addView(view);
                                        }
                                    } else {
                                        r1.setVisibility(View.GONE);
                                    }
                                    // Questions and option sets are parallel arrays, so the option
                                    // set at index i belongs to question i and both must have at
                                    // least as many entries as there are questions.
                                    for (int i = 0; i < questions.length(); i++) {
                                        LocoTestModel model = new LocoTestModel();
                                        model.setqNo(questions.getJSONObject(i).getString("fieldName"));
                                        model.setText(questions.getJSONObject(i).getString("fieldTitle"));
                                        ArrayList<OptionsModel> optionsList = new ArrayList<>();
                                        // Each option keeps its display title and its fieldValue.
                                        // The value, not the title, is what gets stored as the
                                        // marked answer.
                                        JSONArray opList = optionSets.getJSONObject(i).getJSONArray("fieldValue");
                                        for (int j = 0; j < opList.length(); j++) {
                                            OptionsModel ops = new OptionsModel();
                                            ops.setOption(opList.getJSONObject(j).getString("fieldTitle"));
                                            ops.setOptionStringId(opList.getJSONObject(j).getString("fieldValue"));
                                            optionsList.add(ops);
                                        }
                                        model.setOptions(optionsList);

                                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                        View view = inflater.inflate(R.layout.layout_single_question, null);
                                        TextView textView = view.findViewById(R.id.textView);
                                        RadioGroup group = view.findViewById(R.id.options);
                                        // This local r1 is a radio button that shadows the r1
                                        // layout field within this loop body. The layout field is
                                        // unaffected here.
                                        RadioButton r1 = view.findViewById(R.id.r1);
                                        RadioButton r2 = view.findViewById(R.id.r2);
                                        RadioButton r3 = view.findViewById(R.id.r3);
                                        RadioButton r4 = view.findViewById(R.id.r4);
                                        RadioButton r5 = view.findViewById(R.id.r5);
                                        textView.setText(model.getqNo() + "  " + model.getText());


                                        // At least four options are required. Fewer throws
                                        // IndexOutOfBoundsException, caught below, which stops the
                                        // build and leaves parentLayout's visibility unchanged.
                                        r1.setText(model.getOptions().get(0).getOption());
                                        r2.setText(model.getOptions().get(1).getOption());
                                        r3.setText(model.getOptions().get(2).getOption());
                                        r4.setText(model.getOptions().get(3).getOption());
                                        // Exactly four options hides the fifth button. Five or
                                        // more fills it with the fifth option, and any options
                                        // beyond five are not shown.
                                        if (model.getOptions().size() == 4) {
                                            r5.setVisibility(View.GONE);
                                        } else {
                                            r5.setText(model.getOptions().get(4).getOption());
                                        }
                                        // temp gives the listener this question's index in
                                        // contentList. The model is added at the end of this
                                        // iteration, before any user tap can fire the listener.
                                        final int temp = i;
                                        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                                try {
                                                    // The checked button's child position is used as an
                                                    // index into the options list, so button order in
                                                    // the group must match option order. When no button
                                                    // is found, indexOfChild returns -1 and the lookup
                                                    // throws, which the empty catch ignores.
                                                    int selectedId = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.getCheckedRadioButtonId()));
                                                    contentList.get(temp).setMarkedAnswer(contentList.get(temp).getOptions().get(selectedId).getOptionStringId());
                                                } catch (Exception ex) {

                                                }
                                            }
                                        });
                                        dynamicLayout2.addView(view);


                                        // The model is added after its row, which keeps
                                        // contentList in the same order as the rows in
                                        // dynamicLayout2.
                                        contentList.add(model);

                                    }
                                }
                            }

                            // Reached only when no JSONException or IndexOutOfBoundsException
                            // escaped the branches above.
                            parentLayout.setVisibility(View.VISIBLE);
                        } catch (JSONException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error, only the progress bar is hidden and the error is
                // logged. The form stays unbuilt.
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            // No extra headers are sent. The body is posted as application/json without a charset
            // parameter.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public
            String getBodyContentType() {
                return "application/json";
            }
        };

        // The first attempt may wait 120 seconds. Retries use the library's default count and
        // backoff multiplier, and the same policy is used by every request in this class.
        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Single handler for the close, back and submit views bound by ButterKnife.
     */
    @OnClick({R.id.close, R.id.iv_back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hides the r1 layout, which the non-LOCO choice tests and both profile forms already
            // hide on load.
            case R.id.close:
                r1.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Submit picks its path from TITLE with the same substring checks as the fetch. Only
            // the choice-question path goes through submitQuestions.
            case R.id.submit:
                if (getIntent().getExtras().getString("TITLE").contains("Autobiography")) {
                    try {
                        // The answer text is URL-encoded before going into the path, and is then
                        // encoded along with the rest.
                        String str = "/MBA/sis/pdp/ProfileFormSubmitNew.jsp?user_id=" + new DataManager(TakeLocoTestActivity.this).getStringFromPreference("user_id")
                                + "&ans1=" + Uri.encode(etValue.getText().toString()) + "&save=Save";
                        // The path is URL-encoded twice. For example, "/a b" becomes "%2Fa+b" and
                        // then "%252Fa%2Bb", so each '%' and '+' from the first pass is escaped
                        // again.
                        String enCdStr = URLEncoder.encode(str, "UTF-8");
                        String finalPath = URLEncoder.encode(enCdStr, "UTF-8");
                        // The encoded path becomes the targetURL parameter of the silentLogin
                        // endpoint, next to the plain user id.
                        String surveyUrl = NetworkConstants.MAIN_BASE_URL + "endpoints/silentLogin/?userId=" + new DataManager(this).getStringFromPreference("user_id") + "&targetURL=" + finalPath;
                        // The link opens in whatever app handles ACTION_VIEW. Any exception, such
                        // as having no such app, is swallowed by the empty catch, so nothing
                        // visible happens.
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(surveyUrl));
                        startActivity(webIntent);

                    } catch (Exception ex) {
                    }

                } else {
                    if (getIntent().getExtras().getString("TITLE").contains("Fill Your Profile") || getIntent().getExtras().getString("TITLE").contains("Fill Your profile")) {
                        // Answers are numbered from 1 because i is incremented before it is used.
                        // For two answers "a" and "b c", dynamicURL becomes
                        // "ans1=a&ans2=b%20c&save=Save".
                        int i = 0;
                        String dynamicURL = "";
                        while (i < contentList.size()) {
                            int temp = i;
                            i++;
                            // Field values are URL-encoded, so spaces and '&' in an answer reach
                            // the server as typed.
                            dynamicURL = dynamicURL + "ans" + i + "=" + Uri.encode(contentList.get(temp).getEditTextValue()) + "&";
                        }
                        dynamicURL = dynamicURL + "save=Save";
                        // The answers travel in the query string of this URL, while
                        // submitUpdateProfileAPI posts only the stored ids in the body.
                        final String targetURL = NetworkConstants.MAIN_BASE_URL + "MBA/sis/pdp/ProfileFormSubmit.jsp?user_id=" + new DataManager(this).getStringFromPreference("user_id") + "&" + dynamicURL;
                        submitUpdateProfileAPI(targetURL);
                        Log.e("FINAL_URL", "" + targetURL);
                    } else {
                        submitQuestions();
                    }
                }
                break;
        }
    }

    /**
     * Big 5 sends the raw answers. Every other choice test is reduced to three totals before the
     * same POST is made.
     */
    private void submitQuestions() {
        try {
            if (getIntent().getExtras().getString("TITLE").contains("Big 5")) {
                submitLocoTestAPI();
            } else {
                // Sum the marked answers into the LI, EO and EC scores by question number, afresh
                // on each submit (a submit repeated after a failed one sends the same sums)
                LI = 0;
                EO = 0;
                EC = 0;
                for (int j = 0; j < contentList.size(); j++) {
                    int i = j + 1;
                    // Questions with an empty marked answer add nothing. A non-numeric answer
                    // throws NumberFormatException, and the silent catch then skips the submit
                    // entirely.
                    if (!contentList.get(j).getMarkedAnswer().equals("")) {
                        // Question numbers are positions in contentList counted from 1. The three
                        // lists split questions 1 to 30 into ten each, and positions above 30 add
                        // to no total. For example, a marked value "4" on question 10 adds 4 to
                        // LI.
                        if (i == 1 || i == 2 || i == 3 || i == 10 || i == 16 || i == 20 || i == 23 || i == 25 || i == 27 || i == 28) {
                            LI = LI + Integer.parseInt(contentList.get(j).getMarkedAnswer());
                        } else if (i == 4 || i == 5 || i == 6 || i == 11 || i == 15 || i == 17 || i == 19 || i == 22 || i == 29 || i == 30) {
                            EO = EO + Integer.parseInt(contentList.get(j).getMarkedAnswer());
                        } else if (i == 7 || i == 8 || i == 9 || i == 12 || i == 13 || i == 14 || i == 18 || i == 21 || i == 24 || i == 26) {
                            EC = EC + Integer.parseInt(contentList.get(j).getMarkedAnswer());
                        }
                    }
                }
                submitLocoTestAPI();
                // The log runs after the request is queued, so it shows the totals that were sent.
                // Any exception in this method is dropped without a message.
                Log.e("LOG", "=====" + LI + "=====" + EO + "====" + EC);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Posts to MAIN_BASE_URL plus submitUrl, which is only set once the choice-question response
     * has been parsed.
     */
    private void submitLocoTestAPI() {
        showProgressBar();
        String url = NetworkConstants.MAIN_BASE_URL + submitUrl;
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            // For Big 5, each question number becomes a JSON key holding its marked option value.
            // Repeated question numbers overwrite earlier ones, and this body carries no
            // deviceType.
            if (getIntent().getExtras().getString("TITLE").contains("Big 5")) {
                for (int i = 0; i < contentList.size(); i++) {
                    jsonBody.put(contentList.get(i).getqNo(), contentList.get(i).getMarkedAnswer());
                }
            } else {
                // The totals are sent as strings, with the device type added only in this branch.
                jsonBody.put("LI", String.valueOf(LI));
                jsonBody.put("EO", String.valueOf(EO));
                jsonBody.put("EC", String.valueOf(EC));
                jsonBody.put("deviceType", "Android");
            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        // The dialog is shown before its text is set. Its confirm button finishes
                        // the activity, as set up in initVariables.
                        mDialog.show();
                        mDialog.setData("You Test has been Submitted successfully .");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public
            String getBodyContentType() {
                return "application/json";
            }
        };

        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }


    /**
     * Posts the stored ids to the given URL, whose query string already holds the profile answers.
     * Success shows the same confirmation dialog as the test submit.
     */
    private void submitUpdateProfileAPI(String url) {
        showProgressBar();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonBody.put("deviceType", "Android");
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();
                        mDialog.show();
                        mDialog.setData("You Test has been Submitted successfully .");

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public
            String getBodyContentType() {
                return "application/json";
            }
        };

        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }


    /**
     * Posts the stored ids with fixed ans1 and qid values to ProfileFormSubmitNew. A success only
     * hides the progress bar and shows no dialog, unlike the other submits.
     */
    private void submitAutobioGraphy() {
        showProgressBar();
        String url = NetworkConstants.MAIN_BASE_URL + "/MBA/sis/pdp/ProfileFormSubmitNew";
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            jsonBody.put("prodId", new DataManager(this).getStringFromPreference("prod_id"));
            jsonBody.put("prodCat", new DataManager(this).getStringFromPreference("prod_cat"));
            jsonBody.put("ans1", "Android");
            jsonBody.put("qid", "0");
        } catch (
                JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        hideProgressBar();

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public
            String getBodyContentType() {
                return "application/json";
            }
        };

        int socketTimeout = 120000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

    }

}
