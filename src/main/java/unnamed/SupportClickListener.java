package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Settings row "supporta": opens the app's store page, the same link the share row sends, where
 * the user can rate the app.
 */
class SupportClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    SupportClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName()));
        fragment.startActivity(intent);
    }
}
