package unnamed;

/**
 * Marks the sprite done when its intro scale finishes.
 */
final class FinishListener
        implements ModifierListener {

    private AnimatedSprite thisSprite;

    FinishListener(final AnimatedSprite as) {
        this.thisSprite = as;
    }

    @Override
    public final void onModifierFinished(final EntityModifier event2, final Object data) {
        this.thisSprite.done = true;
    }

    @Override
    public final void onModifierStarted(final EntityModifier event2, final Object data) {
    }
}
