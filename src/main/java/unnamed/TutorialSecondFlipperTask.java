/*
 * Posts a TutorialSecondFlipperStarter onto the tutorial activity's UI thread, where the second
 * flipper's view setup runs.
 */
package unnamed;

import com.cynenix.comparyson2.TutorialActivity;

public class TutorialSecondFlipperTask implements Runnable
{
    final TutorialActivity activity;

    public TutorialSecondFlipperTask(TutorialActivity tutorialActivity)
    {
        activity = tutorialActivity;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new TutorialSecondFlipperStarter(this));
    }
}
