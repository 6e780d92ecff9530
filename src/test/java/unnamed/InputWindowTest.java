/*
 * Runs YoInputWindow as an activity twice with maxBytes set to 4, typing into its edit text and
 * clicking its button each time, then checks the static text the window leaves behind.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.welmelor.goldTree.R;
import com.welmelor.lib.input.YoInputWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The input window's button takes the text without spaces, cut to maxBytes, and closes the window.
 */
@RunWith(RobolectricTestRunner.class)
public class InputWindowTest {

	@Test
	public void buttonTakesTheTextCutToMaxBytesAndFinishesTheWindow() {
		YoInputWindow.maxBytes = 4;
		// "far too long" loses its spaces and is cut to 4 bytes, giving "fart". "o k" only loses
		// its space, giving "ok".
		String[] typed = { "far too long", "o k" }, taken = { "fart", "ok" };
		for (int i = 0; i < 2; i++) {
			YoInputWindow window = Robolectric.buildActivity(YoInputWindow.class).setup().get();
			((EditText) window.findViewById(R.id.editText1)).setText(typed[i]);
			window.findViewById(R.id.button1).performClick();
			assertTrue(typed[i], window.isFinishing());
			assertEquals(taken[i], YoInputWindow.text);
		}
		// maxBytes is static, so it is put back to 0 for the tests that run after this one.
		YoInputWindow.maxBytes = 0;
	}
}
