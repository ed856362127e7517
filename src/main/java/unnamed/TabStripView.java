/*
 * Tab strip container that draws a full-width bottom border, a colored indicator under the
 * selected tab and vertical dividers between tabs. setScrollPosition stores the selected index and
 * the fraction moved toward the next tab, and onDraw interpolates the indicator's edges and color
 * between the two. Colors come from a custom TabColorizer when one is set, otherwise from the
 * built-in TabColorPalette. Setting either color array through the strip drops the custom
 * colorizer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class TabStripView extends LinearLayout
{
    private final Paint bottomBorderPaint;
    private final Paint selectedIndicatorPaint;
    private final Paint dividerPaint;
    private final float dividerHeight;

    private int selectedPosition;
    private float positionOffset;

    private TabColorizer customColorizer;
    private final TabColorPalette defaultColorizer;

    private final int bottomBorderThickness;
    private final int selectedIndicatorThickness;

    private final int defaultBottomBorderColor;

    public TabStripView(Context context)
    {
        this(context, null);
    }

    TabStripView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // ViewGroups skip onDraw by default; without this, none of the strip decorations would be
        // drawn.
        setWillNotDraw(false);
        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        // The resolved theme foreground color is the base for the default border and divider
        // colors.
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);

        final int themeForegroundColor = outValue.data;
        // The border keeps the foreground's RGB at alpha 0x26 (38 of 255); dividers use alpha 0x20
        // (32).
        defaultBottomBorderColor = TabStripView.withAlpha(themeForegroundColor, (byte) 0x26);
        defaultColorizer = new TabColorPalette();
        defaultColorizer.setIndicatorColors(-13388315);
        defaultColorizer.setDividerColors(TabStripView.withAlpha(themeForegroundColor, (byte) 0x20));

        // Thicknesses are in pixels: at density 2, the border is 4 px and the indicator 16 px.
        bottomBorderThickness = (int) (2.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(defaultBottomBorderColor);
        selectedIndicatorThickness = (int) (8.0f * density);
        selectedIndicatorPaint = new Paint();

        // A fraction of the strip height, clamped to 0 through 1 in onDraw, so dividers span the
        // full height.
        dividerHeight = 1.0f;
        dividerPaint = new Paint();
        // The stroke width is truncated to whole pixels, so density 1.5 gives 1 px.
        dividerPaint.setStrokeWidth((int) (1.0f * density));
    }

    /**
     * Keeps the color's RGB and replaces its alpha.
     */
    private static int withAlpha(int color, byte alpha)
    {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * startRatio weights startColor, and alpha is dropped: red channels 200 and 100 at ratio 0.25
     * give 200 * 0.25 + 100 * 0.75 = 125, truncated to an int.
     */
    private static int blendColors(int startColor, int endColor, float startRatio)
    {
        final float inverseRatio = 1f - startRatio;
        final float r = Color.red(startColor) * startRatio + Color.red(endColor) * inverseRatio;
        final float g = Color.green(startColor) * startRatio + Color.green(endColor) * inverseRatio;
        final float b = Color.blue(startColor) * startRatio + Color.blue(endColor) * inverseRatio;
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * position is the tab the swipe starts from, and positionOffset is the fraction moved toward
     * the next tab.
     */
    void setScrollPosition(int position, float positionOffset)
    {
        selectedPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    public void setCustomTabColorizer(TabColorizer customTabColorizer)
    {
        customColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Clearing the custom colorizer makes these default colors take effect.
     */
    public void setSelectedIndicatorColors(int... colors)
    {
        customColorizer = null;
        defaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    public void setDividerColors(int... colors)
    {
        customColorizer = null;
        defaultColorizer.setDividerColors(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        final int height = getHeight();
        final int childCount = getChildCount();
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

        if (childCount > 0)
        {
            // selectedPosition must be a valid child index; TabPageChangeListener only passes
            // positions below the child count.
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // The last tab has no next tab, so it is drawn without interpolation.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1))
            {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor)
                {
                    // The offset weights the next color, so at 0.25 the indicator is 25% next
                    // color and 75% current color.
                    color = blendColors(nextColor, color, positionOffset);
                }
                View nextTitle = getChildAt(selectedPosition + 1);
                // Edges move linearly: a current left of 0, a next left of 200 and an offset of
                // 0.25 give a left of 50.
                left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset) * left);
                right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);
            canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
        }
        // Drawn after the indicator, the border paints over the indicator's bottom 2 dp.
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
        // Centers each divider vertically; at full height the top is 0.
        int separatorTop = (height - dividerHeightPx) / 2;
        // One divider at the right edge of each tab except the last, so 4 tabs get 3 dividers and
        // an empty strip gets none.
        for (int i = 0; i < childCount - 1; i++)
        {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
        }

    }
}
