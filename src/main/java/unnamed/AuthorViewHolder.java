package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Viewholder autore: contiene i widget di un elemento della lista, poi serve ad accedere alla lista
 *
 */
public class AuthorViewHolder extends BaseViewHolder {
    /**
     * Views are looked up once per holder. Each id must exist in author_layout, or the field is
     * null.
     */
    final AuthorsAdapter adapter;

    final RelativeLayout container;
    final CircleImageView avatar;
    final TextView nameText;

    public AuthorViewHolder(final AuthorsAdapter owner, final View view) {
        super(view);

        adapter = owner;

        container = (RelativeLayout)view.findViewById(R.id.author_container_id);
        avatar = (CircleImageView)view.findViewById(R.id.avatar_id);
        nameText = (TextView)view.findViewById(R.id.user_name_id);
    }
}
// eof
