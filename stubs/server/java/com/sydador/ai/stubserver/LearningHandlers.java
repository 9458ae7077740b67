package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The learning-resource endpoints of the stand-in for the app's server: e-books, compendium
 * links, the Amicus bot, the management compass, finance articles, exam patterns, the financial
 * terms and descriptive papers, and the academic details. learning.json holds them by product
 * directory; files are served from media/ (ebooks, compendium, article, examinfo, papers). The PDP
 * and dashboard endpoints are registered here too.
 */
public class LearningHandlers {

    private final StubServer server;

    public LearningHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("ReadEbook", this::ebooks);
        handlers.put("elib", this::ebooks);
        handlers.put("Compendium", this::compendium);
        handlers.put("ElibStudyMaterial", this::compendium);
        handlers.put("alexa/bot", request -> byProduct(request, "amicus"));
        handlers.put("ReadECompass", this::compass);
        handlers.put("article", request -> answer(learning().get("articles")));
        handlers.put("ExamPatterns", request -> byProduct(request, "examPatterns"));
        handlers.put("DescPaper", this::papers);
        handlers.put("FinancialTerms", this::papers);
        handlers.put("AcadDetail", this::academicDetail);
        new PdpHandlers(server).register(handlers);
        new DashboardHandlers(server).register(handlers);
    }

    private JsonObject learning() {
        return server.getData().get("learning").getAsJsonObject();
    }

    private static StubResponse answer(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** The request's product: by prodCat, else by prodId, else by the directory the path names. */
    static JsonObject product(StubData data, StubRequest request) {
        JsonObject product = data.findProduct(request.param("prodCat"));
        for (JsonElement element : data.products()) {
            if (product == null && (str(element.getAsJsonObject(), "prodId").equals(request.param("prodId"))
                    || str(element.getAsJsonObject(), "directory").equals(request.getProd()))) {
                product = element.getAsJsonObject();
            }
        }
        return product;
    }

    /** The entry of the section for the request's product directory, or null. */
    private JsonElement entry(StubRequest request, String section) {
        JsonObject byDirectory = learning().getAsJsonObject(section);
        String directory = request.getProd().isEmpty() ? str(product(server.getData(), request), "directory") : request.getProd();
        return byDirectory.get(directory);
    }

    private StubResponse byProduct(StubRequest request, String section) {
        JsonElement entry = entry(request, section);
        return entry == null ? StubResponse.error(404, "Not available for this product.") : answer(entry);
    }

    private String media(String folder, String file) {
        return server.rootUrl() + "media/" + folder + "/" + file;
    }

    /**
     * The product's e-books: {category: {date: [{ebookName, ebookURL}]}}, or a list of links
     * ({linkTitle, linkURL}) for a product that keeps its e-books as links.
     */
    public StubResponse ebooks(StubRequest request) {
        JsonElement entry = entry(request, "ebooks");
        if (entry == null) {
            return answer(new JsonObject());
        }
        if (entry.isJsonArray()) {
            JsonArray links = new JsonArray();
            for (JsonElement element : entry.getAsJsonArray()) {
                JsonObject link = new JsonObject();
                link.addProperty("linkTitle", str(element.getAsJsonObject(), "linkTitle"));
                link.addProperty("linkURL", media("ebooks", str(element.getAsJsonObject(), "file")));
                links.add(link);
            }
            return answer(links);
        }
        JsonObject categories = new JsonObject();
        for (Map.Entry<String, JsonElement> category : entry.getAsJsonObject().entrySet()) {
            JsonObject dates = new JsonObject();
            for (Map.Entry<String, JsonElement> date : category.getValue().getAsJsonObject().entrySet()) {
                JsonArray books = new JsonArray();
                for (JsonElement element : date.getValue().getAsJsonArray()) {
                    JsonObject book = new JsonObject();
                    book.addProperty("ebookName", str(element.getAsJsonObject(), "ebookName"));
                    book.addProperty("ebookURL", media("ebooks", str(element.getAsJsonObject(), "file")));
                    books.add(book);
                }
                dates.add(date.getKey(), books);
            }
            categories.add(category.getKey(), dates);
        }
        return answer(categories);
    }

    /**
     * The compendium: a list of links, or {group: {subgroup: [links]}}. Each link is a
     * protocol-relative address ending in "/" (the app cuts the last character and adds "https:")
     * with the parameters of the user's sign-in to the library.
     */
    public StubResponse compendium(StubRequest request) {
        JsonElement entry = entry(request, "compendium");
        JsonObject user = server.getData().findUser(request.param("userId"));
        if (entry == null || user == null) {
            return StubResponse.error(404, "No compendium for this user and product.");
        }
        return answer(compendiumLinks(entry, user, product(server.getData(), request)));
    }

    private JsonElement compendiumLinks(JsonElement entry, JsonObject user, JsonObject product) {
        if (entry.isJsonObject()) {
            JsonObject groups = new JsonObject();
            for (Map.Entry<String, JsonElement> group : entry.getAsJsonObject().entrySet()) {
                groups.add(group.getKey(), compendiumLinks(group.getValue(), user, product));
            }
            return groups;
        }
        JsonObject library = learning().getAsJsonObject("library");
        JsonArray links = new JsonArray();
        for (JsonElement element : entry.getAsJsonArray()) {
            String url = media("compendium", str(element.getAsJsonObject(), "file"));
            JsonObject parameters = new JsonObject();
            parameters.addProperty("email", str(user, "email"));
            parameters.addProperty("password", str(library, "password"));
            parameters.addProperty("courseGroup", str(product, "prodCat"));
            parameters.addProperty("expiryDate", str(library, "expiryDate"));
            parameters.addProperty("url", url);
            JsonObject link = new JsonObject();
            link.addProperty("linkName", str(element.getAsJsonObject(), "linkName"));
            link.addProperty("linkURL", url.substring(url.indexOf("//")) + "/");
            link.add("linkURLParameters", parameters);
            links.add(link);
        }
        return links;
    }

    /** The management compass topics as [{link: {linkName}}]. */
    public StubResponse compass(StubRequest request) {
        JsonElement entry = entry(request, "compass");
        JsonArray topics = new JsonArray();
        if (entry != null) {
            for (JsonElement name : entry.getAsJsonArray()) {
                JsonObject link = new JsonObject();
                link.add("linkName", name);
                JsonObject topic = new JsonObject();
                topic.add("link", link);
                topics.add(topic);
            }
        }
        return answer(topics);
    }

    /** The papers of an endpoint (DescPaper, FinancialTerms) for the request's prodCat, as [{linkTitle, linkURL}]. */
    public StubResponse papers(StubRequest request) {
        String name = request.getName().substring(request.getName().lastIndexOf('/') + 1);
        JsonObject product = product(server.getData(), request);
        JsonElement entry = learning().getAsJsonObject("papers").getAsJsonObject(name).get(str(product, "prodCat"));
        JsonArray papers = new JsonArray();
        if (entry != null) {
            for (JsonElement element : entry.getAsJsonArray()) {
                JsonObject paper = new JsonObject();
                paper.addProperty("linkTitle", str(element.getAsJsonObject(), "linkTitle"));
                paper.addProperty("linkURL", media("papers", str(element.getAsJsonObject(), "file")));
                papers.add(paper);
            }
        }
        return answer(papers);
    }

    /** The user's academic details: education, CAT attempts and work experience (empty lists when none is held). */
    public StubResponse academicDetail(StubRequest request) {
        JsonObject detail = learning().getAsJsonObject("academic").getAsJsonObject(request.param("userId"));
        if (detail == null) {
            detail = new JsonObject();
            for (String key : new String[]{"educationDetails", "catAttemptDetails", "workDetails"}) {
                detail.add(key, new JsonArray());
            }
        }
        return answer(detail);
    }
}
