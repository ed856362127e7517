/*
 * Shows the choice of entry type as three image buttons: photo, video and text. Each button's
 * listener starts the new-entry activity with its own type string. The view handed back to the
 * fragment is the container frame found inside the inflated layout.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynenix.comparyson2.R;

public class MediaChooserFragment
        extends Fragment
{
    ImageView photoButton;
    ImageView videoButton;
    ImageView textButton;
    Animation slideInAnimation;
    Animation slideOutAnimation;
    Animation fadeAnimation;

    public MediaChooserFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.alert_tipo, null);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.container);
        photoButton = (ImageView)view.findViewById(R.id.foto);
        videoButton = (ImageView)view.findViewById(R.id.video);
        textButton = (ImageView)view.findViewById(R.id.text);
        slideInAnimation= AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        slideOutAnimation=AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
        fadeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade);
        photoButton.setOnClickListener(new PhotoButtonListener(this));
        videoButton.setOnClickListener(new VideoButtonListener(this));
        textButton.setOnClickListener(new TextButtonListener(this));
        // Only the FrameLayout with id container is returned, so the buttons are shown only if
        // they sit inside it.
        return layout;
    }
}
