/*
 * Enum with two constants, MODIFY and REDUCE, and no behaviour of its own.
 */
package unnamed;

public enum ChangeMode {

	MODIFY, REDUCE
}
