/*
 * Starts the device camera for the new-entry screen: a photo capture when the activity's mediaType
 * is "FOTO", and a video capture otherwise. A new file is created first. Its file Uri is stored on
 * the activity before it is passed as the capture output, so the activity can find the recorded
 * file when the result comes back under request code 3 or 5.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

import java.io.File;

public class CaptureClickListener implements View.OnClickListener
{
    final NuovoComparysonActivity activity;

    public CaptureClickListener(NuovoComparysonActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.mediaType.equals("FOTO"))
        {
            File file = MediaFileHelper.createMediaFile(activity.context, MediaType.img, false);
            Intent shootMediaIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            activity.cameraUri = Uri.fromFile(file);
            // "output" is the value of MediaStore.EXTRA_OUTPUT, so the capture app writes the
            // recording to this file.
            shootMediaIntent.putExtra("output", activity.cameraUri);
            this.activity.startActivityForResult(shootMediaIntent, 3);
        }
        else
        {
            File file = MediaFileHelper.createMediaFile(activity.context, MediaType.vid, false);
            Intent shootMediaIntent = new Intent("android.media.action.VIDEO_CAPTURE");
            activity.videoUri = Uri.fromFile(file);
            shootMediaIntent.putExtra("output", this.activity.videoUri);
            this.activity.startActivityForResult(shootMediaIntent, 5);
        }
    }
}
