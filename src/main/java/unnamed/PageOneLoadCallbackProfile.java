package unnamed;

/**
 * Another user's profile: a loaded profile is kept and bound to the header.
 */
class PageOneLoadCallbackProfile implements ResultCallback<Event> {
    final CercaProfiloFragment fragment;

    PageOneLoadCallbackProfile(CercaProfiloFragment fragment) {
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
