package com.cynenix.comparyson2.SlidingTabs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import unnamed.TabClickListener;
import unnamed.TabPageChangeListener;
import unnamed.TabStripView;

/**
 * A scrollable row of tab titles over a ViewPager. One title per page, each a direct child of the
 * strip, so the strip's child index is the page index.
 */
public class SlidingTabLayout extends HorizontalScrollView
{
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    private final int titleOffset;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;

    private final TabStripView tabStrip;

    public SlidingTabLayout(Context context)
    {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setHorizontalScrollBarEnabled(false);
        // The strip is stretched to the full width when the titles are narrower than the view.
        setFillViewport(true);

        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        tabStrip = new TabStripView(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setSelectedIndicatorColors(int... colors)
    {
        tabStrip.setSelectedIndicatorColors(colors);
    }

    public void setDividerColors(int... colors)
    {
        tabStrip.setDividerColors(colors);
    }

    /**
     * The pager's own listener is the strip's; this one gets every event forwarded to it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        viewPagerPageChangeListener = listener;
    }

    /**
     * The pager must already have its adapter: the titles are built from it here, once.
     */
    public void setViewPager(ViewPager viewPager)
    {
        tabStrip.removeAllViews();

        this.viewPager = viewPager;
        if (viewPager != null)
        {
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
            populateTabStrip();
        }
    }

    private TextView createDefaultTabView(Context context)
    {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
        textView.setAllCaps(true);

        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);

        return textView;
    }

    private void populateTabStrip()
    {
        final PagerAdapter adapter = viewPager.getAdapter();
        final View.OnClickListener tabClickListener = new TabClickListener(this);

        for (int i = 0; i < adapter.getCount(); i++)
        {
            TextView tabView = createDefaultTabView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // An adapter without titles (getPageTitle gives null) gets the page number instead.
            tabView.setText(title != null ? title : String.valueOf(i + 1));
            tabView.setOnClickListener(tabClickListener);

            tabStrip.addView(tabView);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        if (viewPager != null)
        {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Scrolls so the tab's left edge sits titleOffset from the left; the first tab stays at 0.
     */
    private void scrollToTab(int tabIndex, int positionOffset)
    {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount)
        {
            return;
        }

        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null)
        {
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            if (tabIndex > 0 || positionOffset > 0)
            {
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }

    public static TabStripView getTabStrip(SlidingTabLayout layout)
    {
        return layout.tabStrip;
    }

    public static void scrollToTab(SlidingTabLayout layout, int tabIndex, int positionOffset)
    {
        layout.scrollToTab(tabIndex, positionOffset);
    }

    public static ViewPager.OnPageChangeListener getPageChangeListener(SlidingTabLayout layout)
    {
        return layout.viewPagerPageChangeListener;
    }

    public static ViewPager getViewPager(SlidingTabLayout layout)
    {
        return layout.viewPager;
    }
}
