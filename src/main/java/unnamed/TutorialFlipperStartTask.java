/*
 * Posts a TutorialFlipperStarter onto the tutorial activity's UI thread, where the first flipper's
 * view setup runs.
 */
package unnamed;

import com.cynenix.comparyson2.TutorialActivity;

public class TutorialFlipperStartTask implements Runnable
{
    final TutorialActivity activity;

    public TutorialFlipperStartTask(TutorialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new TutorialFlipperStarter(this));
    }
}
