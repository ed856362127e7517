/*
 * Supplies the indicator and divider colors for each tab position.
 */
package unnamed;

public interface TabColorizer
{

    int getIndicatorColor(int position);

    int getDividerColor(int position);

}
