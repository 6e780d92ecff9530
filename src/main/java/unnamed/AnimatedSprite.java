/*
 * Animates a sprite in two ways. playIntro grows it from zero to its set scale while it swings
 * back and forth without end. playReward moves it to a random Y, plays a sound, tilts it and fades
 * it out before it is detached. FinishListener sets done once the intro scale ends, and
 * RewardSoundListener reads itemType to choose the sound.
 */
package unnamed;

public final class AnimatedSprite
        extends Sprite {

    /**
     * Target size for the intro; setScale must come before playIntro to take effect.
     */
    private float scale = 1f;

    // play status
    boolean done = false;
    int itemType = 0;

    public AnimatedSprite(final float x, final float y, final TextureRegion tr) {
        super(x, y, tr);

        // The sprite starts at scale 0 and stays invisible until playIntro grows it.
        setCurrentScale(0);
    }

    public final boolean isDone() {
        return done;
    }

    public final int getItemType() {
        return itemType;
    }

    public final void setItemType(final int itemType) {
        this.itemType = itemType;
    }

    public final void setScale(final float scale) {
        this.scale = scale;
    }

    public final void playIntro() {
        final ModifierListener introListener = new FinishListener(this);

        this.setRotation(-20);

        // Each sprite draws its own swing period and amplitude, so several sprites do not swing in
        // step.
        final float swingPeriod = RandomUtil.randomFloat(1.5f, 2.3f);
        final float swingAmplitude = RandomUtil.nextInRange(10, 30);

        // Drops any running animation so the intro does not stack on top of it.
        clearModifiers();

        registerModifier(new ScaleModifier(1, 0, scale, introListener));

        // One cycle swings from plus to minus the amplitude and back, and the loop repeats it.
        registerModifier(new LoopModifier(new SequenceModifier(new SwingModifier(swingPeriod, swingAmplitude, -swingAmplitude),
                new SwingModifier(swingPeriod, -swingAmplitude, swingAmplitude))));
    }

    /**
     * Moves to a random Y between 400 and 500, plays a sound and adds a small random rotation,
     * then fades out. At the end, DetachListener detaches the sprite.
     */
    public final void playReward() {
        final ModifierListener soundListener = new RewardSoundListener(this);
        final ModifierListener detachListener = new DetachListener(this);

        final int targetY = RandomUtil.nextInRange(400, 500);
        clearModifiers(); // cancel all actions
        registerModifier(new MoveYModifier(1, getY(), targetY, EaseFunction.getInstance()));
        registerModifier(new SequenceModifier(detachListener,
                new AlphaModifier(0.3f, 1, 1, soundListener),
                new RotateModifier(0.2f, getRotation(), getRotation() + RandomUtil.nextInRange(-35, 35)),
                new AlphaModifier(0.5f, 1, 1),
                new AlphaModifier(0.5f, 1, 0)
        ));
    }
}
