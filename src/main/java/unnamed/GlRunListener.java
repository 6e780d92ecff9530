package unnamed;

import com.welmelor.lib.YoActivity;

/**
 * Posts the detach to the activity rather than doing it inside the modifier callback.
 */
final class GlRunListener
        implements ModifierListener {

    GlRunListener(final AnimatedSprite as) {
    }

    @Override
    public final void onModifierFinished(final EntityModifier event2, final Object data) {
        // The data must be an Entity, or this cast throws.
        Entity ars = (Entity) data;
        YoActivity.getInstance().runOnUpdateThread(new ActionRunnable(this, ars));
    }

    @Override
    public final void onModifierStarted(final EntityModifier event2, final Object data) {
    }
}
