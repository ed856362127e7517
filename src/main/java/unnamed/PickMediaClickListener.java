package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

/**
 * Picks the media of the slot from the gallery: request 2 for a photo, 4 for a video.
 */
public class PickMediaClickListener implements View.OnClickListener {

    final NuovoComparysonActivity activity;

    public PickMediaClickListener(NuovoComparysonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (activity.mediaType.equals("FOTO")) {
            intent.setType("image/*");
            activity.startActivityForResult(intent, 2);
        } else {
            intent.setType("video/*");
            activity.startActivityForResult(intent, 4);
        }
    }

}
