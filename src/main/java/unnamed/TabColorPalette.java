/*
 * Default TabColorizer that cycles through its arrays by position modulo length, so with two
 * colors position 3 gets the second. Each getter needs its setter called first with at least one
 * color.
 */
package unnamed;

class TabColorPalette implements TabColorizer
{
    private int[] indicatorColors;

    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position)
    {
        return indicatorColors[position % indicatorColors.length];
    }

    void setIndicatorColors(int... colors)
    {
        indicatorColors = colors;
    }

    @Override
    public final int getDividerColor(int position)
    {
        return dividerColors[position % dividerColors.length];
    }

    void setDividerColors(int... colors)
    {
        dividerColors = colors;
    }
}
