/*
 * Shows the user's bookings in a list and handles cancelling one. onViewCreated requests the
 * bookings, and the presenter's answer arrives in setUpViewMyBookingPage, which builds a
 * MyBookingAdapter. Tapping a row's cancel button stores that row's sp_id, rp_id and booking date
 * in fields and opens a confirmation dialog; confirming sends the stored ids to the presenter.
 * setUpViewContactUs reloads the list and shows an info dialog with the stored date, so these
 * fields carry state from the tap to that result.
 */
package com.sydador.ai.ui.procbooking.mybooking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sydador.ai.R;
import com.sydador.ai.base.BaseFragment;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ImportantInfoDialog;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPagePresenter;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyBookingFragment extends BaseFragment implements BookingPageView {

    Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView list;

    private BookingPagePresenter mPresenter;

    private EndQuizConfirmationDialog mDialog;
    private ImportantInfoDialog importantInfoDialog;
    /**
     * Start empty and are overwritten on each cancel tap. The confirm button and the result dialog
     * read them later, so they always hold the most recent tap's values.
     */
    private String sp_id = "", rp_id = "", cancellingDate = "";


    public MyBookingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new BookingPagePresenter(this);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.getMyBookingsResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * mDialog and importantInfoDialog are used by row taps and by the cancel result, so this must
     * run before either happens.
     */
    @Override
    public void initVariables() {
        mDialog = new EndQuizConfirmationDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {
                // Sends the ids saved by the most recent row tap; before any tap they are empty
                // strings.
                mPresenter.cancelMyBooking(sp_id, rp_id);
                mDialog.cancel();
            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });

        importantInfoDialog = new ImportantInfoDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                importantInfoDialog.cancel();
            }
        });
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
        try {
            // The list is reloaded before anything else. If data.contentMsg is missing, the
            // exception comes after this call, so the reload still happens but no dialog shows.
            mPresenter.getMyBookingsResult();
            String contentMsg = data.getJSONObject("data").getString("contentMsg");
            importantInfoDialog.show();
            importantInfoDialog.setData2("Booking cancelled for " + cancellingDate, contentMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUpViewMyBookingPage(JSONObject recyclerViewData) {

        if (recyclerViewData != null) {
            try {

                // Each element of data.tabContent becomes one row, and every response replaces the
                // previous adapter with a new one.
                JSONArray data = recyclerViewData.getJSONObject("data").getJSONArray("tabContent");

                MyBookingAdapter adapter = new MyBookingAdapter(getActivity(), data, new RecyclerItemClickListener() {
                    @Override
                    public void onRecyclerItemClicked(int position) {
                        try {
                            // The ids come from cancelBookingInfo.buttonLinkParameters. A missing
                            // key throws before mDialog.show, so no dialog opens.
                            sp_id = data.getJSONObject(position).getJSONObject("cancelBookingInfo").getJSONObject("buttonLinkParameters").getString("sp_id");
                            rp_id = data.getJSONObject(position).getJSONObject("cancelBookingInfo").getJSONObject("buttonLinkParameters").getString("rp_id");
                            cancellingDate = data.getJSONObject(position).getString("testBookingDate");
                            mDialog.show();
                            String message = "Are you sure about cancelling the booking for " + cancellingDate + "?";
                            mDialog.setData("Cancel Booking", message);
                            mDialog.setPositiveButtonText("YES");
                            mDialog.setNegativeButtonText("NO");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                list.setAdapter(adapter);
                list.setLayoutManager(new LinearLayoutManager(getActivity()));
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

}
