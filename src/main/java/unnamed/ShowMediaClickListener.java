/*
 * Previews the media attached to a new entry, and does nothing until the activity has a mediaFile.
 * A "FOTO" entry opens the gallery screen with a one-item list of the file path and a caption. Any
 * other type opens the player with the path.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cynenix.comparyson2.GalleryActivity;
import com.cynenix.comparyson2.add.NuovoComparysonActivity;
import com.cynenix.comparyson2.add.PlayerActivity;

import java.util.ArrayList;

public class ShowMediaClickListener implements View.OnClickListener
{
    final NuovoComparysonActivity activity;
    final EditText titleInput;
    final EditText descInput;

    public ShowMediaClickListener(NuovoComparysonActivity activity, EditText titleInput, EditText descInput)
    {
        super();
        this.activity = activity;
        this.titleInput=titleInput;
        this.descInput=descInput;
    }

    @Override
    public void onClick(View view){
        if (this.activity.mediaFile != null)
        {
            Intent intent;
            if (this.activity.mediaType.equals("FOTO"))
            {
                intent = new Intent(this.activity.context, GalleryActivity.class);
                ArrayList<String> paths = new ArrayList();
                ArrayList<String> descs = new ArrayList();
                paths.add(this.activity.mediaFile.getAbsolutePath());
                // The caption is the title, followed by " - " and the description only when the
                // description is non-empty. Example: "Cats" and "Which is cuter" give "Cats -
                // Which is cuter", while an empty description gives "Cats".
                descs.add(this.titleInput.getText().toString() + (((this.descInput.getText().toString() == null) || (this.descInput.getText().toString().equals(""))) ? "" : new StringBuilder().append(" - ").append(this.descInput.getText().toString()).toString()));
                // "media" and "descs" are parallel lists, so the caption at each index belongs to
                // the path at the same index.
                intent.putStringArrayListExtra("media", paths);
                intent.putStringArrayListExtra("descs", descs);
                this.activity.context.startActivity(intent);
            }
            else
            {
                intent = new Intent(this.activity.context, PlayerActivity.class);
                intent.putExtra("uri", this.activity.mediaFile.getAbsolutePath());
                this.activity.context.startActivity(intent);
            }
        }
    }
}
