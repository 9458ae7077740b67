/*
 * Sends seven kinds of request, each built as a UserProdRequest from values stored in preferences
 * plus the caller's arguments, and answers each one through the listener rather than by returning
 * anything. Every method enqueues its call and returns at once. On success the whole body is read
 * as text, CRLF pairs are stripped, and the text is parsed into a JSONObject that goes to one
 * listener handler. Several requests share a handler, so a handler cannot tell those requests
 * apart. Server failures pass the FailureResponse to onErrorOccurred, and transport errors pass
 * null. The only state is the listener and data manager reached through the base class, and
 * nothing is kept between calls.
 */
package com.sydador.ai.ui.testperformance;

import android.util.Log;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields of its own and every method is void, so a result is only ever delivered later
 * through the listener.
 */
public class TestPerformanceModel extends BaseModel<TestPerformanceModelListener> {


    public TestPerformanceModel(TestPerformanceModelListener modelListener) {
        super(modelListener);
    }


    @Override
    public void init() {

    }

    /**
     * Builds the request from only the stored user_id, prod_id and prod_cat values, so those must
     * have been saved before this runs, and sends it through getRankResult.
     */
    public void getRankingResult() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // enqueue returns immediately, and the outcome arrives later through the overridden
        // callbacks below, which are the only way the caller learns of it.
        Call<ResponseBody> call = getDataManager().getRankResult(request);
        // This code only maps each outcome that NetworkResponse reports onto a listener call. The
        // same mapping is repeated in every method of the class.
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                // If there is no listener or the body is null, nothing is read and nothing is
                // reported.
                if (getListener() != null && response != null) {
                    try {
                        // ResponseBody.string() reads the entire body into memory and closes it,
                        // so it can be called only once per response. A read failure lands in the
                        // IOException branch.
                        String data = response.string();
                        // Removes every CRLF pair, including any inside JSON string values, but
                        // keeps a lone \n or \r. For example, a body ending in }\r\n parses as if
                        // it ended in }.
                        data = data.replace("\r\n", "");
                        // Throws JSONException when the text is not a single JSON object, such as
                        // a top-level array, and that case falls into the catch below.
                        JSONObject object = new JSONObject(data);
                        getListener().handleRankingResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // A read or parse failure is reported with a null FailureResponse, the
                        // same way as a transport error, so onErrorOccurred must accept null.
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            // The status code is ignored here, and only the parsed FailureResponse body is passed
            // on.
            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            // The throwable is dropped, so the listener sees only a null body and cannot tell this
            // case from a parse failure in onSuccess.
            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Uses the same three stored values as getRankingResult plus the caller's module and qsetId,
     * and sends them through getPerformanceResult.
     */
    public void getPerformanceResult(String module, String qsetId) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setModuleName(module);
        request.setQsetId(qsetId);
        Call<ResponseBody> call = getDataManager().getPerformanceResult(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        // Delivers to handleRankingResponse, the same handler the ranking request
                        // uses, so both replies reach the listener through one callback.
                        getListener().handleRankingResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Sends only user_id from preferences plus module and qsetId; prod_id and prod_cat are not
     * set, unlike in getPerformanceResult.
     */
    public void getQuestionData(String module, String qsetId) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setModuleName(module);
        request.setQsetId(qsetId);
        // Goes through the same data-manager call as getPerformanceResult. Only the request
        // contents and the handler that receives the reply differ.
        Call<ResponseBody> call = getDataManager().getPerformanceResult(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        // The only request whose reply goes to handleQuestoionDataResponse.
                        getListener().handleQuestoionDataResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Identifies the bookmark by the qid set with setqId and takes user_id from preferences; no
     * module is sent.
     */
    public void removeBookmark(String qid) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setqId(qid);
        Call<ResponseBody> call = getDataManager().removeBookmarkTopicTest(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        // Add and remove both land here, so the handler cannot tell from the
                        // callback which change was made.
                        getListener().handleBookmarkChangeResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // Unlike the fetch requests, a read or parse failure here goes to
                        // handleJSONError instead of onErrorOccurred.
                        getListener().handleJSONError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * The module is set with setModule, not setModuleName. The response goes to
     * handleBookmarkChangeResponse, the same handler removeBookmark uses.
     */
    public void addToBookmark(String qid, String remarks, String Module) {
        // The id is set with setQuestionId here, whereas removeBookmark sets the same qid with
        // setqId.
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setQuestionId(qid);
        request.setModule(Module);
        request.setRemark(remarks);
        Call<ResponseBody> call = getDataManager().addToBookmarkTopicTest(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        getListener().handleBookmarkChangeResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleJSONError();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Sends only module and user_id, with no product values, through getBookmarksResultTopicTest.
     */
    public void getBookmarksResult(String module) {
        UserProdRequest request = new UserProdRequest();
        request.setModuleName(module);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        Call<ResponseBody> call = getDataManager().getBookmarksResultTopicTest(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        // Writes the whole parsed response to the log at error level, under the
                        // tag DATA_BOOKMARK, on every success.
                        Log.e("DATA_BOOKMARK", object.toString());
                        getListener().handleBookmarkResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // A read or parse failure here is reported with a newly built
                        // FailureResponse that carries code 404 and a fixed message. The other
                        // methods pass null instead, so here the listener receives a non-null
                        // body.
                        FailureResponse body = new FailureResponse();
                        body.setCode(404);
                        body.setMessage("Exception Occured! Please try again.");
                        getListener().onErrorOccurred(body);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Builds the request exactly as getBookmarksResult does but sends it through
     * getIncorrectQuestionTopicTest.
     */
    public void getIncorrectQuestion(String module) {
        UserProdRequest request = new UserProdRequest();
        request.setModuleName(module);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        Call<ResponseBody> call = getDataManager().getIncorrectQuestionTopicTest(request);
        call.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String data = response.string();
                        data = data.replace("\r\n", "");
                        JSONObject object = new JSONObject(data);
                        Log.e("DATA_INCORRECT", object.toString());
                        // Delivers to handleBookmarkResponse, so bookmarks and incorrect questions
                        // reach the listener through the same method.
                        getListener().handleBookmarkResponse(object);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        FailureResponse body = new FailureResponse();
                        body.setCode(404);
                        body.setMessage("Exception Occured! Please try again.");
                        getListener().onErrorOccurred(body);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse body) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(body);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
