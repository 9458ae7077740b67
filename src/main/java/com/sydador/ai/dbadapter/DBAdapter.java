/*
 * Declares the schema of the local database and hands out a writable connection to it.
 * SQLiteOpenHelper runs onCreate only when the database file is first created, and that call
 * creates eight tables. The two question tables share one column list, so a column added to
 * QUESTION_COLUMNS appears in both of them. Nearly every column is TEXT, so flags, times and
 * counts are all stored as strings.
 */
package com.sydador.ai.dbadapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database, with the tables DAO reads and writes: quiz progress, stored
 * questions, notifications, video files, offline videos and video durations.
 */
public class DBAdapter extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "sydador.db";
    /**
     * SQLiteOpenHelper compares this number with the version stored in the file to decide between
     * onCreate and onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * This column list gives neither table a primary key or a unique constraint, so keeping
     * questionId unique is left to the code that writes rows.
     */
    private static final String QUESTION_COLUMNS = "questionId TEXT, qsetId TEXT, question TEXT, option1 TEXT,"
            + " option2 TEXT, option3 TEXT, option4 TEXT, option5 TEXT, markedAnswer TEXT, instruction TEXT,"
            + " type TEXT, solution TEXT, correctAnswer TEXT, attemptedAnswer TEXT, answerRemark TEXT,"
            + " answerStatus TEXT, answerId TEXT, bookMarkQuestionId TEXT, submitQuestionId TEXT,"
            + " timeQuestionId TEXT, timeTaken TEXT, isSkipped TEXT, isMarked TEXT, isQuestionTrue TEXT,"
            + " isAnswered TEXT, isRead TEXT, currentQuestion TEXT, topicName TEXT, sectionName TEXT";

    public DBAdapter(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * getWritableDatabase creates the file and runs onCreate on its first call, and returns the
     * helper's cached connection on later calls.
     */
    public SQLiteDatabase openDataBase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE question_set (qsetName TEXT, qsetId TEXT, topicName TEXT, currentQuestion TEXT, timeLeft TEXT)");
        db.execSQL("CREATE TABLE question_list_set (questionId TEXT, qsetId TEXT, qsetName TEXT, data TEXT, sectionName TEXT)");
        db.execSQL("CREATE TABLE question_list (" + QUESTION_COLUMNS + ")");
        db.execSQL("CREATE TABLE mocks_question_list (" + QUESTION_COLUMNS + ")");
        db.execSQL("CREATE TABLE notifications (text TEXT, notificationId TEXT, isRead TEXT, createdDate TEXT, userId TEXT)");
        db.execSQL("CREATE TABLE videoFilesTable (fileName TEXT, status TEXT)");
        // Only offline_video and video_duration get an auto-incremented integer id; the other
        // tables have only text id columns.
        db.execSQL("CREATE TABLE offline_video (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, courseName TEXT,"
                + " randomKey TEXT, fileAddress TEXT, expiryTime TEXT, keyValue TEXT, ivValue TEXT, createdOn TEXT,"
                + " isComplete TEXT, userId TEXT, percentage TEXT, url TEXT, downloaded TEXT, spaceRequired TEXT)");
        db.execSQL("CREATE TABLE video_duration (id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT, vidId TEXT, name TEXT,"
                + " url TEXT, totalDur TEXT, resumeDur TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
