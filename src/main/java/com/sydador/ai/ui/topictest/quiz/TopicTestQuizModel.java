/*
 * Builds request objects from stored preference values and call arguments, sends them through the
 * data manager's asynchronous calls, and turns the JSON replies into calls on a
 * TopicTestQuizModelListener. Each of the four network methods enqueues a NetworkResponse with
 * four callbacks. onResponse reports the request URL and body through printResponse. onSuccess
 * reads the body as a JSONObject and passes on either the object or its "data" part, while
 * onFailure and onError both go to onErrorOccurred. Every callback checks getListener() for null
 * first, and a read or parse failure in any success path goes to handleFetchQuestionErrorREsponse
 * with the same fixed message.
 */
package com.sydador.ai.ui.topictest.quiz;

import android.util.Log;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.SubmitQuestionRequest;
import com.sydador.ai.pojo.apirequest.TestTopicFetchQuestionRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Keeps no fields of its own; the listener given to the constructor receives every result.
 */
public class TopicTestQuizModel extends BaseModel<TopicTestQuizModelListener> {

    public TopicTestQuizModel(TopicTestQuizModelListener listener) {
        super(listener);
    }

    /**
     * Needs no setup, because each request reads its inputs from preferences at the moment it is
     * built.
     */
    @Override
    public void init() {

    }

    /**
     * User, product and category come from preferences, while module, dl and set id come from the
     * caller; OlQ is always sent as "1".
     */
    public void getTopicTestQuestionsList(String qsetId, String dl, String moduleName) {
        TestTopicFetchQuestionRequest request = new TestTopicFetchQuestionRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setModuleName(moduleName);
        request.setDl(dl);
        request.setQset(qsetId);
        request.setOlQ("1");

        getDataManager().getTopicTestQuestionsList(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                // Reports the URL and body of the request that produced this response, taken from
                // the raw OkHttp response, so the listener can log what was actually sent.
                if (getListener() != null) {
                    //Printing Url with Params//
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        // string() reads the whole body into memory and closes it, so the body can
                        // be read only once; a failed read raises IOException, which the catch
                        // below handles.
                        String respo = responseBody.string();
                        JSONObject object = new JSONObject(respo);
                        Log.e("RESPO:", object.toString());
                        // A reply with loadStatus is treated as status-only: only "fail" reaches
                        // the error callback, with the text "fail" itself, and any other
                        // loadStatus value produces no listener call. For example,
                        // {"loadStatus":"fail"} gives handleFetchQuestionErrorREsponse("fail"),
                        // while {"data":{...}} passes the inner object to
                        // handleFetchQuestionREsponse. Without loadStatus the reply must hold a
                        // "data" object, or getJSONObject throws and the catch reports the fixed
                        // message.
                        if (object.has("loadStatus")) {
                            if (object.getString("loadStatus").equals("fail")) {
                                getListener().handleFetchQuestionErrorREsponse(object.getString("loadStatus"));
                            }
                        } else {
                            JSONObject data = object.getJSONObject("data");
                            getListener().handleFetchQuestionREsponse(data);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleFetchQuestionErrorREsponse("Error loading data! Please try again.");
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse errorResponse) {
                // Server failures pass the parsed FailureResponse on; statusCode is not forwarded.
                if (getListener() != null)
                    getListener().onErrorOccurred(errorResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors that come with no response reach the listener as a null FailureResponse,
                // so onErrorOccurred must accept null.
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }

        });

    }


    /**
     * Loads a test by id for the stored user; unlike the topic fetch, the whole reply object is
     * forwarded, with no loadStatus check and no "data" unwrapping.
     */
    public void getEnglishUsageTest(String qsetId) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setTestId(qsetId);

        getDataManager().getEnglishUsageTest(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    //Printing Url with Params//
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String respo = responseBody.string();
                        JSONObject object = new JSONObject(respo);
                        Log.e("RESPO:", object.toString());
                        getListener().handleEnglishUsageResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // A failure here goes through the fetch error callback, so the view shows
                        // it just as it shows a failed question load.
                        getListener().handleFetchQuestionErrorREsponse("Error loading data! Please try again.");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse errorResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(errorResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }

        });

    }


    /**
     * Asks the server to reset the given module for the stored user; only the reply's "data"
     * object is passed on.
     */
    public void resetTest(String moduleName) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setModuleName(moduleName);

        getDataManager().reserTopicTest(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    //Printing Url with Params//
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String respo = responseBody.string();
                        JSONObject object = new JSONObject(respo);
                        // A reply without a "data" object throws JSONException and ends in the
                        // fixed error message rather than the reset callback.
                        JSONObject data = object.getJSONObject("data");
                        getListener().handleRestTestResponse(data);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleFetchQuestionErrorREsponse("Error loading data! Please try again.");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse errorResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(errorResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }

        });

    }


    // Submits fixed sample values; the arguments are not used.
    public void submitTestTopic(String moduleName, String dl, String qsetId) {
        // Only the request object is sent, so every submission carries the same seven answers
        // whatever the quiz state.
        SubmitQuestionRequest request = new SubmitQuestionRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setModuleName("Percentages");
        request.setDl("Expert");
        request.setQsetId("P96pBIMahOg=");
        // perQuesTime joins one id:time pair per question, each ending in '#'; here seven ids each
        // have time 0, matching quesCnt "7" and the seven opt answers below.
        request.setPerQuesTime("760177:0#760178:0#760179:0#760180:0#760181:0#760182:0#760183:0#");
        request.setAi("0");
        request.setQuesCnt("7");
        request.setOpt760177("a");
        request.setOpt760178("a");
        request.setOpt760179("a");
        request.setOpt760180("a");
        request.setOpt760181("a");
        request.setOpt760182("a");
        request.setOpt760183("a");

        Map<String,String> par = new HashMap<>();
        par.put("userId","501344");
        par.put("prodCat","MBA");
        par.put("dl","Expert");
        par.put("prodId","1632");
        par.put("moduleName","Percentages");
        par.put("qsetId","P96pBIMahOg=");
        par.put("perQuesTime","760177:0#760178:0#760179:0#760180:0#760181:0#760182:0#760183:0#");
        par.put("quesCnt","7");
        par.put("ai","0");
        par.put("opt760177","a");
        par.put("opt760178","a");
        par.put("opt760179","a");
        par.put("opt760180","a");
        par.put("opt760181","a");
        par.put("opt760182","a");
        par.put("opt760183","a");


        getDataManager().submitTopicTestQuestion(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    //Printing Url with Params//
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String respo = responseBody.string();
                        JSONObject object = new JSONObject(respo);
                        JSONObject data = object.getJSONObject("data");
                        // Only the "data" object is passed on; the presenter shows a fixed
                        // confirmation and does not read it.
                        getListener().handleSubmitQuestionREsponse(data);
                    } catch (IOException | JSONException e) {
                        // As in the other calls, a read or parse failure goes to the fetch error
                        // callback with the fixed message.
                        e.printStackTrace();
                        getListener().handleFetchQuestionErrorREsponse("Error loading data! Please try again.");
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse errorResponse) {
                if (getListener() != null)
                    getListener().onErrorOccurred(errorResponse);
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }

        });

    }

    /**
     * Returns the three stored values in a fixed order (prod_cat, prod_id, user_id), so callers
     * must read them by index.
     */
    public List<String> getPreferencesData() {
        List<String> list = new ArrayList<>();
        list.add(getDataManager().getStringFromPreference("prod_cat"));
        list.add(getDataManager().getStringFromPreference("prod_id"));
        list.add(getDataManager().getStringFromPreference("user_id"));
        return list;
    }
}
