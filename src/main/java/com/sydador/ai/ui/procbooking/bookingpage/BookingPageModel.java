/*
 * Sends the booking-related requests and turns each reply into a JSONObject for the listener. Each
 * public method fills a request object from stored preferences plus any values passed in, then
 * enqueues it through the data manager. Its anonymous NetworkResponse callback reads the body,
 * parses it and calls the matching listener method. Unreadable or non-object bodies go to
 * handleError, while failures and errors go to onErrorOccurred. Every callback checks
 * getListener() for null first, so a reply that arrives with no listener set is dropped.
 */
package com.sydador.ai.ui.procbooking.bookingpage;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.BookSlotRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.pojo.apirequest.ViewWeekScheduleRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BookingPageModel extends BaseModel<BookingPageListener> {

    public BookingPageModel(BookingPageListener listener) {
        super(listener);
    }


    @Override
    public void init() {

    }

    /**
     * Requests the booking page for the stored product, user and product category; the parsed
     * reply goes to handleBookingpageResponse.
     */
    public void getBookingPageResult() {

        UserProdRequest userProdRequest = new UserProdRequest();
        // The preferences are read on each call, so a changed product or user takes effect on the
        // next request.
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));


        // The call is asynchronous: this method returns at once and the result arrives later in
        // one of the callbacks below.
        getDataManager().getBookingPageResult(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                // A null body reports nothing, so in that case the listener gets neither a result
                // nor an error.
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    // string() reads the whole body into memory, and an OkHttp body can be
                    // consumed only once, so the text is kept in resultString for parsing.
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }


                try {
                    // The body must be a JSON object; a top-level array such as [] throws
                    // JSONException and ends in handleError instead of a result.
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleBookingpageResponse(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                // Passes the FailureResponse on unchanged; statusCode is not used.
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The base class handles the response first; the lines below only log.
                super.onResponse(call, response);
                if (getListener() != null) {
                    // Logs the outgoing request, not the reply: the URL and body both come from
                    // response.raw().request().
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                // onErrorOccurred receives null here, so listener implementations must accept a
                // null FailureResponse.
                getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Fetches a week's schedule for one location. jsonObject must hold the keys type, pd, s_date,
     * e_date, s_jdate and e_jdate, while locId is passed separately and the product and user come
     * from preferences. The parsed reply goes to handleViewScheduleResponse.
     */
    public void ViewWeekSchedule(JSONObject jsonObject, String locId) {

        ViewWeekScheduleRequest viewWeekScheduleRequest = new ViewWeekScheduleRequest();

        // Unlike the UserProdRequest calls, no product category is sent with this request.
        viewWeekScheduleRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        viewWeekScheduleRequest.setUserId(getDataManager().getStringFromPreference("user_id"));

        try {
            // locId is set before any key is read, so it is present even when a key is missing.
            // A missing key reports an error and the request is not sent.
            viewWeekScheduleRequest.setLoc_id(locId);
            viewWeekScheduleRequest.setType(jsonObject.getString("type"));
            viewWeekScheduleRequest.setPd(jsonObject.getString("pd"));
            viewWeekScheduleRequest.setS_date(jsonObject.getString("s_date"));
            viewWeekScheduleRequest.setE_date(jsonObject.getString("e_date"));
            viewWeekScheduleRequest.setS_jdate(jsonObject.getString("s_jdate"));
            viewWeekScheduleRequest.setE_jdate(jsonObject.getString("e_jdate"));
        } catch (JSONException e) {
            e.printStackTrace();
            // With no listener set, a missing key is only logged.
            if (getListener() != null) {
                getListener().handleError();
            }
            return;
        }


        getDataManager().ViewWeekSchedule(viewWeekScheduleRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }

                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    // Read and parse errors share handleError with the request-building error
                    // above, so the listener cannot tell them apart.
                    getListener().handleViewScheduleResponse(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Requests the booking rules with the same three preference values as getBookingPageResult;
     * the parsed reply goes to handleBookingpageResponseRulePage.
     */
    public void getBookingRuleResult() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));


        getDataManager().getBookingRuleResult(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }

                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleBookingpageResponseRulePage(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }


    /**
     * Books a slot. requestObject must carry pd, sp_id, loc_id, date, type and completed, and the
     * product and user come from preferences. For example, if only completed is missing, the first
     * five setters run, getString("completed") throws, handleError is called and the partly filled
     * request is discarded.
     */
    public void addReservation(JSONObject requestObject) {


        BookSlotRequest request = new BookSlotRequest();

        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setUserId(getDataManager().getStringFromPreference("user_id"));

        try {
            // If a key is missing, an error is reported and the reservation request is not
            // sent.
            request.setPd(requestObject.getString("pd"));
            request.setSp_id(requestObject.getString("sp_id"));
            request.setLoc_id(requestObject.getString("loc_id"));
            request.setDate(requestObject.getString("date"));
            request.setType(requestObject.getString("type"));
            request.setCompleted(requestObject.getString("completed"));
        } catch (JSONException e) {
            e.printStackTrace();
            if (getListener() != null) {
                getListener().handleError();
            }
            return;
        }


        // Reached only when all six keys were read; the parsed reply goes to
        // handleAddReservationResponse.
        getDataManager().addReservation(request).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }

                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleAddReservationResponse(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }


    /**
     * Requests the contact-us content for the stored product, user and category; the parsed reply
     * goes to handleBookingpageResponseContactUs.
     */
    public void getContactUsResult() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));


        getDataManager().getContactUsResult(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }


                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleBookingpageResponseContactUs(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Calls getMyBookingsResult with the stored product, user and category; the parsed reply goes
     * to handleBookingpageResponseMyBookings.
     */
    public void getMyBookings() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));


        getDataManager().getMyBookingsResult(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }


                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleBookingpageResponseMyBookings(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }


    /**
     * Cancels one booking named by sp_id and rp_id. They are added to the usual preference-based
     * request with no check here, and the parsed reply goes to handleCancelBookingResponse.
     */
    public void cancelMyBooking(String sp_id, String rp_id) {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        userProdRequest.setSp_id(sp_id);
        userProdRequest.setRp_id(rp_id);


        getDataManager().cancelMyBookings(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }


                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    // The parsed reply is handed over whatever it contains; no status field inside
                    // the JSON is checked here, so the listener must decide whether the cancel
                    // succeeded.
                    getListener().handleCancelBookingResponse(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Requests the book-my-test content through getMBookMyTestResult with the stored product, user
     * and category; the parsed reply goes to handleBookingpageResponseBookMyTest.
     */
    public void getBookMyTestResult() {

        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));


        getDataManager().getMBookMyTestResult(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {

            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() == null || response == null) {
                    return;
                }

                String resultString = null;
                try {
                    resultString = response.string();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    getListener().handleError();
                    return;
                }


                try {
                    JSONObject resultObject = new JSONObject(resultString);

                    getListener().handleBookingpageResponseBookMyTest(resultObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                    getListener().handleError();
                }
            }


            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }

            }

            @Override
            public void onError(Throwable e) {

                if (getListener() == null) {
                    return;
                }
                getListener().onErrorOccurred(null);
            }
        });
    }
}
