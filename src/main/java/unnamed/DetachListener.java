/*
 * Detaches an entity once a modifier finishes: the entity comes as the listener's data object, and
 * the detach is queued with YoActivity's runOnUpdateThread rather than done at once.
 */
package unnamed;

import com.welmelor.lib.YoActivity;

final class DetachListener
        implements ModifierListener {

    DetachListener(final AnimatedSprite sprite) {
    }

    @Override
    public final void onModifierFinished(final EntityModifier event, final Object data) {
        // The data must be an Entity, or this cast throws.
        Entity entity = (Entity) data;
        YoActivity.getInstance().runOnUpdateThread(new DetachRunnable(this, entity));
    }

    @Override
    public final void onModifierStarted(final EntityModifier event, final Object data) {
    }
}
