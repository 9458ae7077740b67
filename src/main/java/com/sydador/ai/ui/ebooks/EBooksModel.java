/*
 * Supplies data for the ebooks screen: cached banner strings from preferences, and the ebook list
 * fetched over the network. getEbooksResult builds a request from three stored preference values
 * and queues it; the body is read as text, parsed into a JSONObject and handed to the listener.
 * Read, parse, HTTP and transport failures all go to onErrorOccurred, with a FailureResponse only
 * for HTTP failures. Every callback checks for a listener first, so results arriving after detach
 * are dropped.
 */
package com.sydador.ai.ui.ebooks;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EBooksModel extends BaseModel<EBooksModelListener> {

    /**
     * Constructor to initialize the class
     *
     * @param mModelListener To get the listener for model
     */
    public EBooksModel(EBooksModelListener mModelListener) {
        super(mModelListener);
    }

    @Override
    public void init() {

    }

    /**
     * Index 0 holds the banner JSON and index 1 the description JSON; the activity relies on this
     * order. A missing preference yields whatever getStringFromPreference returns for it.
     */
    public String[] getBannerJSONObject() {
        String[] bannerContent = new String[2];
        bannerContent[0] = getDataManager().getStringFromPreference("bannerJSONObject");
        bannerContent[1] = getDataManager().getStringFromPreference("bannerContentJSONObject");
        return bannerContent;

    }


    public void getEbooksResult() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        // The stored "prod_cat" value is used both as a separate call argument and inside the
        // request body.
        getDataManager().getEbooksResult(getDataManager().getStringFromPreference("prod_cat"), userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {

                // A null listener means the presenter has detached; a null body gives no callback
                // at all.
                if (getListener() != null && response != null) {
                    String in;
                    try {
                        in = response.string();
                        JSONObject jsonObject = new JSONObject(in);
                        getListener().handleEbookResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            /**
             * The api call has failed. Failure response holds the message and code.
             *
             * @param code            Response code
             * @param failureResponse Failure response details
             */
            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            /**
             * Cause of exception, root cause of error
             *
             * @param throwable Throwable
             */
            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
