/*
 * Gives the rest of the app one shared access point for stored settings and for building server
 * calls. init(Context) must run once before getInstance is used. It builds the single instance,
 * which gets its ApiManager and PreferenceManager from their own init methods and keeps both for
 * its lifetime. The preference methods pass a key and value straight to PreferenceManager. Each
 * network method returns the Retrofit Call that ApiManager builds, and a Retrofit Call sends
 * nothing until execute or enqueue is called on it. Many of them first read the stored
 * "prod_direct" string and pass it as the leading argument, so those requests follow whatever
 * value is saved under that key when the method runs.
 */
package com.sydador.ai.data;

import android.content.Context;

import com.sydador.ai.data.api.ApiManager;
import com.sydador.ai.data.preferences.PreferenceManager;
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

public class DataManager
{
    /**
     * Holds the one instance that init creates. It stays null until init runs, and getInstance
     * returns it as it is.
     */
    private static DataManager instance;
    /**
     * Source of every Call returned below. It is set once in the constructor and never reassigned
     * in this class.
     */
    private ApiManager apiManager;
    /**
     * Backs the get and save preference methods, and also the "prod_direct" and "prod_direct_fix"
     * lookups that many network methods make before they delegate.
     */
    private PreferenceManager preferenceManager;

    /**
     * The context goes only to PreferenceManager.init. ApiManager.init takes no arguments, so the
     * network side does not depend on which Context was passed.
     */
    public DataManager(Context context)
    {
        apiManager = ApiManager.init();
        preferenceManager = PreferenceManager.init(context);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and each
     * build an instance. Calls after the first do nothing, so a Context passed to a later call is
     * not used.
     */
    public static synchronized void init(Context context)
    {
        if (instance == null)
        {
            instance = new DataManager(context);
        }
    }

    /**
     * Creates nothing and takes no lock. It returns null until init has run, so a caller that
     * invokes a method on the result before init throws a NullPointerException.
     */
    public static DataManager getInstance()
    {
        return instance;
    }

    /**
     * The key is the caller's own. Saving under "prod_direct" or "prod_direct_fix" changes what
     * the network methods below pass to ApiManager, because they read those keys each time they
     * are called.
     */
    public void saveStringInPreference(String key, String value)
    {
        preferenceManager.setString(key, value);
    }

    public void saveIntInPreference(String key, int value)
    {
        preferenceManager.setInt(key, value);
    }


    public void saveBooleanInPreference(String key, boolean value)
    {
        preferenceManager.setBoolean(key, value);
    }

    /**
     * Many network methods below call this internally. What it returns for a key that was never
     * saved is decided by PreferenceManager.
     */
    public String getStringFromPreference(String key)
    {

       return preferenceManager.getString(key);
    }

    public int getIntFromPreference(String key)
    {
        return preferenceManager.getInt(key);
    }

    public boolean getBooleanFromPreference(String key)
    {
        return preferenceManager.getBoolean(key);
    }

    /**
     * Returns a typed LoginResponseModel, as loginWithoutPwd does. Most other methods here return
     * a raw ResponseBody, which the caller must parse itself.
     */
    public Call<LoginResponseModel> login(LoginRequest request) {
        return apiManager.login(request);
    }

    public Call<LoginResponseModel> loginWithoutPwd(LoginRequest request) {
        return apiManager.loginWithoutPwd(request);
    }

    /**
     * getPassword, getUsername and verifyUsername take the same LoginRequest type as login and
     * send it alone.
     */
    public Call<ResponseBody> getPassword(LoginRequest request){
        return apiManager.getPassword(request);
    }

    public Call<ResponseBody> getUsername(LoginRequest request){
        return apiManager.getUsername(request);
    }

    public Call<ResponseBody> verifyUsername(LoginRequest request){
        return apiManager.verifyUsername(request);
    }
    public Call<SisAuthorizeResponseModel> sisAuthorize(SisAuthorizeRequest request){
        return apiManager.sisAuthorize(request);
    }
    /**
     * Returns a typed LogoutResponseModel. The banner and button methods below also take a
     * LogoutRequest as their body.
     */
    public Call<LogoutResponseModel> logout(LogoutRequest request){
        return apiManager.logout(request);
    }

    public Call<ResponseBody> getBannerImage(LogoutRequest request){
        return apiManager.getBannerImage(request);
    }

    public Call<ResponseBody> getButtoEnableDisableData(LogoutRequest request){
        return apiManager.getButtoEnableDisableData(request);
    }

    public Call<ResponseBody> submitFeedback(FeedbackRequest request){
        return apiManager.submitFeedback(request);
    }

    public Call<ResponseBody> getBannerContent(LogoutRequest request) {
        return apiManager.getBannerContent(request);
    }
    /**
     * This is the first method that reads the stored "prod_direct" string on each call and hands
     * it to ApiManager ahead of the request.
     */
    public Call<ResponseBody> testTopic(ProdCatUserIdRequest request){
        return apiManager.testTopic(getStringFromPreference("prod_direct"), request);
    }

    /**
     * Sends the registration request alone, with no stored value, and gets back a typed
     * RegistrationResponseModel.
     */
    public Call<RegistrationResponseModel> register(RegistrationRequest request){
        return apiManager.register(request);

    }  public Call<ResponseBody> hitHomePageURL(String url, ProdIdUserIdRequest request, String userType){
        // The caller supplies the url and userType here, and they reach ApiManager unchanged. No
        // stored preference is involved.
        return apiManager.hitHomePageURL(url, request, userType);

    } public Call<ResponseBody> getExamZone(String url, ProdIdUserIdRequest request){
        // As in hitHomePageURL, the caller chooses the url, and it is forwarded unchanged together
        // with the request.
        return apiManager.getExamZone(url, request);
    }  public Call<ResponseBody> getServices(ProdIdUserIdRequest request){
        // getServices and refreshApplication forward only the request. No stored value is read.
        return apiManager.getServices(request);
    }
    public Call<ResponseBody> refreshApplication(ProdIdUserIdRequest request){
        return apiManager.refreshApplication(request);
    }
    /**
     * Each UserProdRequest method from here to getLegalNinjaResult sends the request alone.
     */
    public Call<ResponseBody> getFinanceArticles(UserProdRequest request){
        return apiManager.getFinanceArticles(request);
    }

    public Call<ResponseBody> getQuickLinks(UserProdRequest request){
        return apiManager.getQuickLinks(request);
    }
    public Call<ResponseBody> getRankResult(UserProdRequest request){
        return apiManager.getRankResult(request);
    }
    public Call<ResponseBody> getVocabNinjaResult(UserProdRequest request){
        return apiManager.getVocabNinjaResult(request);
    }
    public Call<ResponseBody> getLegalNinjaResult(UserProdRequest request){
        return apiManager.getLegalNinjaResult(request);
    }
    /**
     * The four quiz fetches all use the GKQuizRequest body and send it without a stored value.
     * getVocabQuestion delegates to ApiManager.getVOcabQuestion.
     */
    public Call<ResponseBody> getGKQuizQuestion(GKQuizRequest request){
        return apiManager.getGKQuizQuestion(request);
    }
    public Call<ResponseBody> getVocabQuestion(GKQuizRequest request){
        return apiManager.getVOcabQuestion(request);
    }
    public Call<ResponseBody> getFactsQuestion(GKQuizRequest request){
        return apiManager.getFactsQuestion(request);
    }
    public Call<ResponseBody> getLegalQuestion(GKQuizRequest request){
        return apiManager.getLegalQuestion(request);
    }

    /**
     * The four submit methods mirror the fetches above. They also take a GKQuizRequest and read no
     * stored value.
     */
    public Call<ResponseBody> submitGKQuizQuestion(GKQuizRequest request){
        return apiManager.submitGKQuizQuestion(request);
    }
    public Call<ResponseBody> submitVocabQuestion(GKQuizRequest request){
        return apiManager.submitVocabQuestion(request);
    }
    public Call<ResponseBody> submitLegalQuestion(GKQuizRequest request){
        return apiManager.submitLegalQuestion(request);
    }
    public Call<ResponseBody> submitFactsQuestion(GKQuizRequest request){
        return apiManager.submitFactsQuestion(request);
    }
    public Call<ResponseBody> getPerformanceResult(UserProdRequest request){
        return apiManager.getPerformanceResult(request);
    }
    /**
     * The first argument ApiManager receives is the stored "prod_direct" value, read when the
     * method is called.
     */
    public Call<ResponseBody> getToolsResult(String type, UserProdRequest request){
        return apiManager.getToolsResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getStatsResult(String type, UserProdRequest request){
        return apiManager.getStatsResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getAcademicDetail(String type, UserProdRequest request){
        // Reads "prod_direct_fix" instead of "prod_direct". This method and
        // getPersonalEnrollDetail therefore follow a separately stored value, and saving only
        // "prod_direct" leaves them unchanged.
        return apiManager.getAcademicDetail(getStringFromPreference("prod_direct_fix"), request);
    }

    public Call<ResponseBody> getPersonalEnrollDetail(String type, UserProdRequest request){
        // Uses the same "prod_direct_fix" key as getAcademicDetail.
        return apiManager.getPersonalEnrollDetail(getStringFromPreference("prod_direct_fix"), request);
    }

    public Call<ResponseBody> getProfileZone(String type, UserProdRequest request){
        return apiManager.getProfileZone(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getMBAProfilizer(String type, UserProdRequest request){
        return apiManager.getMBAProfilizer(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getbSchoolRankingData(String type, UserProdRequest request){
        return apiManager.getbSchoolRankingData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getTermsAndConditionData(String type, UserProdRequest request){
        return apiManager.getTermsAndConditionData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getCompendiumData(String type, UserProdRequest request){
        return apiManager.getCompendiumData(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getSectionalTestResult(String type, SectionalTestRequest request){
        // Sectional test results combine a SectionalTestRequest with the stored "prod_direct"
        // value.
        return apiManager.getSectionalTestResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getDynamicTestResult(String type, SectionalTestRequest request){
        // The caller's type is forwarded as the first argument, so the caller decides it.
        // getVARCTestResult does the same.
        return apiManager.getDynamicTestResult(type, request);
    }
    public Call<ResponseBody> getVARCTestResult(String type, SectionalTestRequest request){
        return apiManager.getVARCTestResult(type, request);
    }

    public Call<ResponseBody> resetSectionTest(String type, SectionalTestRequest request){
        // Uses the same stored value as getSectionalTestResult, so both send the same first
        // argument if the key is not changed between the two calls.
        return apiManager.resetSectionTest(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getSectionalTestQuizQuestions(String type, SectionalTestQuizRequest request){
        return apiManager.getSectionalTestQuizQuestions(getStringFromPreference("prod_direct"), request);
    } public Call<ResponseBody> getSectionalTestQuizQuestionsUniversal(SectionalTestQuizRequest request, String category){
        // The Universal variant reads no stored value. The request goes first and the caller's
        // category second.
        return apiManager.getSectionalTestQuizQuestionsUniversal(request, category);
    }

    public Call<ResponseBody> getWriteMocksQuestions(String type, SectionalTestQuizRequest request){
        // Delegates to ApiManager.getWriteMocksQuestion with the stored value.
        // getWriteNonCATMocksQuestions below forwards the caller's type instead.
        return apiManager.getWriteMocksQuestion(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getWriteNonCATMocksQuestions(String type, SectionalTestQuizRequest request){
        return apiManager.getWriteNonCATMocksQuestions(type, request);
    }

    public Call<ResponseBody> getEbooksResult(String type, UserProdRequest request){
        // Each method from getEbooksResult to checkManthanFeedback passes the stored "prod_direct"
        // value first and the request second.
        return apiManager.getEbooksResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getHomePageData(String type, UserProdRequest request){
        return apiManager.getHomePageData(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getwhoAmIdata(String type, UserProdRequest request){
        return apiManager.getwhoAmIdata(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getBookPIdata(String type, UserProdRequest request){
        return apiManager.getBookPIdata(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getPowerData(String type, UserProdRequest request){
        return apiManager.getPowerData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getKnowledgeData(String type, UserProdRequest request){
        return apiManager.getKnowledgeData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getOnlineSessionEbookData(String type, UserProdRequest request){
        return apiManager.getOnlineSessionEbookData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getShareExpeData(String type, UserProdRequest request){
        return apiManager.getShareExpeData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getShareFormData(String type, UserProdRequest request){
        return apiManager.getShareFormData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getOldExpData(String type, UserProdRequest request){
        return apiManager.getOldExpData(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getGKArchieves(String type, UserProdRequest request){
        return apiManager.getGKArchieves(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> checkManthanFeedback(String type, UserProdRequest request){
        return apiManager.checkManthanFeedback(getStringFromPreference("prod_direct"), request);
    }


    public Call<ResponseBody> getNewsArchieves(UserProdRequest request){
        // The news archive methods and getGKTodayYesterdayQset send the request alone, with no
        // stored value.
        return apiManager.getNewsArchieves(request);
    }

    public Call<ResponseBody> getNewsArchievesDetail(UserProdRequest request){
        return apiManager.getNewsArchievesDetail(request);
    }

    public Call<ResponseBody> getGKTodayYesterdayQset(UserProdRequest request){
        return apiManager.getGKTodayYesterdayQset(request);
    }
    public Call<ResponseBody> getGKPapers(String type, UserProdRequest request){
        // Fetching GK papers, fetching their solutions and submitting them all lead with the
        // stored value.
        return apiManager.getGKPapers(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getGKPapersSolution(String type, UserProdRequest request){
        return apiManager.getGKPapersSolution(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> submitGKPapers(String type, UserProdRequest request){
        return apiManager.submitGKPapers(getStringFromPreference("prod_direct"), request);
    }
    /**
     * The first argument comes from the stored "prod_direct" value. Only endPoint is forwarded from
     * the caller, as the second argument.
     */
    public Call<ResponseBody> getPreYearPaperResult(String type, String endPoint, UserProdRequest request){
        return apiManager.getPreYearPaperResult(getStringFromPreference("prod_direct"), endPoint, request);
    }
    public Call<ResponseBody> getPaymentDetail(String type, UserProdRequest request){
        return apiManager.getPaymentDetail(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getGrammarZone(UserProdRequest request){
        // getGrammarZone, getRandomTest and getGrammarArchieve send only the request.
        return apiManager.getGrammarZone( request);
    }

    public Call<ResponseBody> getRandomTest(UserProdRequest request){
        return apiManager.getRandomTest(request);
    }

    public Call<ResponseBody> getGrammarArchieve(UserProdRequest request){
        return apiManager.getGrammarArchieve(request);
    }
    public Call<ResponseBody> getExamInfo(String type, UserProdRequest request){
        return apiManager.getExamInfo(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMocksList(UserProdRequest request){
        // Takes no type parameter but still reads the stored value on each call.
        return apiManager.getMocksList(getStringFromPreference("prod_direct"), request);
    } public Call<ResponseBody> getTopicTestQuestionsList(TestTopicFetchQuestionRequest request){
        // Sends the TestTopicFetchQuestionRequest alone. getFinalScoreList further down uses the
        // same request type.
        return apiManager.getTopicTestQuestionsList(request);
    } public Call<ResponseBody> getEnglishUsageTest(UserProdRequest request){
        return apiManager.getEnglishUsageTest(request);
    }

    public Call<ResponseBody> reserTopicTest(UserProdRequest request){
        // Sends only the request, unlike the topic test bookmark calls further down, which lead
        // with the stored value.
        return apiManager.reserTopicTest(request);
    }

    public Call<ResponseBody> getSchedules(UserProdRequest request){
        // From here through cancelMyBookings, the schedule, strength finder and booking methods
        // each put the stored "prod_direct" value first.
        return apiManager.getSchedules(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getStrengthFinderResult(UserProdRequest request){
        return apiManager.getStrengthFinderResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getUpdateStrengthFinderResult(UserProdRequest request){
        return apiManager.getUpdateStrengthFinderResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> submitStrengthFinderResult(UpdateStrengthRequestModel request){
        // This is the only method that takes an UpdateStrengthRequestModel. It is sent with the
        // stored value.
        return apiManager.submitStrengthFinderResult(getStringFromPreference("prod_direct"), request);
    } 
    public Call<ResponseBody> getBookingPageResult(UserProdRequest request){
        return apiManager.getBookingPageResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> ViewWeekSchedule(ViewWeekScheduleRequest request){
        // Uses a ViewWeekScheduleRequest body, and addReservation below uses a BookSlotRequest.
        // Both still lead with the stored value.
        return apiManager.ViewWeekSchedule(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getBookingRuleResult(UserProdRequest request){
        return apiManager.getBookingRuleResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> addReservation(BookSlotRequest request){
        return apiManager.addReservation(getStringFromPreference("prod_direct"), request);
    }


    public Call<ResponseBody> getContactUsResult(UserProdRequest request){
        return apiManager.getContactUsResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getMyBookingsResult(UserProdRequest request){
        return apiManager.getMyBookingsResult(getStringFromPreference("prod_direct"), request);
    } public Call<ResponseBody> cancelMyBookings(UserProdRequest request){
        return apiManager.cancelMyBookings(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMBookMyTestResult(UserProdRequest request){
        return apiManager.getMBookMyTestResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getScoreCardResult(UserProdRequest request){
        return apiManager.getScoreCardResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getAccuracyResult(UserProdRequest request){
        return apiManager.getAccuracyResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getSolutionsResult(UserProdRequest request){
        return apiManager.getSolutionsResult(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> addToBookmark(UserProdRequest request){
        // addToBookmark and addToBookmarkTopicTest lead with the stored value.
        // addTopicTestBookmark below sends only the request. These are three separate ApiManager
        // calls.
        return apiManager.addToBookmark(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> addTopicTestBookmark(UserProdRequest request){
        return apiManager.addTopicTestBookmark(request);
    }
    public Call<ResponseBody> removeBookmark(UserProdRequest request){
        // Calls ApiManager.removeBookmark with a UserProdRequest. removeBookMark further down
        // calls the same ApiManager method name with a RemoveBookmarkRequest.
        return apiManager.removeBookmark(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> removeBookmarkTopicTest(UserProdRequest request){
        return apiManager.removeBookmarkTopicTest(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> addToBookmarkTopicTest(UserProdRequest request){
        return apiManager.addToBookmarkTopicTest(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getBookmarksResult(UserProdRequest request){
        // Passes the fixed string "MBA" as the first argument instead of reading "prod_direct", so
        // this result does not change when the stored value does. The mock and topic test bookmark
        // lists below do follow it.
        return apiManager.getBookmarksResult("MBA", request);
    }  public Call<ResponseBody> getMockBookmarksResult(UserProdRequest request){
        return apiManager.getMockBookmarksResult(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getBookmarksResultTopicTest(UserProdRequest request){
        return apiManager.getBookmarksResultTopicTest(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getIncorrectQuestionTopicTest(UserProdRequest request){
        return apiManager.getIncorrectQuestionTopicTest(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getCATMocksAnalysis(UserProdRequest request){
        // Every method from here through getVideosList leads with the stored value, except
        // getPracticeTestList, which takes the caller's url.
        return apiManager.getCATMocksAnalysis(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMyClassesButton(UserProdRequest request){
        return apiManager.getMyClassesButton(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getNotification(UserProdRequest request){
        return apiManager.getNotification(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMyClassData(UserProdRequest request){
        return apiManager.getMyClassData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMyAttendenceData(UserProdRequest request){
        return apiManager.getMyAttendenceData(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getVideoAnalysis(UserProdRequest request){
        return apiManager.getVideoAnalysis(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getMockAnswers(UserProdRequest request, String endPoint){
        // The argument order differs from getPreYearPaperResult. The stored value comes first,
        // then the request, and the caller's endPoint last.
        return apiManager.getMockAnswers(getStringFromPreference("prod_direct"), request, endPoint);
    }
    public Call<ResponseBody> getCatMockBookMark(UserProdRequest request){
        return apiManager.getCatMockBookMark(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getDrillDownAnalysis(UserProdRequest request){
        return apiManager.getDrillDownAnalysis(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getNonCATMocksAnalysis(UserProdRequest request){
        return apiManager.getNonCATMocksAnalysis(getStringFromPreference("prod_direct"), request);
    } public Call<ResponseBody> getToppersData(UserProdRequest request){
        return apiManager.getToppersData(getStringFromPreference("prod_direct"), request);
    }   public Call<ResponseBody> getTopicTestList(UserProdRequest request){
        return apiManager.getTopicTestList(getStringFromPreference("prod_direct"), request);
    }public Call<ResponseBody> getChapterTestList(UserProdRequest request){
        return apiManager.getChapterTestList(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getPrelimTestList(UserProdRequest request){
        return apiManager.getPrelimTestList(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getPracticeTestList(String url, UserProdRequest request){
        // The caller's url takes the place of the stored value, so the list is fetched from
        // whatever address the caller supplies.
        return apiManager.getPracticeTestList(url, request);
    }  public Call<ResponseBody> getSectionTestListLAW(UserProdRequest request){
        return apiManager.getSectionTestListLAW(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getPracticeTestListLAW(UserProdRequest request){
        return apiManager.getPracticeTestListLAW(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> getWriteMockList(UserProdRequest request){
        return apiManager.getWriteMockList(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getOnlineTestList(UserProdRequest request){
        return apiManager.getOnlineTestList(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getVideosList(UserProdRequest request){
        return apiManager.getVideosList(getStringFromPreference("prod_direct"), request);
    }
    public Call<UserProfileDataResponse> getUserData(UserDataRequest request){
        // Returns a typed UserProfileDataResponse. updateUserData below returns a raw
        // ResponseBody, so the caller parses the update result itself.
        return apiManager.getUserData(request);
    }

    public Call<ResponseBody> updateUserData(UpdateProfileRequest request){
        return apiManager.updateUserData(request);
    }


    /**
     * Forwards the multipart file part and the three text fields in this order: user id, product
     * category, product id.
     */
    public Call<ResponseBody> uploadImage(MultipartBody.Part file, String userId, String prodCat, String prodId){
        return apiManager.uploadImage(file, userId, prodCat, prodId);
    }

    public Call<ResponseBody> getFinalScoreList(TestTopicFetchQuestionRequest request){
        // Uses the same TestTopicFetchQuestionRequest type as getTopicTestQuestionsList and sends
        // it alone.
        return apiManager.getFinalScoreList(request);
    }
    public Call<ResponseBody> removeBookMark(RemoveBookmarkRequest request){
        // Same ApiManager method name as removeBookmark above, but the body is a
        // RemoveBookmarkRequest. It still leads with the stored value.
        return apiManager.removeBookmark(getStringFromPreference("prod_direct"), request);
    }

    public Call<ResponseBody> viewSolution(RemoveBookmarkRequest request){
        // viewSolution also takes a RemoveBookmarkRequest and the stored value.
        return apiManager.viewSolution(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getQSAnalysis(UserProdRequest request){
        // The three QS analysis methods each lead with the stored value.
        return apiManager.getQSAnalysis(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getSolutionQSAnalysis(UserProdRequest request){
        return apiManager.getSolutionQSAnalysis(getStringFromPreference("prod_direct"), request);
    }  public Call<ResponseBody> getScoreCardQSAnalysis(UserProdRequest request){
        return apiManager.getScoreCardQSAnalysis(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getNightClassesVideos(UserProdRequest request){
        // Each method from getNightClassesVideos through getFundaVideosData passes the stored
        // value first.
        return apiManager.getNightClassesVideos(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getAmicusData(UserProdRequest request){
        return apiManager.getAmicusData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getDashBoardData(UserProdRequest request){
        return apiManager.getDashBoardData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getWebCastSessions(UserProdRequest request){
        return apiManager.getWebCastSessions(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getWebinarSeesions(UserProdRequest request){
        return apiManager.getWebinarSeesions(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getModData(UserProdRequest request){
        return apiManager.getModData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getFundaVideosData(UserProdRequest request){
        return apiManager.getFundaVideosData(getStringFromPreference("prod_direct"), request);
    }
    public Call<ResponseBody> getFundaVideos_LAW(String type, UserProdRequest request){
        // This LAW video call forwards the caller's type as the first argument instead of the
        // stored value.
        return apiManager.getFundaVideos_LAW(type, request);
    }
    public Call<ResponseBody> getInstructionData(UserProdRequest request){
        return apiManager.getInstructionData(getStringFromPreference("prod_direct"), request);
    } public Call<ResponseBody> getDashboardResult(UserProdRequest request){
        // Sends only the request, unlike getDashBoardData above, which leads with the stored
        // value.
        return apiManager.getDashboardResult(request);
    } public Call<ResponseBody> getWriteMocksInstructionData(String type, UserProdRequest request){
        // The caller's type goes first here. The LAW variant below takes a RequestBody first and
        // the type second.
        return apiManager.getWriteMocksInstructionData(type, request);
    }

    public Call<ResponseBody> getWriteMocksInstructionData_LAW(RequestBody requestBody, String type){
        // The body is an okhttp RequestBody that the caller builds, so its content and media type
        // are set by the caller, not by a request model class.
        return apiManager.getWriteMocksInstructionData_LAW(requestBody, type);
    }

    public Call<ResponseBody> getDataDynamically(UserProdRequest request, String url){
        // getDataDynamically and getSupplements take the request first and the caller's url
        // second, the reverse of the order getExamZone uses.
        return apiManager.getDataDynamically(request, url);
    }
    public Call<ResponseBody> getSupplements(UserProdRequest request, String url){
        return apiManager.getSupplements(request, url);
    }

    public Call<ResponseBody> submitTopicTestQuestion(SubmitQuestionRequest request){
        // Sends the SubmitQuestionRequest alone, with no stored value.
        return apiManager.submitTopicTestQuestion(request);
    } public Call<ResponseBody> getManagementCompass(String type, UserProdRequest request){
        // Leads with the stored "prod_direct" value, like most of the UserProdRequest methods
        // here.
        return apiManager.getManagementCompass(getStringFromPreference("prod_direct"), request);
    }
}
