/*
 * Supplies the personal-details screen with data. It reads values such as user_id, prod_id and
 * prod_cat from stored preferences, builds a request object from them and enqueues an asynchronous
 * call through the data manager. Each call's callbacks hand results to the listener given at
 * construction, first checking that it is still non-null, and several callbacks write results back
 * into preferences for later calls. Every onResponse override first lets NetworkResponse do its
 * own handling, then passes the request URL and body to printResponse. Failures reach the listener
 * either through onErrorOccurred, with null for thrown errors, or as handleError codes.
 */
package com.sydador.ai.ui.main.userpersonaldetails.viewpersonaldetail;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apirequest.UpdateProfileRequest;
import com.sydador.ai.pojo.apirequest.UserDataRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;
import com.sydador.ai.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ViewUserPersonalDetailsModel extends BaseModel<ViewUserPersonalDetailsModelListener> {
    /**
     * The listener is passed to BaseModel and is what getListener returns in every callback below.
     */
    public ViewUserPersonalDetailsModel(ViewUserPersonalDetailsModelListener listener) {
        super(listener);
    }

    /**
     * No setup is needed; all work starts from the public request methods.
     */
    @Override
    public void init() {
    }

    /**
     * Returns four stored values in a fixed order: index 0 is user_password, 1 is prod_cat, 2 is
     * prod_id and 3 is user_id. Callers read by position, so changing the order changes what they
     * receive.
     */
    public List<String> getPreferencesData() {
        List<String> data = new ArrayList<>();
        data.add(getDataManager().getStringFromPreference("user_password"));
        data.add(getDataManager().getStringFromPreference("prod_cat"));
        data.add(getDataManager().getStringFromPreference("prod_id"));
        data.add(getDataManager().getStringFromPreference("user_id"));
        return data;
    }

    /**
     * Overwrites the stored password. getProfileData, getParentData and updateProfileData read
     * this key when they build their requests, so later calls send the new value.
     */
    public void updateData(String s) {
        getDataManager().saveStringInPreference("user_password", s);
    }

    /**
     * Fetches the signed-in user's profile using the stored id, user name and password.
     */
    public void getProfileData() {
        UserDataRequest request = new UserDataRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setUsername(getDataManager().getStringFromPreference("user_name"));
        request.setPassword(getDataManager().getStringFromPreference("user_password"));
        getDataManager().getUserData(request).enqueue(new NetworkResponse<UserProfileDataResponse>(this) {
            @Override
            public void onSuccess(UserProfileDataResponse response) {
                // A success with no data object is dropped silently: neither the listener nor
                // full_name is touched.
                if (getListener() != null && response.getData() != null) {
                    // Stores the display name as the first and last names joined by one space; for
                    // example, Ann and Lee become Ann Lee.
                    getDataManager().saveStringInPreference("full_name", response.getData().getFirstName() + " " + response.getData().getLastName());
                    getListener().handleUserData(response);
                }
            }

            @Override
            public void onResponse(Call<UserProfileDataResponse> call, Response<UserProfileDataResponse> response) {
                // Base handling runs before the request is reported, and the report is sent for
                // every response, whatever its status.
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                // The FailureResponse is passed on as received and may be null, so handlers of
                // onErrorOccurred must accept null; onError always sends null.
                if (getListener() != null)
                    getListener().onErrorOccurred(response);
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Uses the same request shape and callbacks as getProfileData, except that the id comes from
     * parent_id. On success it also overwrites full_name, now with the parent's name, and calls
     * the same handleUserData callback.
     */
    public void getParentData() {
        UserDataRequest request = new UserDataRequest();
        request.setUserId(getDataManager().getStringFromPreference("parent_id"));
        request.setUsername(getDataManager().getStringFromPreference("user_name"));
        request.setPassword(getDataManager().getStringFromPreference("user_password"));
        getDataManager().getUserData(request).enqueue(new NetworkResponse<UserProfileDataResponse>(this) {
            @Override
            public void onSuccess(UserProfileDataResponse response) {
                if (getListener() != null && response.getData() != null) {
                    getDataManager().saveStringInPreference("full_name", response.getData().getFirstName() + " " + response.getData().getLastName());
                    getListener().handleUserData(response);
                }
            }

            @Override
            public void onResponse(Call<UserProfileDataResponse> call, Response<UserProfileDataResponse> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                if (getListener() != null)
                    getListener().onErrorOccurred(response);
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Asks the server to refresh app state for the given product category and direct flag. It
     * always sends the stored user and product ids, with is-logged-in given as the string true.
     */
    public void refreshApplication(String prodCat, String prodDirect) {
        ProdIdUserIdRequest request = new ProdIdUserIdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdCat(prodCat);
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setIsLoggedIn("true");
        request.setProdDirect(prodDirect);
        getDataManager().refreshApplication(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody data) {
                if (getListener() != null && data != null) {
                    String response;
                    try {
                        // The body can be read only once. Each CR LF pair is removed before
                        // saving, so text of the form ab, CR LF, cd is stored as abcd; a lone LF
                        // is kept.
                        response = data.string().replace("\r\n", "");
                        getDataManager().saveStringInPreference("home_url_json", response);
                        getDataManager().saveBooleanInPreference("is_logged_in", true);
                        // Code 1 tells the listener the refresh succeeded, after home_url_json and
                        // is_logged_in have been saved; code 0 reports a read error here or a
                        // server failure below.
                        getListener().handleError(1);
                    } catch (IOException e) {
                        getListener().handleError(0);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                // A failure that arrives with a null FailureResponse produces no callback at all.
                if (getListener() != null && response != null) {
                    getListener().handleError(0);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Fetches the services list for the stored user and product category and hands it over as a
     * parsed JSONObject.
     */
    public void getServices() {
        ProdIdUserIdRequest request = new ProdIdUserIdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        getDataManager().getServices(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody requestResponse) {
                if (getListener() != null && requestResponse != null) {
                    try {
                        // A body that cannot be read, or is not a JSON object, goes to
                        // onErrorOccurred with null instead of handleServices.
                        JSONObject response = new JSONObject(requestResponse.string());
                        getListener().handleServices(response);
                    } catch (IOException e) {
                        getListener().onErrorOccurred(null);
                        e.printStackTrace();
                    } catch (JSONException e) {
                        getListener().onErrorOccurred(null);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                // As in refreshApplication, a failure with a null FailureResponse is not reported
                // to the listener.
                if (getListener() != null && response != null) {
                    getListener().onErrorOccurred(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Expects userData in the order name, email, date of birth, gender, mobile; fewer than five
     * entries throws IndexOutOfBoundsException before any request is sent.
     */
    public void updateProfileData(List<String> userData) {
        UpdateProfileRequest request = new UpdateProfileRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setName(userData.get(0));
        request.setEmail(userData.get(1));
        request.setDob(userData.get(2));
        request.setGender(userData.get(3));
        // Old and new password both take the stored password, so this request leaves it unchanged;
        // only updateData changes the stored value.
        request.setOldPassword(getDataManager().getStringFromPreference("user_password"));
        request.setPassword(getDataManager().getStringFromPreference("user_password"));
        // Family status is always sent as SELF.
        request.setFamilyStatus("SELF");
        request.setMobile(userData.get(4));
        getDataManager().updateUserData(request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.string());
                        getListener().handleUpdateProfileResponse(jsonObject);
                    } catch (JSONException e) {
                        // Code 2 means the server answered, but its body could not be read or
                        // parsed as JSON.
                        getListener().handleError(2);
                        e.printStackTrace();
                    } catch (IOException e) {
                        getListener().handleError(2);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                if (getListener() != null)
                    getListener().onErrorOccurred(response);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * Uploads the image at the given path as the multipart part profilePic, under the file's own
     * name, together with the stored user_id, prod_cat and prod_id.
     */
    public void uploadProfile(String fileName) {
        File file = new File(fileName);
        // The file is only wrapped here; its bytes are read when the request is sent.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("profilePic", file.getName(), requestFile);
        String user_id = getDataManager().getStringFromPreference("user_id");
        String prod_cat = getDataManager().getStringFromPreference("prod_cat");
        String prod_id = getDataManager().getStringFromPreference("prod_id");
        getDataManager().uploadImage(body, user_id, prod_cat, prod_id).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody response) {
                if (getListener() != null && response != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.string());
                        // Success and parse errors reuse handleUpdateProfileResponse and
                        // handleError(2), so the listener gets the same callbacks as for
                        // updateProfileData and cannot tell the two requests apart by callback
                        // alone.
                        getListener().handleUpdateProfileResponse(jsonObject);
                    } catch (JSONException e) {
                        getListener().handleError(2);
                        e.printStackTrace();
                    } catch (IOException e) {
                        getListener().handleError(2);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                if (getListener() != null)
                    getListener().onErrorOccurred(response);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }

    /**
     * The request body carries prod_cat_fix as its category, while the stored prod_cat is passed
     * separately as the first argument of getPersonalEnrollDetail; the two are distinct preference
     * keys.
     */
    public void getEnrollmentData() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat_fix"));
        getDataManager().getPersonalEnrollDetail(getDataManager().getStringFromPreference("prod_cat"), request).enqueue(new NetworkResponse<ResponseBody>(this) {
            @Override
            public void onSuccess(ResponseBody requestResponse) {
                if (getListener() != null && requestResponse != null) {
                    String response = null;
                    JSONObject jsonObject;
                    if (getListener() != null && requestResponse != null) {
                        try {
                            response = requestResponse.string();
                            jsonObject = new JSONObject(response);
                            // Read or parse errors are reported as a text message through
                            // handleError(String), not as an int code.
                            getListener().handleEnrollData(jsonObject);
                        } catch (IOException | JSONException e) {
                            getListener().handleError("Exception Occured! Please try again.");
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, FailureResponse response) {
                // Server failures go to onErrorOccurred, possibly with null, as in the other
                // requests.
                if (getListener() != null)
                    getListener().onErrorOccurred(response);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                super.onResponse(call, response);
                if (getListener() != null)
                    getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }

            @Override
            public void onError(Throwable e) {
                if (getListener() != null)
                    getListener().onErrorOccurred(null);
            }
        });
    }
}
