/*
 * Click handler that forwards to the fragment's openComments, which starts the comments screen for
 * the shown comparyson.
 */
package unnamed;

import android.view.View;

class CommentsClickListener implements View.OnClickListener {

    final ComparysonDetailFragment fragment;

    CommentsClickListener(ComparysonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openComments();
    }

}
