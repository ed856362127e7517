/*
 * Starts the profile photo source chosen in the dialog and closes the dialog first.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
    final CercaProfiloFragment fragment;

    PhotoSourceDialogListener(CercaProfiloFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Camera: a new media file is created and its URI kept on the fragment, because
        // onActivityResult for request 10001 reads the captured image from there.
        if (which == 0) {
            File mediaFile = MediaFileHelper.createMediaFile(CercaProfiloFragment.appContext, MediaType.img, false);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            fragment.photoUri = Uri.fromFile(mediaFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.photoUri);
            fragment.startActivityForResult(intent, 10001);
        } else if (which == 1) {
            Intent intent = new Intent();
            // From KitKat on the document picker is used, limited to openable local content; older
            // releases use ACTION_GET_CONTENT. The result arrives as request 1000.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            } else {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            }
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 1000);
        }
    }
}
