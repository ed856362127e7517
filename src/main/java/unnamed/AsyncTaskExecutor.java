/*
 * Runs an AsyncTask on the shared thread-pool executor, so several tasks can run at once.
 */
package unnamed;

import android.os.AsyncTask;

class AsyncTaskExecutor
{
    static <Params, Progress, Result> void executeInParallel(AsyncTask<Params, Progress, Result> task, Params... params)
    {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
