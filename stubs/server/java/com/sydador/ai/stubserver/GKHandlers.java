/*
 * Serves gk.json through the server's data on each call, and writes the user's changes into the
 * shared lists "attempts", "manthanFeedback" and "gameSessions" and into each game's "players"
 * array. A game needs its calls in order: question with test "new" creates or resets the user's
 * session, a "continue" call must carry that session's qsetId, and update ends the game, adds the
 * points earned to the player record and removes the session. A GK paper submission replaces the
 * user's earlier "gk" attempt on that paper, and viewSolution reads it back. player adds a zero
 * record the first time a user is looked up, so opening a game's home or leaderboard also adds the
 * user to that game's players.
 */
package com.sydador.ai.stubserver;

import static com.sydador.ai.stubserver.StubData.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The GK zone, games and grammar zone endpoints of the stand-in for the app's server, from gk.json:
 * daily GK papers (the two newest are today's and yesterday's) scored from the answer string sent,
 * the archives of papers and news letters, Manthan issues with their feedback form, notes by
 * product, the streak games (GK, Vocab, Legal) whose questions, points and leaderboards move with
 * each game, and the grammar zone's words of the day and English tests. What the app changes (paper
 * attempts, feedback, game sessions, players' points) stays in memory.
 */
public class GKHandlers {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter NEWS_DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final int STREAK = 15;

    private final StubServer server;

    public GKHandlers(StubServer server) {
        this.server = server;
    }

    public void register(Map<String, StubServer.Handler> handlers) {
        handlers.put("GK", this::gk);
        handlers.put("GKPaper", this::gkPaper);
        handlers.put("SubmitGKPaper", this::submitGkPaper);
        handlers.put("ViewSolution", this::viewSolution);
        handlers.put("GKArchives", this::archives);
        handlers.put("NewsArchive", this::newsArchive);
        handlers.put("NewsLetter", this::newsLetter);
        handlers.put("FeedbackFormData", this::feedbackForm);
        handlers.put("SubmitFeedback", this::submitFeedback);
        handlers.put("CANotes", this::notes);
        handlers.put("Games", request -> StubResponse.json(gameHome(request, "Vocab")));
        handlers.put("LegalZone", this::legalZone);
        handlers.put("GKGame", request -> question(request, "GK"));
        handlers.put("VocabGame", request -> question(request, "Vocab"));
        handlers.put("LegalGame", request -> question(request, "Legal"));
        handlers.put("GKGameUpdate", request -> update(request, "GK"));
        handlers.put("VocabGameUpdate", request -> update(request, "Vocab"));
        handlers.put("LegalGameUpdate", request -> update(request, "Legal"));
        handlers.put("SisVocab", this::wordOfTheDay);
        handlers.put("GenRandomTest", this::randomEnglishTest);
    }

    private JsonObject gkData() {
        return server.getData().get("gk").getAsJsonObject();
    }

    private String fileUrl(String file) {
        return server.rootUrl() + "media/" + file;
    }

    private static JsonObject failure(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "fail");
        json.addProperty("message", message);
        return json;
    }

    private String userName(String userId) {
        JsonObject user = server.getData().findUser(userId);
        return (str(user, "firstName") + " " + str(user, "lastName")).trim();
    }

    // ------------------------------------------------------------------ daily GK papers

    /** The papers' ids, newest first. */
    private List<String> papersByDate() {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonElement> paper : gkData().getAsJsonObject("papers").entrySet()) {
            ids.add(paper.getKey());
        }
        ids.sort((a, b) -> date(b).compareTo(date(a)));
        return ids;
    }

    private JsonObject paper(String qsetId) {
        JsonElement paper = gkData().getAsJsonObject("papers").get(qsetId);
        return paper == null ? null : paper.getAsJsonObject();
    }

    private LocalDate date(String qsetId) {
        return LocalDate.parse(str(paper(qsetId), "date"), ISO);
    }

    /**
     * The GK zone's call and the GK Ninja's call share this path: today's and yesterday's papers,
     * the Manthan issues, and the GK game's home (stats, leaderboard).
     */
    public StubResponse gk(StubRequest request) {
        JsonObject json = gameHome(request, "GK");
        List<String> papers = papersByDate();
        if (papers.size() > 0) json.addProperty("todayTestQset", papers.get(0));
        if (papers.size() > 1) json.addProperty("yesterdayTestQset", papers.get(1));
        JsonArray manthan = new JsonArray();
        for (JsonElement element : gkData().getAsJsonArray("manthan")) {
            JsonObject issue = element.getAsJsonObject();
            JsonObject parameters = new JsonObject();
            parameters.addProperty("title", str(issue, "title"));
            parameters.addProperty("manthanId", str(issue, "manthanId"));
            parameters.addProperty("url", fileUrl(str(issue, "file")));
            JsonObject row = new JsonObject();
            row.addProperty("linkURL", fileUrl(str(issue, "file")));
            row.add("linkURLParameters", parameters);
            manthan.add(row);
        }
        json.add("manthanData", manthan);
        return StubResponse.json(json);
    }

    /** The questions of a paper, without their answers; "qno" counts them and comes back with the answers. */
    public StubResponse gkPaper(StubRequest request) {
        JsonObject paper = paper(request.param("qset"));
        if (paper == null) {
            return StubResponse.json(404, failure("No such paper."));
        }
        JsonArray questions = new JsonArray();
        for (JsonElement element : paper.getAsJsonArray("questions")) {
            JsonObject question = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("question", str(question, "question"));
            JsonArray options = question.getAsJsonArray("options");
            for (int i = 0; i < options.size(); i++) {
                row.addProperty("option" + (i + 1), options.get(i).getAsString());
            }
            questions.add(row);
        }
        JsonObject submit = new JsonObject();
        submit.addProperty("qno", String.valueOf(questions.size()));
        JsonObject data = new JsonObject();
        data.add("submitURLParameters", submit);
        data.add("questionsData", questions);
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /**
     * Scores the answer string, one letter a question ("a".."d", "x" when left): one mark a right
     * answer. The user's attempt replaces an earlier one of the paper.
     */
    public StubResponse submitGkPaper(StubRequest request) {
        String userId = request.param("userId");
        String qsetId = request.param("qset");
        String answers = request.param("answerString");
        JsonObject paper = paper(qsetId);
        if (paper == null || server.getData().findUser(userId) == null) {
            return StubResponse.json(404, failure("No such paper or user."));
        }
        JsonArray questions = paper.getAsJsonArray("questions");
        if (answers.length() != questions.size() || !request.param("qno").equals(String.valueOf(questions.size()))) {
            return StubResponse.json(400, failure("The answers do not match the paper."));
        }
        int score = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (str(questions.get(i).getAsJsonObject(), "answer").equals(String.valueOf(answers.charAt(i)))) {
                score++;
            }
        }
        Iterator<JsonElement> attempts = server.getData().list("attempts").iterator();
        while (attempts.hasNext()) {
            JsonObject attempt = attempts.next().getAsJsonObject();
            if (str(attempt, "kind").equals("gk") && str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(qsetId)) {
                attempts.remove();
            }
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("userId", userId);
        attempt.addProperty("qsetId", qsetId);
        attempt.addProperty("kind", "gk");
        attempt.addProperty("submitted", true);
        attempt.addProperty("answerString", answers);
        attempt.addProperty("score", score);
        attempt.addProperty("total", questions.size());
        server.getData().list("attempts").add(attempt);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("score", String.valueOf(score));
        return StubResponse.json(json);
    }

    /** The user's score on the paper and each question with the answer given ("x" if none) and the right one. */
    public StubResponse viewSolution(StubRequest request) {
        String qsetId = request.param("qset");
        JsonObject paper = paper(qsetId);
        if (paper == null) {
            return StubResponse.json(404, failure("No such paper."));
        }
        JsonObject attempt = null;
        for (JsonElement element : server.getData().list("attempts")) {
            JsonObject candidate = element.getAsJsonObject();
            if (str(candidate, "kind").equals("gk") && str(candidate, "userId").equals(request.param("userId"))
                    && str(candidate, "qsetId").equals(qsetId)) {
                attempt = candidate;
            }
        }
        String answers = str(attempt, "answerString");
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonArray solutions = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("questionText", str(question, "question"));
            JsonArray options = question.getAsJsonArray("options");
            for (int j = 0; j < options.size(); j++) {
                row.addProperty("option" + (j + 1), options.get(j).getAsString());
            }
            row.addProperty("checkedAnswer", i < answers.length() ? String.valueOf(answers.charAt(i)) : "x");
            row.addProperty("correctAnswer", str(question, "answer"));
            solutions.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", attempt == null ? "0" : str(attempt, "score"));
        data.addProperty("totalQuestions", String.valueOf(questions.size()));
        data.add("solutionData", solutions);
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /**
     * The GK archive: every paper under "Month, yyyy: Week - n" (its week of the month). Under
     * /LAW/sis/ it is the grammar archive instead: the English tests, with their month where known.
     */
    public StubResponse archives(StubRequest request) {
        JsonObject json = new JsonObject();
        if (request.getProd().equals("LAW")) {
            JsonObject months = gkData().getAsJsonObject("grammarArchive");
            JsonArray tests = new JsonArray();
            JsonObject english = server.getData().get("topictests").getAsJsonObject().getAsJsonObject("englishUsage");
            for (Map.Entry<String, JsonElement> test : english.entrySet()) {
                JsonObject parameters = new JsonObject();
                parameters.addProperty("testId", test.getKey());
                JsonObject row = new JsonObject();
                row.add("linkURLParameters", parameters);
                row.addProperty("linkURL", "csat/sis/GK_Tests/ViewGDTestPaper/");
                if (months.has(test.getKey())) {
                    row.addProperty("archiveMonth", str(months, test.getKey()));
                }
                tests.add(row);
            }
            json.add("data", tests);
            return StubResponse.json(json);
        }
        JsonObject dataInfo = new JsonObject();
        for (String qsetId : papersByDate()) {
            LocalDate date = date(qsetId);
            String key = date.format(DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.ENGLISH))
                    + ": Week - " + ((date.getDayOfMonth() - 1) / 7 + 1);
            if (!dataInfo.has(key)) {
                dataInfo.add(key, new JsonArray());
            }
            JsonObject row = new JsonObject();
            row.addProperty("qsetDetail", str(paper(qsetId), "name"));
            row.addProperty("qsetId", qsetId);
            dataInfo.getAsJsonArray(key).add(row);
        }
        JsonObject data = new JsonObject();
        data.add("dataInfo", dataInfo);
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** The news letters by month ("Mmm-yy"). */
    public StubResponse newsArchive(StubRequest request) {
        JsonObject data = new JsonObject();
        for (JsonElement element : gkData().getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            String key = LocalDate.parse(str(news, "date"), NEWS_DAY).format(DateTimeFormatter.ofPattern("MMM-yy", Locale.ENGLISH));
            if (!data.has(key)) {
                data.add(key, new JsonArray());
            }
            JsonObject parameters = new JsonObject();
            parameters.addProperty("newsDate", str(news, "date"));
            JsonObject row = new JsonObject();
            row.add("linkURLParameters", parameters);
            row.addProperty("linkURL", "NewsLetter/");
            row.addProperty("linkName", str(news, "title"));
            data.getAsJsonArray(key).add(row);
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** The news letter of the day asked for. */
    public StubResponse newsLetter(StubRequest request) {
        for (JsonElement element : gkData().getAsJsonArray("news")) {
            JsonObject news = element.getAsJsonObject();
            if (str(news, "date").equals(request.param("newsDate"))) {
                JsonObject letter = new JsonObject();
                letter.addProperty("contentBody", str(news, "body"));
                JsonObject json = new JsonObject();
                json.add("newsLetterData", letter);
                return StubResponse.json(json);
            }
        }
        return StubResponse.json(404, failure("No news letter of that day."));
    }

    // ------------------------------------------------------------------ Manthan feedback, notes

    private JsonObject feedbackGiven(String userId, String manthanId) {
        for (JsonElement element : server.getData().list("manthanFeedback")) {
            JsonObject feedback = element.getAsJsonObject();
            if (str(feedback, "userId").equals(userId) && str(feedback, "manthanId").equals(manthanId)) {
                return feedback;
            }
        }
        return null;
    }

    /** Whether the user may skip the feedback form of the issue (given once already), else the form. */
    public StubResponse feedbackForm(StubRequest request) {
        boolean given = feedbackGiven(request.param("userId"), request.param("manthanId")) != null;
        JsonObject skip = new JsonObject();
        skip.addProperty("skip", given ? "YES" : "NO");
        JsonObject data = new JsonObject();
        data.add("skipURLParameters", skip);
        data.add("feedbackData", given ? new JsonArray() : gkData().getAsJsonArray("manthanFeedback"));
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** Records the user's four answers about the issue. */
    public StubResponse submitFeedback(StubRequest request) {
        String userId = request.param("userId");
        String manthanId = request.param("manthanId");
        boolean known = false;
        for (JsonElement element : gkData().getAsJsonArray("manthan")) {
            known |= str(element.getAsJsonObject(), "manthanId").equals(manthanId);
        }
        if (!known || server.getData().findUser(userId) == null) {
            return StubResponse.json(404, failure("No such issue or user."));
        }
        if (feedbackGiven(userId, manthanId) == null) {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", userId);
            feedback.addProperty("manthanId", manthanId);
            for (int i = 1; i <= 4; i++) {
                feedback.addProperty("q" + i, request.param("q" + i));
            }
            server.getData().list("manthanFeedback").add(feedback);
        }
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", "Thank you for your feedback!");
        return StubResponse.json(json);
    }

    /** The notes of the product the path names, by category: each note's title and file. */
    public StubResponse notes(StubRequest request) {
        JsonElement notes = gkData().getAsJsonObject("notes").get(request.getProd());
        JsonObject data = new JsonObject();
        if (notes != null) {
            for (Map.Entry<String, JsonElement> category : notes.getAsJsonObject().entrySet()) {
                JsonArray rows = new JsonArray();
                for (JsonElement element : category.getValue().getAsJsonArray()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("Title", str(element.getAsJsonObject(), "Title"));
                    row.addProperty("linkURL", fileUrl(str(element.getAsJsonObject(), "file")));
                    rows.add(row);
                }
                data.add(category.getKey(), rows);
            }
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    // ------------------------------------------------------------------ games

    private JsonObject game(String name) {
        return gkData().getAsJsonObject("games").getAsJsonObject(name);
    }

    /** The user's record in the game (played, points, this week's and month's points), created at zero. */
    private JsonObject player(String name, String userId) {
        JsonArray players = game(name).getAsJsonArray("players");
        for (JsonElement element : players) {
            if (str(element.getAsJsonObject(), "userId").equals(userId)) {
                return element.getAsJsonObject();
            }
        }
        JsonObject player = new JsonObject();
        player.addProperty("userId", userId);
        for (String field : new String[]{"played", "points", "week", "month"}) {
            player.addProperty(field, 0);
        }
        players.add(player);
        return player;
    }

    /** The highest level the points reach. */
    private String level(String name, int points) {
        String level = "";
        int best = -1;
        for (Map.Entry<String, JsonElement> entry : game(name).getAsJsonObject("levels").entrySet()) {
            int needed = Integer.parseInt(entry.getValue().getAsString().replace("Points", "").trim());
            if (needed <= points && needed > best) {
                best = needed;
                level = entry.getKey();
            }
        }
        return level;
    }

    private JsonObject rankRow(JsonObject player, int rank, String field) {
        JsonObject row = new JsonObject();
        row.addProperty("ranking", String.valueOf(rank));
        row.addProperty("genderImage", "");
        row.addProperty("username", userName(str(player, "userId")));
        row.addProperty("coins", str(player, field));
        row.addProperty("rankState", "0");
        row.addProperty("status", "same");
        return row;
    }

    /**
     * One period of the leaderboard ("week" or "month"): players by their points of the period, the
     * two above and the two below the user, and the user's rank ("rank/players") and points.
     */
    private void board(JsonObject board, String name, String userId, String field, String prefix, String myPrefix) {
        List<JsonObject> players = new ArrayList<>();
        for (JsonElement element : game(name).getAsJsonArray("players")) {
            players.add(element.getAsJsonObject());
        }
        players.sort((a, b) -> b.get(field).getAsInt() != a.get(field).getAsInt()
                ? b.get(field).getAsInt() - a.get(field).getAsInt() : str(a, "userId").compareTo(str(b, "userId")));
        int me = players.indexOf(player(name, userId));
        JsonArray above = new JsonArray();
        JsonArray below = new JsonArray();
        for (int i = Math.max(0, me - 2); i < me; i++) {
            above.add(rankRow(players.get(i), i + 1, field));
        }
        for (int i = me + 1; i < Math.min(players.size(), me + 3); i++) {
            below.add(rankRow(players.get(i), i + 1, field));
        }
        String period = field.equals("week") ? "weekly" : "monthly";
        board.add(prefix + "Above", above);
        board.add(prefix + "Below", below);
        board.addProperty("my" + myPrefix + "Ranking", (me + 1) + "/" + players.size());
        board.addProperty("my" + myPrefix + "Coins", str(players.get(me), field));
        board.addProperty(period + "RankingMessage", "You are ranked " + (me + 1) + " of " + players.size() + " this "
                + (field.equals("week") ? "week" : "month") + ".");
    }

    /** A game's home for the user: rules, levels, stats and leaderboard; play is off for a demo user. */
    private JsonObject gameHome(StubRequest request, String name) {
        JsonObject game = game(name);
        String userId = request.param("userId");
        JsonObject player = player(name, userId);
        JsonArray icons = new JsonArray();
        JsonArray texts = new JsonArray();
        for (JsonElement element : game.getAsJsonArray("rules")) {
            icons.add(fileUrl(str(element.getAsJsonObject(), "icon")));
            texts.add(str(element.getAsJsonObject(), "text"));
        }
        JsonObject rules = new JsonObject();
        rules.add("gameBodyIconURLs", icons);
        rules.add("gameBody", texts);
        JsonObject home = new JsonObject();
        home.add("gameRules", rules);
        home.addProperty("played", str(player, "played"));
        home.addProperty("points", str(player, "points"));
        home.addProperty("level", level(name, player.get("points").getAsInt()));
        home.add("allLevels", game.getAsJsonObject("levels"));
        JsonObject board = new JsonObject();
        board.addProperty("myGenderImage", "");
        board(board, name, userId, "week", "week", "Weekly");
        board(board, name, userId, "month", "month", "Monthly");
        JsonObject json = new JsonObject();
        json.add(str(game, "game"), home);
        json.add(str(game, "board"), board);
        json.addProperty(str(game, "allowedKey"), String.valueOf(!request.param("demoFlag").equals("Y")));
        return json;
    }

    /** The Legal game's home and the legal updates. */
    public StubResponse legalZone(StubRequest request) {
        JsonObject json = gameHome(request, "Legal");
        JsonArray links = new JsonArray();
        for (JsonElement element : game("Legal").getAsJsonArray("updates")) {
            JsonObject link = new JsonObject();
            link.addProperty("linkParagraph", str(element.getAsJsonObject(), "linkParagraph"));
            link.addProperty("linkURL", fileUrl(str(element.getAsJsonObject(), "file")));
            links.add(link);
        }
        JsonObject updates = new JsonObject();
        updates.add("legalUpdateDataLinks", links);
        json.add("legalUpdatesData", updates);
        return StubResponse.json(json);
    }

    /** The user's game under way, or null. */
    private JsonObject session(String name, String userId) {
        for (JsonElement element : server.getData().list("gameSessions")) {
            JsonObject session = element.getAsJsonObject();
            if (str(session, "game").equals(name) && str(session, "userId").equals(userId)) {
                return session;
            }
        }
        return null;
    }

    /**
     * A question of the game. test "new" starts a game (a new question set, from where the user's
     * last game left the question bank); "continue" asks for question seqNo of the set under way,
     * which the app asks for only after a right answer, so the streak is seqNo - 1.
     */
    private StubResponse question(StubRequest request, String name) {
        String userId = request.param("userId");
        if (server.getData().findUser(userId) == null) {
            return StubResponse.json(404, failure("No such user."));
        }
        JsonObject player = player(name, userId);
        JsonObject session = session(name, userId);
        int seqNo;
        if (request.param("test").equals("new")) {
            if (session == null) {
                session = new JsonObject();
                session.addProperty("game", name);
                session.addProperty("userId", userId);
                server.getData().list("gameSessions").add(session);
            }
            session.addProperty("qsetId", name + "-" + userId + "-" + (player.get("played").getAsInt() + 1));
            session.addProperty("start", player.get("played").getAsInt());
            session.addProperty("streak", 0);
            seqNo = 1;
        } else {
            if (session == null || !str(session, "qsetId").equals(request.param("qsetId"))) {
                return StubResponse.json(400, failure("No such game under way."));
            }
            seqNo = Integer.parseInt(request.param("seqNo"));
            session.addProperty("streak", seqNo - 1);
        }
        JsonArray questions = game(name).getAsJsonArray("questions");
        int index = (session.get("start").getAsInt() + seqNo - 1) % questions.size();
        JsonObject question = questions.get(index).getAsJsonObject();
        JsonArray options = new JsonArray();
        for (JsonElement option : question.getAsJsonArray("options")) {
            JsonObject row = new JsonObject();
            row.addProperty("optionText", option.getAsString());
            options.add(row);
        }
        JsonObject formQuestion = new JsonObject();
        formQuestion.addProperty("quesId", name + "-Q" + (index + 1));
        formQuestion.addProperty("correctOption", str(question, "correctOption"));
        formQuestion.addProperty("qsetId", str(session, "qsetId"));
        formQuestion.addProperty("questionText", str(question, "question"));
        formQuestion.add("questionOption", options);
        JsonObject parameters = new JsonObject();
        parameters.addProperty("typ", "2");
        parameters.addProperty("test", "continue");
        JsonObject formData = new JsonObject();
        formData.add("formQuestionObj", formQuestion);
        formData.add("formParameterObj", parameters);
        JsonObject data = new JsonObject();
        data.addProperty("gameLevel", level(name, player.get("points").getAsInt()));
        data.addProperty("games", str(player, "played"));
        data.addProperty("points", str(player, "points"));
        data.add("formData", formData);
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /**
     * The end of a game: success "0" (wrong on the first question), "1" (a wrong answer later, or
     * a full streak) or "-1" (time up with nothing picked); seqNo is the question it ended on. Each
     * right answer before it earns 10 points, a full streak 300 more; the game counts as played.
     */
    private StubResponse update(StubRequest request, String name) {
        String userId = request.param("userId");
        JsonObject session = session(name, userId);
        String success = request.param("success");
        if (session == null || !str(session, "qsetId").equals(request.param("qsetId"))
                || !(success.equals("0") || success.equals("1") || success.equals("-1"))) {
            return StubResponse.json(400, failure("No such game under way."));
        }
        int seqNo = request.param("seqNo").isEmpty() ? 1 : Integer.parseInt(request.param("seqNo"));
        int streak = success.equals("0") ? 0 : Math.min(seqNo - 1, STREAK);
        int earned = streak * 10 + (streak >= STREAK ? 300 : 0);
        JsonObject player = player(name, userId);
        player.addProperty("played", player.get("played").getAsInt() + 1);
        for (String field : new String[]{"points", "week", "month"}) {
            player.addProperty(field, player.get(field).getAsInt() + earned);
        }
        player.addProperty("lastSuccess", success);
        player.addProperty("lastStreak", streak);
        server.getData().list("gameSessions").remove(session);
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("points", String.valueOf(earned));
        return StubResponse.json(json);
    }

    // ------------------------------------------------------------------ grammar zone

    /**
     * The grammar zone for the user on the day asked for (wodDate dd/MM/yyyy): the word of that day
     * (the words take turns, a day each), the user's English-test stats, the reading list and the
     * vocab updates.
     */
    public StubResponse wordOfTheDay(StubRequest request) {
        String userId = request.param("userId");
        JsonObject english = server.getData().get("topictests").getAsJsonObject().getAsJsonObject("englishUsage");
        int taken = 0;
        int correct = 0;
        int total = 0;
        for (JsonElement element : server.getData().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "kind").equals("gd") && str(attempt, "userId").equals(userId)) {
                taken++;
                for (JsonElement section : attempt.getAsJsonArray("sections")) {
                    correct += section.getAsJsonObject().get("correct").getAsInt();
                    total += section.getAsJsonObject().get("total").getAsInt();
                }
            }
        }
        int percent = total == 0 ? 0 : Math.round(100f * correct / total);
        JsonObject modules = new JsonObject();
        modules.addProperty("bigFontData", percent + "%");
        modules.addProperty("smallFontData", "Average score in English tests");
        JsonObject level = new JsonObject();
        level.addProperty("progress", String.valueOf(percent));
        JsonObject tests = new JsonObject();
        tests.addProperty("testsCompleted", String.valueOf(taken));
        tests.addProperty("totalTests", String.valueOf(english.size()));
        JsonObject stats = new JsonObject();
        stats.add("Modules", modules);
        stats.add("Current Level", level);
        stats.add("Test Taken", tests);
        JsonArray mainContent = new JsonArray();
        mainContent.add(stats);

        JsonObject reading = gkData().getAsJsonObject("readingList");
        JsonObject fact = new JsonObject();
        fact.addProperty("factURL", fileUrl(str(reading, "file")));
        fact.addProperty("factTitle", str(reading, "factTitle"));
        JsonArray otherData = new JsonArray();
        otherData.add(fact);

        JsonArray words = gkData().getAsJsonArray("words");
        LocalDate day = LocalDate.parse(request.param("wodDate"), DAY);
        JsonObject word = words.get((int) Math.floorMod(ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), day), (long) words.size())).getAsJsonObject();
        JsonObject wod = new JsonObject();
        wod.addProperty("word", "Word:" + str(word, "word") + "<br>Pron:" + str(word, "pron") + "<br>Meaning:" + str(word, "meaning")
                + "<br>Noun/Verb:" + str(word, "type") + "<br>Syn:" + str(word, "syn") + "<br>Ant:" + str(word, "ant")
                + "<br>Example:" + str(word, "example"));

        JsonObject updates = gkData().getAsJsonObject("vocabUpdates");
        JsonArray dataArray = new JsonArray();
        for (JsonElement item : updates.getAsJsonArray("items")) {
            JsonObject row = new JsonObject();
            row.addProperty("factTitle", item.getAsString());
            dataArray.add(row);
        }
        JsonObject vocab = new JsonObject();
        vocab.addProperty("title", str(updates, "title"));
        vocab.add("dataArray", dataArray);

        JsonObject data = new JsonObject();
        data.add("mainContent", mainContent);
        data.add("otherData", otherData);
        data.add("WODData", wod);
        data.add("VocabData", vocab);
        JsonObject json = new JsonObject();
        json.add("data", data);
        return StubResponse.json(json);
    }

    /** An English test for the user: the first one not taken yet, else the first. */
    public StubResponse randomEnglishTest(StubRequest request) {
        JsonObject english = server.getData().get("topictests").getAsJsonObject().getAsJsonObject("englishUsage");
        String testId = null;
        for (String candidate : english.keySet()) {
            if (testId == null || (taken(request.param("userId"), testId) && !taken(request.param("userId"), candidate))) {
                testId = candidate;
            }
        }
        JsonObject parameters = new JsonObject();
        parameters.addProperty("testId", testId);
        JsonObject json = new JsonObject();
        json.add("redirectURLParameters", parameters);
        return StubResponse.json(json);
    }

    private boolean taken(String userId, String testId) {
        for (JsonElement element : server.getData().list("attempts")) {
            JsonObject attempt = element.getAsJsonObject();
            if (str(attempt, "kind").equals("gd") && str(attempt, "userId").equals(userId) && str(attempt, "qsetId").equals(testId)) {
                return true;
            }
        }
        return false;
    }
}
