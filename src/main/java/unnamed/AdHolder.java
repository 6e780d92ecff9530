/*
 * Holds a single process-wide ActionLevels reference, null until something assigns it.
 */
package unnamed;

public final class AdHolder {
    public static ActionLevels instance = null;
}
