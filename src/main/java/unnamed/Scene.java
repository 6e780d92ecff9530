package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The root of what the engine shows: update handlers, touch areas, a scene touch listener, a
 * background and at most one child scene (a popup) on top of it.
 */
public class Scene extends Entity {

	/**
	 * Copy-on-write lists let handlers and touch areas be added or removed while they are being
	 * iterated, at the cost of a full copy on each change.
	 */
	private final List<Updatable> updateHandlers = new CopyOnWriteArrayList<Updatable>();
	private final List<Shape> touchAreas = new CopyOnWriteArrayList<Shape>();
	private SceneTouchListener sceneTouchListener;
	private ColorBackground background;
	private boolean backgroundEnabled = true;
	private Scene childScene;
	private boolean childModalTouch;

	public final void registerUpdateHandler(final Updatable pUpdateHandler) {
		this.updateHandlers.add(pUpdateHandler);
	}

	/** Safe to call from inside the handler's own onUpdate. */
	public final void unregisterUpdateHandler(final Updatable pUpdateHandler) {
		this.updateHandlers.remove(pUpdateHandler);
	}

	public final void registerTouchArea(final Shape pTouchArea) {
		this.touchAreas.add(pTouchArea);
	}

	public final void unregisterTouchArea(final Shape pTouchArea) {
		this.touchAreas.remove(pTouchArea);
	}

	public final void setOnSceneTouchListener(final SceneTouchListener pListener) {
		this.sceneTouchListener = pListener;
	}

	public final void setBackground(final ColorBackground pBackground) {
		this.background = pBackground;
	}

	/** false lets the scene below show through. */
	public final void setBackgroundEnabled(final boolean pEnabled) {
		this.backgroundEnabled = pEnabled;
	}

	/**
	 * Shows pChild over this scene. This scene keeps updating under it; with pModalTouch a touch
	 * that the child does not take goes no further.
	 */
	public final void setChildScene(final Scene pChild, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		// pModalDraw and pModalUpdate are not stored. Only pModalTouch changes behaviour.
		this.childScene = pChild;
		this.childModalTouch = pModalTouch;
	}

	public final void clearChildScene() {
		this.childScene = null;
	}

	public final Scene getChildScene() {
		return this.childScene;
	}

	/** Resets every update handler. */
	public final void reset() {
		for (final Updatable handler : this.updateHandlers) {
			handler.reset();
		}
	}

	/** Empties the scene: children, touch areas, update handlers and child scene. */
	public final void clear() {
		this.detachChildren();
		this.touchAreas.clear();
		this.updateHandlers.clear();
		this.childScene = null;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Handlers run before the entity's own update and before the child scene's.
		for (final Updatable handler : this.updateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		super.onUpdate(pSecondsElapsed);
		// Read once into a local, so a child cleared during the updates above cannot become null
		// between the check and the call.
		final Scene child = this.childScene;
		if (child != null) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * A touch goes to the child scene first, then to the topmost shown touch area under it, then
	 * to the scene touch listener.
	 */
	public final boolean onSceneTouchEvent(final TouchEvent pEvent) {
		final Scene child = this.childScene;
		if (child != null && (child.onSceneTouchEvent(pEvent) || this.childModalTouch)) {
			return true;
		}
		// The copy is walked from the last registered area down, so later areas are on top and get
		// the touch first.
		final Shape[] areas = this.touchAreas.toArray(new Shape[0]);
		for (int i = areas.length - 1; i >= 0; i--) {
			final Shape area = areas[i];
			if (area.isShown() && area.contains(pEvent.getX(), pEvent.getY())) {
				// For an area whose origin is at scene 100, 50, a touch at 130, 70 gives local 30,
				// 20.
				final float[] origin = area.toScene(0, 0);
				if (area.onAreaTouched(pEvent, pEvent.getX() - origin[0], pEvent.getY() - origin[1])) {
					return true;
				}
			}
		}
		// With no listener, a touch nobody took returns false.
		return this.sceneTouchListener != null && this.sceneTouchListener.onSceneTouchEvent(this, pEvent);
	}
}
