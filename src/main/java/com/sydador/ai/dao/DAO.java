/*
 * Keeps quiz progress, notifications, video file names, offline video downloads and video resume
 * points in a local SQLite database reached through DBAdapter. The data methods call open() on
 * entry, run one query, one statement or a batch inside a transaction, and call close() before
 * returning, so callers never open or close the connection themselves. The shared state is the
 * database field, which each open() reassigns; two calls on one instance therefore share that
 * field. Quiz flags are stored as "1"/"0" strings, and notification read state and video file
 * status as "T"/"F" strings. Offline video rows are found again by the createdOn stamp that
 * insertOfflineVideo returns.
 */
package com.sydador.ai.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.sydador.ai.dbadapter.DBAdapter;
import com.sydador.ai.pojo.DurationListModel;
import com.sydador.ai.pojo.NotificationModel;
import com.sydador.ai.pojo.OffineVideoListModel;
import com.sydador.ai.pojo.VideoFileListModel;
import com.sydador.ai.pojo.quiz.OptionsModel;
import com.sydador.ai.pojo.quiz.QuizModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * One instance owns one DBAdapter for its whole life; the SQLiteDatabase handle is fetched again
 * on every open() call rather than held open between calls.
 */
public class DAO {
    /**
     * Handle from the most recent open(); close() goes through the adapter and leaves this field
     * pointing at the same object, so methods reach it only after calling open().
     */
    private SQLiteDatabase database;
    /**
     * Built once in the constructor and used for both openDataBase() and close(); no other code
     * here replaces it.
     */
    private DBAdapter dbAdapter;
    private Context context;

    /**
     * Only stores the context and builds the adapter; no database is opened until a data method
     * calls open().
     */
    public DAO(Context context) {
        this.context = context;
        dbAdapter = new DBAdapter(this.context);
    }

    /**
     * Replaces the database field with whatever openDataBase() returns; an SQLException propagates
     * to the calling data method, which then does not reach its own close().
     */
    public void open() throws SQLException {
        database = dbAdapter.openDataBase();
    }

    /**
     * Delegates to the adapter; the database field is not set to null, so the null checks in the
     * read methods only see a null returned by open() itself.
     */
    public void close() {
        dbAdapter.close();
    }

    /**
     * Stores one question_list_set row per question. qsetId, qsetName and sectionName are copied
     * onto every row, and per-question progress goes into the data column as a JSON string.
     * Returns true on success and false when an exception is caught.
     */
    public boolean insertQuestionListSetUniversal(List<QuizModel> list, String qsetId, String qsetName, String sectionName) {
        // The try also covers open(), so a failure to open or a JSONException from put() lands in
        // the same catch and the method returns false.
        try {
            open();
            // Compiled once and reused for every row; each row binds all five parameters, then
            // clearBindings() resets them before the next row.
            SQLiteStatement stmt = database.compileStatement("INSERT INTO question_list_set(questionId,qsetId,qsetName,data,sectionName) VALUES (?,?,?,?,?);");
            // One transaction for the whole list: if any row fails, setTransactionSuccessful() is
            // never reached and the catch ends the transaction, which rolls back every row
            // inserted so far.
            database.beginTransaction();
            for (int i = 0; i < list.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                // The int id is stored as its decimal text, e.g. 42 becomes "42";
                // getQuestionRecordsUniversal turns it back into an int with Integer.parseInt.
                stmt.bindString(1, String.valueOf(list.get(i).getQuestionId()));
                stmt.bindString(2, qsetId);
                stmt.bindString(3, qsetName);
                // Each flag becomes "1" or "0" inside the JSON, so a read, unskipped question
                // gives {"isRead":"1","isSkipped":"0",...} in the data column.
                jsonObject.put("isRead", list.get(i).isRead() ? "1" : "0");
                jsonObject.put("isSkipped", list.get(i).isSkipped() ? "1" : "0");
                jsonObject.put("isMarked", list.get(i).isMarked() ? "1" : "0");
                jsonObject.put("isAnswered", list.get(i).isAnswered() ? "1" : "0");
                jsonObject.put("markedAnswer", list.get(i).getMarkedAnswer());
                jsonObject.put("timeTaken", list.get(i).getTimeTaken());
                jsonObject.put("quesType", list.get(i).getType());
                stmt.bindString(4, jsonObject.toString());
                stmt.bindString(5, sectionName);
                stmt.execute();
                stmt.clearBindings();
            }
            // Marking success before endTransaction() is what commits; endTransaction() alone
            // would roll the batch back.
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        } catch (Exception e) {
            Log.e("DAO", "insertQuestionListSetUniversal failed", e);
            // The transaction is ended only when the handle exists and a transaction is still
            // active; since it was not marked successful, ending it rolls back the partial batch.
            if (database != null && database.isOpen() && database.inTransaction()) {
                database.endTransaction();
            }
            close();
            return false;
        }
        // Reached only after the commit and close succeed; an empty list commits an empty
        // transaction and still returns true.
        return true;
    }

    /**
     * Adds a question_set header row with the saved position and remaining time; it does not look
     * for an existing row with the same qsetId, so checkIfQuestionIdExists is the way to avoid a
     * second header.
     */
    public boolean addQuestionSetUniversal(String qsetName, String qsetId, String topicName, int currentQuestion, String timeLeft) {
        open();
        ContentValues values = new ContentValues();
        values.put("topicName", topicName);
        values.put("qsetName", qsetName);
        values.put("qsetId", qsetId);
        values.put("currentQuestion", String.valueOf(currentQuestion));
        values.put("timeLeft", timeLeft);
        Log.e("VALUES IN DB","===="+values.toString());
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which becomes
        // the false result.
        long id = database.insert("question_set", null, values);
        close();
        return id == -1 ? false : true;
    }

    /**
     * Returns one QuizModel per question_list_set row of the set, filled with just the question id
     * and the raw JSON from the data column; the progress flags stay inside that JSON string.
     */
    public ArrayList<QuizModel> getQuestionRecordsUniversal(String qsetId) {
        open();
        ArrayList<QuizModel> list = new ArrayList<>();
        // If open() yields null, the method returns an empty list and skips close().
        if (null != database) {
            Cursor cursor = database.rawQuery("SELECT * FROM question_list_set WHERE qsetId = ?", new String[]{String.valueOf(qsetId)});
            // On an empty result moveToFirst() leaves the cursor after the last row, so the loop
            // body never runs and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                QuizModel quizModel = new QuizModel();
                // Throws NumberFormatException if a stored questionId is not an integer string;
                // rows written by insertQuestionListSetUniversal always hold String.valueOf of an
                // int.
                quizModel.setQuestionId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("questionId"))));
                quizModel.setJsonData(cursor.getString(cursor.getColumnIndex("data")));
                list.add(quizModel);
                cursor.moveToNext();
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Flattens question_set rows into a list of pairs, currentQuestion then timeLeft; one matching
     * row with position 5 and 120 left gives ["5","120"], two matching rows give four entries.
     */
    public ArrayList<String> getQuestionSetUniversal(String qsetId) {
        open();
        ArrayList<String> list = new ArrayList<>();
        if (null != database) {
            Cursor cursor = database.rawQuery("SELECT * FROM question_set WHERE qsetId = ?", new String[]{String.valueOf(qsetId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getString(cursor.getColumnIndex("currentQuestion")));
                // String.valueOf turns a NULL timeLeft into the text "null"; rows written by
                // addQuestionSet, which stores no timeLeft, come back that way, while a NULL
                // currentQuestion stays a Java null.
                list.add(String.valueOf(cursor.getString(cursor.getColumnIndex("timeLeft"))));
                cursor.moveToNext();
            }
            cursor.close();
            close();
        }
        return list;
    }

    /**
     * Removes the per-question rows of a set from question_list_set; returns true whenever execSQL
     * does not throw, including when nothing matched.
     */
    public boolean deleteQsetDataUniversal(String qsetId) {
        open();
        String sql = "DELETE from question_list_set where qsetId = ?";
        database.execSQL(sql, new Object[]{String.valueOf(qsetId)});
        close();
        return true;

    }

    /**
     * Removes the question_set header of a set; together with deleteQsetDataUniversal it clears
     * both tables for one qsetId.
     */
    public boolean deleteQsetUniversal(String qsetId) {
        open();
        String sql = "DELETE from question_set where qsetId = ?";
        database.execSQL(sql, new Object[]{String.valueOf(qsetId)});
        close();
        return true;
    }

    /**
     * Overwrites the saved position and remaining time of a set; zero matching rows still returns
     * true, and all three arguments must be non-null because bindString rejects null.
     */
    public boolean updateQuestionSetUniversal(String qsetId, String currentQuestion, String timeLeft) {
        open();
        SQLiteStatement stmt = database.compileStatement("UPDATE question_set set currentQuestion=?,timeLeft=? where qsetId=?");
        database.beginTransaction();
        stmt.bindString(1, currentQuestion);
        stmt.bindString(2, timeLeft);
        stmt.bindString(3, qsetId);
        stmt.execute();
        stmt.clearBindings();
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
        return true;
    }

    /**
     * Writes the answer state of one question in question_list, matched by both qsetId and the
     * model's questionId; a null model skips the database entirely and still returns true.
     */
    public boolean updateQuestionStatus(QuizModel quizModel, String qsetId) {
        if (quizModel != null) {
            open();
            SQLiteStatement stmt = database.compileStatement("UPDATE question_list set attemptedAnswer=?,answerRemark=?,answerStatus=?,answerId=?,bookMarkQuestionId=?,submitQuestionId=?,timeQuestionId=?,timeTaken=?,isSkipped=?,isMarked=?,isQuestionTrue=?,isAnswered=?,isRead=? where qsetId=? and questionId=?");
            database.beginTransaction();
            // Every getter used here must return a non-null string, since bindString throws
            // IllegalArgumentException on null.
            stmt.bindString(1, quizModel.getAttemptedAnswer());
            stmt.bindString(2, quizModel.getAnswerRemark());
            stmt.bindString(3, quizModel.getAnswerStatus());
            stmt.bindString(4, quizModel.getAnswerId());
            stmt.bindString(5, quizModel.getBookMarkQuestionId());
            stmt.bindString(6, quizModel.getSubmitQuestionId());
            stmt.bindString(7, quizModel.getTimeQuestionId());
            stmt.bindString(8, quizModel.getTimeTaken());
            // Flags are written as "1"/"0"; getQuestionRecords reads "0" as false and any other
            // value as true, so the two must stay in step.
            stmt.bindString(9, quizModel.isSkipped() ? "1" : "0");
            stmt.bindString(10, quizModel.isMarked() ? "1" : "0");
            stmt.bindString(11, quizModel.isQuestionTrue() ? "1" : "0");
            stmt.bindString(12, quizModel.isAnswered() ? "1" : "0");
            stmt.bindString(13, quizModel.isRead() ? "1" : "0");
            stmt.bindString(14, qsetId);
            stmt.bindString(15, String.valueOf(quizModel.getQuestionId()));
            stmt.execute();
            stmt.clearBindings();
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        }
        return true;
    }

    /**
     * Clears question_set for every topic and set at once; question_list and question_list_set are
     * left untouched.
     */
    public void deleteAllSlots() {
        open();
        database.execSQL("DELETE FROM question_set");
        close();
    }

    /**
     * Deletes a topic's rows from question_set and then from question_list; the two statements run
     * outside a transaction, so a failure in the second leaves the first already applied.
     */
    public void resetData(String topicName) {
        open();
        database.execSQL("DELETE FROM question_set where topicName = ?", new Object[]{String.valueOf(topicName)});
        database.execSQL("DELETE FROM question_list where topicName = ?", new Object[]{String.valueOf(topicName)});
        close();
    }

    /**
     * Despite the parameter name, this tests for a question_set row with the given qsetId and
     * returns true when there is at least one.
     */
    public boolean checkIfQuestionIdExists(String qsetId) {
        open();
        Cursor cursor = database.rawQuery("SELECT * FROM question_set WHERE qsetId = ?", new String[]{String.valueOf(qsetId)});
        cursor.moveToFirst();
        // Right after moveToFirst(), isAfterLast() is true only for an empty cursor, so this holds
        // exactly when a row matched.
        boolean exixts = !cursor.isAfterLast();
        cursor.close();
        close();
        return exixts;
    }

    /**
     * Returns currentQuestion from the first matching question_set row, or "" when none matches;
     * the while with an unconditional break runs its body at most once.
     */
    public String currentQuestionValue(String qsetId) {
        open();
        Cursor cursor = database.rawQuery("SELECT * FROM question_set WHERE qsetId = ?", new String[]{String.valueOf(qsetId)});
        cursor.moveToFirst();
        String currentQuestionValue = "";
        while (!cursor.isAfterLast()) {
            currentQuestionValue = cursor.getString(cursor.getColumnIndex("currentQuestion"));
            break;
        }
        cursor.close();
        close();
        return currentQuestionValue;
    }

    /**
     * Same as addQuestionSetUniversal but without timeLeft, so that column gets whatever the table
     * schema defaults it to.
     */
    public boolean addQuestionSet(String qsetName, String qsetId, String topicName, int currentQuestion) {
        open();
        ContentValues values = new ContentValues();
        values.put("topicName", topicName);
        values.put("qsetName", qsetName);
        values.put("qsetId", qsetId);
        values.put("currentQuestion", String.valueOf(currentQuestion));
        Log.e("VALUES IN DB","===="+values.toString());
        long id = database.insert("question_set", null, values);
        close();
        return id == -1 ? false : true;
    }

    /**
     * True when a notifications row exists for this notification id and user; false when none
     * exists or open() returned null.
     */
    public boolean isNotifiocationPresent(String notificationId, String userId) {
        boolean isNotificationPresent = false;
        open();
        if (null != database) {
            Cursor cursor1 = database.rawQuery("SELECT * FROM notifications WHERE notificationId = ? and userId = ?", new String[]{String.valueOf(notificationId), String.valueOf(userId)});
            if (cursor1.getCount() > 0) {
                isNotificationPresent = true;
            }
            cursor1.close();

        }
        close();
        return isNotificationPresent;
    }

    /**
     * Counts the user's rows whose isRead is 'F' and returns the count as text, e.g. three unread
     * rows give "3" and none gives "0".
     */
    public String isUnreadNotifiocationPresent(String userId) {
        String unreadCount = "0";
        open();
        if (null != database) {
            Cursor cursor1 = database.rawQuery("SELECT * FROM notifications WHERE isRead = 'F' and userId = ?", new String[]{String.valueOf(userId)});
            Log.e("CURSON", "CURSON: " + cursor1.getCount());
            if (cursor1.getCount() > 0) {
                unreadCount = "" + cursor1.getCount();
            }
            cursor1.close();
        }
        close();
        return unreadCount;
    }

    /**
     * Sets isRead to "T" on the rows matching both ids, which removes them from the count in
     * isUnreadNotifiocationPresent; no rows matching is not an error.
     */
    public void updateNotificationStatus(String notificationId, String userId) {
        open();
        if (null != database) {
            ContentValues values = new ContentValues();
            values.put("isRead", "T");
            String whereClause = "notificationId= ? AND userId= ?";
            String whereArgs[] = {notificationId, userId};
            database.update("notifications", values, whereClause, whereArgs);
        }
        close();
    }

    /**
     * Inserts all notifications in one transaction; isRead is copied from the model, so rows
     * stored with "F" count as unread, and getCreatedOn() is written to the createdDate column
     * that getNotification reads back.
     */
    public void insertNotification(List<NotificationModel> list) {
        open();
        SQLiteStatement stmt = database.compileStatement("INSERT INTO notifications(text,notificationId,isRead,createdDate,userId) VALUES (?,?,?,?,?);");
        database.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            stmt.bindString(1, list.get(i).getName());
            stmt.bindString(2, list.get(i).getNotificationId());
            stmt.bindString(3, list.get(i).getIsRead());
            stmt.bindString(4, list.get(i).getCreatedOn());
            stmt.bindString(5, list.get(i).getUserId());
            stmt.execute();
            stmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
    }

    /**
     * Marks the rows with this fileName as done by setting status to "T"; fileName is rewritten
     * with its own value, and stats holds the number of rows changed, logged for checking.
     */
    public void updateFileListStatusStatus(String fileName) {
        open();
        if (null != database) {
            ContentValues values = new ContentValues();
            values.put("fileName", fileName);
            values.put("status", "T");
            String whereClause = "fileName= ? ";
            String whereArgs[] = {fileName};
            long stats = database.update("videoFilesTable", values, whereClause, whereArgs);
            Log.e("FILE_NAME", "" + fileName + "=======" + ": stats : ===" + stats);
        }
        close();
    }

    /**
     * Adds each name with status "F" in one transaction; the code does no duplicate check, so a
     * name passed twice is inserted twice.
     */
    public void insertVideoFiles(List<String> list) {
        open();
        SQLiteStatement stmt = database.compileStatement("INSERT INTO videoFilesTable(fileName,status) VALUES (?,?);");
        database.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            stmt.bindString(1, list.get(i));
            stmt.bindString(2, "F");
            stmt.execute();
            stmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
    }

    /**
     * Returns every videoFilesTable row as name plus status; the finally closes the adapter even
     * when reading throws.
     */
    public List<VideoFileListModel> getVideoFiles() {
        List<VideoFileListModel> list = new ArrayList<>();
        open();
        try {
            if (null != database) {

                Cursor cursor = database.rawQuery("SELECT * FROM videoFilesTable", null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    VideoFileListModel model = new VideoFileListModel();
                    model.setName(cursor.getString(cursor.getColumnIndex("fileName")));
                    model.setStatus(cursor.getString(cursor.getColumnIndex("status")));
                    list.add(model);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * Inserts download rows in one transaction, stamping each with the current time as createdOn
     * and an empty downloaded value; returns the stamp of the last row, or "" for an empty list.
     */
    public String insertOfflineVideo(List<OffineVideoListModel> list) {
        String currentDate = "";
        open();
        SQLiteStatement stmt = database.compileStatement("INSERT INTO offline_video(name,courseName,randomKey,fileAddress,expiryTime,keyValue,ivValue,createdOn,isComplete,userId,percentage,url,downloaded,spaceRequired) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);");
        database.beginTransaction();
        for (int i = 0; i < list.size(); i++) {
            // The time is read inside the loop, so each row gets the moment of its own insert
            // rather than one shared start time.
            Date c = Calendar.getInstance().getTime();
            // The stamp has one-second resolution, and HH is the 0 to 23 hour field. Rows stamped
            // within the same second share a createdOn, so the
            // createdOn-keyed methods update and delete them together.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            currentDate = df.format(c);
            stmt.bindString(1, list.get(i).getName());
            stmt.bindString(2, list.get(i).getCourseName());
            stmt.bindString(3, list.get(i).getRandomKey());
            stmt.bindString(4, list.get(i).getFileAddress());
            stmt.bindString(5, list.get(i).getExpiryTime());
            stmt.bindString(6, list.get(i).getKey());
            stmt.bindString(7, list.get(i).getIvKey());
            stmt.bindString(8, currentDate);
            stmt.bindString(9, list.get(i).getIsComplete());
            stmt.bindString(10, list.get(i).getUserId());
            stmt.bindString(11, list.get(i).getPercentage());
            stmt.bindString(12, list.get(i).getUrl());
            // downloaded starts empty; updatePercentageVideoStatus fills it later and
            // getDownloadedValue reads it back.
            stmt.bindString(13, "");
            stmt.bindString(14, list.get(i).getSpaceRequired());
            stmt.execute();
            stmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
        // Callers need this stamp to address the row later, since the update, lookup and delete
        // methods below key on createdOn.
        return currentDate ;
    }

    /**
     * Overwrites name, course, keys, file address, expiry, completion and space for rows with this
     * createdOn; percentage, url, downloaded, userId and createdOn are left as they were, and a
     * null model returns true without touching the database.
     */
    public boolean updateOfflineVideoStatus(OffineVideoListModel model, String createdOn) {
        if (model != null) {
            open();
            SQLiteStatement stmt = database.compileStatement("UPDATE offline_video set name=?,courseName=?,randomKey=?,fileAddress=?,expiryTime=?,keyValue=?,ivValue=?,isComplete=?,spaceRequired=? where createdOn=?");
            database.beginTransaction();
            stmt.bindString(1, model.getName());
            stmt.bindString(2, model.getCourseName());
            stmt.bindString(3, model.getRandomKey());
            stmt.bindString(4, model.getFileAddress());
            stmt.bindString(5, model.getExpiryTime());
            stmt.bindString(6, model.getKey());
            stmt.bindString(7, model.getIvKey());
            stmt.bindString(8, model.getIsComplete());
            stmt.bindString(9, model.getSpaceRequired());
            stmt.bindString(10, createdOn);
            stmt.execute();
            stmt.clearBindings();
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        }
        return true;
    }

    /**
     * Only percentage is checked for null; downloaded and createdOn must be non-null too, because
     * bindString rejects null.
     */
    public boolean updatePercentageVideoStatus(String downloaded, String percentage, String createdOn) {
        if (percentage != null) {
            open();
            SQLiteStatement stmt = database.compileStatement("UPDATE offline_video set percentage=?,downloaded=? where createdOn=?");
            database.beginTransaction();
            stmt.bindString(1, percentage);
            stmt.bindString(2, downloaded);
            stmt.bindString(3, createdOn);
            stmt.execute();
            stmt.clearBindings();
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        }
        return true;
    }

    /**
     * Reads every offline_video row of the user into full models, id included; if reading throws,
     * the exception is caught and the rows gathered up to that point are returned.
     */
    public ArrayList<OffineVideoListModel> getOfflineVideos(String userId) {
        open();
        ArrayList<OffineVideoListModel> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM offline_video where userId=?", new String[]{String.valueOf(userId)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OffineVideoListModel model = new OffineVideoListModel();
                    model.setName(cursor.getString(cursor.getColumnIndex("name")));
                    model.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
                    model.setExpiryTime(cursor.getString(cursor.getColumnIndex("expiryTime")));
                    model.setRandomKey(cursor.getString(cursor.getColumnIndex("randomKey")));
                    model.setFileAddress(cursor.getString(cursor.getColumnIndex("fileAddress")));
                    model.setIvKey(cursor.getString(cursor.getColumnIndex("ivValue")));
                    model.setKey(cursor.getString(cursor.getColumnIndex("keyValue")));
                    model.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
                    model.setId(cursor.getString(cursor.getColumnIndex("id")));
                    model.setIsComplete(cursor.getString(cursor.getColumnIndex("isComplete")));
                    model.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    model.setPercentage(cursor.getString(cursor.getColumnIndex("percentage")));
                    model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    model.setDownloaded(cursor.getString(cursor.getColumnIndex("downloaded")));
                    model.setSpaceRequired(cursor.getString(cursor.getColumnIndex("spaceRequired")));
                    list.add(model);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
        } finally {
            close();
        }
        close();
        return list;
    }

    /**
     * Returns downloaded for rows with this createdOn; the loop keeps overwriting, so the last
     * matching row wins, and "" comes back when nothing matches.
     */
    public String getDownloadedValue(String createdOn) {
        open();
        String downloaded = "";
        ArrayList<OffineVideoListModel> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM offline_video where createdOn=?", new String[]{String.valueOf(createdOn)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    downloaded = cursor.getString(cursor.getColumnIndex("downloaded"));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return downloaded;
    }

    /**
     * Same mapping as getOfflineVideos but filtered by course and user; downloaded is not copied
     * into these models.
     */
    public ArrayList<OffineVideoListModel> getOfflineVideosSub(String courseName, String userId) {
        open();
        ArrayList<OffineVideoListModel> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM offline_video where courseName=? and userId=?", new String[]{String.valueOf(courseName), String.valueOf(userId)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    OffineVideoListModel model = new OffineVideoListModel();
                    model.setName(cursor.getString(cursor.getColumnIndex("name")));
                    model.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
                    model.setExpiryTime(cursor.getString(cursor.getColumnIndex("expiryTime")));
                    model.setRandomKey(cursor.getString(cursor.getColumnIndex("randomKey")));
                    model.setFileAddress(cursor.getString(cursor.getColumnIndex("fileAddress")));
                    model.setIvKey(cursor.getString(cursor.getColumnIndex("ivValue")));
                    model.setKey(cursor.getString(cursor.getColumnIndex("keyValue")));
                    model.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdOn")));
                    model.setId(cursor.getString(cursor.getColumnIndex("id")));
                    model.setIsComplete(cursor.getString(cursor.getColumnIndex("isComplete")));
                    model.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
                    model.setPercentage(cursor.getString(cursor.getColumnIndex("percentage")));
                    model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    model.setSpaceRequired(cursor.getString(cursor.getColumnIndex("spaceRequired")));
                    list.add(model);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * Collects the percentage text of every row in the course across all users, since there is no
     * userId filter; an empty list means no rows.
     */
    public List<String> getPecentage(String vcourseName) {
        open();
        List<String> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM offline_video where courseName=?", new String[]{String.valueOf(vcourseName)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    list.add(cursor.getString(cursor.getColumnIndex("percentage")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * Returns a model for a completed download (isComplete 'T') of this url and user, or null;
     * when several rows match, the loop keeps the last one, and url and downloaded are not filled.
     */
    public OffineVideoListModel isVideoPresentInDB(String url, String userId) {
        OffineVideoListModel model = null;
        open();
        try {
            if (null != database) {
                Cursor cursor1 = database.rawQuery("SELECT * FROM offline_video WHERE url = ? and isComplete = 'T' and userId=?", new String[]{String.valueOf(url), String.valueOf(userId)});
                Log.e("CURSON", "CURSON: " + cursor1.getCount());
                cursor1.moveToFirst();
                while (!cursor1.isAfterLast()) {
                    model = new OffineVideoListModel();
                    model.setName(cursor1.getString(cursor1.getColumnIndex("name")));
                    model.setCourseName(cursor1.getString(cursor1.getColumnIndex("courseName")));
                    model.setExpiryTime(cursor1.getString(cursor1.getColumnIndex("expiryTime")));
                    model.setRandomKey(cursor1.getString(cursor1.getColumnIndex("randomKey")));
                    model.setFileAddress(cursor1.getString(cursor1.getColumnIndex("fileAddress")));
                    model.setIvKey(cursor1.getString(cursor1.getColumnIndex("ivValue")));
                    model.setKey(cursor1.getString(cursor1.getColumnIndex("keyValue")));
                    model.setCreatedOn(cursor1.getString(cursor1.getColumnIndex("createdOn")));
                    model.setId(cursor1.getString(cursor1.getColumnIndex("id")));
                    model.setIsComplete(cursor1.getString(cursor1.getColumnIndex("isComplete")));
                    model.setUserId(cursor1.getString(cursor1.getColumnIndex("userId")));
                    model.setPercentage(cursor1.getString(cursor1.getColumnIndex("percentage")));
                    model.setSpaceRequired(cursor1.getString(cursor1.getColumnIndex("spaceRequired")));
                    cursor1.moveToNext();
                }
                cursor1.close();
            }
        } catch (SQLiteException e) {
        }
        close();
        return model;
    }

    /**
     * Looks up the resume point for a url and user in video_duration, returning null when absent;
     * with duplicates the last row wins, and vidId and userId are not copied.
     */
    public DurationListModel isVideoPresentInDurationTable(String url, String userId) {
        DurationListModel model = null;
        open();
        try {
            if (null != database) {
                Cursor cursor1 = database.rawQuery("SELECT * FROM video_duration WHERE url = ? and  userId=?", new String[]{String.valueOf(url), String.valueOf(userId)});
                Log.e("CURSON", "CURSON: " + cursor1.getCount());
                cursor1.moveToFirst();
                while (!cursor1.isAfterLast()) {
                    model = new DurationListModel();
                    model.setName(cursor1.getString(cursor1.getColumnIndex("name")));
                    model.setUrl(cursor1.getString(cursor1.getColumnIndex("url")));
                    model.setTotalDur(cursor1.getString(cursor1.getColumnIndex("totalDur")));
                    model.setResumeDur(cursor1.getString(cursor1.getColumnIndex("resumeDur")));
                    cursor1.moveToNext();
                }
                cursor1.close();
            }
        } catch (SQLiteException e) {
        }
        close();
        return model;
    }

    /**
     * Sets resumeDur on rows matching url and user; a null resumeDur skips the database, and true
     * is returned either way.
     */
    public boolean updateDurationTable(String resumeDur, String url, String userId) {
        if (resumeDur != null) {
            open();
            SQLiteStatement stmt = database.compileStatement("UPDATE video_duration set resumeDur=? where url=? and userId=?");
            database.beginTransaction();
            stmt.bindString(1, resumeDur);
            stmt.bindString(2, url);
            stmt.bindString(3, userId);
            stmt.execute();
            stmt.clearBindings();
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        }
        return true;
    }

    /**
     * Inserts a single video_duration row; no existing row is checked for, so calling it twice for
     * one url leaves two rows and the lookups above return the last.
     */
    public void insertDurationVideoFiles(DurationListModel durationListModel) {
        open();
        SQLiteStatement stmt = database.compileStatement("INSERT INTO video_duration(userId,vidId,name,url,totalDur,resumeDur) VALUES (?,?,?,?,?,?);");
        database.beginTransaction();
        // The bound of 1 makes the body run exactly once, so this is a single insert inside its
        // own transaction.
        for (int i = 0; i < 1; i++) {
            stmt.bindString(1, durationListModel.getUserId());
            stmt.bindString(2, durationListModel.getVidId());
            stmt.bindString(3, durationListModel.getName());
            stmt.bindString(4, durationListModel.getUrl());
            stmt.bindString(5, durationListModel.getTotalDur());
            stmt.bindString(6, durationListModel.getResumeDur());
            stmt.execute();
            stmt.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
    }

    /**
     * Returns all resume points of the user with name, vidId, url and both durations; userId is
     * not copied into the models.
     */
    public ArrayList<DurationListModel> getDurationListData(String userId) {
        open();
        ArrayList<DurationListModel> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM video_duration WHERE userId = ?", new String[]{String.valueOf(userId)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DurationListModel model = new DurationListModel();
                    model.setName(cursor.getString(cursor.getColumnIndex("name")));
                    model.setVidId(cursor.getString(cursor.getColumnIndex("vidId")));
                    model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                    model.setTotalDur(cursor.getString(cursor.getColumnIndex("totalDur")));
                    model.setResumeDur(cursor.getString(cursor.getColumnIndex("resumeDur")));
                    list.add(model);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * Deletes by the id column, the value getOfflineVideos and the other readers store via setId.
     */
    public void deleteVideo(String id) {
        open();
        String sql = "DELETE from offline_video where id = ?";
        database.execSQL(sql, new Object[]{String.valueOf(id)});
        close();

    }

    /**
     * Removes rows by the stamp that insertOfflineVideo returned.
     */
    public void deleteVideoCreatedOn(String createdOn) {
        open();
        String sql = "DELETE from offline_video where createdOn = ?";
        database.execSQL(sql, new Object[]{String.valueOf(createdOn)});
        close();

    }

    /**
     * Maps createdDate back to createdOn and text to name, reversing the column choice in
     * insertNotification; userId is not set on the models.
     */
    public ArrayList<NotificationModel> getNotification(String userId) {
        open();
        ArrayList<NotificationModel> list = new ArrayList<>();
        try {
            if (null != database) {
                Cursor cursor = database.rawQuery("SELECT * FROM notifications WHERE userId = ?", new String[]{String.valueOf(userId)});
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    NotificationModel model = new NotificationModel();
                    model.setIsRead(cursor.getString(cursor.getColumnIndex("isRead")));
                    model.setCreatedOn(cursor.getString(cursor.getColumnIndex("createdDate")));
                    model.setName(cursor.getString(cursor.getColumnIndex("text")));
                    model.setNotificationId(cursor.getString(cursor.getColumnIndex("notificationId")));
                    list.add(model);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } finally {
            close();
        }
        return list;
    }

    /**
     * Rebuilds full QuizModel objects from question_list for one set: text fields, five options
     * and the stored flags.
     */
    public ArrayList<QuizModel> getQuestionRecords(String qsetId) {
        open();
        ArrayList<QuizModel> list = new ArrayList<>();
        if (null != database) {
            Cursor cursor = database.rawQuery("SELECT * FROM question_list WHERE qsetId = ?", new String[]{String.valueOf(qsetId)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                QuizModel quizModel = new QuizModel();
                quizModel.setQuestionId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("questionId"))));
                quizModel.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                quizModel.setMarkedAnswer(cursor.getString(cursor.getColumnIndex("markedAnswer")));
                quizModel.setInstruction(cursor.getString(cursor.getColumnIndex("instruction")));
                quizModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                quizModel.setSolution(cursor.getString(cursor.getColumnIndex("solution")));
                quizModel.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
                quizModel.setAttemptedAnswer(cursor.getString(cursor.getColumnIndex("attemptedAnswer")));
                quizModel.setAnswerRemark(cursor.getString(cursor.getColumnIndex("answerRemark")));
                quizModel.setAnswerStatus(cursor.getString(cursor.getColumnIndex("answerStatus")));
                quizModel.setAnswerId(cursor.getString(cursor.getColumnIndex("answerId")));
                // Five options are always built, ids 1 to 5 with letters "a" to "e"; a question
                // with four choices gets a fifth option whose text is whatever option5 holds,
                // possibly null.
                ArrayList<OptionsModel> options = new ArrayList<>();
                OptionsModel model1 = new OptionsModel();
                model1.setOption(cursor.getString(cursor.getColumnIndex("option1")));
                model1.setOptionId(1);
                model1.setOptionStringId("a");
                OptionsModel model2 = new OptionsModel();
                model2.setOption(cursor.getString(cursor.getColumnIndex("option2")));
                model2.setOptionId(2);
                model2.setOptionStringId("b");
                OptionsModel model3 = new OptionsModel();
                model3.setOption(cursor.getString(cursor.getColumnIndex("option3")));
                model3.setOptionId(3);
                model3.setOptionStringId("c");
                OptionsModel model4 = new OptionsModel();
                model4.setOption(cursor.getString(cursor.getColumnIndex("option4")));
                model4.setOptionId(4);
                model4.setOptionStringId("d");
                OptionsModel model5 = new OptionsModel();
                model5.setOption(cursor.getString(cursor.getColumnIndex("option5")));
                model5.setOptionId(5);
                model5.setOptionStringId("e");
                options.add(model1);
                options.add(model2);
                options.add(model3);
                options.add(model4);
                options.add(model5);
                quizModel.setOptions(options);
                quizModel.setBookMarkQuestionId(cursor.getString(cursor.getColumnIndex("bookMarkQuestionId")));
                quizModel.setSubmitQuestionId(cursor.getString(cursor.getColumnIndex("submitQuestionId")));
                quizModel.setTimeQuestionId(cursor.getString(cursor.getColumnIndex("timeQuestionId")));
                quizModel.setTimeTaken(cursor.getString(cursor.getColumnIndex("timeTaken")));
                // Only the exact text "0" reads as false, so "1", "F" or "" all become true; a
                // NULL flag column returns null here and equals() throws NullPointerException, so
                // these columns must hold a value.
                if (cursor.getString(cursor.getColumnIndex("isSkipped")).equals("0"))
                    quizModel.setSkipped(false);
                else
                    quizModel.setSkipped(true);
                if (cursor.getString(cursor.getColumnIndex("isMarked")).equals("0"))
                    quizModel.setMarked(false);
                else
                    quizModel.setMarked(true);
                if (cursor.getString(cursor.getColumnIndex("isQuestionTrue")).equals("0"))
                    quizModel.setQuestionTrue(false);
                else
                    quizModel.setQuestionTrue(true);
                if (cursor.getString(cursor.getColumnIndex("isAnswered")).equals("0"))
                    quizModel.setAnswered(false);
                else
                    quizModel.setAnswered(true);
                if (cursor.getString(cursor.getColumnIndex("isRead")).equals("0"))
                    quizModel.setRead(false);
                else
                    quizModel.setRead(true);
                list.add(quizModel);
                cursor.moveToNext();
            }

            // The adapter is closed only inside the null guard, matching the other quiz readers.
            cursor.close();
            close();
        }

        return list;
    }

    /**
     * Removes one set's rows from question_list; true is returned whenever execSQL does not throw.
     */
    public boolean deleteQsetData(String qsetId) {
        open();
        String sql = "DELETE from question_list where qsetId = ?";
        database.execSQL(sql, new Object[]{String.valueOf(qsetId)});
        close();
        return true;
    }

    /**
     * Empties videoFilesTable completely, so the next insertVideoFiles starts from an empty table.
     */
    public boolean deleteVideoFileData() {
        open();
        String sql = "DELETE from videoFilesTable";
        database.execSQL(sql);
        close();
        return true;
    }

    /**
     * Deletes only question_list rows of the topic, whereas resetData also removes the topic's
     * question_set headers.
     */
    public boolean resetTopicTestData(String topicName) {
        open();
        String sql = "DELETE from question_list where topicName = ?";
        database.execSQL(sql, new Object[]{String.valueOf(topicName)});
        close();
        return true;
    }

    /**
     * Same mapping and flag rules as getQuestionRecords, but read from mocks_question_list and
     * filtered by both qsetId and sectionName.
     */
    public ArrayList<QuizModel> getMocksQuestionRecords(String qsetId, String sectionName) {
        open();
        ArrayList<QuizModel> list = new ArrayList<>();
        if (null != database) {
            Cursor cursor = database.rawQuery("SELECT * FROM mocks_question_list WHERE qsetId = ? and sectionName = ?", new String[]{String.valueOf(qsetId), String.valueOf(sectionName)});
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                QuizModel quizModel = new QuizModel();
                quizModel.setQuestionId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("questionId"))));
                quizModel.setQuestion(cursor.getString(cursor.getColumnIndex("question")));
                quizModel.setMarkedAnswer(cursor.getString(cursor.getColumnIndex("markedAnswer")));
                quizModel.setInstruction(cursor.getString(cursor.getColumnIndex("instruction")));
                quizModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                quizModel.setSolution(cursor.getString(cursor.getColumnIndex("solution")));
                quizModel.setCorrectAnswer(cursor.getString(cursor.getColumnIndex("correctAnswer")));
                quizModel.setAttemptedAnswer(cursor.getString(cursor.getColumnIndex("attemptedAnswer")));
                quizModel.setAnswerRemark(cursor.getString(cursor.getColumnIndex("answerRemark")));
                quizModel.setAnswerStatus(cursor.getString(cursor.getColumnIndex("answerStatus")));
                quizModel.setAnswerId(cursor.getString(cursor.getColumnIndex("answerId")));
                ArrayList<OptionsModel> options = new ArrayList<>();
                OptionsModel model1 = new OptionsModel();
                model1.setOption(cursor.getString(cursor.getColumnIndex("option1")));
                model1.setOptionId(1);
                model1.setOptionStringId("a");
                OptionsModel model2 = new OptionsModel();
                model2.setOption(cursor.getString(cursor.getColumnIndex("option2")));
                model2.setOptionId(2);
                model2.setOptionStringId("b");
                OptionsModel model3 = new OptionsModel();
                model3.setOption(cursor.getString(cursor.getColumnIndex("option3")));
                model3.setOptionId(3);
                model3.setOptionStringId("c");
                OptionsModel model4 = new OptionsModel();
                model4.setOption(cursor.getString(cursor.getColumnIndex("option4")));
                model4.setOptionId(4);
                model4.setOptionStringId("d");
                OptionsModel model5 = new OptionsModel();
                model5.setOption(cursor.getString(cursor.getColumnIndex("option5")));
                model5.setOptionId(5);
                model5.setOptionStringId("e");
                options.add(model1);
                options.add(model2);
                options.add(model3);
                options.add(model4);
                options.add(model5);
                quizModel.setOptions(options);
                quizModel.setBookMarkQuestionId(cursor.getString(cursor.getColumnIndex("bookMarkQuestionId")));
                quizModel.setSubmitQuestionId(cursor.getString(cursor.getColumnIndex("submitQuestionId")));
                quizModel.setTimeQuestionId(cursor.getString(cursor.getColumnIndex("timeQuestionId")));
                quizModel.setTimeTaken(cursor.getString(cursor.getColumnIndex("timeTaken")));
                if (cursor.getString(cursor.getColumnIndex("isSkipped")).equals("0"))
                    quizModel.setSkipped(false);
                else
                    quizModel.setSkipped(true);
                if (cursor.getString(cursor.getColumnIndex("isMarked")).equals("0"))
                    quizModel.setMarked(false);
                else
                    quizModel.setMarked(true);
                if (cursor.getString(cursor.getColumnIndex("isQuestionTrue")).equals("0"))
                    quizModel.setQuestionTrue(false);
                else
                    quizModel.setQuestionTrue(true);
                if (cursor.getString(cursor.getColumnIndex("isAnswered")).equals("0"))
                    quizModel.setAnswered(false);
                else
                    quizModel.setAnswered(true);
                if (cursor.getString(cursor.getColumnIndex("isRead")).equals("0"))
                    quizModel.setRead(false);
                else
                    quizModel.setRead(true);
                list.add(quizModel);
                cursor.moveToNext();
            }

            cursor.close();
            close();
        }

        return list;
    }

    /**
     * Same column writes as updateQuestionStatus on mocks_question_list, with sectionName as a
     * third key, so a question id repeated in two sections updates only the given section's row.
     */
    public boolean updateMocksQuestionStatus(QuizModel quizModel, String qsetId, String sectionName) {
        if (quizModel != null) {
            open();
            SQLiteStatement stmt = database.compileStatement("UPDATE mocks_question_list set attemptedAnswer=?,answerRemark=?,answerStatus=?,answerId=?,bookMarkQuestionId=?,submitQuestionId=?,timeQuestionId=?,timeTaken=?,isSkipped=?,isMarked=?,isQuestionTrue=?,isAnswered=?,isRead=? where qsetId=? and questionId=? and sectionName=?");
            database.beginTransaction();
            stmt.bindString(1, quizModel.getAttemptedAnswer());
            stmt.bindString(2, quizModel.getAnswerRemark());
            stmt.bindString(3, quizModel.getAnswerStatus());
            stmt.bindString(4, quizModel.getAnswerId());
            stmt.bindString(5, quizModel.getBookMarkQuestionId());
            stmt.bindString(6, quizModel.getSubmitQuestionId());
            stmt.bindString(7, quizModel.getTimeQuestionId());
            stmt.bindString(8, quizModel.getTimeTaken());
            stmt.bindString(9, quizModel.isSkipped() ? "1" : "0");
            stmt.bindString(10, quizModel.isMarked() ? "1" : "0");
            stmt.bindString(11, quizModel.isQuestionTrue() ? "1" : "0");
            stmt.bindString(12, quizModel.isAnswered() ? "1" : "0");
            stmt.bindString(13, quizModel.isRead() ? "1" : "0");
            stmt.bindString(14, qsetId);
            stmt.bindString(15, String.valueOf(quizModel.getQuestionId()));
            stmt.bindString(16, sectionName);
            stmt.execute();
            stmt.clearBindings();
            database.setTransactionSuccessful();
            database.endTransaction();
            close();
        }
        return true;
    }
}
