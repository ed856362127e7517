package unnamed;

/**
 * A notification, as NotificationsCallback reads it from the JSON keys named beside each field.
 */
public class NotificationItem {
    String id;            // id
    int read;             // letta
    long date;            // date
    String timeAgo;       // time_ago
    String type;          // code: NEW_FOLLOWER, NEW_VOTE, ...
    String message;       // message_translated
    String comparysonId;  // comparyson id
    String senderId;      // sender id

    public void setId(String id) { this.id = id; }
    public void setRead(int read) { this.read = read; }
    public void setDate(long date) { this.date = date; }
    public void setTimeAgo(String timeAgo) { this.timeAgo = timeAgo; }
    public void setType(String type) { this.type = type; }
    public void setMessage(String message) { this.message = message; }
    public void setComparysonId(String comparysonId) { this.comparysonId = comparysonId; }
    public void setSenderId(String senderId) { this.senderId = senderId; }

    public String getType() { return type; }
    public String getId() { return id; }
    public String getMessage() { return message; }
    public String getTimeAgo() { return timeAgo; }
}
