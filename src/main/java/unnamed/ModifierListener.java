package unnamed;

/**
 * Hears a modifier: onModifierStarted when it starts running on its entity, onModifierFinished
 * when it has finished.
 */
public interface ModifierListener {

	/**
	 * The entity arrives typed as Object; EntityModifier passes the Entity it updates.
	 */
	public void onModifierFinished(final EntityModifier pModifier, final Object pEntity);

	public void onModifierStarted(final EntityModifier pModifier, final Object pEntity);
}
