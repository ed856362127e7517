/*
 * Shows the voted items list by calling selectTab(1) on the profile fragment when its header tab
 * is tapped.
 */
package unnamed;

import android.view.View;

class VotedTabClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    VotedTabClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(1);
    }
}
