/*
 * Loads exercise questions from a local SQLite database. The database is created the first time it
 * is opened, by running each line of an asset SQL file. loadQuestions opens the database, reads
 * one table in order of the number column, and closes it again. A missing table and an empty table
 * both give null.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.star.net.sx.base.AppContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the questions of one table from the question database, which is built on first use from
 * the SQL that ships with the app (assets/questions.sql).
 */
public class QuestionLoader extends SQLiteOpenHelper {
    public static final String TAG = "QuestionLoader";
    public static final String DB_NAME = "questions.db";

    /**
     * Takes the application context from AppContext.instance, so that must be set before this
     * constructor runs.
     */
    public QuestionLoader() {
        this(AppContext.instance);
    }

    public QuestionLoader(Context context) {
        // Version 1 with an empty onUpgrade. onCreate runs only when questions.db does not exist
        // yet.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The SQL is read through AppContext.instance and not through the constructor's context.
        // Each non-blank line is executed as one statement, so every statement in the file must
        // fit on a single line.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(AppContext.instance.getAssets().open("questions.sql"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    db.execSQL(line);
                }
            }
        } catch (IOException e) {
            // SQLiteOpenHelper runs onCreate inside a transaction. Throwing here rolls back the
            // partial tables, and the next open tries the build again.
            throw new IllegalStateException("questions.sql", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The questions of tableName in order, or null when there is no such table or it is empty. */
    public List<Question> loadQuestions(String tableName) {
        // Each call opens the database and closes it afterwards. read has fully consumed its
        // cursors into the list before close runs.
        try {
            return read(getReadableDatabase(), tableName);
        } finally {
            close();
        }
    }

    private List<Question> read(SQLiteDatabase db, String tableName) {
        // The table name is bound as a parameter here, and an unknown name returns null instead of
        // failing in the next query. A null name is turned into the string "null" by
        // String.valueOf.
        try (Cursor found = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{String.valueOf(tableName)})) {
            if (!found.moveToFirst()) {
                return null;
            }
        }
        List<Question> questions = new ArrayList<>();
        // The name can only be quoted into the SQL, not bound. The check above ensures it names an
        // existing table. Columns are read by index in the order of this SELECT.
        try (Cursor c = db.rawQuery("SELECT number, subject, type, question, options, option_count, answer, explanation, score, total_score, question_pic, answer_pic FROM \"" + tableName + "\" ORDER BY number", null)) {
            while (c.moveToNext()) {
                Question q = new Question();
                q.number = c.getInt(0);
                q.subject = c.getString(1);
                q.type = c.getInt(2);
                q.questionText = c.getString(3);
                q.options = c.getString(4);
                q.optionCount = c.getString(5);
                q.correctAnswer = c.getString(6);
                q.explanation = c.getString(7);
                q.score = c.getString(8);
                q.totalScore = c.getString(9);
                q.questionPicId = c.getString(10);
                q.answerPicId = c.getString(11);
                questions.add(q);
            }
        }
        // An empty table is reported as null, the same as a missing table.
        return questions.isEmpty() ? null : questions;
    }
}
