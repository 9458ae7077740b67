/*
 * Shows the booking rules as a heading above a list. The fragment binds its views and creates its
 * presenter when the layout is inflated, then asks the presenter for the rule content once the
 * view exists. The result arrives through setUpRecyclerViewRulePage, and the other BookingPageView
 * callbacks do nothing here.
 */
package com.sydador.ai.ui.procbooking.bookingrule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageAdapter;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPagePresenter;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingRuleFragment extends BaseFragment  implements BookingPageView {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.knowMore)
    TextView knowMore;
    Unbinder unbinder;
    private BookingPagePresenter mPresenter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_strength_finder_game_plan, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder=ButterKnife.bind(this, view);
        knowMore.setVisibility(View.GONE);
        // The presenter is created here, before onViewCreated runs, because onViewCreated uses it
        // straight away.
        mPresenter=new BookingPagePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh request is made each time the view is created; with no network the presenter
        // shows its error and the list stays empty.
        mPresenter.getBookingRuleResult();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setUpRecyclerView(JSONObject response) {

    }
    @Override
    public void setUpRecyclerViewRulePage(JSONObject response) {
        if(response!=null){
            try {
                // Expects a body shaped like
                // {"data":{"tabContent":{"tabContentHeading":"...","tabContentData":[...]}}}; a
                // missing key throws JSONException, which is only printed, so the screen stays as
                // it was.
                JSONArray tabContentData= response.getJSONObject("data").getJSONObject("tabContent").getJSONArray("tabContentData");
                heading.setText(response.getJSONObject("data").getJSONObject("tabContent").getString("tabContentHeading"));
                BookingPageAdapter bookingPageAdapter=new BookingPageAdapter(getActivity(),tabContentData);
                list.setLayoutManager(new LinearLayoutManager(getActivity()));
                list.setAdapter(bookingPageAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void setUpViewContactUs(JSONObject response) {

    }

    @Override
    public void setUpViewMyBookingPage(JSONObject response) {

    }

    @Override
    public void setUpViewBookMyTest(JSONObject response) {

    }

}
