/*
 * Builds requests from stored preferences and sends six asynchronous calls for the mock-analysis
 * screen, reporting the results to a MockAnalysisListener. Each public method fills a
 * UserProdRequest with user_id, prod_id and prod_cat read through the data manager, adds its own
 * arguments, then enqueues the call with an anonymous NetworkResponse. On success the body is
 * read, has its CRLF pairs removed and is parsed as a JSONObject. Every request except bookmarking
 * passes that object to the listener. Read or parse errors, failure responses and transport errors
 * each go to a listener error callback. Every callback first checks that a listener is present, so
 * a response that arrives without one is ignored.
 */
package com.sydador.ai.ui.mockanalysis;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Declares no fields of its own; the listener and the data manager come from BaseModel through
 * getListener() and getDataManager().
 */
public class MockAnalysisModel extends BaseModel<MockAnalysisListener> {

  /**
   * Hands the listener to BaseModel, where every callback below reads it back with getListener().
   */
  public MockAnalysisModel(MockAnalysisListener listener) {
    super(listener);
  }

  /**
   * Requests the CAT mock analysis for the stored user and product; the parsed result reaches
   * handleCATMocksAnalysisResponse.
   */
  public void getCATMocksAnalysis() {
    UserProdRequest userProdRequest = new UserProdRequest();
    // Preference values are read when the request is built, so a change to user_id, prod_id or
    // prod_cat between calls is picked up by the next request.
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    // demoFlag is fixed to "NO" here and in getNonCATMocksAnalysis; the other requests leave it
    // unset.
    userProdRequest.setDemoFlag("NO");
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    // enqueue returns at once and the callbacks run later, when the call completes;
    // NetworkResponse is given this model as its constructor argument.
    getDataManager().getCATMocksAnalysis(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        // A null listener leaves no one to notify, and a null body leaves nothing to parse, so
        // either case ends the callback without a message.
        if (getListener() == null || body == null) return;
        try {
          // string() reads the whole body and throws IOException if reading fails. Only CRLF pairs
          // are removed, so {"a":1}\r\n becomes {"a":1}; a lone \n stays, and JSONObject accepts
          // it as whitespace.
          String parsedData = body.string().replace("\r\n", "");
          JSONObject responseDetails = new JSONObject(parsedData);
          getListener().handleCATMocksAnalysisResponse(responseDetails);
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          // An unreadable body, or text that is not a JSON object, is reported as a plain message
          // rather than as a FailureResponse.
          getListener().handleError("Exception Occured! Please try again.");
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        // The int code is not forwarded, so the listener sees only what failureResponse itself
        // holds.
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The base handling runs first; the request is logged only after super.onResponse returns.
        super.onResponse(call, response);
        if (getListener() != null) {
          // Logs the URL and body of the request that was actually sent, taken from the raw OkHttp
          // request rather than from userProdRequest.
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
        }
      }

      @Override
      public void onError(Throwable e) {
        if (getListener() != null) {
          // Transport errors carry no FailureResponse, so the listener receives null and must cope
          // with it.
          getListener().onErrorOccurred(null);
        }
      }
    });
  }

  /**
   * Requests the video analysis for question set qsetid, with no demo flag; the question set id is
   * the only field set from an argument.
   */
  public void getVideoAnalysis(String qsetid) {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setQsetId(qsetid);
    getDataManager().getVideoAnalysis(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        if (getListener() == null || body == null) return;
        try {
          String parsedData = body.string().replace("\r\n", "");
          JSONObject responseDetails = new JSONObject(parsedData);
          // The parsed result goes to the same callback as getCATMocksAnalysis, so the presenter
          // shows it with setUpContent.
          getListener().handleCATMocksAnalysisResponse(responseDetails);
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          getListener().handleError("Exception Occured! Please try again.");
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        super.onResponse(call, response);
        if (getListener() != null) {
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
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
   * Fetches the answers for one module of a mock. endPoint is passed to the data manager as its own
   * argument, not placed in the request object.
   */
  public void getMockAnswers(String moduleName, String moduleId, String endPoint, String type) {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    // type, moduleName and moduleId are copied from the arguments as given, with no check for null
    // or empty values.
    userProdRequest.setType(type);
    userProdRequest.setModuleName(moduleName);
    userProdRequest.setModuleId(moduleId);
    getDataManager().getMockAnswers(userProdRequest, endPoint).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        if (getListener() == null || body == null) return;
        try {
          String parsedData = body.string().replace("\r\n", "");
          JSONObject responseDetails = new JSONObject(parsedData);
          // Answers go to handleCATAnswersResponse, which the presenter renders with
          // setUpMockAnswers rather than setUpContent.
          getListener().handleCATAnswersResponse(responseDetails);
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          getListener().handleError("Exception Occured! Please try again.");
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        super.onResponse(call, response);
        if (getListener() != null) {
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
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
   * Sends the remark for question questionId, along with the stored user, product and category.
   */
  public void addToBookmark(String remark, String questionId) {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setQuestionId(questionId);
    userProdRequest.setRemark(remark);
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    getDataManager().addToBookmark(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        if (getListener() == null || body == null) return;
        try {
          String parsedData = body.string().replace("\r\n", "");
          // Parsed only to make sure the response is valid JSON
          new JSONObject(parsedData);
          // The listener gets no data, only the signal that the reply parsed as a JSON object.
          getListener().handleAddBookmarkResponse();
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          // Here a read or parse failure is wrapped in a FailureResponse built on the spot, with
          // code 404 and the usual message. That makes it take the onErrorOccurred path used for
          // server failures, not handleError.
          FailureResponse response = new FailureResponse();
          response.setCode(404);
          response.setMessage("Exception Occured! Please try again.");
          getListener().onErrorOccurred(response);
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        super.onResponse(call, response);
        if (getListener() != null) {
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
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
   * Requests the non-CAT mock analysis with the same fixed fields as getCATMocksAnalysis; the
   * result reaches handleNonCATMocksAnalysisResponse.
   */
  public void getNonCATMocksAnalysis() {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    userProdRequest.setDemoFlag("NO");
    getDataManager().getNonCATMocksAnalysis(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        if (getListener() == null || body == null) return;
        try {
          String parsedData = body.string().replace("\r\n", "");
          JSONObject responseDetails = new JSONObject(parsedData);
          getListener().handleNonCATMocksAnalysisResponse(responseDetails);
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          getListener().handleError("Exception Occured! Please try again.");
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        super.onResponse(call, response);
        if (getListener() != null) {
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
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
   * Requests toppers data for one question set, sending both its id and its name along with the
   * stored user and product.
   */
  public void getToppersData(String qsetId, String qsetName) {
    UserProdRequest userProdRequest = new UserProdRequest();
    userProdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
    userProdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
    userProdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
    userProdRequest.setQsetId(qsetId);
    userProdRequest.setQsetName(qsetName);
    getDataManager().getToppersData(userProdRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
      @Override
      public void onSuccess(ResponseBody body) {
        if (getListener() == null || body == null) return;
        try {
          String parsedData = body.string().replace("\r\n", "");
          JSONObject responseDetails = new JSONObject(parsedData);
          // The parsed result goes through handleNonCATMocksAnalysisResponse, so the presenter
          // shows it with setUpContent, like the non-CAT analysis.
          getListener().handleNonCATMocksAnalysisResponse(responseDetails);
        } catch (IOException | JSONException e) {
          e.printStackTrace();
          getListener().handleError("Exception Occured! Please try again.");
        }
      }

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        super.onResponse(call, response);
        if (getListener() != null) {
          getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
        }
      }

      @Override
      public void onFailure(int code, FailureResponse failureResponse) {
        if (getListener() != null) {
          getListener().onErrorOccurred(failureResponse);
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
   * Required by BaseModel; nothing is prepared here, because each request reads its inputs from
   * preferences when it is sent.
   */
  @Override
  public void init() {

  }
}
