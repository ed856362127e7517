/*
 * Tab click listener that finds the clicked view's index among the tab strip's children and jumps
 * the pager there without smooth scrolling. A view that is not in the strip changes nothing.
 */
package unnamed;

import android.view.View;

import com.cynenix.comparyson2.SlidingTabs.SlidingTabLayout;

public class TabClickListener implements View.OnClickListener
{
    final SlidingTabLayout layout;

    public TabClickListener(SlidingTabLayout owner)
    {
        layout = owner;
    }

    @Override
    public void onClick(View v)
    {
        for (int i = 0; i < SlidingTabLayout.getTabStrip(layout).getChildCount(); ++i)
        {
            if (v == SlidingTabLayout.getTabStrip(layout).getChildAt(i))
            {
                SlidingTabLayout.getViewPager(layout).setCurrentItem(i, false);
                break;
            }
        }
    }
}
