/*
 * Keeps the nation list in the local Nazione table: saveCountries replaces its rows, and
 * loadCountries reads them back as Country objects ordered by nationColumns[1]. Each call opens
 * its own DatabaseManager and closes it before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A nation, kept in the local table Nazione.
 */
public class Country {
    String id;
    String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public static List<Country> loadCountries(Context context) {
        List<Country> list = new ArrayList<Country>();
        DatabaseManager manager = new DatabaseManager(context).open();
        // Orders by the second nation column, the one saveCountries fills with the name; columns 0
        // and 1 are read back as id and name.
        Cursor cursor = manager.query(DatabaseHelper.Table.TABLE_NATION, DbContract.nationColumns, null, null, null, null, DbContract.nationColumns[1], null);
        while (cursor.moveToNext()) {
            Country country = new Country();
            country.setId(cursor.getString(0));
            country.setName(cursor.getString(1));
            list.add(country);
        }
        cursor.close();
        manager.close();
        return list;
    }

    /**
     * Replaces the stored nations with the given ones.
     */
    public static void saveCountries(Context context, List<Country> countries) {
        DatabaseManager manager = new DatabaseManager(context).open();
        SQLiteDatabase db = manager.getDatabase();
        // Every row is deleted first, so an empty list leaves the table empty and saving again
        // does not duplicate rows.
        db.delete(DatabaseHelper.Table.TABLE_NATION, null, null);
        for (Country country : countries) {
            ContentValues values = new ContentValues();
            values.put(DbContract.nationColumns[0], country.id);
            values.put(DbContract.nationColumns[1], country.name);
            db.insert(DatabaseHelper.Table.TABLE_NATION, null, values);
        }
        manager.close();
    }
}
