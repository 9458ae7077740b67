package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

/**
 * The video, schedule and notification endpoints of the stand-in for the app's server, built
 * from videos.json: the videos tab's list of screens per product ("home"), the video catalog
 * ("videos": each video's product, list, tab and section), the link lists ("links": schedules,
 * live sessions, VARC modules and tests), the MBA on demand page ("mod") and the notifications
 * (each for every user, or for the one its userId names); the player's watched minutes are
 * kept in memory. Every list is built for the product
 * the request names, in the answer shape ("formats") the screen that asks for it reads. Files
 * are served from media/.
 */
public class VideoHandlers {

    private static final Set<String> META = Set.of("prodCat", "list", "tab", "section", "file", "banner", "doc", "link", "url");

    private final StubServer server;

    public VideoHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("CurrentVideo", this::home);
        handlers.put("OnlineVideo", this::home);
        handlers.put("MOD", this::mod);
        handlers.put("getAspNotification", this::notifications);
        handlers.put("InsertVideoTime.jsp", this::watchTime);
        for (String format : videos().getAsJsonObject("formats").keySet()) {
            handlers.put(format.substring(format.indexOf('/') + 1), this::list);
        }
    }

    private JsonObject videos() {
        return server.getData().get("videos").getAsJsonObject();
    }

    private String media(String file) {
        return file.isEmpty() ? "" : server.rootUrl() + "media/" + file;
    }

    /** Where the app asks for a list of this product: /endpoints/DIRECTORY/sis/LIST/ */
    private String endpoint(String prodCat, String list) {
        JsonObject product = server.getData().findProduct(prodCat);
        return "/endpoints/" + (product == null ? prodCat : str(product, "directory")) + "/sis/" + list + "/";
    }

    /** The product the request names: its prodCat, else the product whose directory is in the path. */
    private String prodCat(StubRequest request) {
        for (JsonElement element : server.getData().products()) {
            JsonObject product = element.getAsJsonObject();
            if (request.param("prodCat").isEmpty() && str(product, "directory").equals(request.getProd())) {
                return str(product, "prodCat");
            }
        }
        return request.param("prodCat");
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return json;
    }

    /** The entries of videos.json's array (videos or links) of this product and list. */
    private JsonArray entries(String array, String prodCat, String list) {
        JsonArray found = new JsonArray();
        for (JsonElement element : videos().getAsJsonArray(array)) {
            JsonObject entry = element.getAsJsonObject();
            if (str(entry, "prodCat").equals(prodCat) && str(entry, "list").equals(list)) {
                found.add(entry);
            }
        }
        return found;
    }

    /** A video as the lists show it: its own fields with the addresses of its stream, banner and notes. */
    private JsonObject video(JsonObject entry) {
        JsonObject video = new JsonObject();
        for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
            if (!META.contains(field.getKey())) {
                video.add(field.getKey(), field.getValue());
            }
        }
        video.addProperty("videoURL", media(str(entry, "file")));
        video.addProperty("bannerURL", media(str(entry, "banner")));
        video.addProperty("docURL", media(str(entry, "doc")));
        return video;
    }

    /** Tab by tab in catalog order: a tab's sections, each with its videos, or the videos of a tab without sections. */
    private JsonObject tabs(JsonArray entries) {
        JsonObject tabs = new JsonObject();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            String tab = str(entry, "tab");
            String section = str(entry, "section");
            if (section.isEmpty()) {
                if (!tabs.has(tab)) {
                    tabs.add(tab, new JsonArray());
                }
                tabs.getAsJsonArray(tab).add(video(entry));
            } else {
                if (!tabs.has(tab)) {
                    tabs.add(tab, new JsonObject());
                }
                JsonObject sections = tabs.getAsJsonObject(tab);
                if (!sections.has(section)) {
                    sections.add(section, new JsonArray());
                }
                sections.getAsJsonArray(section).add(video(entry));
            }
        }
        return tabs;
    }

    private String link(JsonObject entry) {
        return entry.has("file") ? media(str(entry, "file")) : str(entry, "url");
    }

    /** The videos tab: the product's screens as dashboardData rows, or as data keys naming their endpoints. */
    public StubResponse home(StubRequest request) {
        String prodCat = prodCat(request);
        JsonElement home = videos().getAsJsonObject("home").get(prodCat);
        if (home == null || request.param("userId").isEmpty()) {
            return StubResponse.json(answer(new JsonObject()));
        }
        boolean keys = str(home.getAsJsonObject(), "format").equals("keys");
        JsonArray rows = new JsonArray();
        JsonObject data = new JsonObject();
        for (JsonElement element : home.getAsJsonObject().getAsJsonArray("links")) {
            JsonObject link = element.getAsJsonObject();
            String url = endpoint(prodCat, str(link, "list"));
            if (keys) {
                data.addProperty(str(link, "title"), url);
            } else {
                JsonObject row = new JsonObject();
                row.addProperty("linkTitle", str(link, "title"));
                row.addProperty("linkURL", url);
                rows.add(row);
            }
        }
        JsonObject json = answer(data);
        if (!keys) {
            json.add("dashboardData", rows);
            json.remove("data");
        }
        return StubResponse.json(json);
    }

    /** A list of the product, in the shape its format names. */
    public StubResponse list(StubRequest request) {
        String prodCat = prodCat(request);
        String name = request.getName().substring(request.getName().lastIndexOf('/') + 1);
        JsonObject formats = videos().getAsJsonObject("formats");
        String format = formats.has(prodCat + "/" + name) ? str(formats, prodCat + "/" + name) : str(formats, name);
        JsonArray videos = entries("videos", prodCat, name);
        JsonArray links = entries("links", prodCat, name);
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        switch (format) {
            case "dataInfo":
                data.add("dataInfo", tabs(videos));
                for (JsonElement element : links) {
                    rows.add(test(element.getAsJsonObject()));
                }
                if (rows.size() > 0) {
                    data.add("testData", rows);
                }
                break;
            case "tabs":
                data = tabs(videos);
                break;
            case "videosData":
                data.add("videosData", tabs(videos));
                break;
            case "webinar":
                return StubResponse.json(answer(webinar(videos, str(videos().getAsJsonObject("titles"), name))));
            case "bodyData":
                for (JsonElement element : videos) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("webcastTitle", str(entry, "webcastTitle"));
                    row.addProperty("banner", media(str(entry, "banner")));
                    if (!str(entry, "file").isEmpty()) {
                        row.addProperty("webcastURL", media(str(entry, "file")));
                    }
                    rows.add(row);
                }
                data.add("bodyData", rows);
                break;
            case "sessions":
                for (JsonElement element : links) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("title", str(entry, "title"));
                    row.addProperty("bannerURL", media(str(entry, "banner")));
                    row.addProperty("webUrl", link(entry));
                    rows.add(row);
                }
                return StubResponse.json(answer(rows));
            case "links":
                for (JsonElement element : links) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    String title = entry.has("linkTitle") ? "linkTitle" : "linkName";
                    row.addProperty(title, str(entry, title));
                    row.addProperty("linkURL", link(entry));
                    rows.add(row);
                }
                return StubResponse.json(answer(rows));
            case "modules":
                for (JsonElement element : links) {
                    JsonObject entry = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("linkName", str(entry, "linkName"));
                    row.addProperty("linkURL", entry.has("endpoint") ? endpoint(prodCat, str(entry, "endpoint")) : link(entry));
                    rows.add(row);
                }
                data.add("VARC1000 Modules", rows);
                break;
            case "tests":
                for (JsonElement element : links) {
                    rows.add(test(element.getAsJsonObject()));
                }
                data.add("testData", rows);
                break;
            default:
                return StubResponse.error(404, "No list " + name);
        }
        JsonObject json = answer(data);
        if (videos().getAsJsonObject("titles").has(name)) {
            json.addProperty("topHeader", str(videos().getAsJsonObject("titles"), name));
        }
        return StubResponse.json(json);
    }

    private JsonObject test(JsonObject entry) {
        JsonObject test = new JsonObject();
        test.addProperty("testTitle", str(entry, "testTitle"));
        test.addProperty("testURL", link(entry));
        return test;
    }

    /** The webinars: the live sessions (opened on their site) and the recorded webcasts, or a message when there are none. */
    private JsonObject webinar(JsonArray videos, String title) {
        JsonArray live = new JsonArray();
        JsonArray webcasts = new JsonArray();
        for (JsonElement element : videos) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("banner", media(str(entry, "banner")));
            if (str(entry, "section").equals("live")) {
                row.addProperty("webcastTitle", str(entry, "webcastTitle"));
                JsonObject button = new JsonObject();
                button.addProperty("buttonUrl", str(entry, "link"));
                row.add("webcastButton", button);
                live.add(row);
            } else {
                row.addProperty("title", str(entry, "title"));
                row.addProperty("videoURL", media(str(entry, "file")));
                webcasts.add(row);
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("bodyTitle", title);
        if (live.size() + webcasts.size() == 0) {
            body.addProperty("bodyData", "No webinars yet.");
        } else {
            JsonArray kinds = new JsonArray();
            kinds.add(live);
            kinds.add(webcasts);
            body.add("bodyData", kinds);
        }
        JsonObject data = new JsonObject();
        data.add("body", body);
        return data;
    }

    /** Records that the user has watched the video (url) up to this minute, in the list "videoMinutes". */
    public StubResponse watchTime(StubRequest request) {
        JsonObject minute = new JsonObject();
        for (String key : new String[]{"userId", "url", "minute"}) {
            minute.addProperty(key, request.param(key));
        }
        server.getData().list("videoMinutes").add(minute);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        return StubResponse.json(json);
    }

    /** The MBA on demand page of the product. */
    public StubResponse mod(StubRequest request) {
        JsonElement page = videos().getAsJsonObject("mod").get(prodCat(request));
        return StubResponse.json(answer(page == null ? new JsonObject() : page));
    }

    /** The announcements and events for this user: those for everyone and those naming the user. */
    public StubResponse notifications(StubRequest request) {
        String userId = request.param("userId");
        JsonObject data = new JsonObject();
        data.add("announcements", new JsonArray());
        data.add("events", new JsonArray());
        int id = 0;
        for (JsonElement element : videos().getAsJsonArray("notifications")) {
            JsonObject entry = element.getAsJsonObject();
            id++;
            if (userId.isEmpty() || entry.has("userId") && !str(entry, "userId").equals(userId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("dataId", String.valueOf(id));
            row.addProperty("heading", str(entry, "heading"));
            row.addProperty("subHeading", str(entry, "subHeading"));
            row.addProperty("updateDate", str(entry, "updateDate"));
            row.addProperty("linkURL", str(entry, "link"));
            row.addProperty("imageURL", media(str(entry, "image")));
            data.getAsJsonArray(str(entry, "kind")).add(row);
        }
        return StubResponse.json(answer(data));
    }
}
