/*
 * Drives the tab strip's indicator and horizontal scroll from ViewPager events. onPageScrolled
 * moves both continuously while swiping. onPageSelected snaps them to the new page only when
 * scrollState, recorded by onPageScrollStateChanged, is idle, so a selection made during a drag or
 * settle is left to onPageScrolled.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynenix.comparyson2.SlidingTabs.SlidingTabLayout;

/**
 * Keeps the tab strip in step with the pager and forwards every event to
 * SlidingTabLayout.getPageChangeListener(layout) when that is non-null.
 */
public class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
    final SlidingTabLayout layout;

    /**
     * Starts at 0, which equals ViewPager.SCROLL_STATE_IDLE, so a selection before any scroll
     * event snaps immediately.
     */
    private int scrollState;

    public TabPageChangeListener(SlidingTabLayout owner)
    {
        layout = owner;
    }

    @Override
    public void onPageSelected(int position)
    {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE)
        {
            SlidingTabLayout.getTabStrip(layout).setScrollPosition(position, 0f);
            SlidingTabLayout.scrollToTab(layout, position, 0);
        }
        if (SlidingTabLayout.getPageChangeListener(layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(layout).onPageSelected(position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        int tabCount = SlidingTabLayout.getTabStrip(layout).getChildCount();
        // Skips positions with no matching tab, for example while the strip has no children yet.
        if (tabCount == 0 || position < 0 || position >= tabCount)
        {
            return;
        }
        SlidingTabLayout.getTabStrip(layout).setScrollPosition(position, positionOffset);
        View selectedTitle = SlidingTabLayout.getTabStrip(layout).getChildAt(position);
        // Scrolls the strip partway toward the next tab: an offset of 0.5 on a 200 px tab adds 100
        // px.
        int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
        SlidingTabLayout.scrollToTab(layout, position, extraOffset);
        if (SlidingTabLayout.getPageChangeListener(layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(layout).onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        scrollState = state;
        if (SlidingTabLayout.getPageChangeListener(layout) != null)
        {
            SlidingTabLayout.getPageChangeListener(layout).onPageScrollStateChanged(state);
        }
    }
}
