package unnamed;

import com.cynenix.comparyson2.CommentiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the comments of a page that are not shown yet. A full page (30, oldest first) means more
 * may follow, so the next page is loaded at once; a shorter page stays the current one, so a reload
 * after sending a comment finds the new one there.
 */
public class CommentsLoadCallback implements ResultCallback<List<Comment>> {
    final CommentiActivity activity;

    public CommentsLoadCallback(CommentiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Exception exception, List<Comment> comments) {
        if (comments != null) {
            List<Comment> added = new ArrayList<Comment>();
            for (Comment comment : comments) {
                if (!activity.commentsById.containsKey(comment.id)) {
                    activity.commentsById.put(comment.id, comment);
                    added.add(comment);
                }
            }
            activity.adapter.addItems(added);
            if (comments.size() == 30) {
                activity.page++;
                CommentiActivity.reloadComments(activity);
            }
        }
    }
}
