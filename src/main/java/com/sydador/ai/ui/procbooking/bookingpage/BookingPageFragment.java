/*
 * Fragment that shows a heading and a vertical list built from a booking-page JSON reply.
 * onCreateView inflates the layout, binds the views, hides the knowMore label and creates the
 * presenter. onViewCreated then asks the presenter for data, and the result comes back through
 * setUpRecyclerView. Of the view callbacks, only setUpRecyclerView has a body here.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingPageFragment extends BaseFragment implements BookingPageView {
    Unbinder unbinder;

    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.knowMore)
    TextView knowMore;
    @BindView(R.id.list)
    RecyclerView list;

    // Declare the presenter for this class
    private BookingPagePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_strength_finder_game_plan, container, false);
        // Binding must happen before knowMore is used on the next line; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        knowMore.setVisibility(View.GONE);
        // Pass this class to the presenter
        mPresenter = new BookingPagePresenter(this);


        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so mPresenter is already set when the request
        // starts.
        mPresenter.getBookingPageResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so heading, knowMore and list are null from here on.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpRecyclerView(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JSONArray tabContent = jsonObject.getJSONObject("data").getJSONObject("tabData").getJSONArray("tabContent");
                String salutation = jsonObject.getJSONObject("data").getJSONObject("tabData").getJSONObject("salutation").getString("salutation");
                heading.setText(salutation);
                BookingPageAdapter bookingPageAdapter = new BookingPageAdapter(getActivity(), tabContent);
                list.setLayoutManager(new LinearLayoutManager(getActivity()));
                list.setAdapter(bookingPageAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpRecyclerViewRulePage(JSONObject bookingRule) {


    }

    @Override
    public void setUpViewContactUs(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewBookMyTest(JSONObject jsonObject) {

    }

    @Override
    public void setUpViewMyBookingPage(JSONObject jsonObject) {

    }
}
