// Stand-in for the engine's multi-touch controller; the engine only keeps it.

package org.anddev.andengine.extension.input.touch.controller;

/**
 * Stand-in for the engine's multi-touch controller; the engine only keeps it.
 */
public class MultiTouchController {
}
