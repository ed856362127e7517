package com.cynenix.comparyson2.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The gallery's pager. A zoomed TouchImageView keeps horizontal drags until it reaches its edge
 * (TouchImageView.canScrollHorizontally, which ViewPager asks before taking a drag).
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context) {
        super(context);
    }

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
