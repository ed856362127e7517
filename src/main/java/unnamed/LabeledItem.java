package unnamed;

/**
 * A notification. The setters follow the JSON keys that NotificationsCallback reads; the getters
 * give what the list shows: the type code (getId), the notification id (getSubtitle), the
 * translated message (getTitle) and the time text (getThumbUrl).
 */
public class LabeledItem {
    String code;         // id
    int quantity;        // letta
    long createdAt;      // date
    String description;  // time_ago
    String label;        // code: NEW_FOLLOWER, NEW_VOTE, ...
    String color;        // message_translated
    String unit;         // comparyson id
    String notes;        // sender id

    public void setCode(String code) { this.code = code; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public void setDescription(String description) { this.description = description; }
    public void setLabel(String label) { this.label = label; }
    public void setColor(String color) { this.color = color; }
    public void setUnit(String unit) { this.unit = unit; }
    public void setNotes(String notes) { this.notes = notes; }

    public String getId() { return label; }
    public String getSubtitle() { return code; }
    public String getTitle() { return color; }
    public String getThumbUrl() { return description; }
}
