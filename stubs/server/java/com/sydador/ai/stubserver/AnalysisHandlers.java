package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The mock score cards and analysis (accuracy, solutions, bookmarks, toppers, drill-down) endpoints of the stand-in for the app's server.
 * Everything is worked out from the papers in tests.json (questions, right answers, difficulty, topic,
 * "otherScores" of other candidates) and the users' submitted attempts in the in-memory list
 * "attempts" (answers per section as the section-test submit stored them). Bookmarks live in the
 * in-memory list "bookmarks"; analysis.json holds the server-defined buttons and the topic videos.
 */
public class AnalysisHandlers {

    private static final String[] LETTERS = {"a", "b", "c", "d", "e"};

    private final StubServer server;

    public AnalysisHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("procreview", this::scoreCard);
        handlers.put("ScoreCard", this::sectionScoreCard);
        handlers.put("ChapterScoreCard", this::chapterScoreCard);
        handlers.put("AccSelectGraph", this::accuracy);
        handlers.put("Solution", this::solutions);
        handlers.put("ChapterSolution", this::solutions);
        handlers.put("Bookmarks", this::bookmarkedSolutions);
        handlers.put("AnalysisBookmarks", this::analysisBookmarks);
        handlers.put("QsAnalysis", this::questionAnalysis);
        handlers.put("Toppers", this::toppers);
        handlers.put("VideoAnalysis", this::videoAnalysis);
        handlers.put("Analysis", this::mockAnalysis);
        handlers.put("analysis", this::mockAnalysis);
        handlers.put("DrillDownAnalysis", this::drillDownAnalysis);
        handlers.put("ShowMockAnsDrill", this::drillDownAnswers);
        handlers.put("AddBookmark", this::addBookmark);
        handlers.put("RemoveBookmarked", this::removeBookmark);
        handlers.put("ViewAllBookmarked", this::allBookmarks);
        handlers.put("ViewSolutions", this::viewSolution);
    }

    // ---------------------------------------------------------------- data

    private StubData data() {
        return server.getData();
    }

    private JsonObject tests() {
        return data().get("tests").getAsJsonObject();
    }

    private JsonObject analysisData() {
        return data().get("analysis").getAsJsonObject();
    }

    private static String qsetId(StubRequest request) {
        return request.param("qsetId", "qset", "qsetid");
    }

    /** The product path segment the request came by (MBA when it came by none). */
    private static String prod(StubRequest request) {
        return request.getProd().isEmpty() ? "MBA" : request.getProd();
    }

    /** The user's submitted attempt of the paper, or null. */
    /** Every submitted attempt of the paper, in the order they were made. */
    private List<JsonObject> submittedAttempts(String qsetId) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "qsetId").equals(qsetId) && attempt.has("submitted") && attempt.get("submitted").getAsBoolean()) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    /** The user's submitted attempts of papers of this kind (and product, when given), in order. */
    private List<JsonObject> submittedOfKind(String userId, String kind, String prodCat) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            JsonObject paper = data().paper(str(attempt, "qsetId"));
            if (paper != null && str(attempt, "userId").equals(userId) && attempt.has("submitted")
                    && attempt.get("submitted").getAsBoolean() && str(paper, "kind").equals(kind)
                    && (prodCat.isEmpty() || str(paper, "prodCat").equals(prodCat))) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    private static int num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonArray sections(JsonObject object) {
        return object.getAsJsonArray("sections");
    }

    private static JsonArray questions(JsonObject paperSection) {
        return paperSection.getAsJsonArray("questions");
    }

    /** The answer the attempt gave to question i of section s ("x" when skipped or missing). */
    private static String answer(JsonObject attempt, int s, int i) {
        JsonArray scored = sections(attempt);
        if (s >= scored.size()) {
            return "x";
        }
        JsonArray answers = scored.get(s).getAsJsonObject().getAsJsonArray("answers");
        if (answers == null || i >= answers.size() || answers.get(i).isJsonNull()) {
            return "x";
        }
        String answer = answers.get(i).getAsString().trim();
        return answer.isEmpty() ? "x" : answer;
    }

    /** Milliseconds the attempt spent on question i of section s. */
    private static long time(JsonObject attempt, int s, int i) {
        JsonArray scored = sections(attempt);
        if (s >= scored.size()) {
            return 0;
        }
        JsonArray times = scored.get(s).getAsJsonObject().getAsJsonArray("times");
        return times == null || i >= times.size() || times.get(i).isJsonNull() ? 0 : times.get(i).getAsLong();
    }

    private static boolean isSub(JsonObject question) {
        return str(question, "type").equals("sub");
    }

    private static String signed(int marks) {
        return marks > 0 ? "+" + marks : String.valueOf(marks);
    }

    private static int score(JsonObject attempt) {
        if (attempt.has("score")) {
            return num(attempt, "score");
        }
        int score = 0;
        for (JsonElement section : sections(attempt)) {
            score += num(section.getAsJsonObject(), "score");
        }
        return score;
    }

    private static int sectionScore(JsonObject attempt, int s) {
        JsonArray scored = sections(attempt);
        return s < scored.size() ? num(scored.get(s).getAsJsonObject(), "score") : 0;
    }

    private static int maxScore(JsonObject paper) {
        int questions = 0;
        for (JsonElement section : sections(paper)) {
            questions += questions(section.getAsJsonObject()).size();
        }
        return 3 * questions;
    }

    /**
     * The share of the other candidates (the other users' submitted attempts and the paper's
     * otherScores) who scored below the user, in percent with two decimals; 100.00 when nobody
     * else took the paper.
     */
    private static String percentile(int score, List<Integer> others) {
        if (others.isEmpty()) {
            return "100.00";
        }
        int below = 0;
        for (int other : others) {
            if (other < score) {
                below++;
            }
        }
        return String.format(Locale.US, "%.2f", 100.0 * below / others.size());
    }

    /** The overall scores of everybody but the user: other submitted attempts, then otherScores. */
    private List<Integer> otherScores(JsonObject paper, String qsetId, String userId) {
        List<Integer> others = new ArrayList<>();
        for (JsonObject attempt : submittedAttempts(qsetId)) {
            if (!str(attempt, "userId").equals(userId)) {
                others.add(score(attempt));
            }
        }
        if (paper.has("otherScores")) {
            for (JsonElement other : paper.getAsJsonArray("otherScores")) {
                others.add(other.getAsInt());
            }
        }
        return others;
    }

    /** The section scores of the other users' submitted attempts. */
    private List<Integer> otherSectionScores(String qsetId, String userId, int s) {
        List<Integer> others = new ArrayList<>();
        for (JsonObject attempt : submittedAttempts(qsetId)) {
            if (!str(attempt, "userId").equals(userId)) {
                others.add(sectionScore(attempt, s));
            }
        }
        return others;
    }

    private String overallPercentile(JsonObject paper, JsonObject attempt) {
        return percentile(score(attempt), otherScores(paper, str(attempt, "qsetId"), str(attempt, "userId")));
    }

    private String sectionPercentile(JsonObject attempt, int s) {
        return percentile(sectionScore(attempt, s), otherSectionScores(str(attempt, "qsetId"), str(attempt, "userId"), s));
    }

    /** The paper and question holding this question id: {paperId, sectionIndex, questionIndex}, or null. */
    private Object[] findQuestion(String questionId) {
        for (Map.Entry<String, JsonElement> entry : tests().entrySet()) {
            JsonArray paperSections = sections(entry.getValue().getAsJsonObject());
            for (int s = 0; s < paperSections.size(); s++) {
                JsonArray list = questions(paperSections.get(s).getAsJsonObject());
                for (int i = 0; i < list.size(); i++) {
                    if (str(list.get(i).getAsJsonObject(), "id").equals(questionId)) {
                        return new Object[]{entry.getKey(), s, i};
                    }
                }
            }
        }
        return null;
    }

    private JsonObject question(Object[] where) {
        JsonObject paper = data().paper((String) where[0]);
        return questions(sections(paper).get((int) where[1]).getAsJsonObject()).get((int) where[2]).getAsJsonObject();
    }

    private static int optionCount(JsonObject paperSection) {
        int count = 4;
        for (JsonElement element : questions(paperSection)) {
            JsonObject question = element.getAsJsonObject();
            if (question.has("options")) {
                count = Math.max(count, question.getAsJsonArray("options").size());
            }
        }
        return count;
    }

    private static String option(JsonObject question, int i) {
        JsonArray options = question.has("options") ? question.getAsJsonArray("options") : new JsonArray();
        return i < options.size() ? options.get(i).getAsString() : "";
    }

    private static String minSec(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    private static StubResponse noAttempt(String qsetId) {
        return StubResponse.error(404, "No submitted attempt of test " + qsetId + ".");
    }

    private List<JsonObject> bookmarksOf(String userId) {
        List<JsonObject> bookmarks = new ArrayList<>();
        for (JsonElement element : data().list("bookmarks")) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                bookmarks.add(element.getAsJsonObject());
            }
        }
        return bookmarks;
    }

    private JsonObject bookmark(String userId, String questionId) {
        for (JsonObject bookmark : bookmarksOf(userId)) {
            if (str(bookmark, "questionId").equals(questionId)) {
                return bookmark;
            }
        }
        return null;
    }

    private static JsonObject wrap(JsonObject data) {
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    // ---------------------------------------------------------------- score card

    /**
     * The score card of the user's attempt: overall score and percentile, each section's score
     * and percentile, and the buttons of analysis.json with the paths and parameters that open
     * the attempt's analyses.
     */
    public StubResponse scoreCard(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(userId, qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        JsonObject qsetDetail = new JsonObject();
        qsetDetail.addProperty("Percentile", overallPercentile(paper, attempt));
        qsetDetail.addProperty("Overall score", score(attempt) + "/" + maxScore(paper));
        qsetDetail.addProperty("Qset Title", str(paper, "qsetName"));

        JsonArray sectionDetails = new JsonArray();
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            JsonObject section = new JsonObject();
            section.addProperty("sectionName", str(paperSections.get(s).getAsJsonObject(), "name"));
            section.addProperty("Score", sectionScore(attempt, s) + "/" + 3 * questions(paperSections.get(s).getAsJsonObject()).size());
            section.addProperty("Percentile", sectionPercentile(attempt, s));
            sectionDetails.add(section);
        }

        JsonArray buttons = new JsonArray();
        for (JsonElement element : analysisData().getAsJsonArray("scoreCardButtons")) {
            JsonObject template = element.getAsJsonObject();
            JsonObject parameter = new JsonObject();
            parameter.addProperty("userId", userId);
            parameter.addProperty("qsetId", qsetId);
            JsonObject button = new JsonObject();
            button.addProperty("buttonTitle", str(template, "buttonTitle"));
            button.addProperty("buttonURL", str(template, "buttonURL").replace("{prodCat}", prod(request)));
            button.add("buttonParameter", parameter);
            buttons.add(button);
        }

        JsonObject result = new JsonObject();
        result.add("qsetDetail", qsetDetail);
        result.add("sectionDetailArray", sectionDetails);
        result.add("topButtons", buttons);
        return StubResponse.json(wrap(result));
    }

    /** The section-test score card tab: total score, percentile and per-section score share and percentile. */
    public StubResponse sectionScoreCard(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(userId, qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        JsonArray sectionInfo = new JsonArray();
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            int max = 3 * questions(paperSections.get(s).getAsJsonObject()).size();
            JsonObject section = new JsonObject();
            section.addProperty("secPercentageScore", String.format(Locale.US, "%.2f", 100.0 * sectionScore(attempt, s) / max));
            section.addProperty("secPercentile", sectionPercentile(attempt, s));
            sectionInfo.add(section);
        }
        JsonObject result = new JsonObject();
        result.addProperty("totalScore", String.valueOf(score(attempt)));
        result.addProperty("percentileRank", overallPercentile(paper, attempt));
        result.add("sectionInfo", sectionInfo);
        return StubResponse.json(wrap(result));
    }

    /** The chapter-test score card, which reads totalScore at the top level. */
    public StubResponse chapterScoreCard(StubRequest request) {
        String qsetId = qsetId(request);
        JsonObject attempt = data().attempt(request.param("userId"), qsetId, true);
        if (data().paper(qsetId) == null || attempt == null) {
            return noAttempt(qsetId);
        }
        JsonObject json = new JsonObject();
        json.addProperty("totalScore", String.valueOf(score(attempt)));
        return StubResponse.json(json);
    }

    // ---------------------------------------------------------------- accuracy

    /**
     * Accuracy of the attempt: per section (and overall) marks, attempts, right and wrong
     * answers, then each section's marks by question difficulty as "{marks,status},..." lists.
     */
    public StubResponse accuracy(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(userId, qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        JsonArray table = new JsonArray();
        JsonArray breakup = new JsonArray();
        int[] totals = new int[6];
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            JsonObject paperSection = paperSections.get(s).getAsJsonObject();
            JsonArray list = questions(paperSection);
            int correct = 0, wrong = 0, attempted = 0, scored = 0, lost = 0;
            Map<String, StringBuilder> byDifficulty = new LinkedHashMap<>();
            for (String key : new String[]{"easy", "easyMedium", "medium", "difficult"}) {
                byDifficulty.put(key, new StringBuilder());
            }
            for (int i = 0; i < list.size(); i++) {
                JsonObject question = list.get(i).getAsJsonObject();
                String status = SectionalTestHandlers.status(question, answer(attempt, s, i));
                int marks = SectionalTestHandlers.marks(question, status);
                if (!status.equals("not-attempted")) {
                    attempted++;
                }
                if (status.equals("correct")) {
                    correct++;
                } else if (status.equals("incorrect")) {
                    wrong++;
                    lost -= marks;
                }
                scored += marks;
                StringBuilder chips = byDifficulty.get(difficultyKey(str(question, "difficulty")));
                chips.append(chips.length() == 0 ? "" : ",").append("{").append(signed(marks)).append(",").append(status).append("}");
            }
            table.add(accuracyRow(str(paperSection, "name"), scored, attempted, list.size(), correct, wrong, lost));
            int[] row = {scored, attempted, list.size(), correct, wrong, lost};
            for (int k = 0; k < row.length; k++) {
                totals[k] += row[k];
            }
            JsonObject breakupRow = new JsonObject();
            breakupRow.addProperty("attempts", str(paperSection, "name"));
            for (Map.Entry<String, StringBuilder> entry : byDifficulty.entrySet()) {
                breakupRow.addProperty(entry.getKey(), entry.getValue().toString());
            }
            breakup.add(breakupRow);
        }
        table.add(accuracyRow("Overall", totals[0], totals[1], totals[2], totals[3], totals[4], totals[5]));

        JsonObject overallData = new JsonObject();
        overallData.add("overallTableData", table);
        overallData.addProperty("testOutput", "You scored " + totals[0] + " of " + maxScore(paper) + " marks: " + totals[3]
                + " correct, " + totals[4] + " wrong, " + (totals[2] - totals[1]) + " not attempted.");
        JsonObject breakupData = new JsonObject();
        breakupData.addProperty("contentTitle", "Marks by difficulty");
        breakupData.add("breakupTableData", breakup);
        JsonObject result = new JsonObject();
        result.add("overallData", overallData);
        result.add("breakupData", breakupData);
        return StubResponse.json(wrap(result));
    }

    private static String difficultyKey(String difficulty) {
        switch (difficulty) {
            case "Easy": return "easy";
            case "Easy-Medium": return "easyMedium";
            case "Medium": return "medium";
            default: return "difficult";
        }
    }

    private static JsonObject accuracyRow(String name, int scored, int attempted, int total, int correct, int wrong, int lost) {
        JsonObject row = new JsonObject();
        row.addProperty("sectionName", name);
        row.addProperty("scoredMarks", String.valueOf(scored));
        row.addProperty("totalAttemptedRatio", attempted + "/" + total);
        row.addProperty("noOfCorrectResponse", String.valueOf(correct));
        row.addProperty("marksCorrectResponse", signed(3 * correct));
        row.addProperty("noOfIncorrectResponse", String.valueOf(wrong));
        row.addProperty("marksIncorrectResponse", String.valueOf(-lost));
        return row;
    }

    // ---------------------------------------------------------------- solutions and bookmarks

    /** One question of the solutions list, with the attempt's answer and the user's bookmark. */
    private JsonObject solutionItem(String qsetId, int s, JsonObject question, String answer) {
        JsonObject item = new JsonObject();
        item.addProperty("secId", String.valueOf(s + 1));
        item.addProperty("questionTxt", str(question, "question"));
        item.addProperty("instruction", str(question, "instruction"));
        for (int i = 0; i < LETTERS.length; i++) {
            item.addProperty("optionText" + (i + 1), option(question, i));
        }
        item.addProperty("questionType", isSub(question) ? "sub" : "obj");
        item.addProperty("correctOption", str(question, "answer"));
        item.addProperty("ansData", answer);
        item.addProperty("attemptAns", answer);
        item.addProperty("solution", str(question, "solution"));
        JsonObject bookmarkParams = new JsonObject();
        bookmarkParams.addProperty("questionId", str(question, "id"));
        item.add("bookmarkParams", bookmarkParams);
        JsonObject feedback = new JsonObject();
        feedback.addProperty("qsetId", qsetId);
        item.add("quesFeedbackParams", feedback);
        return item;
    }

    /**
     * The paper's solutions with the attempt's answers: one object per section (sectionId,
     * noOfOption, sectionName), then the array of all questions (each with its secId).
     */
    private JsonObject solutionData(JsonObject paper, String qsetId, JsonObject attempt, String onlyBookmarksOf) {
        JsonArray info = new JsonArray();
        JsonArray items = new JsonArray();
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            JsonObject paperSection = paperSections.get(s).getAsJsonObject();
            JsonObject section = new JsonObject();
            section.addProperty("sectionId", String.valueOf(s + 1));
            section.addProperty("noOfOption", String.valueOf(optionCount(paperSection)));
            section.addProperty("sectionName", str(paperSection, "name"));
            info.add(section);
            JsonArray list = questions(paperSection);
            for (int i = 0; i < list.size(); i++) {
                JsonObject question = list.get(i).getAsJsonObject();
                if (onlyBookmarksOf == null || bookmark(onlyBookmarksOf, str(question, "id")) != null) {
                    items.add(solutionItem(qsetId, s, question, attempt == null ? "x" : answer(attempt, s, i)));
                }
            }
        }
        info.add(items);
        JsonObject result = new JsonObject();
        result.add("SectionQuesInfo", info);
        return result;
    }

    /** The solutions of the attempt (score card's Solutions button, section-test Solutions tab). */
    public StubResponse solutions(StubRequest request) {
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(request.param("userId"), qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        return StubResponse.json(wrap(solutionData(paper, qsetId, attempt, null)));
    }

    /** The section-test Bookmarks tab: the solutions of the paper's questions the user bookmarked. */
    public StubResponse bookmarkedSolutions(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        if (paper == null) {
            return StubResponse.error(404, "No test " + qsetId + ".");
        }
        return StubResponse.json(wrap(solutionData(paper, qsetId, data().attempt(userId, qsetId, true), userId)));
    }

    /**
     * The score card's Bookmarks: per section with bookmarks, its option count (numberOfSection)
     * and its bookmarked questions (sectionObj, same order); bookmarkMessage when there are none.
     */
    public StubResponse analysisBookmarks(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        if (paper == null) {
            return StubResponse.error(404, "No test " + qsetId + ".");
        }
        JsonArray numberOfSection = new JsonArray();
        JsonObject sectionObj = new JsonObject();
        for (JsonElement element : sections(paper)) {
            JsonObject paperSection = element.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement q : questions(paperSection)) {
                JsonObject question = q.getAsJsonObject();
                JsonObject bookmark = bookmark(userId, str(question, "id"));
                if (bookmark == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                JsonObject parameter = new JsonObject();
                parameter.addProperty("questionId", str(question, "id"));
                JsonObject removeButton = new JsonObject();
                removeButton.add("buttonParameter", parameter);
                item.add("removeBookmarkButton", removeButton);
                item.addProperty("userRemarks", str(bookmark, "remark"));
                for (int i = 0; i < LETTERS.length; i++) {
                    JsonObject optionObj = new JsonObject();
                    optionObj.addProperty("optionText", option(question, i));
                    item.add("option" + (i + 1) + "Obj", optionObj);
                }
                item.addProperty("questionSolution", str(question, "solution"));
                item.addProperty("correctAns", str(question, "answer"));
                item.addProperty("questionInstruction", str(question, "instruction"));
                item.addProperty("questionTxt", str(question, "question"));
                item.addProperty("questionType", isSub(question) ? "sub" : "obj");
                items.add(item);
            }
            if (items.size() > 0) {
                JsonObject section = new JsonObject();
                section.addProperty("noOfOption", String.valueOf(optionCount(paperSection)));
                section.addProperty("sectionName", str(paperSection, "name"));
                numberOfSection.add(section);
                sectionObj.add(str(paperSection, "name"), items);
            }
        }
        JsonObject result = new JsonObject();
        result.add("numberOfSection", numberOfSection);
        if (sectionObj.size() > 0) {
            result.add("sectionObj", sectionObj);
        } else {
            result.addProperty("bookmarkMessage", "You have not bookmarked any question of this test.");
        }
        return StubResponse.json(wrap(result));
    }

    /** Bookmarks a question for the user (with the remark sent); a second bookmark of it replaces the remark. */
    public StubResponse addBookmark(StubRequest request) {
        String userId = request.param("userId");
        String questionId = request.param("questionId", "qId");
        Object[] where = findQuestion(questionId);
        if (userId.isEmpty() || where == null) {
            return StubResponse.error(404, "No question " + questionId + ".");
        }
        JsonObject bookmark = bookmark(userId, questionId);
        if (bookmark == null) {
            bookmark = new JsonObject();
            bookmark.addProperty("userId", userId);
            bookmark.addProperty("questionId", questionId);
            bookmark.addProperty("qsetId", (String) where[0]);
            data().list("bookmarks").add(bookmark);
        }
        bookmark.addProperty("remark", request.param("remark"));
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", "Bookmarked successfully!");
        return StubResponse.json(json);
    }

    /** Removes the user's bookmark of a question. */
    public StubResponse removeBookmark(StubRequest request) {
        String userId = request.param("userId");
        String questionId = request.param("questionId", "qId");
        boolean removed = false;
        for (Iterator<JsonElement> it = data().list("bookmarks").iterator(); it.hasNext(); ) {
            JsonObject bookmark = it.next().getAsJsonObject();
            if (str(bookmark, "userId").equals(userId) && str(bookmark, "questionId").equals(questionId)) {
                it.remove();
                removed = true;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", removed ? "success" : "fail");
        json.addProperty("message", removed ? "Removed successfully!" : "The question is not bookmarked.");
        return StubResponse.json(json);
    }

    /** All the user's bookmarks, one list per paper (by its name), after a "Heading". */
    public StubResponse allBookmarks(StubRequest request) {
        JsonObject result = new JsonObject();
        result.addProperty("Heading", "My Bookmarks");
        for (JsonObject bookmark : bookmarksOf(request.param("userId"))) {
            Object[] where = findQuestion(str(bookmark, "questionId"));
            if (where == null) {
                continue;
            }
            JsonObject question = question(where);
            String name = str(data().paper((String) where[0]), "qsetName");
            if (!result.has(name)) {
                result.add(name, new JsonArray());
            }
            JsonObject item = new JsonObject();
            if (!str(question, "instruction").isEmpty()) {
                item.addProperty("instruction", str(question, "instruction"));
            }
            item.addProperty("Your Remark:", str(bookmark, "remark"));
            item.addProperty("Question", str(question, "question"));
            for (int i = 0; question.has("options") && i < question.getAsJsonArray("options").size(); i++) {
                item.addProperty("Option " + (i + 1), option(question, i));
            }
            JsonObject parameters = new JsonObject();
            parameters.addProperty("questionId", str(question, "id"));
            parameters.addProperty("questionAns", str(question, "answer"));
            JsonObject solutionButton = new JsonObject();
            solutionButton.add("buttonURLParameters", parameters);
            item.add("solutionButton", solutionButton);
            result.getAsJsonArray(name).add(item);
        }
        return StubResponse.json(wrap(result));
    }

    /** The question, its instruction and its solution. */
    public StubResponse viewSolution(StubRequest request) {
        String questionId = request.param("questionId", "qId");
        Object[] where = findQuestion(questionId);
        if (where == null) {
            return StubResponse.error(404, "No question " + questionId + ".");
        }
        JsonObject question = question(where);
        JsonObject result = new JsonObject();
        result.addProperty("instruction", str(question, "instruction"));
        result.addProperty("Question", str(question, "question"));
        result.addProperty("Solution", str(question, "solution"));
        return StubResponse.json(wrap(result));
    }

    // ---------------------------------------------------------------- question analysis, toppers, videos

    /**
     * Each question of the attempt, by section: difficulty label, topic, the user's marks,
     * whether it was right, how many takers got it right, the user's time and the average time
     * of the takers at or above the 90th percentile.
     */
    public StubResponse questionAnalysis(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(userId, qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        List<JsonObject> takers = submittedAttempts(qsetId);
        List<JsonObject> toppers = new ArrayList<>();
        for (JsonObject taker : takers) {
            if (Double.parseDouble(overallPercentile(paper, taker)) >= 90) {
                toppers.add(taker);
            }
        }
        JsonObject tableData = new JsonObject();
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            JsonArray rows = new JsonArray();
            JsonArray list = questions(paperSections.get(s).getAsJsonObject());
            for (int i = 0; i < list.size(); i++) {
                JsonObject question = list.get(i).getAsJsonObject();
                String status = SectionalTestHandlers.status(question, answer(attempt, s, i));
                int right = 0;
                for (JsonObject taker : takers) {
                    if (SectionalTestHandlers.status(question, answer(taker, s, i)).equals("correct")) {
                        right++;
                    }
                }
                long topperTime = 0;
                for (JsonObject topper : toppers) {
                    topperTime += time(topper, s, i);
                }
                JsonObject row = new JsonObject();
                row.addProperty("questionLabel", label(str(question, "difficulty")));
                row.addProperty("Topic", str(question, "topic"));
                row.addProperty("Your Score", signed(SectionalTestHandlers.marks(question, status)));
                row.addProperty("Attempt", status.equals("correct") ? "Correct" : status.equals("incorrect") ? "Wrong" : "Not attempted");
                row.addProperty("Accuracy", String.valueOf(Math.round(100.0 * right / takers.size())));
                row.addProperty("Your Time (in min:sec)", minSec(time(attempt, s, i)));
                row.addProperty("Avg Time of 90+%ilers (in min:sec)", toppers.isEmpty() ? "--" : minSec(topperTime / toppers.size()));
                JsonObject parameters = new JsonObject();
                parameters.addProperty("questionId", str(question, "id"));
                JsonObject moduleButton = new JsonObject();
                moduleButton.add("buttonURLParameters", parameters);
                row.add("moduleButton", moduleButton);
                rows.add(row);
            }
            tableData.add(str(paperSections.get(s).getAsJsonObject(), "name"), rows);
        }
        JsonObject result = new JsonObject();
        result.add("tableData", tableData);
        return StubResponse.json(wrap(result));
    }

    private static String label(String difficulty) {
        switch (difficulty) {
            case "Easy": return "Easy-Medium";
            case "Medium": return "Medium-Difficult";
            case "Difficult": return "Tough";
            default: return difficulty;
        }
    }

    /** The ten best submitted attempts of the paper: rank, enrolment id, city, percentile. */
    public StubResponse toppers(StubRequest request) {
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        if (paper == null) {
            return StubResponse.error(404, "No test " + qsetId + ".");
        }
        List<JsonObject> takers = submittedAttempts(qsetId);
        takers.sort((a, b) -> Integer.compare(score(b), score(a)));
        JsonArray toppers = new JsonArray();
        for (int i = 0; i < takers.size() && i < 10; i++) {
            JsonObject taker = takers.get(i);
            JsonObject user = data().findUser(str(taker, "userId"));
            JsonObject row = new JsonObject();
            row.addProperty("serialNumber", String.valueOf(i + 1));
            row.addProperty("enrollId", "ENR-" + str(taker, "userId"));
            row.addProperty("cityName", str(user, "serviceLocation"));
            row.addProperty("clPercentile", overallPercentile(paper, taker));
            toppers.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("heading", "Toppers of " + str(paper, "qsetName"));
        result.add("toppers", toppers);
        return StubResponse.json(wrap(result));
    }

    /** The videos (analysis.json, by topic) of the topics of the questions the attempt got wrong or skipped. */
    public StubResponse videoAnalysis(StubRequest request) {
        String qsetId = qsetId(request);
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(request.param("userId"), qsetId, true);
        if (paper == null || attempt == null) {
            return noAttempt(qsetId);
        }
        JsonObject videosByTopic = analysisData().getAsJsonObject("videos");
        List<String> topics = new ArrayList<>();
        JsonArray videos = new JsonArray();
        JsonArray paperSections = sections(paper);
        for (int s = 0; s < paperSections.size(); s++) {
            JsonArray list = questions(paperSections.get(s).getAsJsonObject());
            for (int i = 0; i < list.size(); i++) {
                JsonObject question = list.get(i).getAsJsonObject();
                String topic = str(question, "topic");
                if (SectionalTestHandlers.status(question, answer(attempt, s, i)).equals("correct") || topics.contains(topic) || !videosByTopic.has(topic)) {
                    continue;
                }
                topics.add(topic);
                JsonObject video = videosByTopic.getAsJsonObject(topic);
                JsonObject item = new JsonObject();
                item.addProperty("videoTitle", str(video, "videoTitle"));
                item.addProperty("videoURL", server.rootUrl() + "media/" + str(video, "file"));
                videos.add(item);
            }
        }
        JsonObject json = new JsonObject();
        json.add("videos", videos);
        return StubResponse.json(json);
    }

    // ---------------------------------------------------------------- mock analysis and drill-down

    /**
     * The user's submitted mocks of the product, each with its sections' (and overall) scores and
     * percentiles and the parameters of its detailed report, after the list's top buttons. The
     * list is named as the screen reads it for the product: "CAT Mock Analysis" (MBA), "LST Mock
     * Analysis" (LST), else "Mock Analysis".
     */
    public StubResponse mockAnalysis(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = request.param("prodCat", "prodcat");
        JsonArray buttons = new JsonArray();
        for (JsonElement element : analysisData().getAsJsonArray("mockAnalysisButtons")) {
            JsonObject button = element.getAsJsonObject().deepCopy();
            button.addProperty("buttonURL", str(button, "buttonURL").replace("{prodCat}", prod(request)));
            buttons.add(button);
        }
        JsonArray mocks = new JsonArray();
        for (JsonObject attempt : submittedOfKind(userId, "mock", prodCat)) {
            String qsetId = str(attempt, "qsetId");
            JsonObject paper = data().paper(qsetId);
            JsonArray names = new JsonArray();
            JsonArray scores = new JsonArray();
            JsonArray percentiles = new JsonArray();
            JsonArray paperSections = sections(paper);
            for (int s = 0; s < paperSections.size(); s++) {
                names.add(str(paperSections.get(s).getAsJsonObject(), "name"));
                scores.add(String.valueOf(sectionScore(attempt, s)));
                percentiles.add(sectionPercentile(attempt, s));
            }
            names.add("Overall");
            scores.add(String.valueOf(score(attempt)));
            percentiles.add(overallPercentile(paper, attempt));
            JsonObject parameters = new JsonObject();
            parameters.addProperty("qsetId", qsetId);
            parameters.addProperty("qsetName", str(paper, "qsetName"));
            JsonObject report = new JsonObject();
            report.add("buttonURLParameters", parameters);
            JsonObject mock = new JsonObject();
            mock.addProperty("Mock", str(paper, "qsetName"));
            mock.addProperty("Duration (mins)", String.valueOf(num(paper, "timeInSeconds") / 60));
            mock.add("Sections", names);
            mock.add("Score", scores);
            mock.add("Percentile", percentiles);
            mock.add("Detailed Reports", report);
            mocks.add(mock);
        }
        JsonObject result = new JsonObject();
        result.add("topButton", buttons);
        result.add(prodCat.equals("MBA") ? "CAT Mock Analysis" : prodCat.equals("LST") ? "LST Mock Analysis" : "Mock Analysis", mocks);
        return StubResponse.json(wrap(result));
    }

    /**
     * Drill-down of the user's submitted mocks: one entry per section name (a tab), with a table
     * per difficulty of topic rows (questions, attempts, share right, and the parameters that list
     * those answers) and one graph bar group per topic.
     */
    public StubResponse drillDownAnalysis(StubRequest request) {
        String userId = request.param("userId");
        // section -> difficulty -> topic -> {questions, attempted, correct}
        Map<String, Map<String, Map<String, int[]>>> tally = new LinkedHashMap<>();
        for (JsonObject attempt : submittedOfKind(userId, "mock", request.param("prodCat", "prodcat"))) {
            JsonArray paperSections = sections(data().paper(str(attempt, "qsetId")));
            for (int s = 0; s < paperSections.size(); s++) {
                JsonObject paperSection = paperSections.get(s).getAsJsonObject();
                Map<String, Map<String, int[]>> byDifficulty = tally.computeIfAbsent(str(paperSection, "name"), k -> new LinkedHashMap<>());
                JsonArray list = questions(paperSection);
                for (int i = 0; i < list.size(); i++) {
                    JsonObject question = list.get(i).getAsJsonObject();
                    String status = SectionalTestHandlers.status(question, answer(attempt, s, i));
                    int[] counts = byDifficulty.computeIfAbsent(str(question, "difficulty"), k -> new LinkedHashMap<>())
                            .computeIfAbsent(str(question, "topic"), k -> new int[3]);
                    counts[0]++;
                    counts[1] += status.equals("not-attempted") ? 0 : 1;
                    counts[2] += status.equals("correct") ? 1 : 0;
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("Heading", "Drill-down of your mocks");
        for (Map.Entry<String, Map<String, Map<String, int[]>>> section : tally.entrySet()) {
            JsonObject tableData = new JsonObject();
            Map<String, int[]> byTopic = new LinkedHashMap<>();
            for (Map.Entry<String, Map<String, int[]>> difficulty : section.getValue().entrySet()) {
                JsonArray rows = new JsonArray();
                for (Map.Entry<String, int[]> topic : difficulty.getValue().entrySet()) {
                    int[] counts = topic.getValue();
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("moduleName", topic.getKey());
                    parameters.addProperty("moduleId", section.getKey());
                    parameters.addProperty("type", difficulty.getKey());
                    JsonObject button = new JsonObject();
                    button.addProperty("buttonURL", prod(request) + "/sis/ShowMockAnsDrill");
                    button.add("buttonURLParameters", parameters);
                    JsonObject row = new JsonObject();
                    row.addProperty("Topic", topic.getKey());
                    row.addProperty("No of Qs", String.valueOf(counts[0]));
                    row.addProperty("Attempt", String.valueOf(counts[1]));
                    row.addProperty("Correct (%)", String.valueOf(Math.round(100.0 * counts[2] / counts[0])));
                    row.add("button", button);
                    rows.add(row);
                    int[] sum = byTopic.computeIfAbsent(topic.getKey(), k -> new int[3]);
                    for (int k = 0; k < 3; k++) {
                        sum[k] += counts[k];
                    }
                }
                tableData.add(difficulty.getKey(), rows);
            }
            JsonArray graphData = new JsonArray();
            for (Map.Entry<String, int[]> topic : byTopic.entrySet()) {
                JsonObject bar = new JsonObject();
                bar.addProperty("moduleName", topic.getKey());
                bar.addProperty("noOfQuestion", topic.getValue()[0]);
                bar.addProperty("attemptQuestion", topic.getValue()[1]);
                bar.addProperty("correctQuestion", topic.getValue()[2]);
                graphData.add(bar);
            }
            JsonObject tab = new JsonObject();
            tab.addProperty("tableHeading", section.getKey() + ": topics across your mocks");
            tab.add("tableData", tableData);
            tab.add("graphData", graphData);
            result.add(section.getKey(), tab);
        }
        return StubResponse.json(wrap(result));
    }

    /**
     * The questions of one drill-down row (section moduleId, topic moduleName, difficulty type)
     * from the user's submitted mocks, with the user's answer, the right one and the solution.
     */
    public StubResponse drillDownAnswers(StubRequest request) {
        String userId = request.param("userId");
        JsonArray items = new JsonArray();
        for (JsonObject attempt : submittedOfKind(userId, "mock", request.param("prodCat", "prodcat"))) {
            JsonArray paperSections = sections(data().paper(str(attempt, "qsetId")));
            for (int s = 0; s < paperSections.size(); s++) {
                if (!str(paperSections.get(s).getAsJsonObject(), "name").equals(request.param("moduleId"))) {
                    continue;
                }
                JsonArray list = questions(paperSections.get(s).getAsJsonObject());
                for (int i = 0; i < list.size(); i++) {
                    JsonObject question = list.get(i).getAsJsonObject();
                    if (!str(question, "topic").equals(request.param("moduleName")) || !str(question, "difficulty").equals(request.param("type"))) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("questionId", str(question, "id"));
                    JsonObject form = new JsonObject();
                    form.add("formURLParameters", parameters);
                    item.add("bookMarkForm", form);
                    item.addProperty("userAns", answer(attempt, s, i));
                    for (int k = 0; question.has("options") && k < question.getAsJsonArray("options").size(); k++) {
                        item.addProperty("Option " + (k + 1), option(question, k));
                    }
                    item.addProperty("solution", str(question, "solution"));
                    item.addProperty("correctAns", str(question, "answer"));
                    item.addProperty("instruction", str(question, "instruction"));
                    item.addProperty("questionText", str(question, "question"));
                    items.add(item);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("Questions", items);
        return StubResponse.json(wrap(result));
    }
}
