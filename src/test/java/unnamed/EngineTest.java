/*
 * Checks engine rules the game depends on. Touches go first to a shown child scene, then to the
 * topmost visible shape under the point, then to the scene listener. A hidden parent keeps touches
 * from its children. A sequence modifier reports its end once. Timers tick on the engine clock
 * until cancelled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The engine rules that the game rests on: touch routing, modifier listeners, timers.
 */
public class EngineTest extends GameTest {

	/**
	 * Names of the pressed buttons and of the scene listener, in the order they heard touches.
	 */
	private final List<String> heard = new ArrayList<String>();
	/**
	 * A 64 by 64 region shared by every sprite, so a button at 10,10 covers the point 20,20.
	 */
	private final TextureRegion region = new TextureRegion(new Texture(64, 64, TextureOptions.DEFAULT), 0, 0, 64, 64);

	private SpriteButton button(Scene scene, float x, float y, String name) {
		return new SpriteButton(scene, x, y, region) {
			@Override
			public void onPress() {
				heard.add(name);
			}
		};
	}

	private void touch(Scene scene, float x, float y) {
		// Action 0 is a down touch.
		scene.onSceneTouchEvent(new TouchEvent(0, x, y));
	}

	@Test
	public void touchGoesToPopupThenTopmostShownAreaThenListener() {
		Scene scene = new Scene();
		scene.setOnSceneTouchListener((touched, event) -> heard.add("scene"));
		button(scene, 0, 0, "under");
		SpriteButton top = button(scene, 10, 10, "top");
		Window popup = new Window(null);
		button(popup, 200, 200, "popup");

		// Both buttons cover 20,20, and the top one, added later, gets the touch.
		touch(scene, 20, 20);
		top.setVisible(false);
		touch(scene, 20, 20);
		// No button covers 100,100, so the scene listener hears this touch.
		touch(scene, 100, 100);
		scene.setChildScene(popup, false, false, true);
		// With the popup shown, this touch misses the popup's button and reaches nothing beneath,
		// so nothing is added.
		touch(scene, 20, 20);
		touch(scene, 210, 210);
		scene.clearChildScene();
		top.setVisible(true);
		touch(scene, 20, 20);
		assertEquals(List.of("top", "under", "scene", "popup", "top"), heard);
	}

	@Test
	public void childOfHiddenParentGetsNoTouch() {
		Scene scene = new Scene();
		Sprite parent = new Sprite(0, 0, region);
		// The button lies inside the parent, so hiding the parent keeps it from the touch at 10,10
		// even though the child's own visibility is unchanged.
		parent.attachChild(button(scene, 5, 5, "child"));
		scene.attachChild(parent);
		parent.setVisible(false);
		touch(scene, 10, 10);
		parent.setVisible(true);
		touch(scene, 10, 10);
		assertEquals(List.of("child"), heard);
	}

	@Test
	public void modifierListenerHearsTheEndOnceWithItsEntity() {
		Sprite sprite = new Sprite(0, 0, region);
		List<Object> ends = new ArrayList<Object>();
		ModifierListener listener = new ModifierListener() {
			@Override
			public void onModifierFinished(EntityModifier modifier, Object entity) {
				ends.add(entity);
			}

			@Override
			public void onModifierStarted(EntityModifier modifier, Object entity) {
			}
		};
		// Alpha 1 to 0 over 0.5 s, then scale 1 to 2 over 0.5 s, with the listener on the whole
		// sequence.
		sprite.registerModifier(new SequenceModifier(listener, new AlphaModifier(0.5f, 1, 0), new ScaleModifier(0.5f, 1, 2)));
		sprite.onUpdate(0.4f);
		assertEquals(0, ends.size());
		sprite.onUpdate(0.4f);
		assertEquals(0, sprite.getAlpha(), 0.001);
		// At 0.8 s the alpha step has ended, and the scale step is 0.3 of its 0.5 s in, so the
		// scale is 1 + 0.6 = 1.6.
		assertEquals(1.6f, sprite.getScaleX(), 0.001);
		sprite.onUpdate(0.4f);
		sprite.onUpdate(0.4f);
		assertEquals(2f, sprite.getScaleX(), 0.001);
		// At 1.6 s the scale stops at 2, and the end was heard once, with the sprite as the
		// entity.
		assertEquals(List.of(sprite), ends);
	}

	@Test
	public void timerTicksOnTheEngineClockAndStopsWhenTold() {
		start();
		int[] ticks = new int[1];
		Timer timer = new Timer(0.5f) {
			@Override
			public void onTick() {
				ticks[0]++;
			}
		};
		timer.start();
		// At 0.5 s a tick, 2.02 s gives ticks at 0.5, 1, 1.5 and 2.
		play(2.02);
		assertEquals(4, ticks[0]);
		timer.cancel(true);
		// After the cancel, two more seconds add no ticks.
		play(2);
		assertEquals(4, ticks[0]);
	}
}
