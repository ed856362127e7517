package unnamed;

/**
 * A notification with its sender and the comparyson it is about.
 */
public class ItemBundle {
    public LabeledItem item;
    public User details;
    public MediaItem extras;

    public ItemBundle(LabeledItem item, User details, MediaItem extras) {
        this.item = item;
        this.details = details;
        this.extras = extras;
    }
}
