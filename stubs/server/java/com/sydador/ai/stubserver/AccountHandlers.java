/*
 * Registers eight named handlers into the server's handler map, each reading request parameters,
 * finding users and products through the StubData that server.getData() returns, and answering
 * JSON through StubResponse. Several handlers change the stored user objects in place (loggedIn,
 * lastLoginDate, new users, the removed "otp"), so later calls see those changes. A registration
 * stores a four-digit one-time password as the password and under "otp"; while "otp" remains,
 * registering the same email again only resends it, and the first valid login removes it, after
 * which that email counts as registered. Enrollment holds for a product owned directly or listed
 * in the courses of an owned product, one level deep. userDetail reports problems as HTTP errors
 * 404 or 401, while the other handlers report them in "status", "loginStatus" or
 * "registrationStatus" fields.
 */
package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * The account endpoints of the stand-in for the app's server: login, logout, sisAuthorize,
 * registration (with its one-time password), UserDetail and the forgotten username or password,
 * answered from users.json and products.json. What the server would send by email or SMS is
 * kept in the in-memory list "outbox" ({to, subject, text}).
 */
public class AccountHandlers {

    private final StubServer server;
    private final Random random = new Random();

    public AccountHandlers(StubServer server) {
        this.server = server;
    }

    private StubData data() {
        return server.getData();
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("login", this::login);
        handlers.put("logout", this::logout);
        handlers.put("sisAuthorize", this::sisAuthorize);
        handlers.put("registration", this::registration);
        handlers.put("UserDetail", this::userDetail);
        handlers.put("VerifyUserName", this::verifyUserName);
        handlers.put("sendUserNameEmail", this::sendUserNameEmail);
        handlers.put("verifyEmail", this::verifyEmail);
    }

    /**
     * Checks username and password; a valid login carries the user's product and this server's
     * root as baseUrl. A failed one says why in loginStatus, which the app shows.
     */
    public StubResponse login(StubRequest request) {
        JsonObject user = data().findUserByName(request.param("username"));
        boolean valid = user != null && !request.param("password").isEmpty()
                && str(user, "password").equals(request.param("password"));
        String problem = user == null ? "No account is registered with the username " + request.param("username") + "."
                : "The password is wrong. Please try again.";
        if (!valid) {
            user = null;
        }
        JsonObject product = valid ? data().findProduct(str(user, "prodCat")) : null;
        JsonObject json = new JsonObject();
        json.addProperty("loginStatus", valid ? "VALID" : problem);
        json.addProperty("status", valid ? "success" : "fail");
        json.addProperty("message", valid ? "Login successful." : problem);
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
            // The one-time password has been used: it stays the password, and a new registration
            // with this email is no longer a resend.
            user.remove("otp");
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
        // The product's home page is "{homeUrl}/sis/", as the app's API names that path.
        json.addProperty("homeUrl", str(product, "directory"));
        return StubResponse.json(json);
    }

    boolean isEnrolled(JsonObject user, String prodCat) {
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
     * Registers the sign-up form's details (fullName, email, mobileNumber, dob, gender, userType)
     * as a new user of the student zone whose username is the email, and sends a four-digit
     * one-time password to the mobile number: it is the user's password. The same email again,
     * before that password has been used to log in, sends the same password again.
     */
    public StubResponse registration(StubRequest request) {
        String email = request.param("email").trim();
        String mobile = request.param("mobileNumber").trim();
        String userType = request.param("userType").isEmpty() ? "STUDENT" : request.param("userType");
        JsonObject user = data().findUserByName(email);
        for (JsonElement element : data().users()) {
            if (user == null && !email.isEmpty() && str(element.getAsJsonObject(), "email").equalsIgnoreCase(email)) {
                user = element.getAsJsonObject();
            }
        }
        String problem = null;
        if (email.isEmpty() || mobile.isEmpty()) {
            problem = "Please enter your email address and mobile number.";
        } else if (user != null && !user.has("otp")) {
            problem = "The email " + email + " is already registered. Please log in.";
        }
        JsonObject json = new JsonObject();
        if (problem != null) {
            json.addProperty("registrationStatus", "fail");
            json.addProperty("message", problem);
            return StubResponse.json(json);
        }
        if (user == null) {
            String[] names = request.param("fullName").trim().split("\\s+");
            String otp = String.format("%04d", random.nextInt(10000));
            user = new JsonObject();
            user.addProperty("username", email);
            user.addProperty("password", otp);
            user.addProperty("otp", otp);
            user.addProperty("userType", userType);
            user.addProperty("firstName", names[0]);
            user.addProperty("middleName", names.length > 2 ? names[1] : "");
            user.addProperty("lastName", names.length > 1 ? names[names.length - 1] : "");
            user.addProperty("mobileNumber", mobile);
            user.addProperty("email", email);
            user.addProperty("dob", request.param("dob"));
            user.addProperty("gender", request.param("gender"));
            user.addProperty("prodCat", "studentzone");
            JsonArray products = new JsonArray();
            products.add("studentzone");
            user.add("products", products);
            user.addProperty("webUrl", "NO");
            user.addProperty("demoFlag", "N");
            user.addProperty("serviceLocation", "");
            user.addProperty("ASPuserFlag", "N");
            user.addProperty("lastLoginDate", "");
            data().addUser(user);
        }
        send(str(user, "mobileNumber"), "One-time password", "Your one-time password is " + str(user, "otp") + ".");
        json.addProperty("registrationStatus", "success");
        json.addProperty("message", "A one-time password has been sent to " + str(user, "mobileNumber") + ".");
        json.addProperty("userType", str(user, "userType"));
        json.addProperty("userId", str(user, "userId"));
        return StubResponse.json(json);
    }

    /** The usernames of the accounts with this email or mobile number (userEmail). */
    public StubResponse verifyUserName(StubRequest request) {
        String key = request.param("userEmail").trim();
        JsonArray userNames = new JsonArray();
        for (JsonElement element : data().users()) {
            JsonObject user = element.getAsJsonObject();
            if (!key.isEmpty() && (str(user, "email").equalsIgnoreCase(key) || str(user, "mobileNumber").equals(key))) {
                userNames.add(str(user, "username"));
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", userNames.size() > 0 ? "success" : "fail");
        json.addProperty("message", userNames.size() > 0 ? "" : "No account is registered with " + key + ".");
        json.add("userNames", userNames);
        return StubResponse.json(json);
    }

    /** Sends the username (userName) to its account's email. */
    public StubResponse sendUserNameEmail(StubRequest request) {
        return mail(data().findUserByName(request.param("userName")), "Your username", "Your username is %s.", "username");
    }

    /** Sends the password of the account (username) to its email. */
    public StubResponse verifyEmail(StubRequest request) {
        return mail(data().findUserByName(request.param("username")), "Your password", "Your password is %s.", "password");
    }

    private StubResponse mail(JsonObject user, String subject, String text, String field) {
        JsonObject json = new JsonObject();
        if (user == null || str(user, "email").isEmpty()) {
            json.addProperty("status", "fail");
            json.addProperty("message", "There is no email address for this account.");
            return StubResponse.json(json);
        }
        send(str(user, "email"), subject, String.format(text, str(user, field)));
        json.addProperty("status", "success");
        json.addProperty("message", subject + " has been sent to " + str(user, "email") + ".");
        return StubResponse.json(json);
    }

    private void send(String to, String subject, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("to", to);
        message.addProperty("subject", subject);
        message.addProperty("text", text);
        data().list("outbox").add(message);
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
