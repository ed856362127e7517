package unnamed;

/**
 * A user of the profile screens and user lists.
 */
public class Event extends UserProfile {
}
