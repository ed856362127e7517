/*
 * Shares the app: the intro_share_app text is followed by the store listing address ending in this
 * app's package name, then handed to ShareUtils.shareText.
 */
package unnamed;

import android.view.View;
import com.cynenix.comparyson2.R;

class ShareAppClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ShareAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final String shareText = fragment.getString(R.string.intro_share_app) + "https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
        ShareUtils.shareText(fragment.getActivity(), shareText, null);
    }
}
