/*
 * Holds the avatar, message, date and container views of one notification row, looked up once from
 * the inflated layout so NotificationsAdapter can rebind them on reuse without searching the view
 * again; the container takes the row's click listener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynenix.comparyson2.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Viewholder notifica: contiene i widget di un elemento della lista, poi serve ad accedere alla lista
 *
 */
public class NotificationViewHolder extends BaseViewHolder {
    final NotificationsAdapter adapter;

    final CircleImageView avatar;
    final TextView messageText;
    final TextView dateText;
    final LinearLayout container;

    public NotificationViewHolder(final NotificationsAdapter owner, final View view) {
        super(view);

        adapter = owner;

        avatar = (CircleImageView)view.findViewById(R.id.avatar_id);
        messageText = (TextView)view.findViewById(R.id.message_text_id);
        dateText = (TextView)view.findViewById(R.id.date_text_id);
        container = (LinearLayout)view.findViewById(R.id.notification_container_id);
    }
}
// eof
