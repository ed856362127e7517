/*
 * Wraps one writable database handle for queries. open builds a DatabaseHelper and takes its
 * writable database, so it must run before query, getDatabase or close, since database and helper
 * stay null until then. query always passes true for distinct, so duplicate result rows are
 * merged; close closes the helper and with it the database.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * In questa classe vengono effettuate le query al database e richiesti i risultati.
 */
public class DatabaseManager {

    private Context context;
    private SQLiteDatabase database;
    private DatabaseHelper helper;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                       String groupBy, String having, String orderBy, String limit) {

        return database.query(true, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
    }

    public DatabaseManager open() {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
        return this;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void close() {
        helper.close();
    }
}
