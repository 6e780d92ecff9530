/*
 * Sets an AnimatedSprite's done flag when its modifier finishes; AnimatedSprite attaches it to the
 * intro scale, so done turns true once the sprite reaches full size.
 */
package unnamed;

final class FinishListener
        implements ModifierListener {

    private AnimatedSprite sprite;

    FinishListener(final AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void onModifierFinished(final EntityModifier event, final Object data) {
        this.sprite.done = true;
    }

    @Override
    public final void onModifierStarted(final EntityModifier event, final Object data) {
    }
}
