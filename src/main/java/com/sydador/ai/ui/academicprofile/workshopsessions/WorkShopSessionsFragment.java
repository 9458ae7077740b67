/*
 * Shows a user's workshop sessions in a list. onCreateView binds the views, hides the header
 * widgets and loads stored preference values through a MyClassesPresenter. setUpAdapters then
 * posts those values as JSON to a MyClass endpoint through the application's Volley queue. The
 * response callback either fills the RecyclerView from the returned workshopData array and reveals
 * the header, or shows the noResult text. The preference list is shared state: entries 1 to 3
 * supply the product id, the user id and a URL path segment, so it must be loaded before the
 * request is built.
 */
package com.sydador.ai.ui.academicprofile.workshopsessions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.sydador.ai.BaseApplication;
import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.ui.myclasses.MyClassesPresenter;
import com.sydador.ai.ui.myclasses.MyClassesView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkShopSessionsFragment extends BaseFragment implements MyClassesView{


    /**
     * Created anew on each non-empty response and holds the JSON array it renders.
     */
    private WorkShopSessionsAdapter mAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.noResult)
    TextView noResult;

    @BindView(R.id.pb)
    ProgressBar progressBar;

    @BindView(R.id.view)
    View view;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are null after that.
     */
    Unbinder unbinder;

    /**
     * Filled from the presenter. getWorkShopSessions reads indexes 1, 2 and 3, so the list needs
     * at least four entries or get throws IndexOutOfBoundsException, which that method does not
     * catch.
     */
    private List<String> prefData;
    private MyClassesPresenter mPresenter;


    public WorkShopSessionsFragment() {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_workshop_session, container, false);

        unbinder = ButterKnife.bind(this, v);

        // The header, the progress bar and the divider start hidden and are revealed only when the
        // response holds at least one workshop.
        title.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        view.setVisibility(View.GONE);

        // The empty list is replaced two lines below; the presenter's list is the one the request
        // reads.
        prefData = new ArrayList<>();
        mPresenter = new MyClassesPresenter(this);
        prefData = mPresenter.getPreferencesData();


        mPresenter.myClassesButton();

        return v;
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A Volley response that arrives later depends on the
        // getView() check in onResponse so it does not touch them.
        unbinder.unbind();
    }

    @Override
    public void setUpAdapters() {
      // Only starts the network load; the adapter itself is created once the response arrives.
      getWorkShopSessions();
    }

    private void getWorkShopSessions() {

        // Both the success and the error listener hide it again, so a completed request always
        // clears it.
        showProgressBar();

        try {
            // Example: if prefData entry 3 is "abc", the URL becomes BASE_URL +
            // "abc/sis/MyClass/".
            String url = NetworkConstants.BASE_URL + prefData.get(3) + "/sis/MyClass/";
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("userId", prefData.get(2));
            jsonBody.put("prodId", prefData.get(1));
            jsonBody.put("deviceType", "Android");
            Log.e("JSON_OBJECT", "=== "+jsonBody);


            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            // Hidden before the view check, so the loader is cleared even when the
                            // fragment's view is already gone.
                            hideProgressBar();

                            // After onDestroyView the bound fields are null, so the callback stops
                            // here instead of using them.
                            if (getView() == null) {
                                return;
                            }

                            Log.e("RESPO_OTP", response.toString());

                            try {

                                // A missing data object throws JSONException, which the catch
                                // below handles the same way as a missing workshopData key.
                                if(response.getJSONObject("data").has("workshopData")) {

                                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("workshopData");

                                    // A non-empty array reveals the header and the list. An empty
                                    // array shows noResult with whatever text the layout already
                                    // gives it, because setText is not called on that path.
                                    if (jsonArray.length() > 0) {
                                        title.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.VISIBLE);
                                        noResult.setVisibility(View.GONE);
                                        view.setVisibility(View.VISIBLE);

                                        title.setText("Credit Hours Left: ");
                                        // The bar shows a fixed half, 50 of ProgressBar's default
                                        // maximum of 100, whatever the data holds.
                                        progressBar.setProgress(50);

                                        // A new adapter and a vertical LinearLayoutManager are
                                        // attached on every response, replacing any earlier ones.
                                        mAdapter = new WorkShopSessionsAdapter(jsonArray);
                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                        recyclerView.setLayoutManager(mLayoutManager);
                                        recyclerView.setAdapter(mAdapter);

                                    } else {
                                        noResult.setVisibility(View.VISIBLE);
                                        title.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.GONE);
                                        view.setVisibility(View.GONE);
                                    }
                                }

                                else {
                                    noResult.setVisibility(View.VISIBLE);
                                    noResult.setText("No data found!");

                                }


                            } catch (JSONException e) {
                                // A malformed field anywhere in the response ends up here and
                                // shows the same message as a missing workshopData key.
                                e.printStackTrace();
                                noResult.setVisibility(View.VISIBLE);
                                noResult.setText("No data found!");
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    // On failure the loader is hidden and the error is logged. noResult is left as
                    // it was, so the list area shows no message.
                    hideProgressBar();

                    VolleyLog.e("Error: ", error.getMessage());

                    Log.e("Error", "=== "+error.toString());
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The request is sent with no extra headers.
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }


                @Override
                public String getBodyContentType() {
                    // Declares the body as JSON, which matches the JSONObject passed to the
                    // constructor.
                    return "application/json";
                }
            };
            // Each attempt times out after 60000 * 2 = 120000 ms, two minutes. The retry count and
            // the backoff multiplier are Volley's defaults.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000 * 2, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            BaseApplication.getInstance().addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // Only a failure in jsonBody.put reaches this point, and then the request is never
            // queued.
            e.printStackTrace();
        }
    }

    /**
     * Required by MyClassesView; this screen does nothing with the response.
     */
    @Override
    public void setUpMyClasseButtons(JSONObject responseData) {

    }
}
