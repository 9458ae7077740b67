/*
 * Shows a contact screen whose two text views are filled from a server response. onCreateView
 * inflates the layout, binds heading and subHeading, and creates the presenter. onViewCreated then
 * asks the presenter for contact data, and the answer comes back through setUpViewContactUs. The
 * other view callbacks are left empty because this screen uses only that one result.
 */
package com.sydador.ai.ui.procbooking.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPagePresenter;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageView;

import org.json.JSONException;
import org.json.JSONObject;

public class ConatctUsFragment extends BaseFragment implements BookingPageView {

    Unbinder unbinder;

    @BindView(R.id.heading)
    TextView heading;

    @BindView(R.id.subHeading)
    TextView subHeading;

    private BookingPagePresenter mPresenter;



    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay
     * public and empty.
     */
    public ConatctUsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strength_finder_contact_us, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created here rather than in onViewCreated, which runs after this method
        // and calls the presenter at once.
        mPresenter = new BookingPagePresenter(this);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getContactUsResult();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets heading and subHeading back to null, so they can only be used between bind
        // and this call.
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpRecyclerView(JSONObject recyclerViewData) {

    }

    @Override
    public void setUpRecyclerViewRulePage(JSONObject recyclerViewData) {

    }

    @Override
    public void setUpViewBookMyTest(JSONObject data) {

    }

    @Override
    public void setUpViewContactUs(JSONObject data) {
        if (data != null) {
            try {
                // Entry 0 of data.tabData fills the heading and entry 1 fills the subheading. With
                // a single entry, the heading is set before getJSONObject(1) throws, and the
                // subheading keeps its old text.
                heading.setText(data.getJSONObject("data").getJSONArray("tabData").getJSONObject(0).getString("contentData"));
                subHeading.setText(data.getJSONObject("data").getJSONArray("tabData").getJSONObject(1).getString("contentData"));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUpViewMyBookingPage(JSONObject data) {

    }
}
