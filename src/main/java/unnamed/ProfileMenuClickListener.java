/*
 * Handles the profile toolbar menu: the impostazioni item opens ImpostazioniActivity and is
 * reported as consumed, and any other item returns false so it is passed on.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import com.cynenix.comparyson2.ImpostazioniActivity;
import com.cynenix.comparyson2.R;
import android.support.v7.widget.Toolbar;

class ProfileMenuClickListener implements Toolbar.OnMenuItemClickListener {
    final CercaProfiloFragment fragment;

    ProfileMenuClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.impostazioni:
                Intent intent = new Intent(fragment.getActivity(), ImpostazioniActivity.class);
                fragment.startActivity(intent);
                return true;
            default:
                break;
        }
        return false;
    }
}
