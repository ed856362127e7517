/*
 * A category's id, code and name, plus the loading and replacing of the rows in the local category
 * table through DatabaseManager. Both directions go by position in DbContract.categoryColumns: 0
 * is the id, 1 the code and 2 the name. Reading and writing therefore depend on that array's
 * order. Being Serializable, a Category can be put into a Bundle or Intent.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comparyson category, kept in the local table Categorie.
 */
public class Category implements Serializable {
    String id;
    String code;
    String name;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public static ArrayList<Category> loadCategories(Context context) {
        ArrayList<Category> list = new ArrayList<Category>();
        DatabaseManager manager = new DatabaseManager(context).open();
        // With no selection and no ordering, every row comes back in whatever order the query
        // returns.
        Cursor cursor = manager.query(DatabaseHelper.Table.TABLE_CATEGORY, DbContract.categoryColumns, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Category category = new Category();
            // The column indexes follow the projection order of categoryColumns.
            category.setId(cursor.getString(0));
            category.setCode(cursor.getString(1));
            category.setName(cursor.getString(2));
            list.add(category);
        }
        cursor.close();
        manager.close();
        return list;
    }

    /**
     * Replaces the stored categories with the given ones.
     */
    public static void saveCategories(Context context, List<Category> categories) {
        DatabaseManager manager = new DatabaseManager(context).open();
        SQLiteDatabase db = manager.getDatabase();
        // All rows are deleted first, so an empty list leaves the table empty.
        db.delete(DatabaseHelper.Table.TABLE_CATEGORY, null, null);
        for (Category category : categories) {
            ContentValues values = new ContentValues();
            values.put(DbContract.categoryColumns[0], category.id);
            values.put(DbContract.categoryColumns[1], category.code);
            values.put(DbContract.categoryColumns[2], category.name);
            db.insert(DatabaseHelper.Table.TABLE_CATEGORY, null, values);
        }
        manager.close();
    }
}
