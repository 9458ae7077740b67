/*
 * Builds the compendium request from stored preferences and sends it asynchronously through the
 * data manager. The outcome goes to the CompendiumModelListener: a parsed JSON object on success,
 * onErrorOccurred on a parse, network or server failure, and the request URL and body through
 * printResponse. Each callback checks the listener first, because it may be detached before the
 * response arrives.
 */
package com.sydador.ai.ui.compendium;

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

public class CompendiumModel extends BaseModel<CompendiumModelListener> {

  public CompendiumModel(CompendiumModelListener listener) {
    super(listener);
  }

  @Override
  public void init() {

  }

  /**
   * Returns two elements: index 0 is the stored banner JSON string and index 1 is the stored
   * banner content string, both unparsed.
   */
  public String[] getBannerJSONObject() {
    return new String[]{getDataManager().getStringFromPreference("bannerJSONObject"),
        getDataManager().getStringFromPreference("bannerContentJSONObject")};
  }

  public void getCompendiumData() {
    UserProdRequest request = new UserProdRequest();
    request.setUserId(getDataManager().getStringFromPreference("user_id"));
    request.setProdId(getDataManager().getStringFromPreference("prod_id"));
    request.setProdCat(getDataManager().getStringFromPreference("prod_cat"));

    // prod_cat is read from preferences twice, once for the request body and once as the first
    // argument here.
    getDataManager().getCompendiumData(getDataManager().getStringFromPreference("prod_cat"), request)
        .enqueue(new NetworkResponse<ResponseBody>(this) {
          @Override
          public void onSuccess(ResponseBody response) {
            if (CompendiumModel.this.getListener() != null) {
              // With a null body, neither handleCompendiumData nor onErrorOccurred is called.
              if (response != null) {
                try {
                  // string() reads the whole body. A read error, or text that is not a JSON
                  // object, ends in onErrorOccurred(null).
                  String str = response.string();
                  JSONObject jsonObject = new JSONObject(str);
                  CompendiumModel.this.getListener().handleCompendiumData(jsonObject);
                } catch (IOException | JSONException e) {
                  e.printStackTrace();
                  CompendiumModel.this.getListener().onErrorOccurred(null);
                }
              }
            }
          }

          @Override
          public void onError(Throwable error) {
            if (CompendiumModel.this.getListener() != null) {
              CompendiumModel.this.getListener().onErrorOccurred(null);
            }
          }

          @Override
          public void onFailure(int errorCode, FailureResponse failureResponse) {
            if (CompendiumModel.this.getListener() != null) {
              // The parsed FailureResponse is passed on, but errorCode is not forwarded.
              CompendiumModel.this.getListener().onErrorOccurred(failureResponse);
            }
          }

          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // The base handling runs first. Then the request URL and its body, converted by
            // Utils.bodyToString, go to printResponse.
            super.onResponse(call, response);
            if (CompendiumModel.this.getListener() != null) {
              CompendiumModel.this.getListener().printResponse(response.raw().request().url().toString(), Utils.bodyToString(response.raw().request().body()));
            }
          }
        });
  }

}
