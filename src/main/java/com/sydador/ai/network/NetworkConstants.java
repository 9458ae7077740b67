/*
 * Holds the server roots and the many path fragments that the app's network code combines into
 * request URLs, along with a few response markers and parameter key names. The two roots are
 * mutable statics that changeApiBaseUrl sets together, so every read after a switch sees the new
 * host. The endpoint strings are final and stay fixed. Absolute URLs on other hosts sit beside
 * them and are unaffected by that switch.
 */
package com.sydador.ai.network;

public class NetworkConstants {
    public static String BASE_URL = "https://www.exam-portal.example/endpoints/";
    /**
     * Site root without the 'endpoints/' segment. Only changeApiBaseUrl keeps it in step with
     * BASE_URL, so assigning either field directly breaks that pairing.
     */
    public static String MAIN_BASE_URL = "https://www.exam-portal.example/";

    /**
     * Text marking a successful result. It is a plain string, so an equality check needs exact
     * case and spelling.
     */
    public static final String RESULT_SUCCESS = "Success";
    /**
     * Matches the HTTP 200 OK status code.
     */
    public static final int CODE_SUCCESS = 200;


    /**
     * These hold key names, not values, so the same spelling must be used wherever each key is
     * written and read.
     */
    public static final String REMEMBER_ME = "rememberMe";
    public static final String USERNAME = "username";
    public static final String USER_ID = "userId";
    public static final String PASSWORD = "password";
    public static final String EMAIL = "email";
    public static final String PROD_ID = "prodId";
    public static final String IS_CAMPSIS = "isCampsis";
    public static final String SOURCE = "source";

    /**
     * Absolute URL on a separate host, so changeApiBaseUrl does not move it.
     */
    public static final String PRODUCT_SELECTION_ONLINE_URL = "https://www.coaching-site.example/cl-online/";

    /**
     * PDF_APK_URL ends with this exact name followed by '.apk', so changing one means changing the
     * other to match.
     */
    public static final String PDF_APK_NAME = "Sample eBooks_v1.6.4_apkpure.com";
    public static final String PDF_APK_URL = "https://www.coaching-site.example/mapp/mobiquel/Sample eBooks_v1.6.4_apkpure.com.apk";

    /**
     * Absolute address on the same host as PRODUCT_SELECTION_ONLINE_URL, so it is likewise
     * unaffected by changeApiBaseUrl.
     */
    public static final String TRACK_APP_USAGE = "http://www.coaching-site.example/mapp/mobiquel/InsMappUses.jsp";


    //-------------------END POINTS-----------------------

    public static final String REDIRECT_TO = "redirectTo";

    /**
     * Fragments without a leading slash extend BASE_URL directly when appended to it.
     * END_POINT_REGISTRATION and END_POINT_REGISTER hold the same text, so both name one path.
     */
    public static final String END_POINT_REGISTRATION = "registration/";
    public static final String END_POINT_REGISTER = "registration/";
    public static final String END_POINT_NEWS_ARCHIEVE = "NewsArchive/";
    public static final String END_POINT_NEWS_ARCHIEVE_DETAIL = "NewsLetter/";
    public static final String END_POINT_PRIVACY_POLICY = "privacy/";
    public static final String END_POINT_ARTICLE = "article/";
    public static final String END_POINT_MATHAN_FEEDBACK = "FeedbackFormData/";
    public static final String END_POINT_AMICUS_BOT = "/sis/alexa/bot/";
    public static final String END_POINT_ONLINE_TEST = "/sis/mathsTest/";

    /**
     * Game fragments come in pairs: each SUBMIT_ constant uses the same stem with 'Update' added,
     * so the two must be renamed together.
     */
    public static final String END_POINT_FACTS_GAME = "AIGKGame/";
    public static final String END_POINT_SUBMIT_FACTS_GAME = "AIGKGameUpdate/";
    public static final String END_POINT_LEGAL_GAME = "LegalGame/";
    public static final String END_POINT_SUBMIT_LEGAL_GAME = "LegalGameUpdate/";
    public static final String END_POINT_GK_GAME = "GKGame/";
    public static final String END_POINT_SUBMIT_GK_GAME = "GKGameUpdate/";

    public static final String END_POINT_GK_ARCHIVES = "GKArchives/";
    public static final String END_POINT_GK_QSET_TODAY_YESTERDAY = "GK/";
    /**
     * The view and submit paths share the '/csat/sis/GK_Tests/' prefix and differ only in their
     * last segment.
     */
    public static final String END_POINT_ENGLISH_USAGE_TEST = "/csat/sis/GK_Tests/ViewGDTestPaper/";
    public static final String END_POINT_SUBMIT_ENGLISH_TEST = "/csat/sis/GK_Tests/SubmitGDTestPaper/";
    public static final String END_POINT_QUICK_LINKS = "/quickLinks/";
    public static final String END_POINT_GK_PAPERS = "GKPaper/";
    public static final String END_POINT_VIEW_GK_PAPERS_SOLUTION = "ViewSolution/";
    public static final String END_POINT_SUBMIT_GK_PAPERS = "SubmitGKPaper/";

    public static final String END_POINT_GET_DASHBOARD = "/dashboard/dashboard/";
    public static final String END_POINT_DIGITAL_ID_CARD = "/sis/studDID/";
    public static final String END_POINT_STATS = "/aspiration/";

    public static final String END_POINT_GET_BANNER_CONTENT = "getBannerContent/";
    public static final String END_POINT_GET_BANNER_IMAGE = "getBannerURL/";

    public static final String END_POINT_VOCAB_GAME = "VocabGame/";
    public static final String END_POINT_SUBMIT_VOCAB_GAME = "VocabGameUpdate/";

    public static final String END_POINT_GET_RANDOM_TEST = "/LAW/sis/GenRandomTest/";

    public static final String END_POINT_GET_NOTIFICATION = "/getAspNotification/";
    public static final String END_POINT_USER_DETAILS = "UserDetail/";
    public static final String END_POINT_UPDATE_DETAILS = "/updateFamilyDetails/";

    public static final String END_POINT_MOD = "/sis/MOD/";
    /**
     * Differs from END_POINT_CAT_MOCKS_ANALYSIS_V2 only by the capital 'A'. The URI standard
     * treats paths as case-sensitive, so the two are not interchangeable.
     */
    public static final String END_POINT_CAT_MOCKS_ANALYSIS = "/sis/Analysis/";
    public static final String END_POINT_SECTION_TEST_LAW = "/sis/SectionalTestGYM/";
    public static final String END_POINT_SECTIONAL_TEST = "/sis/TestGymClassic/";
    public static final String END_POINT_SECTIONAL_TEST_V2 = "/sis/TestGymSection/";
    public static final String END_POINT_SECTION_TEST_SOLUTION = "/sis/Solution/";
    public static final String END_POINT_SECTION_TEST_SCORECARD = "/sis/ScoreCard/";
    public static final String END_POINT_SECTION_TEST_ACCURACY = "/sis/AccSelectGraph/";
    public static final String END_POINT_SECTION_TEST_BOOMARKS = "/sis/Bookmarks/";
    public static final String END_POINT_BOOK_MY_TEST = "/sis/resv1/ViewSession/";
    public static final String END_POINT_WRITE_MOCKS = "/sis/Tests/";
    public static final String END_POINT_WRITE_MOCKS_ENGG = "/sis/Mocks1/";
    public static final String END_POINT_WRITE_MOCKS_QUESTION = "/endpoints/MBA/online/MBATestPaperNew/";
    public static final String END_POINT_SUBMIT_SECTION_TEST = "/online/AcceptAnsNew/";
    public static final String END_POINT_SUBMIT_SECTION_TEST_GMAT = "/online/AcceptAnsNewGMAT/";
    public static final String END_POINT_SUBMIT_SECTION_TEST_GRE = "/online/AcceptAnsNewGRE/";
    public static final String END_POINT_CAT_MOCKS_BOOKMARK = "/sis/ViewAllBookmarked/";
    public static final String END_POINT_CAT_MOCKS_DRILL_DOWN_ANALYSIS = "/sis/DrillDownAnalysis/";
    public static final String END_POINT_NON_CAT_MOCKS_ANALYSIS = "/sis/AnalysisNonCat/";
    public static final String END_POINT_WRITE_NON_CAT_MOCKS_QUESTION = "/online/NMATTestPaperV2/";
    public static final String END_POINT_SECTIONAL_QUIZ_QUESTIONS = "/online/MBATestPaper/";
    /**
     * Same tail as END_POINT_SECTIONAL_QUIZ_QUESTIONS, but with an 'MBA/' prefix and no leading
     * slash. Appended to BASE_URL, it gives '.../endpoints/MBA/online/MBATestPaper/'.
     */
    public static final String END_POINT_SECTIONAL_QUIZ_QUESTIONS_UNIVERSAL = "MBA/online/MBATestPaper/";
    public static final String END_POINT_CAT_MOCK_QUESTION_ANALYSIS = "/sis/QsAnalysis/";
    public static final String END_POINT_CAT_MOCK_DRILL_DOWN_ANALYSIS_BY_SET = "/sis/DrillDownAnalysisByQset/";
    public static final String END_POINT_CAT_MOCK_SHOW_MODULE_ANSWER = "/sis/ShowMockAnsDrill/";
    public static final String END_POINT_CAT_MOCK_BOOSTER_ANALYSIS = "/sis/BoosterAnalysis/";
    public static final String END_POINT_CAT_MOCK_SCORECARD = "/sis/procreview/";
    public static final String END_POINT_CAT_MOCKS_ANALYSIS_V2 = "/sis/analysis/";
    public static final String END_POINT_MOCKS_LIST = "/sis/Mocks/";
    public static final String END_POINT_MOCKS_LIST_FRM = "/sis/test/";
    public static final String END_POINT_MOCKS_LIST_V2 = "/sis/mockTests/";
    public static final String END_POINT_MOCKS_LIST_V3 = "/sis/FreeMock/";
    public static final String END_POINT_MOCKS_LIST_V4 = "/sis/MockTest/";
    /**
     * Same value as END_POINT_MOCK_VIDEO_ANALYSIS further down. These are separate constants, so
     * editing one leaves the other unchanged.
     */
    public static final String END_POINT_VIDEO_ANALYSIS = "/sis/VideoAnalysis/";
    public static final String END_POINT_ADD_TO_BOOKMARK = "/sis/AddBookmark/";
    /**
     * Shares its value with END_POINT_REMOVE_BOOKMARK_CAT_MOCK_ANALYSIS two lines below.
     */
    public static final String END_POINT_REMOVE_BOOKMARK = "/sis/RemoveBookmarked/";
    /**
     * Same value as END_POINT_QS_ANALYSIS_SOLUTION.
     */
    public static final String END_POINT_VIEW_SOLUTION_CAT_MOCK_ANALYSIS = "/sis/ViewSolutions/";
    public static final String END_POINT_REMOVE_BOOKMARK_CAT_MOCK_ANALYSIS = "/sis/RemoveBookmarked/";
    public static final String END_POINT_READ_EBOOK = "/sis/ReadEbook/";
    public static final String END_POINT_READ_EBOOK_V2 = "/sis/elib/";
    public static final String END_POINT_COMPENDIUM_2 = "/sis/ElibStudyMaterial/";
    public static final String END_POINT_BSCHOOL_RANKING = "/sis/bschools/";
    public static final String END_POINT_PAYMENT_DETAIL = "/sis/PaymentDetail/";
    public static final String END_POINT_FUNDA_VIDEOS = "/sis/FundaBookVideos/";
    public static final String END_POINT_NIGHT_CLASSES_VIDEOS = "/sis/NCVideos/";
    public static final String END_POINT_WEB_INAR_SESSIONS = "/sis/WebinarVideos/";
    public static final String END_POINT_WEB_CAST_SESSIONS = "/sis/WebCastSessions/";
    /**
     * Same value as END_POINT_VIDEOS_V2.
     */
    public static final String END_POINT_STRATEY_SESSIONS = "/sis/OnlineVideo/";
    public static final String END_POINT_SCHEDULES = "/sis/Schedules/";
    public static final String END_POINT_MY_CLASS_BUTTONS = "/sis/MyClassZone/";
    public static final String END_POINT_VIEW_SCHEDULE = "/sis/resv1/ViewWeekSchedule/";
    public static final String END_POINT_CANCEL_BOOKING = "/sis/resv1/CancelReservation/";
    public static final String END_POINT_CONTACT_US = "/sis/resv1/ContactUs/";
    public static final String END_POINT_MY_BOOKING = "/sis/resv1/ViewMyBooking/";
    /**
     * Same value as END_POINT_BOOK_SLOT_ADD_RESERVATION.
     */
    public static final String END_POINT_ADD_RESERVATION = "/sis/resv1/AddReservation/";
    public static final String END_POINT_VERIFY_USERNAME = "sendUserNameEmail/";
    public static final String END_POINT_PERSONAL_DETAIL = "/sis/PersonalDetail/";
    public static final String END_POINT_SUBMIT_DETAIL = "/sis/InsStudDetailNew/";
    public static final String END_POINT_ACAD_DETAIL = "/sis/AcadDetail/";
    public static final String END_POINT_GET_PASSWORD = "verifyEmail/";
    public static final String END_POINT_STRENGTH_FINDER = "/sis/csb/CATScoreBooster/";
    public static final String END_POINT_SUBMIT_STRENGTH_FINDER = "/sis/InsUserStrength/";
    public static final String END_POINT_REPORT_ERROR = "/sis/studentDB/";
    public static final String END_POINT_MANAGEMENT_COMPASS = "/sis/ReadECompass/";
    public static final String END_POINT_RANKING_GK = "Games/";
    public static final String END_POINT_RANKING_LEGAL = "LegalZone/";
    public static final String END_POINT_CHAPTER_TEST_SOLUTION = "/sis/ChapterSolution/";
    public static final String END_POINT_CHAPTER_TEST_SCORECARD = "/sis/ChapterScoreCard/";
    public static final String END_POINT_CHAPTER_TEST_BOOKMARKS = "/sis/ChapterBookmarks/";
    public static final String END_POINT_BOOK_SLOT_MOCK_LOCATION = "/sis/resv1/ChkOpenMockLocation/";
    public static final String END_POINT_BOOK_SLOT_OPEN_MOCK = "/sis/resv1/InsOpenMockLoc/";
    public static final String END_POINT_BOOK_SLOT_ADD_RESERVATION = "/sis/resv1/AddReservation/";
    public static final String END_POINT_UPDATE_STRENGTH_FINDER = "/sis/SCFForm/";
    public static final String END_POINT_EXAM_INFORMATION = "/sis/ExamPatterns/";
    public static final String END_POINT_TOOLS = "/sis/BSchoolZone/";
    public static final String END_POINT_MY_CLASS_DATA = "/sis/MyClass/";
    public static final String END_POINT_DASHBOARD_DATA = "/sis/AcadDetailFormNew/";
    public static final String END_POINT_GRAMMAR_ARCHIEVES = "/LAW/sis/GKArchives/";
    /**
     * Common prefix of every '/sis/resv1/...' fragment in this class. Each of those spells out its
     * full path, so changing this one does not update them.
     */
    public static final String END_POINT_BOOKING_PAGE = "/sis/resv1/";
    public static final String END_POINT_BOOKING_RULE = "/sis/resv1/Rules/";
    public static final String END_POINT_GRAMMAR_ZONE = "SisVocab/";
    public static final String END_POINT_GET_USERNAME = "VerifyUserName/";
    public static final String END_POINT_PRELIM_TEST = "/sis/PrelimsTests/";
    public static final String END_POINT_TEST_TOPIC = "/sis/topicTests/";
    public static final String END_POINT_TOPPERS = "/sis/Toppers/";

    public static final String END_POINT_INSERT_FEEDBACK = "feedback/insert/";

    public static final String END_POINT_Chapter_TEST_V2 = "/sis/ChapterTest/";
    public static final String END_POINT_TEST_TOPIC_V2 = "/sis/GateTopicTests/";
    public static final String END_POINT_Chapter_TEST = "/sis/ChapterTests/";

    public static final String END_POINT_PDP_HOME = "/sis/pdp/";
    public static final String END_POINT_PDP_BOOK_PI = "/sis/pdp/book-my-pi/";
    public static final String END_POINT_PDP_WHO_AM_I = "/sis/pdp/who-am-i/";
    public static final String END_POINT_PDP_POWER = "/sis/pdp/power-pdp/";
    public static final String END_POINT_PDP_KNOWLEDGE = "/sis/pdp/knowledge-sessions/";
    public static final String END_POINT_PDP_SHARE_EXP = "/sis/pdp/ViewShareExp/";
    public static final String END_POINT_PDP_VIEW_OLD_EXP = "/sis/pdp/ShowPreviousExp/";
    public static final String END_POINT_PDP_SHARE_FORM = "/sis/pdp/FeedbackForm/";
    public static final String END_POINT_PDP_ONLINE_EBOOK_SESSION = "/sis/pdp/OnlinePDPVideoSession/";
    public static final String END_POINT_RESET_TEST = "/sis/resetTest/";

    /**
     * END_POINT_TOPIC_TEST_V3 and END_POINT_TEST_TOPIC_V3 hold identical text.
     */
    public static final String END_POINT_TOPIC_TEST_V3 = "/sis/GreDrillsTest/";
    public static final String END_POINT_TEST_TOPIC_V3 = "/sis/GreDrillsTest/";

    public static final String END_POINT_SIS_AUTHORIZE = "sisAuthorize/";
    public static final String END_POINT_PRACTICE_TEST_LAW = "/sis/newPracticeTests/";
    public static final String END_POINT_TEST_SECTION_V4 = "/sis/Exercise/";
    public static final String END_POINT_PRACTICE_TEST_LIST = "/sis/schoolTestList/";

    public static final String END_POINT_LOGOUT = "logout/";
    /**
     * Bare prefix shared by most fragments above. On its own it names only the '/sis/' directory.
     */
    public static final String END_POINT_SIS_PART = "/sis/";
    public static final String END_POINT_GET_PROFILE_ZONE = "/sis/ProfileZone/";
    public static final String END_POINT_COMPENDIUM = "/sis/Compendium/";

    /**
     * Like END_POINT_WRITE_MOCKS_QUESTION, this one already includes the '/endpoints/' segment.
     * END_POINT_GET_INSTRUCTION_DATA below uses the shorter '/online/' form instead.
     */
    public static final String END_POINT_CAT_MOCKS_INSTRUCTION = "/endpoints/MBA/online/MBATestValidatorNew/";
    public static final String END_POINT_GET_INSTRUCTION_DATA = "/online/MBATestValidator/";
    public static final String END_POINT_QS_ANALYSIS_SOLUTION = "/sis/ViewSolutions/";

    public static final String END_POINT_MY_ATTENDENCE = "/sis/MyAttandence/";
    public static final String END_POINT_MOCK_BOKMARKS = "/sis/AnalysisBookmarks/";

    public static final String END_POINT_MBA_SIS = "MBA/sis/";
    public static final String END_POINT_VIDEOS = "/sis/CurrentVideo/";
    public static final String END_POINT_VIDEOS_V2 = "/sis/OnlineVideo/";

    /**
     * The 'newtgtest/' group mixes forms. Most have no leading slash, but
     * END_POINT_TEST_TOPIC_QUESTION_LIST and END_POINT_ADD_TOPIC_TEST_BOOKMARK start with '/', so
     * they resolve differently against the same base.
     */
    public static final String END_POINT_TOPIC_TEST_VIEW_INCORRECT_QUESTION = "newtgtest/ViewIncorrectQs/";
    public static final String END_POINT_TEST_TOPIC_RESET = "newtgtest/ResetTestGym/";
    public static final String END_POINT_TEST_TOPIC_QUESTION_LIST = "/newtgtest/TakeDiagnosticTest/";

    public static final String END_POINT_SUBMIT_TOPIC_TEST = "newtgtest/SubmitDiagnosticTestV1/";

    public static final String END_POINT_TOPIC_TEST_VIEW_BOOKMARK = "newtgtest/ViewTgymBmarkTest/";

    public static final String END_POINT_REMOVE_BOOKMARK_TOPIC_TEST = "newtgtest/RemoveTgymBmarked/";

    public static final String END_POINT_ADD_TOPIC_TEST_BOOKMARK = "/newtgtest/AddToTGYMBookmark/";
    public static final String END_POINT_VIEW_PERFORMANCE = "newtgtest/ViewSolutionsTest/";
    public static final String END_POINT_FINAL_SCORE_LIST = "newtgtest/ViewTGYMScoreCard/";
    public static final String END_POINT_MATHAN_SUBMIT_FEEDBACK = "SubmitFeedback/";

    public static final String END_POINT_MOCK_VIDEO_ANALYSIS = "/sis/VideoAnalysis/";
    public static final String END_POINT_MBAPROFILIZER = "/sis/profilizer/ViewBSchoolMatrixV2/";
    /**
     * Identical to END_POINT_ADD_TOPIC_TEST_BOOKMARK except for the leading slash. Under relative
     * resolution against BASE_URL, this one lands under 'endpoints/' and the other at the host
     * root.
     */
    public static final String END_POINT_ADD_BOOKMARK_TOPIC_TEST = "newtgtest/AddToTGYMBookmark/";


    /**
     * The login fragments have no leading slash and sit directly under BASE_URL.
     */
    public static final String END_POINT_LOGIN = "login/";
    public static final String END_POINT_LOGIN_WITHOUT_PWD = "loginWithoutPwd/";

    // Switches both base URLs to the given root, which is expected to end with '/'.
    public static void changeApiBaseUrl(String s) {
        BASE_URL = s + "endpoints/";
        MAIN_BASE_URL = s;
    }
}
