/*
 * Holds one comparyson as ComparysonApi.comparysonOf builds it from a server answer. The
 * constructor stores each argument under several names, so comparyson, choices, owner and user
 * refer to the same objects as info, items and author.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A comparyson: its header, choices, details, author and category. All-null arguments make the
 * "loading more" placeholder row.
 */
public class Comparyson implements Serializable {
    public MediaItem info;
    public MediaItem comparyson;
    public Details details;
    public ArrayList<ContactCard> items;
    public ArrayList<ContactCard> choices;
    public Author author;
    public Author owner;
    public Author user;
    public Category category;
    /**
     * Starts empty rather than null; comparysonOf appends any tags after construction.
     */
    public List<KeyValuePair> tags = new ArrayList<KeyValuePair>();

    public Comparyson(MediaItem info, ArrayList<ContactCard> items, Details details, Author author, Category category) {
        this.info = info;
        // These are aliases, not copies: a change made through one name, such as a setter called
        // on comparyson, is also seen through info.
        this.comparyson = info;
        this.items = items;
        this.choices = items;
        this.details = details;
        this.author = author;
        this.owner = author;
        this.user = author;
        this.category = category;
    }

    /**
     * Title, description, type (TESTO, FOTO, VIDEO), deadline and the session user's vote status.
     */
    public static class Details implements Serializable {
        /**
         * Package-private fields filled directly by comparysonOf in the same package; from outside
         * they can only be read through the getters.
         */
        String id;
        String title;
        String description;
        String type;
        long endTime;
        int voteStatus;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getDescription() { return description; }
        public String getType() { return type; }
        public long getEndTime() { return endTime; }
        public int getVoteStatus() { return voteStatus; }
    }

    /**
     * The author's id, avatar and name.
     */
    public static class Author implements Serializable {
        String id;
        String thumb;
        String name;

        public String getId() { return id; }
        /**
         * getId and getUserId return the same id, just as getThumb and getAvatarUrl both return
         * thumb.
         */
        public String getUserId() { return id; }
        public String getThumb() { return thumb; }
        public String getAvatarUrl() { return thumb; }
    }
}
