/*
 * Has no fields or methods, and its constructor takes a Context without storing it.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder
{
	public ContextHolder(final Context context) {
    }
}
