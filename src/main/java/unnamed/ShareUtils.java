package unnamed;

import android.content.Context;
import android.content.Intent;

public class ShareUtils {

    /** Offers the text to the apps that can send it; subject may be null. */
    public static void shareText(Context context, String text, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        context.startActivity(Intent.createChooser(intent, null));
    }
}
