package unnamed;

/**
 * The user's own profile: a loaded profile is kept and bound to the header.
 */
class PageTwoLoadCallbackProfile implements ResultCallback<Event> {
    final CercaProfiloFragment fragment;

    PageTwoLoadCallbackProfile(CercaProfiloFragment fragment) {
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
