/*
 * Listens to the main ViewPager and acts only when a page is selected; the scroll callbacks are
 * left empty.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.cynenix.comparyson2.MainActivity;

/**
 * Main tabs: selecting a page makes MainPagerAdapter.getItemPosition refresh the tab now shown.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity mainActivity;

    public PageChangeListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // notifyDataSetChanged makes the ViewPager call getItemPosition for its pages, which is
        // how the selected tab gets rebuilt.
        mainActivity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
