/*
 * Supplies the five fragments of a tab pager and keeps a SparseArray of the live fragment at each
 * position. instantiateItem records each fragment the base class returns, and destroyItem drops it
 * before the base class tears the fragment down. On notifyDataSetChanged, getItemPosition
 * refreshes the fragment whose tab matches the current item of AppState.viewPager.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

public class MainPagerAdapter extends FragmentStatePagerAdapter
{
    SparseArray<Fragment> fragmentCache = new SparseArray<>();

	public MainPagerAdapter(FragmentManager fm)
	{
		super(fm);
	}

	@Override
	public Fragment getItem(int position)
	{
		Fragment fragment;
		switch (position) {
			case 0:
				fragment = new HomeFragment();
				break;
			case 1:
				fragment = new CategoriesTabFragment();
				break;
			case 2:
				fragment = new MediaChooserFragment();
				break;
			case 3:
				fragment = new NotificationsFragment();
				break;
			case 4:
				// Position 4 is the only one given arguments: a one-entry Bundle with
				// profilo_privato set to true.
				fragment = new CercaProfiloFragment();
				Bundle bundle = new Bundle(1);
				bundle.putBoolean("profilo_privato", true);
				fragment.setArguments(bundle);
				break;
			default:
				// Positions outside 0 to 4 yield null; getCount keeps the pager's requests within
				// that range.
				fragment = null;
				break;
		}
		return fragment;
	}

	@Override
	public int getCount()
	{
		return 5;
	}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        fragmentCache.remove(position);
        super.destroyItem(container, position, object);
    }

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		fragmentCache.put(position, fragment);
		return fragment;
	}

	@Override
	public int getItemPosition(Object object)
	{
		if (object instanceof RefreshableTab)
		{
			// Runs for each fragment on notifyDataSetChanged. The fragment at the pager's current
			// item gets refresh, and the default result is kept.
			if (AppState.viewPager.getCurrentItem() == ((RefreshableTab) object).getTabPosition())
			{
				((RefreshableTab)object).refresh();
			}
		}
		// The base result is POSITION_UNCHANGED, so no page is recreated by notifyDataSetChanged.
		return super.getItemPosition(object);
	}
}
