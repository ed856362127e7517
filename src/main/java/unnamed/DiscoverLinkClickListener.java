/*
 * Opens a link for a list item: the string returned by item.getMimeType() is parsed as a Uri and
 * viewed through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the choice's "url_scopri" link.
 */
class DiscoverLinkClickListener implements View.OnClickListener {
    final ComparysonItemsAdapter parent;
    final ContactCard item;

    DiscoverLinkClickListener(ComparysonItemsAdapter parent, ContactCard item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // ACTION_VIEW leaves the choice of app that handles the Uri to the system.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getMimeType()));
        parent.context.startActivity(intent);
    }
}
