package unnamed;

/**
 * One keyed step over a shared state, as BitsliceRound and StateMixer implement it.
 */
public interface BlockTransform {
	/**
	 * This returns nothing, so its whole effect is on the arrays passed in.
	 */
	void process(byte[] key, byte[] msg);
}
