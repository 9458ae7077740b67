package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The parent zone of the stand-in for the app's server, answered from parent.json and the users
 * and products: a parent's home page (its tiles and its children, each with the course it is
 * enrolled in) and a child's courses, which the parent opens as the child.
 */
public class ParentHandlers {

    private final StubServer server;

    public ParentHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("parentzone", this::parentZone);
        handlers.put("cbseCorner", this::childCourses);
    }

    private StubData data() {
        return server.getData();
    }

    private JsonObject parent() {
        return data().get("parent").getAsJsonObject();
    }

    /** The parent's home page: "dasboardData" tiles and "data.listArray", one entry per child. */
    public StubResponse parentZone(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        JsonObject json = new JsonObject();
        if (user == null || !str(user, "userType").contains("PARENT")) {
            json.addProperty("loadStatus", "fail");
            json.addProperty("message", "No parent with id " + request.param("userId") + ".");
            return StubResponse.json(json);
        }
        JsonArray children = new JsonArray();
        JsonElement listed = parent().getAsJsonObject("children").get(str(user, "userId"));
        for (JsonElement element : listed == null ? new JsonArray() : listed.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject child = data().findUser(str(entry, "userId"));
            JsonObject product = data().findProduct(str(child, "prodCat"));
            JsonObject parameters = new JsonObject();
            parameters.addProperty("prodCat", str(child, "prodCat"));
            parameters.addProperty("userId", str(child, "userId"));
            parameters.addProperty("regId", str(entry, "regId"));
            JsonObject row = new JsonObject();
            row.addProperty("fname", (str(child, "firstName") + " " + str(child, "lastName")).trim());
            row.addProperty("linkTitle", str(product, "name"));
            row.addProperty("gender", str(entry, "gender"));
            row.addProperty("linkURL", "school/sis/cbseCorner/");
            row.add("linkURLParameters", parameters);
            row.addProperty("chage", str(entry, "chage"));
            children.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("listArray", children);
        json.addProperty("loadStatus", "success");
        json.add("dasboardData", parent().get("tiles"));
        json.add("data", list);
        return StubResponse.json(json);
    }

    /** The courses of the child (userId): one tile per product the child is enrolled in. */
    public StubResponse childCourses(StubRequest request) {
        JsonObject child = data().findUser(request.param("userId"));
        JsonArray tiles = new JsonArray();
        for (JsonElement owned : child == null ? new JsonArray() : child.getAsJsonArray("products")) {
            JsonObject product = data().findProduct(owned.getAsString());
            JsonObject parameters = new JsonObject();
            parameters.addProperty("userId", str(child, "userId"));
            parameters.addProperty("prodCat", owned.getAsString());
            JsonObject tile = new JsonObject();
            tile.addProperty("linkTitle", product == null ? owned.getAsString() : str(product, "name"));
            tile.add("linkURLParameters", parameters);
            tiles.add(tile);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("dasboardData", tiles);
        return StubResponse.json(json);
    }
}
