package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

class PhotoButtonListener implements View.OnClickListener {

    final MediaChooserFragment fragment;
    PhotoButtonListener(MediaChooserFragment frag){
        super();
        fragment=frag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), NuovoComparysonActivity.class);
        // "FOTO" is the value that CaptureClickListener and ShowMediaClickListener check for the
        // photo path.
        intent.putExtra("type", "FOTO");
        fragment.startActivity(intent);
    }
}
