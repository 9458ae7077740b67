package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The topic, chapter, prelim, practice and English-usage tests and the diagnostic topic test endpoints of the stand-in for the app's server.
 * The test lists, the diagnostic (topic) tests and the English-usage tests are in topictests.json; the chapter, prelim and
 * section papers the lists name are in tests.json. What a user did is kept in the in-memory lists "attempts" (kind "topic"
 * for a diagnostic test, "gd" for an English-usage test), "tgymBookmarks" and "reportedErrors".
 */
public class TopicTestHandlers {

    private final StubServer server;

    public TopicTestHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("topicTests", this::topicTests);
        handlers.put("GateTopicTests", this::topicTests);
        handlers.put("ChapterTests", this::chapterTests);
        handlers.put("ChapterTest", this::chapterTests);
        handlers.put("Exercise", this::chapterTests);
        handlers.put("PrelimsTests", this::prelimsTests);
        handlers.put("newPracticeTests", this::practiceSheets);
        handlers.put("SectionalTestGYM", this::sectionalTestGym);
        handlers.put("OnlinePracticeTests", this::onlinePracticeTests);
        handlers.put("newtgtest/TakeDiagnosticTest", this::takeDiagnosticTest);
        handlers.put("newtgtest/SubmitDiagnosticTestV1", this::submitDiagnosticTest);
        handlers.put("newtgtest/ViewTGYMScoreCard", this::viewScoreCard);
        handlers.put("newtgtest/AddToTGYMBookmark", this::addBookmark);
        handlers.put("newtgtest/ResetTestGym", this::resetTestGym);
        handlers.put("studentDB", this::studentDB);
        handlers.put("GK_Tests/ViewGDTestPaper", this::viewGDTestPaper);
        handlers.put("GK_Tests/SubmitGDTestPaper", this::submitGDTestPaper);
    }

    private StubData data() {
        return server.getData();
    }

    // ---------------------------------------------------------------- shared look-ups

    static JsonObject topicData(StubData data) {
        return data.get("topictests").getAsJsonObject();
    }

    /** The diagnostic (topic) test papers by qsetId. */
    static JsonObject diagnostic(StubData data) {
        return topicData(data).getAsJsonObject("diagnostic");
    }

    /** The prodCat a request is for: its path segment, else the one it sends, else the user's. */
    private String prodCat(StubRequest request) {
        if (!request.getProd().isEmpty()) {
            return request.getProd();
        }
        if (!request.param("prodCat").isEmpty()) {
            return request.param("prodCat");
        }
        return str(data().findUser(request.param("userId")), "prodCat");
    }

    /** The user's latest submitted attempt of qsetId, or null. */
    static JsonObject latestAttempt(StubData data, String userId, String qsetId) {
        JsonObject latest = null;
        for (JsonElement element : data.list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(qsetId)
                    && attempt.has("submitted") && attempt.get("submitted").getAsBoolean()) {
                latest = attempt;
            }
        }
        return latest;
    }

    static boolean isBookmarked(StubData data, String userId, String questionId) {
        return findBookmark(data, userId, questionId) != null;
    }

    static JsonObject findBookmark(StubData data, String userId, String questionId) {
        for (JsonElement element : data.list("tgymBookmarks")) {
            JsonObject bookmark = element.getAsJsonObject();
            if (str(bookmark, "userId").equals(userId) && str(bookmark, "questionId").equals(questionId)) {
                return bookmark;
            }
        }
        return null;
    }

    /** "a".."e" for an answered objective question, the typed text for a subjective one, "x" when left. */
    static String markedAnswer(JsonObject attempt, int index) {
        if (attempt == null) {
            return "x";
        }
        JsonArray answers = attempt.getAsJsonArray("sections").get(0).getAsJsonObject().getAsJsonArray("answers");
        return index < answers.size() ? answers.get(index).getAsString() : "x";
    }

    static boolean isSkipped(String answer) {
        return answer == null || answer.trim().isEmpty() || answer.equals("x");
    }

    static boolean isRight(JsonObject question, String answer) {
        if (isSkipped(answer)) {
            return false;
        }
        return str(question, "answer").trim().equalsIgnoreCase(answer.trim());
    }

    /** The level a topic test's testType stands for, as the performance screen names it. */
    static String difficultyLevel(String testType) {
        if (testType.equalsIgnoreCase("Beginner") || testType.equalsIgnoreCase("WANNABE")) {
            return "Basic";
        } else if (testType.equalsIgnoreCase("Advanced") || testType.equalsIgnoreCase("GOING STRONG")) {
            return "Advanced";
        }
        return "Expert";
    }

    /** Right answers as a percentage of the questions, one decimal ("66.7"). */
    static String percent(int right, int total) {
        return String.format(Locale.US, "%.1f", total == 0 ? 0.0 : right * 100.0 / total);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject message(String status, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("message", message);
        return json;
    }

    // ---------------------------------------------------------------- test lists

    /**
     * The topic tests of the product: subjects in order, each with its modules in order; a module carries its header,
     * how much of it the user has done and one entry per diagnostic test ("Test n") with its status for the user.
     */
    public StubResponse topicTests(StubRequest request) {
        String userId = request.param("userId");
        JsonObject subjectOrder = new JsonObject();
        JsonObject dataJson = new JsonObject();
        JsonObject moduleOrder = new JsonObject();
        JsonObject product = topicData(data()).getAsJsonObject("topicSubjects").getAsJsonObject(prodCat(request));
        if (product != null) {
            JsonArray subjects = product.getAsJsonArray("subjects");
            for (int i = 0; i < subjects.size(); i++) {
                String subject = subjects.get(i).getAsString();
                subjectOrder.addProperty(subject, String.valueOf(i + 1));
                JsonObject modules = new JsonObject();
                JsonObject order = new JsonObject();
                JsonArray moduleList = product.getAsJsonObject("modules").getAsJsonArray(subject);
                for (int j = 0; j < moduleList.size(); j++) {
                    JsonObject module = moduleList.get(j).getAsJsonObject();
                    modules.add(str(module, "name"), moduleEntry(module, userId));
                    order.addProperty(str(module, "name"), String.valueOf(j + 1));
                }
                dataJson.add(subject, modules);
                moduleOrder.add(subject, order);
            }
        }
        JsonObject json = new JsonObject();
        json.add("subjectOrder", subjectOrder);
        json.add("data", dataJson);
        json.add("moduleOrder", moduleOrder);
        return StubResponse.json(json);
    }

    private JsonObject moduleEntry(JsonObject module, String userId) {
        JsonObject entry = new JsonObject();
        JsonObject header = new JsonObject();
        header.addProperty("contentIconURL", str(module, "icon"));
        header.addProperty("contentImageURL", str(module, "banner"));
        header.addProperty("contentText", str(module, "contentText"));
        entry.add("headerBody", header);
        int tests = 0;
        int done = 0;
        for (Map.Entry<String, JsonElement> paper : diagnostic(data()).entrySet()) {
            JsonObject test = paper.getValue().getAsJsonObject();
            if (!str(test, "module").equals(str(module, "name"))) {
                continue;
            }
            JsonObject attempt = latestAttempt(data(), userId, paper.getKey());
            tests++;
            JsonObject row = new JsonObject();
            row.addProperty("testType", str(test, "testType"));
            row.addProperty("testLevel", attempt == null ? "0.0"
                    : percent(attempt.get("correct").getAsInt(), attempt.get("total").getAsInt()));
            row.addProperty("testLink", "newtgtest/TakeDiagnosticTest/?qsetId=" + paper.getKey()
                    + "&dl=" + difficultyLevel(str(test, "testType")));
            row.addProperty("testStatus", attempt == null ? "INIT" : "COMPLETE");
            row.addProperty("qsetId", paper.getKey());
            entry.add(str(test, "testName"), row);
            if (attempt != null) {
                done++;
            }
        }
        JsonObject misc = new JsonObject();
        misc.addProperty("progressPercent", percent(done, tests));
        entry.add("miscData", misc);
        return entry;
    }

    /** The chapter tests of the product by chapter: one entry per paper, keyed by its name, with its status for the user. */
    public StubResponse chapterTests(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = prodCat(request);
        JsonObject dataJson = new JsonObject();
        JsonObject chapters = topicData(data()).getAsJsonObject("chapters").getAsJsonObject(prodCat);
        if (chapters != null) {
            JsonObject papers = data().get("tests").getAsJsonObject();
            for (Map.Entry<String, JsonElement> chapter : chapters.entrySet()) {
                JsonObject tests = new JsonObject();
                for (JsonElement id : chapter.getValue().getAsJsonArray()) {
                    String qsetId = id.getAsString();
                    JsonObject paper = papers.getAsJsonObject(qsetId);
                    if (paper == null) {
                        continue;
                    }
                    boolean given = latestAttempt(data(), userId, qsetId) != null;
                    JsonObject row = new JsonObject();
                    row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                    row.addProperty("testLink", prodCat + "/online/MBATestValidator/?qset=" + qsetId + "&userId=" + userId);
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("qset", qsetId);
                    row.add("testLinkParameters", parameters);
                    row.add("resetData", resetData(qsetId));
                    tests.add(str(paper, "qsetName"), row);
                }
                dataJson.add(chapter.getKey(), tests);
            }
        }
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    private static JsonObject resetData(String qsetId) {
        JsonObject reset = new JsonObject();
        reset.addProperty("resetLinkURL", "resetTest");
        JsonObject parameters = new JsonObject();
        parameters.addProperty("qsetId", qsetId);
        reset.add("resetLinkURLParameters", parameters);
        return reset;
    }

    /** The prelim papers of the product by month ("MMM-yy"); a paper the user gave is labelled as its solution. */
    public StubResponse prelimsTests(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = prodCat(request);
        JsonObject page = new JsonObject();
        JsonObject content = new JsonObject();
        JsonObject prelims = topicData(data()).getAsJsonObject("prelims").getAsJsonObject(prodCat);
        page.addProperty("pageHeading", prelims == null ? "Prelim Booster" : str(prelims, "pageHeading"));
        if (prelims != null) {
            JsonObject papers = data().get("tests").getAsJsonObject();
            for (Map.Entry<String, JsonElement> month : prelims.getAsJsonObject("months").entrySet()) {
                JsonArray rows = new JsonArray();
                for (JsonElement id : month.getValue().getAsJsonArray()) {
                    String qsetId = id.getAsString();
                    JsonObject paper = papers.getAsJsonObject(qsetId);
                    if (paper == null) {
                        continue;
                    }
                    boolean given = latestAttempt(data(), userId, qsetId) != null;
                    JsonObject button = new JsonObject();
                    button.addProperty("buttonName", str(paper, "qsetName") + (given ? " - View Solution" : ""));
                    button.addProperty("buttonURL", "endpoints/" + prodCat + "/online/MBATestValidatorNew.jsp");
                    JsonObject parameter = new JsonObject();
                    parameter.addProperty("qset", qsetId);
                    button.add("buttonLinkParameter", parameter);
                    JsonObject row = new JsonObject();
                    row.add("buttonLink", button);
                    row.add("resetData", resetData(qsetId));
                    rows.add(row);
                }
                content.add(month.getKey(), rows);
            }
        }
        page.add("pageContent", content);
        JsonObject json = new JsonObject();
        json.add("data", page);
        return StubResponse.json(json);
    }

    /** The practice sheets of the product by section, under "Practice Sheets". */
    public StubResponse practiceSheets(StubRequest request) {
        JsonObject sheets = topicData(data()).getAsJsonObject("practiceSheets").getAsJsonObject(prodCat(request));
        JsonObject dataJson = new JsonObject();
        dataJson.add("Practice Sheets", sectionRows(sheets, request));
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** The section tests of the product by section, under the tab name its product category reads. */
    public StubResponse sectionalTestGym(StubRequest request) {
        JsonObject gym = topicData(data()).getAsJsonObject("sectionGym").getAsJsonObject(prodCat(request));
        JsonObject dataJson = new JsonObject();
        if (gym != null) {
            dataJson.add(str(gym, "tab"), sectionRows(gym.getAsJsonObject("sections"), request));
        }
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** One row per paper of each section, with its status for the user and the link its instruction screen validates. */
    private JsonObject sectionRows(JsonObject sections, StubRequest request) {
        String userId = request.param("userId");
        String prodCat = prodCat(request);
        JsonObject result = new JsonObject();
        if (sections == null) {
            return result;
        }
        JsonObject papers = data().get("tests").getAsJsonObject();
        for (Map.Entry<String, JsonElement> section : sections.entrySet()) {
            JsonArray rows = new JsonArray();
            for (JsonElement id : section.getValue().getAsJsonArray()) {
                String qsetId = id.getAsString();
                JsonObject paper = papers.getAsJsonObject(qsetId);
                if (paper == null) {
                    continue;
                }
                boolean given = latestAttempt(data(), userId, qsetId) != null;
                JsonObject row = new JsonObject();
                row.addProperty("testLevel", str(paper, "level"));
                row.addProperty("testType", str(paper, "topic"));
                JsonObject parameters = new JsonObject();
                parameters.addProperty("qset", qsetId);
                parameters.addProperty("userId", userId);
                row.add("testLinkParameters", parameters);
                if (given) {
                    row.add("resetData", resetData(qsetId));
                }
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                row.addProperty("testLink", prodCat + "/online/clat-mock/CLATTestValidator/?qset=" + qsetId + "&userId=" + userId);
                row.addProperty("testQsetName", str(paper, "qsetName"));
                rows.add(row);
            }
            result.add(section.getKey(), rows);
        }
        return result;
    }

    /** The online practice tests of the product by subject, each with the user's score on it. */
    public StubResponse onlinePracticeTests(StubRequest request) {
        String userId = request.param("userId");
        JsonObject subjects = topicData(data()).getAsJsonObject("onlinePractice").getAsJsonObject(prodCat(request));
        JsonObject tabs = new JsonObject();
        if (subjects != null) {
            for (Map.Entry<String, JsonElement> subject : subjects.entrySet()) {
                JsonArray rows = new JsonArray();
                for (JsonElement element : subject.getValue().getAsJsonArray()) {
                    JsonObject test = element.getAsJsonObject();
                    JsonObject attempt = latestAttempt(data(), userId, str(test, "qsetId"));
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("test_name", str(test, "test_name"));
                    parameters.addProperty("topicName", str(test, "topicName"));
                    parameters.addProperty("qset", str(test, "qsetId"));
                    JsonObject take = new JsonObject();
                    take.add("buttonURLParameters", parameters);
                    JsonArray takeButtons = new JsonArray();
                    takeButtons.add(take);
                    JsonObject row = new JsonObject();
                    row.add("Take", takeButtons);
                    row.addProperty("Chapter", str(test, "Chapter"));
                    row.addProperty("Subject", str(test, "Subject"));
                    row.addProperty("Score", attempt == null ? "Not Attempted" : str(attempt, "score"));
                    row.addProperty("Qs(Time)/Max Score", str(test, "Qs(Time)/Max Score"));
                    rows.add(row);
                }
                JsonObject tab = new JsonObject();
                tab.add(".", rows);
                tabs.add(subject.getKey(), tab);
            }
        }
        JsonObject json = new JsonObject();
        json.add("testGYMASPData", tabs);
        return StubResponse.json(json);
    }

    // ---------------------------------------------------------------- diagnostic (topic) tests

    /** The paper's questions and time, or a redirect to the score card once the user has submitted it. */
    public StubResponse takeDiagnosticTest(StubRequest request) {
        String qsetId = request.param("qset", "qsetId");
        JsonObject paper = diagnostic(data()).getAsJsonObject(qsetId);
        if (paper == null) {
            return StubResponse.json(message("fail", "No such test."));
        }
        JsonObject json = new JsonObject();
        if (latestAttempt(data(), request.param("userId"), qsetId) != null) {
            json.addProperty("redirect", "YES");
            return StubResponse.json(json);
        }
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonArray quesInfo = new JsonArray();
        JsonArray reportErrorInfo = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("question", str(question, "question"));
            info.addProperty("instruction", str(question, "instruction"));
            info.addProperty("answerName", "opt" + str(question, "id"));
            info.addProperty("questionId", str(question, "id"));
            info.addProperty("quesType", str(question, "type"));
            addOptions(info, question, "option", 'A');
            quesInfo.add(info);
            JsonObject parameters = new JsonObject();
            parameters.addProperty("qsetId", qsetId);
            parameters.addProperty("qId", str(question, "id"));
            parameters.addProperty("qno", String.valueOf(i + 1));
            JsonObject link = new JsonObject();
            link.add("linkURLParameters", parameters);
            reportErrorInfo.add(link);
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("testTimeInSeconds", str(paper, "timeInSeconds"));
        dataJson.add("reportErrorInfo", reportErrorInfo);
        dataJson.add("quesInfo", quesInfo);
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** Adds the question's options as PREFIX + 'A'.. (or '1'..). */
    static void addOptions(JsonObject target, JsonObject question, String prefix, char first) {
        JsonArray options = question.getAsJsonArray("options");
        for (int i = 0; options != null && i < options.size(); i++) {
            target.addProperty(prefix + (char) (first + i), options.get(i).getAsString());
        }
    }

    /**
     * Scores the answers sent under each question's answerName ("a".."e", the typed text, or "x"/"" when left):
     * +3 right, -1 wrong, 0 left; keeps the attempt with the time per question from perQuesTime ("id:ms#...").
     */
    public StubResponse submitDiagnosticTest(StubRequest request) {
        String qsetId = request.param("qsetId", "qset");
        String userId = request.param("userId");
        JsonObject paper = diagnostic(data()).getAsJsonObject(qsetId);
        if (paper == null || data().findUser(userId) == null) {
            return StubResponse.json(message("fail", "No such test or user."));
        }
        Map<String, Long> times = new HashMap<>();
        for (String entry : request.param("perQuesTime").split("#")) {
            String[] parts = entry.split(":");
            if (parts.length == 2) {
                try {
                    times.put(parts[0], Long.parseLong(parts[1].trim()));
                } catch (NumberFormatException e) {
                    times.put(parts[0], 0L);
                }
            }
        }
        JsonArray answers = new JsonArray();
        JsonArray timeList = new JsonArray();
        int correct = 0;
        int wrong = 0;
        int skipped = 0;
        for (JsonElement element : paper.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            String answer = request.param("opt" + str(question, "id"));
            if (isSkipped(answer)) {
                skipped++;
                answer = "x";
            } else if (isRight(question, answer)) {
                correct++;
            } else {
                wrong++;
            }
            answers.add(answer);
            Long time = times.get(str(question, "id"));
            timeList.add(time == null ? 0L : time);
        }
        int score = 3 * correct - wrong;
        JsonObject section = new JsonObject();
        section.addProperty("name", str(paper, "module"));
        section.add("answers", answers);
        section.add("times", timeList);
        section.addProperty("correct", correct);
        section.addProperty("wrong", wrong);
        section.addProperty("skipped", skipped);
        section.addProperty("score", score);
        section.addProperty("total", answers.size());
        JsonArray sections = new JsonArray();
        sections.add(section);
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", qsetId);
        attempt.addProperty("qsetName", str(paper, "testName"));
        attempt.addProperty("kind", "topic");
        attempt.addProperty("module", str(paper, "module"));
        attempt.addProperty("level", difficultyLevel(str(paper, "testType")));
        attempt.addProperty("activeSection", 1);
        attempt.addProperty("submitted", true);
        attempt.addProperty("submittedAt", now());
        attempt.add("sections", sections);
        attempt.addProperty("correct", correct);
        attempt.addProperty("score", score);
        attempt.addProperty("total", answers.size());
        data().list("attempts").add(attempt);
        JsonObject json = new JsonObject();
        json.addProperty("redirect", "YES");
        return StubResponse.json(json);
    }

    /** The user's result on the paper: right count, and each question with the answer marked, the right one and the bookmark. */
    public StubResponse viewScoreCard(StubRequest request) {
        String qsetId = request.param("qsetId", "qset");
        String userId = request.param("userId");
        JsonObject paper = diagnostic(data()).getAsJsonObject(qsetId);
        JsonObject json = new JsonObject();
        if (paper == null) {
            return StubResponse.json(message("fail", "No such test."));
        }
        JsonObject attempt = latestAttempt(data(), userId, qsetId);
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonArray quesInfo = new JsonArray();
        int right = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            String marked = markedAnswer(attempt, i);
            JsonObject info = new JsonObject();
            info.addProperty("quesType", str(question, "type"));
            info.addProperty("question", str(question, "question"));
            info.addProperty("instruction", str(question, "instruction"));
            addOptions(info, question, "option", 'A');
            info.addProperty("markedOption", marked);
            info.addProperty("answer", str(question, "answer"));
            info.addProperty("solution", str(question, "solution"));
            if (isSkipped(marked)) {
                info.addProperty("displayChecked", "Not Attempted");
            } else if (isRight(question, marked)) {
                info.addProperty("displayChecked", "Right Answer");
                right++;
            } else {
                info.addProperty("displayChecked", "Wrong Answer");
            }
            info.addProperty("bookmarkedCount", isBookmarked(data(), userId, str(question, "id")) ? "1" : "0");
            JsonObject bookmarkParams = new JsonObject();
            bookmarkParams.addProperty("bookmarkQuesIdParam", str(question, "id"));
            bookmarkParams.addProperty("bookmarkModuleParam", str(paper, "module"));
            info.add("bookmarkParams", bookmarkParams);
            quesInfo.add(info);
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("totalQues", String.valueOf(questions.size()));
        dataJson.addProperty("totalRight", String.valueOf(right));
        dataJson.add("quesInfo", quesInfo);
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** Bookmarks a topic-test question with the user's remark (a second bookmark of it replaces the remark). */
    public StubResponse addBookmark(StubRequest request) {
        String userId = request.param("userId");
        String questionId = request.param("questionId", "qId");
        if (data().findUser(userId) == null || questionId.isEmpty()) {
            return StubResponse.json(message("fail", "No such user or question."));
        }
        JsonObject bookmark = findBookmark(data(), userId, questionId);
        if (bookmark == null) {
            bookmark = new JsonObject();
            bookmark.addProperty("userId", userId);
            bookmark.addProperty("questionId", questionId);
            data().list("tgymBookmarks").add(bookmark);
        }
        bookmark.addProperty("module", request.param("module", "moduleName"));
        bookmark.addProperty("remark", request.param("remark"));
        return StubResponse.json(message("success", "Question bookmarked."));
    }

    /** Removes the user's attempts of every topic test of the module, so its tests can be taken again. */
    public StubResponse resetTestGym(StubRequest request) {
        String userId = request.param("userId");
        String module = request.param("moduleName");
        int removed = 0;
        Iterator<JsonElement> attempts = data().list("attempts").iterator();
        while (attempts.hasNext()) {
            JsonObject attempt = attempts.next().getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && str(attempt, "kind").equals("topic")
                    && str(attempt, "module").equals(module)) {
                attempts.remove();
                removed++;
            }
        }
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("displayData", removed > 0 ? module + " has been reset." : "Nothing to reset in " + module + ".");
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** Records an error a user reports in a question. */
    public StubResponse studentDB(StubRequest request) {
        if (data().findUser(request.param("userId")) == null || request.param("qId").isEmpty()) {
            return StubResponse.json(message("fail", "No such user or question."));
        }
        JsonObject report = request.getParams().deepCopy();
        report.addProperty("prodCat", prodCat(request));
        report.addProperty("reportedAt", now());
        data().list("reportedErrors").add(report);
        return StubResponse.json(message("success", "Thank you! The error has been reported."));
    }

    // ---------------------------------------------------------------- English-usage tests

    /** The paper (questions, time) and its top scorers so far. */
    public StubResponse viewGDTestPaper(StubRequest request) {
        String testId = request.param("testId");
        JsonObject paper = topicData(data()).getAsJsonObject("englishUsage").getAsJsonObject(testId);
        JsonObject dataJson = new JsonObject();
        JsonArray testData = new JsonArray();
        JsonArray topScorers = new JsonArray();
        dataJson.addProperty("testName", paper == null ? "" : str(paper, "testName"));
        dataJson.addProperty("testTime", paper == null ? "0 min" : str(paper, "testTime"));
        if (paper != null) {
            JsonArray questions = paper.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("sequenceNumber", String.valueOf(i + 1));
                row.addProperty("question", str(question, "question"));
                addOptions(row, question, "option", '1');
                testData.add(row);
            }
            for (JsonElement element : data().list("attempts")) {
                JsonObject attempt = element.getAsJsonObject();
                if (str(attempt, "kind").equals("gd") && str(attempt, "qsetId").equals(testId)) {
                    JsonObject user = data().findUser(str(attempt, "userId"));
                    JsonObject scorer = new JsonObject();
                    scorer.addProperty("name", (str(user, "firstName") + " " + str(user, "lastName")).trim());
                    scorer.addProperty("obtainedScore", str(attempt, "score"));
                    scorer.addProperty("totalScore", str(attempt, "total"));
                    topScorers.add(scorer);
                }
            }
        }
        dataJson.add("topTestScorerData", topScorers);
        dataJson.add("testData", testData);
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /**
     * Scores the answers, one per question in order ("1".."5", or "" / "x" when left): one mark a right answer. The
     * user's attempt replaces an earlier one. The answer shows each question with the option picked and the right one.
     */
    public StubResponse submitGDTestPaper(StubRequest request) {
        String testId = request.param("testId");
        String userId = request.param("userId");
        JsonObject paper = topicData(data()).getAsJsonObject("englishUsage").getAsJsonObject(testId);
        JsonObject dataJson = new JsonObject();
        JsonArray submission = new JsonArray();
        JsonElement sent = request.getParams().get("answers");
        if (paper != null && data().findUser(userId) != null && sent != null && sent.isJsonArray()) {
            JsonArray questions = paper.getAsJsonArray("questions");
            JsonArray answers = new JsonArray();
            int correct = 0;
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                String answer = i < sent.getAsJsonArray().size() && !sent.getAsJsonArray().get(i).isJsonNull()
                        ? sent.getAsJsonArray().get(i).getAsString() : "";
                if (isSkipped(answer)) {
                    answer = "x";
                } else if (answer.equals(str(question, "correctOption"))) {
                    correct++;
                }
                answers.add(answer);
                JsonObject row = new JsonObject();
                row.addProperty("question", str(question, "question"));
                for (int j = 1; j <= 5; j++) {
                    JsonArray options = question.getAsJsonArray("options");
                    row.addProperty("option" + j, j <= options.size() ? options.get(j - 1).getAsString() : "null");
                }
                row.addProperty("selectedOption", answer);
                row.addProperty("correctOption", str(question, "correctOption"));
                submission.add(row);
            }
            Iterator<JsonElement> attempts = data().list("attempts").iterator();
            while (attempts.hasNext()) {
                JsonObject attempt = attempts.next().getAsJsonObject();
                if (str(attempt, "kind").equals("gd") && str(attempt, "qsetId").equals(testId)
                        && str(attempt, "userId").equals(userId)) {
                    attempts.remove();
                }
            }
            JsonObject section = new JsonObject();
            section.addProperty("name", str(paper, "testName"));
            section.add("answers", answers);
            section.addProperty("correct", correct);
            section.addProperty("total", questions.size());
            JsonArray sections = new JsonArray();
            sections.add(section);
            JsonObject attempt = new JsonObject();
            attempt.addProperty("userId", userId);
            attempt.addProperty("qsetId", testId);
            attempt.addProperty("qsetName", str(paper, "testName"));
            attempt.addProperty("kind", "gd");
            attempt.addProperty("submitted", true);
            attempt.addProperty("submittedAt", now());
            attempt.add("sections", sections);
            attempt.addProperty("score", correct);
            attempt.addProperty("total", questions.size());
            data().list("attempts").add(attempt);
            dataJson.addProperty("correctQuestions", String.valueOf(correct));
            dataJson.addProperty("totalQuestions", String.valueOf(questions.size()));
        } else {
            dataJson.addProperty("correctQuestions", "0");
            dataJson.addProperty("totalQuestions", "0");
        }
        dataJson.add("testSubmissionData", submission);
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }
}
