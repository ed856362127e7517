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
class AuthorsAdapter extends BaseRecyclerAdapter {
    final AuthorsFragment fragment;

    /**
     * May end with a null placeholder entry. bindAuthor skips null entries.
     */
    private final ArrayList<Event> items = new ArrayList<>();

    AuthorsAdapter(AuthorsFragment owner) {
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

    public void bindAuthor(final AuthorViewHolder holder, final int position) {
        // Trovo l'autore nella lista
        final Event author = items.get(position);

        if (author != null) {

            // Thumb holds the avatar URL. An empty value falls back to the placeholder, which also
            // resets a reused view.
            if (!author.getThumb().equals("")) {
                Picasso.with(AuthorsFragment.context).load(author.getThumb()).placeholder(R.drawable.user_avatar_placeholder).error(R.drawable.user_avatar_placeholder).into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.user_avatar_placeholder);
            }

            // Accounts marked "PRIVATO" show the description. All others show the summary.
            holder.nameText.setText((author.getAccountType().equals("PRIVATO")) ? author.getFullName() : author.getCompanyName());


            holder.container.setOnClickListener(new AuthorClickListener(this, author));
        }
    }

    public void insertItems(final ArrayList<Event> loaded, int position) {
        // Example: 21 entries whose last is null, position 21. The null is removed, position
        // becomes 20, and the page goes after the 20 real rows.
        position = removePlaceholder(position);
        items.addAll(position, loaded);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        bindAuthor((AuthorViewHolder)holder, position);
    }

    public AuthorViewHolder createHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.author_layout, parent, false);
        return new AuthorViewHolder(this, view);
    }

    // Rimuove l'ultimo elemento se è un segnaposto nullo
    public int removePlaceholder(int position) {
        // Only the last entry is checked. An empty list is left as is.
        if (items.size() > 0) {
            if (items.get(items.size() - 1) == null) {
                items.remove(items.size() - 1);
                // Keeps position pointing at the same place after the list has shrunk by one.
                --position;
            }
        }
        return position;
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

}
// eof
