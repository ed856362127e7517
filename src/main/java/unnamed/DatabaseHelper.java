/*
 * Creates and recreates the local SQLite schema of seven tables. SQLiteOpenHelper calls onCreate
 * the first time the file is opened and does not yet exist, and onCreate runs the CREATE
 * statements kept in the nested Table interface. When the version passed to the constructor is
 * raised, onUpgrade drops every table by name and calls onCreate again. Table names and their
 * statements live together in Table, and the column names match the arrays in DbContract.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;

    //costruttore
    public DatabaseHelper(Context context) {
        // Null selects the default cursor factory; 1 is the schema version, so changing it to 2
        // makes the framework run onUpgrade on an existing file.
        super(context, "DBComparyson", null, 1);
        this.context = context;
    }

    //Se il database non esiste, crea le tabelle
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The seven statements run in order inside one try; if one throws, the statements after it
        // are not run and the error is only logged, so the call still returns normally.
        try {

            db.execSQL(Table.CREATE_TABLE_COMPARYSON);
            db.execSQL(Table.CREATE_TABLE_AUTHOR);
            db.execSQL(Table.CREATE_TABLE_CHOICE);
            db.execSQL(Table.CREATE_TABLE_CATEGORY);
            db.execSQL(Table.CREATE_TABLE_USER);
            db.execSQL(Table.CREATE_TABLE_NOTIFICATION);
            db.execSQL(Table.CREATE_TABLE_NATION);

        } catch (Exception ex) {
            Log.d("create", ex.toString());
        }

    }

    //Se la versione del database viene incrementata, riesegue la creazione delle tabelle
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the drop succeed for a table that was never created; every row cached
        // locally is lost here, and onCreate then rebuilds empty tables.
        for (String table : new String[]{Table.TABLE_COMPARYSON, Table.TABLE_AUTHOR, Table.TABLE_CHOICE, Table.TABLE_CATEGORY, Table.TABLE_USER, Table.TABLE_NOTIFICATION, Table.TABLE_NATION}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /**
     * Contiene i nomi delle tabelle e le query di creazione delle stesse.
     */
    public interface Table {

        /**
         * These names are used both in the CREATE strings below and in the drop loop of onUpgrade,
         * so renaming one here renames it everywhere in this class.
         */
        public static final String TABLE_COMPARYSON = "Comparyson";
        public static final String TABLE_AUTHOR = "Autore";
        public static final String TABLE_CHOICE = "Scelte";
        public static final String TABLE_CATEGORY = "Categorie";
        public static final String TABLE_USER = "Utente";
        public static final String TABLE_NOTIFICATION = "Notifica";
        public static final String TABLE_NATION = "Nazione";


        //Creazioni tabelle del database
        public static final String CREATE_TABLE_COMPARYSON = "CREATE TABLE" + " "+
                TABLE_COMPARYSON+"(id_Comparyson TEXT PRIMARY KEY, titolo_Comparyson " +
                "TEXT, descrizione_Comparyson TEXT, visualizzazioni_Comparyson INTEGER," +
                " voti_Comparyson INTEGER, commenti_count_Comparyson INTEGER," +
                " scadenza_Comparyson INTEGER, type_Comparyson TEXT, nome_completo_utente_Comparyson TEXT," +
                " votata_Comparyson INTEGER)";

        /**
         * Each statement is joined as CREATE TABLE, a space, the table name and the column list;
         * every table is keyed on a TEXT id, and every column name ends in an underscore plus its
         * table name.
         */
        public static final String CREATE_TABLE_AUTHOR = "CREATE TABLE" +
                " "+TABLE_AUTHOR+"(id_Autore TEXT PRIMARY KEY, fullname_Autore TEXT," +
                " firstname_Autore TEXT, lastname_Autore TEXT, foto_profilo_Autore TEXT," +
                " ragione_sociale_Autore TEXT, tipologia_utente_Autore TEXT, idComparyson_Autore TEXT)";

        public static final String CREATE_TABLE_CHOICE = "CREATE TABLE" +
                " "+TABLE_CHOICE+"(id_Scelte TEXT PRIMARY KEY, thumb_image_Scelte TEXT," +
                " image_Scelte TEXT, descrizione_Scelte TEXT, titolo_Scelte TEXT," +
                " idComparyson_Scelte TEXT, vincitore_Scelte INTEGER, voti_Scelte INTEGER," +
                " votata_Scelte INTEGER, url_scopri_Scelte TEXT)";

        public static final String CREATE_TABLE_CATEGORY = "CREATE TABLE" +
                " "+TABLE_CATEGORY+"(id_Categorie TEXT PRIMARY KEY, codice_Categorie TEXT," +
                " nome_Categorie TEXT)";

        public static final String CREATE_TABLE_USER = "CREATE TABLE" +
                " "+TABLE_USER+"(id_Utente TEXT PRIMARY KEY, enabled_Utente INTEGER," +
                " data_registrazione_Utente INTEGER, data_nascita_Utente INTEGER," +
                " bio_Utente TEXT, email_Utente TEXT, sesso_Utente TEXT," +
                " is_facebook_Utente INTEGER, tipologia_Utente TEXT, firstname_Utente TEXT," +
                " lastname_Utente TEXT, fullname_Utente TEXT, ragione_sociale_Utente TEXT," +
                " thumbProfileImage_Utente TEXT, inseriti_Utente INTEGER, votati_Utente INTEGER," +
                " followings_Utente INTEGER, followers_Utente INTEGER, posizione_Utente TEXT," +
                " localita_Utente TEXT, followed_Utente INTEGER, is_admin_Utente INTEGER)";

        public static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE" +
                " "+TABLE_NOTIFICATION+"(id_Notifica TEXT PRIMARY KEY, letta_Notifica INTEGER," +
                " date_Notifica INTEGER, time_ago_Notifica TEXT, code_Notifica TEXT," +
                " message_translated_Notifica TEXT, comparyson_Notifica TEXT, commento_Notifica TEXT," +
                " idUtente_Notifica TEXT)";

        public static final String CREATE_TABLE_NATION = "CREATE TABLE" +
                " "+TABLE_NATION+"(id_Nazione TEXT PRIMARY KEY, nome_Nazione TEXT)";
    }


}
