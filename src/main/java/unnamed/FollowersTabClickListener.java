/*
 * Opens the followers list by calling selectTab(3) on the profile fragment when its header tab is
 * tapped.
 */
package unnamed;

import android.view.View;

class FollowersTabClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    FollowersTabClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(3);
    }
}
