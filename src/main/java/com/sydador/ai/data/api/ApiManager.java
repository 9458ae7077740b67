/*
 * Wraps a Retrofit service interface, ApiClient, in a lazily created singleton and exposes one
 * method per backend call, each returning a Retrofit Call that has not yet run, for the caller to
 * enqueue or execute. init builds a shared OkHttpClient and Retrofit from apiBaseUrl and creates
 * the ApiClient once, and each instance method forwards to it, at most choosing or adjusting
 * arguments first. Many methods choose between ApiClient variants by exact, case-sensitive
 * comparison of the url string against product codes such as "GRE", "ENGG" or "RBI". Others
 * replace the caller's url with the fixed value "MBA", or prefix it with
 * NetworkConstants.MAIN_BASE_URL. A null url in any method that calls url.equals throws
 * NullPointerException before a Call exists, and getInstance returns null until init has run.
 */
package com.sydador.ai.data.api;

import com.sydador.ai.network.NetworkConstants;
import com.sydador.ai.pojo.apirequest.BookSlotRequest;
import com.sydador.ai.pojo.apirequest.FeedbackRequest;
import com.sydador.ai.pojo.apirequest.GKQuizRequest;
import com.sydador.ai.pojo.apirequest.LoginRequest;
import com.sydador.ai.pojo.apirequest.LogoutRequest;
import com.sydador.ai.pojo.apirequest.ProdCatUserIdRequest;
import com.sydador.ai.pojo.apirequest.ProdIdUserIdRequest;
import com.sydador.ai.pojo.apirequest.RegistrationRequest;
import com.sydador.ai.pojo.apirequest.RemoveBookmarkRequest;
import com.sydador.ai.pojo.apirequest.SectionalTestQuizRequest;
import com.sydador.ai.pojo.apirequest.SectionalTestRequest;
import com.sydador.ai.pojo.apirequest.SisAuthorizeRequest;
import com.sydador.ai.pojo.apirequest.SubmitQuestionRequest;
import com.sydador.ai.pojo.apirequest.TestTopicFetchQuestionRequest;
import com.sydador.ai.pojo.apirequest.UpdateProfileRequest;
import com.sydador.ai.pojo.apirequest.UserDataRequest;
import com.sydador.ai.pojo.apirequest.UserProdRequest;
import com.sydador.ai.pojo.apirequest.ViewWeekScheduleRequest;
import com.sydador.ai.pojo.apiresponse.LoginResponseModel;
import com.sydador.ai.pojo.apiresponse.LogoutResponseModel;
import com.sydador.ai.pojo.apiresponse.RegistrationResponseModel;
import com.sydador.ai.pojo.apiresponse.SisAuthorizeResponseModel;
import com.sydador.ai.pojo.apiresponse.userprofiledata.UserProfileDataResponse;
import com.sydador.ai.ui.strengthfinder.updatestrength.UpdateStrengthRequestModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The instance state is the ApiClient alone; the networking objects and base URL are static, so
 * changeApiBaseUrl can rebuild them without holding an instance.
 */
public class ApiManager {
    /**
     * Assigned each time getRetrofitService runs and reused by changeApiBaseUrl, so a base-URL
     * change keeps the same timeouts and logging interceptor.
     */
    private static OkHttpClient client;
    /**
     * Public and mutable; it is read when a Retrofit is built and again by
     * getButtoEnableDisableData on every call. It ends with a slash, which Retrofit's
     * Builder.baseUrl requires for a base URL with a path.
     */
    public static String apiBaseUrl = "https://api.learnportal.example/endpoints/";
    /**
     * Created once, in the constructor, from the Retrofit that existed then; being final, it keeps
     * that service even after changeApiBaseUrl builds a new Retrofit.
     */
    private final ApiClient apiClient;
    /**
     * Replaced by both getRetrofitService and changeApiBaseUrl, but only the copy built in
     * getRetrofitService is used to create apiClient.
     */
    private static Retrofit retrofit;
    /**
     * Set only inside init, under the class lock.
     */
    private static ApiManager instance;

    /**
     * Private, so init is the only way to obtain a manager; building it also builds the HTTP
     * client and Retrofit.
     */
    private ApiManager() {
        apiClient = getRetrofitService();
    }


    /**
     * <h1>ApiManager.init</h1>
     * This function initialises the singleton instance if it does not exist yet.
     */
    public static ApiManager init() {
        // The first null check avoids taking the lock once the singleton exists; the second,
        // inside the lock, stops two threads that both saw null from each building a manager and
        // its own OkHttpClient.
        if (ApiManager.instance == null) {
            synchronized (ApiManager.class) {
                if (ApiManager.instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        // Every call after the first returns the same manager, so repeated init calls are cheap
        // and do not rebuild the client.
        return instance;
    }

    /**
     * <h1>ApiManager.getInstance</h1>
     * This function returns the ApiManager Instance
     */
    public static ApiManager getInstance() {
        // Creates nothing: it returns null until init has been called at least once, so code that
        // may run before init should call init instead.
        return instance;
    }

    /**
     * Besides returning the service, it overwrites the static client and retrofit fields, which
     * changeApiBaseUrl later depends on.
     */
    private static ApiClient getRetrofitService() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Connect and read timeouts are 5000 seconds each (over 83 minutes); no write timeout is
        // set here, so OkHttp's own default applies to writes.
        client = new OkHttpClient.Builder().connectTimeout(5000, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .readTimeout(5000, TimeUnit.SECONDS).build();
        // The Gson converter turns request models into JSON bodies and parses typed results such
        // as LoginResponseModel; methods declared with ResponseBody get the raw body unparsed.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(apiBaseUrl).build();
        return retrofit.create(ApiClient.class);
    }

    /**
     * Replaces only the static apiBaseUrl and retrofit; the apiClient held by the singleton was
     * created from the earlier Retrofit and is not replaced here, whereas
     * getButtoEnableDisableData picks up the new apiBaseUrl on its next call.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl) {
        apiBaseUrl = newApiBaseUrl;
        // Reuses the client built by getRetrofitService, so this needs init to have run first for
        // the same client settings to carry over.
        retrofit = new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(apiBaseUrl).build();
    }


    /**
     * Builds a client with 30-second connect, read and write timeouts and a network interceptor;
     * nothing in this class uses it to build the Retrofit.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();

        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        okHttpClientBuilder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // newBuilder keeps the URL and headers, and the method and body are set back to
                // the original values, so the request that proceeds carries the same content.
                Request newRequest = request.newBuilder()
                        .method(request.method(), request.body())
                        .build(); // Overwrite original request
                return chain.proceed(newRequest);
            }
        });
        return okHttpClientBuilder.build();
    }


    public Call<LoginResponseModel> login(LoginRequest loginRequest) {
        return apiClient.login(loginRequest);
    }
    public Call<LoginResponseModel> loginWithoutPwd(LoginRequest loginRequest) {
        return apiClient.loginWithoutPwd(loginRequest);
    }

    public Call<ResponseBody> getPassword(LoginRequest loginRequest) {
        return apiClient.getPassword(loginRequest);
    }
    public Call<ResponseBody> getUsername(LoginRequest loginRequest) {
        return apiClient.getUsername(loginRequest);
    }

    public Call<ResponseBody> verifyUsername(LoginRequest loginRequest){
        return apiClient.verifyUsername(loginRequest);
    }

    public Call<SisAuthorizeResponseModel> sisAuthorize(SisAuthorizeRequest request) {
        return apiClient.sisAuthorize(request);
    }

    /**
     * The caller's url goes through unchanged as the first argument.
     */
    public Call<ResponseBody> testTopic(String url,ProdCatUserIdRequest prodCatRequest) {
        return apiClient.testTopic(url,prodCatRequest);
    }
    public Call<LogoutResponseModel> logout(LogoutRequest logoutRequest) {
        return apiClient.logout(logoutRequest);
    }

    public Call<ResponseBody> getBannerImage(LogoutRequest request) {
        return apiClient.getBannerImage(request);
    }
    /**
     * Reads apiBaseUrl at call time, so the address is the current base followed by
     * featureSelection/, and it follows any later changeApiBaseUrl.
     */
    public Call<ResponseBody> getButtoEnableDisableData(LogoutRequest logoutRequest) {
        String url = apiBaseUrl + "featureSelection/";
        return apiClient.getButtoEnableDisableData(url, logoutRequest);
    }

    public Call<ResponseBody> submitFeedback(FeedbackRequest request) {
        return apiClient.submitFeedback(request);
    }
    public Call<ResponseBody> getBannerContent(LogoutRequest request) {
        return apiClient.getBannerContent(request);
    }

    public Call<RegistrationResponseModel> register(RegistrationRequest registrationRequest) {
        return apiClient.register(registrationRequest);
    }

    public Call<ResponseBody> hitHomePageURL(String homeUrl, ProdIdUserIdRequest prodIdUserIdRequest, String userType) {
        // Case-sensitive substring match: any userType containing "PARENT" goes to the parent
        // endpoint, and that call does not carry the homeUrl argument. A null userType throws
        // NullPointerException.
        if (userType.contains("PARENT")){
            return apiClient.hitParentHomePageURL(prodIdUserIdRequest);
        }
        else {
            return apiClient.hitHomePageURL(homeUrl,prodIdUserIdRequest);
        }
      }


    public Call<ResponseBody> getExamZone(String examZoneUrl,ProdIdUserIdRequest prodIdUserIdRequest) {
        return apiClient.getExamZone(examZoneUrl,prodIdUserIdRequest);
    }
    public Call<ResponseBody> getServices(ProdIdUserIdRequest prodIdUserIdRequest) {
        return apiClient.getServices(prodIdUserIdRequest);
    }
    public Call<ResponseBody> refreshApplication(ProdIdUserIdRequest prodIdUserIdRequest) {
        // The first argument comes from the request's getProdDirect, so a null request throws
        // NullPointerException here, before ApiClient is reached.
        return apiClient.refreshApplication(prodIdUserIdRequest.getProdDirect(),prodIdUserIdRequest);
    }

    public Call<ResponseBody> getFinanceArticles(UserProdRequest userProdRequest) {
        return apiClient.getFinanceArticles(userProdRequest);
    }
    public Call<ResponseBody> getQuickLinks(UserProdRequest userProdRequest) {
        return apiClient.getQuickLinks(userProdRequest);
    }
    public Call<ResponseBody> getRankResult(UserProdRequest userProdRequest) {
        return apiClient.getRankResult(userProdRequest);
    }
    public Call<ResponseBody> getVocabNinjaResult(UserProdRequest userProdRequest) {
        return apiClient.getVocabNinjaResult(userProdRequest);
    }

    public Call<ResponseBody> getLegalNinjaResult(UserProdRequest userProdRequest) {
        return apiClient.getLegalNinjaResult(userProdRequest);
    }


    public Call<ResponseBody> getGKQuizQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.getGKQuizQuestion(gkQuizRequest);
    }
    public Call<ResponseBody> getVOcabQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.getVocabQuestion(gkQuizRequest);
    }
    public Call<ResponseBody> getFactsQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.getFactsQuestion(gkQuizRequest);
    }
    public Call<ResponseBody> getLegalQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.getLegalQuestion(gkQuizRequest);
    }

    public Call<ResponseBody> submitGKQuizQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.submitGKQuizQuestion(gkQuizRequest);
    }
    public Call<ResponseBody> submitVocabQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.submitVocabQuestion(gkQuizRequest);
    }

    public Call<ResponseBody> submitLegalQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.submitLegalQuestion(gkQuizRequest);
    }

    public Call<ResponseBody> submitFactsQuestion(GKQuizRequest gkQuizRequest) {
        return apiClient.submitFactsQuestion(gkQuizRequest);
    }

public Call<ResponseBody> getPerformanceResult(UserProdRequest performanceRequest) {
        return apiClient.getPerformanceResult(performanceRequest);
    }
    public Call<ResponseBody> getToolsResult(String url,UserProdRequest toolsRequest) {
        return apiClient.getToolsResult(url,toolsRequest);
    }
    public Call<ResponseBody> getStatsResult(String url,UserProdRequest statsRequest) {
        // Only the request reaches ApiClient; the url parameter plays no part in the call.
        return apiClient.getStatsResult(statsRequest);
    }
    public Call<ResponseBody> getAcademicDetail(String url,UserProdRequest academicRequest) {
        // The fixed value "MBA" is passed whatever url the caller gives.
        return apiClient.getAcademicDetail("MBA",academicRequest);
    }
    public Call<ResponseBody> getPersonalEnrollDetail(String url,UserProdRequest personalEnrollRequest) {
        // Same pattern as getAcademicDetail: "MBA" is passed regardless of url.
        return apiClient.getPersonalEnrollDetail("MBA",personalEnrollRequest);
    }
    public Call<ResponseBody> getProfileZone(String url,UserProdRequest profileZoneRequest) {
        return apiClient.getProfileZone(url,profileZoneRequest);
    }


    public Call<ResponseBody> getMBAProfilizer(String url,UserProdRequest profileZoneRequest) {
        return apiClient.getMBAProfilizer(url,profileZoneRequest);
    }
    public Call<ResponseBody> getbSchoolRankingData(String url,UserProdRequest profileZoneRequest) {
        return apiClient.getbSchoolRankingData(url,profileZoneRequest);
    }
    public Call<ResponseBody> getTermsAndConditionData(String url,UserProdRequest userProdRequest) {
        // Only the request is forwarded.
        return apiClient.getTermsAndConditionData(userProdRequest);
    }

    public Call<ResponseBody> getCompendiumData(String url, UserProdRequest userProdRequest) {
        // Exact match: only "BANKING" goes to getCompendiumData2; "banking" or any other value
        // goes to getCompendiumData, with url passed on in both cases.
        if (url.equals("BANKING")){
            return apiClient.getCompendiumData2(url,userProdRequest);
        } else {
            return apiClient.getCompendiumData(url,userProdRequest);
        }

    }


    public Call<ResponseBody> getVARCTestResult(String url,SectionalTestRequest sectionalTestRequest) {
        // The first argument is NetworkConstants.MAIN_BASE_URL with url appended, not apiBaseUrl,
        // so changeApiBaseUrl has no effect on this string.
        return apiClient.getVARCTestResult(NetworkConstants.MAIN_BASE_URL + url,sectionalTestRequest);
    }
    public Call<ResponseBody> getSectionalTestResult(String url,SectionalTestRequest sectionalTestRequest) {
        // Only the exact value "GRE" uses the _v2 variant; every other url uses
        // getSectionalTestResult.
        if (url.equals("GRE")){
            return apiClient.getSectionalTestResult_v2(url,sectionalTestRequest);
        }else {
            return apiClient.getSectionalTestResult(url,sectionalTestRequest);
        }

    }

    public Call<ResponseBody> getDynamicTestResult(String url,SectionalTestRequest sectionalTestRequest) {
        // Same concatenation as getVARCTestResult: MAIN_BASE_URL followed by the caller's url.
        return apiClient.getDynamicTestResult(NetworkConstants.MAIN_BASE_URL + url,sectionalTestRequest);
    }
    public Call<ResponseBody> resetSectionTest(String url,SectionalTestRequest sectionalTestRequest) {
        // Both branches make the same call, so every url, ENGG included, results in
        // resetSectionTest with "MBA".
        if (url.equals("ENGG"))
        {
            return apiClient.resetSectionTest("MBA",sectionalTestRequest);
        } else {
            return apiClient.resetSectionTest("MBA",sectionalTestRequest);
        }

    }


public Call<ResponseBody> getSectionalTestQuizQuestions(String url,SectionalTestQuizRequest sectionalQuizRequest) {
        // The caller's url is forwarded unchanged, unlike the Universal variant below.
        return apiClient.getSectionalTestQuizQuestions(url,sectionalQuizRequest);
    }
    /**
     * The parameters are in the reverse order of the neighbouring methods (request first, url
     * second), and the url is appended to NetworkConstants.MAIN_BASE_URL.
     */
    public Call<ResponseBody> getSectionalTestQuizQuestionsUniversal(SectionalTestQuizRequest sectionalQuizRequest,String url) {
        return apiClient.getSectionalTestQuizQuestionsUniversal(NetworkConstants.MAIN_BASE_URL + url,sectionalQuizRequest);
    }

    public Call<ResponseBody> getWriteMocksQuestion(String url,SectionalTestQuizRequest sectionalQuizRequest) {
        // Only the request is forwarded, whereas getWriteNonCATMocksQuestions also passes the url.
        return apiClient.getWriteMocksQuestions(sectionalQuizRequest);
    }
    public Call<ResponseBody> getWriteNonCATMocksQuestions(String url,SectionalTestQuizRequest sectionalQuizRequest) {
        return apiClient.getWriteNonCATMocksQuestions(url,sectionalQuizRequest);
    }
    public Call<ResponseBody> getEbooksResult(String url,UserProdRequest request) {
        // Exact, case-sensitive match: "cacpt" uses getEbooksResult_V2; anything else, including
        // "CACPT", uses getEbooksResult.
        if (url.equals("cacpt")){
            return apiClient.getEbooksResult_V2(url,request);
        } else {
            return apiClient.getEbooksResult(url,request);
        }
    }

    public Call<ResponseBody> getHomePageData(String url,UserProdRequest request) {
        return apiClient.getHomePageData(url,request);
    }

    public Call<ResponseBody> getwhoAmIdata(String url, UserProdRequest request) {
        return apiClient.getwhoAmIdata(url,request);
    }
    public Call<ResponseBody> getBookPIdata(String url,UserProdRequest request) {
        return apiClient.getBookPIdata(url,request);
    }
    public Call<ResponseBody> getPowerData(String url,UserProdRequest request) {
        return apiClient.getPowerdata(url,request);
    }
    public Call<ResponseBody> getKnowledgeData(String url,UserProdRequest request) {
        return apiClient.getKnowledgeData(url,request);
    }
    public Call<ResponseBody> getOnlineSessionEbookData(String url,UserProdRequest request) {
        return apiClient.getOnlineSessionEbookData(url,request);
    }

    public Call<ResponseBody> getShareExpeData(String url, UserProdRequest request) {
        return apiClient.getShareExpeData(url,request);
    }

    public Call<ResponseBody> getShareFormData(String url, UserProdRequest request) {
        return apiClient.getShareFormData(url,request);
    }

    public Call<ResponseBody> getOldExpData(String url, UserProdRequest request){
        return apiClient.getOldExpData(url,request);
    }
    public Call<ResponseBody> getGKArchieves(String url,UserProdRequest request) {
        // Only the request is forwarded; the same holds for checkManthanFeedback, getGKPapers,
        // getGKPapersSolution and submitGKPapers below.
        return apiClient.getGKArchieves(request);
    }

    public Call<ResponseBody> checkManthanFeedback(String url,UserProdRequest request) {
        return apiClient.checkManthanFeedback(request);
    }

    public Call<ResponseBody> getNewsArchieves(UserProdRequest request) {
        return apiClient.getNewsArchieves(request);
    }
    public Call<ResponseBody> getNewsArchievesDetail(UserProdRequest request) {
        return apiClient.getNewsArchievesDetail(request);
    }
    public Call<ResponseBody> getGKTodayYesterdayQset(UserProdRequest request) {
        return apiClient.getGKTodayYesterdayQset(request);
    }


    public Call<ResponseBody> getGKPapers(String url,UserProdRequest request) {
        return apiClient.getGKPapers(request);
    }
    public Call<ResponseBody> getGKPapersSolution(String url,UserProdRequest request) {
        return apiClient.getGKPapersSolution(request);
    }
    public Call<ResponseBody> submitGKPapers(String url,UserProdRequest request) {
        return apiClient.submitGKPapers(request);
    }



    public Call<ResponseBody> getPreYearPaperResult(String url,String endPoint,UserProdRequest request) {
        // Both url and endPoint are forwarded, in that order, ahead of the request.
        return apiClient.getPreYearPaperResult(url,endPoint,request);
    }
    public Call<ResponseBody> getPaymentDetail(String access,UserProdRequest request) {
        // The access parameter is not forwarded; "MBA" is passed in its place.
        return apiClient.getPaymentDetail("MBA",request);
    }

    public Call<ResponseBody> getGrammarZone(UserProdRequest request) {
        return apiClient.getGrammarZone(request);
    }
    public Call<ResponseBody> getRandomTest(UserProdRequest request) {
        return apiClient.getRandomTest(request);
    }
    public Call<ResponseBody> getGrammarArchieve(UserProdRequest request) {
        return apiClient.getGrammarArchieve(request);
    }
    public Call<ResponseBody> getExamInfo(String url, UserProdRequest userProdRequest){
        return apiClient.getExamInfo(url,userProdRequest);
    }

    public Call<ResponseBody> getTopicTestList(String url,UserProdRequest request) {
        // "GATE" selects the _v2 list and "GRE" the _v3 list; any other url, including lower-case
        // forms, uses getTopicList.
        if (url.equals("GATE")){
            return apiClient.getTopicList_v2(url,request);
        } else if (url.equals("GRE")) {
            return apiClient.getTopicList_v3(url,request);
        }
        else {
            return apiClient.getTopicList(url,request);
        }

    }

    public Call<ResponseBody> getChapterTestList(String url,UserProdRequest request) {
        // "cacpt" and "CS" share the _v2 variant, "GRE" uses _v3, and "RBI" uses
        // getSectionList_v4, which getSectionTestListLAW also uses for "RBI".
        if (url.equals("cacpt") || url.equals("CS")){
            return apiClient.getChapterTestList_v2(url,request);
        } else if (url.equals("GRE")) {
            return apiClient.getChapterTestList_v3(url,request);
        } else if (url.equals("RBI")) {
            return apiClient.getSectionList_v4(url,request);
        }
        else {return apiClient.getChapterTestList(url,request);}


    }

    public Call<ResponseBody> getPrelimTestList(String url,UserProdRequest request) {
        return apiClient.getPrelimTestList(url,request);
    }

    public Call<ResponseBody> getPracticeTestList(String url,UserProdRequest request) {
        // MAIN_BASE_URL is prefixed to url here, unlike getPrelimTestList just above, which passes
        // url unchanged.
        return apiClient.getPracticeTestList(NetworkConstants.MAIN_BASE_URL + url,request);
    }

    public Call<ResponseBody> getSectionTestListLAW(String url,UserProdRequest request) {
        // For "RBI" the result matches getChapterTestList with the same url, since both call
        // getSectionList_v4.
        if (url.equals("RBI")) {
            return apiClient.getSectionList_v4(url,request);
        }
        else {
            return apiClient.getSectionListLAW(url,request);

        }
    }

    public Call<ResponseBody> getPracticeTestListLAW(String url,UserProdRequest request) {
        return apiClient.getPracticeTestListLAW(url,request);
    }

    public Call<ResponseBody> getWriteMockList(String url,UserProdRequest request) {
        // "ENGG" and "MEDICAL" share the Engg variant; other values use getWriteMockList.
        if (url.equals("ENGG") || url.equals("MEDICAL")){
            return apiClient.getWriteMockListEngg(url,request);
        }
        else {return apiClient.getWriteMockList(url,request);}

    }

    public Call<ResponseBody> getOnlineTestList(String url,UserProdRequest request) {
        return apiClient.getOnlineTestList(url,request);
    }

    public Call<ResponseBody> getVideosList(String url,UserProdRequest request) {
        // "cacpt", "GMAT" and "GRE" use getVideosList2, which getFundaVideosData also uses for
        // "GRE".
        if (url.equals("cacpt") || url.equals("GMAT") || url.equals("GRE")){
           return apiClient.getVideosList2(url,request);
        }
        else {return apiClient.getVideosList(url,request);}

    }

    public Call<ResponseBody> getNonCATMocksAnalysis(String url,UserProdRequest request) {
        return apiClient.getNonCATMocksAnalysis(url,request);
    }

    public Call<ResponseBody> getToppersData(String url,UserProdRequest request) {
        // "MBA" is passed regardless of url.
        return apiClient.getToppersData("MBA",request);
    }

    public Call<ResponseBody> getMocksList(String url,UserProdRequest request) {
        // The tests are exact, disjoint matches, so their order does not change the result: "SSC"
        // fails the first two tests and reaches getMocksListSSC, while "ssc" matches none and
        // falls through to getMocksList.
        if (url.equals("CS") || url.equals("cacpt") || url.equals("civils")) {
            return apiClient.getMocksListCA(url,request);
        } else if (url.equals("GMAT")) {
            return apiClient.getMocksListGMAT(url,request);
        }else if (url.equals("RBI") || url.equals("SSC")){
            return apiClient.getMocksListSSC(url,request);
        }
        else if (url.equals("FRM")){
            return apiClient.getMocksListFRM(url,request);
        }

        else {
            return apiClient.getMocksList(url,request);
        }
    }

    public Call<ResponseBody> getTopicTestQuestionsList(TestTopicFetchQuestionRequest topicFetchQuestionRequest) {
        return apiClient.getTopicTestQuestionsList(topicFetchQuestionRequest);
    }
    public Call<ResponseBody> getEnglishUsageTest(UserProdRequest testTopicFetchQuestionRequest) {
        return apiClient.getEnglishUsageTest(testTopicFetchQuestionRequest);
    }
    public Call<ResponseBody> reserTopicTest(UserProdRequest reserTopicTestRequest){
        return apiClient.reserTopicTest(reserTopicTestRequest);
    }

    public Call<ResponseBody> getSchedules(String url,UserProdRequest request) {
        return apiClient.getSchedules(url,request);
    }

    public Call<ResponseBody> getStrengthFinderResult(String url,UserProdRequest request) {
        return apiClient.getStrengthFinderResult(url,request);
    }

    public Call<ResponseBody> getUpdateStrengthFinderResult(String url,UserProdRequest request) {
        return apiClient.getUpdateStrengthFinderResult(url,request);
    }

    public Call<ResponseBody> submitStrengthFinderResult(String url, UpdateStrengthRequestModel updateStrengthRequestSubmit) {
        return apiClient.submitStrengthFinderResult(url,updateStrengthRequestSubmit);
    }


    public Call<ResponseBody> getBookingPageResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getBookingPageResult(url,userProdRequest);
    }

    public Call<ResponseBody> ViewWeekSchedule(String url, ViewWeekScheduleRequest viewWeekScheduleRequest) {
        return apiClient.ViewWeekSchedule(url,viewWeekScheduleRequest);
    }

    public Call<ResponseBody> getBookingRuleResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getBookingRuleResult(url,userProdRequest);
    }


    public Call<ResponseBody> addReservation(String url, BookSlotRequest bookSlotRequest) {
        return apiClient.addReservation(url,bookSlotRequest);
    }


    public Call<ResponseBody> getContactUsResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getContactUsResult(url,userProdRequest);
    }

    public Call<ResponseBody> getMyBookingsResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getMyBookingsResult(url,userProdRequest);
    }

    public Call<ResponseBody> cancelMyBookings(String url, UserProdRequest userProdRequest) {
        return apiClient.cancelMyBookings(url,userProdRequest);
    }


    public Call<ResponseBody> getMBookMyTestResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getMBookMyTestResult(url,userProdRequest);
    }

    public Call<ResponseBody> getScoreCardResult(String url, UserProdRequest userProdRequest) {
        // "ENGG" and "MEDICAL" use the chapter score card; every other url uses
        // getScoreCardResult.
        if (url.equals("ENGG") || url.equals("MEDICAL")){
            return apiClient.getChapterScoreCardResult(url,userProdRequest);
        } else {
            return apiClient.getScoreCardResult(url,userProdRequest);
        }
    }


    public Call<ResponseBody> getAccuracyResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getAccuracyResult(url,userProdRequest);
    }
    public Call<ResponseBody> getSolutionsResult(String url, UserProdRequest userProdRequest) {
        // For "ENGG" and "MEDICAL" the chapter variant receives "MBA" rather than the url; other
        // products keep their own url.
        if (url.equals("ENGG") || url.equals("MEDICAL")){
            return apiClient.getChapterSolutionsResult("MBA",userProdRequest);
        } else {
            return apiClient.getSolutionsResult(url,userProdRequest);
        }
    }

    public Call<ResponseBody> addToBookmark(String url, UserProdRequest userProdRequest) {

        // "MBA" is passed whatever url the caller gives.
        return apiClient.addToBookmark("MBA",userProdRequest);
    }

    public Call<ResponseBody> addTopicTestBookmark(UserProdRequest userProdRequest) {
        return apiClient.addTopicTestBookmark(userProdRequest);
    }

    /**
     * Overload chosen when the second argument's static type is UserProdRequest; it forwards the
     * caller's url, whereas the RemoveBookmarkRequest overload further down replaces it with
     * "MBA".
     */
    public Call<ResponseBody> removeBookmark(String url, UserProdRequest removeBookmarkRequest) {
        return apiClient.removeBookmark(url,removeBookmarkRequest);
    }

    public Call<ResponseBody> removeBookmarkTopicTest(String url, UserProdRequest removeBookmarkRequest) {
        // Only the request is forwarded, as in addToBookmarkTopicTest, getBookmarksResultTopicTest
        // and getIncorrectQuestionTopicTest.
        return apiClient.removeBookmarkTopicTest(removeBookmarkRequest);
    }
    public Call<ResponseBody> addToBookmarkTopicTest(String url, UserProdRequest removeBookmarkRequest) {
         return apiClient.addToBookmarkTopicTest(removeBookmarkRequest);
    }

    public Call<ResponseBody> getBookmarksResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getBookmarksResult(url,userProdRequest);
    }

    public Call<ResponseBody> getMockBookmarksResult(String url, UserProdRequest userProdRequest) {
        return apiClient.getMockBookmarksResult(url,userProdRequest);
    }
    public Call<ResponseBody> getBookmarksResultTopicTest(String url, UserProdRequest userProdRequest) {
        return apiClient.getBookmarksResultTopicTest(userProdRequest);
    }
    public Call<ResponseBody> getIncorrectQuestionTopicTest(String url, UserProdRequest userProdRequest) {
        return apiClient.getIncorrectQuestionTopicTest(userProdRequest);
    }
    public Call<ResponseBody> getVideoAnalysis(String url,UserProdRequest request) {
        return apiClient.getVideoAnalysis(url,request);
    }
    public Call<ResponseBody> getCATMocksAnalysis(String url,UserProdRequest request) {

        // Only "civils" uses the V2 analysis; all other urls use getCATMocksAnalysis.
        if (url.equals("civils")){
            return apiClient.getCATMocksAnalysisV2(url,request);
        }
       else {return apiClient.getCATMocksAnalysis(url,request);}

    }

    public Call<ResponseBody> getMyClassesButton(String url,UserProdRequest userProdRequest) {
        return apiClient.getMyClassesButtons(url,userProdRequest);
    }
    public Call<ResponseBody> getNotification(String url,UserProdRequest userProdRequest) {
        // Only the request is forwarded.
        return apiClient.getNotification(userProdRequest);
    }
    public Call<ResponseBody> getMyClassData(String url,UserProdRequest userProdRequest) {
        return apiClient.getMyClassData(url,userProdRequest);
    }
    public Call<ResponseBody> getMyAttendenceData(String url,UserProdRequest userProdRequest) {
        return apiClient.getMyAttedenceData(url,userProdRequest);
    }
    public Call<ResponseBody> getMockAnswers(String url,UserProdRequest userProdRequest,String endPoint) {
        // url and the request are forwarded; endPoint is not passed on.
        return apiClient.getMockAnswers(url,userProdRequest);
    }
    public Call<ResponseBody> getCatMockBookMark(String url,UserProdRequest userProdRequest) {
        // "MBA" is passed regardless of url.
        return apiClient.getCatMockBookMark("MBA",userProdRequest);
    }

    public Call<ResponseBody> getDrillDownAnalysis(String url,UserProdRequest userProdRequest) {
        return apiClient.getDrillDownAnalysis(url,userProdRequest);
    }

    /**
     * One of the few calls with a typed result: Gson parses the body into UserProfileDataResponse.
     */
    public Call<UserProfileDataResponse>getUserData(UserDataRequest userDataRequest){
        return apiClient.getUserData(userDataRequest);
    }
    public Call<ResponseBody>updateUserData(UpdateProfileRequest updateProfileRequest){
        return apiClient.updateUserData(updateProfileRequest);
    }

    /**
     * The image goes as a multipart part. The user id, product category and product id travel
     * alongside it in the same call.
     */
    public Call<ResponseBody> uploadImage(MultipartBody.Part file, String userId, String prodCat, String prodId){
        return apiClient.uploadImage(file,userId,prodCat,prodId);
    }

    public Call<ResponseBody> getFinalScoreList(TestTopicFetchQuestionRequest testTopicFetchQuestionRequest) {
        return apiClient.getFinalScoreList(testTopicFetchQuestionRequest);
    }
    public Call<ResponseBody> removeBookmark(String url, RemoveBookmarkRequest removeBookmarkRequest) {
        // Assigning the parameter discards the caller's value, so every call sends "MBA"; the
        // caller's own variable is unaffected, since Java passes the reference by value.
        url = "MBA";
        return apiClient.removeBookmark(url,removeBookmarkRequest);
    }
    public Call<ResponseBody> viewSolution(String url, RemoveBookmarkRequest removeBookmarkRequest) {
        // Same as removeBookmark above: url is replaced with "MBA" before the call.
        url="MBA";
        return apiClient.viewSolution(url,removeBookmarkRequest);
    }

    public Call<ResponseBody> getQSAnalysis(String url, UserProdRequest userProdRequest) {

        return apiClient.getQSAnalysis(url,userProdRequest);
    }
    public Call<ResponseBody> getSolutionQSAnalysis(String url, UserProdRequest userProdRequest) {
        // The caller's url is always replaced with "MBA", unlike getQSAnalysis, which passes it
        // through.
        url="MBA";
        return apiClient.getSolutionQSAnalysis(url,userProdRequest);
    }
    public Call<ResponseBody> getScoreCardQSAnalysis(String url, UserProdRequest userProdRequest) {
        // The null check comes first, so a null reqType falls to the else branch instead of
        // throwing. For example, reqType "404" with url "GRE" sends "MBA", while any other reqType
        // sends "GRE" unchanged.
        if (userProdRequest.getReqType()!=null && userProdRequest.getReqType().equals("404")){
            url="MBA";
            return apiClient.getScoreCardQSAnalysis(url,userProdRequest);
        }
        else {
            return apiClient.getScoreCardQSAnalysis(url,userProdRequest);
        }

    }
    public Call<ResponseBody> getNightClassesVideos(String url, UserProdRequest userProdRequest) {
        return apiClient.getNightClassesVideos(url,userProdRequest);
    }
    public Call<ResponseBody> getAmicusData(String url,UserProdRequest userProdRequest) {
        return apiClient.getAmicusData(url,userProdRequest);
    }

    public Call<ResponseBody> getDashBoardData(String url,UserProdRequest userProdRequest) {
        return apiClient.getDashBoardData(url,userProdRequest);
    }

    public Call<ResponseBody> getWebCastSessions(String url,UserProdRequest userProdRequest) {
        return apiClient.getWebCastSessions(url,userProdRequest);
    }
    public Call<ResponseBody> getWebinarSeesions(String url,UserProdRequest userProdRequest) {
        return apiClient.getWebinarSeesions(url,userProdRequest);
    }
    public Call<ResponseBody> getModData(String url,UserProdRequest userProdRequest) {
        return apiClient.getModData(url,userProdRequest);
    }

    public Call<ResponseBody> getFundaVideosData(String url,UserProdRequest userProdRequest) {
        // "cacpt" and "civils" use getStrategySessions and "GRE" uses getVideosList2; all other
        // urls use getFundaVideosData.
        if (url.equals("cacpt") || url.equals("civils")) {
            return apiClient.getStrategySessions(url,userProdRequest);
        } else if (url.equals("GRE")) {
            return apiClient.getVideosList2(url,userProdRequest);
        }
        else {
            return apiClient.getFundaVideosData(url,userProdRequest);
        }


    }
    public Call<ResponseBody> getFundaVideos_LAW(String url,UserProdRequest userProdRequest) {
        // Only the request is forwarded.
        return apiClient.getFundaVideos_LAW(userProdRequest);
    }



    public Call<ResponseBody> getInstructionData(String url,UserProdRequest userProdRequest) {
        // The caller's url is replaced with "MBA" before the call.
        url =  "MBA";
        return apiClient.getInstructionData(url,userProdRequest);
    }

    public Call<ResponseBody> getDashboardResult(UserProdRequest userProdRequest){
        return apiClient.getDashboardResult(userProdRequest);
    }



    public Call<ResponseBody> getWriteMocksInstructionData(String url,UserProdRequest userProdRequest) {
        // Only the request is forwarded.
        return apiClient.getWriteMocksInstructionData(userProdRequest);
    }


    /**
     * Takes an already built OkHttp RequestBody instead of a request model, and only that body
     * reaches ApiClient.
     */
    public Call<ResponseBody> getWriteMocksInstructionData_LAW(RequestBody loginUserRequest, String url) {
        return apiClient.getWriteMocksInstructionLaw(loginUserRequest);
    }

    /**
     * The request comes before url in the parameter list, and only the request is forwarded, as in
     * getSupplements.
     */
    public Call<ResponseBody> getDataDynamically(UserProdRequest loginUserRequest,String url) {
        return apiClient.getDataDynamically(loginUserRequest);
    }

    public Call<ResponseBody> getSupplements(UserProdRequest loginUserRequest,String url) {
        return apiClient.getSupplements(loginUserRequest);
    }

    public Call<ResponseBody> submitTopicTestQuestion(SubmitQuestionRequest submitQuestionRequest) {
        return apiClient.submitTopicTestQuestion(submitQuestionRequest);
    }

    public Call<ResponseBody> getManagementCompass(String prodDirect, UserProdRequest userProdRequest) {
        // prodDirect is passed as the first argument, the same role refreshApplication fills from
        // the request's getProdDirect.
        return apiClient.getManagementCompass(prodDirect,userProdRequest);
    }
}
