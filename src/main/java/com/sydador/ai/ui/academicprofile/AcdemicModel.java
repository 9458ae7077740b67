/*
 * Fetches two JSON profile sections from the server and passes each result to an
 * AcademicModelListener. Both fetch methods follow the same steps: build a UserProdRequest from
 * three stored preference values (user_id, prod_id, prod_cat), send it asynchronously through the
 * data manager, and handle the reply in a NetworkResponse callback. A successful body is read in
 * full, parsed as a JSONObject and given to a section-specific handler. Failures, transport errors
 * and parse errors go to separate listener methods. Every callback checks the listener for null
 * first, so a reply that arrives when no listener is set is dropped.
 */
package com.sydador.ai.ui.academicprofile;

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

public class AcdemicModel extends BaseModel<AcademicModelListener> {
    public AcdemicModel(AcademicModelListener listener) {
        super(listener);
    }

    @Override
    public void init() {

    }


    /**
     * Loads the academic section. prod_cat is read from preferences twice: once into the request
     * body and once as the first argument of getAcademicDetail. Both reads see the same stored
     * value unless the preference changes between them.
     */
    public void getAcademicDetail() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setView("yes");
        getDataManager()
                .getAcademicDetail(
                        getDataManager().getStringFromPreference("prod_cat"),
                        request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {

                    @Override
                    public void onSuccess(ResponseBody body) {
                        // A null body produces no listener call at all, so the caller gets neither
                        // data nor an error in that case.
                        if (AcdemicModel.this.getListener() != null && body != null) {
                            try {
                                // ResponseBody.string() reads the whole stream and can be consumed
                                // only once, so the text is kept in a local before parsing.
                                String string = body.string();
                                JSONObject jsonObject = new JSONObject(string);
                                AcdemicModel.this.getListener().handleAcademicDetailResponse(jsonObject);
                            } catch (IOException | JSONException e) {
                                AcdemicModel.this.getListener().handleError("Exception Occured! Please try again.");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        // errorCode is not forwarded; the listener only receives the
                        // FailureResponse.
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().onErrorOccurred(failureResponse);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The base handling runs before the request URL and serialized request
                        // body are passed to printResponse. Both steps happen for every HTTP
                        // response, whatever its status.
                        super.onResponse(call, response);
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is dropped and onErrorOccurred receives null, so listener
                        // code must accept a null FailureResponse.
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().onErrorOccurred(null);
                    }
                });
    }

    /**
     * Same request and callback shape as getAcademicDetail, but it calls the
     * getPersonalEnrollDetail endpoint and delivers the parsed object to
     * handlePersonalEnrollDetailResponse.
     */
    public void getPersonalEnrollDetail() {
        UserProdRequest request = new UserProdRequest();
        request.setUserId(getDataManager().getStringFromPreference("user_id"));
        request.setProdId(getDataManager().getStringFromPreference("prod_id"));
        request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
        request.setView("yes");

        getDataManager()
                .getPersonalEnrollDetail(
                        getDataManager().getStringFromPreference("prod_cat"),
                        request)
                .enqueue(new NetworkResponse<ResponseBody>(this) {

                    @Override
                    public void onSuccess(ResponseBody body) {
                        if (AcdemicModel.this.getListener() != null && body != null) {
                            try {
                                String string = body.string();
                                JSONObject jsonObject = new JSONObject(string);
                                AcdemicModel.this.getListener().handlePersonalEnrollDetailResponse(jsonObject);
                            } catch (IOException | JSONException e) {
                                AcdemicModel.this.getListener().handleError("Exception Occured! Please try again.");
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, FailureResponse failureResponse) {
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().onErrorOccurred(failureResponse);
                    }

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        super.onResponse(call, response);
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (AcdemicModel.this.getListener() != null)
                            AcdemicModel.this.getListener().onErrorOccurred(null);
                    }
                });


    }
}
