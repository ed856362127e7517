package unnamed;

/**
 * Only selects the public constructors of TouchImageView's listeners; always null.
 */
public final class AccessMarker {
}
