package unnamed;

import java.io.Serializable;

/**
 * A tag: its id (key) and text (value).
 */
public class KeyValuePair implements Serializable {
    String key;
    String value;

    public String getValue() { return value; }
}
