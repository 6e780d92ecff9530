/*
 * Keeps no state: the constructor takes an ADDisplay and stores no reference to it.
 */
package unnamed;

import com.kuad.ADDisplay;

public final class DisplayWrapper {

	public DisplayWrapper(final ADDisplay display) {}
}
