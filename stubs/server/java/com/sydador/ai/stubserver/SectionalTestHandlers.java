package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

/**
 * The sectional tests, CAT readiness tests and their instructions endpoints of the stand-in for the app's server.
 * Papers come from tests.json, the section-test lists (CAT / non-CAT / GMAT groups and topics) from
 * sectionaltests.json, and the users' attempts live in the in-memory list "attempts": a section is
 * scored when it is submitted, the attempt moves on to its next section, and the last one closes it.
 */
public class SectionalTestHandlers {

    /** Option letters of the answer slots 1..5. */
    private static final String[] LETTERS = {"a", "b", "c", "d", "e"};

    private final StubServer server;

    public SectionalTestHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("TestGymClassic", this::testGym);
        handlers.put("TestGymSection", this::testGym);
        handlers.put("resetTest", this::resetTest);
        handlers.put("MBATestValidator", request -> testValidator(request, "endpoints/%s/online/TakeSectionTest/"));
        handlers.put("CLATTestValidator", request -> testValidator(request, "endpoints/%s/online/TakeSectionTest/"));
        // The mock quiz screens take their questions from the mocks' own endpoint.
        handlers.put("MBATestValidatorNew", request -> testValidator(request, "/endpoints/%s/online/MockTestQuestions/"));
        handlers.put("TakeSectionTest", this::takeSectionTest);
        handlers.put("AcceptAnsNew", this::acceptAnswers);
    }

    private StubData data() {
        return server.getData();
    }

    /**
     * The section tests of the user's product, grouped as sectionaltests.json lists them: each group
     * maps its topics to rows of tests with the user's status (GIVEN once an attempt is submitted).
     * Products with a "testGYMASPData" list also get the topics' icons in "testGYMASPDataHeader".
     */
    public StubResponse testGym(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = request.param("prodCat", "prodcat");
        if (prodCat.isEmpty()) {
            prodCat = request.getProd();
        }
        JsonObject json = new JsonObject();
        JsonElement lists = data().get("sectionaltests").getAsJsonObject().get(prodCat);
        if (lists == null) {
            json.add("testGYMASPData", new JsonObject());
            json.add("testGYMASPDataHeader", new JsonObject());
            return StubResponse.json(json);
        }
        for (Map.Entry<String, JsonElement> list : lists.getAsJsonObject().entrySet()) {
            JsonObject groups = new JsonObject();
            JsonObject headers = new JsonObject();
            for (Map.Entry<String, JsonElement> group : list.getValue().getAsJsonObject().entrySet()) {
                JsonObject topics = new JsonObject();
                JsonObject topicHeaders = new JsonObject();
                for (Map.Entry<String, JsonElement> topic : group.getValue().getAsJsonObject().entrySet()) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement qsetId : topic.getValue().getAsJsonObject().getAsJsonArray("tests")) {
                        JsonObject paper = data().paper(qsetId.getAsString());
                        if (paper != null) {
                            rows.add(testRow(userId, qsetId.getAsString(), paper, prodCat));
                        }
                    }
                    topics.add(topic.getKey(), rows);
                    JsonObject headerBody = new JsonObject();
                    headerBody.addProperty("contentIconURL", str(topic.getValue().getAsJsonObject(), "icon"));
                    JsonObject header = new JsonObject();
                    header.add("headerBody", headerBody);
                    topicHeaders.add(topic.getKey(), header);
                }
                groups.add(group.getKey(), topics);
                headers.add(group.getKey(), topicHeaders);
            }
            json.add(list.getKey(), groups);
            if (list.getKey().equals("testGYMASPData")) {
                json.add("testGYMASPDataHeader", headers);
            }
        }
        return StubResponse.json(json);
    }

    private JsonObject testRow(String userId, String qsetId, JsonObject paper, String prodCat) {
        JsonObject row = new JsonObject();
        row.addProperty("testLevel", str(paper, "level"));
        row.addProperty("testType", str(paper, "topic"));
        row.addProperty("testStatus", data().attempt(userId, qsetId, true) != null ? "GIVEN" : "NOT GIVEN");
        row.addProperty("testLink", prodCat + "/online/SectionTest.jsp?qset=" + qsetId + "&dl=" + str(paper, "level"));
        row.addProperty("testQsetName", str(paper, "qsetName"));
        JsonObject resetParameters = new JsonObject();
        resetParameters.addProperty("qsetId", qsetId);
        JsonObject resetData = new JsonObject();
        resetData.addProperty("resetLinkURL", "MBA/sis/resetTest/");
        resetData.add("resetLinkURLParameters", resetParameters);
        row.add("resetData", resetData);
        return row;
    }

    /** Removes the user's attempts of the test, taken or in progress, so it can be taken again. */
    public StubResponse resetTest(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = request.param("qsetId", "qset");
        int removed = 0;
        for (Iterator<JsonElement> it = data().list("attempts").iterator(); it.hasNext(); ) {
            JsonObject attempt = it.next().getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(qsetId)) {
                it.remove();
                removed++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", removed > 0 ? "success" : "fail");
        json.addProperty("message", removed > 0 ? "Test reset successfully." : "No attempt of this test to reset.");
        json.addProperty("qsetId", qsetId);
        return StubResponse.json(json);
    }

    /**
     * The instructions of a test (MBATestValidator for the section tests, MBATestValidatorNew for
     * the mock and prelim instructions, CLATTestValidator for the section practice rows, whose body
     * is the row's link parameters). A test the user has already submitted answers "redirect".
     * submitPath (with %s for the product) is where the quiz screen fetches the questions.
     */
    public StubResponse testValidator(StubRequest request, String submitPath) {
        String userId = request.param("userId");
        String qsetId = request.param("qset", "qsetId");
        JsonObject paper = data().paper(qsetId);
        JsonObject json = new JsonObject();
        if (paper == null) {
            json.addProperty("status", "fail");
            json.addProperty("message", "No test " + qsetId + ".");
            return StubResponse.json(json);
        }
        if (data().attempt(userId, qsetId, true) != null) {
            json.addProperty("redirect", "YES");
            json.addProperty("qsetId", qsetId);
            return StubResponse.json(json);
        }
        String prodCat = request.param("prodCat");
        if (prodCat.isEmpty()) {
            prodCat = str(paper, "prodCat");
        }
        int questions = 0;
        JsonArray sections = paper.getAsJsonArray("sections");
        for (JsonElement section : sections) {
            questions += section.getAsJsonObject().getAsJsonArray("questions").size();
        }
        int minutes = paper.get("timeInSeconds").getAsInt() / 60;
        String html = "<h3>" + str(paper, "qsetName") + "</h3><ul>"
                + "<li>The test has " + sections.size() + (sections.size() == 1 ? " section" : " sections")
                + " and " + questions + " questions.</li>"
                + "<li>Each section has " + minutes + " minutes; the sections follow one another.</li>"
                + "<li>Each correct answer earns 3 marks. A wrong MCQ answer costs 1 mark; a wrong typed answer costs nothing.</li>"
                + "</ul>";

        JsonArray pages = new JsonArray();
        pages.add(html);
        JsonObject contentBody = new JsonObject();
        contentBody.addProperty("contentTitle", "General Instructions");
        contentBody.add("contentBody", pages);
        JsonObject instructions = new JsonObject();
        instructions.add("contentBody", contentBody);

        JsonObject submitLinkButton = new JsonObject();
        submitLinkButton.addProperty("submitURL", String.format(submitPath, prodCat));
        submitLinkButton.addProperty("submitAcceptInstruction", "I have read and understood the instructions.");
        submitLinkButton.addProperty("timeLeft", String.valueOf(paper.get("timeInSeconds").getAsInt()));

        JsonObject testDisplay = new JsonObject();
        testDisplay.addProperty("testDuration", minutes + " Minutes");
        testDisplay.addProperty("imageURL", server.rootUrl() + "media/sectionaltests/test.png");

        JsonObject result = new JsonObject();
        result.addProperty("qsetName", str(paper, "qsetName"));
        result.add("instructions", instructions);
        result.add("submitLinkButton", submitLinkButton);
        result.add("testDisplay", testDisplay);
        result.addProperty("htmlData", html);
        json.add("data", result);
        return StubResponse.json(json);
    }

    /**
     * The questions of the section the user is on (the attempt is started on the first fetch), or
     * loadStatus "fail" for an unknown or already submitted test.
     */
    public StubResponse takeSectionTest(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = request.param("qsetId", "qset");
        JsonObject paper = data().paper(qsetId);
        JsonObject json = new JsonObject();
        if (paper == null || userId.isEmpty() || data().attempt(userId, qsetId, true) != null) {
            json.addProperty("loadStatus", "fail");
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
            attempt.addProperty("startedAt", now());
            attempt.add("sections", new JsonArray());
            data().list("attempts").add(attempt);
        }
        JsonArray sections = paper.getAsJsonArray("sections");
        int active = attempt.get("activeSection").getAsInt();
        JsonObject section = sections.get(active - 1).getAsJsonObject();

        JsonArray questionData = new JsonArray();
        int number = 1;
        for (JsonElement element : section.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("questionNo", String.valueOf(number++));
            item.addProperty("questionId", str(question, "id"));
            item.addProperty("instruction", str(question, "instruction"));
            item.addProperty("questionType", str(question, "type"));
            item.addProperty("question", str(question, "question"));
            JsonArray options = question.has("options") ? question.getAsJsonArray("options") : new JsonArray();
            for (int i = 0; i < LETTERS.length; i++) {
                item.addProperty("option" + (i + 1), i < options.size() ? options.get(i).getAsString() : "null");
            }
            questionData.add(item);
        }
        JsonObject sectionInfo = new JsonObject();
        sectionInfo.addProperty("sectionName", str(section, "name"));
        sectionInfo.addProperty("sectionNo", active);
        sectionInfo.addProperty("sectionCount", sections.size());
        for (int i = 0; i < LETTERS.length; i++) {
            sectionInfo.addProperty("option" + (i + 1), LETTERS[i]);
        }
        JsonArray sectionData = new JsonArray();
        sectionData.add(sectionInfo);

        JsonObject result = new JsonObject();
        result.add("questionData", questionData);
        result.add("sectionData", sectionData);
        json.add("data", result);
        return StubResponse.json(json);
    }

    /**
     * Scores the answers of the section the user is on. While a next section remains the answer is
     * exactly {} and the attempt moves on to it; the last section closes the attempt and the answer
     * carries its totals. A repeated post of a section already scored ("asd" behind the attempt)
     * changes nothing. The mock quiz screens' sections (from MockQuizHandlers' MockTestQuestions)
     * are submitted here too.
     */
    public StubResponse acceptAnswers(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = request.param("qset", "qsetId");
        JsonObject paper = data().paper(qsetId);
        JsonObject attempt = data().attempt(userId, qsetId, false);
        JsonObject json = new JsonObject();
        if (paper == null || attempt == null) {
            JsonObject submitted = data().attempt(userId, qsetId, true);
            if (submitted != null) {
                return StubResponse.json(summary(submitted));
            }
            json.addProperty("status", "fail");
            json.addProperty("message", "No test in progress.");
            return StubResponse.json(json);
        }
        JsonArray sections = paper.getAsJsonArray("sections");
        int active = attempt.get("activeSection").getAsInt();
        String asd = request.param("asd");
        if (!asd.isEmpty() && Integer.parseInt(asd) < active) {
            return StubResponse.json(json);
        }
        JsonObject section = sections.get(active - 1).getAsJsonObject();
        JsonArray answers = jsonArray(request.getParams().get("answers"));
        JsonArray times = jsonArray(request.getParams().get("questionTimes"));
        attempt.getAsJsonArray("sections").add(score(section, answers, times));

        if (active < sections.size()) {
            attempt.addProperty("activeSection", active + 1);
            return StubResponse.json(json);
        }
        int score = 0;
        int total = 0;
        for (JsonElement scored : attempt.getAsJsonArray("sections")) {
            score += scored.getAsJsonObject().get("score").getAsInt();
            total += scored.getAsJsonObject().get("total").getAsInt();
        }
        attempt.addProperty("submitted", true);
        attempt.addProperty("submittedAt", now());
        attempt.addProperty("score", score);
        attempt.addProperty("total", total);
        attempt.addProperty("maxScore", 3 * total);
        return StubResponse.json(summary(attempt));
    }

    /** One scored section: +3 right, -1 wrong MCQ, 0 wrong typed answer, 0 skipped ("x" or ""). */
    private JsonObject score(JsonObject section, JsonArray answers, JsonArray times) {
        JsonArray questions = section.getAsJsonArray("questions");
        JsonArray given = new JsonArray();
        JsonArray spent = new JsonArray();
        int correct = 0;
        int wrong = 0;
        int skipped = 0;
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            String answer = i < answers.size() && !answers.get(i).isJsonNull() ? answers.get(i).getAsString().trim() : "x";
            if (answer.isEmpty()) {
                answer = "x";
            }
            if (!str(question, "type").equals("sub") && answer.matches("[1-5]")) {
                // The CACS mock quiz sends an option's number instead of its letter.
                answer = LETTERS[Integer.parseInt(answer) - 1];
            }
            given.add(answer);
            spent.add(i < times.size() && !times.get(i).isJsonNull() ? times.get(i).getAsLong() : 0L);
            String status = status(question, answer);
            if (status.equals("not-attempted")) {
                skipped++;
            } else if (status.equals("correct")) {
                correct++;
            } else {
                wrong++;
            }
            score += marks(question, status);
        }
        JsonObject scored = new JsonObject();
        scored.addProperty("name", str(section, "name"));
        scored.add("answers", given);
        scored.add("times", spent);
        scored.addProperty("correct", correct);
        scored.addProperty("wrong", wrong);
        scored.addProperty("skipped", skipped);
        scored.addProperty("score", score);
        scored.addProperty("total", questions.size());
        return scored;
    }

    /** "correct", "incorrect" or "not-attempted" ("x"); a typed answer is compared ignoring case. */
    static String status(JsonObject question, String answer) {
        if (answer.equals("x")) {
            return "not-attempted";
        }
        boolean sub = str(question, "type").equals("sub");
        boolean right = sub ? answer.equalsIgnoreCase(str(question, "answer").trim()) : answer.equals(str(question, "answer"));
        return right ? "correct" : "incorrect";
    }

    /** The marks of an answer: +3 right, -1 wrong MCQ, 0 wrong typed answer, 0 skipped. */
    static int marks(JsonObject question, String status) {
        if (status.equals("correct")) {
            return 3;
        }
        return status.equals("incorrect") && !str(question, "type").equals("sub") ? -1 : 0;
    }

    private static JsonObject summary(JsonObject attempt) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "submitted");
        json.addProperty("qsetId", str(attempt, "qsetId"));
        json.addProperty("score", attempt.get("score").getAsInt());
        json.addProperty("total", attempt.get("total").getAsInt());
        return json;
    }

    /** An array sent as JSON, or as the text of one (form fields). */
    private static JsonArray jsonArray(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return new JsonArray();
        }
        if (value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        JsonElement parsed = JsonParser.parseString(value.getAsString());
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
