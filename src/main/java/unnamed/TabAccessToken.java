package unnamed;

/**
 * Only selects the public constructors of TabClickListener and TabPageChangeListener; always null.
 */
public final class TabAccessToken
{
}
