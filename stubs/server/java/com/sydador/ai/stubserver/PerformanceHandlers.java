package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;
import static com.sydador.ai.stubserver.TopicTestHandlers.diagnostic;
import static com.sydador.ai.stubserver.TopicTestHandlers.difficultyLevel;
import static com.sydador.ai.stubserver.TopicTestHandlers.findBookmark;
import static com.sydador.ai.stubserver.TopicTestHandlers.isBookmarked;
import static com.sydador.ai.stubserver.TopicTestHandlers.isRight;
import static com.sydador.ai.stubserver.TopicTestHandlers.isSkipped;
import static com.sydador.ai.stubserver.TopicTestHandlers.latestAttempt;
import static com.sydador.ai.stubserver.TopicTestHandlers.markedAnswer;
import static com.sydador.ai.stubserver.TopicTestHandlers.percent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The topic-test performance endpoints (tests taken, bookmarks, incorrect questions) of the stand-in for the app's server.
 * A topic's performance is built from the user's submitted attempts of its diagnostic tests (topictests.json, kind "topic"
 * in "attempts"); its bookmarks are the user's entries of "tgymBookmarks" for the topic.
 */
public class PerformanceHandlers {

    private final StubServer server;

    public PerformanceHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("newtgtest/ViewSolutionsTest", this::viewSolutionsTest);
        handlers.put("newtgtest/ViewTgymBmarkTest", this::viewBookmarks);
        handlers.put("newtgtest/RemoveTgymBmarked", this::removeBookmark);
        handlers.put("newtgtest/ViewIncorrectQs", this::viewIncorrectQuestions);
    }

    private StubData data() {
        return server.getData();
    }

    /**
     * Without a qsetId: the user's questions and right answers per level of the topic, and the tests taken. With one:
     * that test's questions with the user's answer, the right one, how often all users got it right and the bookmark.
     */
    public StubResponse viewSolutionsTest(StubRequest request) {
        String userId = request.param("userId");
        String module = request.param("moduleName");
        String qsetId = request.param("qsetId");
        JsonObject dataJson = new JsonObject();
        if (qsetId.isEmpty()) {
            int[] total = new int[3];
            int[] correct = new int[3];
            JsonArray testInfo = new JsonArray();
            for (Map.Entry<String, JsonElement> paper : diagnostic(data()).entrySet()) {
                JsonObject test = paper.getValue().getAsJsonObject();
                JsonObject attempt = latestAttempt(data(), userId, paper.getKey());
                if (!str(test, "module").equals(module) || attempt == null) {
                    continue;
                }
                String level = difficultyLevel(str(test, "testType"));
                int index = level.equals("Basic") ? 0 : level.equals("Advanced") ? 1 : 2;
                total[index] += attempt.get("total").getAsInt();
                correct[index] += attempt.get("correct").getAsInt();
                JsonObject info = new JsonObject();
                info.addProperty("difficultyLevel", level);
                info.addProperty("testDate", str(attempt, "submittedAt"));
                info.addProperty("testName", str(test, "testName"));
                info.addProperty("CPI", percent(attempt.get("correct").getAsInt(), attempt.get("total").getAsInt()));
                info.addProperty("aeQsetId", paper.getKey());
                testInfo.add(info);
            }
            dataJson.addProperty("basicTotalQues", total[0]);
            dataJson.addProperty("basicCorrectQues", correct[0]);
            dataJson.addProperty("advancedTotalQues", total[1]);
            dataJson.addProperty("advancedCorrectQues", correct[1]);
            dataJson.addProperty("expertTotalQues", total[2]);
            dataJson.addProperty("expertCorrectQues", correct[2]);
            dataJson.add("testInfo", testInfo);
        } else {
            JsonArray questionsInfo = new JsonArray();
            JsonObject paper = diagnostic(data()).getAsJsonObject(qsetId);
            if (paper != null) {
                JsonObject attempt = latestAttempt(data(), userId, qsetId);
                JsonArray questions = paper.getAsJsonArray("questions");
                for (int i = 0; i < questions.size(); i++) {
                    JsonObject question = questions.get(i).getAsJsonObject();
                    JsonObject info = questionRow(question, markedAnswer(attempt, i), userId);
                    info.addProperty("questionType", str(question, "type"));
                    info.addProperty("overallAccuracy", overallAccuracy(qsetId, i, question));
                    JsonObject bookmark = findBookmark(data(), userId, str(question, "id"));
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("questionId", str(question, "id"));
                    parameters.addProperty("remark", str(bookmark, "remark"));
                    parameters.addProperty("module", str(paper, "module"));
                    JsonObject bookmarkJson = new JsonObject();
                    bookmarkJson.add("bookmarkParameterInfo", parameters);
                    info.add("bookmark", bookmarkJson);
                    questionsInfo.add(info);
                }
            }
            dataJson.add("questionsInfo", questionsInfo);
        }
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** The share of all users' submitted answers to this question that were right ("50.0"). */
    private String overallAccuracy(String qsetId, int index, JsonObject question) {
        int answered = 0;
        int right = 0;
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "qsetId").equals(qsetId) && str(attempt, "kind").equals("topic")) {
                answered++;
                if (isRight(question, markedAnswer(attempt, index))) {
                    right++;
                }
            }
        }
        return percent(right, answered);
    }

    /** A question as the bookmark and incorrect-question lists show it: text, options 1..5 ("null" when absent), answers, bookmark. */
    private JsonObject questionRow(JsonObject question, String marked, String userId) {
        JsonObject row = new JsonObject();
        row.addProperty("questionId", str(question, "id"));
        row.addProperty("instruction", str(question, "instruction"));
        row.addProperty("questionText", str(question, "question"));
        row.addProperty("solution", str(question, "solution"));
        JsonArray options = question.getAsJsonArray("options");
        for (int j = 1; j <= 5; j++) {
            row.addProperty("option" + j, options != null && j <= options.size() ? options.get(j - 1).getAsString() : "null");
        }
        row.addProperty("correctAnswer", str(question, "answer"));
        row.addProperty("markedOption", marked);
        row.addProperty("bookmarkedCount", isBookmarked(data(), userId, str(question, "id")) ? "1" : "0");
        return row;
    }

    /** The user's bookmarked questions of the topic, with the remark and the answer the user gave last. */
    public StubResponse viewBookmarks(StubRequest request) {
        String userId = request.param("userId");
        String module = request.param("moduleName");
        JsonArray rows = new JsonArray();
        for (JsonElement element : data().list("tgymBookmarks")) {
            JsonObject bookmark = element.getAsJsonObject();
            if (!str(bookmark, "userId").equals(userId) || !str(bookmark, "module").equals(module)) {
                continue;
            }
            for (Map.Entry<String, JsonElement> paper : diagnostic(data()).entrySet()) {
                JsonArray questions = paper.getValue().getAsJsonObject().getAsJsonArray("questions");
                for (int i = 0; i < questions.size(); i++) {
                    JsonObject question = questions.get(i).getAsJsonObject();
                    if (str(question, "id").equals(str(bookmark, "questionId"))) {
                        JsonObject row = questionRow(question,
                                markedAnswer(latestAttempt(data(), userId, paper.getKey()), i), userId);
                        row.addProperty("remarks", str(bookmark, "remark"));
                        rows.add(row);
                    }
                }
            }
        }
        JsonObject dataJson = new JsonObject();
        dataJson.add("bookmarkedQuestions", rows);
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** Removes the user's bookmark of the question (qId). */
    public StubResponse removeBookmark(StubRequest request) {
        String userId = request.param("userId");
        String questionId = request.param("qId", "questionId");
        boolean removed = false;
        Iterator<JsonElement> bookmarks = data().list("tgymBookmarks").iterator();
        while (bookmarks.hasNext()) {
            JsonObject bookmark = bookmarks.next().getAsJsonObject();
            if (str(bookmark, "userId").equals(userId) && str(bookmark, "questionId").equals(questionId)) {
                bookmarks.remove();
                removed = true;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", removed ? "success" : "fail");
        json.addProperty("message", removed ? "Bookmark removed." : "No such bookmark.");
        return StubResponse.json(json);
    }

    /** The questions of the topic the user answered wrongly in the latest attempt of each test. */
    public StubResponse viewIncorrectQuestions(StubRequest request) {
        String userId = request.param("userId");
        String module = request.param("moduleName");
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, JsonElement> paper : diagnostic(data()).entrySet()) {
            JsonObject test = paper.getValue().getAsJsonObject();
            JsonObject attempt = latestAttempt(data(), userId, paper.getKey());
            if (!str(test, "module").equals(module) || attempt == null) {
                continue;
            }
            JsonArray questions = test.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject question = questions.get(i).getAsJsonObject();
                String marked = markedAnswer(attempt, i);
                if (!isSkipped(marked) && !isRight(question, marked)) {
                    rows.add(questionRow(question, marked, userId));
                }
            }
        }
        JsonObject dataJson = new JsonObject();
        dataJson.add("incorrectQuestions", rows);
        JsonObject json = new JsonObject();
        json.add("data", dataJson);
        return StubResponse.json(json);
    }
}
