package unnamed;

/**
 * Hears a modifier: onEnd when it starts running on its entity, onEvent when it has finished.
 */
public interface ActionListener {

	public void onEvent(final ActionEvent pModifier, final Object pEntity);

	public void onEnd(final ActionEvent pModifier, final Object pEntity);
}
