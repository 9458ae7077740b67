/*
 * Builds requests from stored preferences and the caller's arguments, sends them asynchronously
 * through the data manager, and turns each reply into a callback on the attached
 * InstructionModelListener. The instruction, dashboard and both write-mocks requests parse the
 * body into a JSONObject and all hand it to handleInstructionsResponse. The topic-test and video
 * requests pass the raw ResponseBody on unread. Failures go to onErrorOccurred with the server's
 * FailureResponse, and thrown errors go there with null. Every callback checks getListener()
 * first, so nothing is delivered when no listener is attached.
 */
package com.sydador.ai.ui.catreadinesstest;

import android.util.ArrayMap;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructionModel extends BaseModel<InstructionModelListener> {

    public InstructionModel(InstructionModelListener listener) {
        super(listener);
    }


    @Override
    public void init() {

    }

    /**
     * Reads three stored values into a list in a fixed order: index 0 is prod_cat, 1 is prod_id
     * and 2 is user_id, so a caller must read them by position.
     */
    public List<String> getPreferencesData() {
        List<String> preferencesData = new ArrayList<>();
        preferencesData.add(getDataManager().getStringFromPreference("prod_cat"));
        preferencesData.add(getDataManager().getStringFromPreference("prod_id"));
        preferencesData.add(getDataManager().getStringFromPreference("user_id"));
        return preferencesData;
    }


    /**
     * testType is sent as dl and testTopic as the module name. The activity always passes "1"
     * for onlineQ.
     */
    public void getInstructionData(String testType, String testTopic, String qset, String onlineQ) {
        // The request carries the three stored identities from preferences plus the four caller
        // values; qset is passed through exactly as given.
        UserProdRequest instructionRequest = new UserProdRequest();
        instructionRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        instructionRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        instructionRequest.setDl(testType);
        instructionRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        instructionRequest.setModuleName(testTopic);
        instructionRequest.setQset(qset);
        instructionRequest.setOlQ(onlineQ);

        // enqueue returns at once; the callbacks below run later, when the call ends, so the
        // caller learns the outcome only through the listener.
        getDataManager().getInstructionData(instructionRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // If there is no listener or the body is null, the listener gets no call at all,
                // neither success nor error. A body that cannot be read or is not a JSON object is
                // reported through onErrorOccurred(null).
                if (getListener() != null && responseBody != null) {
                    try {
                        String instructionResponse = responseBody.string();
                        JSONObject mainJSOn = new JSONObject(instructionResponse);
                        getListener().handleInstructionsResponse(mainJSOn);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                // Failures pass the server's FailureResponse on, while onError below passes null,
                // so the listener's onErrorOccurred must accept a null argument.
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }
    public void getDashboardResult() {
        // Only the three stored identities are set on this request; no caller values are involved.
        UserProdRequest dashboardRequest = new UserProdRequest();
        dashboardRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        dashboardRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        dashboardRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));

        getDataManager().getDashboardResult(dashboardRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        // Unlike getInstructionData, a body that cannot be read or parsed is only
                        // printed here, so the listener gets no callback at all for such a reply.
                        String dashboardResponse = responseBody.string();
                        JSONObject mainJSOn = new JSONObject(dashboardResponse);
                        // The parsed dashboard reply goes through handleInstructionsResponse, the
                        // same callback the instruction requests use.
                        getListener().handleInstructionsResponse(mainJSOn);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    // function for write mocks test type to get instruction data
    public void getInstructionData_WriteMocks(String qset, String urlNotInst) {
        // Accepts a bare id or text holding the marker: "qset=42" splits into ["", "=42"], the '='
        // is stripped and trimming leaves "42". Every '=' after the marker is removed, not only
        // the first.
        if (qset.contains("qset")) {
            qset = qset.split("qset")[1].replace("=", "").trim();
        }
        // Only user_id and the cleaned qset are sent; urlNotInst is handed to the data manager
        // alongside the request.
        UserProdRequest instructionRequest = new UserProdRequest();
        instructionRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        instructionRequest.setQset(qset);

        getDataManager().getWriteMocksInstructionData(urlNotInst, instructionRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String instructionResponse = responseBody.string();
                        JSONObject mainJSOn = new JSONObject(instructionResponse);
                        getListener().handleInstructionsResponse(mainJSOn);

                    } catch (IOException | JSONException e) {
                        // As with the dashboard reply, a read or parse failure is only printed and
                        // the listener receives no callback.
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }

    // function for write mocks test type to get instruction data
    public void getInstructionData_WriteMocks_LAW(String mURL, JSONObject jsonObject) {
        // Flattens the top level of jsonObject into string values: {"qset":42,"x":true} becomes
        // {"qset":"42","x":"true"}, and a nested object becomes its JSON text. A JSONException on
        // one key is printed and only that key is left out.
        Map<String, String> map = new ArrayMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                String value = jsonObject.getString(key);
                map.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Gson writes the map as a flat JSON object of string pairs; ArrayMap orders entries by
        // key hash, so the body's key order need not match the input's.
        String jsonData = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonData);

        // This request adds no stored preference values; only what jsonObject held is sent, posted
        // to mURL.
        getDataManager().getWriteMocksInstructionData_LAW(requestBody, mURL).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String instructionResponse = responseBody.string();
                        JSONObject mainJSOn = new JSONObject(instructionResponse);
                        getListener().handleInstructionsResponse(mainJSOn);

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // Unlike the other write-mocks request, a bad body here does reach the
                        // listener as onErrorOccurred(null).
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }

    public void getTopicTestList() {
        UserProdRequest topicTestRequest = new UserProdRequest();
        topicTestRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        topicTestRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        topicTestRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // Besides the three stored identities, this request adds the stored test_gym value and a
        // constant ai of "1".
        topicTestRequest.setTestGym(getDataManager().getStringFromPreference("test_gym"));
        topicTestRequest.setAi("1");

        getDataManager().getTopicTestList(topicTestRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    // The body goes on unread; an OkHttp body can be consumed only once, so
                    // whichever listener method reads it owns that single read.
                    getListener().handleTopicListResult(responseBody);
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });


    }


    public void getVideosList() {
        // The video request is identified by user_id and prod_id only; prod_cat is not sent.
        UserProdRequest videosRequest = new UserProdRequest();
        videosRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        videosRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        getDataManager().getVideosList(videosRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    // As with the topic list, the body is handed over unread.
                    getListener().handleVideoResult(responseBody);
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse errorBody) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorBody);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });


    }
}
