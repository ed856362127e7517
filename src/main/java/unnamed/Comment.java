/*
 * Holds one comment, fixed by its constructor; CommentsAdapter reads its fields directly to fill a
 * row.
 */
package unnamed;

/**
 * A comment of a comparyson.
 */
public class Comment {
    /**
     * Key of commentsById, so a reloaded page skips comments already shown.
     */
    String id;
    String text;
    Event author;
    long creationDate;

    public Comment(String id, String text, Event author, long creationDate) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.creationDate = creationDate;
    }
}
