package unnamed;

import android.view.View;

/**
 * Tab 0 swaps the list to the one loaded through getComparysonsForUser.
 */
class TabZeroClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    TabZeroClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(0);
    }
}
