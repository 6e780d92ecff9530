package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Stage 2 plays the bug sound; every other stage plays the coin sound.
 */
final class RewardSoundListener
        implements ModifierListener {

    private AnimatedSprite thisSprite;

    RewardSoundListener(final AnimatedSprite as) {
        this.thisSprite = as;
    }

    @Override
    public final void onModifierFinished(final EntityModifier event2, final Object data) {
        if (this.thisSprite.stage == 2) {
            YoActivity.getInstance().playSound("SeBug");
        } else {
            YoActivity.getInstance().playSound("SeCoin");
        }
    }

    @Override
    public final void onModifierStarted(final EntityModifier event2, final Object data) {
    }
}
