/*
 * Shows the profile-updated toast when the update call reports success; any other result shows
 * nothing.
 */
package unnamed;

import android.widget.Toast;
import com.cynenix.comparyson2.R;

class ProfileSaveCallback implements ResultCallback<Boolean> {
    final ProfileSaveClickListener listener;

    ProfileSaveCallback(ProfileSaveClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Exception exception, Boolean updated) {
        if (updated) {
            Toast.makeText(listener.activity.context, listener.activity.getString(R.string.profilo_aggiornato), Toast.LENGTH_SHORT).show();
        }
    }
}
