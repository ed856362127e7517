package unnamed;

import android.view.View;
import com.cynenix.comparyson2.R;

/**
 * Tab 2 leaves the list alone; selectTab opens the R.string.seguiti user list.
 */
class TabTwoClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    TabTwoClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(2);
    }
}
