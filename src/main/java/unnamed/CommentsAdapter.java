package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.CommentiActivity;
import com.cynenix.comparyson2.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The comments of CommentiActivity, in the order they are added.
 */
public class CommentsAdapter extends BaseRecyclerAdapter<CommentViewHolder> {
    final CommentiActivity activity;
    final List<Comment> items;

    /**
     * A null list starts empty; CommentsLoadCallback adds the comments later.
     */
    public CommentsAdapter(CommentiActivity activity, List<Comment> items) {
        this.activity = activity;
        this.items = items != null ? items : new ArrayList<Comment>();
    }

    void addItems(List<Comment> comments) {
        items.addAll(comments);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_row, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = items.get(position);
        Event author = comment.author;
        // Thumb holds the avatar URL; an empty one shows the placeholder, which also resets a
        // reused view.
        if (!author.getThumb().equals("")) {
            Picasso.with(activity).load(author.getThumb()).placeholder(R.drawable.user_avatar_placeholder).error(R.drawable.user_avatar_placeholder).into(holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.user_avatar_placeholder);
        }
        // Accounts marked "PRIVATO" show the description, all others the summary.
        holder.authorText.setText(author.getAccountType().equals("PRIVATO") ? author.getFullName() : author.getCompanyName());
        holder.commentText.setText(comment.text);
        holder.dateText.setText(activity.dateFormat.format(new Date(comment.creationDate)));
    }
}
