/*
 * Builds quiz requests and sends them asynchronously through the data manager, then turns each
 * reply into a JSONObject for the QuizModelListener. Every request carries the user, product and
 * product category read from preferences. The four fetch methods add test, typ, seqNo and qSetId
 * and report through handleGameQuestionResponse; the four submit methods add success, seqNo and
 * qSetId and report through handleGameUpdateResponse. All eight share one reply pattern: a body
 * that cannot be read or parsed goes to handleJSONErrorResponse, a failure reply goes to
 * onErrorOccurred with its FailureResponse, and any other error goes to onErrorOccurred with null.
 * Each callback checks the listener first, so replies that arrive while getListener() returns null
 * are dropped.
 */
package com.sydador.ai.ui.main.quiz;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.GKQuizRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for the quiz screen; the listener given at construction is handed to BaseModel and read
 * back through getListener() in every callback below. The annotation turns off the IDE's
 * constant-condition inspection for the whole class.
 */
@SuppressWarnings("ConstantConditions")
public class QuizModel extends BaseModel<QuizModelListener> {

    /**
     * Takes the QuizModelListener, in practice the presenter, that will receive every parsed reply
     * and error.
     */
    public QuizModel(QuizModelListener modelListener) {
        super(modelListener);
    }


    /**
     * Required by BaseModel; this model keeps no state of its own to prepare, so the hook is
     * empty.
     */
    @Override
    public void init() {

    }

    /**
     * Fetches one question from the getGKQuizQuestion endpoint. The call returns at once, and the
     * result arrives later through handleGameQuestionResponse or one of the error callbacks on the
     * listener.
     */
    public void getGameQuestion(String test, String typ, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        // User, product and category come from stored preferences rather than from the caller, so
        // they need to be saved before any quiz request is made; otherwise the request carries
        // whatever getStringFromPreference returns for a missing key.
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // The caller's values are copied in as given; nothing here checks them for null or empty
        // strings.
        gkQuizRequest.setTest(test);
        gkQuizRequest.setTyp(typ);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        // enqueue sends the call without blocking. The anonymous NetworkResponse receives the
        // outcome through one of the three overrides below, and this model is passed to its
        // constructor.
        getDataManager().getGKQuizQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Both checks must pass before any work is done: without a listener there is
                // nobody to report to, and a null body would throw inside string(). A null body
                // with a listener set produces no callback at all, so the presenter never reaches
                // hideProgressBar for that reply.
                if (getListener() != null && responseBody != null) {
                    try {
                        // string() reads the whole body into memory and can throw IOException.
                        // Every CRLF pair is stripped before parsing, so a body of {"q":"A"}
                        // followed by CRLF becomes {"q":"A"}. A lone newline is left in place, and
                        // a CRLF inside a string value is removed from the data as well.
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameQuestionResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        // Read failures and parse failures are reported with the same fixed
                        // message, so the view cannot tell them apart. The stack trace goes only
                        // to standard error, and runtime exceptions other than these two are not
                        // caught here.
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
                    }
                }
            }

            // A failure reply hands the server's FailureResponse to onErrorOccurred; statusCode is
            // not passed on.
            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            // Any other error reaches onErrorOccurred with null, so a null argument marks this
            // path as distinct from a failure reply; the Throwable itself is discarded.
            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same request building and reply handling as getGameQuestion, but against the
     * getLegalQuestion endpoint. The reply also goes to handleGameQuestionResponse, so the
     * listener receives it with no marker of which kind of question it came from.
     */
    public void getLegalQuestion(String test, String typ, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setTest(test);
        gkQuizRequest.setTyp(typ);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().getLegalQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameQuestionResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Variant of getGameQuestion that calls the getVocabQuestion endpoint; the reply again goes to
     * handleGameQuestionResponse.
     */
    public void getVocabQuestion(String test, String typ, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setTest(test);
        gkQuizRequest.setTyp(typ);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().getVocabQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameQuestionResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Variant of getGameQuestion that calls the getFactsQuestion endpoint, with the same routing
     * to handleGameQuestionResponse.
     */
    public void getFactsQuestion(String test, String typ, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setTest(test);
        gkQuizRequest.setTyp(typ);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().getFactsQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameQuestionResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Sends the result for one answered question to submitGKQuizQuestion. test and typ are not set
     * here, so beyond the stored user and product fields only success, seqNo and qSetId describe
     * the answer. The parsed reply goes to handleGameUpdateResponse rather than
     * handleGameQuestionResponse, and that is how the presenter routes it to
     * setUpQuestionResponse.
     */
    public void submitGameQuestion(String success, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setSuccess(success);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().submitGKQuizQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        // Submit replies use the update handler; the read, parse and error paths
                        // are the same as for fetching.
                        getListener().handleGameUpdateResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same as submitGameQuestion, but posted through submitVocabQuestion.
     */
    public void submitVocabQuestion(String success, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setSuccess(success);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().submitVocabQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameUpdateResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same as submitGameQuestion, but posted through submitLegalQuestion.
     */
    public void submitLegalQuestion(String success, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setSuccess(success);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().submitLegalQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameUpdateResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Same as submitGameQuestion, but posted through submitFactsQuestion.
     */
    public void submitFactsQuestion(String success, String seqNo, String qSetId) {
        GKQuizRequest gkQuizRequest = new GKQuizRequest();
        gkQuizRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        gkQuizRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        gkQuizRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        gkQuizRequest.setSuccess(success);
        gkQuizRequest.setSeqNo(seqNo);
        gkQuizRequest.setQsetId(qSetId);
        getDataManager().submitFactsQuestion(gkQuizRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null && responseBody != null) {
                    try {
                        String json = responseBody.string().replace("\r\n", "");
                        JSONObject jsonObject = new JSONObject(json);
                        getListener().handleGameUpdateResponse(jsonObject);
                    } catch (IOException | JSONException ex) {
                        getListener().handleJSONErrorResponse("Exception Occured! Please try again.");
                        ex.printStackTrace();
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
            public void onError(Throwable throwable) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
