/*
 * Validates and stores one slot from the item editor dialog. The title must be non-empty, a text
 * comparyson also needs body text, and photo and video ones need a chosen media file. Accepted
 * input becomes a ContactCard put into the activity's slots at the given position, and that slot
 * view is then refreshed. Rejected input reopens the editor with the flag true.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.cynenix.comparyson2.R;
import com.cynenix.comparyson2.add.NuovoComparysonActivity;

public class ItemSaveClickListener implements DialogInterface.OnClickListener {

    final NuovoComparysonActivity activity;
    final EditText titleField;
    final EditText subtitleField;
    final EditText textField;
    final int position;

    public ItemSaveClickListener(NuovoComparysonActivity activity, EditText titleField, EditText subtitleField, EditText textField, int position) {
        this.activity = activity;
        this.titleField = titleField;
        this.subtitleField = subtitleField;
        this.textField = textField;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The cast requires activity.context to be an Activity.
        ActivityUtils.hideKeyboard((Activity) activity.context);
        if (titleField.getText().toString().length() > 0) {
            // photo and video items are saved together with the chosen media
            if ((activity.mediaType.equals("FOTO") || activity.mediaType.equals("VIDEO")) && activity.mediaFile != null) {
                // Title goes to address, subtitle to mime type and text to email; the activity's
                // media file and bitmap are attached, and put replaces any card already at this
                // position.
                ContactCard main = new ContactCard();
                main.setAddress(titleField.getText().toString());
                main.setMimeType(subtitleField.getText().toString());
                main.setEmail(textField.getText().toString());
                main.setFile(activity.mediaFile);
                main.setBitmap(activity.mediaBitmap);
                activity.slots.put(position, main);
                NuovoComparysonActivity.accessRefreshSlotView(activity, position);
            } else if (activity.mediaType.equals("TESTO")) {
                if (textField.getText().toString().length() > 0) {
                    ContactCard main = new ContactCard();
                    main.setAddress(titleField.getText().toString());
                    main.setMimeType(subtitleField.getText().toString());
                    main.setEmail(textField.getText().toString());
                    activity.slots.put(position, main);
                    NuovoComparysonActivity.accessRefreshSlotView(activity, position);
                } else {
                    // Missing body text shows a toast, then the editor reopens.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.wrong_comparyson_text), Toast.LENGTH_SHORT).show();
                    NuovoComparysonActivity.accessOpenSlotEditor(activity, position, true);
                }
            } else {
                // Photo or video without a chosen file, or any other media type, reopens the
                // editor without a message.
                NuovoComparysonActivity.accessOpenSlotEditor(activity, position, true);
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.wrong_comparyson_title), Toast.LENGTH_SHORT).show();
            NuovoComparysonActivity.accessOpenSlotEditor(activity, position, true);
        }
    }

}
