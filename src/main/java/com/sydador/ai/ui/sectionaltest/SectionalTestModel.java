/*
 * Sends the sectional-test network requests for one user and hands each result back to a
 * SectionalModelListener. Every public method builds a SectionalTestRequest from values stored in
 * preferences: user_id, prod_cat and, except for the reset, prod_id. It then gets a Retrofit Call
 * from the data manager and enqueues it, so the method returns at once and the outcome arrives
 * later in a NetworkResponse callback. A successful body is read as text, parsed into a JSONObject
 * and passed to the listener, while server failures, call errors and read or parse errors all end
 * in onErrorOccurred. Each callback checks getListener() first, so a reply arriving when it
 * returns null is dropped.
 */
package com.sydador.ai.ui.sectionaltest;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.SectionalTestRequest;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SectionalTestModel extends BaseModel<SectionalModelListener> {

    public SectionalTestModel(SectionalModelListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here, because each request reads its inputs from preferences at the
     * moment it is called.
     */
    @Override
    public void init() {

    }

    /**
     * Requests the classic test-gym result. Besides the common ids, it sets testGymClassic to YES
     * and copies test_gym from preferences.
     */
    public void getSectionalTestResult() {
        SectionalTestRequest sectionalTestRequest = new SectionalTestRequest();
        sectionalTestRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestRequest.setTestGymClassic("YES");
        sectionalTestRequest.setTestGym(getDataManager().getStringFromPreference("test_gym"));
        // prod_cat is used twice: once in the body and once as the data manager's first argument.
        Call<ResponseBody> call = getDataManager().getSectionalTestResult(getDataManager().getStringFromPreference("prod_cat"), sectionalTestRequest);
        // enqueue runs the call asynchronously, so this method returns before any of the callbacks
        // below runs.
        call.enqueue(new NetworkResponse<ResponseBody>(SectionalTestModel.this) {
            @Override
            public void onSuccess(ResponseBody dataResponse) {
                // A null body is skipped without calling the listener, so in that case neither a
                // result nor an error is reported.
                if (SectionalTestModel.this.getListener() != null && dataResponse != null) {
                    try {
                        // string() consumes the body, so parse from this copy. If reading or
                        // parsing fails, it is reported through onErrorOccurred(null).
                        String data = dataResponse.string();
                        JSONObject jsonObject = new JSONObject(data);
                        SectionalTestModel.this.getListener().handleSectionalTestResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        // Null stands for an error that has no server failure payload; onError
                        // below reports its case the same way.
                        SectionalTestModel.this.getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable errorMessage) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Unlike getSectionalTestResult, the caller supplies the endpoint, while the body's
     * prod_cat still comes from preferences.
     */
    public void getDynamicTestResult(String endPoint) {
        SectionalTestRequest sectionalTestRequest = new SectionalTestRequest();
        sectionalTestRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // endPoint is passed through unchecked, and no testGym fields are set, unlike in
        // getSectionalTestResult.
        Call<ResponseBody> call = getDataManager().getDynamicTestResult(endPoint, sectionalTestRequest);
        call.enqueue(new NetworkResponse<ResponseBody>(SectionalTestModel.this) {
            @Override
            public void onSuccess(ResponseBody dataResponse) {
                if (SectionalTestModel.this.getListener() != null && dataResponse != null) {
                    try {
                        // Same read-then-parse handling as getSectionalTestResult, and the result
                        // goes to the same handleSectionalTestResponse callback, so the listener
                        // cannot tell which request produced it.
                        String data = dataResponse.string();
                        JSONObject jsonObject = new JSONObject(data);
                        SectionalTestModel.this.getListener().handleSectionalTestResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        SectionalTestModel.this.getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable errorMessage) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }

    /**
     * Sends the same request body as getDynamicTestResult, through the data manager's VARC call
     * instead. The parsed reply also lands in handleSectionalTestResponse.
     */
    public void getVARCTestResult(String endPoint) {
        SectionalTestRequest sectionalTestRequest = new SectionalTestRequest();
        sectionalTestRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        sectionalTestRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        Call<ResponseBody> call = getDataManager().getVARCTestResult(endPoint, sectionalTestRequest);
        call.enqueue(new NetworkResponse<ResponseBody>(SectionalTestModel.this) {
            @Override
            public void onSuccess(ResponseBody dataResponse) {
                if (SectionalTestModel.this.getListener() != null && dataResponse != null) {
                    try {
                        String data = dataResponse.string();
                        JSONObject jsonObject = new JSONObject(data);
                        SectionalTestModel.this.getListener().handleSectionalTestResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        SectionalTestModel.this.getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable errorMessage) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }


    /**
     * Asks the server to reset one question set. The body holds user_id, prod_cat and the given
     * qsetId but no prod_id, and prod_cat is again passed separately to the call.
     */
    public void resetSectionTest(String qsetId) {
        SectionalTestRequest sectionalTestRequest = new SectionalTestRequest();
        sectionalTestRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        sectionalTestRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        sectionalTestRequest.setQsetId(qsetId);
        Call<ResponseBody> call = getDataManager().resetSectionTest(getDataManager().getStringFromPreference("prod_cat"), sectionalTestRequest);
        call.enqueue(new NetworkResponse<ResponseBody>(SectionalTestModel.this) {
            @Override
            public void onSuccess(ResponseBody dataResponse) {
                if (SectionalTestModel.this.getListener() != null && dataResponse != null) {
                    try {
                        String data = dataResponse.string();
                        JSONObject jsonObject = new JSONObject(data);
                        // Reset replies use their own callback, separate from the result requests,
                        // so the listener can handle them differently.
                        SectionalTestModel.this.getListener().handleResetSectionalTestResponse(jsonObject);
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        SectionalTestModel.this.getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int status, FailureResponse failureResponse) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable errorMessage) {
                if (SectionalTestModel.this.getListener() != null) {
                    SectionalTestModel.this.getListener().onErrorOccurred(null);
                }
            }
        });
    }
}
