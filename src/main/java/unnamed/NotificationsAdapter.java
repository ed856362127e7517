package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynenix.comparyson2.R;

import java.util.ArrayList;
import com.squareup.picasso.Picasso;

/**
 * Classe di appoggio
 * La recycle view, per migliorare la velocità, non ricrea le view presenti nella lista
 * invece le riusa
 * Questa struttura rende necessario salvare le view dentro una classe che rappresenti un singolo elemento
 * della lista per poi associare una classe view per ogni tipo
 */
class NotificationsAdapter extends BaseRecyclerAdapter {
    final NotificationsFragment fragment;

    /**
     * Display order. Only insertItems and clearItems change it.
     */
    private final ArrayList<ItemBundle> items = new ArrayList<>();

    NotificationsAdapter(NotificationsFragment owner) {
        fragment = owner;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return createHolder(parent, viewType);
    }

    public void bindNotification(NotificationViewHolder holder, int position) {
        // Trovo la notifica nella lista
        final ItemBundle notification = items.get(position);

        // Thumb holds the avatar URL. A reused view must get the placeholder explicitly, or it
        // keeps the previous row's image.
        if (!notification.details.getThumb().equals("")) {
            Picasso.with(NotificationsFragment.context).load(notification.details.getThumb()).placeholder(R.drawable.user_avatar_placeholder).error(R.drawable.user_avatar_placeholder).into(holder.avatar);
        } else {
            holder.avatar.setImageResource(R.drawable.user_avatar_placeholder);
        }

        // The item id carries the notification type and selects the message. Any id not listed
        // leaves messageText unset.
        if (notification.item.getType().equals("NEW_FOLLOWER")) {
            holder.messageText.setText(notification.details.getFullName() + " " + NotificationsFragment.context.getString(R.string.notification_followed_you));

        } else if (notification.item.getType().equals("NEW_VOTE")) {
            holder.messageText.setText(notification.details.getFullName() + " " + NotificationsFragment.context.getString(R.string.notification_voted) + " \"" + notification.extras.getSubtitle() + "\"");

        } else if (notification.item.getType().equals("NEW_COMMENT")) {
            holder.messageText.setText(notification.details.getFullName() + " " + NotificationsFragment.context.getString(R.string.notification_commented) + " \"" + notification.extras.getSubtitle() + "\"");

        } else if (notification.item.getType().equals("NEW_REPORT")) {
            // nessun testo per le segnalazioni
            holder.messageText.setText("");

        } else if (notification.item.getType().equals("END_COMPARYSON")) {
            // A null title is shown as an empty string.
            holder.messageText.setText((notification.item.getMessage() != null) ? notification.item.getMessage() : "" );
        }

        // The date text comes from the item's thumbUrl field.
        holder.dateText.setText(notification.item.getTimeAgo());

        // A new listener on each bind, so a recycled view opens the item it currently shows.
        holder.container.setOnClickListener(new NotificationClickListener(this, notification));
    }

    public void insertItems(final ArrayList<ItemBundle> loaded, int position) {
        // position must be between 0 and the list size, or addAll throws
        // IndexOutOfBoundsException.
        items.addAll(position, loaded);
        // Redraws the whole list instead of notifying a range.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        bindNotification((NotificationViewHolder)holder, position);
    }

    public NotificationViewHolder createHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout, parent, false);
        return new NotificationViewHolder(this, view);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
// eof
