package unnamed;

import android.view.View;

/**
 * Tab 0 swaps the list to the one loaded through getComparysonsForUser.
 */
class CreatedTabClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    CreatedTabClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(0);
    }
}
