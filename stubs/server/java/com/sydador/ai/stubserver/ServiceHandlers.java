package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.Base64;
import java.util.Map;

/**
 * The services endpoints of the stand-in for the app's server, answered from services.json:
 * payment details (the user's enrolments, receipts and post-dated cheques; only shown, no payment
 * is taken), proctored test-slot booking (test centres, next week's slots, the user's bookings),
 * the strength finder (its tabs and the user's strength form), the tools list and exam zone,
 * session supplements, my classes and attendance, and the user's personal and academic details and
 * profile photo. Bookings (in-memory list "bookings"), strengths ("strengths") and details and
 * photos ("profiles") change as the app sends them.
 */
public class ServiceHandlers {

    private final StubServer server;

    public ServiceHandlers(StubServer server) {
        this.server = server;
        // The bookings of the data, dated from today.
        for (JsonElement element : services().getAsJsonObject("booking").getAsJsonArray("bookings")) {
            JsonObject booking = element.getAsJsonObject().deepCopy();
            booking.addProperty("date", LocalDate.now().plusDays(booking.remove("daysFromToday").getAsInt()).toString());
            booking.addProperty("cancelled", false);
            data().list("bookings").add(booking);
        }
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("PaymentDetail", this::paymentDetail);
        handlers.put("resv1", this::bookingHome);
        handlers.put("resv1/Rules", this::bookingRules);
        handlers.put("resv1/ContactUs", this::bookingContact);
        handlers.put("resv1/ViewSession", this::viewSession);
        handlers.put("resv1/ViewWeekSchedule", this::viewWeekSchedule);
        handlers.put("resv1/AddReservation", this::addReservation);
        handlers.put("resv1/ViewMyBooking", this::viewMyBooking);
        handlers.put("resv1/CancelReservation", this::cancelReservation);
        handlers.put("csb/CATScoreBooster", this::scoreBooster);
        handlers.put("SCFForm", this::strengthForm);
        handlers.put("InsUserStrength", this::saveStrengths);
        handlers.put("ProfileZone", this::tools);
        handlers.put("ExamZone", this::examZone);
        handlers.put("sessionSuppliments", this::supplements);
        handlers.put("MyClass", request -> classes(request, false));
        handlers.put("MyAttandence", request -> classes(request, true));
        handlers.put("AcadDetailFormNew", this::detailForm);
        handlers.put("InsStudDetailNew", this::saveDetails);
        handlers.put("PersonalDetail", this::personalDetail);
        handlers.put("updateFamilyDetails", this::updateFamilyDetails);
        handlers.put("imageUpload", this::imageUpload);
    }

    private StubData data() {
        return server.getData();
    }

    private JsonObject services() {
        return data().get("services").getAsJsonObject();
    }

    /** The product of the request: its prodCat, else its prodId, else the path's product segment. */
    private String prodCat(StubRequest request) {
        JsonObject product = data().findProduct(request.param("prodCat"));
        for (JsonElement element : data().products()) {
            JsonObject candidate = element.getAsJsonObject();
            if (product == null && (str(candidate, "prodId").equals(request.param("prodId"))
                    || str(candidate, "directory").equals(request.getProd()) || str(candidate, "prodCat").equals(request.getProd()))) {
                product = candidate;
            }
        }
        return str(product, "prodCat");
    }

    /** The product's entry of a services.json section, or null. */
    private JsonElement forProduct(String section, StubRequest request) {
        return services().getAsJsonObject(section).get(prodCat(request));
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return json;
    }

    private static JsonObject message(String key, String text) {
        JsonObject message = new JsonObject();
        message.addProperty(key, text);
        return message;
    }

    private String mediaUrl(String file) {
        return file.isEmpty() || file.startsWith("http") ? file : server.rootUrl() + "media/" + file;
    }

    // ------------------------------------------------------------------ payment details

    /** The user's enrolments, receipts (with their enrolment's status and link) and post-dated cheques. */
    public StubResponse paymentDetail(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        JsonObject payments = services().getAsJsonObject("payments").getAsJsonObject(str(user, "userId"));
        JsonObject detail = new JsonObject();
        JsonArray enrolments = payments == null ? new JsonArray() : payments.getAsJsonArray("payOnline").deepCopy();
        JsonArray receipts = new JsonArray();
        for (JsonElement element : payments == null ? new JsonArray() : payments.getAsJsonArray("receipts")) {
            JsonObject receipt = element.getAsJsonObject().deepCopy();
            for (JsonElement enrolment : enrolments) {
                if (str(enrolment.getAsJsonObject(), "enrollId").equals(str(receipt, "enrollId"))) {
                    receipt.addProperty("enrollStatus", str(enrolment.getAsJsonObject(), "status"));
                }
            }
            receipt.addProperty("receiptIdLinkTitle", "Receipt " + str(receipt, "receiptId"));
            receipt.addProperty("receiptIdLinkURL", server.rootUrl() + "endpoints/" + request.getProd()
                    + "/sis/Receipt/?receiptId=" + str(receipt, "receiptId"));
            receipts.add(receipt);
        }
        detail.add("payOnlineArray", enrolments);
        detail.add("receiptDetailArray", receipts);
        detail.add("pdcArray", payments == null ? new JsonArray() : payments.getAsJsonArray("pdc").deepCopy());
        detail.addProperty("messageAlert", str(services(), "paymentMessage"));
        return StubResponse.json(answer(detail));
    }

    // ------------------------------------------------------------------ test-slot booking

    private JsonObject booking() {
        return services().getAsJsonObject("booking");
    }

    /** Monday of next week, the week whose slots are open. */
    private static LocalDate weekStart() {
        return LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY));
    }

    private JsonObject find(String section, String key, String value) {
        for (JsonElement element : booking().getAsJsonArray(section)) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String slotDate(JsonObject slot) {
        return weekStart().plusDays(slot.get("day").getAsInt()).toString();
    }

    /** The booking not cancelled of this user (any user when null) and slot or test. */
    private JsonObject activeBooking(String userId, String spId, String testId) {
        for (JsonElement element : data().list("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            JsonObject slot = find("sessions", "sp_id", str(booking, "sp_id"));
            if (!booking.get("cancelled").getAsBoolean() && (userId == null || str(booking, "userId").equals(userId))
                    && (spId == null || str(booking, "sp_id").equals(spId))
                    && (testId == null || str(slot, "testId").equals(testId))) {
                return booking;
            }
        }
        return null;
    }

    /** Seats of the slot that no booking holds. */
    private int freeSeats(JsonObject slot) {
        int taken = 0;
        for (JsonElement element : data().list("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!booking.get("cancelled").getAsBoolean() && str(booking, "sp_id").equals(str(slot, "sp_id"))) {
                taken++;
            }
        }
        return slot.get("seats").getAsInt() - taken;
    }

    public StubResponse bookingHome(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        JsonObject tabData = new JsonObject();
        tabData.add("salutation", message("salutation", String.format(str(booking(), "salutation"), str(user, "firstName"))));
        tabData.add("tabContent", booking().get("home"));
        JsonObject data = new JsonObject();
        data.add("tabData", tabData);
        return StubResponse.json(answer(data));
    }

    public StubResponse bookingRules(StubRequest request) {
        JsonObject tabContent = message("tabContentHeading", str(booking(), "rulesHeading"));
        tabContent.add("tabContentData", booking().get("rules"));
        JsonObject data = new JsonObject();
        data.add("tabContent", tabContent);
        return StubResponse.json(answer(data));
    }

    public StubResponse bookingContact(StubRequest request) {
        JsonArray tabData = new JsonArray();
        for (JsonElement line : booking().getAsJsonArray("contact")) {
            tabData.add(message("contentData", line.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("tabData", tabData);
        return StubResponse.json(answer(data));
    }

    /**
     * The tests to book: a test the user holds a booking of says where and when (HTML); any other
     * offers next week's schedule through its buttonLinkParameters.
     */
    public StubResponse viewSession(StubRequest request) {
        String userId = request.param("userId");
        if (data().findUser(userId) == null) {
            return StubResponse.json(message("message", "Please log in to book a test."));
        }
        JsonArray rows = new JsonArray();
        for (JsonElement element : booking().getAsJsonArray("tests")) {
            JsonObject test = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"testName", "testTime", "testId"}) {
                row.addProperty(key, str(test, key));
            }
            JsonObject booked = activeBooking(userId, null, str(test, "testId"));
            if (booked != null) {
                JsonObject slot = find("sessions", "sp_id", str(booked, "sp_id"));
                row.addProperty("bookYourSlot", "<b>Booked</b>: " + str(booked, "date") + ", " + str(slot, "session")
                        + "<br>Centre: " + str(find("centres", "id", str(slot, "loc_id")), "name")
                        + "<br>Access code: " + str(booked, "accessCode"));
            } else {
                LocalDate start = weekStart();
                JsonObject parameters = new JsonObject();
                parameters.addProperty("type", "PROC");
                parameters.addProperty("pd", str(test, "testId"));
                parameters.addProperty("s_date", start.toString());
                parameters.addProperty("e_date", start.plusDays(6).toString());
                parameters.addProperty("s_jdate", String.valueOf(start.toEpochDay()));
                parameters.addProperty("e_jdate", String.valueOf(start.plusDays(6).toEpochDay()));
                JsonObject button = new JsonObject();
                button.add("buttonLinkParameters", parameters);
                row.add("bookYourSlot", button);
            }
            rows.add(row);
        }
        JsonArray tabContentData = new JsonArray();
        tabContentData.add(message("content", str(booking(), "info")));
        tabContentData.add(message("content", "Choose a test and book its slot."));
        tabContentData.add(rows);
        JsonObject data = new JsonObject();
        data.add("tabContent", message("tabContentHeading", "Book My Test"));
        data.getAsJsonObject("tabContent").add("tabContentData", tabContentData);
        return StubResponse.json(answer(data));
    }

    /**
     * The test's week at the chosen centre (loc_id): the centres to choose from, and the slots
     * with a free seat, or a message in their place.
     */
    public StubResponse viewWeekSchedule(StubRequest request) {
        JsonObject test = find("tests", "testId", request.param("pd"));
        if (test == null) {
            return StubResponse.error(404, "No test " + request.param("pd") + ".");
        }
        String locId = request.param("loc_id");
        JsonObject centres = new JsonObject();
        for (JsonElement element : booking().getAsJsonArray("centres")) {
            centres.addProperty(str(element.getAsJsonObject(), "name"), str(element.getAsJsonObject(), "id"));
        }
        centres.addProperty("selected", locId);
        JsonArray table = new JsonArray();
        String sessions = "";
        for (JsonElement element : booking().getAsJsonArray("sessions")) {
            JsonObject slot = element.getAsJsonObject();
            String date = slotDate(slot);
            if (str(slot, "testId").equals(str(test, "testId")) && str(slot, "loc_id").equals(locId) && freeSeats(slot) > 0
                    && date.compareTo(request.param("s_date")) >= 0 && date.compareTo(request.param("e_date")) <= 0) {
                JsonObject parameter = new JsonObject();
                parameter.addProperty("pd", str(test, "testId"));
                parameter.addProperty("sp_id", str(slot, "sp_id"));
                parameter.addProperty("loc_id", locId);
                parameter.addProperty("date", date);
                parameter.addProperty("type", request.param("type"));
                parameter.addProperty("completed", "N");
                JsonObject link = new JsonObject();
                link.add("buttonLinkParameter", parameter);
                JsonObject row = new JsonObject();
                row.add("buttonLink", link);
                table.add(row);
                sessions += (sessions.isEmpty() ? "" : ", ") + str(slot, "session");
            }
        }
        if (table.size() == 0) {
            table.add(message("msgtable", locId.isEmpty() ? "Choose a test centre to see its slots."
                    : "No free slot at " + str(find("centres", "id", locId), "name") + " in this week."));
        }
        JsonArray type = new JsonArray();
        type.add(centres);
        JsonObject body = new JsonObject();
        body.add("form", new JsonObject());
        body.getAsJsonObject("form").add("type", type);
        body.addProperty("Test Schedule for Week Starting:", request.param("s_date"));
        body.addProperty("Session:", sessions.isEmpty() ? "-" : sessions);
        JsonObject data = new JsonObject();
        data.add("body", body);
        data.add("table", table);
        return StubResponse.json(answer(data));
    }

    private static StubResponse bookingAnswer(boolean done, String text) {
        JsonObject json = answer(message("contentMsg", text));
        json.addProperty("status", done ? "success" : "fail");
        return StubResponse.json(json);
    }

    /** Books the slot for the user when it has a free seat and the user holds no booking of its test. */
    public StubResponse addReservation(StubRequest request) {
        String userId = request.param("userId");
        JsonObject slot = find("sessions", "sp_id", request.param("sp_id"));
        if (data().findUser(userId) == null || slot == null || !str(slot, "testId").equals(request.param("pd"))
                || !str(slot, "loc_id").equals(request.param("loc_id")) || !slotDate(slot).equals(request.param("date"))) {
            return bookingAnswer(false, "This slot is not open.");
        }
        if (activeBooking(userId, null, str(slot, "testId")) != null) {
            return bookingAnswer(false, "You have booked this test already.");
        }
        if (freeSeats(slot) <= 0) {
            return bookingAnswer(false, "This slot is full.");
        }
        int number = data().list("bookings").size() + 1;
        JsonObject booking = new JsonObject();
        booking.addProperty("rp_id", "RP-" + number);
        booking.addProperty("userId", userId);
        booking.addProperty("sp_id", str(slot, "sp_id"));
        booking.addProperty("date", slotDate(slot));
        booking.addProperty("accessCode", "AC-" + (1000 + number * 37 % 9000));
        booking.addProperty("cancelled", false);
        data().list("bookings").add(booking);
        return bookingAnswer(true, "Your slot on " + slotDate(slot) + " is booked.");
    }

    /** The user's bookings not cancelled; one whose day has passed is completed. */
    public StubResponse viewMyBooking(StubRequest request) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : data().list("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (booking.get("cancelled").getAsBoolean() || !str(booking, "userId").equals(request.param("userId"))) {
                continue;
            }
            JsonObject slot = find("sessions", "sp_id", str(booking, "sp_id"));
            LocalDate date = LocalDate.parse(str(booking, "date"));
            JsonObject row = new JsonObject();
            row.addProperty("testName", str(find("tests", "testId", str(slot, "testId")), "testName"));
            row.addProperty("testBookingDate", str(booking, "date"));
            row.addProperty("testBookingId", str(booking, "rp_id"));
            row.addProperty("testDate", date.getDayOfWeek().toString());
            row.addProperty("testTime", str(slot, "session"));
            row.addProperty("accessCode", str(booking, "accessCode"));
            row.addProperty("testVenue", str(find("centres", "id", str(slot, "loc_id")), "name"));
            row.addProperty("bookStatus", date.isBefore(LocalDate.now()) ? "Completed" : "Booked");
            JsonObject parameters = new JsonObject();
            parameters.addProperty("sp_id", str(booking, "sp_id"));
            parameters.addProperty("rp_id", str(booking, "rp_id"));
            row.add("cancelBookingInfo", new JsonObject());
            row.getAsJsonObject("cancelBookingInfo").add("buttonLinkParameters", parameters);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("tabContent", rows);
        return StubResponse.json(answer(data));
    }

    /** Cancels the user's booking of that slot, unless its day has passed. */
    public StubResponse cancelReservation(StubRequest request) {
        JsonObject booking = activeBooking(request.param("userId"), request.param("sp_id"), null);
        if (booking == null || !str(booking, "rp_id").equals(request.param("rp_id"))) {
            return bookingAnswer(false, "No such booking.");
        }
        if (LocalDate.parse(str(booking, "date")).isBefore(LocalDate.now())) {
            return bookingAnswer(false, "A completed booking cannot be cancelled.");
        }
        booking.addProperty("cancelled", true);
        return bookingAnswer(true, "Your booking " + str(booking, "rp_id") + " for " + str(booking, "date") + " is cancelled.");
    }

    // ------------------------------------------------------------------ strength finder

    /** A copy in which every "contentTitleLink" (a file under media/) is given as its full contentTitleLinkURL. */
    private JsonElement withLinks(JsonElement element) {
        JsonElement copy = element.deepCopy();
        if (copy.isJsonObject()) {
            JsonObject object = copy.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                entry.setValue(withLinks(entry.getValue()));
            }
            if (object.has("contentTitleLink")) {
                object.addProperty("contentTitleLinkURL", mediaUrl(object.remove("contentTitleLink").getAsString()));
            }
        } else if (copy.isJsonArray()) {
            JsonArray array = copy.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, withLinks(array.get(i)));
            }
        }
        return copy;
    }

    /** The score booster's tabs: its game plan, strength finder and articles. */
    public StubResponse scoreBooster(StubRequest request) {
        JsonElement strength = forProduct("strength", request);
        if (strength == null) {
            return StubResponse.json(message("message", "No score booster for this course."));
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"outerMainHeading", "gamePlan", "strength Finder", "articles"}) {
            data.add(key, withLinks(strength.getAsJsonObject().get(key)));
        }
        return StubResponse.json(answer(data));
    }

    /** The user's saved choices (parameterName to S or W) for the product's form. */
    private JsonObject strengths(String userId, String prodCat) {
        for (JsonElement element : data().list("strengths")) {
            JsonObject saved = element.getAsJsonObject();
            if (str(saved, "userId").equals(userId) && str(saved, "prodCat").equals(prodCat)) {
                return saved.getAsJsonObject("values");
            }
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("userId", userId);
        saved.addProperty("prodCat", prodCat);
        saved.add("values", new JsonObject());
        data().list("strengths").add(saved);
        return saved.getAsJsonObject("values");
    }

    /** Every module of a form section, flat or in groups. */
    private static JsonArray modules(JsonArray section) {
        JsonArray modules = new JsonArray();
        for (JsonElement element : section) {
            if (element.getAsJsonObject().has("moduleId")) {
                modules.add(element);
            } else {
                for (Map.Entry<String, JsonElement> group : element.getAsJsonObject().entrySet()) {
                    modules.addAll(group.getValue().getAsJsonArray());
                }
            }
        }
        return modules;
    }

    /**
     * The strength form with the user's choices: each module's userValue ("W" until chosen) and
     * displayArrayObj, each parameter's value.
     */
    public StubResponse strengthForm(StubRequest request) {
        JsonElement strength = forProduct("strength", request);
        JsonObject data = new JsonObject();
        if (strength == null || data().findUser(request.param("userId")) == null) {
            data.addProperty("heading", "Strength Finder");
            data.add("headingParagraph", new JsonArray());
            data.addProperty("strengthFlag", "false");
            data.addProperty("message", "The strength finder is not offered for your course.");
            data.add("button", message("buttonTitle", "Back"));
            return StubResponse.json(answer(data));
        }
        JsonObject form = strength.getAsJsonObject().getAsJsonObject("form").deepCopy();
        JsonObject values = strengths(request.param("userId"), prodCat(request));
        JsonObject display = new JsonObject();
        for (Map.Entry<String, JsonElement> section : form.getAsJsonObject("formsObj").entrySet()) {
            if (section.getValue().isJsonArray()) {
                for (JsonElement element : modules(section.getValue().getAsJsonArray())) {
                    JsonObject module = element.getAsJsonObject();
                    String param = str(module, "parameterName");
                    module.addProperty("userValue", values.has(param) ? str(values, param) : "W");
                    display.addProperty(param, str(module, "userValue"));
                }
            }
        }
        JsonObject strengthObj = new JsonObject();
        strengthObj.add("formsObj", form.remove("formsObj"));
        strengthObj.add("topicIdArray", form.remove("topicIdArray"));
        strengthObj.add("displayIdArray", form.remove("displayIdArray"));
        strengthObj.add("displayArrayObj", display);
        form.addProperty("strengthFlag", "true");
        form.add("strengthObj", strengthObj);
        return StubResponse.json(answer(form));
    }

    /**
     * Saves the user's choices when the form's arrays are sent back as served and each value is S
     * or W of a parameter of the form.
     */
    public StubResponse saveStrengths(StubRequest request) {
        JsonElement strength = forProduct("strength", request);
        String userId = request.param("userId");
        if (strength == null || data().findUser(userId) == null) {
            return StubResponse.json(answer(message("message", "The strength finder is not offered for your course.")));
        }
        JsonObject form = strength.getAsJsonObject().getAsJsonObject("form");
        JsonElement sent = request.getParams().get("displayArrayObj");
        if (!form.get("topicIdArray").equals(request.getParams().get("topicIdArray"))
                || !form.get("displayIdArray").equals(request.getParams().get("displayIdArray")) || sent == null || !sent.isJsonObject()) {
            return StubResponse.json(answer(message("message", "The form has changed; please open it again.")));
        }
        JsonObject params = new JsonObject();
        for (Map.Entry<String, JsonElement> section : form.getAsJsonObject("formsObj").entrySet()) {
            if (section.getValue().isJsonArray()) {
                for (JsonElement module : modules(section.getValue().getAsJsonArray())) {
                    params.addProperty(str(module.getAsJsonObject(), "parameterName"), true);
                }
            }
        }
        for (Map.Entry<String, JsonElement> value : sent.getAsJsonObject().entrySet()) {
            if (!params.has(value.getKey()) || !value.getValue().getAsString().matches("[SW]")) {
                return StubResponse.json(answer(message("message", "Choose S or W for " + value.getKey() + ".")));
            }
        }
        JsonObject values = strengths(userId, prodCat(request));
        for (Map.Entry<String, JsonElement> value : sent.getAsJsonObject().entrySet()) {
            values.add(value.getKey(), value.getValue());
        }
        return StubResponse.json(answer(message("message", "Your strengths are saved.")));
    }

    // ------------------------------------------------------------------ tools, exam zone, supplements, classes

    /** The product's tools; the address ones carry the user's address. */
    public StubResponse tools(StubRequest request) {
        JsonElement tools = forProduct("tools", request);
        JsonObject user = data().findUser(request.param("userId"));
        JsonObject profile = user == null ? new JsonObject() : profile(user);
        JsonArray rows = new JsonArray();
        for (JsonElement element : tools == null ? new JsonArray() : tools.getAsJsonArray()) {
            JsonObject tool = element.getAsJsonObject().deepCopy();
            tool.addProperty("url", mediaUrl(str(tool, "url")));
            if (str(tool, "name").contains("Address")) {
                JsonObject address = new JsonObject();
                address.addProperty("Name", str(profile, "name"));
                address.addProperty("Address", str(profile, "line1_contact"));
                address.addProperty("City", option("personal", "city", str(profile, "city")));
                address.addProperty("State", option("personal", "state", str(profile, "state")));
                address.addProperty("Pin code", str(profile, "pincode"));
                tool.add("addressInfo", address);
            }
            rows.add(tool);
        }
        return StubResponse.json(answer(rows));
    }

    public StubResponse examZone(StubRequest request) {
        JsonElement links = forProduct("examZone", request);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("dashboardData", links == null ? new JsonArray() : links.deepCopy());
        return StubResponse.json(json);
    }

    /** The product's session supplements, each linking its file. */
    public StubResponse supplements(StubRequest request) {
        JsonElement supplements = forProduct("supplements", request);
        JsonArray rows = new JsonArray();
        for (JsonElement element : supplements == null ? new JsonArray() : supplements.getAsJsonArray()) {
            JsonObject row = message("linkTitle", str(element.getAsJsonObject(), "linkTitle"));
            row.addProperty("linkURL", mediaUrl(str(element.getAsJsonObject(), "file")));
            rows.add(row);
        }
        return StubResponse.json(answer(rows));
    }

    /**
     * The product's classes, dated from today: upcoming and past ones; or, for the attendance, the
     * past ones the user attended and missed.
     */
    public StubResponse classes(StubRequest request, boolean attendance) {
        JsonElement classes = forProduct("classes", request);
        String userId = request.param("userId");
        JsonObject groups = new JsonObject();
        for (String group : attendance ? new String[]{"attendedData", "missedData"} : new String[]{"upcomingData", "pastData"}) {
            groups.add(group, new JsonArray());
        }
        for (JsonElement element : classes == null ? new JsonArray() : classes.getAsJsonArray()) {
            JsonObject session = element.getAsJsonObject();
            int days = session.get("daysFromToday").getAsInt();
            boolean attended = session.getAsJsonArray("attended").toString().contains("\"" + userId + "\"");
            if (attendance && days >= 0) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("sessionDescription", str(session, "sessionDescription"));
            row.addProperty("sessionTopics", str(session, "sessionTopics"));
            row.add("faculty", session.get("faculty"));
            row.addProperty("date", LocalDate.now().plusDays(days) + " " + str(session, "time"));
            if (attendance) {
                row.addProperty("attendance", attended ? "Present" : "Absent");
            }
            groups.getAsJsonArray(attendance ? (attended ? "attendedData" : "missedData") : (days >= 0 ? "upcomingData" : "pastData")).add(row);
        }
        return StubResponse.json(answer(groups));
    }

    // ------------------------------------------------------------------ personal and academic details

    /**
     * The user's details by the form's keys (made on first use from services.json and the user; a
     * user with no details there keeps the gender and birth date given at registration).
     */
    private JsonObject profile(JsonObject user) {
        for (JsonElement element : data().list("profiles")) {
            if (str(element.getAsJsonObject(), "userId").equals(str(user, "userId"))) {
                return element.getAsJsonObject();
            }
        }
        JsonElement seed = services().getAsJsonObject("profiles").get(str(user, "userId"));
        JsonObject profile = seed == null ? new JsonObject() : seed.getAsJsonObject().deepCopy();
        if (seed == null) {
            String gender = str(user, "gender");
            profile.addProperty("gender", gender.isEmpty() ? "" : gender.substring(0, 1).toUpperCase() + gender.substring(1).toLowerCase());
            profile.addProperty("dateofbirth", str(user, "dob"));
        }
        profile.addProperty("userId", str(user, "userId"));
        profile.addProperty("name", (str(user, "firstName") + " " + str(user, "lastName")).trim());
        profile.addProperty("email", str(user, "email"));
        profile.addProperty("mobile", str(user, "mobileNumber"));
        data().list("profiles").add(profile);
        return profile;
    }

    /** The text of the option whose value is this, in a select entry of the form. */
    private String option(String section, String key, String value) {
        for (JsonElement element : services().getAsJsonArray("detailForm")) {
            if (str(element.getAsJsonObject(), "section").equals(section)) {
                for (JsonElement entry : element.getAsJsonObject().getAsJsonArray("content")) {
                    if (str(entry.getAsJsonObject(), "key").equals(key)) {
                        for (JsonElement option : entry.getAsJsonObject().getAsJsonArray("content")) {
                            if (str(option.getAsJsonObject(), "value").equals(value)) {
                                return str(option.getAsJsonObject(), "content");
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * The details form, its eight sections in the order the app reads them, each entry holding the
     * user's value: a typed value in its first item's "value", any other as its selected value
     * (under the entry's own key name, e.g. the category's "selectedvalue").
     */
    public StubResponse detailForm(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        JsonObject profile = profile(user);
        JsonArray sections = new JsonArray();
        for (JsonElement element : services().getAsJsonArray("detailForm")) {
            JsonArray entries = new JsonArray();
            for (JsonElement template : element.getAsJsonObject().getAsJsonArray("content")) {
                JsonObject entry = template.getAsJsonObject().deepCopy();
                String value = str(profile, entry.remove("key").getAsString());
                JsonElement selectedKey = entry.remove("selectedKey");
                JsonArray content = entry.getAsJsonArray("content");
                if (content.size() == 1 && !content.get(0).getAsJsonObject().has("content")) {
                    content.get(0).getAsJsonObject().addProperty("value", value);
                } else {
                    // Options with values (state, city) stand for the user's choice by value: the first until one is saved.
                    if (value.isEmpty() && content.size() > 0 && content.get(0).getAsJsonObject().has("value")) {
                        value = str(content.get(0).getAsJsonObject(), "value");
                    }
                    entry.addProperty(selectedKey == null ? "selectedValue" : selectedKey.getAsString(), value);
                }
                entries.add(entry);
            }
            sections.add(message("section", str(element.getAsJsonObject(), "section")));
            sections.get(sections.size() - 1).getAsJsonObject().add("content", entries);
        }
        JsonObject data = new JsonObject();
        data.add("dashboardData", sections);
        return StubResponse.json(answer(data));
    }

    /** Saves the sent details unless a percentage is not a number from 0 to 100 (then a loadStatus says so). */
    public StubResponse saveDetails(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        for (String key : new String[]{"std10", "std12", "bachelor", "master"}) {
            String value = request.param(key);
            if (!value.isEmpty() && (!value.matches("\\d+(\\.\\d+)?") || Double.parseDouble(value) > 100)) {
                return StubResponse.json(message("loadStatus", "Percentage must be a number from 0 to 100."));
            }
        }
        JsonObject profile = profile(user);
        for (JsonElement element : services().getAsJsonArray("detailForm")) {
            for (JsonElement entry : element.getAsJsonObject().getAsJsonArray("content")) {
                String key = str(entry.getAsJsonObject(), "key");
                if (request.getParams().has(key)) {
                    profile.addProperty(key, request.param(key));
                }
            }
        }
        updateUser(user, profile);
        return StubResponse.json(answer(message("message", "Your details are saved.")));
    }

    /** The user's record follows the name, email and mobile of the details. */
    private static void updateUser(JsonObject user, JsonObject profile) {
        String name = str(profile, "name").trim();
        int space = name.indexOf(' ');
        user.addProperty("firstName", space < 0 ? name : name.substring(0, space));
        user.addProperty("lastName", space < 0 ? "" : name.substring(space + 1));
        user.addProperty("email", str(profile, "email"));
        user.addProperty("mobileNumber", str(profile, "mobile"));
    }

    /** The user's personal details ("personalData") and enrolments ("EnrollData"). */
    public StubResponse personalDetail(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null) {
            return StubResponse.error(404, "No user with id " + request.param("userId") + ".");
        }
        JsonObject profile = profile(user);
        JsonObject personal = new JsonObject();
        personal.addProperty("gender", str(profile, "gender"));
        personal.addProperty("dob", str(profile, "dateofbirth"));
        personal.addProperty("email", str(profile, "email"));
        personal.addProperty("mobile", str(profile, "mobile"));
        personal.addProperty("about", str(profile, "about"));
        JsonArray enrolments = new JsonArray();
        JsonObject payments = services().getAsJsonObject("payments").getAsJsonObject(str(user, "userId"));
        for (JsonElement element : payments == null ? new JsonArray() : payments.getAsJsonArray("payOnline")) {
            JsonObject enrolment = element.getAsJsonObject();
            JsonObject row = message("center:", str(user, "serviceLocation"));
            row.addProperty("program", str(enrolment, "productTitle"));
            row.addProperty("enrollIds", str(enrolment, "enrollId"));
            JsonArray batch = new JsonArray();
            batch.add(message("batch", str(enrolment, "batch")));
            row.add("batch", batch);
            enrolments.add(row);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("EnrollData", enrolments);
        json.add("personalData", personal);
        return StubResponse.json(json);
    }

    /** Changes the user's name, email, birth date, gender and mobile when the password sent is the user's. */
    public StubResponse updateFamilyDetails(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        if (user == null || !str(user, "password").equals(request.param("oldPassword"))) {
            return StubResponse.error(401, "Wrong user or password.");
        }
        JsonObject profile = profile(user);
        profile.addProperty("name", request.param("name"));
        profile.addProperty("email", request.param("email"));
        profile.addProperty("dateofbirth", request.param("dob"));
        profile.addProperty("gender", request.param("gender"));
        profile.addProperty("mobile", request.param("mobile"));
        updateUser(user, profile);
        JsonObject json = message("status", "success");
        json.addProperty("message", "Profile updated.");
        return StubResponse.json(json);
    }

    /** Keeps the uploaded image ("profilePic") as the user's photo. */
    public StubResponse imageUpload(StubRequest request) {
        JsonObject user = data().findUser(request.param("userId"));
        StubRequest.Upload photo = request.getFile("profilePic");
        if (user == null || photo == null || photo.bytes.length == 0) {
            return StubResponse.error(400, "Send the user and a photo.");
        }
        profile(user).addProperty("photo", Base64.getEncoder().encodeToString(photo.bytes));
        JsonObject json = message("status", "success");
        json.addProperty("message", "Photo uploaded.");
        return StubResponse.json(json);
    }
}
