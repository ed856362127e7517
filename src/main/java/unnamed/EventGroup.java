package unnamed;

import java.util.ArrayList;

/**
 * Users found for a search text.
 */
public class EventGroup {
    final ArrayList<User> users;
    final String label;

    public EventGroup(ArrayList<User> users, String label) {
        this.users = users;
        this.label = label;
    }
}
