/*
 * Runs the home screen's network calls and keeps their results in preferences. Each public method
 * builds a request from stored values such as user_id, prod_id and prod_cat, then enqueues it
 * through the data manager. The reply comes back through four callbacks: onSuccess reads or parses
 * the body, onFailure forwards a non-null FailureResponse, onError reports a null error, and
 * onResponse passes the request URL and request body to printResponse. Every callback first checks
 * getListener(), so a reply that arrives with no listener attached is dropped. getBannerJSONObject
 * later reads back the cached banner, content and home JSON strings.
 */
package com.sydador.ai.ui.main;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.FeedbackRequest;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;
import com.sydador.ai.utils.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Model half of the home screen; HomePresenter creates it in setModel and passes itself as the
 * listener.
 */
public class HomeModel extends BaseModel<HomeModelListener> {

    public HomeModel(HomeModelListener listener) {
        super(listener);
    }

    /**
     * Nothing to prepare here, because every call reads its inputs from preferences at the moment
     * it runs.
     */
    @Override
    public void init() {

    }

    /**
     * Logout User
     */
    public void logout() {
        // The logout request carries only the stored user_id.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        getDataManager().logout(logoutRequest).enqueue(new NetworkResponse<LogoutResponseModel>(HomeModel.this) {
            @Override
            public void onSuccess(LogoutResponseModel responsePojo) {
                // The listener gets the response whatever its status, and the presenter chooses
                // between the login screen and an error message; a null body produces no callback
                // at all.
                if (getListener() != null) {
                    if (responsePojo != null) {
                        // Only the exact lowercase string "success" clears is_logged_in; for
                        // "Success" or "failed" the flag keeps its old value, while the listener
                        // still receives the response.
                        if (responsePojo.getLogoutStatus().equals("success")) {
                            getDataManager().saveBooleanInPreference("is_logged_in", false);
                        }
                        getListener().handleLogoutResult(responsePojo);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                // A failure that has no FailureResponse produces no callback here, unlike onError,
                // which always reports, passing null.
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<LogoutResponseModel> call, Response<LogoutResponseModel> response) {
                // super.onResponse runs before the log line, so NetworkResponse handles the call
                // first; the body that is printed is the request body that was sent, not the
                // reply.
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Transport errors carry no FailureResponse, so null is passed to onErrorOccurred.
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }

        });
    }

    /**
     * To get banner image URLs
     */
    public void getBannerImages() {
        // The banner request reuses LogoutRequest and fills in only user_id.
        LogoutRequest bannerRequest = new LogoutRequest();
        bannerRequest.setUserId(getDataManager().getStringFromPreference("user_id"));

        getDataManager().getBannerImage(bannerRequest).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                // Success is silent: the first element of the "data" array is cached under
                // bannerJSONObject, and the listener hears nothing unless reading or parsing
                // fails.
                if (getListener() != null) {
                    if (responseBody != null) {
                        try {
                            // string() reads the whole body and consumes it, so the body can be
                            // read only once.
                            String temp = responseBody.string();
                            JSONObject jsonObj = new JSONObject(temp);
                            // getJSONArray and getJSONObject(0) throw JSONException when "data" is
                            // missing, is not an array, or is empty; for example, {"data":[]}
                            // leaves the old bannerJSONObject in place and calls
                            // handleErrorResponse.
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            getDataManager().saveStringInPreference("bannerJSONObject", jsonArray.getJSONObject(0).toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    public void getButtoEnableDisableData() {
        // Unlike the banner call, this request also carries prod_id and prod_cat.
        LogoutRequest buttonStatusRequest = new LogoutRequest();
        buttonStatusRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        buttonStatusRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        buttonStatusRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getButtoEnableDisableData(buttonStatusRequest).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null) {
                    if (responseBody != null) {
                        try {
                            String temp = responseBody.string();
                            JSONObject jsonObj = new JSONObject(temp);

                            // The three flags are saved one at a time as strings, so a missing
                            // later key throws only after the earlier keys are written. For
                            // example, a body lacking gkNinzaSubTab still updates the games and
                            // vocab flags before handleErrorResponse runs.
                            getDataManager().saveStringInPreference("is_game_tab_enabled", jsonObj.getString("gamesTab"));
                            getDataManager().saveStringInPreference("is_vocab_ninja_button_enabled", jsonObj.getString("vocabNinzaSubTab"));
                            getDataManager().saveStringInPreference("is_gk_ninja_button_enabled", jsonObj.getString("gkNinzaSubTab"));
                        } catch (IOException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    public void getExamZone() {
        // The exam-zone request sends user, product id and category, while prod_direct goes to the
        // data manager as a separate argument rather than inside the request.
        ProdIdUserIdRequest prodIdUserIdRequest = new ProdIdUserIdRequest();
        prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        prodIdUserIdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        prodIdUserIdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        String prodDirect = getDataManager().getStringFromPreference("prod_direct");

        getDataManager().getExamZone(prodDirect, prodIdUserIdRequest).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null) {
                    if (responseBody != null) {
                        try {
                            String responseData = responseBody.string();
                            // Only CRLF pairs are removed: a body such as {"a":1}\r\n becomes
                            // {"a":1}, while a lone "\n" or "\r" stays in the text.
                            responseData = responseData.replace("\r\n", "");

                            // The raw text is saved before parsing. A body that is not valid JSON
                            // still overwrites home_url_json, and its JSONException is reported.
                            getDataManager().saveStringInPreference("home_url_json", responseData);

                            JSONObject jsonObject = new JSONObject(responseData);
                            getListener().handleExamZoneResponse(jsonObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Read and parse failures here go to onErrorOccurred(null), not to
                            // handleErrorResponse as in the banner, button and content calls.
                            getListener().onErrorOccurred(null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Requests the home page data for the current user and location, caches the raw reply under
     * home_url_json, then signals the listener.
     */
    public void refreshDashboard(String lat, String lng) {
        ProdIdUserIdRequest prodIdUserIdRequest = new ProdIdUserIdRequest();

        // A user_type that contains "PARENT" anywhere, such as "PARENT" or "PARENT_ADMIN", sends
        // parent_id as the user id; any other type sends user_id.
        if (getDataManager().getStringFromPreference("user_type").contains("PARENT")) {
            prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("parent_id"));
        } else {
            prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        }

        prodIdUserIdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        prodIdUserIdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // isLoggedIn is always sent as the string "true".
        prodIdUserIdRequest.setIsLoggedIn("true");
        prodIdUserIdRequest.setProdDirect(getDataManager().getStringFromPreference("prod_direct"));
        prodIdUserIdRequest.setLatitude(lat);
        prodIdUserIdRequest.setLongitude(lng);

        // prod_direct is sent both inside the request and as a separate argument, and the stored
        // user_type is passed as a third argument.
        String prodDirect = getDataManager().getStringFromPreference("prod_direct");

        getDataManager().hitHomePageURL(prodDirect, prodIdUserIdRequest, getDataManager().getStringFromPreference("user_type")).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null) {
                    if (responseBody != null) {
                        // The body is not parsed here, so only IOException is caught. The raw text
                        // replaces home_url_json, the same key getExamZone writes, and
                        // handleDashboardResponse carries no data, so the stored string is the
                        // only copy of the reply.
                        try {
                            String responseData = responseBody.string();
                            responseData = responseData.replace("\r\n", "");
                            getDataManager().saveStringInPreference("home_url_json", responseData);


                            getListener().handleDashboardResponse();
                        } catch (IOException e) {
                            e.printStackTrace();
                            getListener().onErrorOccurred(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * The list needs at least four entries: index 0 is the feedback text, used for both detail and
     * remarks, 1 is the rating, 2 the feedback type and 3 the app version. A shorter list throws
     * IndexOutOfBoundsException before any request is sent.
     */
    public void submitFeedback(List<String> dataList) {
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        feedbackRequest.setFeedbackType(dataList.get(2));
        feedbackRequest.setFeedbackDetail(dataList.get(0));
        // The app type is fixed to "mobile-android".
        feedbackRequest.setAppType("mobile-android");
        feedbackRequest.setAppVersion(dataList.get(3));
        feedbackRequest.setRating(dataList.get(1));
        feedbackRequest.setRemarks(dataList.get(0));

        getDataManager().submitFeedback(feedbackRequest).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null) {
                    if (responseBody != null) {
                        try {
                            String temp = responseBody.string();
                            JSONObject jsonObj = new JSONObject(temp);
                            // The parsed reply goes to handleSubmiResponse, which hides the
                            // progress bar that the presenter showed before submitting.
                            getListener().handleSubmiResponse(jsonObj);
                        } catch (IOException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Works like getBannerImages but also sends prod_id and prod_cat through getBannerContent. On
     * success the first "data" element is cached under bannerContentJSONObject, and the listener
     * is not called.
     */
    public void getContents() {
        LogoutRequest bannerRequest = new LogoutRequest();
        bannerRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        bannerRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
        bannerRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

        getDataManager().getBannerContent(bannerRequest).enqueue(new NetworkResponse<ResponseBody>(HomeModel.this) {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                if (getListener() != null) {
                    if (responseBody != null) {
                        try {
                            String temp = responseBody.string();
                            JSONObject jsonObj = new JSONObject(temp);
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            getDataManager().saveStringInPreference("bannerContentJSONObject", jsonArray.getJSONObject(0).toString());
                        } catch (IOException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getListener().handleErrorResponse();
                        }
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(),Utils.bodyToString(response.raw().request().body()));
                }
            }

            @Override
            public void onFailure(int statusCode, FailureResponse failureResponse) {
                if (getListener() != null) {
                    if (failureResponse != null) {
                        getListener().onErrorOccurred(failureResponse);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Returns the cached strings in a fixed order: [0] banner images, [1] banner content, [2]
     * demoFlag, [3] home_url_json, which both getExamZone and refreshDashboard write. Nothing in
     * this class writes demoFlag, and each entry is whatever getStringFromPreference gives for its
     * key.
     */
    public String[] getBannerJSONObject() {
        return new String[]{
                getDataManager().getStringFromPreference("bannerJSONObject"),
                getDataManager().getStringFromPreference("bannerContentJSONObject"),
                getDataManager().getStringFromPreference("demoFlag"),
                getDataManager().getStringFromPreference("home_url_json")
        };
    }
}
