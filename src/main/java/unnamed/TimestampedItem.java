package unnamed;

/**
 * A timer option of a new comparyson: its id (name), label (slug) and length in seconds.
 */
public class TimestampedItem {
    String name;
    String slug;
    long timestamp;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSlug() { return slug; }
    public void setSlug(String slug) { this.slug = slug; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
