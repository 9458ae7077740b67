/*
 * Loads class-related data for the stored user and product, and reads stored preference values for
 * the presenter. Each fetch method builds a UserProdRequest from the stored user_id and prod_id,
 * then enqueues a call through the data manager. The response body is parsed into a JSONObject and
 * passed to handleMyClassesButtonresponse. All three fetches share that callback, so the listener
 * cannot tell which request answered. Read and parse errors and network errors reach
 * onErrorOccurred with null, and server failures reach it with their FailureResponse. Every
 * callback checks getListener for null before delivering.
 */
package com.sydador.ai.ui.myclasses;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyClassesModel extends BaseModel<MyClassesModelListener> {
    /**
     * Constructor takes reference to presenter class from where the model class functionality is called.
     *
     * @param modelListener
     */
    public MyClassesModel(MyClassesModelListener modelListener) {
        super(modelListener);
    }

    public void getMyClassesButtons() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        getDataManager().getMyClassesButton(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            // The body can be read as a string only once. Every CRLF pair is
                            // removed before parsing, so "{\"a\":1}\r\n" parses as "{\"a\":1}",
                            // while a lone "\n" is kept. A null body leads to no listener call.
                            String s = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(s);
                            getListener().handleMyClassesButtonresponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null)
                                getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failureResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Same flow as getMyClassesButtons against the attendance endpoint. The result also arrives
     * through handleMyClassesButtonresponse.
     */
    public void getMyAttendence() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        getDataManager().getMyAttendenceData(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            String s = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(s);
                            getListener().handleMyClassesButtonresponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null)
                                getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failureResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Same flow again against the class-data endpoint.
     */
    public void getMyClass() {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        getDataManager().getMyClassData(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            String s = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(s);
                            getListener().handleMyClassesButtonresponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null)
                                getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse failureResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(failureResponse);
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * The order is fixed: 0 prod_cat, 1 prod_id, 2 user_id, 3 prod_direct. MyClassesDataActivity
     * reads these by index to build its URL and request body, so reordering changes what it sends.
     */
    public List<String> getPreferencesData() {
        List<String> preferenceData = new ArrayList<>();
        preferenceData.add(getDataManager().getStringFromPreference("prod_cat"));
        preferenceData.add(getDataManager().getStringFromPreference("prod_id"));
        preferenceData.add(getDataManager().getStringFromPreference("user_id"));
        preferenceData.add(getDataManager().getStringFromPreference("prod_direct"));
        return preferenceData;

    }

    /**
     * Returns the two stored strings unparsed, as [bannerJSONObject, bannerContentJSONObject].
     */
    public String[] getBannerJSONObject() {
        String data = getDataManager().getStringFromPreference("bannerJSONObject");
        String bannerData = getDataManager().getStringFromPreference("bannerContentJSONObject");
        String[] bannerModel = new String[]{data, bannerData};
        return bannerModel;
    }

    @Override
    public void init() {

    }
}
