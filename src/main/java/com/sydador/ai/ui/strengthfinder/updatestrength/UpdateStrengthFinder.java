/*
 * Requests the user's strength-finder data through the presenter, renders it and posts the user's
 * edited choices back. setUpViewPager receives the response and fills the title and paragraph
 * text. It then either builds one labelled section per form key, each with a RecyclerView over a
 * row list, or shows a message and relabels the button. The row lists go into mainList and are
 * shared with the adapters, so they hold the radio choices by the time updateStrength is tapped.
 * onViewClicked then flattens and sorts the rows and maps them onto the keys of displayArrayObj,
 * and updateStregthFinder sends the result with the stored id arrays.
 */
package com.sydador.ai.ui.strengthfinder.updatestrength;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseActivity;
import com.sydador.ai.data.DataManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.UpdateSterngthListModel;
import com.sydador.ai.ui.strengthfinder.StrengthFinderPresenter;
import com.sydador.ai.ui.strengthfinder.StrengthFinderView;
import com.sydador.ai.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStrengthFinder extends BaseActivity implements StrengthFinderView {
    StrengthFinderPresenter mPresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_dashboard)
    ImageView ivDashboard;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.updateStrength)
    Button updateStrength;
    /**
     * Filled from topicIdArray in the response and sent back unchanged in the request body.
     */
    private List<Integer> topicIdList;
    /**
     * Filled from displayIdArray and sent back unchanged, like topicIdList.
     */
    private List<Integer> displayIdList;
    /**
     * Only its key names are used; they decide which parameter names appear in the submitted
     * object.
     */
    private JSONObject displayArrayObject;
    /**
     * One entry per form section, each holding the list that section's adapter edits.
     */
    private List<UpdateStrengthFinderMainListModel> mainList;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.dynamicLayout)
    LinearLayout dynamicLayout;
    // 1 when the strength form is shown, 0 when only a message is shown
    private int formShown = 0;
    /**
     * Form key names in formsObj key order, without buttonType; index i matches the i-th inflated
     * section.
     */
    private List<String> typeStrength;


    @Override
    protected int getResourceId() {
        return R.layout.activity_update_strength;
    }

    @Override
    protected void initVariables() {
        mainList = new ArrayList<>();
        typeStrength = new ArrayList<>();
        topicIdList = new ArrayList<>();
        displayIdList = new ArrayList<>();
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new StrengthFinderPresenter(this);
        tvTitle.setText("Strength Finder");
        mPresenter.getUpdateSterngthFinder();
    }

    @Override
    public void setUpViewPager(JSONObject object) {
        // The progress bar is hidden on a fixed 2000 ms timer, not when parsing finishes.
        showProgressBar();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgressBar();
            }
        }, 2000);
        // A null response leaves the screen unchanged, though the bar is still shown and hidden by
        // the timer.
        if (object != null) {
            try {
                updateStrength.setVisibility(View.VISIBLE);
                JSONObject dataObj = object.getJSONObject("data");
                tvTitle.setText(dataObj.getString("heading"));
                String description = "";
                JSONArray heading = dataObj.getJSONArray("headingParagraph");
                // Every paragraph is followed by a newline, so entries "A" and "B" give "A\nB\n".
                for (int i = 0; i < heading.length(); i++) {
                    description = description + heading.getString(i) + "\n";
                }
                data.setText(description);
                // The flag is compared with the exact string "true"; any other value takes the
                // message branch.
                if (dataObj.getString("strengthFlag").equals("true")) {
                    formShown=1;
                    JSONObject strengthObjForm = dataObj.getJSONObject("strengthObj").getJSONObject("formsObj");
                    Iterator<String> keys = strengthObjForm.keys();
                    while (keys.hasNext()) {
                        String keyValue = keys.next();
                        // buttonType sits among the section keys in formsObj but is not a section,
                        // so it is skipped.
                        if (keyValue.equals("buttonType")) {
                            continue;
                        }
                        typeStrength.add(keyValue);
                    }

                    for (int i = 0; i < typeStrength.size(); i++) {
                        // Inflated with a null parent, so the root's layout attributes are ignored
                        // and addView below applies default parameters.
                        View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dynamic_strength_finder_item, null);
                        final TextView label = view.findViewById(R.id.label);
                        final RecyclerView listView = view.findViewById(R.id.listView);
                        final LinearLayout subDynamicLayout = view.findViewById(R.id.subDynamicLayout);
                        JSONArray sis_selected = strengthObjForm.getJSONArray(typeStrength.get(i));
                        label.setText(typeStrength.get(i));
                        List<UpdateSterngthListModel> list = new ArrayList<>();
                        UpdateStrengthFinderMainListModel mainModel = new UpdateStrengthFinderMainListModel();
                        mainModel.setStrengthType(typeStrength.get(i));
                        // The first element decides the shape. If its string form contains "[",
                        // element 0 is an object whose keys are group headings, each mapping to an
                        // array of modules; otherwise every element is a module object. For
                        // example, [{"H":[{...},{...}]}] yields a heading row "H" and then two
                        // module rows. An empty array makes get(0) throw, ending in the catch
                        // below.
                        if (sis_selected.get(0).toString().contains("[")) {
                            List<String> headerName = new ArrayList<>();
                            // In the grouped shape only element 0 is read, and headings follow
                            // that object's key order.
                            Iterator<String> keyName = sis_selected.getJSONObject(0).keys();
                            while (keyName.hasNext()) {
                                String keyValue = keyName.next();
                                headerName.add(keyValue);
                            }

                            for (int j = 0; j < headerName.size(); j++) {
                                UpdateSterngthListModel model = new UpdateSterngthListModel();
                                model.setHeaderName(headerName.get(j));
                                // Heading rows carry only a name; they are dropped when the
                                // request is built.
                                model.setHeader(true);
                                list.add(model);
                                JSONArray innerData = sis_selected.getJSONObject(0).getJSONArray(headerName.get(j));
                                for (int k = 0; k < innerData.length(); k++) {
                                    UpdateSterngthListModel innerModel = new UpdateSterngthListModel();
                                    innerModel.setModId(innerData.getJSONObject(k).getString("moduleId"));
                                    innerModel.setUserValue(innerData.getJSONObject(k).getString("userValue"));
                                    innerModel.setModName(innerData.getJSONObject(k).getString("moduleName"));
                                    innerModel.setTopicId(innerData.getJSONObject(k).getString("topicId"));
                                    innerModel.setParamName(innerData.getJSONObject(k).getString("parameterName"));
                                    list.add(innerModel);
                                }
                            }
                            listView.setLayoutManager(new LinearLayoutManager(this));
                            listView.setAdapter(new UpdateSrengthFinderAdapter(this, list));
                        } else {
                            for (int j = 0; j < sis_selected.length(); j++) {
                                subDynamicLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                UpdateSterngthListModel model = new UpdateSterngthListModel();
                                model.setModId(sis_selected.getJSONObject(j).getString("moduleId"));
                                model.setUserValue(sis_selected.getJSONObject(j).getString("userValue"));
                                model.setModName(sis_selected.getJSONObject(j).getString("moduleName"));
                                model.setTopicId(sis_selected.getJSONObject(j).getString("topicId"));
                                model.setParamName(sis_selected.getJSONObject(j).getString("parameterName"));
                                list.add(model);
                            }
                            listView.setLayoutManager(new LinearLayoutManager(this));
                            listView.setAdapter(new UpdateSrengthFinderAdapter(this, list));
                        }
                        dynamicLayout.addView(view);
                        // Stores the same list object given to the adapter, so radio edits show up
                        // here.
                        mainModel.setStrengthList(list);
                        mainList.add(mainModel);
                    }

                    JSONArray topicArray = dataObj.getJSONObject("strengthObj").getJSONArray("topicIdArray");
                    for (int i = 0; i < topicArray.length(); i++) {
                        // getInt throws for a non-numeric entry, which aborts parsing through the
                        // catch below.
                        topicIdList.add(topicArray.getInt(i));
                    }

                    JSONArray displayArray = dataObj.getJSONObject("strengthObj").getJSONArray("displayIdArray");
                    for (int i = 0; i < displayArray.length(); i++) {
                        displayIdList.add(displayArray.getInt(i));
                    }

                    displayArrayObject = dataObj.getJSONObject("strengthObj").getJSONObject("displayArrayObj");
                }else {
                    // With formShown at 0, tapping the button only finishes the activity.
                    formShown=0;
                    message.setVisibility(View.VISIBLE);
                    message.setText(dataObj.getString("message"));
                    updateStrength.setText(dataObj.getJSONObject("button").getString("buttonTitle"));
                }

            } catch (JSONException e) {
                // A parse failure after formShown was set to 1 resets it, so the button then
                // closes the screen instead of submitting; sections already added stay visible.
                formShown = 0;
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.updateStrength, R.id.iv_dashboard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The dashboard icon has no action on this screen.
            case R.id.iv_dashboard:
                break;
            case R.id.updateStrength:
                // Without a parsed form there is nothing to submit.
                if(formShown == 0){
                    finish();
                }else {
                    UpdateStrengthRequestModel model = new UpdateStrengthRequestModel();
                    model.setUserId(mPresenter.getUserId());
                    model.setTopicIdArray(topicIdList);
                    model.setDisplayIdArray(displayIdList);
                    List<UpdateSterngthListModel> innerList = new ArrayList<>();
                    List<UpdateSterngthListModel> innerCompleteList = new ArrayList<>();
                    // Rows from all sections are merged and heading rows dropped, so one request
                    // covers every module.
                    for (UpdateStrengthFinderMainListModel mainListModel : mainList) {
                        innerList = mainListModel.getStrengthList();
                        for (UpdateSterngthListModel listModel : innerList) {
                            if (!listModel.isHeader()) {
                                innerCompleteList.add(listModel);
                            }
                        }
                    }
                    // Sorts by numeric moduleId ascending, so ids "12" and "3" order as 3, 12. A
                    // non-numeric id makes parseInt throw NumberFormatException.
                    Collections.sort(innerCompleteList, new Comparator<UpdateSterngthListModel>() {
                        @Override
                        public int compare(UpdateSterngthListModel o1, UpdateSterngthListModel o2) {
                            return (Integer.parseInt(o1.getModId()) - Integer.parseInt(o2.getModId()));
                        }
                    });
                    List<String> list = new ArrayList<>();
                    // Only the key names of displayArrayObj are taken; its values from the
                    // response are not used.
                    Iterator<String> keyName = displayArrayObject.keys();
                    while (keyName.hasNext()) {
                        String keyValue = keyName.next();
                        list.add(keyValue);
                    }
                    try {
                        JSONObject object = new JSONObject();
                        // For each key, the first row in moduleId order whose parameterName equals
                        // the key supplies the value, and keys with no matching row are left out.
                        // For example, key "p1" matching rows with ids 3 and 12 takes row 3's
                        // userValue.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < innerCompleteList.size(); j++) {
                                if (list.get(i).equals(innerCompleteList.get(j).getParamName())) {
                                    object.put(list.get(i), innerCompleteList.get(j).getUserValue());
                                    break;
                                }
                            }
                        }
                        model.setDisplayArrayObj(object);
                        // The built object goes directly into the POST body as displayArrayObj.
                        updateStregthFinder(object);
                    } catch (JSONException e) {

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSubmit(JSONObject object) {
        // A null response shows no toast.
        if (object != null) {
            try {
                Toast.makeText(this, object.getJSONObject("data").getString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();

    }

    private void updateStregthFinder(JSONObject displayArrObj) {
        showProgressBar();
        try {
            // URL is BASE_URL, then the stored "prod_cat" preference, then the fixed endpoint
            // path.
            String urlLive = NetworkConstants.BASE_URL + new DataManager(this).getStringFromPreference("prod_cat") + "/sis/InsUserStrength/";
            JSONObject jsonBody = new JSONObject();
            // The user id comes from the stored "user_id" preference.
            jsonBody.put("userId", new DataManager(this).getStringFromPreference("user_id"));
            // new JSONArray over a collection serialises the integer lists as JSON arrays.
            jsonBody.put("displayIdArray", new JSONArray(displayIdList));
            jsonBody.put("topicIdArray", new JSONArray(topicIdList));
            jsonBody.put("displayArrayObj", displayArrObj);
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== " + jsonBody);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlLive, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The progress bar shown at the start of this method is hidden on both
                            // success and error.
                            hideProgressBar();
                            Log.e("RESPO_OTP", response.toString());
                            try {
                                Utils.showToast(UpdateStrengthFinder.this, response.getJSONObject("data").getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    VolleyLog.e("Error: ", error.getMessage());
                    Log.e("Error", "=== " + error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // No extra headers are added to the request.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            // Allows 120000 ms per attempt, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(120000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
