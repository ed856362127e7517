/*
 * Starts the new-entry activity with type "TESTO" for the chooser's text option. It starts from
 * the fragment with startActivity, so no result comes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

class TextButtonListener implements View.OnClickListener {

    final MediaChooserFragment fragment;
    TextButtonListener(MediaChooserFragment frag){
        super();
        fragment=frag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), NuovoComparysonActivity.class);
        intent.putExtra("type", "TESTO");
        fragment.startActivity(intent);
    }
}
