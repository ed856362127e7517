package unnamed;

import java.io.Serializable;

/**
 * A user as the server describes it (filled by ComparysonApi.parseUser from its JSON keys).
 */
public class UserProfile implements Serializable {
    String code = "";         // id
    int premium;              // premium
    String note = "";         // thumbProfileImage
    String author = "";       // tipologia: PRIVATO or AZIENDA
    String description = "";  // fullname
    String summary = "";      // ragione_sociale
    String category = "";     // firstname (a company's: telefono)
    String tag = "";          // lastname (a company's: email)
    String url = "";          // posizione
    String date = "";         // bio
    int count;                // inseriti
    int rank;                 // votati
    int level;                // followings
    int priority;             // followers
    int total;                // followed
    String imageUrl = "";     // nazione_id (null when none)
    String thumbUrl = "";     // localita_id
    String iconUrl = "";      // nazione
    String extra = "";        // localita
    long endTime;             // data_nascita (ms)
    String location = "";     // sesso
    String time = "";         // codice_fiscale (a company's: firstname, its representative's)
    String subtitle = "";     // partita_iva
    String title = "";        // indirizzo

    public String getCode() { return code; }
    public int getId() { return premium; }
    public String getNote() { return note; }
    public String getAuthor() { return author; }
    public String getDescription() { return description; }
    public String getSummary() { return summary; }
    public String getCategory() { return category; }
    public String getTag() { return tag; }
    public String getUrl() { return url; }
    public String getDate() { return date; }
    public int getCount() { return count; }
    public int getRank() { return rank; }
    public int getLevel() { return level; }
    public int getPriority() { return priority; }
    public int getTotal() { return total; }
    public String getImageUrl() { return imageUrl; }
    public String getThumbUrl() { return thumbUrl; }
    public String getIconUrl() { return iconUrl; }
    public String getExtra() { return extra; }
    public long getEndTime() { return endTime; }
    public String getLocation() { return location; }
    public String getTime() { return time; }
    public String getSubtitle() { return subtitle; }
    public String getTitle() { return title; }
}
