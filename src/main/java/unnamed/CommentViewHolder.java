/*
 * Finds the four views of one comment row once, when the holder is made, so
 * CommentsAdapter.onBindViewHolder can refill them on each reuse without searching the layout
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cynenix.comparyson2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of one comment_row.
 */
public class CommentViewHolder extends BaseViewHolder {
    /**
     * Gets the author's thumb through Picasso, or the placeholder when the thumb is empty.
     */
    final CircleImageView avatar;
    final TextView authorText;
    final TextView commentText;
    final TextView dateText;

    public CommentViewHolder(View view) {
        super(view);
        avatar = (CircleImageView) view.findViewById(R.id.comment_avatar);
        authorText = (TextView) view.findViewById(R.id.comment_author);
        commentText = (TextView) view.findViewById(R.id.comment_text);
        dateText = (TextView) view.findViewById(R.id.comment_date);
    }
}
