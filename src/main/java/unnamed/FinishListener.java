package unnamed;

/**
 * Marks the sprite done when its intro scale finishes.
 */
final class FinishListener
        implements ActionListener {

    private AnimatedSprite thisSprite;

    FinishListener(final AnimatedSprite as) {
        this.thisSprite = as;
    }

    @Override
    public final void onEvent(final ActionEvent event2, final Object data) {
        this.thisSprite.done = true;
    }

    @Override
    public final void onEnd(final ActionEvent event2, final Object data) {
    }
}
