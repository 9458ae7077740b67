/*
 * Declares the remote service's HTTP endpoints as a Retrofit interface, one POST request per
 * method, with the annotated argument serialised as the request body. Retrofit generates the
 * implementation at runtime, so callers get an instance from a configured Retrofit object and
 * nothing is sent until the returned Call is executed or enqueued. Most methods hand back the raw
 * ResponseBody for the caller to parse, while the session and profile calls return typed models
 * produced by the converter registered on that Retrofit object. Annotation paths are resolved
 * against that object's base URL, and the @Url methods take their whole target from the caller
 * instead. The methods share no state apart from the Retrofit instance and the HTTP client behind
 * it.
 */
package com.sydador.ai.data.api;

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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Package-private, so only code in this package can name the interface or ask Retrofit to create
 * it. Every Call returned by these methods can run only once, either executed or enqueued.
 * Retrying needs clone(), which builds a fresh request with the same arguments. A ResponseBody
 * result must be fully read or closed by the caller, or the underlying connection is not released.
 */
interface ApiClient {

    /**
     * The typed return type makes Retrofit look up a response converter for LogoutResponseModel
     * when the method is first used. If the Retrofit instance has no converter that handles the
     * type, creating the call fails instead of yielding raw text.
     */
    @POST("logout/")
    Call<LogoutResponseModel> logout(@Body LogoutRequest m);

    @POST("sisAuthorize/")
    Call<SisAuthorizeResponseModel> sisAuthorize(@Body SisAuthorizeRequest m);

    /**
     * login and loginWithoutPwd take the same LoginRequest type, so the only difference the client
     * makes is the path. Which fields the server reads in each case is decided on the server, not
     * here.
     */
    @POST("login/")
    Call<LoginResponseModel> login(@Body LoginRequest m);

    @POST("loginWithoutPwd/")
    Call<LoginResponseModel> loginWithoutPwd(@Body LoginRequest m);

    /**
     * The method names do not follow their paths: getUsername posts to VerifyUserName, getPassword
     * to verifyEmail and verifyUsername to sendUserNameEmail. Pick by the path string when
     * changing or calling these three.
     */
    @POST("VerifyUserName/")
    Call<ResponseBody> getUsername(@Body LoginRequest m);

    @POST("verifyEmail/")
    Call<ResponseBody> getPassword(@Body LoginRequest m);

    @POST("sendUserNameEmail/")
    Call<ResponseBody> verifyUsername(@Body LoginRequest m);

    @POST("registration/")
    Call<RegistrationResponseModel> register(@Body RegistrationRequest m);

    /**
     * This overload fixes the first path segment. The overload further down posts to the same
     * "/sis/" shape but takes that segment from the caller.
     */
    @POST("MBA/sis/")
    Call<ResponseBody> hitHomePageURL(@Body ProdIdUserIdRequest m);

    @POST("/parentzone/")
    Call<ResponseBody> hitParentHomePageURL(@Body ProdIdUserIdRequest m);

    @POST("/endpoints/getServices/")
    Call<ResponseBody> getServices(@Body ProdIdUserIdRequest m);

    /**
     * refreshApplication and the hitHomePageURL overload below map to an identical request. The
     * value given for homeUrl is percent-encoded as one segment, so a "/" inside it becomes %2F
     * instead of adding a level.
     */
    @POST("{homeUrl}/sis/")
    Call<ResponseBody> refreshApplication(@Path("homeUrl") String homeUrl, @Body ProdIdUserIdRequest m);

    @POST("{homeUrl}/sis/")
    Call<ResponseBody> hitHomePageURL(@Path("homeUrl") String homeUrl, @Body ProdIdUserIdRequest m);

    @POST("UserDetail/")
    Call<UserProfileDataResponse> getUserData(@Body UserDataRequest m);

    @POST("/updateFamilyDetails/")
    Call<ResponseBody> updateUserData(@Body UpdateProfileRequest m);

    @POST("/getAspNotification/")
    Call<ResponseBody> getNotification(@Body UserProdRequest m);

    /**
     * The banner calls reuse LogoutRequest only as a body shape. Any field on that class is
     * serialised here as well, so changing the class changes these requests too.
     */
    @POST("getBannerURL/")
    Call<ResponseBody> getBannerImage(@Body LogoutRequest m);

    @POST("getBannerContent/")
    Call<ResponseBody> getBannerContent(@Body LogoutRequest m);

    @POST("NewsArchive/")
    Call<ResponseBody> getNewsArchieves(@Body UserProdRequest m);

    @POST("NewsLetter/")
    Call<ResponseBody> getNewsArchievesDetail(@Body UserProdRequest m);

    @POST("GKArchives/")
    Call<ResponseBody> getGKArchieves(@Body UserProdRequest m);

    @POST("AIGKGame/")
    Call<ResponseBody> getFactsQuestion(@Body GKQuizRequest m);

    @POST("AIGKGameUpdate/")
    Call<ResponseBody> submitFactsQuestion(@Body GKQuizRequest m);

    @POST("GKGame/")
    Call<ResponseBody> getGKQuizQuestion(@Body GKQuizRequest m);

    @POST("GKGameUpdate/")
    Call<ResponseBody> submitGKQuizQuestion(@Body GKQuizRequest m);

    @POST("LegalZone/")
    Call<ResponseBody> getLegalNinjaResult(@Body UserProdRequest m);

    @POST("LegalGame/")
    Call<ResponseBody> getLegalQuestion(@Body GKQuizRequest m);

    @POST("LegalGameUpdate/")
    Call<ResponseBody> submitLegalQuestion(@Body GKQuizRequest m);

    @POST("SisVocab/")
    Call<ResponseBody> getGrammarZone(@Body UserProdRequest m);

    /**
     * Absolute paths such as this one hard-code their first segments and drop any base URL path.
     * They reach the same host regardless of the prodCat that the templated calls use.
     */
    @POST("/LAW/sis/GKArchives/")
    Call<ResponseBody> getGrammarArchieve(@Body UserProdRequest m);

    @POST("/LAW/sis/GenRandomTest/")
    Call<ResponseBody> getRandomTest(@Body UserProdRequest m);

    @POST("VocabGame/")
    Call<ResponseBody> getVocabQuestion(@Body GKQuizRequest m);

    @POST("Games/")
    Call<ResponseBody> getVocabNinjaResult(@Body UserProdRequest m);

    @POST("SubmitGKPaper/")
    Call<ResponseBody> submitGKPapers(@Body UserProdRequest m);

    @POST("GKPaper/")
    Call<ResponseBody> getGKPapers(@Body UserProdRequest m);

    @POST("ViewSolution/")
    Call<ResponseBody> getGKPapersSolution(@Body UserProdRequest m);

    /**
     * Posts to the same "GK/" path as getRankResult further down, with the same body type, so the
     * two methods send identical requests for equal arguments.
     */
    @POST("GK/")
    Call<ResponseBody> getGKTodayYesterdayQset(@Body UserProdRequest m);

    @POST("feedback/insert/")
    Call<ResponseBody> submitFeedback(@Body FeedbackRequest m);

    @POST("/aspiration/")
    Call<ResponseBody> getStatsResult(@Body UserProdRequest m);

    @POST("/csat/sis/GK_Tests/ViewGDTestPaper/")
    Call<ResponseBody> getEnglishUsageTest(@Body UserProdRequest m);

    /**
     * The leading slash resolves this under the host root. getPerformanceResult and the other
     * "newtgtest/" calls have no leading slash and resolve under the base URL path, which only
     * coincides when the base URL has no path.
     */
    @POST("/newtgtest/TakeDiagnosticTest/")
    Call<ResponseBody> getTopicTestQuestionsList(@Body TestTopicFetchQuestionRequest m);

    @POST("VocabGameUpdate/")
    Call<ResponseBody> submitVocabQuestion(@Body GKQuizRequest m);

    @POST("GK/")
    Call<ResponseBody> getRankResult(@Body UserProdRequest m);

    @POST("newtgtest/ViewSolutionsTest/")
    Call<ResponseBody> getPerformanceResult(@Body UserProdRequest m);

    @POST("/quickLinks/")
    Call<ResponseBody> getQuickLinks(@Body UserProdRequest m);

    @POST("/dashboard/dashboard/")
    Call<ResponseBody> getDashboardResult(@Body UserProdRequest m);

    @POST("/endpoints/LAW/sis/ReportCard/")
    Call<ResponseBody> getDataDynamically(@Body UserProdRequest m);

    @POST("endpoints/LAW/sis/CLATOnlineVideo/")
    Call<ResponseBody> getFundaVideos_LAW(@Body UserProdRequest m);

    @POST("/endpoints/LAW/sis/sessionSuppliments/")
    Call<ResponseBody> getSupplements(@Body UserProdRequest m);

    @POST
    Call<ResponseBody> getButtoEnableDisableData(@Url String url, @Body LogoutRequest m);

    @POST("article/")
    Call<ResponseBody> getFinanceArticles(@Body UserProdRequest m);

    /**
     * In every "{prodCat}" template, the argument is substituted as a single encoded path segment.
     * A null argument makes Retrofit throw when the request is built, not when it is sent.
     */
    @POST("{prodCat}/sis/test/")
    Call<ResponseBody> getMocksListFRM(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/MockTest/")
    Call<ResponseBody> getMocksListSSC(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/FreeMock/")
    Call<ResponseBody> getMocksListGMAT(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/AcadDetail/")
    Call<ResponseBody> getAcademicDetail(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Shares its path with getSolutionQSAnalysis but sends a RemoveBookmarkRequest body instead of
     * a UserProdRequest.
     */
    @POST("{prodCat}/sis/ViewSolutions/")
    Call<ResponseBody> viewSolution(@Path("prodCat") String prodCat, @Body RemoveBookmarkRequest m);

    @POST("{prodCat}/sis/PersonalDetail/")
    Call<ResponseBody> getPersonalEnrollDetail(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/MOD/")
    Call<ResponseBody> getModData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/csb/CATScoreBooster/")
    Call<ResponseBody> getStrengthFinderResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/PaymentDetail/")
    Call<ResponseBody> getPaymentDetail(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/MyAttandence/")
    Call<ResponseBody> getMyAttedenceData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/BSchoolZone/")
    Call<ResponseBody> getToolsResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ExamPatterns/")
    Call<ResponseBody> getExamInfo(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{homeUrl}/sis/ExamZone/")
    Call<ResponseBody> getExamZone(@Path("homeUrl") String homeUrl, @Body ProdIdUserIdRequest m);

    @POST("{prodCat}/sis/Mocks/")
    Call<ResponseBody> getMocksList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/mockTests/")
    Call<ResponseBody> getMocksListCA(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/Schedules/")
    Call<ResponseBody> getSchedules(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/SCFForm/")
    Call<ResponseBody> getUpdateStrengthFinderResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/InsUserStrength/")
    Call<ResponseBody> submitStrengthFinderResult(@Path("prodCat") String prodCat, @Body UpdateStrengthRequestModel m);

    @POST("{prodCat}/sis/ProfileZone/")
    Call<ResponseBody> getProfileZone(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/MyClassZone/")
    Call<ResponseBody> getMyClassesButtons(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/MyClass/")
    Call<ResponseBody> getMyClassData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ElibStudyMaterial/")
    Call<ResponseBody> getCompendiumData2(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/Compendium/")
    Call<ResponseBody> getCompendiumData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * The doubled slash is kept in the resolved URL, which therefore has an empty segment between
     * the product segment and "sis". For example, prodCat "X" gives X//sis/CurrentVideo/. Removing
     * the slash changes the URL that gets sent.
     */
    @POST("{prodCat}//sis/CurrentVideo/")
    Call<ResponseBody> getVideosList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * getStrategySessions uses the same endpoint name but with a single slash, so the two differ
     * only by the empty segment.
     */
    @POST("{prodCat}//sis/OnlineVideo/")
    Call<ResponseBody> getVideosList2(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/WebinarVideos/")
    Call<ResponseBody> getWebinarSeesions(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/OnlineVideo/")
    Call<ResponseBody> getStrategySessions(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/AccSelectGraph/")
    Call<ResponseBody> getAccuracyResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("privacy/")
    Call<ResponseBody> getTermsAndConditionData(@Body UserProdRequest m);

    @POST("{prodCat}/sis/ReadECompass/")
    Call<ResponseBody> getManagementCompass(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ReadEbook/")
    Call<ResponseBody> getEbooksResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/elib/")
    Call<ResponseBody> getEbooksResult_V2(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}//sis/mathsTest/")
    Call<ResponseBody> getOnlineTestList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/GreDrillsTest/")
    Call<ResponseBody> getTopicList_v3(@Path("prodCat") String prodCat, @Body UserProdRequest m);
    /**
     * Identical request to getTopicList_v3 above for equal arguments, since both path and body
     * type match.
     */
    @POST("{prodCat}/sis/GreDrillsTest/")
    Call<ResponseBody> getChapterTestList_v3(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/GateTopicTests/")
    Call<ResponseBody> getTopicList_v2(@Path("prodCat") String prodCat, @Body UserProdRequest m);
    @POST("{prodCat}/sis/ChapterTest/")
    Call<ResponseBody> getChapterTestList_v2(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/topicTests/")
    Call<ResponseBody> getTopicList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Same path as getTopicList, but the body is a ProdCatUserIdRequest, so the server receives
     * whatever fields that class serialises instead.
     */
    @POST("{prodCat}/sis/topicTests/")
    Call<ResponseBody> testTopic(@Path("prodCat") String prodCat, @Body ProdCatUserIdRequest m);

    @POST("{prodCat}/sis/ChapterTests/")
    Call<ResponseBody> getChapterTestList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/PrelimsTests/")
    Call<ResponseBody> getPrelimTestList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Both placeholders are filled independently. For example, prodCat "X" and endpoint "Papers"
     * give X/sis/Papers/. A slash inside endpoint is encoded to %2F, so endpoint cannot add extra
     * levels to the path.
     */
    @POST("{prodCat}/sis/{endpoint}/")
    Call<ResponseBody> getPreYearPaperResult(@Path("prodCat") String prodCat, @Path("endpoint") String endpoint, @Body UserProdRequest m);


    /**
     * The URL comes wholly from the caller, unlike getPracticeTestListLAW below, which fixes the
     * endpoint and varies only the product segment.
     */
    @POST
    Call<ResponseBody> getPracticeTestList(@Url String url, @Body UserProdRequest m);

    @POST("{prodCat}/sis/newPracticeTests/")
    Call<ResponseBody> getPracticeTestListLAW(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/SectionalTestGYM/")
    Call<ResponseBody> getSectionListLAW(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/Exercise/")
    Call<ResponseBody> getSectionList_v4(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}//sis/Tests/")
    Call<ResponseBody> getWriteMockList(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("/endpoints/MBA/online/MBATestValidatorNew/")
    Call<ResponseBody> getWriteMocksInstructionData(@Body UserProdRequest m);

    /**
     * A raw RequestBody skips the converter and is written exactly as built. The caller is
     * responsible for its bytes and for the content type it carries.
     */
    @POST("/endpoints/LAW/online/clat-mock/CLATTestValidator/")
    Call<ResponseBody> getWriteMocksInstructionLaw(@Body RequestBody m);

    @POST("/endpoints/MBA/online/MBATestPaperNew/")
    Call<ResponseBody> getWriteMocksQuestions(@Body SectionalTestQuizRequest m);

    @POST("{prodCat}")
    Call<ResponseBody> getWriteNonCATMocksQuestions(@Path("prodCat") String prodCat, @Body SectionalTestQuizRequest m);

    @POST("{prodCat}//sis/Mocks1/")
    Call<ResponseBody> getWriteMockListEngg(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}//sis/Toppers/")
    Call<ResponseBody> getToppersData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ChapterScoreCard/")
    Call<ResponseBody> getChapterScoreCardResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ChapterSolution/")
    Call<ResponseBody> getChapterSolutionsResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/TestGymClassic/")
    Call<ResponseBody> getSectionalTestResult(@Path("prodCat") String prodCat, @Body SectionalTestRequest m);

    @POST("{prodCat}/sis/TestGymSection/")
    Call<ResponseBody> getSectionalTestResult_v2(@Path("prodCat") String prodCat, @Body SectionalTestRequest m);

    @POST("{prodCat}/sis/resetTest/")
    Call<ResponseBody> resetSectionTest(@Path("prodCat") String prodCat, @Body SectionalTestRequest m);

    /**
     * getDynamicTestResult and getVARCTestResult send the same request for the same URL and body.
     * Only the caller's choice of URL separates them.
     */
    @POST
    Call<ResponseBody> getDynamicTestResult(@Url String url, @Body SectionalTestRequest m);

    @POST
    Call<ResponseBody> getVARCTestResult(@Url String url, @Body SectionalTestRequest m);

    /**
     * The booking calls all live under "sis/resv1/". Only addReservation and ViewWeekSchedule use
     * dedicated request types, and the rest send a UserProdRequest.
     */
    @POST("{prodCat}/sis/resv1/AddReservation/")
    Call<ResponseBody> addReservation(@Path("prodCat") String prodCat, @Body BookSlotRequest m);

    @POST("{prodCat}/sis/resv1/ViewWeekSchedule/")
    Call<ResponseBody> ViewWeekSchedule(@Path("prodCat") String prodCat, @Body ViewWeekScheduleRequest m);

    @POST("{prodCat}/sis/resv1/ViewSession/")
    Call<ResponseBody> getMBookMyTestResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/resv1/ContactUs/")
    Call<ResponseBody> getContactUsResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/DrillDownAnalysis/")
    Call<ResponseBody> getDrillDownAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Paths are case-sensitive in URLs, so "Analysis/" here and "analysis/" in
     * getCATMocksAnalysisV2 are distinct requests. Whether the server treats them alike is decided
     * on its side.
     */
    @POST("{prodCat}/sis/Analysis/")
    Call<ResponseBody> getCATMocksAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/analysis/")
    Call<ResponseBody> getCATMocksAnalysisV2(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}//sis/AnalysisNonCat/")
    Call<ResponseBody> getNonCATMocksAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ShowMockAnsDrill/")
    Call<ResponseBody> getMockAnswers(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/resv1/")
    Call<ResponseBody> getBookingPageResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/Bookmarks/")
    Call<ResponseBody> getBookmarksResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("newtgtest/ViewTgymBmarkTest/")
    Call<ResponseBody> getBookmarksResultTopicTest(@Body UserProdRequest m);

    @POST("{prodCat}/sis/ViewAllBookmarked/")
    Call<ResponseBody> getCatMockBookMark(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/AnalysisBookmarks/")
    Call<ResponseBody> getMockBookmarksResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/resv1/Rules/")
    Call<ResponseBody> getBookingRuleResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/resv1/ViewMyBooking/")
    Call<ResponseBody> getMyBookingsResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/resv1/CancelReservation/")
    Call<ResponseBody> cancelMyBookings(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * removeBookmark is overloaded on body type with the same path. The compile-time type of the
     * argument decides which method runs, and so which fields get serialised.
     */
    @POST("{prodCat}/sis/RemoveBookmarked/")
    Call<ResponseBody> removeBookmark(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("newtgtest/RemoveTgymBmarked/")
    Call<ResponseBody> removeBookmarkTopicTest(@Body UserProdRequest m);

    @POST("{prodCat}/sis/RemoveBookmarked/")
    Call<ResponseBody> removeBookmark(@Path("prodCat") String prodCat, @Body RemoveBookmarkRequest m);

    @POST("{prodCat}/online/MBATestPaper/")
    Call<ResponseBody> getSectionalTestQuizQuestions(@Path("prodCat") String prodCat, @Body SectionalTestQuizRequest m);

    @POST
    Call<ResponseBody> getSectionalTestQuizQuestionsUniversal(@Url String url, @Body SectionalTestQuizRequest m);

    @POST("{prodCat}/sis/AddBookmark/")
    Call<ResponseBody> addToBookmark(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * addToBookmarkTopicTest and addTopicTestBookmark differ only in the leading slash. They
     * therefore hit the same URL only when the base URL has no path.
     */
    @POST("newtgtest/AddToTGYMBookmark/")
    Call<ResponseBody> addToBookmarkTopicTest(@Body UserProdRequest m);

    @POST("/newtgtest/AddToTGYMBookmark/")
    Call<ResponseBody> addTopicTestBookmark(@Body UserProdRequest m);

    @POST("{prodCat}/sis/Solution/")
    Call<ResponseBody> getSolutionsResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Same request as viewSolution apart from the body type it accepts.
     */
    @POST("{prodCat}/sis/ViewSolutions/")
    Call<ResponseBody> getSolutionQSAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/procreview/")
    Call<ResponseBody> getScoreCardQSAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/QsAnalysis/")
    Call<ResponseBody> getQSAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/ScoreCard/")
    Call<ResponseBody> getScoreCardResult(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/VideoAnalysis/")
    Call<ResponseBody> getVideoAnalysis(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/NCVideos/")
    Call<ResponseBody> getNightClassesVideos(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/FeedbackForm/")
    Call<ResponseBody> getShareFormData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/ViewShareExp/")
    Call<ResponseBody> getShareExpeData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/ShowPreviousExp/")
    Call<ResponseBody> getOldExpData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/OnlinePDPVideoSession/")
    Call<ResponseBody> getOnlineSessionEbookData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/power-pdp/")
    Call<ResponseBody> getPowerdata(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/who-am-i/")
    Call<ResponseBody> getwhoAmIdata(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/book-my-pi/")
    Call<ResponseBody> getBookPIdata(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/knowledge-sessions/")
    Call<ResponseBody> getKnowledgeData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/bschools/")
    Call<ResponseBody> getbSchoolRankingData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/profilizer/ViewBSchoolMatrixV2/")
    Call<ResponseBody> getMBAProfilizer(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/pdp/")
    Call<ResponseBody> getHomePageData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    /**
     * Uses the "online/" branch under the product segment like getSectionalTestQuizQuestions,
     * unlike the "sis/" branch most templated calls use.
     */
    @POST("{prodCat}/online/MBATestValidator/")
    Call<ResponseBody> getInstructionData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/WebCastSessions/")
    Call<ResponseBody> getWebCastSessions(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/alexa/bot/")
    Call<ResponseBody> getAmicusData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/AcadDetailFormNew/")
    Call<ResponseBody> getDashBoardData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("{prodCat}/sis/FundaBookVideos/")
    Call<ResponseBody> getFundaVideosData(@Path("prodCat") String prodCat, @Body UserProdRequest m);

    @POST("FeedbackFormData/")
    Call<ResponseBody> checkManthanFeedback(@Body UserProdRequest m);

    /**
     * The topic-test calls here, like the rest of the "newtgtest/" calls, take no product segment.
     * Their endpoint is fixed relative to the base URL, whatever prodCat the caller works with.
     */
    @POST("newtgtest/ResetTestGym/")
    Call<ResponseBody> reserTopicTest(@Body UserProdRequest m);

    @POST("newtgtest/SubmitDiagnosticTestV1/")
    Call<ResponseBody> submitTopicTestQuestion(@Body SubmitQuestionRequest m);

    @POST("newtgtest/ViewIncorrectQs/")
    Call<ResponseBody> getIncorrectQuestionTopicTest(@Body UserProdRequest m);

    @POST("newtgtest/ViewTGYMScoreCard/")
    Call<ResponseBody> getFinalScoreList(@Body TestTopicFetchQuestionRequest m);

    @Multipart
    @POST("imageUpload/")
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part image, @Part("userId") String userId, @Part("prodCat") String prodCat, @Part("prodId") String prodId);

}
