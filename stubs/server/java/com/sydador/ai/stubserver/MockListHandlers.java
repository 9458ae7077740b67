package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The mock lists and non-CAT mock analysis endpoints of the stand-in for the app's server.
 * mocks.json holds each product's (prodCat's) mock list: groups naming the papers of tests.json it
 * lists ("qsetId") or the files under media/ it offers ("file"), and the "format" of the screen
 * that shows it (each list screen of the app reads its own JSON shape). A row's state (taken or
 * not) comes from the user's submitted attempts in the in-memory list "attempts"; every test row
 * opens the instructions served by MBATestValidatorNew. mocks.json's "testLists" holds the lists
 * of WeeklyTestActivity (topic, weekly, full-length, All India and placement tests, the toolkit)
 * and the GRE drills, by endpoint and product, built the same way.
 */
public class MockListHandlers {

    private final StubServer server;

    public MockListHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        // The list call's path depends on the product directory (ApiManager.getMocksList); the
        // list is the one of the product the request names.
        handlers.put("Mocks", this::mockList);
        handlers.put("mockTests", this::mockList);
        // FreeMock is GMAT's mock list and FinSchool's topic tests (WeeklyTestActivity TOPIC_FRM).
        handlers.put("FreeMock", request -> testLists("FreeMock").has(prodCat(request)) ? testList(request) : mockList(request));
        handlers.put("MockTest", this::mockList);
        handlers.put("test", this::mockList);
        handlers.put("SubjectTest", this::mockList);
        handlers.put("AnalysisNonCat", this::nonCatAnalysis);
        handlers.put("TopicTest", this::testList);
        handlers.put("WeeklyTest", this::testList);
        handlers.put("FullLenthTest", this::testList);
        handlers.put("AllIndiaTest", this::testList);
        handlers.put("PlacementTest", this::testList);
        handlers.put("diagnostic-test/analysis", this::testList);
        handlers.put("GreDrillsTest", this::testList);
    }

    private StubData data() {
        return server.getData();
    }

    /** The user's submitted attempt of the paper, or null. */
    private JsonObject submitted(String userId, String qsetId) {
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(qsetId) && isSubmitted(attempt)) {
                return attempt;
            }
        }
        return null;
    }

    private static boolean isSubmitted(JsonObject attempt) {
        return attempt.has("submitted") && attempt.get("submitted").getAsBoolean();
    }

    private static int questionCount(JsonObject paper) {
        int questions = 0;
        for (JsonElement section : paper.getAsJsonArray("sections")) {
            questions += section.getAsJsonObject().getAsJsonArray("questions").size();
        }
        return questions;
    }

    private static int num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /** The attempt's marks: its "score", else the sum of its sections' scores. */
    private static int score(JsonObject attempt) {
        if (attempt.has("score")) {
            return num(attempt, "score");
        }
        int score = 0;
        for (JsonElement section : attempt.getAsJsonArray("sections")) {
            score += num(section.getAsJsonObject(), "score");
        }
        return score;
    }

    private static int sectionScore(JsonObject attempt, int s) {
        JsonArray sections = attempt.getAsJsonArray("sections");
        return sections != null && s < sections.size() ? num(sections.get(s).getAsJsonObject(), "score") : 0;
    }

    /** What a row says of the paper for this user: when it was taken and the score, or that it is not taken yet. */
    private static String state(JsonObject paper, JsonObject attempt) {
        if (attempt == null) {
            return "Not taken yet";
        }
        int max = attempt.has("maxScore") ? num(attempt, "maxScore") : 3 * questionCount(paper);
        String date = str(attempt, "submittedAt");
        return "Taken on " + (date.length() >= 10 ? date.substring(0, 10) : date) + ", score " + score(attempt) + " / " + max;
    }

    /** The paper's size, as the rows of a test not taken yet describe it. */
    private static String details(JsonObject paper) {
        int sections = paper.getAsJsonArray("sections").size();
        return sections + (sections == 1 ? " section, " : " sections, ") + questionCount(paper) + " questions, "
                + num(paper, "timeInSeconds") / 60 + " minutes";
    }

    /** A file under media/ as the app fetches it. */
    private String fileUrl(JsonObject item) {
        return server.rootUrl() + "media/" + str(item, "file");
    }

    private static JsonObject qset(String qsetId) {
        JsonObject parameters = new JsonObject();
        parameters.addProperty("qset", qsetId);
        return parameters;
    }

    /**
     * The mock list of the product the request names (its prodCat, else the product whose
     * directory is the path's product segment), built in that product's format.
     */
    public StubResponse mockList(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = request.param("prodCat", "prodcat");
        String directory = request.getProd();
        JsonObject product = data().findProduct(prodCat);
        if (product == null) {
            for (JsonElement element : data().products()) {
                if (str(element.getAsJsonObject(), "directory").equals(directory)) {
                    product = element.getAsJsonObject();
                    prodCat = str(product, "prodCat");
                }
            }
        }
        if (directory.isEmpty() && product != null) {
            directory = str(product, "directory");
        }
        JsonElement list = data().get("mocks").getAsJsonObject().get(prodCat);
        JsonObject json = new JsonObject();
        if (list == null || !list.isJsonObject() || userId.isEmpty()) {
            json.addProperty("status", "fail");
            json.addProperty("message", "No mocks for " + prodCat + ".");
            json.add("data", new JsonObject());
            return StubResponse.json(json);
        }
        String format = str(list.getAsJsonObject(), "format");
        JsonObject groups = list.getAsJsonObject().getAsJsonObject("groups");
        // The instruction screens post to this path (".jsp" removed); the Civil one posts it as it is.
        String validator = directory + "/online/MBATestValidatorNew" + (format.equals("civil") ? "" : ".jsp");

        JsonObject result = new JsonObject();
        for (Map.Entry<String, JsonElement> group : groups.entrySet()) {
            result.add(group.getKey(), group(format, group.getKey(), group.getValue(), userId, validator));
        }
        json.addProperty("status", "success");
        if (format.equals("sections")) {
            // WriteMocksEngg reads its sections from a top-level "Mocks".
            json.add("Mocks", result);
        } else {
            json.add("data", result);
        }
        return StubResponse.json(json);
    }

    /** One group of the list: its rows, or for a group of groups (CS link groups) each inner group. */
    private JsonElement group(String format, String name, JsonElement items, String userId, String validator) {
        if (items.isJsonObject()) {
            JsonObject inner = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : items.getAsJsonObject().entrySet()) {
                inner.add(entry.getKey(), group(format, entry.getKey(), entry.getValue(), userId, validator));
            }
            return inner;
        }
        JsonArray rows = new JsonArray();
        int number = 1;
        for (JsonElement element : items.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("file")) {
                rows.add(fileRow(format, item));
                continue;
            }
            String qsetId = str(item, "qsetId");
            JsonObject paper = data().paper(qsetId);
            if (paper != null) {
                rows.add(testRow(format, name, String.valueOf(number++), item, qsetId, paper, submitted(userId, qsetId), validator));
            }
        }
        return rows;
    }

    /** A row offering a file: a link opened in the browser (CS), or a download (CA, SSC). */
    private JsonObject fileRow(String format, JsonObject item) {
        JsonObject row = new JsonObject();
        if (format.equals("ssc")) {
            row.addProperty("downloadLinkTitle", str(item, "name"));
            row.addProperty("downloadLinkURL", fileUrl(item));
            row.addProperty("downloadLinkName", "Download");
        } else if (format.equals("twoLists")) {
            row.addProperty("testTitle", str(item, "name"));
            row.addProperty("testLinkURL", fileUrl(item));
            row.addProperty("testLinkTitle", "Download");
        } else {
            row.addProperty("testName", str(item, "name"));
            row.addProperty("testLinkURL", fileUrl(item));
        }
        return row;
    }

    /** A row of a paper, in the shape the product's list screen reads, with this user's state. */
    private JsonObject testRow(String format, String group, String number, JsonObject item, String qsetId,
                               JsonObject paper, JsonObject attempt, String validator) {
        String name = str(paper, "qsetName");
        boolean given = attempt != null;
        JsonObject row = new JsonObject();
        switch (format) {
            case "catTabs":
            case "sections": {
                JsonObject button = new JsonObject();
                button.addProperty("buttonURL", validator);
                button.add("buttonURLParameters", qset(qsetId));
                row.addProperty("#", number);
                row.addProperty("Description", item.has("mode") ? str(item, "mode") : "Online");
                row.addProperty("Mock", name);
                row.addProperty("Date of Test", state(paper, attempt));
                row.add("button", button);
                break;
            }
            case "single":
                if (group.equals("tableData")) {
                    row.addProperty("#", number);
                    row.addProperty("testName", name);
                    row.addProperty("testLink", validator);
                    row.add("testLinkParameters", qset(qsetId));
                    row.addProperty("testDate", state(paper, attempt));
                } else {
                    JsonObject parameters = new JsonObject();
                    parameters.addProperty("qsetId", qsetId);
                    JsonObject action = new JsonObject();
                    action.addProperty("linkURL", validator);
                    action.add("linkURLParameters", parameters);
                    JsonArray actions = new JsonArray();
                    actions.add(action);
                    row.addProperty("#", number);
                    row.addProperty("Description", item.has("mode") ? str(item, "mode") : "ONLINE");
                    row.addProperty("Mock", name);
                    row.addProperty("Date of Test", state(paper, attempt));
                    row.add("Action", actions);
                }
                break;
            case "civil": {
                JsonObject action = new JsonObject();
                action.addProperty("buttonURL", validator);
                action.add("buttonParameter", qset(qsetId));
                JsonObject testData = new JsonObject();
                testData.addProperty("sno", number);
                testData.addProperty("Description", details(paper));
                testData.addProperty("Mock", name);
                testData.addProperty("Date of Test", state(paper, attempt));
                testData.add("action", action);
                row.add("testData", testData);
                break;
            }
            case "gmat": {
                JsonObject button = new JsonObject();
                // A taken mock's button leads to its analysis ("View ..."), the others to the test.
                button.addProperty("buttonName", given ? "View Analysis" : "Take Test");
                button.addProperty("buttonUrl", validator);
                button.add("buttonParameter", qset(qsetId));
                row.addProperty("sno", number);
                row.addProperty("Description", given ? state(paper, attempt) : details(paper));
                row.addProperty("Mock", name);
                row.add("button", button);
                break;
            }
            case "ssc":
                row.addProperty("testType", str(item, "testType"));
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                row.addProperty("testName", str(paper, "topic"));
                row.addProperty("count", str(item, "count"));
                row.addProperty("testLinkURL", validator);
                row.add("testLinkURLParameters", qset(qsetId));
                row.addProperty("qsetId", qsetId);
                row.addProperty("testLinkName", given ? "View Result" : "Take Test");
                break;
            case "rbi":
                row.addProperty("testId", number);
                row.addProperty("qsetDetail", given ? state(paper, attempt) : details(paper));
                row.addProperty("testName", name);
                row.addProperty("LinkURL", validator);
                row.add("parameterInfo", qset(qsetId));
                row.addProperty("testGymStatus", given ? "GIVEN" : "NOT GIVEN");
                break;
            case "subject": {
                JsonObject parameters = qset(qsetId);
                parameters.addProperty("qsetId", qsetId);
                row.addProperty("testQsetName", name);
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                row.addProperty("testLinkURL", validator);
                row.add("testLinkURLParameters", parameters);
                break;
            }
            default:
                // "tabs" and "twoLists": the rows of the CS tabs and of the CA online list.
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                row.addProperty("testTitle", given ? state(paper, attempt) : details(paper));
                row.addProperty("testName", name);
                row.addProperty("testLinkURL", validator);
                row.add("testLinkURLParameters", qset(qsetId));
                row.addProperty("qsetId", qsetId);
                row.addProperty("testLinkTitle", given ? "View Result" : "Take Test");
                break;
        }
        return row;
    }

    /** The lists of this endpoint by product. */
    private JsonObject testLists(String endpoint) {
        return data().get("mocks").getAsJsonObject().getAsJsonObject("testLists").getAsJsonObject(endpoint);
    }

    /** The product a list request is for: the prodCat it sends, else the product whose directory is the path's product segment. */
    private String prodCat(StubRequest request) {
        String prodCat = request.param("prodCat", "prodcat");
        if (prodCat.isEmpty()) {
            for (JsonElement element : data().products()) {
                if (str(element.getAsJsonObject(), "directory").equals(request.getProd())) {
                    return str(element.getAsJsonObject(), "prodCat");
                }
            }
        }
        return prodCat;
    }

    /**
     * A list of WeeklyTestActivity (by the endpoint its TYPE calls), or GRETopicTestActivity's
     * drills, for the product the request names: its papers as rows in the shape that screen
     * reads, each with this user's state.
     */
    public StubResponse testList(StubRequest request) {
        String endpoint = request.getName();
        JsonElement list = testLists(endpoint).get(prodCat(request));
        JsonObject json = new JsonObject();
        if (list == null) {
            json.addProperty("status", "fail");
            json.addProperty("message", "No tests for " + prodCat(request) + ".");
            json.add("data", new JsonObject());
            return StubResponse.json(json);
        }
        String validator = request.getProd() + "/online/MBATestValidatorNew.jsp";
        JsonElement rows = testGroup(endpoint, list, request.param("userId"), validator);
        json.addProperty("status", "success");
        if (endpoint.equals("TopicTest") || endpoint.equals("PlacementTest")) {
            // Their screen reads the rows under data["."]["."].
            JsonObject inner = new JsonObject();
            inner.add(".", rows);
            JsonObject outer = new JsonObject();
            outer.add(".", inner);
            json.add("data", outer);
        } else if (endpoint.equals("diagnostic-test/analysis")) {
            JsonObject page = new JsonObject();
            page.add("pageContent", rows);
            json.add("data", page);
        } else {
            json.add("data", rows);
        }
        return StubResponse.json(json);
    }

    /** A group's rows: an array, or keyed by name where the screen reads them by key; a group of groups (GRE's tabs and drills) group by group. */
    private JsonElement testGroup(String endpoint, JsonElement items, String userId, String validator) {
        if (items.isJsonObject()) {
            JsonObject groups = new JsonObject();
            for (Map.Entry<String, JsonElement> group : items.getAsJsonObject().entrySet()) {
                groups.add(group.getKey(), testGroup(endpoint, group.getValue(), userId, validator));
            }
            return groups;
        }
        boolean keyed = endpoint.equals("TopicTest") || endpoint.equals("PlacementTest") || endpoint.equals("GreDrillsTest");
        JsonArray array = new JsonArray();
        JsonObject byName = new JsonObject();
        for (JsonElement id : items.getAsJsonArray()) {
            String qsetId = id.getAsString();
            JsonObject paper = data().paper(qsetId);
            if (paper != null) {
                JsonObject row = listRow(endpoint, qsetId, paper, submitted(userId, qsetId), validator);
                array.add(row);
                byName.add(str(paper, "qsetName"), row);
            }
        }
        return keyed ? byName : array;
    }

    /** A row of a test list, in the shape the screen reads for this endpoint, with this user's state. */
    private static JsonObject listRow(String endpoint, String qsetId, JsonObject paper, JsonObject attempt, String validator) {
        String name = str(paper, "qsetName");
        boolean given = attempt != null;
        JsonObject row = new JsonObject();
        switch (endpoint) {
            case "diagnostic-test/analysis":
                // A toolkit row offers the test of a section the user has not taken yet.
                row.addProperty("Section", str(paper, "topic"));
                if (!given) {
                    JsonObject link = new JsonObject();
                    link.addProperty("linkURL", validator);
                    link.add("linkParameter", qset(qsetId));
                    row.add("linkShowWhenNotATTEMPTED", link);
                }
                return row;
            case "GreDrillsTest":
                row.addProperty("testName", name);
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                row.addProperty("testLink", validator);
                row.add("testLinkParameters", qset(qsetId));
                return row;
            case "TopicTest":
            case "PlacementTest":
            case "AllIndiaTest":
                row.addProperty("testStatus", given ? "GIVEN" : "NOT GIVEN");
                if (endpoint.equals("AllIndiaTest")) {
                    row.addProperty("testNameDetail", name + " (" + (given ? state(paper, attempt) : details(paper)) + ")");
                }
                break;
            default:
                // WeeklyTest, FullLenthTest and FinSchool's FreeMock: a "Solution" link marks a test taken.
                row.addProperty("testLinkName", given ? "View Solution" : "Take Test");
                break;
        }
        row.addProperty("testName", name);
        row.addProperty("testLinkURL", validator);
        // The mock papers' screen reads their qset under testLinkParameters.
        row.add(endpoint.equals("FullLenthTest") ? "testLinkParameters" : "testLinkURLParameters", qset(qsetId));
        return row;
    }

    /**
     * The share of the other candidates' scores below the user's, in percent with two decimals;
     * 100.00 when nobody else took the paper.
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

    /** The other users' submitted scores of the paper (section s, or overall when s < 0), then the paper's otherScores (overall only). */
    private List<Integer> otherScores(JsonObject paper, String qsetId, String userId, int s) {
        List<Integer> others = new ArrayList<>();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "qsetId").equals(qsetId) && !str(attempt, "userId").equals(userId) && isSubmitted(attempt)) {
                others.add(s < 0 ? score(attempt) : sectionScore(attempt, s));
            }
        }
        if (s < 0 && paper.has("otherScores")) {
            for (JsonElement other : paper.getAsJsonArray("otherScores")) {
                others.add(other.getAsInt());
            }
        }
        return others;
    }

    /**
     * The user's submitted non-CAT mocks (papers of kind "noncatmock" of the product) with their
     * section and overall scores and percentiles, and the screen's buttons from mocks.json.
     */
    public StubResponse nonCatAnalysis(StubRequest request) {
        String userId = request.param("userId");
        String prodCat = request.param("prodCat", "prodcat");
        JsonArray mocks = new JsonArray();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            String qsetId = str(attempt, "qsetId");
            JsonObject paper = data().paper(qsetId);
            if (paper == null || !str(attempt, "userId").equals(userId) || !isSubmitted(attempt)
                    || !str(paper, "kind").equals("noncatmock") || !(prodCat.isEmpty() || str(paper, "prodCat").equals(prodCat))) {
                continue;
            }
            JsonArray names = new JsonArray();
            JsonArray scores = new JsonArray();
            JsonArray percentiles = new JsonArray();
            JsonArray sections = paper.getAsJsonArray("sections");
            for (int s = 0; s < sections.size(); s++) {
                names.add(str(sections.get(s).getAsJsonObject(), "name"));
                scores.add(String.valueOf(sectionScore(attempt, s)));
                percentiles.add(percentile(sectionScore(attempt, s), otherScores(paper, qsetId, userId, s)));
            }
            names.add("Overall");
            scores.add(String.valueOf(score(attempt)));
            percentiles.add(percentile(score(attempt), otherScores(paper, qsetId, userId, -1)));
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
        result.add("topButton", data().get("mocks").getAsJsonObject().getAsJsonArray("nonCatAnalysisButtons").deepCopy());
        result.add("Non CAT Mock Analysis", mocks);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", result);
        return StubResponse.json(json);
    }
}
