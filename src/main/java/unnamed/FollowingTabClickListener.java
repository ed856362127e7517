/*
 * Opens the followed-users list by calling selectTab(2) on the profile fragment when its header
 * tab is tapped.
 */
package unnamed;

import android.view.View;
import com.cynenix.comparyson2.R;

class FollowingTabClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    FollowingTabClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(2);
    }
}
