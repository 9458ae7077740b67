/*
 * Fetches GK zone data over the network and hands each reply to the GKZoneModelListener given to
 * the constructor. Every request method builds a UserProdRequest from the stored "user_id",
 * "prod_id" and "prod_cat" preferences plus any call-specific fields, enqueues it through the data
 * manager and returns at once. The reply arrives later in an anonymous NetworkResponse callback.
 * On success the body is read as a string, parsed into a JSONObject and passed to one handle
 * method. A read or parse error, a server failure or a transport error all end in onErrorOccurred
 * instead, and two getters read stored preferences synchronously with no network call.
 */
package com.sydador.ai.ui.gkzone;

import android.util.Log;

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

/**
 * The listener is held by BaseModel and read back through getListener(). Every callback checks it
 * for null because the presenter detaches it in destroy, possibly while a request is still in
 * flight.
 */
public class GKZoneModel extends BaseModel<GKZoneModelListener> {

  public GKZoneModel(GKZoneModelListener listener) {
    super(listener);
  }

  /**
   * Nothing to prepare here, because each request reads the preferences at call time instead of
   * caching them.
   */
  @Override public void init() {
  }

  /**
   * Requests the GK archive list. prod_cat is passed both as a separate argument to the data
   * manager and inside the request body, and regId is fixed at "0". The parsed reply goes to
   * handleGKArchieveResponse.
   */
  public void getGKArchieves() {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    userProdRequest.setRegId("0");
    getDataManager().getGKArchieves(getDataManager().getStringFromPreference("prod_cat"),userProdRequest)
        .enqueue(new NetworkResponse<ResponseBody>(this) {
          @Override public void onSuccess(ResponseBody responseBody) {
            // A missing listener or an empty body ends the call silently, so neither a handle
            // method nor onErrorOccurred runs.
            if (getListener() == null || responseBody == null) return;
            try {
              // string() reads the whole body into memory and consumes it, so it can be read only
              // once. An IOException from the read is caught below.
              String str = responseBody.string();
              JSONObject jsonObject = new JSONObject(str);
              getListener().handleGKArchieveResponse(jsonObject);
            } catch (IOException | JSONException e) {
              e.printStackTrace();
              // Read and parse errors are reported with a null FailureResponse, exactly like
              // onError, so the listener cannot tell the two apart.
              if (getListener() != null) getListener().onErrorOccurred(null);
            }
          }

          @Override
          public void onFailure(int errorCode, FailureResponse failureResponse) {
            if (getListener() != null) getListener().onErrorOccurred(failureResponse);
          }

          // A transport-level error passes only a null FailureResponse, and the Throwable itself
          // is dropped.
          @Override public void onError(Throwable error) {
            if (getListener() != null) getListener().onErrorOccurred(null);
          }
        });
  }

  /**
   * Returns a two-element array of raw stored strings: index 0 is "bannerJSONObject" and index 1
   * is "bannerContentJSONObject". Nothing is parsed here.
   */
  public String[] getBannerJSONObject() {
    return new String[] {getDataManager().getStringFromPreference("bannerJSONObject"),
        getDataManager().getStringFromPreference("bannerContentJSONObject")};
  }

  /**
   * The element order is fixed at prod_cat, prod_id, user_id, so index 0 is the category. This
   * differs from the order the request builders set the same values.
   */
  public List<String> getPreferencesData() {
    List<String> strings = new ArrayList<>();
    strings.add(getDataManager().getStringFromPreference("prod_cat"));
    strings.add(getDataManager().getStringFromPreference("prod_id"));
    strings.add(getDataManager().getStringFromPreference("user_id"));
    return strings;
  }

  /**
   * Requests the daily news archive. Unlike getGKArchieves, no regId is set and prod_cat travels
   * only in the request body. The reply goes to the same handleGKArchieveResponse, so both archive
   * kinds reach the listener through one method.
   */
  public void getDailyNewsArchieve() {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
      getDataManager().getNewsArchieves(userProdRequest)
        .enqueue(new NetworkResponse<ResponseBody>(this) {
          @Override public void onSuccess(ResponseBody responseBody) {
            if (getListener() == null || responseBody == null) return;
            try {
              String str = responseBody.string();
              JSONObject jsonObject = new JSONObject(str);
              getListener().handleGKArchieveResponse(jsonObject);
            } catch (IOException | JSONException e) {
              e.printStackTrace();
              if (getListener() != null) getListener().onErrorOccurred(null);
            }
          }

          @Override
          public void onFailure(int errorCode, FailureResponse failureResponse) {
            if (getListener() != null) getListener().onErrorOccurred(failureResponse);
          }

          @Override public void onError(Throwable error) {
            if (getListener() != null) getListener().onErrorOccurred(null);
          }
        });
  }

  /**
   * Fetches the news for one day. date is copied into newsDate as given, with no format check
   * here. The reply is dispatched to handleGKTestPaperResponse, the same handler that GK papers
   * use.
   */
  public void getDailyNewsArchieveDetail(String date) {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setNewsDate(date);
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    getDataManager().getNewsArchievesDetail(userProdRequest)
        .enqueue(new NetworkResponse<ResponseBody>(this) {
          @Override public void onSuccess(ResponseBody responseBody) {
            if (getListener() == null || responseBody == null) return;
            try {
              String str = responseBody.string();
              JSONObject jsonObject = new JSONObject(str);
              getListener().handleGKTestPaperResponse(jsonObject);
            } catch (IOException | JSONException e) {
              e.printStackTrace();
              if (getListener() != null) getListener().onErrorOccurred(null);
            }
          }

          @Override public void onFailure(int errorCode, FailureResponse failureResponse) {
            if (getListener() != null) getListener().onErrorOccurred(failureResponse);
          }

          @Override public void onError(Throwable error) {
            if (getListener() != null) getListener().onErrorOccurred(null);
          }
        });
  }

  /**
   * flag is never sent to the server. The callback captures it and hands it back with a constant
   * total of "1", so a call with flag "x" ends in handleGetQsetResponse(json, "1", "x").
   */
  public void getTodayYesterdayQset(String flag)
  {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getGKTodayYesterdayQset(userProdRequest)
            .enqueue(new NetworkResponse<ResponseBody>(this) {
          @Override public void onSuccess(ResponseBody responseBody) {
            if (getListener() == null || responseBody == null) return;
            try {
              String str = responseBody.string();
              JSONObject jsonObject = new JSONObject(str);
              getListener().handleGetQsetResponse(jsonObject,"1",flag);
            } catch (IOException | JSONException e) {
              e.printStackTrace();
              if (getListener() != null) getListener().onErrorOccurred(null);
            }
          }

          @Override public void onFailure(int errorCode, FailureResponse failureResponse) {
            if (getListener() != null) getListener().onErrorOccurred(failureResponse);
          }

          @Override public void onError(Throwable error) {
            if (getListener() != null) getListener().onErrorOccurred(null);
          }
        });
  }
  /**
   * Uses the same getGKTodayYesterdayQset endpoint with the same three fields as
   * getTodayYesterdayQset. The parsed reply is routed to handleManthanData instead, and no flag is
   * carried.
   */
  public void getManthanData()
  {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    getDataManager().getGKTodayYesterdayQset(userProdRequest)
      .enqueue(new NetworkResponse<ResponseBody>(this) {
        @Override public void onSuccess(ResponseBody responseBody) {
          if (getListener() == null || responseBody == null) return;
          try {
            String str = responseBody.string();
            JSONObject jsonObject = new JSONObject(str);
            getListener().handleManthanData(jsonObject);
          } catch (IOException | JSONException e) {
            e.printStackTrace();
            if (getListener() != null) getListener().onErrorOccurred(null);
          }
        }

        @Override public void onFailure(int errorCode, FailureResponse failureResponse) {
          if (getListener() != null) getListener().onErrorOccurred(failureResponse);
        }

        @Override public void onError(Throwable error) {
          if (getListener() != null) getListener().onErrorOccurred(null);
        }
      });
  }
    /**
     * Loads the questions of one question set. qsetId goes into the qset field, regId is fixed at
     * "0", and prod_cat is also passed as a separate argument. The reply goes to
     * handleGKTestPaperResponse.
     */
    public void getGKPapers(String qsetId) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setQset(qsetId);
        userProdRequest.setRegId("0");
        getDataManager().getGKPapers(getDataManager().getStringFromPreference("prod_cat"),userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getListener() == null || responseBody == null) return;
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            getListener().handleGKTestPaperResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null) getListener().onErrorOccurred(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) getListener().onErrorOccurred(failureResponse);
                    }

                    @Override public void onError(Throwable error) {
                        if (getListener() != null) getListener().onErrorOccurred(null);
                    }
                });
    }

    /**
     * Sends the answers for one question set. qsetId, qno and answerString are copied into the
     * request exactly as given, with no validation or encoding in this method.
     */
    public void submitGKPapers(String qsetId, String qno, String answerString) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setQset(qsetId);
        userProdRequest.setQno(qno);
        userProdRequest.setAnswerString(answerString);
        userProdRequest.setRegId("0");
        getDataManager().submitGKPapers(getDataManager().getStringFromPreference("prod_cat"),userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getListener() == null || responseBody == null) return;
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            // The parsed reply is logged at error level under the "SUBMIT_RESPO"
                            // tag before it is dispatched.
                            Log.e("SUBMIT_RESPO",jsonObject.toString());
                            getListener().handleSubmitGKTestPaperResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null) getListener().onErrorOccurred(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) getListener().onErrorOccurred(failureResponse);
                    }

                    @Override public void onError(Throwable error) {
                        if (getListener() != null) getListener().onErrorOccurred(null);
                    }
                });
    }

    /**
     * Builds the same request as getGKPapers but sends it to the solution endpoint. The reply goes
     * to handleGKTestPaperSolutionResponse.
     */
    public void getGKPapersSolution(String qsetId) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setQset(qsetId);
        userProdRequest.setRegId("0");
        getDataManager().getGKPapersSolution(getDataManager().getStringFromPreference("prod_cat"),userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getListener() == null || responseBody == null) return;
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            getListener().handleGKTestPaperSolutionResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null) getListener().onErrorOccurred(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) getListener().onErrorOccurred(failureResponse);
                    }

                    @Override public void onError(Throwable error) {
                        if (getListener() != null) getListener().onErrorOccurred(null);
                    }
                });
    }

    /**
     * Matches getGKPapers in request fields, endpoint and handler, so its replies look the same to
     * the listener.
     */
    public void getGKPapersTodayYesterday(String qsetId) {
        UserProdRequest userProdRequest = new UserProdRequest();
        userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        userProdRequest.setQset(qsetId);
        userProdRequest.setRegId("0");
        getDataManager().getGKPapers(getDataManager().getStringFromPreference("prod_cat"),userProdRequest)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getListener() == null || responseBody == null) return;
                        try {
                            String str = responseBody.string();
                            JSONObject jsonObject = new JSONObject(str);
                            getListener().handleGKTestPaperResponse(jsonObject);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            if (getListener() != null) getListener().onErrorOccurred(null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) getListener().onErrorOccurred(failureResponse);
                    }

                    @Override public void onError(Throwable error) {
                        if (getListener() != null) getListener().onErrorOccurred(null);
                    }
                });
    }
}
