package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Item type 2 (a bug) plays the bug sound; every other type plays the coin sound.
 */
final class RewardSoundListener
        implements ModifierListener {

    private AnimatedSprite sprite;

    RewardSoundListener(final AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void onModifierFinished(final EntityModifier event, final Object data) {
        if (this.sprite.itemType == 2) {
            YoActivity.getInstance().playSound("SeBug");
        } else {
            YoActivity.getInstance().playSound("SeCoin");
        }
    }

    @Override
    public final void onModifierStarted(final EntityModifier event, final Object data) {
    }
}
