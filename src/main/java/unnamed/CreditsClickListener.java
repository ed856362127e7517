/*
 * Opens the credits screen: a click builds an explicit Intent from the fragment's hosting activity
 * to CreditsActivity and starts it through the fragment.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.CreditsActivity;

class CreditsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    CreditsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(),
                CreditsActivity.class);
        fragment.startActivity(intent);
    }
}
