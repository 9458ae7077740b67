/*
 * Drives the login screen's network work: logging in, recovering a username or password, running
 * the authorization call, loading the home page data and fetching banner images and content. Each
 * request is enqueued through the data manager, and its callback writes results into string or
 * boolean preferences before handing control to the listener. The three product fields are shared
 * across calls: login and the authorization callbacks fill them, and the two home-page methods
 * send and then persist them, so the intended order is login, then one authorization variant, then
 * a home-page call. Every request reports server failures and thrown errors through
 * onErrorOccurred, passing null for the latter.
 */
package com.sydador.ai.ui.login;

import android.util.Log;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.data.api.ApiManager;
import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.LoginRequest;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apirequest.SisAuthorizeRequest;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;
import com.sydador.ai.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Results never return from these methods; they reach the screen only through the listener typed
 * here and obtained with getListener().
 */
public class LoginModel extends BaseModel<LoginModelListener> {

    /**
     * Start as empty strings and are filled by the login and authorization callbacks. If
     * hitHomePageURL runs before any authorization success, it sends whatever is here: after login
     * alone, prodDirect and prodCat come from the login response but prodId is still "".
     */
    private String prodDirect = "", prodCat = "", prodId = "";

    public LoginModel(LoginModelListener listener) {
        super(listener);
    }

    /**
     * Left empty because each request method builds its own payload from its arguments and
     * preferences, so there is nothing to prepare in advance.
     */
    @Override
    public void init() {

    }

    /**
     * Sends the credentials and location, and on a valid login stores the session data that later
     * calls read from preferences. The result arrives asynchronously in the callback below.
     */
    public void login(String userName,
                         String password,
                         boolean rememberCredential,
                         String latitude,
                         String longitude) {
        LoginRequest request = new LoginRequest();
        request.setUsername(userName);
        request.setPassword(password);
        // The request expects the strings "yes" or "no" rather than a boolean.
        request.setRememberMe(rememberCredential ? "yes" : "no");
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        getDataManager().login(request).enqueue(new NetworkResponse<LoginResponseModel>(this) {
            @Override
            public void onSuccess(LoginResponseModel response) {
                // Both the listener and the parsed body must be present; a successful call with a
                // null body produces no callback at all.
                if (getListener() != null && response != null) {
                    // Only a status of "VALID" (case ignored) stores session data, but any other
                    // status still reaches handleLoginResult below, so the listener must check the
                    // status itself.
                    if (response.getLoginStatus().equalsIgnoreCase("VALID")) {
                        // Any user type containing "PARENT" stores the id under parent_id,
                        // otherwise under user_id. sisAuthrize and hitHomePageURL repeat this test
                        // to choose which key to read back.
                        if (response.getUserType().contains("PARENT")) {
                            getDataManager().saveStringInPreference("parent_id", response.getUserId());
                        } else {
                            getDataManager().saveStringInPreference("user_id", response.getUserId());
                        }
                        getDataManager().saveStringInPreference("base_url", response.getBaseUrl());
                        // The username and password saved are the arguments passed in, not values
                        // from the response.
                        getDataManager().saveStringInPreference("user_name", userName);
                        getDataManager().saveStringInPreference("mobile_number", response.getMobileNumber());
                        getDataManager().saveStringInPreference("user_password", password);
                        getDataManager().saveStringInPreference("user_type", response.getUserType());
                        getDataManager().saveStringInPreference("prod_cat", response.getProdCat());
                        getDataManager().saveStringInPreference("expiry_time", response.getGlobalVideoOfflineDays());
                        getDataManager().saveStringInPreference("video_limit", response.getSimultaneousVideoLimit());
                        // prod_cat and prod_cat_fix start equal. The home-page calls later
                        // overwrite prod_cat with the current category, while prod_cat_fix keeps
                        // the value from login.
                        getDataManager().saveStringInPreference("prod_cat_fix", response.getProdCat());
                        // A web URL flag of "YES" (case ignored) stores "1"; any other value,
                        // including "yes" in another case, behaves the same way, while "NO" or ""
                        // stores "0".
                        if (response.getWebUrl().equalsIgnoreCase("YES")) {
                            getDataManager().saveStringInPreference("is_webview_allowed", "1");
                        } else {
                            getDataManager().saveStringInPreference("is_webview_allowed", "0");
                        }
                        // Held in fields so a later home-page call can use the directory and
                        // category without reading preferences.
                        prodDirect = response.getDirectory();
                        prodCat = response.getProdCat();
                        getDataManager().saveStringInPreference("prod_direct", response.getDirectory());
                        getDataManager().saveStringInPreference("prod_direct_fix", response.getDirectory());
                        // Both the API manager and the network constants are pointed at the
                        // server-supplied base URL here, so every later request in this class goes
                        // to that host.
                        ApiManager.changeApiBaseUrl(response.getBaseUrl());
                        NetworkConstants.changeApiBaseUrl(response.getBaseUrl());
                    }
                    // Called for every non-null response, whether the status was valid or not.
                    getListener().handleLoginResult(response);
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                // A failure that carries no FailureResponse is dropped without notifying the
                // listener.
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    // String.valueOf keeps a null message from failing the log call; it logs the
                    // text "null" instead.
                    Log.e("CRASH", String.valueOf(t.getMessage()));
                    // Null marks a thrown error, such as a network or parsing problem, as distinct
                    // from a server failure that carries a FailureResponse.
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
                // The base handler runs first so that onSuccess, onFailure or onError is
                // dispatched before this method adds its logging.
                super.onResponse(call, response);
                if (getListener() != null) {
                    // Passes the request URL and the serialized request body, not the response, so
                    // the listener can print what was sent.
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Asks the server for the username tied to an email and passes the raw JSON reply to the
     * listener tagged "USERNAME".
     */
    public void getUsername(String userEmail) {
        LoginRequest request = new LoginRequest();
        request.setUserEmail(userEmail);
        getDataManager().getUsername(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // The body can be read only once, so it is read into a string and then
                        // parsed. Either a read or a parse failure falls through to
                        // handleErrorResponse.
                        String strResponse = response.string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        getListener().handleUserNamePwdResponse(jsonObject, "USERNAME");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    Log.e("CRASH", String.valueOf(t.getMessage()));
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Same flow as getUsername, but it sends a username to be checked and tags the reply
     * "USERNAME_RESULT", so one listener method can tell the replies apart.
     */
    public void verifyUsername(String userName) {
        LoginRequest request = new LoginRequest();
        request.setUserName(userName);
        getDataManager().verifyUsername(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String strResponse = response.string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        getListener().handleUserNamePwdResponse(jsonObject, "USERNAME_RESULT");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    Log.e("CRASH", String.valueOf(t.getMessage()));
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Requests the password for a username. The reply goes to the same listener method as the
     * other lookups, tagged "PASSWORD".
     */
    public void getPassword(String username) {
        LoginRequest request = new LoginRequest();
        request.setUsername(username);
        getDataManager().getPassword(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String strResponse = response.string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        getListener().handleUserNamePwdResponse(jsonObject, "PASSWORD");
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    Log.e("CRASH", String.valueOf(t.getMessage()));
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Authorizes the logged-in user for the product category stored at login, reading every input
     * from preferences rather than from arguments.
     */
    public void sisAuthrize() {
        SisAuthorizeRequest request = new SisAuthorizeRequest();
        String userType = getDataManager().getStringFromPreference("user_type");
        // Uses the same "PARENT" test as login, so the id is read back from the key it was written
        // to.
        if (userType.contains("PARENT")) {
            request.setUserId(getDataManager().getStringFromPreference("parent_id"));
        } else {
            request.setUserId(getDataManager().getStringFromPreference("user_id"));
        }
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        // The logged-in flag is sent as the string "true", not as a boolean.
        request.setIsLoggedIn("true");
        getDataManager().sisAuthorize(request).enqueue(new NetworkResponse<SisAuthorizeResponseModel>(this) {
            @Override
            public void onSuccess(SisAuthorizeResponseModel response) {
                if (getListener() != null && response != null) {
                    // A status of "success" (case ignored) stores the product details. prod_id_fix
                    // keeps this first product id even after later calls overwrite prod_id.
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        getDataManager().saveStringInPreference("prod_id", response.getProdId());
                        getDataManager().saveStringInPreference("prod_id_fix", response.getProdId());
                        prodId = response.getProdId();
                        getDataManager().saveStringInPreference("test_gym", response.getTestGym());
                        getDataManager().saveStringInPreference("serviceLocation", response.getServiceLocation());
                        getDataManager().saveStringInPreference("demoFlag", response.getDemoFlag());
                        getDataManager().saveStringInPreference("prodType", response.getProdType());
                        getDataManager().saveStringInPreference("externalURLCheck", response.getProdType());
                        prodDirect = response.getDirectory();
                        // The category comes from the preference written at login, because the
                        // authorization response supplies no category here.
                        prodCat = getDataManager().getStringFromPreference("prod_cat");
                        prodId = response.getProdId();
                    } else {
                        // Any other status clears the logged-in flag, but the listener below is
                        // still notified with the response so it can react.
                        getDataManager().saveBooleanInPreference("is_logged_in", false);
                    }
                    // The user type is read again from preferences, so the listener receives the
                    // value stored by login.
                    getListener().handleSisAuthorizeResult(response, getDataManager().getStringFromPreference("user_type"));
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Unlike login, thrown errors here are not logged before the listener is told.
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<SisAuthorizeResponseModel> call, Response<SisAuthorizeResponseModel> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Authorizes a given parent id and category passed in directly instead of read from
     * preferences, and reports through the parent-specific listener method.
     */
    public void sisAuthrizeParam(String prodCat, String parentId, String pushData) {
        SisAuthorizeRequest request = new SisAuthorizeRequest();
        request.setUserId(parentId);
        request.setProdCat(prodCat);
        request.setIsLoggedIn("true");
        getDataManager().sisAuthorize(request).enqueue(new NetworkResponse<SisAuthorizeResponseModel>(this) {
            @Override
            public void onSuccess(SisAuthorizeResponseModel response) {
                if (getListener() != null && response != null) {
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        getDataManager().saveStringInPreference("prod_id", response.getProdId());
                        prodId = response.getProdId();
                        prodDirect = response.getDirectory();
                        // The qualified name is needed because the prodCat parameter hides the
                        // field of the same name.
                        LoginModel.this.prodCat = prodCat;
                        getDataManager().saveStringInPreference("test_gym", response.getTestGym());
                        getDataManager().saveStringInPreference("serviceLocation", response.getServiceLocation());
                        getDataManager().saveStringInPreference("demoFlag", response.getDemoFlag());
                        // The parent id is written under user_id, not parent_id, so later calls
                        // that read user_id, such as the banner requests, use it.
                        getDataManager().saveStringInPreference("user_id", parentId);
                    } else {
                        getDataManager().saveBooleanInPreference("is_logged_in", false);
                    }
                    // An empty user type is passed because this path does not read the stored one.
                    getListener().handleSisAuthorizeResultFromParent(response, "");
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<SisAuthorizeResponseModel> call, Response<SisAuthorizeResponseModel> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Same request as sisAuthrizeParam, but on success it stores fewer preferences, writes no
     * prod_id, and reports through handleSisAuthorizeResult with the stored user type.
     */
    public void sisAuthrizeParam2(String prodCat, String parentId, String pushData) {
        SisAuthorizeRequest request = new SisAuthorizeRequest();
        request.setUserId(parentId);
        request.setProdCat(prodCat);
        request.setIsLoggedIn("true");
        getDataManager().sisAuthorize(request).enqueue(new NetworkResponse<SisAuthorizeResponseModel>(this) {
            @Override
            public void onSuccess(SisAuthorizeResponseModel response) {
                if (getListener() != null && response != null) {
                    if (response.getStatus().equalsIgnoreCase("success")) {
                        getDataManager().saveStringInPreference("test_gym", response.getTestGym());
                        // A null service location leaves any previously stored value in place
                        // instead of overwriting it.
                        if (response.getServiceLocation() != null) {
                            getDataManager().saveStringInPreference("serviceLocation", response.getServiceLocation());
                        }
                        getDataManager().saveStringInPreference("demoFlag", response.getDemoFlag());
                        getDataManager().saveStringInPreference("aspUserFlag", response.getASPuserFlag());
                        prodDirect = response.getDirectory();
                        // The field is qualified because the prodCat parameter hides it; the
                        // product id and directory are kept only in fields until a home-page call
                        // persists them.
                        LoginModel.this.prodCat = prodCat;
                        prodId = response.getProdId();
                    } else {
                        getDataManager().saveBooleanInPreference("is_logged_in", false);
                    }
                    getListener().handleSisAuthorizeResult(response, getDataManager().getStringFromPreference("user_type"));
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<SisAuthorizeResponseModel> call, Response<SisAuthorizeResponseModel> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Fetches the home page data using the product fields set by the earlier calls. The homeUrl
     * argument is not read.
     */
    public void hitHomePageURL(String homeUrl) {
        ProdIdUserIdRequest request = new ProdIdUserIdRequest();
        String userType = getDataManager().getStringFromPreference("user_type");
        // Chooses the id key with the same "PARENT" test used when it was stored.
        if (userType.contains("PARENT")) {
            request.setUserId(getDataManager().getStringFromPreference("parent_id"));
        } else {
            request.setUserId(getDataManager().getStringFromPreference("user_id"));
        }
        request.setProdId(prodId);
        request.setProdCat(prodCat);
        request.setIsLoggedIn("true");
        request.setProdDirect(this.prodDirect);
        // The directory goes both into the body and as the first argument, along with the stored
        // user type, so the data manager can build the request from them.
        getDataManager().hitHomePageURL(this.prodDirect, request,
                getDataManager().getStringFromPreference("user_type")).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        // Removes every CRLF pair before storing. For example, "{\r\n\"a\":1\r\n}"
                        // becomes "{\"a\":1}", while a bare "\n" is left as it is.
                        String strResponse = response.string().replace("\r\n", "");
                        // Stored as text, without parsing, so only a read failure can reach the
                        // catch below.
                        getDataManager().saveStringInPreference("home_url_json", strResponse);
                        // The product fields are persisted only after the home page loads, so the
                        // preferences hold the product that was actually fetched.
                        getDataManager().saveStringInPreference("prod_id", prodId);
                        getDataManager().saveStringInPreference("prod_cat", prodCat);
                        getDataManager().saveStringInPreference("prod_direct", prodDirect);
                        getListener().handleHomePageURLResult(getDataManager().getStringFromPreference("user_type"));
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Variant used after a parent-side authorization. Its userType argument chooses the id key and
     * is passed to the listener, but the request itself still uses the stored user_type.
     */
    public void hitHomePageURLFromParent(String homeUrl, String userType) {
        ProdIdUserIdRequest request = new ProdIdUserIdRequest();
        if (userType.contains("PARENT")) {
            request.setUserId(getDataManager().getStringFromPreference("parent_id"));
        } else {
            request.setUserId(getDataManager().getStringFromPreference("user_id"));
        }
        request.setProdId(prodId);
        request.setProdCat(prodCat);
        request.setIsLoggedIn("true");
        // home_url is stored before the request is sent, so it is kept even if the call fails.
        getDataManager().saveStringInPreference("home_url", homeUrl);
        // Unlike hitHomePageURL, the body does not include the directory; it is sent only as the
        // first argument.
        getDataManager().hitHomePageURL(prodDirect,
                request,
                getDataManager().getStringFromPreference("user_type")).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String strResponse = response.string().replace("\r\n", "");
                        getDataManager().saveStringInPreference("home_url_json", strResponse);
                        // The only place in this class that sets is_logged_in to true; the
                        // authorization callbacks only clear it.
                        getDataManager().saveBooleanInPreference("is_logged_in", true);
                        getDataManager().saveStringInPreference("prod_id", prodId);
                        getDataManager().saveStringInPreference("prod_cat", prodCat);
                        getDataManager().saveStringInPreference("prod_direct", LoginModel.this.prodDirect);
                        getListener().handleHomePageURLResult(userType);
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().onErrorOccurred(null);
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Sends no request; it only forwards to the listener.
     */
    public void createAccount() {
        getListener().handleCreateAccountResult();
    }

    /**
     * Stores the remember choice as the string passed in, separately from the "yes"/"no" mapping
     * that login sends to the server.
     */
    public void saveUserNamePwd(String userName, String password, String rememberCredential) {
        getDataManager().saveStringInPreference("user_name", userName);
        getDataManager().saveStringInPreference("user_password", password);
        getDataManager().saveStringInPreference("remember_credential", rememberCredential);
    }

    /**
     * Returns a list in a fixed order, so callers index it by position: 0 is the username, 1 the
     * password, 2 the remember flag.
     */
    public List<String> getCredential() {
        List<String> credentialList = new ArrayList<>();
        credentialList.add(getDataManager().getStringFromPreference("user_name"));
        credentialList.add(getDataManager().getStringFromPreference("user_password"));
        credentialList.add(getDataManager().getStringFromPreference("remember_credential"));
        return credentialList;
    }

    /**
     * Reuses the logout payload type only to carry user, product and category ids, all read from
     * preferences. The user id always comes from the user_id key.
     */
    public void getBannerImages() {
        LogoutRequest request = new LogoutRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getBannerImage(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String strResponse = response.string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        // getJSONArray throws JSONException if "data" is missing. An empty array
                        // also throws on the next line, so both cases go to handleErrorResponse.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Only the first element of "data" is kept, stored as JSON text for the
                        // listener to read back.
                        getDataManager().saveStringInPreference("bannerJSONObject", jsonArray.getJSONObject(0).toString());
                        getListener().handleBannerURLsResponse();
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }

    /**
     * Same flow as getBannerImages, but it calls the banner-content endpoint and stores the first
     * "data" element under its own key.
     */
    public void getContents() {
        LogoutRequest request = new LogoutRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getBannerContent(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    try {
                        String strResponse = response.string();
                        JSONObject jsonObject = new JSONObject(strResponse);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Stored under a key separate from the banner images, so the two requests
                        // do not overwrite each other.
                        getDataManager().saveStringInPreference("bannerContentJSONObject", jsonArray.getJSONObject(0).toString());
                        getListener().handleBannerContentResponse();
                    } catch (IOException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getListener().handleErrorResponse();
                    }
                }
            }

            @Override
            public void onFailure(int code, FailureResponse failureResponse) {
                if (getListener() != null && failureResponse != null) {
                    getListener().onErrorOccurred(failureResponse);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getListener() != null) {
                    getListener().onErrorOccurred(null);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null) {
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                }
            }
        });
    }
}
