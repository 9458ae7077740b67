package com.sydador.ai.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The data of the stand-in for the app's server: every JSON file of the data folder, read at
 * start and changed in memory only. Each area keeps its data in its own file (users.json,
 * products.json, ...).
 */
public class StubData {

    private final Map<String, JsonElement> files = new HashMap<>();

    public static StubData load(Path dir) throws IOException {
        StubData data = new StubData();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, "*.json")) {
            for (Path file : stream) {
                String name = file.getFileName().toString();
                String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
                data.files.put(name.substring(0, name.length() - ".json".length()), JsonParser.parseString(text));
            }
        }
        return data;
    }

    /** The content of NAME.json. */
    public JsonElement get(String name) {
        JsonElement json = files.get(name);
        if (json == null) {
            throw new UncheckedIOException(new IOException("No data file " + name + ".json"));
        }
        return json;
    }

    /**
     * The in-memory list NAME (attempts, bookmarks, ...), created empty on first use under the
     * data's lock, which the server holds while it answers.
     */
    public synchronized JsonArray list(String name) {
        JsonElement json = files.get(name);
        if (json == null) {
            json = new JsonArray();
            files.put(name, json);
        }
        return json.getAsJsonArray();
    }

    /** The test paper qsetId of tests.json, or null. */
    public JsonObject paper(String qsetId) {
        JsonElement paper = get("tests").getAsJsonObject().get(qsetId);
        return paper != null && paper.isJsonObject() ? paper.getAsJsonObject() : null;
    }

    /** The user's attempt at the paper, submitted or still under way, or null. */
    public JsonObject attempt(String userId, String qsetId, boolean submitted) {
        for (JsonElement element : list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(qsetId)
                    && attempt.has("submitted") && attempt.get("submitted").getAsBoolean() == submitted) {
                return attempt;
            }
        }
        return null;
    }

    public JsonArray users() {
        return get("users").getAsJsonArray();
    }

    public JsonArray products() {
        return get("products").getAsJsonArray();
    }

    /** The user whose username matches (in any case), or null. */
    public JsonObject findUserByName(String username) {
        return find(users(), "username", username, true);
    }

    public JsonObject findUser(String userId) {
        return find(users(), "userId", userId, false);
    }

    /** The product of this category (prodCat), or null. */
    public JsonObject findProduct(String prodCat) {
        return find(products(), "prodCat", prodCat, false);
    }

    /** Adds the user with the next free userId, which it returns. */
    public String addUser(JsonObject user) {
        int last = 0;
        for (JsonElement element : users()) {
            last = Math.max(last, Integer.parseInt(str(element.getAsJsonObject(), "userId")));
        }
        String userId = String.valueOf(last + 1);
        user.addProperty("userId", userId);
        users().add(user);
        return userId;
    }

    private static JsonObject find(JsonArray array, String key, String value, boolean ignoreCase) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            String field = str(object, key);
            if (ignoreCase ? field.equalsIgnoreCase(value) : field.equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** A field as text, or "" when it is missing or null. */
    public static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
