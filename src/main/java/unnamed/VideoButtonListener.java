package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

class VideoButtonListener implements View.OnClickListener
{
    final MediaChooserFragment fragment;
    VideoButtonListener(MediaChooserFragment frag){
        super();
        fragment=frag;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), NuovoComparysonActivity.class);
        // Any type other than "FOTO" follows the non-photo path in CaptureClickListener and
        // ShowMediaClickListener.
        intent.putExtra("type", "VIDEO");
        fragment.startActivity(intent);
    }
}
