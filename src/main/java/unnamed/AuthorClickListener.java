/*
 * Opens the detail screen for one author when its row is clicked, passing "tipo" = "user" and
 * "idUtente" = the author's code, and starts it from the context AuthorsFragment keeps in a static
 * field.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cynenix.comparyson2.DettaglioActivity;

/**
 * Listener click autore: apre il dettaglio profilo
 */
class AuthorClickListener implements View.OnClickListener {
    final AuthorsAdapter adapter;
    final Event author;

    AuthorClickListener(AuthorsAdapter owner, Event author) {
        adapter = owner;
        this.author = author;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(AuthorsFragment.context, DettaglioActivity.class);
        intent.putExtra("tipo", "user");
        intent.putExtra("idUtente", author.getCode());
        AuthorsFragment.context.startActivity(intent);
    }
}
// eof
