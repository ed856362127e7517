/*
 * Shows a profile-saved toast only when the update returns Boolean.TRUE; a false or null result,
 * or an error, shows nothing.
 */
package unnamed;

import android.widget.Toast;

import com.cynenix.comparyson2.R;

/**
 * Callback upload profilo.
 */
class SaveProfileCallback implements ResultCallback<Boolean> {
    final SaveProfileClickListener owner;

    SaveProfileCallback(SaveProfileClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(final Exception e, final Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            Toast.makeText(owner.activity.context, owner.activity.getString(R.string.profile_saved), Toast.LENGTH_SHORT).show();
        }
    }
}
// eof
