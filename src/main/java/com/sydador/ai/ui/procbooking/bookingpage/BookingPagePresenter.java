/*
 * Presenter for the booking screens, standing between a BookingPageView and a BookingPageModel.
 * Each request method first checks that a view is attached and the network is available. If so, it
 * shows the progress bar and hands the call to the model; without network it shows the no-network
 * error and makes no call. The model reports back through the BookingPageListener callbacks on
 * this class, which hide the progress bar and pass any non-null JSON to one of the view's setup
 * methods. The model must exist before any request, and destroy detaches it and drops it.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import com.sydador.ai.base.BasePresenter;

import org.json.JSONObject;

public class BookingPagePresenter extends BasePresenter<BookingPageView> implements BookingPageListener  {
    /**
     * Assigned only in setModel and cleared in destroy, so it is null before the first call and
     * after the second.
     */
    private BookingPageModel model;

    public BookingPagePresenter(BookingPageView view) {
        super(view);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setModel() {
        // The presenter passes itself to the model as its listener, which is how the handle
        // callbacks below receive results.
        model = new BookingPageModel(this);

    }

    @Override
    protected void destroy() {
        // Detaching the listener stops the model from delivering responses to this presenter once
        // it is torn down.
        if(model!=null)
            model.detachListener();
        model = null;
    }

    public void ViewWeekSchedule(JSONObject jsonInput,String locId){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.ViewWeekSchedule(jsonInput,locId);
            }else {getView().showNoNetworkError();}
        }
    }
    public void getBookingPageResult(){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookingPageResult();
            }else {getView().showNoNetworkError();}
        }
    }
    public void getBookingRuleResult(){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookingRuleResult();
            }else {getView().showNoNetworkError();}
        }
    }
    public void addToResrevation(JSONObject jsonInput){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.addReservation(jsonInput);
            }else {getView().showNoNetworkError();}
        }
    }

    public void getContactUsResult(){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getContactUsResult();
            }else {getView().showNoNetworkError();}
        }
    }

    public void getMyBookingsResult(){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getMyBookings();
            }else {getView().showNoNetworkError();}
        }
    }

    public void cancelMyBooking(String spId,String rpId){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.cancelMyBooking(spId,rpId);
            }else {getView().showNoNetworkError();}
        }
    }

    public void getBookMyTestResult(){
        if(getView()!=null){
            if(getView().isNetworkAvailable()) {
                getView().showProgressBar();
                model.getBookMyTestResult();
            }else {getView().showNoNetworkError();}
        }
    }

    /**
     * A null response still hides the progress bar but leaves the view alone, so the screen keeps
     * whatever it showed before.
     */
    @Override
    public void handleBookingpageResponse(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpRecyclerView(jsonObject);
    }

    @Override
    public void handleBookingpageResponseRulePage(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpRecyclerViewRulePage(jsonObject);
    }
    @Override
    public void handleBookingpageResponseContactUs(JSONObject jsonObject) {
        if(getView()!=null) {
            getView().hideProgressBar();
            if (jsonObject != null)
                getView().setUpViewContactUs(jsonObject);
        }
    }

    @Override
    public void handleBookingpageResponseMyBookings(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpViewMyBookingPage(jsonObject);
    }

    @Override
    public void handleBookingpageResponseBookMyTest(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpViewBookMyTest(jsonObject);
    }

    /**
     * The weekly schedule result is shown through setUpViewMyBookingPage, the same view method the
     * my-bookings response uses.
     */
    @Override
    public void handleViewScheduleResponse(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpViewMyBookingPage(jsonObject);
    }

    /**
     * Add-reservation results go to setUpViewContactUs, as cancel-booking results do below, so a
     * view that must react to either does it in that method.
     */
    @Override
    public void handleAddReservationResponse(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpViewContactUs(jsonObject);
    }

    @Override
    public void handleCancelBookingResponse(JSONObject jsonObject) {
        getView().hideProgressBar();
        if(jsonObject!=null)
            getView().setUpViewContactUs(jsonObject);
    }

    @Override
    public void handleError() {
        if(getView()!=null) {
            getView().hideProgressBar();
            getView().showSnackBar("Exception Occured! Please try again.");
        }
    }

    /**
     * Passes the service name and raw response text on to the view, but only while a view is
     * attached.
     */
    @Override
    public void printResponse(String serviceName, String response) {
        if(getView()!=null) {
            getView().printResponse(serviceName,response);

        }
    }
}
