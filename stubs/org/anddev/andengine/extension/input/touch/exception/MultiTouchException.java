// Stand-in for the engine's error when multi-touch cannot be used.

package org.anddev.andengine.extension.input.touch.exception;

/**
 * Stand-in for the engine's error when multi-touch cannot be used.
 */
public class MultiTouchException extends Exception {
}
