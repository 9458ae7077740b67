/*
 * Builds request objects from values saved in preferences, sends one asynchronous call per kind of
 * test list through the data manager, and forwards each outcome to the listener given at
 * construction. Every method follows the same path: read the user, product and category ids, set
 * the flags that endpoint needs, enqueue, then report success as a body, failure as a
 * FailureResponse and a thrown error as null. Each completed response is also passed to
 * printResponse with its request URL and body. Nothing is kept between calls; each method reads
 * preferences afresh, so a changed value takes effect on the next request.
 */
package com.sydador.ai.ui.main.tests;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.SectionalTestRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class TestsModel extends BaseModel<TestsModelListener> {
    /**
     * The listener is handed to BaseModel, and every callback below reaches it only through
     * getListener.
     */
    public TestsModel(TestsModelListener listener) {
        super(listener);
    }

    /**
     * Nothing is prepared in advance; each request method builds its own request object when it is
     * called.
     */
    @Override
    public void init() {

    }

    /**
     * Requests the topic test list. The topic and chapter methods build the same request and
     * differ only in the endpoint and the label given to the result.
     */
    public void getTopicTestList() {
        UserProdRequest request = new UserProdRequest();
        // Each field is copied from preferences as is, so the request carries whatever was last
        // saved for this user and product.
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // test_gym comes from preferences here, while the sectional request fixes its flags to YES
        // instead.
        request.setTestGym(getDataManager().getStringFromPreference("test_gym"));
        // ai is sent as the string 1, and only the topic and chapter requests set it.
        request.setAi("1");

        getDataManager().getTopicTestList(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    // The listener and the body must both be non-null; otherwise nothing is
                    // delivered. The label TOPIC tells the view which list this body holds.
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            TestsModel.this.getListener().handleTopicListResult(response, "TOPIC");
                        }
                    }

                    // A failure passes the FailureResponse on to the listener; the code argument
                    // is not forwarded.
                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    // super.onResponse runs first, and only then are the URL and body of the
                    // underlying HTTP request handed to printResponse.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            // bodyToString is given the request body, not the response body, so
                            // what is printed is the data that was sent.
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    // A thrown error has no FailureResponse, so the listener receives null and
                    // must accept it.
                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }


    /**
     * Sends the same request as the topic list to the chapter endpoint; results are labelled
     * Chapter, and the view has to match that exact mixed case.
     */
    public void getChapterTestList() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setTestGym(getDataManager().getStringFromPreference("test_gym"));
        request.setAi("1");

        getDataManager().getChapterTestList(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // The label Chapter is the only thing that separates this result from
                            // a topic result once it reaches the view.
                            TestsModel.this.getListener().handleTopicListResult(response, "Chapter");
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }


    /**
     * Uses a different request type: the user and product ids come from preferences, three flags
     * are fixed to YES, and no category field is set on the body.
     */
    public void getSectionalTestResult() {
        SectionalTestRequest request = new SectionalTestRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setTestGymClassic("YES");
        request.setCatActualtestGym("YES");
        request.setTestGym("YES");

        // prod_cat is passed to the data manager as its own argument instead of inside the
        // request.
        getDataManager().getSectionalTestResult(getDataManager().getStringFromPreference("prod_cat"), request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Results go to the same handler as the list calls, labelled
                            // FRM_SECTION_TEST, and not to handleSectionalTestResponse.
                            TestsModel.this.getListener().handleTopicListResult(response, "FRM_SECTION_TEST");
                        }
                    }

                    // The overrides are declared in a different order here, but each behaves
                    // exactly as in the other methods.
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Besides the three ids, prelim lists set only testGymClassic to YES; neither test_gym nor ai
     * is sent.
     */
    public void getPreLimsTestList() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setTestGymClassic("YES");

        getDataManager().getPrelimTestList(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Prelims is the label the view receives for this list.
                            TestsModel.this.getListener().handleTopicListResult(response, "Prelims");
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * unitTitle goes to the data manager alongside the request, which holds only the three ids;
     * the caller decides which unit is listed.
     */
    public void getPracticeTestList(String unitTitle) {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getPracticeTestList(unitTitle, request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Results are labelled Practice, which is distinct from
                            // SECTION_PRACTICE used by the LAW practice list.
                            TestsModel.this.getListener().handleTopicListResult(response, "Practice");
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Sends only the three ids; the endpoint alone decides which section list is returned.
     */
    public void getSectionTestListLAW() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getSectionTestListLAW(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // SECTION is the label for this list; the LAW practice list below uses
                            // SECTION_PRACTICE, so the view can tell the two apart.
                            TestsModel.this.getListener().handleTopicListResult(response, "SECTION");
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Builds the same three-id request as the LAW section list and sends it to the practice
     * endpoint.
     */
    public void getPracticeTestListLAW() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getPracticeTestListLAW(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Labelled SECTION_PRACTICE so it is not confused with the SECTION
                            // result above.
                            TestsModel.this.getListener().handleTopicListResult(response, "SECTION_PRACTICE");
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Write mock and online lists both end in handleMockListResult with no label, so that call
     * alone does not show which of the two produced the body.
     */
    public void getWriteMockList() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getWriteMockList(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Unlike the list calls, this success goes to the mock handler and
                            // carries no source label.
                            TestsModel.this.getListener().handleMockListResult(response);
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Sends the same three-id request as the write mock list, to the online test endpoint.
     */
    public void getOnlineList() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getOnlineTestList(request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody response) {
                        if (TestsModel.this.getListener() != null && response != null) {
                            // Shares handleMockListResult with the write mock list, so the view
                            // handles both in one place.
                            TestsModel.this.getListener().handleMockListResult(response);
                        }
                    }

                    @Override
                    public void onFailure(int code, FailureResponse failureResponse) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (TestsModel.this.getListener() != null) {
                            TestsModel.this.getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    /**
     * Returns three stored strings in a fixed order: index 0 the banner JSON, 1 the banner content
     * JSON, 2 the demo flag. Callers read them by position, so changing the order breaks them;
     * nothing here parses the JSON.
     */
    public String[] getBannerJSONObject() {
        return new String[]{getDataManager().getStringFromPreference("bannerJSONObject"),
                getDataManager().getStringFromPreference("bannerContentJSONObject"),
                getDataManager().getStringFromPreference("demoFlag")};

    }
}
