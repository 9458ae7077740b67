/*
 * Shows the list of tests that can be booked and runs the booking steps on it. The presenter loads
 * the list into setUpViewBookMyTest, which builds listOfData and the adapter. Each row's buttons
 * then open an info dialog, request a week schedule, open a centre picker or open a slot picker.
 * setUpViewMyBookingPage writes the schedule reply into the row at clickedPosition. The fields
 * clickedPosition, locationId, selelctedCentre and bookSelectedPosition carry the user's choices
 * from one step to the next, so a centre change and a slot confirmation both act on the row whose
 * schedule was last requested.
 */
package com.sydador.ai.ui.procbooking.booktest;

import android.app.Dialog;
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
import com.sydador.ai.dialogs.BottomChangeLocationDialog;
import com.sydador.ai.dialogs.BottomSelectSlotDialog;
import com.sydador.ai.dialogs.EndQuizConfirmationDialog;
import com.sydador.ai.dialogs.ImportantInfoDialog;
import com.sydador.ai.interfaces.BottomDialogOptionClickListener;
import com.sydador.ai.interfaces.DialogListener;
import com.sydador.ai.interfaces.RecyclerItemClickListener;
import com.sydador.ai.pojo.BookTestListModel;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPagePresenter;
import com.sydador.ai.ui.procbooking.bookingpage.BookingPageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookTestFragment extends BaseFragment implements BookingPageView {

    @BindView(R.id.recyclerView)

    RecyclerView list;
    @BindView(R.id.noResult)
    TextView noResult;
    /**
     * Holds the view binding made in onCreateView; onDestroyView releases it so list and noResult
     * stop pointing at destroyed views.
     */
    Unbinder unbinder;
    private BookTestAdapter mAdapter;
    private ImportantInfoDialog mDialog;
    /**
     * One model per test row, shared with the adapter, so changes made to its items show after
     * notifyDataSetChanged. It is null until setUpViewBookMyTest builds it.
     */
    private List<BookTestListModel> listOfData;
    private BookingPagePresenter mPresenter;
    private EndQuizConfirmationDialog bookSlotDialog;
    /**
     * Row whose week schedule was last requested. Schedule replies, centre changes and slot
     * bookings all apply to this row, and a rebuilt list scrolls back to it.
     */
    private int clickedPosition = 0;
    /**
     * The chosen centre's id and display name. Both are reset to empty when a row requests a new
     * week schedule. An empty locationId tells setUpViewMyBookingPage to store the centre list
     * from the reply.
     */
    private String locationId = "", selelctedCentre = "";
    /**
     * Index into the clicked row's slot array, picked in the slot sheet and read when the booking
     * is confirmed.
     */
    private int bookSelectedPosition = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter is created here so that onViewCreated can call it straight away.
        View view = inflater.inflate(R.layout.fragment_recyclerview_only_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new BookingPagePresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The reply comes back through setUpViewBookMyTest.
        mPresenter.getBookMyTestResult();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void initVariables() {
        // The positive button does nothing here; only the negative button closes the info dialog.
        mDialog = new ImportantInfoDialog(getActivity(), new DialogListener() {
            @Override
            public void onPositiveButtonClick() {

            }

            @Override
            public void onNegativeButtonClick() {
                mDialog.cancel();
            }
        });

        bookSlotDialog = new EndQuizConfirmationDialog(getActivity(), new DialogListener() {

            @Override
            public void onPositiveButtonClick() {
                try {
                    // Follows the row at clickedPosition to the slot picked in the sheet and sends
                    // its buttonLinkParameter object as the booking request. If any key is
                    // missing, the JSONException is logged and the dialog stays open, because
                    // cancel is skipped.
                    JSONObject jsonObject = listOfData.get(clickedPosition).getSlotArray().getJSONObject(bookSelectedPosition).getJSONObject("buttonLink").getJSONObject("buttonLinkParameter");
                    mPresenter.addToResrevation(jsonObject);
                    bookSlotDialog.cancel();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNegativeButtonClick() {
                bookSlotDialog.cancel();
            }
        });

    }

    @Override
    public void setUpViewContactUs(JSONObject result) {
        mPresenter.getBookMyTestResult();

    }

    @Override
    public void setUpViewMyBookingPage(JSONObject result) {
        // Every row is collapsed first, so only the row at clickedPosition shows its slot panel
        // after this reply.
        try {
            for (int i = 0; i < listOfData.size(); i++) {
                listOfData.get(i).setBookYourSlotClicked(false);
                listOfData.get(i).setSlotAvailable(false);
            }
            JSONObject data = result.getJSONObject("data");
            listOfData.get(clickedPosition).setBookYourSlotClicked(true);
            // When no centre has been chosen yet, the centre list is taken from this reply even if
            // the table holds only a message, so the location picker still has options.
            if (locationId.equals("")) {
                listOfData.get(clickedPosition).setLocationJSON(data.getJSONObject("body").getJSONObject("form").getJSONArray("type").getJSONObject(0));
            }
            // If the first table entry has a msgtable key, there are no slots and its text becomes
            // the row's message. Otherwise the whole table is kept as the slot list. An empty
            // table throws here; the exception is logged and notifyDataSetChanged is not reached.
            if (data.getJSONArray("table").getJSONObject(0).has("msgtable")) {
                listOfData.get(clickedPosition).setSlotAvailable(false);
                listOfData.get(clickedPosition).setMessage(data.getJSONArray("table").getJSONObject(0).getString("msgtable"));
            } else {
                listOfData.get(clickedPosition).setSlotAvailable(true);
                listOfData.get(clickedPosition).setSlotArray(data.getJSONArray("table"));
                listOfData.get(clickedPosition).setLocationJSON(data.getJSONObject("body").getJSONObject("form").getJSONArray("type").getJSONObject(0));

            }

            // Both body keys are read with their label text as written. The centre name is the one
            // picked in the location sheet, or empty after a fresh schedule request.
            listOfData.get(clickedPosition).setTestScedule(data.getJSONObject("body").getString("Test Schedule for Week Starting:"));
            listOfData.get(clickedPosition).setSession(data.getJSONObject("body").getString("Session:"));
            listOfData.get(clickedPosition).setCenterName(selelctedCentre);
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the rows from the reply. A null result is ignored. A result without data shows
     * noResult, with the server's message when one is present.
     */
    @Override
    public void setUpViewBookMyTest(JSONObject result) {
        if (result != null) {

            try {
                if (result.has("data")) {
                    JSONObject data = result.getJSONObject("data");
                    data = data.getJSONObject("tabContent");
                    // Takes the element at index 2 of tabContentData, which must itself be an
                    // array of test objects.
                    JSONArray jsonArray = data.getJSONArray("tabContentData").getJSONArray(2);
                    listOfData = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        BookTestListModel bookTestListModel = new BookTestListModel();
                        bookTestListModel.setTestName(jsonArray.getJSONObject(i).getString("testName"));
                        bookTestListModel.setTestTime(jsonArray.getJSONObject(i).getString("testTime"));
                        bookTestListModel.setTestId(jsonArray.getJSONObject(i).getString("testId"));
                        bookTestListModel.setSlotAvailable(false);
                        // The shape of bookYourSlot sets the row type. If it is an object holding
                        // buttonLinkParameters, the row can be booked and keeps those parameters
                        // for the schedule request. If not, the catch marks the row as booked and
                        // keeps bookYourSlot as text.
                        try {
                            bookTestListModel.setBookingStatus(false);
                            bookTestListModel.setViewWeekSceduleParams(jsonArray.getJSONObject(i).getJSONObject("bookYourSlot").getJSONObject("buttonLinkParameters"));
                        } catch (JSONException e) {
                            bookTestListModel.setBookingStatus(true);
                            bookTestListModel.setSlotData(jsonArray.getJSONObject(i).getString("bookYourSlot"));
                        }

                        listOfData.add(bookTestListModel);
                    }
                    // The four listeners, in order, show the info dialog, request a week schedule,
                    // open the centre picker and open the slot picker.
                    mAdapter = new BookTestAdapter(getActivity(), listOfData, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            mDialog.show();
                            try {
                                // The text is read again from the captured result on each click,
                                // and every row shows the same content.
                                mDialog.setData(result.getJSONObject("data").getJSONObject("tabContent").getJSONArray("tabContentData").getJSONObject(0).getString("content"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // A new request clears any centre picked for an earlier row. The
                            // presenter then gets an empty locationId, and the reply's centre list
                            // is stored.
                            clickedPosition = position;
                            locationId = "";
                            selelctedCentre = "";
                            mPresenter.ViewWeekSchedule(listOfData.get(position).getViewWeekSceduleParams(), locationId);


                        }
                    }, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // The location object maps centre names to ids, and its 'selected' key
                            // is skipped. For example, {selected: x, North: 7, South: 9} gives
                            // names [North, South] and ids [7, 9], so a sheet index picks a
                            // matching pair.
                            JSONObject object = listOfData.get(position).getLocationJSON();

                            List<String> centreNames = new ArrayList<>();
                            List<String> centreIds = new ArrayList<>();
                            Iterator iterator = object.keys();

                            while (iterator.hasNext()) {
                                String centreName = (String) iterator.next();
                                if (centreName.equals("selected")) {

                                } else {
                                    centreNames.add(centreName);
                                    try {
                                        centreIds.add(object.getString(centreName));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            showBottomDialogLocation(centreNames, centreIds);
                        }
                    }, new RecyclerItemClickListener() {
                        @Override
                        public void onRecyclerItemClicked(int position) {
                            // Collects the date of each slot in slot order. A slot without the
                            // nested keys stops the loop and keeps the dates read so far. The
                            // sheet opens only if at least one date was found.
                            JSONArray jsonArray = listOfData.get(position).getSlotArray();
                            List<String> list = new ArrayList<>();
                            try {
                                // throws when the slot array is empty
                                jsonArray.getJSONObject(0);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(jsonArray.getJSONObject(i).getJSONObject("buttonLink").getJSONObject("buttonLinkParameter").getString("date"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (list.size() > 0) {
                                showBottomSlotDialog(list);
                            }

                        }
                    });
                    list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    list.setAdapter(mAdapter);
                    // After a reload this returns to the last used row; on the first load
                    // clickedPosition is 0.
                    list.smoothScrollToPosition(clickedPosition);

                } else {
                    noResult.setVisibility(View.VISIBLE);

                    if (result.has("message")) {
                        noResult.setText(result.getString("message"));
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the centre names. A pick stores that centre, asks again for the week schedule of the
     * row at clickedPosition with the new locationId, and closes the sheet.
     */
    private void showBottomDialogLocation(List<String> centreNames, List<String> centreIds) {
        BottomChangeLocationDialog dialog = new BottomChangeLocationDialog(getActivity(),
                new BottomDialogOptionClickListener() {
                    @Override
                    public void onOptionClicked(int position, Dialog dialogBottom) {

                        locationId = centreIds.get(position);
                        selelctedCentre = centreNames.get(position);
                        mPresenter.ViewWeekSchedule(listOfData.get(clickedPosition).getViewWeekSceduleParams(), locationId);
                        if (dialogBottom != null) {
                            dialogBottom.dismiss();
                        }

                    }
                });
        dialog.show();

        dialog.setData("TOPIC TEST", centreNames);
    }


    /**
     * Shows the slot dates. A pick records its index, opens the confirmation dialog in booking
     * mode and closes the sheet. Indexes line up with the slot array because the dates were listed
     * in slot order.
     */
    private void showBottomSlotDialog(List<String> list) {
        BottomSelectSlotDialog dialog = new BottomSelectSlotDialog(getActivity(),
                new BottomDialogOptionClickListener() {
                    @Override
                    public void onOptionClicked(int position, Dialog dialog) {
                        bookSelectedPosition = position;
                        bookSlotDialog.show();
                        bookSlotDialog.setBookData();
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });
        dialog.show();
        dialog.setData("TOPIC TEST", list);
    }

    /**
     * These BookingPageView callbacks have no work to do on this screen.
     */
    @Override
    public void setUpRecyclerView(JSONObject result) {

    }

    @Override
    public void setUpRecyclerViewRulePage(JSONObject result) {

    }

    @Override
    public void setListeners() {


    }



}
