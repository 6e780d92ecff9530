package unnamed;

/**
 * Marks the sprite done when its intro scale finishes.
 */
final class FinishListener
        implements ActionListener {

    private AnimatedSprite sprite;

    FinishListener(final AnimatedSprite sprite) {
        this.sprite = sprite;
    }

    @Override
    public final void onEvent(final ActionEvent event, final Object data) {
        this.sprite.done = true;
    }

    @Override
    public final void onEnd(final ActionEvent event, final Object data) {
    }
}
