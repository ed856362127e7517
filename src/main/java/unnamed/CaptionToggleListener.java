/*
 * Click listener that shows or hides a caption TextView each time the clicked view is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

class CaptionToggleListener implements View.OnClickListener
{
    final ImagePagerAdapter adapter;
    final TextView captionView;

    CaptionToggleListener(ImagePagerAdapter imagePagerAdapter, TextView textView)
    {
        adapter = imagePagerAdapter;
        captionView = textView;
    }

    @Override
    public void onClick(View view)
    {
        // A GONE caption becomes VISIBLE, while a VISIBLE or INVISIBLE one becomes GONE, so an
        // invisible caption is hidden rather than shown.
        if (captionView.getVisibility() == View.GONE)
        {
            captionView.setVisibility(View.VISIBLE);
        }
        else
        {
            captionView.setVisibility(View.GONE);
        }
    }
}
