package unnamed;

import android.view.View;

/**
 * Own profile only: a tap on the avatar offers camera or gallery for a new profile image.
 */
class AvatarClickListener implements View.OnClickListener {
    final CercaProfiloFragment fragment;

    AvatarClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPhotoDialog();
    }
}
