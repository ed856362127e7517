package unnamed;

/**
 * A main tab that the pager refreshes when it becomes the current page; getItemCount gives its
 * tab position.
 */
public interface ListAdapterCallbacks {
    int getItemCount();

    void refresh();
}
