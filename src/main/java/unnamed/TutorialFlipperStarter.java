/*
 * Sets the tutorial's first flipper to cross-fade every 3000 ms, advances it one child at once,
 * then starts automatic flipping, so the first change is immediate and later changes follow at
 * that interval.
 */
package unnamed;

class TutorialFlipperStarter implements Runnable
{
    final TutorialFlipperStartTask owner;

    TutorialFlipperStarter(TutorialFlipperStartTask task)
    {
        owner = task;
    }

    @Override
    public void run()
    {
        owner.activity.firstFlipper.setFlipInterval(3000);
        owner.activity.firstFlipper.setInAnimation(owner.activity.context, android.R.anim.fade_in);
        owner.activity.firstFlipper.setOutAnimation(owner.activity.context, android.R.anim.fade_out);
        owner.activity.firstFlipper.showNext();
        owner.activity.firstFlipper.startFlipping();
    }
}
