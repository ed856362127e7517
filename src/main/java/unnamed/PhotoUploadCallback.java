package unnamed;

/**
 * After a profile image upload the profile is reloaded, which shows the new avatar.
 */
class PhotoUploadCallback implements ResultCallback<Boolean> {
    final CercaProfiloFragment fragment;

    PhotoUploadCallback(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Exception exception, Boolean result) {
        fragment.reloadProfile(fragment.getActivity());
    }
}
