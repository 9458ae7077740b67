/*
 * Issues the scorecard screen's requests for a question set: the scorecard, accuracy, solutions,
 * bookmark and mock bookmark results, plus adding and removing one bookmark. Each method fills a
 * UserProdRequest from its arguments and from stored preferences. "user_id" is always sent, and
 * "prod_id", "prod_cat" or "prod_direct" only where the call needs them. The data manager call is
 * enqueued, and the body is parsed into a JSONObject for the matching ScoreCardListener method.
 * Read and parse errors become a FailureResponse with code 404 and a fixed message. onFailure
 * forwards the server's FailureResponse, and onError sends null.
 */
package com.sydador.ai.ui.scorecard;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardModel extends BaseModel<ScoreCardListener> {
    public ScoreCardModel(ScoreCardListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here; each request method builds its own request.
     */
    @Override
    public void init() {

    }

    /**
     * Sends the set name and id as given, plus the stored user id, and delivers the result to
     * handleScoreCardResponse.
     */
    public void getScoreCardResult(String qSetName, String qSetId) {
        UserProdRequest request=new UserProdRequest();
        request.setQsetName(qSetName);
        request.setQsetId(qSetId);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        // The call runs asynchronously. Each callback checks getListener() first, so a result that
        // arrives when no listener is set is dropped.
        getDataManager().getScoreCardResult(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    // A null body falls through without any listener call.
                    if (response != null) {
                        try {
                            // string() reads and closes the whole body, so it can be read only
                            // once. Every occurrence of the literal "501344" is removed from the
                            // text before parsing, wherever it appears.
                            String responseString = response.string().replace("501344","");
                            JSONObject jsonObject = new JSONObject(responseString);
                            getListener().handleScoreCardResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A read failure and a parse failure are reported the same way: code
                            // 404 and the same fixed message.
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    // Passes the server's FailureResponse through; the status code argument is not
                    // forwarded on its own.
                    getListener().onErrorOccurred(errorResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // A transport error reaches the listener as onErrorOccurred(null), without the
                    // Throwable.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Unlike the other reads, this one sends the set name in the module name field. It also adds
     * the stored product category and id, and delivers the result to handleAccuracyResponse.
     */
    public void getAccuracyResult(String qSetName, String qSetId) {
        UserProdRequest request=new UserProdRequest();
        request.setQsetId(qSetId);
        request.setModuleName(qSetName);
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        getDataManager().getAccuracyResult(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            // The body gets the same literal removal as the scorecard body before
                            // it is parsed.
                            String responseString = response.string().replace("501344","");
                            JSONObject jsonObject = new JSONObject(responseString);
                            getListener().handleAccuracyResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // As with the scorecard result, a failed read ends in the generic 404
                            // FailureResponse.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // Transport errors lose their details here as well; the listener gets null.
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Requests the worked solutions for a set and delivers them to handleSolutionResponse. The id
     * may arrive as a URL-like string and is cut down to its qset value before it is sent.
     */
    public void getSolutionsResult(String qSetName, String qSetId) {
        UserProdRequest request=new UserProdRequest();
        // "page?qset=42" splits on "?" into "page" and "qset=42", and the second part gives "42".
        // Splitting on "=" keeps only the text between the first and second "=". If no part
        // contains "qset=", the id is sent unchanged. If several parts match, the last one wins.
        String[] arr = qSetId.split("\\?");
        for (String s : arr) {
            if (s.contains("qset=")) {
                String[] temp = s.split("=");
                if (temp.length >= 2) {
                    qSetId = temp[1];
                }
            }
        }
        request.setQsetName(qSetName);
        request.setQsetId(qSetId);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        // "prod_direct" is sent only by this request.
        request.setProdDir(getDataManager().getStringFromPreference("prod_direct"));
        getDataManager().getSolutionsResult(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            // Only CRLF pairs are removed from this body; a lone "\n" stays, and
                            // the literal removed from the scorecard and accuracy bodies is left
                            // in place.
                            String responseString = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(responseString);
                            getListener().handleSolutionResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // Same generic 404 FailureResponse as the other reads, whether reading
                            // or parsing failed.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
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
     * Saves questionId with a remark for the stored user, product and category. Success is
     * signalled by the no-argument handleBookmarksResponse, which carries no data.
     */
    public void addToBookmark(String remark, String questionId) {

        UserProdRequest request=new UserProdRequest();
        request.setQuestionId(questionId);
        request.setRemark(remark);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().addToBookmark(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            String responseString = response.string().replace("\r\n", "");
                            // parsed only to validate the response
                            new JSONObject(responseString);
                            // Reached only when the body parses as JSON. None of its fields are
                            // read, so any valid JSON body leads to this call.
                            getListener().handleBookmarksResponse();
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // A body that cannot be read or parsed is reported through the generic
                            // 404 FailureResponse, not as a failed bookmark.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    // Server-side failures for the add reach the listener with the server's
                    // FailureResponse.
                    getListener().onErrorOccurred(errorResponse);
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
     * Same request as addToBookmark without a remark. It also shares the same success callback, so
     * the callback alone does not tell an add from a remove.
     */
    public void removeBookmark(String questionId) {
        UserProdRequest request=new UserProdRequest();
        request.setQuestionId(questionId);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().removeBookmark(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            String responseString = response.string().replace("\r\n", "");
                            // parsed only to validate the response
                            new JSONObject(responseString);
                            // As in addToBookmark, the body is checked only for being valid JSON.
                            getListener().handleBookmarksResponse();
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // Read and parse failures share the generic 404 FailureResponse here
                            // too.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null) {
                    // Transport errors during a remove also arrive as onErrorOccurred(null).
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Requests the stored bookmarks for a set with the user, product and category, and delivers
     * them to handleBookmarksResponse(JSONObject).
     */
    public void getBookmarksResult(String QSetName, String QSetId) {
        UserProdRequest request=new UserProdRequest();
        request.setQsetName(QSetName);
        // The id is set through setQset, not setQsetId as in the other reads.
        request.setQset(QSetId);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getBookmarksResult(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            String responseString = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(responseString);
                            // getMockBookmarksResult delivers its result to this same callback.
                            getListener().handleBookmarksResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // A failed read or parse is reported through the generic 404
                            // FailureResponse.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(errorResponse);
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
     * Requests bookmarks with only the set name, set id and user id; no product fields are sent.
     * The result shares handleBookmarksResponse(JSONObject) with getBookmarksResult, so the
     * callback alone does not show which request answered.
     */
    public void getMockBookmarksResult(String QSetName, String qSetId) {

        UserProdRequest request=new UserProdRequest();
        request.setQsetName(QSetName);
        request.setQsetId(qSetId);
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        getDataManager().getMockBookmarksResult(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null) {
                    if (response != null) {
                        try {
                            // Only CRLF pairs are removed before parsing, as for the solutions
                            // body.
                            String responseString = response.string().replace("\r\n", "");
                            JSONObject jsonObject = new JSONObject(responseString);
                            getListener().handleBookmarksResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            // The generic 404 FailureResponse is used here too, for both read and
                            // parse failures.
                            getListener().onErrorOccurred(errorResponse);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            FailureResponse errorResponse=new FailureResponse();
                            errorResponse.setCode(404);
                            errorResponse.setMessage("Exception Occured! Please try again.");
                            getListener().onErrorOccurred(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse errorResponse) {
                if (getListener() != null) {
                    // The server's FailureResponse goes to the same onErrorOccurred callback that
                    // the other bookmark requests use.
                    getListener().onErrorOccurred(errorResponse);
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
