/*
 * Builds one JSON reply for the "dashboard/dashboard" route from the server's shared data, which
 * it reads on each call and never changes. dashboard checks the user and product, collects the
 * user's submitted attempts once, and takes the mock and section paper sets from "tests" entries
 * whose prodCat matches the product's. It passes those attempts, or just the ones on mock papers,
 * to helpers that count the distinct papers taken, chart the last three mocks, total the sections
 * and sum the minutes. Counts go out as strings, and the route exists only after register has put
 * it in the handler map.
 */
package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The dashboard endpoint of the stand-in for the app's server, built from the user's submitted
 * attempts ("attempts"): how many of the product's mocks, section tests and topic tests the user
 * has taken, the last three mocks against the best score of any user, the minutes spent per kind
 * of test, and the mocks' results section by section. Games played are the games the user has
 * finished in gk.json (GKHandlers), videos watched the distinct videos of the minutes the player
 * reported ("videoMinutes", VideoHandlers); the product's video count and mentors are in
 * learning.json.
 */
public class DashboardHandlers {

    private static final List<String> MOCKS = Arrays.asList("mock", "noncatmock");
    private static final String[][] USAGE = {
            {"Mocks", "#1A5276", "mock", "noncatmock"},
            {"Section Tests", "#E67E22", "section"},
            {"Topic Tests", "#2E7D32", "topic"},
            {"Other Tests", "#8E44AD", "chapter", "prelim", "subject"}};

    private final StubServer server;

    public DashboardHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("dashboard/dashboard", this::dashboard);
    }

    private StubData data() {
        return server.getData();
    }

    private static int num(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonObject progress(int total, int done) {
        JsonObject json = new JsonObject();
        json.addProperty("mockTotalCount", String.valueOf(total));
        json.addProperty("mockCount", String.valueOf(done));
        return json;
    }

    /** The user's submitted attempts, in the order they were made. */
    private List<JsonObject> attempts(String userId) {
        List<JsonObject> attempts = new ArrayList<>();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && attempt.has("submitted") && attempt.get("submitted").getAsBoolean()) {
                attempts.add(attempt);
            }
        }
        return attempts;
    }

    /** How many of these papers the user has taken. */
    private static int taken(List<JsonObject> attempts, Set<String> papers) {
        Set<String> taken = new HashSet<>();
        for (JsonObject attempt : attempts) {
            if (papers.contains(str(attempt, "qsetId"))) {
                taken.add(str(attempt, "qsetId"));
            }
        }
        return taken.size();
    }

    /** The best score any user has made on the paper. */
    private int topScore(String qsetId) {
        int top = 0;
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "qsetId").equals(qsetId) && attempt.has("submitted") && attempt.get("submitted").getAsBoolean()) {
                top = Math.max(top, num(attempt, "score"));
            }
        }
        return top;
    }

    private static JsonObject series(String label, String color, JsonArray values) {
        JsonObject json = new JsonObject();
        json.addProperty("label", label);
        json.addProperty("fillColor", color);
        json.add("data", values);
        return json;
    }

    public StubResponse dashboard(StubRequest request) {
        String userId = request.param("userId");
        JsonObject product = LearningHandlers.product(data(), request);
        if (data().findUser(userId) == null || product == null) {
            return StubResponse.error(400, "Unknown user or product.");
        }
        String prodCat = str(product, "prodCat");
        List<JsonObject> attempts = attempts(userId);

        Set<String> mocks = new HashSet<>();
        Set<String> sections = new HashSet<>();
        for (Map.Entry<String, JsonElement> paper : data().get("tests").getAsJsonObject().entrySet()) {
            JsonObject test = paper.getValue().getAsJsonObject();
            if (str(test, "prodCat").equals(prodCat)) {
                if (MOCKS.contains(str(test, "kind"))) {
                    mocks.add(paper.getKey());
                } else if (str(test, "kind").equals("section")) {
                    sections.add(paper.getKey());
                }
            }
        }
        Set<String> topics = prodCat.equals("MBA") ? TopicTestHandlers.diagnostic(data()).keySet() : new HashSet<>();
        JsonObject learning = data().get("learning").getAsJsonObject().getAsJsonObject("dashboard").getAsJsonObject(str(product, "directory"));
        Set<String> videos = new HashSet<>();
        for (JsonElement element : data().list("videoMinutes")) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                videos.add(str(element.getAsJsonObject(), "url"));
            }
        }
        int gk = played("GK", userId);
        int vocab = played("Vocab", userId);
        JsonObject games = new JsonObject();
        games.addProperty("vocabNinzaCount", String.valueOf(vocab));
        games.addProperty("gkNinzaCount", String.valueOf(gk));

        JsonObject dataJson = new JsonObject();
        dataJson.add("gamePlayedData", games);
        dataJson.add("mockData", progress(mocks.size(), taken(attempts, mocks)));
        dataJson.add("sectionTestData", progress(sections.size(), taken(attempts, sections)));
        dataJson.add("topicTestData", progress(topics.size(), taken(attempts, topics)));
        dataJson.add("videoData", progress(learning == null ? 0 : num(learning, "videos"), videos.size()));

        List<JsonObject> mockAttempts = new ArrayList<>();
        for (JsonObject attempt : attempts) {
            if (mocks.contains(str(attempt, "qsetId"))) {
                mockAttempts.add(attempt);
            }
        }
        JsonObject reports = new JsonObject();
        reports.add("reportInLast3Mocks", lastThreeMocks(mockAttempts));
        reports.add("sectionWisePerformanceInMocks", sectionWise(mockAttempts));
        dataJson.add("reportsData", reports);

        JsonObject usage = new JsonObject();
        usage.add("chartDataArray", usage(attempts));
        dataJson.add("usageOfSiSZoneInMinutes", usage);
        dataJson.add("mentorsData", mentors(learning));

        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /**
     * The user's last three mocks, oldest first, each with the topper's score (the best of any
     * user) and the user's; fewer than three mocks leave the rest "Not taken" at 0.
     */
    private JsonObject lastThreeMocks(List<JsonObject> mockAttempts) {
        JsonArray labels = new JsonArray();
        JsonArray topper = new JsonArray();
        JsonArray yours = new JsonArray();
        List<JsonObject> last = mockAttempts.subList(Math.max(0, mockAttempts.size() - 3), mockAttempts.size());
        for (JsonObject attempt : last) {
            labels.add(str(attempt, "qsetName"));
            topper.add(topScore(str(attempt, "qsetId")));
            yours.add(num(attempt, "score"));
        }
        while (labels.size() < 3) {
            labels.add("Not taken");
            topper.add(0);
            yours.add(0);
        }
        JsonArray chart = new JsonArray();
        chart.add(series("Topper", "rgba(26,82,118,1)", topper));
        chart.add(series("You", "rgba(230,126,34,1)", yours));
        JsonObject json = new JsonObject();
        json.add("chartDataArray", chart);
        json.addProperty("labels", labels.toString());
        return json;
    }

    /** Per section name over the user's mocks: questions, right answers and answers given. */
    private static JsonArray sectionWise(List<JsonObject> mockAttempts) {
        Map<String, int[]> bySection = new LinkedHashMap<>();
        for (JsonObject attempt : mockAttempts) {
            for (JsonElement element : attempt.getAsJsonArray("sections")) {
                JsonObject section = element.getAsJsonObject();
                int[] sums = bySection.computeIfAbsent(str(section, "name"), name -> new int[3]);
                sums[0] += num(section, "total");
                sums[1] += num(section, "correct");
                sums[2] += num(section, "correct") + num(section, "wrong");
            }
        }
        JsonArray json = new JsonArray();
        for (Map.Entry<String, int[]> section : bySection.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("title", section.getKey());
            row.addProperty("totalNumberOfQuestions", String.valueOf(section.getValue()[0]));
            row.addProperty("correctAttempts", String.valueOf(section.getValue()[1]));
            row.addProperty("totalAttempts", String.valueOf(section.getValue()[2]));
            json.add(row);
        }
        return json;
    }

    /** Minutes (rounded) spent on each kind of test: the seconds taken per question of each attempt, summed. */
    private static JsonArray usage(List<JsonObject> attempts) {
        JsonArray json = new JsonArray();
        for (String[] kind : USAGE) {
            List<String> kinds = Arrays.asList(kind).subList(2, kind.length);
            long seconds = 0;
            for (JsonObject attempt : attempts) {
                if (kinds.contains(str(attempt, "kind")) && attempt.has("sections")) {
                    for (JsonElement section : attempt.getAsJsonArray("sections")) {
                        JsonArray times = section.getAsJsonObject().getAsJsonArray("times");
                        for (int i = 0; times != null && i < times.size(); i++) {
                            seconds += times.get(i).getAsLong();
                        }
                    }
                }
            }
            JsonObject slice = new JsonObject();
            slice.addProperty("value", Math.round(seconds / 60.0));
            slice.addProperty("color", kind[1]);
            slice.addProperty("label", kind[0]);
            json.add(slice);
        }
        return json;
    }

    /** The product's mentors, their pictures served from media/dashboard. */
    private JsonArray mentors(JsonObject learning) {
        JsonArray json = new JsonArray();
        if (learning != null) {
            for (JsonElement element : learning.getAsJsonArray("mentors")) {
                JsonObject mentor = element.getAsJsonObject().deepCopy();
                mentor.addProperty("linkImageURL", server.rootUrl() + str(mentor, "linkImageURL"));
                json.add(mentor);
            }
        }
        return json;
    }

    /** How many games of the streak game (gk.json's games.NAME) the user has finished. */
    private int played(String name, String userId) {
        for (JsonElement element : data().get("gk").getAsJsonObject().getAsJsonObject("games").getAsJsonObject(name).getAsJsonArray("players")) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                return element.getAsJsonObject().get("played").getAsInt();
            }
        }
        return 0;
    }
}
