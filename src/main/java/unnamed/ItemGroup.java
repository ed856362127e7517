package unnamed;

import java.util.ArrayList;

/**
 * Tags found for a search text.
 */
public class ItemGroup {
    final ArrayList<KeyValuePair> items;
    final String label;

    public ItemGroup(ArrayList<KeyValuePair> items, String label) {
        this.items = items;
        this.label = label;
    }
}
