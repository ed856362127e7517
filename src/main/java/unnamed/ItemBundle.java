package unnamed;

/**
 * A notification with its sender and the comparyson it is about.
 */
public class ItemBundle {
    public NotificationItem item;
    public User details;
    public MediaItem extras;

    public ItemBundle(NotificationItem item, User details, MediaItem extras) {
        this.item = item;
        this.details = details;
        this.extras = extras;
    }
}
