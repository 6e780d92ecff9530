/*
 * Orientations an ad may target; name() fills the {o} placeholder in fetch URLs.
 */
package unnamed;

public enum Orientation {
   PORT,
   LAND,
   BOTH
}
