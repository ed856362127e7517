/*
 * Final step of publishing a media comparyson: once the vote submission answers, it completes the
 * saved result only when the answer is true; the error argument is not read.
 */
package unnamed;

import com.cynenix.comparyson2.add.NuovoComparysonActivity;

class PublishConfirmCallback implements ResultCallback<Boolean> {

    final ComparysonSaveCallback parent;
    final Comparyson result;

    PublishConfirmCallback(ComparysonSaveCallback parent, Comparyson result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void onResult(Exception e, Boolean answer) {
        if (answer)
            NuovoComparysonActivity.accessCompleteComparyson(parent.activity, result);
    }

}
