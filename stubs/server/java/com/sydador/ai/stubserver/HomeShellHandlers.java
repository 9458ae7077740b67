package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * The home screen's shell and profile endpoints of the stand-in for the app's server, from
 * homeshell.json: the feature switches and quick links of the user's product, the side menu, the
 * terms, the messages of the user's product, the app's latest release and the devices registered
 * with it ("appRegistrations"), feedback ("feedback"), the digital ID card and the courses (services)
 * of the user, the weekly report counted from the user's submitted attempts ("attempts"), and the
 * tests tab's mock menus and online tests of each product.
 */
public class HomeShellHandlers {

    private static final DateTimeFormatter MESSAGE_DAY = DateTimeFormatter.ofPattern("dd MMM, yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter WEEK_DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    private final StubServer server;

    public HomeShellHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("featureSelection", request -> StubResponse.json(forProduct("features", request)));
        handlers.put("sideMenu", request -> answer(shell().get("sideMenu")));
        handlers.put("privacy", request -> answer(shell().get("privacy")));
        handlers.put("notification", this::messages);
        handlers.put("version/register", this::registerDevice);
        handlers.put("version/getVersion", request -> StubResponse.json(shell().get("appVersion")));
        handlers.put("feedback/insert", this::feedback);
        handlers.put("studDID", this::idCard);
        handlers.put("quickLinks", this::quickLinks);
        handlers.put("getServices", this::services);
        handlers.put("performance", this::weeklyReport);
        handlers.put("Tests", this::testsMenu);
        handlers.put("Mocks1", this::testsMenu);
        handlers.put("mathsTest", this::onlineTests);
    }

    private StubData data() {
        return server.getData();
    }

    private JsonObject shell() {
        return data().get("homeshell").getAsJsonObject();
    }

    private static StubResponse answer(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** The request's product category: the one it sends, else that of the product its path names. */
    private String prodCat(StubRequest request) {
        String prodCat = request.param("prodCat");
        JsonObject product = LearningHandlers.product(data(), request);
        return prodCat.isEmpty() && product != null ? str(product, "prodCat") : prodCat;
    }

    /** The entry of a section of homeshell.json for the request's product, else its "default". */
    private JsonElement forProduct(String section, StubRequest request) {
        JsonObject byProduct = shell().getAsJsonObject(section);
        JsonElement entry = byProduct.get(prodCat(request));
        return entry != null ? entry : byProduct.get("default");
    }

    /**
     * The messages for everyone and for the request's product; each text ends with its date
     * (" - 03 May, 2024"), which the message list leaves off as it shows the date on its own line.
     */
    private StubResponse messages(StubRequest request) {
        JsonArray messages = new JsonArray();
        for (JsonElement element : shell().getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (str(message, "prodCat").isEmpty() || str(message, "prodCat").equals(prodCat(request))) {
                LocalDate day = LocalDate.parse(str(message, "recordDate"));
                JsonObject row = new JsonObject();
                row.addProperty("notificationId", str(message, "notificationId"));
                row.addProperty("message", str(message, "message") + " - " + day.format(MESSAGE_DAY));
                row.addProperty("recordDate", day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
                messages.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("messageData", messages);
        return answer(data);
    }

    /** Keeps the device's app version and push token, one entry per user and device. */
    private StubResponse registerDevice(StubRequest request) {
        Iterator<JsonElement> devices = data().list("appRegistrations").iterator();
        while (devices.hasNext()) {
            JsonObject device = devices.next().getAsJsonObject();
            if (str(device, "userId").equals(request.param("userId")) && str(device, "deviceId").equals(request.param("deviceId"))) {
                devices.remove();
            }
        }
        data().list("appRegistrations").add(request.getParams().deepCopy());
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        return StubResponse.json(json);
    }

    private StubResponse feedback(StubRequest request) {
        if (request.param("feedbackDetail").isEmpty()) {
            return StubResponse.error(400, "Send the feedback.");
        }
        data().list("feedback").add(request.getParams().deepCopy());
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", "Thank you for your feedback.");
        return StubResponse.json(json);
    }

    /** The user's card: the photo, then the lines the screen shows in this order. */
    private StubResponse idCard(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        JsonObject product = data().findProduct(prodCat(request));
        if (user == null || product == null) {
            return StubResponse.error(404, "No card for this user and product.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("photoURL", str(shell(), "idCardPhoto"));
        card.addProperty("Name", (str(user, "firstName") + " " + str(user, "middleName") + " " + str(user, "lastName")).replaceAll("\\s+", " ").trim());
        card.addProperty("Student ID", str(user, "userId"));
        card.addProperty("Username", str(user, "username"));
        card.addProperty("Course", str(product, "name"));
        card.addProperty("Centre", str(user, "serviceLocation"));
        return answer(card);
    }

    private StubResponse quickLinks(StubRequest request) {
        JsonArray links = new JsonArray();
        for (JsonElement element : forProduct("quickLinks", request).getAsJsonArray()) {
            JsonObject link = new JsonObject();
            link.addProperty("linkTitle", str(element.getAsJsonObject(), "linkTitle"));
            link.addProperty("linkURL", server.rootUrl() + "media/" + str(element.getAsJsonObject(), "file"));
            links.add(link);
        }
        return answer(links);
    }

    /** The user's courses ("products", else the product of the user): "directory > name", to switch to. */
    private StubResponse services(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        JsonArray prodCats = user.has("products") ? user.getAsJsonArray("products") : new JsonArray();
        if (prodCats.size() == 0) {
            prodCats.add(str(user, "prodCat"));
        }
        JsonArray services = new JsonArray();
        for (JsonElement prodCat : prodCats) {
            JsonObject product = data().findProduct(prodCat.getAsString());
            if (product != null) {
                JsonObject service = new JsonObject();
                service.addProperty("name", str(product, "directory") + " > " + str(product, "name"));
                JsonObject parameters = new JsonObject();
                parameters.addProperty("prodCat", str(product, "prodCat"));
                service.add("urlParameters", parameters);
                service.addProperty("iconURL", "endpoints/resourcesX/svgs/" + str(product, "directory") + ".svg");
                services.add(service);
            }
        }
        JsonObject data = new JsonObject();
        data.add("serviceData", services);
        return answer(data);
    }

    /**
     * This week's report: the mocks, section tests and topic tests the user has submitted (every
     * attempt the server holds counts as this week's) against the weekly targets, a grade from the
     * share of the targets met, and the GK and Vocab Ninja games played.
     */
    private StubResponse weeklyReport(StubRequest request) {
        String userId = request.param("userId");
        if (data().findUser(userId) == null) {
            return StubResponse.error(404, "No user with id " + userId + ".");
        }
        JsonObject targets = shell().getAsJsonObject("weeklyTargets");
        JsonObject done = new JsonObject();
        for (JsonElement element : data().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            String kind = str(attempt, "kind").replace("noncatmock", "mock");
            if (str(attempt, "userId").equals(userId) && attempt.has("submitted") && attempt.get("submitted").getAsBoolean() && targets.has(kind)) {
                done.addProperty(kind, done.has(kind) ? done.get(kind).getAsInt() + 1 : 1);
            }
        }
        JsonObject report = new JsonObject();
        float met = 0;
        for (String[] kind : new String[][]{{"mock", "mocks"}, {"section", "sectionTest"}, {"topic", "topicTest"}}) {
            int target = targets.get(kind[0]).getAsInt();
            int count = done.has(kind[0]) ? done.get(kind[0]).getAsInt() : 0;
            float percent = 100f * Math.min(count, target) / target;
            met += percent / 3;
            report.addProperty(kind[1] + "Progress", count + "/" + target);
            report.addProperty(kind[1] + "ProgressPercent", String.valueOf(percent));
        }
        report.addProperty("mocksTakenStatus", report.get("mocksProgress").getAsString());
        report.addProperty("topicTestTakenStatus", report.get("topicTestProgress").getAsString());
        String grade = met >= 75 ? "A" : met >= 50 ? "B" : met >= 25 ? "C" : "D";
        report.addProperty("weeklyGrade", grade);
        report.addProperty("weeklyGradeStatus", grade.equals("A") ? "On track" : "Falling behind");
        report.addProperty("weeklyGradeStatusImage", str(shell(), "weeklyGradeImage"));
        report.addProperty("weeklyGradeAdvice", grade.equals("A") ? "Keep up the pace." : "Take the tests you planned for this week.");
        report.addProperty("title", "YOUR WEEKLY REPORT<br>");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        report.addProperty("weeklyStartDate", monday.format(WEEK_DAY));
        report.addProperty("weeklyEndDate", monday.plusDays(6).format(WEEK_DAY));
        report.addProperty("subTitle1", "Your grade this week");
        report.addProperty("subTitle2", "How is the grade worked out?");
        report.addProperty("subTitle3", "Tests taken this week");
        report.addProperty("subTitle4", "Progress against your weekly targets");
        report.addProperty("vocabNinja", String.valueOf(played("Vocab", userId)));
        report.addProperty("gkNinja", String.valueOf(played("GK", userId)));
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("weeklyReport", report);
        return StubResponse.json(json);
    }

    /** The games of this streak game the user has finished (gk.json). */
    private int played(String game, String userId) {
        for (JsonElement element : data().get("gk").getAsJsonObject().getAsJsonObject("games").getAsJsonObject(game).getAsJsonArray("players")) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                return element.getAsJsonObject().get("played").getAsInt();
            }
        }
        return 0;
    }

    /**
     * The tests tab's mock menu of the product: its groups of links, by group ("data" keyed by
     * group); as one list of links for CA, CS and PG_ENGG ("data"); as one list of titles from
     * Mocks1 for ENGG and MEDICAL ("dashboardData").
     */
    private StubResponse testsMenu(StubRequest request) {
        String prodCat = prodCat(request);
        JsonElement groups = shell().getAsJsonObject("testsMenu").get(prodCat);
        if (groups == null) {
            return StubResponse.error(404, "No mocks for " + prodCat + ".");
        }
        JsonObject byGroup = new JsonObject();
        JsonArray links = new JsonArray();
        JsonArray titles = new JsonArray();
        for (Map.Entry<String, JsonElement> group : groups.getAsJsonObject().entrySet()) {
            JsonArray groupLinks = new JsonArray();
            for (JsonElement name : group.getValue().getAsJsonArray()) {
                JsonObject link = new JsonObject();
                link.addProperty("linkName", name.getAsString());
                groupLinks.add(link);
                links.add(link);
                JsonObject title = new JsonObject();
                title.addProperty("linkTitle", name.getAsString());
                titles.add(title);
            }
            byGroup.add(group.getKey(), groupLinks);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        if (request.getName().equals("Mocks1")) {
            json.add("dashboardData", titles);
        } else {
            json.add("data", prodCat.equals("CA") || prodCat.equals("CS") || prodCat.equals("PG_ENGG") ? links : byGroup);
        }
        return StubResponse.json(json);
    }

    /** The online tests of a school class: each kind of test with the address of its list. */
    private StubResponse onlineTests(StubRequest request) {
        JsonElement tests = shell().getAsJsonObject("onlineTests").get(prodCat(request));
        if (tests == null) {
            return StubResponse.error(404, "No online tests for " + prodCat(request) + ".");
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("dashboardData", tests);
        return StubResponse.json(json);
    }
}
