package unnamed;

/**
 * The touch that a button is handling; it keeps nothing yet.
 */
public final class TouchData {
}
