/*
 * Runs when the overlay's fade-out ends. It clears AdOverlay.overlay so a later dismiss finishes
 * the activity directly, then finishes the activity with no exit transition. The start and repeat
 * callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.animation.Animation;

final class FadeOutListener implements Animation.AnimationListener
{
    private Activity activity;

    FadeOutListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        AdOverlay.overlay = null;
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
