/*
 * Holds the views of one list row, looked up by id once when the holder is built, so binding does
 * not search the view tree again. Placeholder rows use the same holder, and any id their layout
 * lacks yields a null field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cynenix.comparyson2.R;

public class ComparysonViewHolder extends BaseViewHolder
{
    public final LinearLayout root;
    public final ViewFlipper mediaFlipper;
    public final ViewFlipper infoFlipper;
    public final TextView titleText;
    public final TextView descText;
    public final TextView dateText;
    public final TextView durationText;
    public final LinearLayout authorLayout;
    public final TextView authorName;
    public final TextView likesText;
    public final ImageView thumbView;

    public ComparysonViewHolder(View view)
    {
        super(view);
        // bindItem sets the click listener and background on root, so a content layout needs a
        // LinearLayout with this id, or the cast fails.
        root=(LinearLayout) view.findViewById(R.id.root);
        mediaFlipper = (ViewFlipper) view.findViewById(R.id.mediaFlipper);
        infoFlipper = (ViewFlipper)view.findViewById(R.id.infoFlipper);
        titleText = (TextView)view.findViewById(R.id.title);
        descText = (TextView)view.findViewById(R.id.desc);
        dateText = (TextView)view.findViewById(R.id.date);
        durationText = (TextView)view.findViewById(R.id.duration);
        authorLayout = (LinearLayout)view.findViewById(R.id.auteur);
        authorName = (TextView)view.findViewById(R.id.nome);
        likesText = (TextView)view.findViewById(R.id.like);
        thumbView= (ImageView)view.findViewById(R.id.thumb);
    }
}
