package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The PDP (personality development) endpoints of the stand-in for the app's server. pdp.json
 * holds each product directory's PDP content: the sections, mentors, the Who-am-I tests, power
 * and knowledge sessions, the share-experience form and the experiences shared before. What the
 * user does is kept in memory: "pdpProfiles" (the PDP profile form; a user with none is asked to
 * fill it first), "pdpTests" (submitted tests with their sums or answers) and "pdpExperiences"
 * (shared GD/PI experiences), and the PDP home counts are built from them.
 */
public class PdpHandlers {

    private static final String[] SURVEYS = {"LocoTest", "PETest", "Big5Test"};

    private final StubServer server;

    public PdpHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("pdp", this::home);
        handlers.put("who-am-i", this::whoAmI);
        for (String test : SURVEYS) {
            handlers.put(test, this::survey);
            handlers.put(test + "Submit", this::submitSurvey);
        }
        handlers.put("Big5EssayNew", this::autobiography);
        handlers.put("ProfileForm", this::profileForm);
        handlers.put("ProfileFormSubmit.jsp", this::submitProfile);
        handlers.put("power-pdp", this::power);
        handlers.put("knowledge-sessions", this::knowledge);
        handlers.put("FeedbackForm", this::feedbackForm);
        handlers.put("ViewShareExp", request -> experiences(request, true));
        handlers.put("ShowPreviousExp", request -> experiences(request, false));
        handlers.put("OnlinePDPVideoSession", this::onlineSessions);
    }

    private StubData data() {
        return server.getData();
    }

    /** The PDP content of the product the path names (its directory), else of the request's prodCat. */
    private JsonObject content(StubRequest request) {
        JsonObject pdp = data().get("pdp").getAsJsonObject();
        if (pdp.has(request.getProd())) {
            return pdp.getAsJsonObject(request.getProd());
        }
        JsonObject product = data().findProduct(request.param("prodCat"));
        String directory = str(product, "directory");
        return pdp.has(directory) ? pdp.getAsJsonObject(directory) : null;
    }

    private static StubResponse noPdp() {
        return StubResponse.error(404, "PDP is not part of this product.");
    }

    private static StubResponse answer(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("data", data);
        return StubResponse.json(json);
    }

    private static String userId(StubRequest request) {
        return request.param("userId", "user_id");
    }

    /** The user's entries of an in-memory list. */
    private JsonArray entries(String list, String userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement element : data().list(list)) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                mine.add(element);
            }
        }
        return mine;
    }

    private boolean hasProfile(JsonObject content, String userId) {
        return content.getAsJsonObject("profiles").has(userId) || entries("pdpProfiles", userId).size() > 0;
    }

    /**
     * The PDP home: the sections, "skipFill" once the user has a PDP profile, the mentor (or a
     * message), the exams and calls of the user's shared experiences, and the tests taken.
     */
    public StubResponse home(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        String userId = userId(request);
        JsonObject json = new JsonObject();
        json.addProperty("pdpFormStatus", hasProfile(content, userId) ? "skipFill" : "fillForm");
        JsonObject header = new JsonObject();
        header.addProperty("PDP Zone", str(content, "header"));
        JsonObject mentor = content.getAsJsonObject("mentors").getAsJsonObject(userId);
        if (mentor == null) {
            mentor = new JsonObject();
            mentor.addProperty("message", str(content, "noMentor"));
        }
        JsonArray experiences = entries("pdpExperiences", userId);
        Set<String> exams = new HashSet<>();
        Set<String> calls = new HashSet<>();
        for (JsonElement element : experiences) {
            exams.add(str(element.getAsJsonObject(), "examName"));
            calls.add(str(element.getAsJsonObject(), "interviewId"));
        }
        JsonObject record = new JsonObject();
        record.addProperty("yourExamsCount", String.valueOf(exams.size()));
        record.addProperty("yourCalls", String.valueOf(calls.size()));
        Set<String> tests = new HashSet<>();
        for (JsonElement element : entries("pdpTests", userId)) {
            tests.add(str(element.getAsJsonObject(), "test"));
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("piTrackerCount", String.valueOf(experiences.size()));
        progress.addProperty("whoAmICount", String.valueOf(tests.size()));
        JsonObject dataJson = new JsonObject();
        dataJson.add("mainContent", content.get("sections"));
        dataJson.add("headerContent", header);
        dataJson.add("mentorContent", mentor);
        dataJson.add("academicRecordContent", record);
        dataJson.add("yourProgressContent", progress);
        json.add("data", dataJson);
        return StubResponse.json(json);
    }

    /** Who am I: the introduction, the tests and the samples (served from media/pdp). */
    public StubResponse whoAmI(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject whoAmI = content.getAsJsonObject("whoAmI");
        JsonArray samples = new JsonArray();
        for (JsonElement element : whoAmI.getAsJsonArray("samples")) {
            JsonObject sample = new JsonObject();
            sample.addProperty("contentData", str(element.getAsJsonObject(), "contentData"));
            JsonObject link = new JsonObject();
            link.addProperty("linkUrl", server.rootUrl() + "media/pdp/" + str(element.getAsJsonObject(), "file"));
            sample.add("contentLink", link);
            samples.add(sample);
        }
        JsonObject bottom = new JsonObject();
        bottom.add("contentBody", samples);
        JsonObject dataJson = new JsonObject();
        dataJson.add("contentTop", whoAmI.get("contentTop"));
        dataJson.add("contentMiddle", whoAmI.get("contentMiddle"));
        dataJson.add("contentBottom", bottom);
        return answer(dataJson);
    }

    private static String testName(StubRequest request) {
        return request.getName().substring(request.getName().lastIndexOf('/') + 1).replace("Submit", "");
    }

    /**
     * A survey test (LOCO, PE, Big 5): its questions, each with the same options valued 1, 2, ...
     * in order, the LOCO notes, and the address its answers are sent to.
     */
    public StubResponse survey(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        String test = testName(request);
        JsonObject survey = content.getAsJsonObject("tests").getAsJsonObject(test);
        JsonArray options = new JsonArray();
        JsonArray optionTitles = survey.getAsJsonArray("options");
        for (int i = 0; i < optionTitles.size(); i++) {
            JsonObject option = new JsonObject();
            option.addProperty("fieldTitle", optionTitles.get(i).getAsString());
            option.addProperty("fieldValue", String.valueOf(i + 1));
            options.add(option);
        }
        JsonArray questions = new JsonArray();
        JsonArray optionSets = new JsonArray();
        JsonArray texts = survey.getAsJsonArray("questions");
        for (int i = 0; i < texts.size(); i++) {
            JsonObject question = new JsonObject();
            question.addProperty("fieldName", str(survey, "prefix") + (i + 1));
            question.addProperty("fieldTitle", texts.get(i).getAsString());
            questions.add(question);
            JsonObject optionSet = new JsonObject();
            optionSet.add("fieldValue", options);
            optionSets.add(optionSet);
        }
        JsonObject submit = new JsonObject();
        submit.addProperty("submitLinkURL", "endpoints/" + request.getProd() + "/sis/pdp/" + test + "Submit/");
        JsonObject dataJson = new JsonObject();
        dataJson.add("submitData", submit);
        dataJson.add("fieldSurveyQuestionsData", questions);
        dataJson.add("fieldSurveyOptionsData", optionSets);
        if (survey.has("notes")) {
            dataJson.add("notesData", survey.get("notes"));
        }
        return answer(dataJson);
    }

    /**
     * Records a submitted survey test for the user (a test taken again replaces its result).
     * LOCO and PE send the sums LI, EO and EC, which must be whole numbers: the locus is
     * "internal" when LI is at least each of EO and EC, else "external". Big 5 sends each answer
     * under its question's field name, each a value 1-5.
     */
    public StubResponse submitSurvey(StubRequest request) {
        JsonObject content = content(request);
        String userId = userId(request);
        if (content == null || data().findUser(userId) == null) {
            return StubResponse.error(400, "Unknown user or product.");
        }
        String test = testName(request);
        JsonObject result = new JsonObject();
        result.addProperty("userId", userId);
        result.addProperty("test", test);
        if (test.equals("Big5Test")) {
            JsonObject survey = content.getAsJsonObject("tests").getAsJsonObject(test);
            JsonObject answers = new JsonObject();
            for (int i = 1; i <= survey.getAsJsonArray("questions").size(); i++) {
                String field = str(survey, "prefix") + i;
                String value = request.param(field);
                if (!value.matches("[1-5]")) {
                    return StubResponse.error(400, "Please answer every question.");
                }
                answers.addProperty(field, Integer.parseInt(value));
            }
            result.add("answers", answers);
        } else {
            int[] sums = new int[3];
            String[] keys = {"LI", "EO", "EC"};
            for (int i = 0; i < keys.length; i++) {
                if (!request.param(keys[i]).matches("\\d+")) {
                    return StubResponse.error(400, "Missing " + keys[i] + ".");
                }
                sums[i] = Integer.parseInt(request.param(keys[i]));
                result.addProperty(keys[i], sums[i]);
            }
            result.addProperty("locus", sums[0] >= sums[1] && sums[0] >= sums[2] ? "internal" : "external");
        }
        result.addProperty("submittedAt", TopicTestHandlers.now());
        JsonArray tests = data().list("pdpTests");
        for (int i = tests.size() - 1; i >= 0; i--) {
            JsonObject old = tests.get(i).getAsJsonObject();
            if (str(old, "userId").equals(userId) && str(old, "test").equals(test)) {
                tests.remove(i);
            }
        }
        tests.add(result);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.add("result", result);
        return StubResponse.json(json);
    }

    /** The autobiography page, with the user's saved answer (from the PDP profile's first field), if any. */
    public StubResponse autobiography(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject page = content.getAsJsonObject("tests").getAsJsonObject("Big5EssayNew");
        JsonObject field = new JsonObject();
        field.addProperty("fieldName", str(page, "fieldName"));
        field.addProperty("fieldTitle", str(page, "fieldTitle"));
        field.addProperty("fieldAnswer", "");
        JsonArray fields = new JsonArray();
        fields.add(field);
        JsonObject dataJson = new JsonObject();
        dataJson.addProperty("pageTitle", str(page, "pageTitle"));
        dataJson.addProperty("pageNote", str(page, "pageNote"));
        dataJson.add("fieldData", fields);
        return answer(dataJson);
    }

    /** The fields of the PDP profile form. */
    public StubResponse profileForm(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject dataJson = new JsonObject();
        dataJson.add("fieldData", content.getAsJsonObject("tests").getAsJsonObject("ProfileForm").get("fieldData"));
        return answer(dataJson);
    }

    /**
     * Saves the user's PDP profile from ans1, ans2, ... (one per field of the form, none empty),
     * replacing an earlier one; the profile also counts as a Who-am-I test taken.
     */
    public StubResponse submitProfile(StubRequest request) {
        JsonObject content = content(request);
        String userId = request.param("user_id", "userId");
        if (content == null || data().findUser(userId) == null) {
            return StubResponse.error(400, "Unknown user or product.");
        }
        int fields = content.getAsJsonObject("tests").getAsJsonObject("ProfileForm").getAsJsonArray("fieldData").size();
        JsonArray answers = new JsonArray();
        for (int i = 1; i <= fields; i++) {
            String answer = request.param("ans" + i).trim();
            if (answer.isEmpty()) {
                return StubResponse.error(400, "Please fill every field.");
            }
            answers.add(answer);
        }
        JsonArray profiles = data().list("pdpProfiles");
        for (int i = profiles.size() - 1; i >= 0; i--) {
            if (str(profiles.get(i).getAsJsonObject(), "userId").equals(userId)) {
                profiles.remove(i);
            }
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("userId", userId);
        profile.add("answers", answers);
        profiles.add(profile);
        JsonObject test = new JsonObject();
        test.addProperty("userId", userId);
        test.addProperty("test", "ProfileForm");
        data().list("pdpTests").add(test);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        return StubResponse.json(json);
    }

    /** The power sessions: the introduction, and the sessions as the second block of bodyData. */
    public StubResponse power(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject power = content.getAsJsonObject("power");
        JsonObject paragraph = new JsonObject();
        paragraph.addProperty("paragraphData", str(power, "intro"));
        JsonObject bodyHeader = new JsonObject();
        bodyHeader.add("contentData", paragraph);
        JsonObject heading = new JsonObject();
        heading.addProperty("contentHeading", "Power Sessions");
        JsonObject sessions = new JsonObject();
        sessions.add("contentData", power.get("sessions"));
        JsonArray bodyData = new JsonArray();
        bodyData.add(heading);
        bodyData.add(sessions);
        JsonObject dataJson = new JsonObject();
        dataJson.add("bodyHeader", bodyHeader);
        dataJson.add("bodyData", bodyData);
        return answer(dataJson);
    }

    /**
     * The knowledge sessions: two introductions, the newsletters (a file under the product's
     * pdp folder), and the session-notes tabs, each with its notes file under media/pdp.
     */
    public StubResponse knowledge(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject knowledge = content.getAsJsonObject("knowledge");
        JsonArray dataContent = new JsonArray();
        for (JsonElement intro : knowledge.getAsJsonArray("intro")) {
            JsonObject inner = new JsonObject();
            inner.add("innerContent", intro);
            dataContent.add(inner);
        }
        dataContent.add(knowledge.get("newsletters"));
        JsonArray tabs = new JsonArray();
        for (JsonElement element : knowledge.getAsJsonArray("tabs")) {
            JsonObject tab = element.getAsJsonObject();
            JsonObject button = new JsonObject();
            button.addProperty("buttonTitle", "Download");
            button.addProperty("buttonURL", server.rootUrl() + "media/pdp/" + str(tab, "file"));
            JsonObject out = new JsonObject();
            out.addProperty("tabHeading", str(tab, "tabHeading"));
            out.add("tabData", tab.get("tabData"));
            out.add("tabButton", button);
            tabs.add(out);
        }
        JsonObject body = new JsonObject();
        body.addProperty("paragraphText", str(knowledge, "text"));
        body.add("ContentBodyTab", tabs);
        JsonObject notes = new JsonObject();
        notes.addProperty("contentHeading", str(knowledge, "heading"));
        notes.add("contentBody", body);
        dataContent.add(notes);
        JsonObject dataJson = new JsonObject();
        dataJson.add("dataContent", dataContent);
        return answer(dataJson);
    }

    /**
     * The share-experience form: without an examName, the exams and their institutes; with one,
     * the experience sent, which is recorded for the user when its exam and institute are ones
     * of the form and its GD and interview fields are filled.
     */
    public StubResponse feedbackForm(StubRequest request) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        JsonObject form = content.getAsJsonObject("feedbackForm");
        if (request.param("examName").isEmpty()) {
            JsonArray formData = new JsonArray();
            formData.add(form);
            JsonObject outer = new JsonObject();
            outer.add("formData", formData);
            JsonObject dataJson = new JsonObject();
            dataJson.add("formData", outer);
            return answer(dataJson);
        }
        String userId = userId(request);
        String exam = request.param("examName");
        JsonArray institutes = form.getAsJsonObject("dependentOptionValues").getAsJsonArray(exam);
        if (data().findUser(userId) == null || institutes == null || !institutes.toString().contains("\"" + request.param("interviewId") + "\"")) {
            return StubResponse.error(400, "Please choose an exam and an institute of the form.");
        }
        JsonObject experience = new JsonObject();
        experience.addProperty("userId", userId);
        for (String key : new String[]{"examName", "interviewId", "percentile", "gdTopic", "gdFeedback", "interviewQuestions", "interviewFeedback"}) {
            if (request.param(key).trim().isEmpty()) {
                return StubResponse.error(400, "Please fill " + key + ".");
            }
            experience.addProperty(key, request.param(key).trim());
        }
        experience.addProperty("submittedAt", TopicTestHandlers.now());
        data().list("pdpExperiences").add(experience);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", "Thank you for sharing your experience.");
        return StubResponse.json(json);
    }

    /**
     * Shared experiences as rows (Title, details): the user's own, or the ones other students
     * shared, those of earlier years first.
     */
    private StubResponse experiences(StubRequest request, boolean own) {
        JsonObject content = content(request);
        if (content == null) {
            return noPdp();
        }
        String userId = userId(request);
        JsonArray all = new JsonArray();
        if (!own) {
            all.addAll(content.getAsJsonArray("previousExperiences"));
        }
        all.addAll(data().list("pdpExperiences"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : all) {
            JsonObject experience = element.getAsJsonObject();
            if (str(experience, "userId").equals(userId) != own) {
                continue;
            }
            JsonArray details = new JsonArray();
            details.add("Percentile: " + str(experience, "percentile"));
            details.add("GD topic: " + str(experience, "gdTopic"));
            details.add("GD feedback: " + str(experience, "gdFeedback"));
            details.add("Interview questions: " + str(experience, "interviewQuestions"));
            details.add("Interview feedback: " + str(experience, "interviewFeedback"));
            JsonObject row = new JsonObject();
            row.addProperty("Title", str(experience, "interviewId") + " (" + str(experience, "examName") + ")");
            row.add("details", details);
            rows.add(row);
        }
        return answer(rows);
    }

    /** The PDP online sessions with their meeting links. */
    public StubResponse onlineSessions(StubRequest request) {
        JsonObject content = content(request);
        return content == null ? noPdp() : answer(content.get("onlineSessions"));
    }
}
