/*
 * Runs the sign-up and sign-in network calls through the data manager and reports each outcome to
 * a SignUpListener, storing results in preferences along the way. Every call enqueues a request
 * with a NetworkResponse subclass whose callbacks check that a listener is still attached, route
 * failures and errors to onErrorOccurred, and report the request URL and body through
 * printResponse. The calls share state only through preferences, which sets their order: login
 * stores the user type, ids, prod_cat and prod_direct; sisAuthrize reads those and stores prod_id;
 * hitHomePageURL reads all of them and then marks the user logged in.
 */
package com.sydador.ai.ui.signup;

import android.util.Log;

import com.sydador.ai.base.BaseModel;
import com.sydador.ai.network.NetworkResponse;
import com.sydador.ai.pojo.FailureResponse;
import com.sydador.ai.pojo.apirequest.LoginRequest;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apirequest.RegistrationRequest;
import com.sydador.ai.pojo.apirequest.SisAuthorizeRequest;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;
import com.sydador.ai.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SignUpModel extends BaseModel<SignUpListener> {

	public SignUpModel(SignUpListener listener) {
		super(listener);
	}

	@Override
	public void init() {
	}

	/**
	 * Sends the registration request and turns the server status into a message for the listener.
	 * On "fail" it clears is_logged_in and keeps the server message, or uses a fixed fallback when
	 * that message is null; any other status has its message replaced by "success".
	 */
	public void createAccount(RegistrationRequest registrationRequest) {
		getDataManager().register(registrationRequest).enqueue(new NetworkResponse<RegistrationResponseModel>(this) {
			@Override
			public void onSuccess(RegistrationResponseModel response) {
				if (getListener() != null && response != null) {
					if (response.getRegistrationStatus().equals("fail")) {
						getDataManager().saveBooleanInPreference("is_logged_in", false);
						if (response.getMessage() != null)
							response.setMessage(response.getMessage());
						else
							response.setMessage("Fail! Please enter valid data.");
					} else {
						response.setMessage("success");
					}
					getListener().handleSignUpResult(response);
				}
			}

			@Override
			public void onFailure(int code, FailureResponse failureResponse) {
				// A failure that arrives without a FailureResponse is dropped without notifying
				// the listener; the same check appears in every call below.
				if (getListener() != null && failureResponse != null) {
					getListener().onErrorOccurred(failureResponse);
				}
			}

			@Override
			public void onResponse(Call<RegistrationResponseModel> call, Response<RegistrationResponseModel> response) {
				// The base class handles the response first; afterwards the listener gets the
				// request URL and the request body as text, not the response body.
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (getListener() != null) {
					// Network errors reach the listener as onErrorOccurred(null), so its handler
					// must accept a null failure.
					getListener().onErrorOccurred(null);
				}
			}
		});
	}

	public void login(String username, String password, boolean isRememberMe) {
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setUsername(username);
		loginRequest.setPassword(password);
		// Remember-me is sent as the string "yes" or "no", not as a boolean.
		if (isRememberMe) {
			loginRequest.setRememberMe("yes");
		} else {
			loginRequest.setRememberMe("no");
		}
		getDataManager().login(loginRequest).enqueue(new NetworkResponse<LoginResponseModel>(this) {
			@Override
			public void onSuccess(LoginResponseModel response) {
				if (getListener() != null && response != null) {
					// Only an exact, case-sensitive "VALID" stores the session; any other status
					// still goes to handleLoginResult but leaves preferences unchanged.
					if (response.getLoginStatus().equals("VALID")) {
						// contains is a substring match, so a user type such as "PARENT_ADMIN"
						// also stores the id under parent_id; each login writes the id to exactly
						// one of parent_id or user_id.
						if (response.getUserType().contains("PARENT")) {
							getDataManager().saveStringInPreference("parent_id", response.getUserId());
						} else {
							getDataManager().saveStringInPreference("user_id", response.getUserId());
						}
						getDataManager().saveStringInPreference("user_name", username);
						getDataManager().saveStringInPreference("user_password", password);
						getDataManager().saveStringInPreference("user_type", response.getUserType());
						// prod_cat and prod_direct are each saved under two keys, a plain one and
						// a _fix one, and both start out with the same value from this login.
						getDataManager().saveStringInPreference("prod_cat", response.getProdCat());
						getDataManager().saveStringInPreference("prod_cat_fix", response.getProdCat());
						getDataManager().saveStringInPreference("prod_direct", response.getDirectory());
						getDataManager().saveStringInPreference("prod_direct_fix", response.getDirectory());
					}
					getListener().handleLoginResult(response);
				}
			}

			@Override
			public void onFailure(int code, FailureResponse failureResponse) {
				if (getListener() != null && failureResponse != null) {
					getListener().onErrorOccurred(failureResponse);
				}
			}

			@Override
			public void onResponse(Call<LoginResponseModel> call, Response<LoginResponseModel> response) {
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (getListener() != null) {
					// String.valueOf keeps a null message from failing the log call; in that case
					// it logs "null".
					Log.e("CRASH", String.valueOf(t.getMessage()));
					getListener().onErrorOccurred(null);
				}
			}
		});
	}

	/**
	 * Depends on login having run: it picks parent_id or user_id with the same substring test on
	 * the stored user_type, and sends the stored prod_cat with a logged-in flag of "true".
	 */
	public void sisAuthrize() {
		SisAuthorizeRequest sisAuthorizeRequest = new SisAuthorizeRequest();
		if (getDataManager().getStringFromPreference("user_type").contains("PARENT")) {
			sisAuthorizeRequest.setUserId(getDataManager().getStringFromPreference("parent_id"));
		} else {
			sisAuthorizeRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
		}
		sisAuthorizeRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
		sisAuthorizeRequest.setIsLoggedIn("true");
		getDataManager().sisAuthorize(sisAuthorizeRequest).enqueue(new NetworkResponse<SisAuthorizeResponseModel>(this) {
			@Override
			public void onSuccess(SisAuthorizeResponseModel response) {
				if (getListener() != null && response != null) {
					// On "success" the product id is stored under prod_id and prod_id_fix for
					// hitHomePageURL, along with the test gym, service location and demo flag; any
					// other status clears is_logged_in.
					if (response.getStatus().equals("success")) {
						getDataManager().saveStringInPreference("prod_id", response.getProdId());
						getDataManager().saveStringInPreference("prod_id_fix", response.getProdId());
						getDataManager().saveStringInPreference("test_gym", response.getTestGym());
						getDataManager().saveStringInPreference("serviceLocation", response.getServiceLocation());
						getDataManager().saveStringInPreference("demoFlag", response.getDemoFlag());
					} else {
						getDataManager().saveBooleanInPreference("is_logged_in", false);
					}
					// The listener gets the response together with the stored user_type, whatever
					// the status was.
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
			public void onResponse(Call<SisAuthorizeResponseModel> call, Response<SisAuthorizeResponseModel> response) {
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (getListener() != null) {
					getListener().onErrorOccurred(null);
				}
			}
		});
	}

	/**
	 * Final step of the sign-in chain: it needs prod_id from sisAuthrize plus the ids, prod_cat
	 * and prod_direct stored at login, and posts them to the caller's url along with the stored
	 * user_type.
	 */
	public void hitHomePageURL(String url) {
		ProdIdUserIdRequest prodIdUserIdRequest = new ProdIdUserIdRequest();
		if (getDataManager().getStringFromPreference("user_type").contains("PARENT")) {
			prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("parent_id"));
		} else {
			prodIdUserIdRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
		}
		prodIdUserIdRequest.setProdId(getDataManager().getStringFromPreference("prod_id"));
		prodIdUserIdRequest.setProdCat(getDataManager().getStringFromPreference("prod_cat"));
		prodIdUserIdRequest.setIsLoggedIn("true");
		prodIdUserIdRequest.setProdDirect(getDataManager().getStringFromPreference("prod_direct"));
		getDataManager().hitHomePageURL(url, prodIdUserIdRequest, getDataManager().getStringFromPreference("user_type")).enqueue(new NetworkResponse<ResponseBody>(this) {
			@Override
			public void onSuccess(ResponseBody response) {
				if (getListener() != null && response != null) {
					try {
						// ResponseBody.string reads the whole body once. Removing only "\r\n"
						// pairs turns "{\r\n\"a\":1}" into "{\"a\":1}", while a lone "\n" stays.
						String customJSONObject = response.string().replace("\r\n", "");
						getDataManager().saveStringInPreference("home_url_json", customJSONObject);
						// Within this class, is_logged_in becomes true only here, after the home
						// JSON is saved; the other calls can only set it to false.
						getDataManager().saveBooleanInPreference("is_logged_in", true);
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
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (getListener() != null) {
					getListener().onErrorOccurred(null);
				}
			}
		});
	}

	/**
	 * Fetches banner data for the stored user_id only, never parent_id, and keeps just the first
	 * element of the response's data array as JSON text under bannerJSONObject.
	 */
	public void getBannerImages() {
		LogoutRequest bannerRequest = new LogoutRequest();
		bannerRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
		getDataManager().getBannerImage(bannerRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
			@Override
			public void onSuccess(ResponseBody response) {
				if (getListener() != null && response != null) {
					try {
						String bannerJSONObject = response.string();
						JSONObject jsonObjectRes = new JSONObject(bannerJSONObject);
						// getJSONArray throws if data is missing or is not an array, and
						// getJSONObject(0) throws on an empty array. Both are JSONException, so
						// these cases end in handleErrorResponse without saving anything.
						JSONArray jsonArray = jsonObjectRes.getJSONArray("data");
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
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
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
		});
	}

	/**
	 * Follows the same flow as getBannerImages against the banner-content endpoint, storing the
	 * first data element under bannerContentJSONObject and then calling
	 * handleBannerContentResponse.
	 */
	public void getContents() {
		LogoutRequest bannerContentRequest = new LogoutRequest();
		bannerContentRequest.setUserId(getDataManager().getStringFromPreference("user_id"));
		getDataManager().getBannerContent(bannerContentRequest).enqueue(new NetworkResponse<ResponseBody>(this) {
			@Override
			public void onSuccess(ResponseBody response) {
				if (getListener() != null && response != null) {
					try {
						String bannerContentJSONObject = response.string();
						JSONObject jsonObjectRes = new JSONObject(bannerContentJSONObject);
						JSONArray jsonArray = jsonObjectRes.getJSONArray("data");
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
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				super.onResponse(call, response);
				if (getListener() != null) {
					String url = (response.raw().request().url().toString());
					getListener().printResponse(url, Utils.bodyToString(response.raw().request().body()));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (getListener() != null) {
					getListener().onErrorOccurred(null);
				}
			}
		});
	}
}
