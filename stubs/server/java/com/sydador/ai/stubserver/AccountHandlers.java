package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The account endpoints of the stand-in for the app's server: login, logout, sisAuthorize,
 * registration and UserDetail, answered from users.json and products.json.
 */
public class AccountHandlers {

    private final StubServer server;

    public AccountHandlers(StubServer server) {
        this.server = server;
    }

    private StubData data() {
        return server.getData();
    }

    /** Checks username and password; a valid login carries the user's product and this server's root as baseUrl. */
    public StubResponse login(StubRequest request) {
        JsonObject user = data().findUserByName(request.param("username"));
        boolean valid = user != null && !request.param("password").isEmpty()
                && str(user, "password").equals(request.param("password"));
        if (!valid) {
            user = null;
        }
        JsonObject product = valid ? data().findProduct(str(user, "prodCat")) : null;
        JsonObject json = new JsonObject();
        json.addProperty("loginStatus", valid ? "VALID" : "INVALID");
        json.addProperty("status", valid ? "success" : "fail");
        json.addProperty("message", valid ? "Login successful." : "Invalid username or password.");
        json.addProperty("userId", str(user, "userId"));
        json.addProperty("userType", str(user, "userType"));
        json.addProperty("mobileNumber", str(user, "mobileNumber"));
        json.addProperty("prodCat", str(user, "prodCat"));
        json.addProperty("demoFlag", str(user, "demoFlag"));
        json.addProperty("webUrl", valid ? str(user, "webUrl") : "NO");
        json.addProperty("baseUrl", valid ? server.rootUrl() : "");
        json.addProperty("directory", str(product, "directory"));
        json.addProperty("prodId", str(product, "prodId"));
        json.addProperty("prodType", str(product, "prodType"));
        json.addProperty("globalVideoOfflineDays", str(product, "globalVideoOfflineDays"));
        json.addProperty("simultaneousVideoLimit", str(product, "simultaneousVideoLimit"));
        json.addProperty("underDevelopment", valid ? str(product, "underDevelopment") : "0");
        json.addProperty("underMaintainance", valid ? str(product, "underMaintainance") : "0");
        if (valid) {
            user.addProperty("lastLoginDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            user.addProperty("loggedIn", true);
        }
        return StubResponse.json(json);
    }

    public StubResponse logout(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user != null) {
            user.addProperty("loggedIn", false);
        }
        JsonObject json = new JsonObject();
        json.addProperty("logoutStatus", user != null ? "success" : "fail");
        json.addProperty("userId", request.param("userId"));
        return StubResponse.json(json);
    }

    /** Opens a product (prodCat) for a user enrolled in it, directly or through a product whose courses list it. */
    public StubResponse sisAuthorize(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        String prodCat = request.param("prodCat");
        JsonObject product = data().findProduct(prodCat);
        JsonObject json = new JsonObject();
        if (user == null) {
            json.addProperty("status", "fail");
            json.addProperty("message", "No user with id " + request.param("userId") + ".");
            return StubResponse.json(json);
        }
        if (product == null || !isEnrolled(user, prodCat)) {
            json.addProperty("status", "fail");
            json.addProperty("message", "You are not enrolled in " + prodCat + ".");
            return StubResponse.json(json);
        }
        json.addProperty("status", "success");
        json.addProperty("prodId", str(product, "prodId"));
        json.addProperty("directory", str(product, "directory"));
        json.addProperty("prodType", str(product, "prodType"));
        json.addProperty("testGym", str(product, "testGym"));
        json.addProperty("serviceLocation", str(user, "serviceLocation"));
        json.addProperty("demoFlag", str(user, "demoFlag"));
        json.addProperty("ASPuserFlag", str(user, "ASPuserFlag"));
        json.addProperty("homeUrl", server.rootUrl() + "endpoints/" + str(product, "directory") + "/sis/");
        return StubResponse.json(json);
    }

    private boolean isEnrolled(JsonObject user, String prodCat) {
        for (JsonElement owned : user.getAsJsonArray("products")) {
            if (owned.getAsString().equals(prodCat)) {
                return true;
            }
            JsonObject product = data().findProduct(owned.getAsString());
            JsonArray courses = product == null ? null : product.getAsJsonArray("courses");
            if (courses != null && courses.contains(new JsonPrimitive(prodCat))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds a user in memory. Fields: username (or email), password, fullName (or firstName,
     * middleName, lastName), mobileNumber, email, dob, gender, userType (default STUDENT) and
     * prodCat (default studentzone).
     */
    public StubResponse registration(StubRequest request) {
        String username = request.param("username", "userName", "email", "emailAddress");
        String password = request.param("password");
        String prodCat = request.param("prodCat").isEmpty() ? "studentzone" : request.param("prodCat");
        String userType = request.param("userType").isEmpty() ? "STUDENT" : request.param("userType");
        String problem = null;
        if (username.isEmpty()) {
            problem = "Please enter a username or email address.";
        } else if (password.isEmpty()) {
            problem = "Please enter a password.";
        } else if (data().findUserByName(username) != null) {
            problem = "The username " + username + " is already registered.";
        } else if (data().findProduct(prodCat) == null) {
            problem = "There is no course " + prodCat + ".";
        }
        JsonObject json = new JsonObject();
        if (problem != null) {
            json.addProperty("registrationStatus", "fail");
            json.addProperty("message", problem);
            return StubResponse.json(json);
        }
        String[] names = request.param("fullName", "name").trim().split("\\s+");
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", password);
        user.addProperty("userType", userType);
        if (names.length > 1) {
            user.addProperty("firstName", names[0]);
            user.addProperty("middleName", names.length > 2 ? names[1] : "");
            user.addProperty("lastName", names[names.length - 1]);
        } else {
            user.addProperty("firstName", request.param("firstName").isEmpty() ? names[0] : request.param("firstName"));
            user.addProperty("middleName", request.param("middleName"));
            user.addProperty("lastName", request.param("lastName"));
        }
        user.addProperty("mobileNumber", request.param("mobileNumber", "mobile"));
        user.addProperty("email", request.param("email", "emailAddress"));
        user.addProperty("dob", request.param("dob"));
        user.addProperty("gender", request.param("gender"));
        user.addProperty("prodCat", prodCat);
        JsonArray products = new JsonArray();
        products.add(prodCat);
        user.add("products", products);
        user.addProperty("webUrl", "NO");
        user.addProperty("demoFlag", "N");
        user.addProperty("serviceLocation", "");
        user.addProperty("ASPuserFlag", "N");
        user.addProperty("lastLoginDate", "");
        String userId = data().addUser(user);
        json.addProperty("registrationStatus", "success");
        json.addProperty("message", "Registration successful.");
        json.addProperty("userType", userType);
        json.addProperty("userId", userId);
        return StubResponse.json(json);
    }

    /** The profile of the user with this userId; a password sent must be the user's. */
    public StubResponse userDetail(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        String password = request.param("password");
        if (!password.isEmpty() && !password.equals(str(user, "password"))) {
            return StubResponse.error(401, "Wrong password.");
        }
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"firstName", "middleName", "lastName", "username", "lastLoginDate"}) {
            profile.addProperty(key, str(user, key));
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", profile);
        return StubResponse.json(json);
    }
}
