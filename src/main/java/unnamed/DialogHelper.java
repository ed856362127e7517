package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.cynenix.comparyson2.R;

public class DialogHelper {

    /** Shows a waiting dialog; the callback of the request dismisses it. */
    public static ProgressDialog showProgressDialog(Context context) {
        return showProgressDialog(context, ProgressDialog.STYLE_SPINNER);
    }

    /** STYLE_HORIZONTAL shows a progress bar (android.R.id.progress) for an upload to move. */
    static ProgressDialog showProgressDialog(Context context, int style) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(style);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Shows the help text of the login and settings screens. */
    public static void showEditDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.help_title)
                .setMessage(R.string.help_text)
                .setPositiveButton(R.string.dialog_close_title, new CloseDialogListener())
                .show();
    }
}
