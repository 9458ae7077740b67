package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The mock tests' questions and answers endpoints of the stand-in for the app's server. The mock
 * quiz screens fetch one section at a time from MockTestQuestions (the submitURL that
 * MBATestValidatorNew gives them): the section the user's attempt is on, which moves on when a
 * section is submitted to AcceptAnsNew (or AcceptAnsNewGMAT for GMAT users), scored there as the
 * section tests are. Papers come from tests.json, attempts live in the in-memory list "attempts".
 */
public class MockQuizHandlers {

    /** Option letters of the answer slots 1..5, the option ids the quiz submits. */
    private static final String[] LETTERS = {"a", "b", "c", "d", "e"};

    /** Products whose users take mocks in the CACS quiz screen (as the instruction screen picks it). */
    private static final List<String> CACS_PRODUCTS = Arrays.asList("CA", "CS", "SSC");

    private final StubServer server;

    public MockQuizHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("MockTestQuestions", this::mockTestQuestions);
        handlers.put("AcceptAnsNewGMAT", this::acceptAnswersGMAT);
    }

    private StubData data() {
        return server.getData();
    }

    /**
     * The questions of the section the user's attempt is on (the attempt starts on the first
     * fetch), with the paper's section count; the "asd" sent is not needed, since the attempt knows
     * its section. Every reply carries a "data" object, which the quiz reads before its status
     * checks: an unknown test answers loadStatus "fail", a submitted one "Test already submitted".
     */
    public StubResponse mockTestQuestions(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = request.param("qsetId", "qset");
        JsonObject paper = data().paper(qsetId);
        JsonObject json = new JsonObject();
        if (paper == null || userId.isEmpty()) {
            json.addProperty("loadStatus", "fail");
            json.add("data", new JsonObject());
            return StubResponse.json(json);
        }
        if (data().attempt(userId, qsetId, true) != null) {
            json.addProperty("message", "Test already submitted");
            json.add("data", new JsonObject());
            return StubResponse.json(json);
        }
        JsonObject attempt = data().attempt(userId, qsetId, false);
        if (attempt == null) {
            attempt = new JsonObject();
            attempt.addProperty("userId", userId);
            attempt.addProperty("qsetId", qsetId);
            attempt.addProperty("qsetName", str(paper, "qsetName"));
            attempt.addProperty("kind", str(paper, "kind"));
            attempt.addProperty("activeSection", 1);
            attempt.addProperty("submitted", false);
            attempt.addProperty("startedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            attempt.add("sections", new JsonArray());
            data().list("attempts").add(attempt);
        }
        JsonArray sections = paper.getAsJsonArray("sections");
        int active = attempt.get("activeSection").getAsInt();
        JsonObject section = sections.get(active - 1).getAsJsonObject();
        json.addProperty("sectionCount", String.valueOf(sections.size()));
        if (CACS_PRODUCTS.contains(request.param("prodCat"))) {
            json.add("data", cacsSection(section));
            return StubResponse.json(json);
        }
        int first = 1;
        for (int s = 0; s < active - 1; s++) {
            first += sections.get(s).getAsJsonObject().getAsJsonArray("questions").size();
        }
        JsonObject result = section(section, active, first);
        json.add("data", result);
        if (hasHindi(section)) {
            // The Civil quiz re-reads its Hindi text as ISO-8859-1 bytes decoded as UTF-8: the
            // UTF-8 text is sent labelled ISO-8859-1, as the app's server sends it.
            return new StubResponse(200, "application/json; charset=ISO-8859-1",
                    json.toString().getBytes(StandardCharsets.UTF_8));
        }
        return StubResponse.json(json);
    }

    /**
     * A section as WriteMocksQuizActivity (and its Law and Civil variants) read it: the active
     * section's id, one sectionData entry (name, question-number range, the option ids) and its
     * questions numbered through the paper from first; Hindi text where the paper has it.
     */
    private JsonObject section(JsonObject section, int active, int first) {
        JsonArray questions = section.getAsJsonArray("questions");
        JsonObject sectionInfo = new JsonObject();
        sectionInfo.addProperty("sectionName", str(section, "name"));
        sectionInfo.addProperty("minQuestionNumber", String.valueOf(first));
        sectionInfo.addProperty("maxQuestionNumber", String.valueOf(first + questions.size() - 1));
        for (int i = 0; i < LETTERS.length; i++) {
            sectionInfo.addProperty("option" + (i + 1), LETTERS[i]);
        }
        JsonArray sectionData = new JsonArray();
        sectionData.add(sectionInfo);

        JsonArray questionData = new JsonArray();
        for (int q = 0; q < questions.size(); q++) {
            JsonObject question = questions.get(q).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("questionNo", String.valueOf(first + q));
            item.addProperty("questionId", str(question, "id"));
            item.addProperty("questionType", str(question, "type"));
            item.addProperty("instruction", str(question, "instruction"));
            item.addProperty("question", str(question, "question"));
            JsonArray options = question.has("options") ? question.getAsJsonArray("options") : new JsonArray();
            for (int i = 0; i < options.size(); i++) {
                item.addProperty("option" + (i + 1), options.get(i).getAsString());
            }
            if (question.has("questionHindi")) {
                item.addProperty("questionHindi", str(question, "questionHindi"));
                item.addProperty("instructionHindi", str(question, "instructionHindi"));
                JsonArray hindi = question.has("optionsHindi") ? question.getAsJsonArray("optionsHindi") : new JsonArray();
                for (int i = 0; i < hindi.size(); i++) {
                    item.addProperty("option" + (i + 1) + "Hindi", hindi.get(i).getAsString());
                }
            }
            questionData.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("activeSectionId", String.valueOf(active));
        result.add("sectionData", sectionData);
        result.add("questionData", questionData);
        return result;
    }

    /** A section as WriteMocksQuizActivityCACS reads it: its name, the language, the questions' text and four options. */
    private static JsonObject cacsSection(JsonObject section) {
        JsonObject sectionInfo = new JsonObject();
        sectionInfo.addProperty("sectionName", str(section, "name"));
        JsonObject languageInfo = new JsonObject();
        languageInfo.addProperty("name", "English");
        JsonArray questionInfo = new JsonArray();
        for (JsonElement element : section.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("questionText", str(question, "question"));
            item.addProperty("instruction", str(question, "instruction"));
            JsonArray options = question.has("options") ? question.getAsJsonArray("options") : new JsonArray();
            for (int i = 0; i < options.size(); i++) {
                item.addProperty("option" + (i + 1), options.get(i).getAsString());
            }
            questionInfo.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("sectionInfo", sectionInfo);
        result.add("languageInfo", languageInfo);
        result.add("questionInfo", questionInfo);
        return result;
    }

    private static boolean hasHindi(JsonObject section) {
        for (JsonElement question : section.getAsJsonArray("questions")) {
            if (question.getAsJsonObject().has("questionHindi")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The mock quiz's section submit for GMAT users: scored and moved on exactly as AcceptAnsNew
     * does it (+3 right, -1 wrong MCQ, 0 wrong typed answer or skipped).
     */
    public StubResponse acceptAnswersGMAT(StubRequest request) {
        return new SectionalTestHandlers(server).acceptAnswers(request);
    }
}
