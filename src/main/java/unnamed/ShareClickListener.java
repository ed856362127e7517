/*
 * Shares the comparyson's title and id as text through the static appContext; before the detail
 * loads the dereference throws, and the exception is printed.
 */
package unnamed;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final ComparysonDetailFragment fragment;

    ShareClickListener(ComparysonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            String text = fragment.comparysonDetail.details.getTitle() + " Vota su Pollsy:\n http://www.pollsy.example/smartshare/" + fragment.comparysonDetail.details.getId() + "\n #Pollsy";
            ShareUtils.shareText(ComparysonDetailFragment.appContext, text, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
