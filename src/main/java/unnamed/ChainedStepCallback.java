/*
 * Drives a multi-step vote submission one step at a time. Each step's boolean result arrives here,
 * and on success the next step is started through ComparysonApi.submitVote with a fresh chain
 * link, until the last step reports true to the final callback. Any failed step stops the chain,
 * shows a vote-failed toast and reports false.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;
import com.cynenix.comparyson2.R;

final class ChainedStepCallback
    implements ResultCallback<Boolean>
{
    final int step;
    final int totalSteps;
    final ResultCallback callback;
    final Context context;
    final Comparyson comparysonData;
    final SparseArray results;

    ChainedStepCallback(int currentStep, int stepCount, ResultCallback resultCallback, Context ctx, Comparyson comparyson, SparseArray responses) {
        step = currentStep;
        totalSteps = stepCount;
        callback = resultCallback;
        context = ctx;
        comparysonData = comparyson;
        results = responses;
    }

    @Override
    public void onResult(Exception exception, Boolean success) {
        if (success) {
            // Steps are zero-based, so with totalSteps 3 the chain ends after step 2 succeeds and
            // starts step 2 after step 1 succeeds.
            if (step == totalSteps - 1) {
                if (callback != null) {
                    callback.onResult(exception, true);
                } 
            } else {
                ComparysonApi.submitVote(context, comparysonData, step + 1, totalSteps, results, callback);
            }
        } else {
            if (callback != null) {
                Toast.makeText(context, context.getString(R.string.comparyson_vote_failed), Toast.LENGTH_SHORT).show();
                callback.onResult(exception, false);
            } 
        }
    }
}
