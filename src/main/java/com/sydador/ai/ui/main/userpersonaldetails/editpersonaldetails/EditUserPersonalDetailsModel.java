/*
 * Builds and sends the profile update request, and reads and writes the stored user preferences
 * behind this screen. updateProfileData merges five caller-supplied values with the stored user id
 * and password and enqueues the call through the data manager. It reports the outcome to the
 * listener as a parsed JSON body, a read or parse failure, or a network failure or error.
 * getPreferencesData and savePreferencesData give the presenter direct access to the same
 * preference store.
 */
package com.sydador.ai.ui.main.userpersonaldetails.editpersonaldetails;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.UpdateProfileRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EditUserPersonalDetailsModel extends BaseModel<EditUserPersonalDetailsModelListener> {
    public EditUserPersonalDetailsModel(EditUserPersonalDetailsModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }

    /**
     * userData is positional and needs at least five entries: 0 name, 1 email, 2 date of birth, 3
     * gender, 4 mobile. With fewer it throws IndexOutOfBoundsException before anything is sent.
     */
    public void updateProfileData(List<String> userData) {
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        updateProfileRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
        updateProfileRequest.setName(userData.get(0));
        updateProfileRequest.setEmail(userData.get(1));
        updateProfileRequest.setDob(userData.get(2));
        updateProfileRequest.setGender(userData.get(3));
        // The stored password goes into both password fields, which leaves it unchanged.
        updateProfileRequest.setOldPassword(getDataManager().getStringFromPreference("user_password"));
        updateProfileRequest.setPassword(getDataManager().getStringFromPreference("user_password"));
        updateProfileRequest.setFamilyStatus("SELF");
        updateProfileRequest.setMobile(userData.get(4));
        getDataManager().updateUserData(updateProfileRequest).enqueue(
                new NetworkResponse<ResponseBody>(this) {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        // When there is no listener, or the body is null, nothing is reported.
                        if (getListener() != null) {
                            if (data != null) {
                                try {
                                    // The body is read once into a string and then parsed; a read
                                    // or parse failure goes to handleError().
                                    JSONObject jsonObject = new JSONObject(data.string());
                                    getListener().handleUpdateProfileResponse(jsonObject);
                                } catch (JSONException e) {
                                    getListener().handleError();
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    getListener().handleError();
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (getListener() != null) {
                            // The error code is dropped; only the failure body is passed on.
                            getListener().onErrorOccurred(failureResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (getListener() != null) {
                            // Errors with no server response pass null, so the listener must
                            // handle a missing FailureResponse.
                            getListener().onErrorOccurred(null);
                        }
                    }
                });
    }

    public List<String> getPreferencesData() {
        // Callers index into this fixed order: 0 prod_cat, 1 prod_id, 2 user_id, 3 user_password,
        // 4 user_id again.
        List<String> preferencesData = new ArrayList<>();
        preferencesData.add(getDataManager().getStringFromPreference("prod_cat"));
        preferencesData.add(getDataManager().getStringFromPreference("prod_id"));
        preferencesData.add(getDataManager().getStringFromPreference("user_id"));
        preferencesData.add(getDataManager().getStringFromPreference("user_password"));
        preferencesData.add(getDataManager().getStringFromPreference("user_id"));
        return preferencesData;
    }

    public void savePreferencesData(String mobile, String name) {
        // The mobile value is stored under the user_name key, and the name under full_name.
        getDataManager().saveStringInPreference("user_name", mobile);
        getDataManager().saveStringInPreference("full_name", name);
    }
}
