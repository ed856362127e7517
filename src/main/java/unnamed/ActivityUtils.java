/*
 * Hides the soft keyboard of the view that holds focus in the activity. When nothing has focus, it
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The focused view's window token picks the window whose keyboard is closed.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
