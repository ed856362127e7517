package unnamed;

import android.view.View;

import com.cynenix.comparyson2.CommentiActivity;

/**
 * Sends the typed comment; an empty one is not sent. Once it is sent, the field is cleared and
 * the current page reloaded, which adds the new comment.
 */
public class SendCommentClickListener implements View.OnClickListener, ResultCallback<Boolean> {
    final CommentiActivity activity;

    public SendCommentClickListener(CommentiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.editText.getText().toString();
        if (text.trim().length() > 0) {
            ComparysonApi.sendComment(activity.context, activity.idComparyson, text, this);
        }
    }

    @Override
    public void onResult(Exception exception, Boolean sent) {
        if (Boolean.TRUE.equals(sent)) {
            activity.editText.setText("");
            CommentiActivity.reloadComments(activity);
        }
    }
}
