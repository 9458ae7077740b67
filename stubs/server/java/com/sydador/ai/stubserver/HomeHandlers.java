package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The start and home content of the stand-in for the app's server, from home.json: the intro
 * pages with the stats counted from the data (aspiration), the student zone's course choice
 * (studentzone), a product's home page (PRODUCT/sis/: its tiles and live webcasts, for a user
 * enrolled in it), the banners and texts of every screen (getBannerURL, getBannerContent) and
 * the webcast views the home screen reports (kept in the in-memory list "webcastViews").
 */
public class HomeHandlers {

    private final StubServer server;

    public HomeHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("aspiration", this::aspiration);
        handlers.put("studentzone", this::studentZone);
        handlers.put("sis", this::homePage);
        handlers.put("getBannerURL", request -> data(banners()));
        handlers.put("getBannerContent", request -> data(home().getAsJsonObject("contents").deepCopy()));
        handlers.put("InsLiveWebcast.jsp", this::webcastView);
        handlers.put("InsSessionView.jsp", this::webcastView);
    }

    private JsonObject home() {
        return server.getData().get("home").getAsJsonObject();
    }

    private static StubResponse data(JsonObject data) {
        JsonArray array = new JsonArray();
        array.add(data);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", array);
        return StubResponse.json(json);
    }

    /** The intro pages, and each stat counted from the data: its value and its short form. */
    public StubResponse aspiration(StubRequest request) {
        JsonObject aspiration = home().getAsJsonObject("aspiration");
        JsonArray stats = new JsonArray();
        for (JsonElement element : aspiration.getAsJsonArray("statsData")) {
            int value = count(str(element.getAsJsonObject(), "count"));
            JsonObject stat = new JsonObject();
            stat.addProperty("statName", str(element.getAsJsonObject(), "statName"));
            stat.addProperty("statValue", String.valueOf(value));
            stat.addProperty("statValueOurFormat", value < 1000 ? value + "+" : value / 1000 + "K+");
            stats.add(stat);
        }
        JsonObject data = new JsonObject();
        data.add("pagesData", aspiration.get("pagesData").deepCopy());
        data.add("statsData", stats);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return StubResponse.json(json);
    }

    private int count(String what) {
        int count = 0;
        switch (what) {
            case "tests":
                return server.getData().get("tests").getAsJsonObject().size();
            case "students":
                for (JsonElement user : server.getData().users()) {
                    count += str(user.getAsJsonObject(), "userType").equals("STUDENT") ? 1 : 0;
                }
                return count;
            default:
                for (JsonElement product : server.getData().products()) {
                    count += home().getAsJsonObject("homes").has(str(product.getAsJsonObject(), "directory")) ? 1 : 0;
                }
                return count;
        }
    }

    /**
     * The course choice of a student zone user: a greeting, the notices, the student zone's
     * courses (each opens its product for this user) and the career services.
     */
    public StubResponse studentZone(StubRequest request) {
        JsonObject zone = home().getAsJsonObject("studentzone");
        JsonObject user = server.getData().findUser(request.param("userId"));
        JsonObject header = new JsonObject();
        header.addProperty("salutation", String.format(str(zone, "salutation"), user == null ? "" : str(user, "firstName")));
        header.addProperty("content", str(zone, "content"));
        JsonObject button = new JsonObject();
        button.addProperty("buttonText", str(zone, "applyURL"));
        JsonObject notifications = new JsonObject();
        notifications.add("content", zone.get("notifications").deepCopy());
        notifications.add("button", button);
        JsonArray courses = new JsonArray();
        JsonObject studentZone = server.getData().findProduct("studentzone");
        for (JsonElement prodCat : studentZone.getAsJsonArray("courses")) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("prodCat", prodCat.getAsString());
            parameters.addProperty("userId", request.param("userId"));
            JsonObject course = new JsonObject();
            course.addProperty("linkTitle", str(server.getData().findProduct(prodCat.getAsString()), "name"));
            course.addProperty("linkIconURL", str(zone.getAsJsonObject("courseIcons"), prodCat.getAsString()));
            course.addProperty("linkURL", "");
            course.add("linkURLParameters", parameters);
            courses.add(course);
        }
        JsonObject data = new JsonObject();
        data.add("headerData", header);
        data.add("notificationData", notifications);
        data.add("examServicesData", courses);
        data.add("careerDevelopmentServicesData", zone.get("careerDevelopmentServicesData").deepCopy());
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return StubResponse.json(json);
    }

    /**
     * The home page of the product whose directory the path names, for a user enrolled in it:
     * its tiles ("dasboardData", as the app spells it) and its live webcast sessions.
     */
    public StubResponse homePage(StubRequest request) {
        String directory = request.getProd();
        JsonObject product = null;
        for (JsonElement element : server.getData().products()) {
            if (str(element.getAsJsonObject(), "directory").equals(directory)) {
                product = element.getAsJsonObject();
            }
        }
        JsonObject user = server.getData().findUser(request.param("userId"));
        JsonObject page = home().getAsJsonObject("homes").getAsJsonObject(directory);
        JsonObject json = new JsonObject();
        if (user == null || product == null || page == null
                || !new AccountHandlers(server).isEnrolled(user, str(product, "prodCat"))) {
            json.addProperty("loadStatus", "fail");
            json.addProperty("message", "There is no home page of " + directory + " for this user.");
            return StubResponse.json(json);
        }
        JsonArray tiles = new JsonArray();
        for (JsonElement title : page.getAsJsonArray("tiles")) {
            JsonObject tile = home().getAsJsonObject("tiles").getAsJsonObject(title.getAsString()).deepCopy();
            tile.addProperty("linkTitle", title.getAsString());
            tile.addProperty("linkURL", str(tile, "linkURL").replace("{dir}", directory));
            tiles.add(tile);
        }
        json.addProperty("loadStatus", "success");
        json.add("dasboardData", tiles);
        json.add("Live Webcast Session", page.has("webcasts") ? page.get("webcasts").deepCopy() : new JsonArray());
        return StubResponse.json(json);
    }

    /** Every screen's banners; a home banner's web page is given as a full address. */
    private JsonObject banners() {
        JsonObject banners = home().getAsJsonObject("banners").deepCopy();
        JsonArray webUrls = new JsonArray();
        for (JsonElement webUrl : banners.getAsJsonArray("homepageBannerWebURL")) {
            webUrls.add(webUrl.getAsString().isEmpty() ? "" : server.rootUrl() + webUrl.getAsString());
        }
        banners.add("homepageBannerWebURL", webUrls);
        return banners;
    }

    /** Records that the user opened the webcast session. */
    public StubResponse webcastView(StubRequest request) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"sessionId", "locId", "userId"}) {
            view.addProperty(key, request.param(key));
        }
        server.getData().list("webcastViews").add(view);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        return StubResponse.json(json);
    }
}
