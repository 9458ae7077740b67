/*
 * Sends two per-question requests for the stored user, one that removes a bookmark and one that
 * fetches a question's solution, and passes each parsed JSON reply to a BookMarkModelListener.
 * Both calls reuse RemoveBookmarkRequest, filled with user_id from preferences and the given
 * question id. Read and parse errors, transport errors and server failures that carry a
 * FailureResponse are reported through onErrorOccurred. No request logging is forwarded to the
 * listener.
 */
package com.sydador.ai.ui.mockanalysis.bookmarks.bookmarkfragment;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.RemoveBookmarkRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BookMarkModel extends BaseModel<BookMarkModelListener> {

    public BookMarkModel(BookMarkModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * questionId is sent as given, and the user comes from the user_id preference read at call
     * time.
     */
    public void removeBookMark(String questionId) {
        RemoveBookmarkRequest request = new RemoveBookmarkRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setQuestionId(questionId);

        getDataManager().removeBookMark(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                // With no listener or a null body, nothing is reported.
                if (getListener() != null && response != null) {
                    try {
                        String jsonString = response.string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        getListener().handleRemoveBookMark(jsonObject);
                    } catch (IOException e) {
                        // Read and parse failures are reported through onErrorOccurred(null).
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                // A failure whose FailureResponse is null is not reported at all, so the listener
                // hears nothing in that case.
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable error) {
                // Transport errors are reported with a null FailureResponse.
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Reuses RemoveBookmarkRequest because the solution call takes the same user and question
     * fields. The parsed reply goes to handleViewSolution.
     */
    public void viewSolution(String questionId) {
        RemoveBookmarkRequest request = new RemoveBookmarkRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setQuestionId(questionId);

        getDataManager().viewSolution(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String jsonString = response.string();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        getListener().handleViewSolution(jsonObject);
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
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
