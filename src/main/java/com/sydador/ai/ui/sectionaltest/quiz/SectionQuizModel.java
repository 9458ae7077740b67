/*
 * Requests quiz questions for sectional tests and mock tests through the data manager and reports
 * the outcome to a SectionQuizModelListener. Each fetch fills a SectionalTestQuizRequest with the
 * user, product and category ids stored in preferences plus a question set id, enqueues the call,
 * and parses the body as JSON. A body whose "loadStatus" is "fail" goes to
 * handleSectionalTestQuizErrorResponse, a body without "loadStatus" goes to a success handler, and
 * read or parse errors, HTTP failures and transport errors end in onErrorOccurred. Callbacks are
 * skipped when no listener is attached at that moment.
 */
package com.sydador.ai.ui.sectionaltest.quiz;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.SectionalTestQuizRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SectionQuizModel extends BaseModel<SectionQuizModelListener> {
    public SectionQuizModel(SectionQuizModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * Order is fixed: index 0 is prod_cat, 1 is prod_id, 2 is user_id.
     */
    public List<String> getPreferencesData() {
        List<String> strings = new ArrayList<>();
        strings.add(getDataManager().getStringFromPreference("prod_cat"));
        strings.add(getDataManager().getStringFromPreference("prod_id"));
        strings.add(getDataManager().getStringFromPreference("user_id"));
        return strings;
    }

    /**
     * Posts to the sectional-test endpoint chosen by the stored prod_cat; on success only the
     * response's "data" object reaches handleSectionalTestQuizResponse.
     */
    public void fetchSectionalTestQuizQuestions(String qset) {
        final SectionalTestQuizRequest sectionalTestQuizRequest = new SectionalTestQuizRequest();
        sectionalTestQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestQuizRequest.setQsetId(qset);
        // The stored prod_cat is passed both as the endpoint argument and inside the request body.
        Call<ResponseBody> questionsVtpl = getDataManager().getSectionalTestQuizQuestions(getDataManager().getStringFromPreference("prod_cat"), sectionalTestQuizRequest);
        questionsVtpl.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                // Checked first so a response arriving after the listener is gone produces no
                // callback.
                if (getListener() == null) return;

                // A null body produces no callback at all.
                if (data != null)
                {
                    String res;
                    try
                    {
                        // Reads the whole body into a string; a read failure throws IOException
                        // and is handled below.
                        res = data.string();
                        JSONObject mainData = new JSONObject(res);

                        // The presence of loadStatus marks an error reply: only "fail" is
                        // reported, and any other value ends the callback without notifying the
                        // listener.
                        if(mainData.has("loadStatus"))
                        {
                            if (mainData.getString("loadStatus").equals("fail")) {
                                getListener().handleSectionalTestQuizErrorResponse(mainData.getString("loadStatus"));
                            }

                        } else
                        {
                            // A reply with neither "loadStatus" nor "data" throws JSONException
                            // here and is reported as onErrorOccurred(null).
                            JSONObject quizData = mainData.getJSONObject("data");
                            getListener().handleSectionalTestQuizResponse(quizData);
                        }

                    } catch (IOException | JSONException e) {
                        // Read and parse failures are printed and reported to the listener
                        // without a failure body.
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    // HTTP failure path: the failure response is forwarded, but the status code is
                    // not.
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    // Transport or conversion error: the throwable itself is not forwarded, only
                    // null.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same flow as fetchSectionalTestQuizQuestions, but the URL path comes from url instead of the
     * stored prod_cat.
     */
    public void fetchSectionalTestQuizQuestionsUniversal(String qset, String url) {
        final SectionalTestQuizRequest sectionalTestQuizRequest = new SectionalTestQuizRequest();
        sectionalTestQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestQuizRequest.setQsetId(qset);
        // url selects the endpoint, while the body still carries the stored prod_cat.
        Call<ResponseBody> questionsVtpl = getDataManager().getSectionalTestQuizQuestionsUniversal(sectionalTestQuizRequest, url);
        questionsVtpl.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                if (getListener() == null) return;

                if (data != null)
                {
                    String res;
                    try
                    {
                        res = data.string();
                        JSONObject mainData = new JSONObject(res);

                        if(mainData.has("loadStatus"))
                        {
                            if (mainData.getString("loadStatus").equals("fail")) {
                                getListener().handleSectionalTestQuizErrorResponse(mainData.getString("loadStatus"));
                            }

                        } else
                        {
                            JSONObject quizData = mainData.getJSONObject("data");
                            getListener().handleSectionalTestQuizResponse(quizData);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Fetches write-mock questions for the stored prod_cat; unlike the sectional fetch, the whole
     * response object, not its "data" field, goes to handleWriteMcoksQuizResponse.
     */
    public void fetchQuestionsWriteMocks(String qsetId) {
        final SectionalTestQuizRequest sectionalTestQuizRequest = new SectionalTestQuizRequest();
        sectionalTestQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestQuizRequest.setQsetId(qsetId);

        Call<ResponseBody> questionsVtpl = getDataManager().getWriteMocksQuestions(getDataManager().getStringFromPreference("prod_cat"), sectionalTestQuizRequest);
        questionsVtpl.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                if (getListener() == null) return;

                if (data != null)
                {
                    String res;
                    try
                    {
                        res = data.string();
                        JSONObject mainData = new JSONObject(res);

                        if(mainData.has("loadStatus"))
                        {
                            if (mainData.getString("loadStatus").equals("fail")) {
                                getListener().handleSectionalTestQuizErrorResponse(mainData.getString("loadStatus"));
                            }

                        } else
                        {
                            getListener().handleWriteMcoksQuizResponse(mainData);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }

    /**
     * Like fetchQuestionsWriteMocks, but the endpoint is chosen by category instead of the stored
     * prod_cat, and qsetId may arrive as a query-style string.
     */
    public void fetchQuestionsNonCATWriteMocks(String qsetId, String category) {
        // A value like "...qset=<id>" is reduced to the id itself
        if (qsetId.contains("qset")){
            // For "test?qset=42" split gives ["test?", "=42"], and removing "=" leaves "42"; if
            // "qset" appears twice, only the text between the first and second occurrence is kept.
            String[] qsetList = qsetId.split("qset");
            qsetId = qsetList[1];
            qsetId = qsetId.replace("=","");
        }

        final SectionalTestQuizRequest sectionalTestQuizRequest = new SectionalTestQuizRequest();
        sectionalTestQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestQuizRequest.setQsetId(qsetId);

        // category picks the endpoint, while the body still carries the stored prod_cat.
        Call<ResponseBody> questionsVtpl = getDataManager().getWriteNonCATMocksQuestions(category, sectionalTestQuizRequest);
        questionsVtpl.enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                if (getListener() == null) return;

                if (data != null)
                {
                    String res;
                    try
                    {
                        res = data.string();
                        JSONObject mainData = new JSONObject(res);

                        if(mainData.has("loadStatus"))
                        {
                            if (mainData.getString("loadStatus").equals("fail")) {
                                getListener().handleSectionalTestQuizErrorResponse(mainData.getString("loadStatus"));
                            }

                        } else
                        {
                            getListener().handleWriteMcoksQuizResponse(mainData);
                        }

                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });

    }
}
