package unnamed;

/**
 * Another user's profile or the user's own: a loaded profile is kept and bound to the header.
 */
class ProfileHeaderCallback implements ResultCallback<Event> {
    final CercaProfiloFragment fragment;

    ProfileHeaderCallback(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Exception exception, Event result) {
        if (result != null) {
            fragment.profile = result;
            fragment.bindProfile();
        }
    }
}
