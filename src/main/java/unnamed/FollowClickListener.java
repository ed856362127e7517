package unnamed;

import android.view.View;

/**
 * Set on another user's follow button, which updateFollowButton styles from profile.getFollowed():
 * 0 follows the user, anything else unfollows. The answer reloads the profile, so the button is
 * restyled and the counts change.
 */
class FollowClickListener implements View.OnClickListener, ResultCallback<Boolean> {
    final CercaProfiloFragment fragment;

    FollowClickListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.profile.getFollowed() == 0) {
            ComparysonApi.followUser(fragment.getActivity(), fragment.userId, this);
        } else {
            ComparysonApi.unfollowUser(fragment.getActivity(), fragment.userId, this);
        }
    }

    @Override
    public void onResult(Exception e, Boolean result) {
        fragment.reloadProfile(fragment.getActivity());
    }
}
