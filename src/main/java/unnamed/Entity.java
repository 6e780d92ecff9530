package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of everything placed in a scene: position, rotation, scale, colour, alpha, visibility,
 * children that move with it, and modifiers that run on each update. Nothing is drawn.
 */
public class Entity {

	private float x, y, offsetY;
	private float rotation, rotationCenterX, rotationCenterY;
	private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY;
	private float red = 1, green = 1, blue = 1, alpha = 1;
	/** Visibility; subclasses that override applyVisible read it. */
	protected boolean visible = true;
	private Entity parent;
	private final List<Entity> children = new CopyOnWriteArrayList<Entity>();
	private final List<EntityModifier> modifiers = new CopyOnWriteArrayList<EntityModifier>();

	public Entity() {
	}

	/**
	 * Position only; rotation and scale centres stay at 0 until setCenters is called.
	 */
	public Entity(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	/**
	 * One point serves as both the rotation and the scale centre.
	 */
	protected final void setCenters(final float pCenterX, final float pCenterY) {
		this.rotationCenterX = this.scaleCenterX = pCenterX;
		this.rotationCenterY = this.scaleCenterY = pCenterY;
	}

	public void setPosition(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	public final float getX() {
		return this.x;
	}

	public final float getY() {
		return this.y;
	}

	/** Shifts the entity and its children vertically without changing getY. */
	public final void setOffsetY(final float pOffsetY) {
		this.offsetY = pOffsetY;
	}

	public final void setRotation(final float pDegrees) {
		this.rotation = pDegrees;
	}

	public final float getRotation() {
		return this.rotation;
	}

	public final void setRotationCenterX(final float pX) {
		this.rotationCenterX = pX;
	}

	/** Uniform scale around the scale centre. */
	public final void setCurrentScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	public final void setScale(final float pScaleX, final float pScaleY) {
		this.scaleX = pScaleX;
		this.scaleY = pScaleY;
	}

	public final float getScaleX() {
		return this.scaleX;
	}

	/** Where horizontal scaling starts; 0 makes a bar fill from its left edge. */
	public final void setFillStart(final int pX) {
		this.scaleCenterX = pX;
	}

	/** Shows pRatio of the width, measured from the fill start. */
	public final void setProgress(final float pRatio) {
		// Writes the same field as setScale, so the two overwrite each other. With fill start 0, a
		// ratio of 0.25 shows the left quarter.
		this.scaleX = pRatio;
	}

	public final void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	public final float getRed() {
		return this.red;
	}

	public final void setAlpha(final float pAlpha) {
		this.alpha = pAlpha;
	}

	public final float getAlpha() {
		return this.alpha;
	}

	/** The visibility setter; setVisible calls it so that subclasses can hook it. */
	public void applyVisible(final boolean pVisible) {
		this.visible = pVisible;
	}

	/**
	 * Goes through applyVisible so that a subclass override also runs here.
	 */
	public final void setVisible(final boolean pVisible) {
		this.applyVisible(pVisible);
	}

	public final boolean isVisible() {
		return this.visible;
	}

	/** Visible, and every parent visible too. */
	final boolean isShown() {
		// Walks up every parent, so a hidden ancestor hides this entity even when its own flag is
		// true.
		return this.visible && (this.parent == null || this.parent.isShown());
	}

	/**
	 * A child has at most one parent: attaching moves it from its old parent first. Attaching it
	 * again to the same parent moves it to the end of the list.
	 */
	public final void attachChild(final Entity pChild) {
		if (pChild.parent != null) {
			pChild.parent.detachChild(pChild);
		}
		pChild.parent = this;
		this.children.add(pChild);
	}

	public final boolean detachChild(final Entity pChild) {
		if (this.children.remove(pChild)) {
			pChild.parent = null;
			return true;
		}
		return false;
	}

	public final void detach() {
		if (this.parent != null) {
			this.parent.detachChild(this);
		}
	}

	/**
	 * Parent links are cleared before the list is emptied, so no child keeps pointing here.
	 */
	final void detachChildren() {
		for (final Entity child : this.children) {
			child.parent = null;
		}
		this.children.clear();
	}

	public final void registerModifier(final EntityModifier pModifier) {
		this.modifiers.add(pModifier);
	}

	/** Drops every modifier without telling its listener. */
	public final void clearModifiers() {
		this.modifiers.clear();
	}

	/**
	 * Modifiers run before children. The copy-on-write lists are iterated over a snapshot, so a
	 * finished modifier can be removed mid-loop. Anything added during the pass first runs on the
	 * next update.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final EntityModifier modifier : this.modifiers) {
			modifier.update(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.modifiers.remove(modifier);
			}
		}
		for (final Entity child : this.children) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Maps a point from this entity's own coordinates to the scene's: scale, then rotation around
	 * their centres, then the position, then the same for each parent.
	 */
	final float[] toScene(final float pX, final float pY) {
		// Scaling keeps the scale centre fixed. With centre 0 and scale 0.5, x 100 becomes 50;
		// with centre 100 it stays 100.
		float px = this.scaleCenterX + (pX - this.scaleCenterX) * this.scaleX;
		float py = this.scaleCenterY + (pY - this.scaleCenterY) * this.scaleY;
		// A rotation of exactly 0 skips the trigonometry.
		if (this.rotation != 0) {
			final double rad = Math.toRadians(this.rotation);
			final float dx = px - this.rotationCenterX, dy = py - this.rotationCenterY;
			px = this.rotationCenterX + (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
			py = this.rotationCenterY + (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
		}
		px += this.x;
		// offsetY only counts here, so getY never includes it.
		py += this.y + this.offsetY;
		// The parent applies its own transform next, up to the root; each call returns a new
		// array.
		return this.parent == null ? new float[] { px, py } : this.parent.toScene(px, py);
	}
}
