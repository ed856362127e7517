/*
 * Sets the tutorial's second flipper to cross-fade every 3000 ms, advances it one child at once,
 * then starts automatic flipping, so the first change is immediate and later changes follow at
 * that interval.
 */
package unnamed;

class TutorialSecondFlipperStarter implements Runnable
{
    final TutorialSecondFlipperTask owner;

    TutorialSecondFlipperStarter(TutorialSecondFlipperTask task)
    {
        owner = task;
    }

    @Override
    public void run()
    {
        owner.activity.secondFlipper.setFlipInterval(3000);
        owner.activity.secondFlipper.setInAnimation(owner.activity.context, android.R.anim.fade_in);
        owner.activity.secondFlipper.setOutAnimation(owner.activity.context, android.R.anim.fade_out);
        owner.activity.secondFlipper.showNext();
        owner.activity.secondFlipper.startFlipping();
    }
}
