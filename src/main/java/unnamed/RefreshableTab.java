package unnamed;

/**
 * A main tab that the pager refreshes when it becomes the current page; getTabPosition gives its
 * tab position.
 */
public interface RefreshableTab {
    int getTabPosition();

    void refresh();
}
