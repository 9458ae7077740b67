package com.sydador.ai.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A request to the stand-in for the app's server: where it went (the product segment and the
 * endpoint name) and what it sent (query, JSON, form or multipart fields merged into one object,
 * plus any uploaded files).
 */
public class StubRequest {

    /** A file sent in a multipart body. */
    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private String prod = "";
    private String name;
    private final JsonObject params = new JsonObject();
    private final Map<String, Upload> files = new HashMap<>();

    public StubRequest(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        route(path);
        addForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            addMultipart(body, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            addForm(new String(body, StandardCharsets.UTF_8));
        } else {
            addJson(new String(body, StandardCharsets.UTF_8));
        }
    }

    /**
     * Drops empty segments and a leading "endpoints"; a "sis" (or "online") segment splits the
     * product before it from the endpoint after it. "/endpoints/MBA//sis/X/" gives prod "MBA",
     * name "X"; "/dashboard/dashboard/" gives name "dashboard/dashboard"; "/endpoints/MBA/sis/"
     * gives name "sis".
     */
    private void route(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        if (!segments.isEmpty() && segments.get(0).equals("endpoints")) {
            segments.remove(0);
        }
        int section = -1;
        if (!segments.isEmpty() && isSection(segments.get(0))) {
            section = 0;
        } else if (segments.size() > 1 && isSection(segments.get(1))) {
            section = 1;
            prod = segments.get(0);
        }
        List<String> rest = segments.subList(section + 1, segments.size());
        name = rest.isEmpty() && section >= 0 ? segments.get(section) : String.join("/", rest);
    }

    private static boolean isSection(String segment) {
        return segment.equals("sis") || segment.equals("online");
    }

    private void addJson(String body) {
        if (body.trim().isEmpty()) {
            return;
        }
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
                    params.add(entry.getKey(), entry.getValue());
                }
            }
        } catch (JsonSyntaxException e) {
            // Not JSON: perhaps a form body sent without its content type.
            if (body.contains("=")) {
                addForm(body);
            }
        }
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become params (a JSON-quoted string from Retrofit's Gson converter is unquoted); file parts become uploads. */
    private void addMultipart(byte[] body, String type) {
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundaryMatch.find()) {
            return;
        }
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, partStart, Math.max(partStart, next - 2));
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split >= 0) {
                String headers = new String(part, 0, split, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
                addPart(headers, content);
            }
            start = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        Matcher nameMatch = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
        if (!nameMatch.find()) {
            return;
        }
        Matcher fileMatch = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        if (fileMatch.find()) {
            files.put(nameMatch.group(1), new Upload(fileMatch.group(1), content));
            return;
        }
        String value = new String(content, StandardCharsets.UTF_8);
        if (headers.toLowerCase().contains("application/json")) {
            try {
                JsonElement json = JsonParser.parseString(value);
                if (json.isJsonPrimitive()) {
                    value = json.getAsString();
                }
            } catch (JsonSyntaxException e) {
                // Kept as sent.
            }
        }
        params.addProperty(nameMatch.group(1), value);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public String getMethod() {
        return method;
    }

    public String getPath() {
        return path;
    }

    /** The product segment before "/sis/", or "" when the path has none. */
    public String getProd() {
        return prod;
    }

    /** The endpoint name, e.g. "login" or "newtgtest/TakeDiagnosticTest". */
    public String getName() {
        return name;
    }

    /** All fields sent, as one JSON object. */
    public JsonObject getParams() {
        return params;
    }

    /** A field sent as text, or "" when it is missing or null. */
    public String param(String key) {
        JsonElement value = params.get(key);
        if (value == null || value.isJsonNull()) {
            return "";
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The first of these fields that was sent non-empty, or "". */
    public String param(String... keys) {
        for (String key : keys) {
            String value = param(key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    public Upload getFile(String name) {
        return files.get(name);
    }

    public Map<String, Upload> getFiles() {
        return files;
    }
}
