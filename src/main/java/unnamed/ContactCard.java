/*
 * Holds one choice of a comparyson, either read from a server answer by comparysonOf or built
 * locally as an editor slot with a file and a bitmap; the field comments name the answer keys each
 * field comes from.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

/**
 * One choice ("scelta") of a comparyson, and one slot of the new comparyson editor.
 */
public class ContactCard implements Serializable {
    String name;            // id
    int rotation;           // ordine
    /**
     * The string fields start as "", so a local slot with nothing set returns empty text rather
     * than null; name and file start as null.
     */
    String address = "";    // titolo
    String email = "";      // descrizione
    String mimeType = "";   // url_scopri
    String phone = "";      // thumb_image, or the ordine of a local slot
    String mediaUrl = "";   // image (FOTO) or media (VIDEO)
    int height;             // voti
    int width;              // vincitore
    int size;               // votata
    File file;
    /**
     * Marked transient, so serializing a card leaves the bitmap out and a deserialized card has it
     * as null.
     */
    transient Bitmap bitmap;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    /**
     * getTitle, getDescription and getSurname are second names for address, email and phone.
     */
    public String getTitle() { return address; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getDescription() { return email; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getPhone() { return phone; }
    /**
     * Stores the number as text: setPhone(2) gives "2", which submitVote then sends as ordine.
     */
    public void setPhone(int ordine) { this.phone = String.valueOf(ordine); }
    public String getSurname() { return phone; }
    public String getMediaUrl() { return mediaUrl; }
    /**
     * height, width and size have no setters; only comparysonOf, in this package, fills them.
     */
    public int getHeight() { return height; }
    public int getWidth() { return width; }
    public int getSize() { return size; }
    public File getFile() { return file; }
    public void setFile(File file) { this.file = file; }
    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
