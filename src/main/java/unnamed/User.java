package unnamed;

/**
 * A user of the notifications and user lists.
 */
public class User extends Event {
}
