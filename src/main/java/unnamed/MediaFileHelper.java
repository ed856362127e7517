/*
 * Builds File paths for new media captures in an app media folder, either under the app's internal
 * files directory or under external storage. The name joins a random UUID with the current time
 * and a suffix chosen by MediaType. Two calls in the same second therefore still get different
 * names.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import com.cynenix.comparyson2.R;

public class MediaFileHelper
{
    public static File createMediaFile(Context context, MediaType type, boolean private_flag)
    {
        // The pattern gives hour_minute_second__day_month_two-digit-year in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH_mm_ss__dd_MM_yy", Locale.getDefault());
        Date now = new Date();
        String fileName = UUID.randomUUID() + "_" + dateFormat.format(now);

        String storageDir;
        // The folder is made before the type is checked, so an unhandled type still leaves the
        // folder created.
        if (private_flag) {
            storageDir = getPrivateMediaDirectory(context);
        } else {
            storageDir = getPublicMediaDirectory(context);
        }

        if (type == MediaType.img) {
            fileName += "_image.jpg";
        } else if (type == MediaType.vid) {
            fileName += "_video.mp4";
        } else if (type == MediaType.audio) {
            fileName += "_audio.aac";
        } else {
            // Any type other than the three constants, including null, returns null instead of a
            // File.
            fileName = null;
        }
        if (fileName == null) {
            return null;
        }

        return new File(storageDir, fileName);
    }

    public static String getPrivateMediaDirectory(Context context)
    {
        String output = context.getFilesDir().getPath() + "/" + context.getString(R.string.media_dir_name);
        File dir = new File(output);
        // mkdir creates only the last path segment, and its result is not checked; the path string
        // is returned either way.
        if (!dir.isDirectory()) {
            dir.mkdir();
        }
        return output;
    }

    public static String getPublicMediaDirectory(Context context)
    {
        String output = Environment.getExternalStorageDirectory().getPath() + "/" + context.getString(R.string.media_dir_name);
        File dir = new File(output);
        if (!dir.isDirectory()) {
            dir.mkdir();
        }
        return output;
    }
}
