package unnamed;

import java.io.Serializable;

/**
 * A user as the server describes it (filled by ComparysonApi.parseUser from its JSON keys).
 */
public class UserProfile implements Serializable {
    String code = "";         // id
    int premium;              // premium
    String thumb = "";        // thumbProfileImage
    String accountType = "";  // tipologia: PRIVATO or AZIENDA
    String fullName = "";     // fullname
    String companyName = "";  // ragione_sociale
    String category = "";     // firstname (a company's: telefono)
    String tag = "";          // lastname (a company's: email)
    String position = "";     // posizione
    String bio = "";          // bio
    int createdCount;         // inseriti
    int votedCount;           // votati
    int followingCount;       // followings
    int followersCount;       // followers
    int followed;             // followed
    String nationId = "";     // nazione_id (null when none)
    String localityId = "";   // localita_id
    String nation = "";       // nazione
    String locality = "";     // localita
    long birthDate;           // data_nascita (ms)
    String gender = "";       // sesso
    String time = "";         // codice_fiscale (a company's: firstname, its representative's)
    String vatNumber = "";    // partita_iva
    String address = "";      // indirizzo

    public String getCode() { return code; }
    public int getId() { return premium; }
    public String getThumb() { return thumb; }
    public String getAccountType() { return accountType; }
    public String getFullName() { return fullName; }
    public String getCompanyName() { return companyName; }
    public String getCategory() { return category; }
    public String getTag() { return tag; }
    public String getPosition() { return position; }
    public String getBio() { return bio; }
    public int getCreatedCount() { return createdCount; }
    public int getVotedCount() { return votedCount; }
    public int getFollowingCount() { return followingCount; }
    public int getFollowersCount() { return followersCount; }
    public int getFollowed() { return followed; }
    public String getNationId() { return nationId; }
    public String getLocalityId() { return localityId; }
    public String getNation() { return nation; }
    public String getLocality() { return locality; }
    public long getBirthDate() { return birthDate; }
    public String getGender() { return gender; }
    public String getTime() { return time; }
    public String getVatNumber() { return vatNumber; }
    public String getAddress() { return address; }
}
