/*
 * Lists, per table, the column names defined in DatabaseHelper.Table, as arrays ready to pass as
 * the columns argument of a query. Each array follows the order of its CREATE statement, so an
 * index into the array matches the column index of a cursor built from it; adding a column means
 * adding it in both places.
 */
package unnamed;

import android.provider.BaseColumns;

/**
 * Interfaccia con le costanti statiche di tutte le colonne delle tabelle.
 */
public interface DbContract extends BaseColumns {


    public static final String[] comparysonColumns = new String[] {
            "id_Comparyson", "titolo_Comparyson", "descrizione_Comparyson", "visualizzazioni_Comparyson",
            "voti_Comparyson", "commenti_count_Comparyson", "scadenza_Comparyson", "type_Comparyson",
            "nome_completo_utente_Comparyson", "votata_Comparyson"
    };

    public static final String[] authorColumns = new String[] {
            "id_Autore", "fullname_Autore", "firstname_Autore", "lastname_Autore", "foto_profilo_Autore",
            "ragione_sociale_Autore", "tipologia_utente_Autore", "idComparyson_Autore"
    };

    public static final String[] choiceColumns = new String[] {
            "id_Scelte", "thumb_image_Scelte", "image_Scelte", "descrizione_Scelte", "titolo_Scelte",
            "idComparyson_Scelte", "vincitore_Scelte", "voti_Scelte", "votata_Scelte", "url_scopri_Scelte"
    };

    public static final String[] categoryColumns = new String[] {
            "id_Categorie", "codice_Categorie", "nome_Categorie"
    };

    /**
     * Twenty-two names, the longest list here; the _ID and _COUNT constants inherited from
     * BaseColumns are not among the names of any of these tables.
     */
    public static final String[] userColumns = new String[] {
            "id_Utente", "enabled_Utente", "data_registrazione_Utente", "data_nascita_Utente", "bio_Utente",
            "email_Utente", "sesso_Utente", "is_facebook_Utente", "tipologia_Utente", "firstname_Utente",
            "lastname_Utente", "fullname_Utente", "ragione_sociale_Utente","thumbProfileImage_Utente",
            "inseriti_Utente", "votati_Utente", "followings_Utente", "followers_Utente", "posizione_Utente",
            "localita_Utente", "followed_Utente", "is_admin_Utente"
    };

    public static final String[] notificationColumns = new String[] {
            "id_Notifica", "letta_Notifica", "date_Notifica", "time_ago_Notifica", "code_Notifica",
            "message_translated_Notifica", "comparyson_Notifica", "commento_Notifica", "idUtente_Notifica"
    };

    public static final String[] nationColumns = new String[] {
            "id_Nazione", "nome_Nazione"
    };

}
